/*
 * When its animation ends, starts a second scan over every path now in the layout's cache, using a
 * ScanCallback that removes each path as the scanner reports it.
 */
package com.wx.partner.scaner;

import android.view.animation.Animation;

class ScanStartListener implements Animation.AnimationListener {

    final ScanLayout layout;

    ScanStartListener(ScanLayout layout) {
        this.layout = layout;
    }

    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
        // The keys are copied into a new array first, so ScanCallback's cache.remove calls never
        // alter the list being scanned.
        layout.fileScanner.scan(layout.cache.keySet().toArray(new String[layout.cache.size()]),
                new ScanCallback(this));
    }

    @Override public void onAnimationRepeat(Animation animation) {

    }

}
