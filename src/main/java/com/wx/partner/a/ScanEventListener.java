/*
 * Receives, on the main thread, one callback per measured folder and then one callback when the
 * pass ends.
 */
package com.wx.partner.a;

/**
 * Told on the main thread of each folder that a FileScanner pass has measured, then once of the
 * pass's end.
 */
public interface ScanEventListener {

    /**
     * The pass is over: every folder has been reported through onScanItemDone.
     */
    void onScanFinish();

    void onScanItemDone(String path, long size);

}
