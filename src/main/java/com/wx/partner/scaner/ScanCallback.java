/*
 * Handles the cleanup pass that ScanStartListener starts over the cached paths. Each reported dir
 * is dropped from the shared cache and its size is taken off totalSize. The subtitle and the
 * background blend refresh at most about once per 100 ms. When the total reaches zero or below,
 * the state is reset. On finish the state is reset again, the result is shown, and the background
 * and button text are painted with the final hex value.
 */
package com.wx.partner.scaner;

import android.graphics.Color;

import com.wx.partner.a.ScanEventListener;
import com.wx.partner.b.AppContextHolder;
import com.wx.partner.b.SizeFormatter;

/**
 * Counts totalSize down as each cached dir is reported, removing that dir from cache.
 */
class ScanCallback implements ScanEventListener {

    final ScanStartListener listener;

    ScanCallback(ScanStartListener listener) {
        this.listener = listener;
    }

    @Override public void onScanFinish() {
        // Clears the throttle timestamp it shares with ScanProgressCallback.
        listener.layout.lastRedrawTime = 0;
        listener.layout.resetState();
        listener.layout.showResult();
        final int green = Color.parseColor("#01b56f");
        listener.layout.colorBackground.setBackgroundColor(green);
        listener.layout.cleanButton.setTextColor(green);
    }

    @Override public void onScanItemDone(String dir, long size) {
        listener.layout.cache.remove(dir);
        listener.layout.totalSize -= size;
        // A total of zero or below, from the last item or from sizes that differ from those
        // cached, resets state with no further redraw.
        if (listener.layout.totalSize <= 0) {
            listener.layout.resetState();
        } else {
            final long now = System.currentTimeMillis();
            // Throttle example: an item reported 1,050 ms after a redraw at 1,000 ms changes only
            // the totals. The subtitle catches up with a later item more than 100 ms on.
            if (now - listener.layout.lastRedrawTime > 100) {
                listener.layout.lastRedrawTime = now;
                listener.layout.subtitleView
                        .setText(SizeFormatter.formatSize(AppContextHolder.getContext(), listener.layout.totalSize));
                // Blends only below 80 * 1024 * 1024 = 83,886,080 bytes, so above that the
                // background keeps its previous color. The >= 0 test always holds here, because
                // this branch is reached only with totalSize > 0.
                if (listener.layout.totalSize >= 0 && listener.layout.totalSize < 80 * 1024 * 1024) {
                    listener.layout.colorTransition.blendColor(listener.layout.colorBackground, "clear", "#01b56f", listener.layout.totalSize,
                            80 * 1024 * 1024, listener.layout.cleanButton);
                }
            }
        }
    }

}
