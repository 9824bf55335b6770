/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.core;

/**
 * Shows one of its pictures for the battery level, from empty to full
 */
public class SlptBatteryView extends SlptViewComponent {

    public final int count;
    public byte[][] pictures;

    public SlptBatteryView(int count) {
        this.count = count;
    }

    public void setImagePictureArray(byte[][] pictures) {
        this.pictures = pictures;
    }
}
