/*
 * Starts the service under Robolectric and checks what it draws and which SLPT views it builds
 * after given readings. setUp creates a fresh service for each test, so readings never carry from
 * one test into the next. drawFrame renders a fixed 09:05 frame and flattens it into a list: the
 * texts the shadow canvas recorded come first, then one line per drawable bitmap. Each assertion
 * therefore compares a whole frame in order, and the expected lists fix the order clock, battery,
 * steps. This matches the order of the service's widget list.
 */
package com.elsavan.lcdelegancewf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elsavan.lcdelegancewf.data.Battery;
import com.elsavan.lcdelegancewf.data.DataType;
import com.elsavan.lcdelegancewf.data.Steps;
import com.elsavan.mziLCDeleganceWF.R;
import com.ingenic.iwds.slpt.view.core.SlptBatteryView;
import com.ingenic.iwds.slpt.view.core.SlptLinearLayout;
import com.ingenic.iwds.slpt.view.core.SlptPictureView;
import com.ingenic.iwds.slpt.view.core.SlptViewComponent;
import com.ingenic.iwds.slpt.view.digital.SlptHourHView;
import com.ingenic.iwds.slpt.view.sport.SlptPowerNumView;
import com.ingenic.iwds.slpt.view.sport.SlptTodayStepNumView;
import com.ingenic.iwds.slpt.view.sport.SlptTodayStepPicGroupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Drives the face's service as the watch does: readings, frames and SLPT mode.
 */
@RunWith(RobolectricTestRunner.class)
public class LCDeleganceWFTest {

    /**
     * Reassigned by the test that needs a different subclass; drawFrame always draws whatever this
     * field holds.
     */
    private LCDeleganceWF face;

    @Before
    public void setUp() {
        // create() runs onCreate, which initialises the clock and widgets; drawing needs the
        // paints set up there.
        face = Robolectric.buildService(LCDeleganceWF.class).create().get();
    }

