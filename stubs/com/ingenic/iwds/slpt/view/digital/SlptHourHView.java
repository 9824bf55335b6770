/*
 * Stand-in for the watch's SLPT library, which is on the device only: it keeps what the face
 * gives it so a caller can see it; the watch's co-processor does the showing.
 */
package com.ingenic.iwds.slpt.view.digital;

import com.ingenic.iwds.slpt.view.core.SlptViewComponent;

/**
 * Shows the hour's tens digit, filled in by the co-processor
 */
public class SlptHourHView extends SlptViewComponent {
}
