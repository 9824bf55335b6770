/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.core;

/**
 * Shows a fixed string
 */
public class SlptPictureView extends SlptViewComponent {

    public String string;

    public void setStringPicture(String string) {
        this.string = string;
    }
}
