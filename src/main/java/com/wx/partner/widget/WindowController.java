/*
 * Shows and hides one floating view through the system window manager, using a FloatWindowConfig
 * received from FloatWindowBuilder. show builds layout params from the config once, hands the
 * config to the touch listener, attaches that listener to the view and adds the view. hide removes
 * the view. The config's isAdded flag records the attached state and guards both calls against a
 * second add or remove.
 */
package com.wx.partner.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class WindowController {

    private final FloatWindowConfig config;

    WindowController(FloatWindowConfig config) {
        this.config = config;
    }

    /**
     * Adds only while isAdded is false, and sets it only once the view is added.
     */
    private void addViewSafely(WindowManager wm, WindowManager.LayoutParams params, View view) {
        if (!config.isAdded) {
            try {
                // Any exception from addView, such as a window token or permission error, is
                // logged and leaves isAdded false, so a later show can try again.
                wm.addView(view, params);
                config.isAdded = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private WindowManager.LayoutParams buildLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = config.width;
        params.height = config.height;
        params.x = config.x;
        params.y = config.y;
        params.type = config.type;
        params.flags = config.flags;
        params.gravity = config.gravity;
        params.format = config.format;
        return params;
    }

    public FloatWindowConfig getConfig() {
        return config;
    }

    /**
     * Attach the view to window.
     */
    public void show() {
        // Params are made only on the first show, so x, y or gravity changed on the config
        // afterwards are not applied. DragTouchListener moves these same params.
        if (config.params == null) {
            config.params = buildLayoutParams();
        }
        final WindowManager.LayoutParams params = config.params;
        // With no view, show only creates the params and adds nothing.
        if (config.view != null) {
            if (config.touchListener != null) {
                config.touchListener.setConfig(config);
            }
            // A null touchListener here clears any touch listener the view already had.
            config.view.setOnTouchListener(config.touchListener);
            addViewSafely((WindowManager) config.context.getSystemService(Context.WINDOW_SERVICE),
                    params, config.view);
        }
    }

    /**
     * Remove the view from window.
     */
    public void hide() {
        if (config.isAdded) {
            WindowManager wm =
                    (WindowManager) config.context.getSystemService(Context.WINDOW_SERVICE);
            try {
                wm.removeView(config.view);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // isAdded is cleared even when removeView threw, so hide never retries a failed
            // removal.
            config.isAdded = false;
        }
    }

    /**
     * Determine if the view has been added to window.
     * 
     * @return true if added
     */
    public boolean isShowing() {
        return config.isAdded;
    }
    
}
