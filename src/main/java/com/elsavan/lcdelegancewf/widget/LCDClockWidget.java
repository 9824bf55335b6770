/*
 * Draws the time as one hh:mm text run and builds the matching single-row layout for SLPT mode.
 * init must run before onDrawDigital, because it sets the position fields and the paint that
 * drawing reads. buildSlptViewComponent reads its resources itself and does not need init. Both
 * paths take the font size and the horizontal centre from the same resources, so the time sits in
 * the same place in both modes; only the colour resource differs.
 */
package com.elsavan.lcdelegancewf.widget;

import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.ingenic.iwds.slpt.view.core.SlptLinearLayout;
import com.ingenic.iwds.slpt.view.core.SlptPictureView;
import com.ingenic.iwds.slpt.view.core.SlptViewComponent;
import com.ingenic.iwds.slpt.view.digital.SlptHourHView;
import com.ingenic.iwds.slpt.view.digital.SlptHourLView;
import com.ingenic.iwds.slpt.view.digital.SlptMinuteHView;
import com.ingenic.iwds.slpt.view.digital.SlptMinuteLView;
import com.elsavan.lcdelegancewf.resource.ResourceManager;
import com.elsavan.mziLCDeleganceWF.R;

import java.util.Collections;
import java.util.List;

/**
 * The face's digital clock: hh:mm
 */
public class LCDClockWidget extends DigitalClockWidget {

    /**
     * Horizontal middle of the time text, since the paint is centre-aligned.
     */
    private float leftClockText;
    /**
     * Baseline y of the time text, as drawText takes it.
     */
    private float topClockText;
    /**
     * Null until init runs; drawing before init has no paint.
     */
    private TextPaint clockFont;

    /**
     * Reads the position and font of the time from resources.
     */
    @Override
    public void init(Service service) {

        leftClockText = service.getResources().getDimension(R.dimen.clock_text_left);
        topClockText = service.getResources().getDimension(R.dimen.clock_text_top);

        clockFont = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        clockFont.setTypeface(ResourceManager.getTypeFace(service.getResources(), ResourceManager.Font.FONT_FILE));
        clockFont.setTextSize(service.getResources().getDimension(R.dimen.clock_font_size));
        clockFont.setColor(service.getResources().getColor(R.color.clock_colour));
        // Centre alignment makes clock_text_left the horizontal middle of the time.
        clockFont.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDrawDigital(Canvas canvas, float width, float height, float centerX, float centerY,
                              int hour0, int hour1, int minutes0, int minutes1,
                              int day2Week, int day2Month0, int day2Month1, int month) {
        // Each digit arrives separately, so 09:05 comes in as 0, 9, 0, 5 and formats back to
        // "09:05"; hours keep their leading zero.
        canvas.drawText(String.format("%d%d:%d%d", hour0, hour1, minutes0, minutes1), leftClockText, topClockText, clockFont);
    }

    @Override
    public List<SlptViewComponent> buildSlptViewComponent(Service service) {

        SlptLinearLayout clockView = new SlptLinearLayout();
        SlptPictureView separatorView = new SlptPictureView();
        separatorView.setStringPicture(":");

        // The order of adds is the order shown: hour tens, hour units, separator, minute tens,
        // minute units.
        clockView.add(new SlptHourHView());
        clockView.add(new SlptHourLView());
        clockView.add(separatorView);
        clockView.add(new SlptMinuteHView());
        clockView.add(new SlptMinuteLView());
        // setTextAttrForAll only touches children already in the row, so it has to follow the five
        // adds; a view added later would keep default text attributes.
        clockView.setTextAttrForAll(service.getResources().getDimension(R.dimen.clock_font_size),
                service.getResources().getColor(R.color.clock_colour_slpt),
                ResourceManager.getTypeFace(service.getResources(), ResourceManager.Font.FONT_FILE));
        clockView.alignX = 2;
        clockView.alignY = 0;

        // Wide rect starting off-screen so the time is centred on clock_text_left, as in
        // onDrawDigital
        int x = (int) service.getResources().getDimension(R.dimen.clock_text_left);
        // The centre of the rect is -320 + (2x + 640) / 2 = x, so the row's middle lands on
        // clock_text_left; for x = 160 the rect runs from -320 to 640 with its middle at 160.
        clockView.setRect(2 * x + 640, (int) service.getResources().getDimension(R.dimen.clock_font_size));
        // clock_text_top is the baseline; the start is raised by font_ratio percent of the font size.
        clockView.setStart(-320, (int) (service.getResources().getDimension(R.dimen.clock_text_top)
                - service.getResources().getInteger(R.integer.font_ratio) / 100f * service.getResources().getDimension(R.dimen.clock_font_size)));

        // The clock gives exactly one view, which the service puts first in its SLPT list.
        return Collections.singletonList(clockView);
    }

}
