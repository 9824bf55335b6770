package com.elsavan.lcdelegancewf.data;

import java.util.List;

/**
 * Receives the watch's readings of the data types it registers for
 **/
public interface MultipleWatchDataListener {
    /**
     * Called when a new reading of one of the registered data types arrives
     *
     * @param type  Type of the reading
     * @param value The reading itself
     **/
    public void onDataUpdate(DataType type, Object value);

    /**
     * Gets the data types this listener wants to receive
     *
     * @return registered data types
     **/
    public List<DataType> getDataTypes();
}
