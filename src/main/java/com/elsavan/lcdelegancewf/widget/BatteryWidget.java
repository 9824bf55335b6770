/*
 * Shows the battery charge as a percentage string and as one of eleven level icons, both on the
 * normal canvas and as low-power SLPT views. init reads positions, font, flags and icons from
 * resources into fields. onDataUpdate keeps the latest Battery value, and draw combines the two
 * each frame, so init must run first and nothing is drawn before the first update.
 * buildSlptViewComponent reads the same resources again, plus a set of asset images, and does not
 * use the fields filled by init.
 */
package com.elsavan.lcdelegancewf.widget;

import android.app.Service;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;

import com.ingenic.iwds.slpt.view.core.SlptBatteryView;
import com.ingenic.iwds.slpt.view.core.SlptLinearLayout;
import com.ingenic.iwds.slpt.view.core.SlptViewComponent;
import com.ingenic.iwds.slpt.view.sport.SlptPowerNumView;
import com.ingenic.iwds.slpt.view.utils.SimpleFile;
import com.elsavan.lcdelegancewf.data.Battery;
import com.elsavan.lcdelegancewf.data.DataType;
import com.elsavan.lcdelegancewf.resource.ResourceManager;
import com.elsavan.mziLCDeleganceWF.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Battery status widget
 */
public class BatteryWidget extends AbstractWidget {

    /**
     * Latest value from onDataUpdate; it is null until the first update, and draw does nothing
     * while it is null.
     */
    private Battery batteryData;
    private float leftBattery;
    private float topBattery;
    /**
     * The text x is the centre of the string because the paint is centre-aligned, and the text y
     * is the baseline passed to drawText.
     */
    private float leftBatteryText;
    private float topBatteryText;
    private TextPaint batteryFont;
    private int BatteryNum;
    private String sBattery;
    private String[] numbers = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private Boolean batteryIconBool;
    private Boolean batteryTextBool;
    /**
     * One icon per tenth of charge plus a full icon. All share the same top-left corner and keep
     * their intrinsic size, so only the image changes between levels.
     */
    private Drawable batteryIcon0;
    private Drawable batteryIcon10;
    private Drawable batteryIcon20;
    private Drawable batteryIcon30;
    private Drawable batteryIcon40;
    private Drawable batteryIcon50;
    private Drawable batteryIcon60;
    private Drawable batteryIcon70;
    private Drawable batteryIcon80;
    private Drawable batteryIcon90;
    private Drawable batteryIcon100;


