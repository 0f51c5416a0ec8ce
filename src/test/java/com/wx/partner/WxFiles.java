package com.wx.partner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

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
        final File dir = new File(weChat(), name);
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "data"), "rw")) {
            file.setLength(bytes);
        }
        return dir;
    }

    public static File picture(String name) throws Exception {
        final File file = new File(weChat(), "WeiXin/" + name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Runs the main looper for the given time a frame at a time, drawing the screen after each
     * frame as a display would (Robolectric draws nothing by itself).
     */
    public static void frames(View screen, long millis) {
        final Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getRootView().draw(canvas);
        }
    }

    /**
     * Runs frames until the condition holds; work from other threads is waited for.
     */
    public static void idleUntil(View screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            frames(screen, 16);
            Thread.sleep(5);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

}
