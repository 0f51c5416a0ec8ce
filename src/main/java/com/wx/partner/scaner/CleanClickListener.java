/*
 * On a click, builds a fresh map holding totalSize as a decimal string under "size", passes it
 * with the layout's context and the name wx_clean to com.b.a.b.a, and then starts the layout's
 * exit animation.
 */
package com.wx.partner.scaner;

import android.view.View;

import java.util.HashMap;

class CleanClickListener implements View.OnClickListener {

    final ScanLayout layout;

    CleanClickListener(ScanLayout layout) {
        this.layout = layout;
    }

    /**
     * Reports totalSize as the size string, then starts the exit animation.
     */
    @Override
    public void onClick(View v) {
        final HashMap<String, String> data = new HashMap<String, String>();
        data.put("size", String.valueOf(layout.totalSize));
        com.b.a.b.a(layout.getContext(), "wx_clean", data);
        // Runs after the map is handed off, so the value passed is totalSize as it stood at the
        // moment of the click.
        layout.playExitAnimation();
    }

}
