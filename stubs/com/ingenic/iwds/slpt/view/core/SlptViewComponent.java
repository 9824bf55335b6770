/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.core;

import android.graphics.Typeface;

/**
 * A view shown in SLPT mode
 */
public class SlptViewComponent {

    /** Whether the view is shown */
    public boolean show = true;
    public int startX;
    public int startY;
    /** Text attributes, set by the layout holding the view */
    public float textSize;
    public int textColor;
    public Typeface typeface;

    /**
     * Sets the view's top-left corner on screen
     */
    public void setStart(int x, int y) {
        startX = x;
        startY = y;
    }
}
