/*
 * When the animation it listens to ends, cancels any pending post of the layout's tickTask on
 * titleView, halting the 500 ms title cycle that TextSwitchTask keeps re-posting. Start and repeat
 * events do nothing.
 */
package com.wx.partner.scaner;

import android.view.animation.Animation;

class AnimationEndStopListener implements Animation.AnimationListener {

    final ScanLayout layout;

    AnimationEndStopListener(ScanLayout layout) {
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
