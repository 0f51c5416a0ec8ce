package com.wx.partner.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Mutable settings for one floating window, shared by WindowController and its touch listener. The
 * defaults give a centred, wrap-content, RGBA_8888 TYPE_PHONE window that neither takes focus nor
 * blocks touches outside it.
 */
public class FloatWindowConfig {

    /**
     * volatile so a change made on one thread is seen on others. It records whether the view is in
     * the window manager.
     */
    public volatile boolean isAdded;

    public Context context;

    public View view;

    public TouchListener touchListener;

    public int type = WindowManager.LayoutParams.TYPE_PHONE;

    public int gravity = Gravity.CENTER;

    public int x, y;

    public int format = PixelFormat.RGBA_8888;

    public int flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    public boolean draggable;

    /**
     * Created once by WindowController.show and then moved by DragTouchListener, so changes to x
     * or y made later never reach it.
     */
    public WindowManager.LayoutParams params;

    public int width = WindowManager.LayoutParams.WRAP_CONTENT;

    public int height = WindowManager.LayoutParams.WRAP_CONTENT;

}
