/*
 * A fluent builder that fills a fresh FloatWindowConfig, starting from that config's defaults plus
 * the given context, and passes it to a new WindowController on build. Each setter returns the
 * builder for chaining. build does not copy the config, so setters called after build still change
 * the controller's settings. Two builds from one builder share a single config.
 */
package com.wx.partner.widget;

import android.content.Context;
import android.view.View;

public final class FloatWindowBuilder {

    private final FloatWindowConfig config;

    public FloatWindowBuilder(Context context) {
        this.config = new FloatWindowConfig();
        this.config.context = context;
    }


    public WindowController build() {
        return new WindowController(config);
    }

    public FloatWindowBuilder setGravity(int gravity) {
        this.config.gravity = gravity;
        return this;
    }

    public FloatWindowBuilder setView(View view) {
        this.config.view = view;
        return this;
    }

    public FloatWindowBuilder setTouchListener(TouchListener touch) {
        this.config.touchListener = touch;
        return this;
    }

    public FloatWindowBuilder setDraggable(boolean draggable) {
        this.config.draggable = draggable;
        return this;
    }

    public FloatWindowBuilder setX(int x) {
        this.config.x = x;
        return this;
    }

    public FloatWindowBuilder setY(int y) {
        this.config.y = y;
        return this;
    }

}
