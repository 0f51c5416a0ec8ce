package com.wx.partner.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final ConfirmDialog dialog;

    DialogKeyListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Runs for every back key event, down and up alike. It always consumes the event, so the
        // dialog never cancels itself and only onBack is told, once, when the key is released.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.dialog.listener != null && event.getAction() == KeyEvent.ACTION_UP) {
                this.dialog.listener.onBack();
            }
            return true;
        }
        return false;
    }

}
