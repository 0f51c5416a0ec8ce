/*
 * Runs the second stage of the result reveal. Once the animation it listens to ends, it clears the
 * scan icon's animation and fades the clean button and the count view in over 500 ms. It also
 * scales the subtitle up by half around its centre. The clean button gets its click handler at
 * this point, so the clean flow cannot begin before the result is on screen.
 */
package com.wx.partner.scaner;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

class ResultRevealListener implements Animation.AnimationListener {

    final ScanLayout layout;

    ResultRevealListener(ScanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * After the reveal ends, fades in cleanButton and countView and enlarges subtitleView.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        //Reset
        layout.scanIcon.clearAnimation();
        //Show clean button
        final AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(500);
        alphaAnim.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the final alpha of 1 once the fade ends. The same animation object is
        // then started on both cleanButton and countView.
        alphaAnim.setFillAfter(true);
        layout.cleanButton.startAnimation(alphaAnim);
        layout.cleanButton.setVisibility(View.VISIBLE);
        // cleanButton gets its click listener only once it is shown.
        layout.cleanButton.setOnClickListener(layout.cleanClickListener);
        layout.countView.startAnimation(alphaAnim);
        layout.countView.setVisibility(View.VISIBLE);
        // Pivots at 0.5 of the view's own width and height, so the subtitle grows from 1x to 1.5x
        // about its centre. fillAfter holds it at 1.5x afterwards.
        final ScaleAnimation scaleAnimation =
                new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        layout.subtitleView.startAnimation(scaleAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
