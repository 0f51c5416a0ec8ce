/*
 * Callbacks that ConfirmDialog sends for its positive button, its negative button and the release
 * of the back key.
 */
package com.wx.partner.widget;

public interface DialogActionListener {

    void onConfirm();

    void onCancel();

    void onBack();

}
