/*
 * Lets a floating window be dragged vertically and reports taps to a TapListener. Each gesture
 * records the finger's raw Y at down and moves the window by the offset from there on every move
 * and on release. On release the total offset is compared with the system touch slop. Beyond it,
 * the new y is saved to the file_scroll preferences and the event is consumed; otherwise onTap
 * fires. setConfig must come first, and WindowController.show calls it before attaching the
 * listener.
 */
package com.wx.partner.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.wx.partner.b.AppContextHolder;

public class DragTouchListener extends TouchListener {

    private TapListener tapListener;
    private WindowManager windowManager;
    private int startY;
    private float downY, rawY;
    private boolean needInit = true;
    private boolean moved;
    /**
     * Distance in pixels a finger may travel before a gesture counts as a drag, read from
     * ViewConfiguration in setConfig.
     */
    private int touchSlop;

    public DragTouchListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    private void updatePosition() {
        /**
         * remember the view's starting y once per gesture
         */
        if (needInit) {
            startY = config.params.y;
            needInit = false;
        }
        // Example: window y 200, finger down at raw Y 500 and now at 560 give y = 200 - 500 + 560
        // = 260.
        config.params.y = (int) (startY - downY + rawY);
        try {
            getWindowManager().updateViewLayout(config.view, config.params);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    private static void saveY(int y) {
        AppContextHolder.getContext()
                .getSharedPreferences("file_scroll", Context.MODE_PRIVATE)
                .edit()
                .putInt("key_scroll_y", y)
                .apply();
    }

    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager =
                    (WindowManager) config.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    @Override
    protected void setConfig(FloatWindowConfig config) {
        super.setConfig(config);
        touchSlop =
                ViewConfiguration.get(config.context.getApplicationContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When dragging is off, returns false so the view handles touches as usual; no tap is
        // reported in that case.
        if (!config.draggable) {
            return false;
        }
        rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                /**
                 * save the view's final position to SharedPreference file when it was dragged
                 */
                updatePosition();
                // Resetting needInit makes the next gesture read the window's y afresh, after the
                // final position update above.
                needInit = true;
                startY = 0;
                // Only the net travel from down to up is measured, so a finger that wanders and
                // returns within the slop still counts as a tap.
                if (Math.abs(rawY - downY) > touchSlop) {
                    saveY(config.params.y);
                    moved = true;
                }
                if (!moved) {
                    tapListener.onTap();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = rawY;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition();
                break;
        }
        // moved is false during down and move events and after short gestures, so only the up
        // event of a real drag is consumed.
        return moved;
    }

}
