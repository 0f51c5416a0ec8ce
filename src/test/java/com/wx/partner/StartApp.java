/*
 * Runs the app against a real WeChat folder and prints what it shows instead of making assertions.
 * It mirrors the folder into Robolectric's storage through WxFiles and starts MainActivity. It
 * takes the retry button's appearance as the sign that the scan has ended, then walks the view
 * tree and prints text, grid cells and colours to standard output.
 */
package com.wx.partner;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Starts the app in its host, Robolectric: copies the folder named by -Dmicromsg into external
 * storage as tencent/MicroMsg, starts the launcher activity, runs its main looper until the scan
 * ends and prints what the screen shows.
 * mvn -q test -Dtest=StartApp -Dmicromsg=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // With -Dmicromsg unset, the property is null and the File constructor throws
        // NullPointerException.
        final Path from = new File(System.getProperty("micromsg")).toPath();
        // Files.walk lists the root first and parents before children, so the root maps to the
        // MicroMsg folder itself and each directory exists before files are copied into it; the
        // try closes the stream.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                final Path to = WxFiles.weChat().toPath().resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(to);
                } else {
                    // Copying without options fails if the target file already exists.
                    Files.copy(path, to);
                }
            }
        }
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final View retry = activity.findViewById(R.id.scan_retry_btn);
        WxFiles.idleUntil(retry, () -> retry.getVisibility() == View.VISIBLE);
        // A further second of frames lets the result animations finish before the tree is printed.
        WxFiles.frames(retry, 1000);
        print(activity.getWindow().getDecorView());
        ImageLoader.getInstance().destroy();
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The branches exclude each other, so a TextView with a colour background prints only its
        // text.
        if (view instanceof TextView) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getId() == R.id.imageview) {
            final boolean empty = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()
                    == R.drawable.ic_default_image;
            System.out.println("Cell: " + (empty ? "default image" : "picture"));
        } else if (view.getBackground() instanceof ColorDrawable) {
            // The hex string includes alpha, so opaque #01b56f prints as ff01b56f.
            System.out.println("Colour: #" + Integer.toHexString(((ColorDrawable) view.getBackground()).getColor()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

}
