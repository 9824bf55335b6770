package com.elsavan.lcdelegancewf.widget;

import android.app.Service;
import android.graphics.Canvas;

import com.elsavan.lcdelegancewf.data.MultipleWatchDataListener;

/**
 * Description of a widget displayed on a watch face
 **/
public interface Widget extends MultipleWatchDataListener, HasSlptViewComponent {
    /**
     * Gets the widget's horizontal position
     *
     * @return widget's x position
     */
    public int getX();

    /**
     * Sets the widget's horizontal position
     *
     * @param x widget x position
     */
    public void setX(int x);

    /**
     * Gets the widget's vertical position
     *
     * @return widget's y position
     */
    public int getY();

    /**
     * Sets the widget's vertical position
     *
     * @param y widget y position
     */
    public void setY(int y);

    /**
     * Draws this widget on screen
     *
     * @param canvas  Screen canvas to draw on
     * @param width   Screen width
     * @param height  Screen height
     * @param centerX Screen center x coordinate
     * @param centerY Screen center y coordinate
     **/
    public void draw(Canvas canvas, float width, float height, float centerX, float centerY);

    /**
     * Initialise this widget before it is drawn
     *
     * @param service Android service from which the widget is used
     **/
    public void init(Service service);
}
