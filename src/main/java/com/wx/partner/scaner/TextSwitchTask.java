/*
 * Each run shows the next dotFrames entry in titleView and re-posts tickTask 500 ms later. With
 * three frames, dotIndex values 0, 1, 2, 3 show frames 0, 1, 2, 0.
 */
package com.wx.partner.scaner;

class TextSwitchTask implements Runnable {

    final ScanLayout layout;

    TextSwitchTask(ScanLayout layout) {
        this.layout = layout;
    }

    @Override public void run() {
        layout.titleView.setText(layout.dotFrames[layout.dotIndex++ % layout.dotFrames.length]);
        layout.titleView.postDelayed(layout.tickTask, 500);
    }

}
