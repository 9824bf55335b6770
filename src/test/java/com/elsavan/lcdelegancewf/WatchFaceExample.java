/*
 * Runs the face the way the watch would, but off the device, taking the readings and the time from
 * system properties. The defaults are 45/100, 4500/8000 and 09:05. It creates the service and
 * hands it one battery reading and one steps reading. It then draws one frame with native graphics
 * so the PNG holds real pixels, and prints one line per SLPT view. The readings go in before
 * onDraw, since a widget with no reading draws nothing.
 */
package com.elsavan.lcdelegancewf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.elsavan.lcdelegancewf.data.Battery;
import com.elsavan.lcdelegancewf.data.DataType;
import com.elsavan.lcdelegancewf.data.Steps;
import com.ingenic.iwds.slpt.view.core.SlptBatteryView;
import com.ingenic.iwds.slpt.view.core.SlptViewComponent;
import com.ingenic.iwds.slpt.view.sport.SlptTodayStepPicGroupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Does the watch's part: starts the face, hands it readings and a time, draws one frame into
 * target/watchface.png and prints the SLPT views. Run it with
 * mvn -B test -Dtest=WatchFaceExample -Dbattery=45/100 -Dsteps=4500/8000 -Dtime=09:05
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceExample {

    @Test
    public void run() throws Exception {
        LCDeleganceWF face = Robolectric.buildService(LCDeleganceWF.class).create().get();
        // Splitting on "/" yields level then scale; a value without "/" has no index 1 and throws,
        // and a non-number throws NumberFormatException.
        String[] battery = System.getProperty("battery", "45/100").split("/");
        String[] steps = System.getProperty("steps", "4500/8000").split("/");
        String[] time = System.getProperty("time", "09:05").split(":");
        face.onDataUpdate(DataType.BATTERY, new Battery(Integer.parseInt(battery[0]), Integer.parseInt(battery[1])));
        face.onDataUpdate(DataType.STEPS, new Steps(Integer.parseInt(steps[0]), Integer.parseInt(steps[1])));
        // Only hour and minute are set; date and seconds stay current, and the clock draws only
        // hour and minute.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        now.set(Calendar.MINUTE, Integer.parseInt(time[1]));

        Bitmap frame = Bitmap.createBitmap(320, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // The bitmap starts transparent, so a black fill first gives the face a background to draw
        // over.
        canvas.drawColor(Color.BLACK);
        face.onDraw(canvas, now);
        // The path is relative to the working directory, and FileOutputStream throws if no target
        // directory exists there.
        try (OutputStream out = new FileOutputStream("target/watchface.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("frame written to target/watchface.png");

        for (SlptViewComponent view : face.buildSlptViewComponent()) {
            // Only the battery and steps picture views carry frames; every other view prints
            // frames=0.
            byte[][] frames = view instanceof SlptBatteryView ? ((SlptBatteryView) view).pictures
                    : view instanceof SlptTodayStepPicGroupView ? ((SlptTodayStepPicGroupView) view).pictures : null;
            System.out.printf("%s start=(%d,%d) shown=%b frames=%d%n", view.getClass().getSimpleName(),
                    view.startX, view.startY, view.show, frames == null ? 0 : frames.length);
        }
    }
}
