/*
 * Wraps layout.showResult in a Runnable, so it can be posted or scheduled to run later.
 */
package com.wx.partner.scaner;

class ScanFinishRunnable implements Runnable {

    final ScanLayout layout;

    ScanFinishRunnable(final ScanLayout layout) {
        this.layout = layout;
    }

    @Override public void run() {
        layout.showResult();
    }

}
