package com.elsavan.lcdelegancewf.widget;

import android.app.Service;
import android.graphics.Canvas;

/**
 * Allows to draw an analog clock on screen
 */
public abstract class AnalogClockWidget implements ClockWidget {

    /**
     * Initialise this widget before it is drawn. Does nothing by default, you may want to override
     * this.
     *
     * @param service Used to get resources
     */
    @Override
    public void init(Service service) {
    }

    /**
     * Called to draw the widget on screen
     *
     * @param canvas Canvas to draw to
     * @param width  Screen width
     * @param height Screen height
     * @param cx     Center x coordinate
     * @param cy     Center y coordinate
     * @param hour   Current hour
     * @param minute Current minute
     * @param second Current second
     */
    public abstract void onDrawAnalog(Canvas canvas, float width, float height, float cx, float cy, float hour, float minute, float second);

}
