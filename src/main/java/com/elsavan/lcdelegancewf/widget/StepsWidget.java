/*
 * Shows today's step count as text and a progress icon in eleven stages toward the step target, on
 * the normal canvas and as low-power SLPT views. init reads positions, font, flags and icons into
 * fields. onDataUpdate stores the latest Steps value, and draw turns it into a percentage each
 * frame, so init must run before draw. buildSlptViewComponent reads the same resources again plus
 * asset images, and returns a number layout and a picture group that update themselves.
 */
package com.elsavan.lcdelegancewf.widget;

import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.ingenic.iwds.slpt.view.core.SlptLinearLayout;
import com.ingenic.iwds.slpt.view.core.SlptViewComponent;
import com.ingenic.iwds.slpt.view.sport.SlptTodayStepNumView;
import com.ingenic.iwds.slpt.view.sport.SlptTodayStepPicGroupView;
import com.ingenic.iwds.slpt.view.utils.SimpleFile;
import com.elsavan.lcdelegancewf.data.DataType;
import com.elsavan.lcdelegancewf.data.Steps;
import com.elsavan.lcdelegancewf.resource.ResourceManager;
import com.elsavan.mziLCDeleganceWF.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Steps status widget
 */

public class StepsWidget extends AbstractWidget {

    /**
     * Latest Steps value; draw skips everything while it is null.
     */
    private Steps stepsData;
    private float leftSteps;
    private float leftStepsText;
    private float topStepsText;
    private float topSteps;
    private TextPaint stepsFont;
    /**
     * Per-frame values that draw computes from stepsData. StepsLevel is the percentage of the
     * target, truncated to int.
     */
    private int StepsNum;
    private int StepsTargetNum;
    private int StepsLevel;
    private String sSteps;
    private String[] numbers = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private Boolean stepsBool;
    private Boolean stepsProgressBool;
    /**
     * Eleven progress stages: ten below the target, one per tenth of the target, and one for
     * reaching it. They are loaded from the drawables steps00 to steps10 in order.
     */
    private Drawable stepsIcon0;
    private Drawable stepsIcon10;
    private Drawable stepsIcon20;
    private Drawable stepsIcon30;
    private Drawable stepsIcon40;
    private Drawable stepsIcon50;
    private Drawable stepsIcon60;
    private Drawable stepsIcon70;
    private Drawable stepsIcon80;
    private Drawable stepsIcon90;
    private Drawable stepsIcon100;


