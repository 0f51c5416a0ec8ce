/*
 * Checks the floating bubble that MainActivity shows while it is in the background. The tests
 * drive the activity lifecycle through Robolectric controllers and find the bubble among the views
 * added to the shadow window manager. They feed it synthetic touch sequences, then read its layout
 * params, the "file_scroll" preferences and the next started activity. The y saved in those
 * preferences carries the bubble's place from one activity instance to the next, as the first test
 * shows.
 */
package com.wx.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.partner.widget.DragTouchListener;
import com.wx.partner.widget.FloatWindowBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The loader is a singleton that outlives each test, so destroying it here leaves it unset
        // for the next test's activity.
        ImageLoader.getInstance().destroy();
    }

    /**
     * The bubble in the window manager, or null.
     */
    private View bubble() {
        // Window adds may be posted to the main looper, so the looper is idled first; otherwise a
        // bubble shown on stop could be missed.
        shadowOf(Looper.getMainLooper()).idle();
        final ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        // Only an ImageView counts as the bubble, and with none added the result is null.
        return windowManager.getViews().stream().filter(v -> v instanceof ImageView).findFirst().orElse(null);
    }

    /**
     * Sends DOWN at the first y, MOVE for each middle y and UP at the last, all at x 10 and 20 ms
     * apart. For example, drag(v, 500, 560, 620) moves 120 px, and drag(v, 300, 300) is a down and
     * up in place. One value sends only DOWN, and no value throws.
     */
    private static void drag(View view, float... rawY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, rawY[0], 0));
        for (int i = 1; i < rawY.length; i++) {
            final int action = i == rawY.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 20 * i, action, 10, rawY[i], 0));
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("file_scroll", Context.MODE_PRIVATE);
    }

    @Test
    public void bubbleShowsInTheBackgroundKeepsItsDraggedYAndATapBringsTheAppBack() {
        final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup leaves the activity resumed, so there is no bubble yet.
        assertNull(bubble());
        // Stopping puts the app in the background, and that is when the bubble appears at the
        // dimension x and y.
        app.pause().stop();
        View bubble = bubble();
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        final int y = context.getResources().getDimensionPixelSize(R.dimen.install_float_window_y);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.install_float_window_x), params.x);
        assertEquals(y, params.y);

        // 500 to 620 is a 120 px drag, so both the window y and the stored key_scroll_y move by
        // 120, and a drag starts no activity.
        drag(bubble, 500, 560, 620);
        assertEquals(y + 120, params.y);
        assertEquals(y + 120, preferences().getInt("key_scroll_y", 0));
        assertNull(shadowOf(app.get()).getNextStartedActivity());
        // Back in the foreground, the bubble is removed.
        app.start();
        assertNull(bubble());

        // A fresh activity reads the stored y, so its bubble starts where the last drag left it.
        final ActivityController<MainActivity> later = Robolectric.buildActivity(MainActivity.class).setup();
        later.pause().stop();
        bubble = bubble();
        assertEquals(y + 120, ((WindowManager.LayoutParams) bubble.getLayoutParams()).y);
        // DOWN and UP at the same y make a tap, which starts MainActivity.
        drag(bubble, 300, 300);
        assertEquals(MainActivity.class.getName(),
                shadowOf(later.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moveWithinTouchSlopIsATapAndSavesNothing() {
        final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        app.pause().stop();

        // A 2 px move stays within touch slop, so the gesture counts as a tap: nothing is stored
        // and the app is started.
        drag(bubble(), 500, 502, 502);

        assertFalse(preferences().contains("key_scroll_y"));
        assertTrue(shadowOf(app.get()).getNextStartedActivity() != null);
    }

    @Test
    public void bubbleThatIsNotDraggableLeavesTheTouchToTheView() {
        final AtomicInteger taps = new AtomicInteger();
        final View view = new View(context);
        // With dragging turned off the listener gets no touches, so a 120 px drag neither counts a
        // tap nor stores a y.
        new FloatWindowBuilder(context).setView(view).setTouchListener(new DragTouchListener(taps::incrementAndGet))
                .setDraggable(false).build().show();

        drag(view, 500, 620);

        assertEquals(0, taps.get());
        assertFalse(preferences().contains("key_scroll_y"));
    }

}
