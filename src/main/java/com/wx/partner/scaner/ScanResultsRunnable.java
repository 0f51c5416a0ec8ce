/*
 * Holds the layout and a list of picture paths, kept by reference, so showPictures can be run
 * later from a posted Runnable.
 */
package com.wx.partner.scaner;

import java.util.ArrayList;

class ScanResultsRunnable implements Runnable {

    final ArrayList<String> items;
    final ScanLayout layout;

    ScanResultsRunnable(ScanLayout layout, ArrayList<String> items) {
        this.layout = layout;
        this.items = items;
    }

    /**
     * Passes the captured items to showPictures when run.
     */
    @Override
    public void run() {
        layout.showPictures(items);
    }

}
