/*
 * Mixes two colours given as strings, one end of which may be the stored "clear" colour, by the
 * share value / max. It then paints a background and a text with the result.
 */
package com.wx.partner.b;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Blends two colours by a value's share of a maximum and paints a background and a text with it.
 */
public class ColorTransition {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int clearColor;

    /**
     * The colour that "clear" stands for in blendColor.
     */
    public void setClearColor(int color) {
        clearColor = color;
    }

    /**
     * Moves from toward to by value / max, paints view's background and text's colour with the
     * result and returns it. from may be "clear", the colour last given to setClearColor.
     */
    public int blendColor(View view, String from, String to, long value, long max, TextView text) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        final int start = "clear".equals(from) ? clearColor : Color.parseColor(from);
        // ArgbEvaluator blends each channel, alpha included: a fraction of 0 gives start and 1
        // gives to. For example, value 30 and max 120 give 0.25 of the way.
        final int color = (Integer) evaluator.evaluate((float) value / max, start, Color.parseColor(to));
        view.setBackgroundColor(color);
        text.setTextColor(color);
        return color;
    }

}
