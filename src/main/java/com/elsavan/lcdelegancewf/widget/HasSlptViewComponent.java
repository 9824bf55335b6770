package com.elsavan.lcdelegancewf.widget;

import android.app.Service;

import com.ingenic.iwds.slpt.view.core.SlptViewComponent;

import java.util.List;

/**
 * Implemented by widgets and clocks that supply their views for SLPT mode.
 */
public interface HasSlptViewComponent {

    /**
     * This is called when the widget renderer is started in SLPT mode.
     *
     * @return The widget view components
     */
    public List<SlptViewComponent> buildSlptViewComponent(Service service);

}
