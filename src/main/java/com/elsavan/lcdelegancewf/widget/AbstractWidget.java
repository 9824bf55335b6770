/*
 * Keeps a widget's x and y position in two int fields for subclasses to inherit; both stay at zero
 * until a setter runs.
 */
package com.elsavan.lcdelegancewf.widget;

/**
 * Base of the widgets: holds the widget's position
 */
public abstract class AbstractWidget implements Widget {

    private int x;
    private int y;

    @Override
    public int getX() {
        return x;
    }

    @Override
    public void setX(int x) {
        this.x = x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }
}
