package com.elsavan.lcdelegancewf.data;

/**
 * One battery reading, as Android reports it: a level out of a scale
 */
public class Battery {

    private final int level;
    private final int scale;

    /**
     * @param level Battery level, from 0 to scale
     * @param scale Level of a full battery
     */
    public Battery(int level, int scale) {
        this.level = level;
        this.scale = scale;
    }

    public int getLevel() {
        return level;
    }

    public int getScale() {
        return scale;
    }
}
