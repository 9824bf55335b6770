package com.elsavan.lcdelegancewf.widget;

import android.app.Service;

/**
 * Allows to draw a clock on screen
 */
public interface ClockWidget extends HasSlptViewComponent {
    /**
     * Initialise this widget before it is drawn
     *
     * @param service Used to get resources
     */
    public void init(Service service);
}
