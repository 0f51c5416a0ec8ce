/*
 * Accumulates the first scan's results into the layout's shared cache and totalSize.
 * ScanStartListener later hands that cache back to the file scanner for the ScanCallback pass.
 * Progress redraws are throttled through lastRedrawTime to about one per 100 ms. On finish it
 * shows the exact total once and chooses between showResult and the enter animation. It also
 * stores the chosen background color in colorTransition as its clear color.
 */
package com.wx.partner.scaner;

import android.graphics.Color;

import com.wx.partner.a.ScanEventListener;
import com.wx.partner.b.AppContextHolder;
import com.wx.partner.b.SizeFormatter;

import java.util.HashMap;

/**
 * While scanning, adds each path's size to cache and totalSize. onScanFinish here reports the
 * total as wx_scan_finish, then colors by size.
 */
class ScanProgressCallback implements ScanEventListener {

    final ScanLayout layout;

    ScanProgressCallback(ScanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScanFinish() {
        // Zeroed so the next pass starts its throttle from scratch; both callbacks read this
        // field.
        layout.lastRedrawTime = 0;
        layout.subtitleView
                .setText(SizeFormatter.formatSize(AppContextHolder.getContext(), layout.totalSize));

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("size", String.valueOf(layout.totalSize));
        com.b.a.b.a(layout.getContext(), "wx_scan_finish", data);

        // An empty scan skips the enter animation and goes straight to the result.
        if (layout.totalSize == 0) {
            layout.showResult();
        } else {
            layout.playEnterAnimation();
        }
        if (layout.totalSize == 0) {
            layout.colorBackground.setBackgroundColor(Color.parseColor("#01b56f"));
            layout.colorTransition.setClearColor(Color.parseColor("#01b56f"));
        } else if (layout.totalSize < 80 * 1024 * 1024) {
            final int color = layout.colorTransition.blendColor(layout.colorBackground, "#e96c06",
                    "#d13d3d", layout.totalSize, 80 * 1024 * 1024, layout.cleanButton);
            layout.colorTransition.setClearColor(color);
        } else {
            layout.colorBackground.setBackgroundColor(Color.parseColor("#d13d3d"));
            layout.colorTransition.setClearColor(Color.parseColor("#d13d3d"));
        }
    }

    @Override
    public void onScanItemDone(String path, long size) {
        // The first item only starts the throttle clock, because now minus the same instant is 0,
        // so no redraw happens until more than 100 ms later.
        if (layout.lastRedrawTime == 0) {
            layout.lastRedrawTime = System.currentTimeMillis();
        }
        // A repeated path overwrites its cache entry but adds its size to totalSize again, so
        // after duplicates the total exceeds the sum of the cached sizes.
        layout.cache.put(path, size);
        layout.totalSize += size;
        final long now = System.currentTimeMillis();
        if (now - layout.lastRedrawTime > 100) {
            layout.lastRedrawTime = now;
            layout.subtitleView.setText(
                    SizeFormatter.formatSize(AppContextHolder.getContext(), layout.totalSize));
            // The first item never reaches this point, so equality here means every earlier size
            // summed to zero. In that case the background is set directly rather than blended.
            if (layout.totalSize == size) {
                layout.colorBackground.setBackgroundColor(Color.parseColor("#e96c06"));
            } else if (layout.totalSize < 80 * 1024 * 1024) {
                layout.colorTransition.blendColor(layout.colorBackground, "#e96c06", "#d13d3d",
                        layout.totalSize, 80 * 1024 * 1024, layout.cleanButton);
            }
        }
    }

}
