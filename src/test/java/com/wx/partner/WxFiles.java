/*
 * Shared test helpers. The first three build WeChat's folder tree in Robolectric's external
 * storage. frames and idleUntil drive the main looper and drawing by hand, so that posted tasks,
 * animations and work waiting on other threads make progress.
 */
package com.wx.partner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * WeChat's folder in Robolectric's external storage, for the tests.
 */
public class WxFiles {

    public static File weChat() {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    }

    /**
     * A cache folder holding one file of the given length.
     */
    public static File folder(String name, long bytes) throws Exception {
        // The result of mkdirs is ignored, and a folder that already exists is reused.
        final File dir = new File(weChat(), name);
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "data"), "rw")) {
            // The file gets its length without any data being written, and on an existing file
            // setLength also truncates or extends it.
            file.setLength(bytes);
        }
        return dir;
    }

    public static File picture(String name) throws Exception {
        final File file = new File(weChat(), "WeiXin/" + name);
        file.getParentFile().mkdirs();
        // The image is always written as PNG, whatever extension the name carries, such as
        // "b.jpg".
        ImageIO.write(new BufferedImage(45, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Lets the given time pass a frame at a time, as on a device: each frame runs the main
     * looper's due tasks (a task that posts itself again runs a few times, not forever, since
     * Robolectric's clock stands still while it runs them) and draws the screen, which
     * Robolectric does not do by itself.
     */
    public static void frames(View screen, long millis) {
        final ShadowLooper looper = shadowOf(Looper.getMainLooper());
        final Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Time moves in steps of 16 ms: millis 1000 gives 63 frames and advances the clock 1008
        // ms, while any value from 1 to 16 gives one frame.
        for (long t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most ten tasks run per frame, so a looper that never idles can't hang the loop.
            for (int i = 0; i < 10 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            screen.getRootView().draw(canvas);
        }
    }

    /**
     * Runs frames until the condition holds; work from other threads is waited for.
     */
    public static void idleUntil(View screen, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so nothing runs if it already holds. Otherwise up to 500
        // frames of 16 ms run before the AssertionError, each followed by 5 ms of real sleep so
        // other threads can finish.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            frames(screen, 16);
            Thread.sleep(5);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

}
