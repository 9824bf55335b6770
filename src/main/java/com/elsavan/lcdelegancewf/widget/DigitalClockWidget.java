package com.elsavan.lcdelegancewf.widget;

import android.app.Service;
import android.graphics.Canvas;

/**
 * Allows to draw a digital clock on screen
 */
public abstract class DigitalClockWidget implements ClockWidget {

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
     * @param canvas      Canvas to draw to
     * @param width       Screen width
     * @param height      Screen height
     * @param centerX     Center x coordinate
     * @param centerY     Center y coordinate
     * @param hour0       First hour digit
     * @param hour1       Second hour digit
     * @param minutes0    First minutes digit
     * @param minutes1    Second minutes digit
     * @param day2Week    Day of week
     * @param day2Month0  First day of month digit
     * @param day2Month1  Second day of month digit
     * @param month       Month
     */
    public abstract void onDrawDigital(Canvas canvas, float width, float height, float centerX, float centerY,
                                       int hour0, int hour1, int minutes0, int minutes1,
                                       int day2Week, int day2Month0, int day2Month1, int month);

}