    /**
     * Reads positions, font and icons from resources. Icons are loaded only when battery_icon is
     * true, and draw checks the same flag, so it never reaches a null icon; the battery flag gates
     * the text. Must run before draw, which unboxes batteryIconBool and batteryTextBool.
     */
    @Override
    public void init(Service service) {

        // getDimension returns pixels, so these positions are used as canvas coordinates directly.
        leftBattery = service.getResources().getDimension(R.dimen.battery_icon_left);
        topBattery = service.getResources().getDimension(R.dimen.battery_icon_top);

        leftBatteryText = service.getResources().getDimension(R.dimen.battery_text_left);
        topBatteryText = service.getResources().getDimension(R.dimen.battery_text_top);

        batteryFont = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        batteryFont.setTypeface(ResourceManager.getTypeFace(service.getResources(), ResourceManager.Font.FONT_FILE));
        batteryFont.setTextSize(service.getResources().getDimension(R.dimen.battery_font_size));
        batteryFont.setColor(service.getResources().getColor(R.color.battery_colour));
        batteryFont.setTextAlign(Paint.Align.CENTER);

        batteryTextBool = service.getResources().getBoolean(R.bool.battery);
        batteryIconBool = service.getResources().getBoolean(R.bool.battery_icon);
        if (batteryIconBool) {
            batteryIcon0 = service.getResources().getDrawable(R.drawable.battery00, null);
            batteryIcon10 = service.getResources().getDrawable(R.drawable.battery10, null);
            batteryIcon20 = service.getResources().getDrawable(R.drawable.battery20, null);
            batteryIcon30 = service.getResources().getDrawable(R.drawable.battery30, null);
            batteryIcon40 = service.getResources().getDrawable(R.drawable.battery40, null);
            batteryIcon50 = service.getResources().getDrawable(R.drawable.battery50, null);
            batteryIcon60 = service.getResources().getDrawable(R.drawable.battery60, null);
            batteryIcon70 = service.getResources().getDrawable(R.drawable.battery70, null);
            batteryIcon80 = service.getResources().getDrawable(R.drawable.battery80, null);
            batteryIcon90 = service.getResources().getDrawable(R.drawable.battery90, null);
            batteryIcon100 = service.getResources().getDrawable(R.drawable.battery100, null);
            // Each icon is anchored at (leftBattery, topBattery). The float position is truncated
            // to int before the intrinsic size is added, so left 20.7 with width 40 gives bounds
            // 20 to 60.
            batteryIcon0.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon0.getIntrinsicWidth(), (int) topBattery + batteryIcon0.getIntrinsicHeight());
            batteryIcon10.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon10.getIntrinsicWidth(), (int) topBattery + batteryIcon10.getIntrinsicHeight());
            batteryIcon20.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon20.getIntrinsicWidth(), (int) topBattery + batteryIcon20.getIntrinsicHeight());
            batteryIcon30.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon30.getIntrinsicWidth(), (int) topBattery + batteryIcon30.getIntrinsicHeight());
            batteryIcon40.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon40.getIntrinsicWidth(), (int) topBattery + batteryIcon40.getIntrinsicHeight());
            batteryIcon50.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon50.getIntrinsicWidth(), (int) topBattery + batteryIcon50.getIntrinsicHeight());
            batteryIcon60.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon60.getIntrinsicWidth(), (int) topBattery + batteryIcon60.getIntrinsicHeight());
            batteryIcon70.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon70.getIntrinsicWidth(), (int) topBattery + batteryIcon70.getIntrinsicHeight());
            batteryIcon80.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon80.getIntrinsicWidth(), (int) topBattery + batteryIcon80.getIntrinsicHeight());
            batteryIcon90.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon90.getIntrinsicWidth(), (int) topBattery + batteryIcon90.getIntrinsicHeight());
            batteryIcon100.setBounds((int) leftBattery, (int) topBattery, (int) leftBattery + batteryIcon100.getIntrinsicWidth(), (int) topBattery + batteryIcon100.getIntrinsicHeight());
        }
    }

    @Override
    public void onDataUpdate(DataType type, Object value) {
        // The cast relies on getDataTypes asking only for BATTERY; a value of another class would
        // throw ClassCastException.
        batteryData = (Battery) value;
    }

    @Override
    public List<DataType> getDataTypes() {
        return Collections.singletonList(DataType.BATTERY);
    }

    @Override
    public void draw(Canvas canvas, float width, float height, float centreX, float centreY) {
        if (batteryData != null) {
            // The percentage is an integer and is truncated: level 47 of scale 100 gives 4700 /
            // 100 = 47, and level 2 of scale 30 gives 200 / 30 = 6, padded to "06". The scale must
            // be non-zero, or the integer division throws ArithmeticException.
            sBattery = String.format("%02d", (batteryData.getLevel() * 100) / batteryData.getScale());
            if (batteryTextBool)
                canvas.drawText(sBattery, leftBatteryText, topBatteryText, batteryFont);
            // Full charge is checked first because "100" starts with "1" and would otherwise pick
            // the 10 percent icon.
            if (batteryIconBool && sBattery.equals("100")) {
                batteryIcon100.draw(canvas);
            } else if (batteryIconBool) {
                // The icon is chosen by the first character of the padded string, so "47" draws
                // the 40 icon and "06" the 0 icon. A string starting with any other character,
                // such as a minus sign, draws no icon.
                if (sBattery.substring(0, 1).equals("0"))
                    batteryIcon0.draw(canvas);
                if (sBattery.substring(0, 1).equals("1"))
                    batteryIcon10.draw(canvas);
                if (sBattery.substring(0, 1).equals("2"))
                    batteryIcon20.draw(canvas);
                if (sBattery.substring(0, 1).equals("3"))
                    batteryIcon30.draw(canvas);
                if (sBattery.substring(0, 1).equals("4"))
                    batteryIcon40.draw(canvas);
                if (sBattery.substring(0, 1).equals("5"))
                    batteryIcon50.draw(canvas);
                if (sBattery.substring(0, 1).equals("6"))
                    batteryIcon60.draw(canvas);
                if (sBattery.substring(0, 1).equals("7"))
                    batteryIcon70.draw(canvas);
                if (sBattery.substring(0, 1).equals("8"))
                    batteryIcon80.draw(canvas);
                if (sBattery.substring(0, 1).equals("9"))
                    batteryIcon90.draw(canvas);
            }
            // Keeps the percentage as an int when the text is numeric; otherwise the raw level and
            // scale are logged instead of parsing.
            if (sBattery != null && sBattery.matches("[-+]?\\d*\\.?\\d+")) {
                BatteryNum = Integer.parseInt(sBattery);
            } else {
                Log.w("Example-LCDeleganceWF", "battery value null or not a number (" + batteryData.getLevel() + " / " + batteryData.getScale() + ")");
            }
        }
    }

    @Override
    public List<SlptViewComponent> buildSlptViewComponent(Service service) {

        // Number of level images for the SLPT icon. One asset is read per step, named battery0.png
        // up to battery(n-1).png, so the asset folder must hold that many files.
        int batteryNum = service.getResources().getInteger(R.integer.battery_steps);
        byte[][] data = new byte[batteryNum][];

        // The number view sits inside a linear layout so that text size, colour and typeface can
        // be set once on the layout for its children.
        SlptLinearLayout batteryNumView = new SlptLinearLayout();
        SlptPowerNumView powerNumView = new SlptPowerNumView();

        batteryNumView.add(powerNumView);
        batteryNumView.setTextAttrForAll(service.getResources().getDimension(R.dimen.battery_font_size),
                service.getResources().getColor(R.color.battery_colour_slpt),
                ResourceManager.getTypeFace(service.getResources(), ResourceManager.Font.FONT_FILE));
        batteryNumView.alignX = 2;
        batteryNumView.alignY = 0;

        int x = (int) service.getResources().getDimension(R.dimen.battery_text_left);
        // In left-aligned mode the text starts directly at the configured x. Otherwise, for x =
        // 160, the rect is 2 * 160 + 640 = 960 wide and starts at -320, so its middle falls at
        // -320 + 480 = 160.
        if (!service.getResources().getBoolean(R.bool.battery_left_align)) {
            // Wide rect starting off-screen so the text is centred on the configured x
            batteryNumView.setRect(2 * x + 640, (int) service.getResources().getDimension(R.dimen.battery_font_size));
            x = -320;
        }
        // The start y is the configured text top minus font_ratio percent of the font size: top
        // 200, ratio 80 and size 30 give 200 - 24 = 176.
        batteryNumView.setStart(x, (int) (service.getResources().getDimension(R.dimen.battery_text_top)
                - service.getResources().getInteger(R.integer.font_ratio) / 100f * service.getResources().getDimension(R.dimen.battery_font_size)));
        // Hidden views are still built and returned, only with show set to false.
        if (!service.getResources().getBoolean(R.bool.battery)) {
            batteryNumView.show = false;
        }

        for (int i = 0; i < data.length; i++) {
            data[i] = SimpleFile.readFileFromAssets(service, String.format("slpt_battery/battery%d.png", i));
        }

        // The view is built with the step count and gets an image array of exactly that length.
        SlptBatteryView batteryView = new SlptBatteryView(batteryNum);
        batteryView.setImagePictureArray(data);
        batteryView.setStart((int) service.getResources().getDimension(R.dimen.battery_icon_left), (int) service.getResources().getDimension(R.dimen.battery_icon_top));
        if (!service.getResources().getBoolean(R.bool.battery_icon)) {
            batteryView.show = false;
        }
        // The icon view comes first, then the number layout.
        return Arrays.asList(batteryView, batteryNumView);
    }

}
