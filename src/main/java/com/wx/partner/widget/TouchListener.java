/*
 * A base touch listener that receives the window config before it is attached to the view. Its own
 * onTouch never consumes events, and DragTouchListener overrides it.
 */
package com.wx.partner.widget;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {

    /**
     * Window config.
     */
    protected FloatWindowConfig config;

    protected void setConfig(FloatWindowConfig config) {
        this.config = config;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
