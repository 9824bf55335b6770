package com.elsavan.lcdelegancewf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.IBinder;

import com.ingenic.iwds.slpt.view.core.SlptViewComponent;
import com.elsavan.lcdelegancewf.data.DataType;
import com.elsavan.lcdelegancewf.widget.BatteryWidget;
import com.elsavan.lcdelegancewf.widget.DigitalClockWidget;
import com.elsavan.lcdelegancewf.widget.LCDClockWidget;
import com.elsavan.lcdelegancewf.widget.StepsWidget;
import com.elsavan.lcdelegancewf.widget.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The watch face's service, which the watch starts: it holds the clock and the widgets, hands
 * them the watch's readings, draws them and collects their SLPT views.
 */
public class LCDeleganceWF extends Service {

    private final DigitalClockWidget clock = new LCDClockWidget();
    private final List<Widget> widgets = Arrays.asList(new BatteryWidget(), new StepsWidget());

    @Override
    public void onCreate() {
        super.onCreate();
        clock.init(this);
        for (Widget widget : widgets) {
            widget.init(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Hands a reading to the widgets that registered for its type
     *
     * @param type  Type of the reading
     * @param value The reading
     */
    public void onDataUpdate(DataType type, Object value) {
        for (Widget widget : widgets) {
            if (widget.getDataTypes().contains(type)) {
                widget.onDataUpdate(type, value);
            }
        }
    }

    /**
     * Draws one frame: the clock, then each widget
     *
     * @param canvas Screen canvas to draw on
     * @param time   Time to show
     */
    public void onDraw(Canvas canvas, Calendar time) {
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;
        int hour = time.get(Calendar.HOUR_OF_DAY);
        int minute = time.get(Calendar.MINUTE);
        int day = time.get(Calendar.DAY_OF_MONTH);
        clock.onDrawDigital(canvas, width, height, centerX, centerY, hour / 10, hour % 10, minute / 10, minute % 10,
                time.get(Calendar.DAY_OF_WEEK), day / 10, day % 10, time.get(Calendar.MONTH) + 1);
        for (Widget widget : widgets) {
            widget.draw(canvas, width, height, centerX, centerY);
        }
    }

    /**
     * Builds the views the watch shows in SLPT mode
     *
     * @return the clock's views, then each widget's
     */
    public List<SlptViewComponent> buildSlptViewComponent() {
        List<SlptViewComponent> views = new ArrayList<>(clock.buildSlptViewComponent(this));
        for (Widget widget : widgets) {
            views.addAll(widget.buildSlptViewComponent(this));
        }
        return views;
    }
}
