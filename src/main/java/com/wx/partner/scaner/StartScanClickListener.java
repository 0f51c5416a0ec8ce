/*
 * Any click on the view it is attached to calls layout.showScanning, without inspecting that view.
 */
package com.wx.partner.scaner;

import android.view.View;

class StartScanClickListener implements View.OnClickListener {

    final ScanLayout layout;

    StartScanClickListener(ScanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.showScanning();
    }

}
