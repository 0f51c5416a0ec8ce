/*
 * A RelativeLayout that animates its own scroll offset with a Scroller. Each request starts from
 * the Scroller's final position, not the current one, so a call made during a running scroll is
 * measured from where that scroll would end. computeScroll runs as the view draws; it steps the
 * offset and asks for another draw until the Scroller finishes.
 */
package com.wx.partner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SmoothScrollerLayout extends RelativeLayout {

    private Scroller scroller;

    public SmoothScrollerLayout(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public SmoothScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    /**
     * Scroll view to destination.
     * 
     * @param duration milliseconds
     */
    public void smoothScrollTo(int destX, int destY, int duration) {
        final int scrollX = scroller.getFinalX();
        final int scrollY = scroller.getFinalY();
        // Example: final position 0 and destX 300 give dx 300. A second call to 300 before the
        // first finishes gives dx 0.
        final int dx = destX - scrollX;
        final int dy = destY - scrollY;
        smoothScrollBy(dx, dy, duration);
    }

    /**
     * Scroll by the given offset.
     * 
     * @param duration milliseconds
     */
    public void smoothScrollBy(int dx, int dy, int duration) {
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy, duration);
        // Requests a draw, during which computeScroll begins stepping the offset.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }
}
