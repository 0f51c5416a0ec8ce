/*
 * A GridView that drops each ACTION_MOVE event before dispatch. Dragging therefore cannot scroll
 * it, while down and up events still reach the grid for item taps.
 */
package com.wx.partner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //No scrolling.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as handled without the grid ever seeing it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

}