    /** Draws a 09:05 frame; returns the texts drawn, then a line for each drawable drawn. */
    private List<String> drawFrame() {
        Calendar time = Calendar.getInstance();
        // Only hour 9 and minute 5 matter, giving digits 0, 9, 0, 5 and the text "09:05"; the
        // seconds stay those of the current time, which the clock never draws.
        time.set(2026, Calendar.DECEMBER, 16, 9, 5);
        // The service derives width, height and centre from the canvas, so this gives a centre of
        // (160, 150).
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 300, Bitmap.Config.ARGB_8888));
        face.onDraw(canvas, time);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> drawn = new ArrayList<>();
        // Texts come back in the order drawText was called.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            drawn.add(shadow.getDrawnTextEvent(i).text);
        }
        // The canvas's bitmap describes itself, then each resource bitmap drawn on it
        String[] description = shadow.getDescription().split("\n");
        // Starting at index 1 drops the line about the canvas itself, so a frame with no drawable
        // adds nothing here.
        drawn.addAll(Arrays.asList(description).subList(1, description.length));
        return drawn;
    }

    private static String icon(String name) {
        // Builds the line the shadow canvas writes for a drawable bitmap, so expected lists can
        // name icons by their resource name.
        return "Bitmap for resource:com.elsavan.mziLCDeleganceWF:drawable/" + name;
    }

    @Test
    public void frameBeforeAnyReadingShowsOnlyTheTime() {
        // With no reading yet, neither widget draws, so the list holds the clock text alone.
        assertEquals(Collections.singletonList("09:05"), drawFrame());
    }

    @Test
    public void batteryShowsPercentageAndIconOfItsTens() {
        // A level of 45 out of 100 expects the icon of its tens, battery40; at 100 the next frame
        // expects battery100.
        face.onDataUpdate(DataType.BATTERY, new Battery(45, 100));
        assertEquals(Arrays.asList("09:05", "45", icon("battery40")), drawFrame());

        face.onDataUpdate(DataType.BATTERY, new Battery(100, 100));
        assertEquals(Arrays.asList("09:05", "100", icon("battery100")), drawFrame());
    }

    @Test
    public void stepsShowCountAndIconOfTheirTenthsOfTarget() {
        // 4500 of 8000 is 0.5625 of the target, 5 tenths, so steps05 is expected; 12000 of 8000 is
        // past the target and the test expects the icon to stop at steps10.
        face.onDataUpdate(DataType.STEPS, new Steps(4500, 8000));
        assertEquals(Arrays.asList("09:05", "4500", icon("steps05")), drawFrame());

        face.onDataUpdate(DataType.STEPS, new Steps(12000, 8000));
        assertEquals(Arrays.asList("09:05", "12000", icon("steps10")), drawFrame());
    }

    /** The count follows the steps flag alone: it still shows with the progress icon turned off. */
    @Test
    public void stepsCountShowsWithoutProgressIcon() {
        // A fresh service of the subclass, so its onCreate reads steps_progress as false; the
        // expected list has the count but no icon line.
        face = Robolectric.buildService(FaceWithoutStepsProgress.class).create().get();
        face.onDataUpdate(DataType.STEPS, new Steps(4500, 8000));
        assertEquals(Arrays.asList("09:05", "4500"), drawFrame());
    }

    /** The face with steps_progress turned off in its resources. */
    public static class FaceWithoutStepsProgress extends LCDeleganceWF {
        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // Wraps the same assets, metrics and configuration, so every other resource reads as
            // in the base.
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public boolean getBoolean(int id) {
                    // steps_progress always reads false here; any other id falls through to the
                    // base value.
                    return id != R.bool.steps_progress && super.getBoolean(id);
                }
            };
        }
    }

    /** A steps reading leaves the battery widget without one, so it draws nothing. */
    @Test
    public void readingReachesOnlyTheWidgetOfItsType() {
        // 100 of 8000 is 0.0125 of the target, 0 tenths, so steps00; no battery text shows because
        // the battery widget got no reading.
        face.onDataUpdate(DataType.STEPS, new Steps(100, 8000));
        assertEquals(Arrays.asList("09:05", "100", icon("steps00")), drawFrame());
    }

    @Test
    public void slptModeHoldsClockBatteryAndStepsViews() throws Exception {
        List<SlptViewComponent> views = face.buildSlptViewComponent();
        // Five views in this order: clock row, battery pictures, battery number row, steps number
        // row, steps pictures.
        assertEquals(5, views.size());

        SlptLinearLayout clock = (SlptLinearLayout) views.get(0);
        // Child 2 is the separator between the hour and minute digits.
        assertEquals(5, clock.children.size());
        assertTrue(clock.children.get(0) instanceof SlptHourHView);
        assertEquals(":", ((SlptPictureView) clock.children.get(2)).string);

        SlptBatteryView battery = (SlptBatteryView) views.get(1);
        assertFrames("slpt_battery/battery", battery.pictures);
        SlptLinearLayout batteryNumber = (SlptLinearLayout) views.get(2);
        assertTrue(batteryNumber.children.get(0) instanceof SlptPowerNumView);
        assertTrue(batteryNumber.show && battery.show);
        // Centred on battery_text_left 64: a rect 2 * 64 + 640 wide from -320; the start is raised
        // from the baseline 260 by font_ratio 80 percent of the 28px font
        assertEquals(768, batteryNumber.rectWidth);
        assertEquals(-320, batteryNumber.startX);
        // 260 - 80 / 100 * 28 = 237.6, and the int cast truncates it to 237.
        assertEquals(237, batteryNumber.startY);
        // The row copied its 28px font size onto its child through setTextAttrForAll.
        assertEquals(28f, batteryNumber.children.get(0).textSize, 0f);

        SlptLinearLayout stepsNumber = (SlptLinearLayout) views.get(3);
        assertTrue(stepsNumber.children.get(0) instanceof SlptTodayStepNumView);
        assertFrames("slpt_steps/steps", ((SlptTodayStepPicGroupView) views.get(4)).pictures);
    }

    private void assertFrames(String prefix, byte[][] frames) throws Exception {
        // Each picture view must hold exactly 11 frames.
        assertEquals(11, frames.length);
        for (int i = 0; i < frames.length; i++) {
            // Frame i must equal prefix + i + ".png" byte for byte; a missing asset throws
            // IOException and fails the test.
            try (InputStream in = face.getAssets().open(prefix + i + ".png")) {
                assertArrayEquals(in.readAllBytes(), frames[i]);
            }
        }
    }
}
