package com.elsavan.lcdelegancewf.data;

/**
 * Kinds of readings the watch hands to its listeners
 */
public enum DataType {
    BATTERY,
    STEPS
}