    /**
     * Reads positions, font and progress icons from resources. Must run before draw, which unboxes
     * stepsBool and stepsProgressBool.
     */
    @Override
    public void init(Service service) {

        // These positions are pixel values. The text x is the centre of the string because of
        // CENTER alignment, and the text y is its baseline.
        leftSteps = service.getResources().getDimension(R.dimen.steps_progress_left);
        topSteps = service.getResources().getDimension(R.dimen.steps_progress_top);
        leftStepsText = service.getResources().getDimension(R.dimen.steps_text_left);
        topStepsText = service.getResources().getDimension(R.dimen.steps_text_top);
        stepsBool = service.getResources().getBoolean(R.bool.steps);

        stepsFont = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        stepsFont.setTypeface(ResourceManager.getTypeFace(service.getResources(), ResourceManager.Font.FONT_FILE));
        stepsFont.setTextSize(service.getResources().getDimension(R.dimen.steps_font_size));
        stepsFont.setColor(service.getResources().getColor(R.color.steps_colour));
        stepsFont.setTextAlign(Paint.Align.CENTER);

        // The steps flag gates the text in draw and steps_progress the icon; icons are loaded only
        // when steps_progress is true, so draw never reaches a null icon.
        stepsProgressBool = service.getResources().getBoolean(R.bool.steps_progress);
        if (stepsProgressBool) {
            stepsIcon0 = service.getResources().getDrawable(R.drawable.steps00, null);
            stepsIcon10 = service.getResources().getDrawable(R.drawable.steps01, null);
            stepsIcon20 = service.getResources().getDrawable(R.drawable.steps02, null);
            stepsIcon30 = service.getResources().getDrawable(R.drawable.steps03, null);
            stepsIcon40 = service.getResources().getDrawable(R.drawable.steps04, null);
            stepsIcon50 = service.getResources().getDrawable(R.drawable.steps05, null);
            stepsIcon60 = service.getResources().getDrawable(R.drawable.steps06, null);
            stepsIcon70 = service.getResources().getDrawable(R.drawable.steps07, null);
            stepsIcon80 = service.getResources().getDrawable(R.drawable.steps08, null);
            stepsIcon90 = service.getResources().getDrawable(R.drawable.steps09, null);
            stepsIcon100 = service.getResources().getDrawable(R.drawable.steps10, null);
            // Every icon gets bounds at (leftSteps, topSteps) with its own intrinsic size, after
            // the float position is truncated to int.
            stepsIcon0.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon0.getIntrinsicWidth(), (int) topSteps + stepsIcon0.getIntrinsicHeight());
            stepsIcon10.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon10.getIntrinsicWidth(), (int) topSteps + stepsIcon10.getIntrinsicHeight());
            stepsIcon20.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon20.getIntrinsicWidth(), (int) topSteps + stepsIcon20.getIntrinsicHeight());
            stepsIcon30.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon30.getIntrinsicWidth(), (int) topSteps + stepsIcon30.getIntrinsicHeight());
            stepsIcon40.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon40.getIntrinsicWidth(), (int) topSteps + stepsIcon40.getIntrinsicHeight());
            stepsIcon50.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon50.getIntrinsicWidth(), (int) topSteps + stepsIcon50.getIntrinsicHeight());
            stepsIcon60.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon60.getIntrinsicWidth(), (int) topSteps + stepsIcon60.getIntrinsicHeight());
            stepsIcon70.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon70.getIntrinsicWidth(), (int) topSteps + stepsIcon70.getIntrinsicHeight());
            stepsIcon80.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon80.getIntrinsicWidth(), (int) topSteps + stepsIcon80.getIntrinsicHeight());
            stepsIcon90.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon90.getIntrinsicWidth(), (int) topSteps + stepsIcon90.getIntrinsicHeight());
            stepsIcon100.setBounds((int) leftSteps, (int) topSteps, (int) leftSteps + stepsIcon100.getIntrinsicWidth(), (int) topSteps + stepsIcon100.getIntrinsicHeight());
        }
    }

    @Override
    public void onDataUpdate(DataType type, Object value) {
        // The cast relies on getDataTypes asking only for STEPS; a value of another class would
        // throw ClassCastException.
        stepsData = (Steps)value;
    }

    @Override
    public List<DataType> getDataTypes() {
        return Collections.singletonList(DataType.STEPS);
    }

    @Override
    public void draw(Canvas canvas, float width, float height, float centreX, float centreY) {
        if (stepsData != null) {
            StepsTargetNum = stepsData.getTarget();
            StepsNum= stepsData.getSteps();
            // The float cast avoids integer division: 2500 of 10000 gives 0.25 * 100 = 25, where
            // int division would give 0 for any count below the target. A target of 0 yields
            // Infinity or NaN here, but the StepsNum >= StepsTargetNum test below picks the full
            // icon for non-negative counts before the level is used.
            StepsLevel = (int) (((float) StepsNum / StepsTargetNum) * 100f);
            sSteps = String.format("%d", StepsNum);
            // The text is drawn even when the progress icon is turned off; the early return only
            // skips the icon.
            if (stepsBool)
                canvas.drawText(sSteps, leftStepsText, topStepsText, stepsFont);
            if (!stepsProgressBool)
                return;
            // Reaching or passing the target always shows the full icon, even when the level would
            // be over 100. Below it, the first threshold met from the top wins: level 25 draws the
            // 20 icon, and 9999 of 10000 gives 99 and the 90 icon.
            if (StepsNum >= StepsTargetNum) {
                stepsIcon100.draw(canvas);
            } else if (StepsLevel >= 90) {
                stepsIcon90.draw(canvas);
            } else if (StepsLevel >= 80) {
                stepsIcon80.draw(canvas);
            } else if (StepsLevel >= 70) {
                stepsIcon70.draw(canvas);
            } else if (StepsLevel >= 60) {
                stepsIcon60.draw(canvas);
            } else if (StepsLevel >= 50) {
                stepsIcon50.draw(canvas);
            } else if (StepsLevel >= 40) {
                stepsIcon40.draw(canvas);
            } else if (StepsLevel >= 30) {
                stepsIcon30.draw(canvas);
            } else if (StepsLevel >= 20) {
                stepsIcon20.draw(canvas);
            } else if (StepsLevel >= 10) {
                stepsIcon10.draw(canvas);
            } else {
                stepsIcon0.draw(canvas);
            }
        }
    }

    @Override
    public List<SlptViewComponent> buildSlptViewComponent(Service service) {

        // Number of progress images for SLPT. One asset per step is read, named steps0.png up to
        // steps(n-1).png.
        int stepsNum = service.getResources().getInteger(R.integer.steps_steps);
        byte[][] data = new byte[stepsNum][];

        SlptLinearLayout stepsNumView = new SlptLinearLayout();
        SlptTodayStepNumView todayStepNumView = new SlptTodayStepNumView();

        stepsNumView.add(todayStepNumView);
        stepsNumView.setTextAttrForAll(service.getResources().getDimension(R.dimen.steps_font_size),
                service.getResources().getColor(R.color.steps_colour_slpt),
                ResourceManager.getTypeFace(service.getResources(), ResourceManager.Font.FONT_FILE));
        stepsNumView.alignX = 2;
        stepsNumView.alignY = 0;

        int x = (int) service.getResources().getDimension(R.dimen.steps_text_left);
        // In left-aligned mode the text starts at the configured x. Otherwise, for x = 100, the
        // rect is 2 * 100 + 640 = 840 wide and starts at -320, so its middle lands at -320 + 420 =
        // 100.
        if (!service.getResources().getBoolean(R.bool.steps_left_align)) {
            // Wide rect starting off-screen so the text is centred on the configured x
            stepsNumView.setRect(2 * x + 640, (int) service.getResources().getDimension(R.dimen.steps_font_size));
            x = -320;
        }
        // The start y is the configured text top minus font_ratio percent of the font size: top
        // 250, ratio 80 and size 20 give 250 - 16 = 234.
        stepsNumView.setStart(x, (int) (service.getResources().getDimension(R.dimen.steps_text_top)
                - service.getResources().getInteger(R.integer.font_ratio) / 100f * service.getResources().getDimension(R.dimen.steps_font_size)));
        // The layout is still built and returned when hidden; only its show flag is cleared.
        if (!service.getResources().getBoolean(R.bool.steps)) {
            stepsNumView.show = false;
        }

        for (int i = 0; i < data.length; i++) {
            data[i] = SimpleFile.readFileFromAssets(service, String.format("slpt_steps/steps%d.png", i));
        }

        // The group is built with the step count and gets an image array of exactly that length.
        SlptTodayStepPicGroupView todayStepGroupView = new SlptTodayStepPicGroupView(stepsNum);
        todayStepGroupView.setImagePictureArray(data);
        todayStepGroupView.setStart((int) service.getResources().getDimension(R.dimen.steps_progress_left), (int) service.getResources().getDimension(R.dimen.steps_progress_top));
        if (!service.getResources().getBoolean(R.bool.steps_progress)) {
            todayStepGroupView.show = false;
        }
        // The number layout comes first, then the progress picture group.
        return Arrays.asList(stepsNumView, todayStepGroupView);
    }

}
