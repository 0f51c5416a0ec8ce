/*
 * Cancels any pending post of the layout's tickTask on titleView when its animation ends, stopping
 * the 500 ms title cycle. It acts exactly like AnimationEndStopListener.
 */
package com.wx.partner.scaner;

import android.view.animation.Animation;

class ScanStopAnimListener implements Animation.AnimationListener {

    final ScanLayout layout;

    ScanStopAnimListener(ScanLayout layout) {
        this.layout = layout;
    }

    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
        layout.titleView.removeCallbacks(layout.tickTask);
    }

    @Override public void onAnimationRepeat(Animation animation) {

    }

}
