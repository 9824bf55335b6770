/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.core;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of views, aligned within its rect
 */
public class SlptLinearLayout extends SlptViewComponent {

    public final List<SlptViewComponent> children = new ArrayList<>();
    public int alignX;
    public int alignY;
    public int rectWidth;
    public int rectHeight;

    public void add(SlptViewComponent child) {
        children.add(child);
    }

    /**
     * Sets the text attributes of every view in the row
     */
    public void setTextAttrForAll(float size, int color, Typeface typeface) {
        for (SlptViewComponent child : children) {
            child.textSize = size;
            child.textColor = color;
            child.typeface = typeface;
        }
    }

    public void setRect(int width, int height) {
        rectWidth = width;
        rectHeight = height;
    }
}
