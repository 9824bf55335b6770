/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.sport;

import com.ingenic.iwds.slpt.view.core.SlptViewComponent;

/**
 * Shows one of its pictures for today's steps progress, from none to the target
 */
public class SlptTodayStepPicGroupView extends SlptViewComponent {

    public final int count;
    public byte[][] pictures;

    public SlptTodayStepPicGroupView(int count) {
        this.count = count;
    }

    public void setImagePictureArray(byte[][] pictures) {
        this.pictures = pictures;
    }
}
