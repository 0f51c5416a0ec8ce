/*
 * Checks ScanLayout's scan and clean cycle end to end. Each test seeds WeChat's folder through
 * WxFiles, starts MainActivity, waits for the result state and reads the layout's fields and views
 * directly. Background colours are checked against an ArgbEvaluator blend whose fraction is a size
 * over MAX. Analytics events are checked in the log that the stub SDK writes under the "Analytics"
 * tag. Two tests call ScanProgressCallback and ScanCallback directly to reach the redraw throttle
 * and the per-folder countdown.
 */
package com.wx.partner.scaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.partner.MainActivity;
import com.wx.partner.R;
import com.wx.partner.WxFiles;
import com.wx.partner.b.SizeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanLayoutTest {

    /**
     * 80 MiB, or 83,886,080 bytes, is the size at which the blend fraction reaches 1.
     */
    private static final long MAX = 80 * 1024 * 1024;

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    /**
     * Waits for the scan's result state and its animations.
     */
    private static ScanLayout awaitResult(ScanLayout layout) throws Exception {
        // The retry button becoming visible marks the result state, and the second of frames after
        // it lets the colour and scroll animations settle.
        WxFiles.idleUntil(layout, () -> layout.retryButton.getVisibility() == View.VISIBLE);
        WxFiles.frames(layout, 1000);
        return layout;
    }

    private static ScanLayout startApp() throws Exception {
        return awaitResult(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.scan_layout));
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int blend(int from, String to, long value) {
        // For example, 3 KiB plus 5 MiB is 5,245,952 bytes, which gives a fraction of about 0.0625
        // of the way from one colour to the other.
        return (Integer) new ArgbEvaluator().evaluate((float) value / MAX, from, Color.parseColor(to));
    }

    private static boolean logged(String event) {
        // Matches on the start of the message, which the stub builds as the event name, a space
        // and the data map, as in "wx_scan_finish {size=0}".
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(item -> item.msg.startsWith(event));
    }

    @Test
    public void scanMeasuresTheCacheFoldersAndRevealsTheCleanButton() throws Exception {
        WxFiles.folder("cache", 3 * 1024);
        WxFiles.folder("video", 5 * 1024 * 1024);
        WxFiles.picture("a.png");
        final ScanLayout layout = startApp();

        // The picture under WeiXin is not counted: the total is just the two data files, and the
        // cache map has two entries.
        final long total = 3 * 1024 + 5 * 1024 * 1024;
        assertEquals(total, layout.totalSize);
        assertEquals(2, layout.cache.size());
        assertEquals(SizeFormatter.formatSize(layout.getContext(), total), layout.subtitleView.getText().toString());
        assertTrue(logged("wx_scan_finish {size=" + total + "}"));
        assertEquals(blend(Color.parseColor("#e96c06"), "#d13d3d", total), color(layout.colorBackground));
        assertEquals(View.VISIBLE, layout.cleanButton.getVisibility());
        assertTrue(layout.cleanButton.hasOnClickListeners());
        // The dots have stopped and the content has slid up.
        assertEquals(layout.getContext().getString(R.string.scan_retry_txt), layout.titleView.getText().toString());
        // Once the result shows, the content ends scrolled up by scan_scroll_distance.
        assertEquals(layout.getResources().getDimensionPixelSize(R.dimen.scan_scroll_distance), layout.getScrollY());
    }

    @Test
    public void gridShowsThePicturesThenDefaultCells() throws Exception {
        WxFiles.picture("a.png");
        WxFiles.picture("b.jpg");
        final ScanLayout layout = startApp();

        // The grid always has six cells, here two pictures and four placeholders.
        assertEquals(6, layout.gridView.getAdapter().getCount());
        final ImageView[] cells = new ImageView[6];
        for (int i = 0; i < 6; i++) {
            cells[i] = layout.gridView.getAdapter().getView(i, null, layout.gridView).findViewById(R.id.imageview);
        }
        // Picture cells load asynchronously, so the test waits until both have drawables.
        WxFiles.idleUntil(layout, () -> cells[0].getDrawable() != null && cells[1].getDrawable() != null);
        for (int i = 0; i < 6; i++) {
            // Cells 0 and 1 hold the pictures, and only from index 2 on is the default image used.
            assertEquals(i >= 2, shadowOf(cells[i].getDrawable()).getCreatedFromResId() == R.drawable.ic_default_image);
        }
    }

    @Test
    public void cleanDeletesTheCacheFoldersButNotThePictures() throws Exception {
        final File cache = WxFiles.folder("cache", 3 * 1024);
        final File video = WxFiles.folder("video", 5 * 1024 * 1024);
        final File picture = WxFiles.picture("a.png");
        final ScanLayout layout = startApp();

        final ArrayList<String> titles = new ArrayList<String>();
        // Records each text the title takes after the click, so the dot frames can be counted.
        layout.titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titles.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        layout.cleanButton.performClick();
        // The clean event is logged as soon as the button is clicked, with the size the scan
        // found.
        assertTrue(logged("wx_clean {size=" + (3 * 1024 + 5 * 1024 * 1024) + "}"));
        awaitResult(layout);

        // The cache folder is deleted while the picture under WeiXin stays.
        assertFalse(cache.exists());
        assertTrue(picture.exists());
        assertEquals(0, layout.totalSize);
        assertEquals(Color.parseColor("#01b56f"), color(layout.colorBackground));
        assertEquals(View.INVISIBLE, layout.cleanButton.getVisibility());
        // The dots moved on every 500 ms while cleaning and stopped at the result.
        assertEquals(Arrays.asList(layout.dotFrames[0], layout.dotFrames[1],
                layout.getContext().getString(R.string.scan_zero_text)), titles.subList(0, 3));
        // There are exactly three changes, so no dot frame follows the result text.
        assertEquals(3, titles.size());
        // After a clean, the scroll returns to 0.
        assertEquals(0, layout.getScrollY());
    }

    @Test
    public void scanAgainMeasuresAFolderAddedSince() throws Exception {
        final ScanLayout layout = startApp();
        // This folder is added after the first scan, so only a rescan can find it.
        WxFiles.folder("new", 2048);

        layout.retryButton.performClick();
        awaitResult(layout);

        // A rescan starts from zero, so the result is 2048 and is not added to the earlier total.
        assertEquals(2048, layout.totalSize);
    }

    @Test
    public void noFolderIsAGreenZeroResult() throws Exception {
        final ScanLayout layout = startApp();

        assertEquals(0, layout.totalSize);
        assertTrue(logged("wx_scan_finish {size=0}"));
        assertEquals(Color.parseColor("#01b56f"), color(layout.colorBackground));
        assertEquals(View.INVISIBLE, layout.cleanButton.getVisibility());
        assertEquals(layout.getContext().getString(R.string.scan_zero_text), layout.titleView.getText().toString());
    }

    @Test
    public void eightyMegabytesAndMoreIsTheLastWarningColour() throws Exception {
        // A folder of exactly MAX gives a fraction of 1, which is the full warning colour.
        WxFiles.folder("video", MAX);
        final ScanLayout layout = startApp();

        assertEquals(Color.parseColor("#d13d3d"), color(layout.colorBackground));
    }

    @Test
    public void sizeTextIsRedrawnAtMostEveryHundredMilliseconds() throws Exception {
        final ScanLayout layout = startApp();
        final ScanProgressCallback callback = new ScanProgressCallback(layout);
        final String before = layout.subtitleView.getText().toString();

        // This first report is expected to fall within 100 ms of lastRedrawTime, so the text is
        // left as it was.
        callback.onScanItemDone("a", 1000);
        assertEquals(before, layout.subtitleView.getText().toString());
        // Moving the last redraw 200 ms into the past opens the window. The size shown is then
        // 3000, so the undrawn 1000 from "a" was still added.
        layout.lastRedrawTime -= 200;
        callback.onScanItemDone("b", 2000);
        assertEquals(SizeFormatter.formatSize(layout.getContext(), 3000), layout.subtitleView.getText().toString());
    }

    @Test
    public void cleanCountdownBlendsFromTheScanColourTowardGreen() throws Exception {
        WxFiles.folder("cache", 1024 * 1024);
        WxFiles.folder("video", 5 * 1024 * 1024);
        final ScanLayout layout = startApp();
        final int scanColor = color(layout.colorBackground);
        final String cache = WxFiles.weChat() + "/cache";

        // Reports the 1 MiB cache folder as done, as happens during a clean.
        new ScanCallback(new ScanStartListener(layout)).onScanItemDone(cache, 1024 * 1024);

        // A finished folder is removed from the map, which is keyed by the folder's absolute path.
        assertFalse(layout.cache.containsKey(cache));
        // The colour is re-blended from the scan colour toward green by the 5 MiB still left, a
        // fraction of 0.0625, and the clean button's text colour follows it.
        assertEquals(blend(scanColor, "#01b56f", 5 * 1024 * 1024), color(layout.colorBackground));
        assertEquals(color(layout.colorBackground), layout.cleanButton.getCurrentTextColor());
    }

}
