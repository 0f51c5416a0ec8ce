/*
 * A two-button confirmation dialog built from the dialog style and the view_confirm_dialog layout.
 * Button clicks come back to the dialog itself and go to the optional DialogActionListener as
 * onConfirm or onCancel. Back key events go to DialogKeyListener, which reports onBack. Neither
 * path dismisses the dialog, so the listener decides when it closes.
 */
package com.wx.partner.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wx.partner.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    /**
     * Package-private so DialogKeyListener can read it. While it is null, button clicks and back
     * presses reach no one.
     */
    DialogActionListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.view_confirm_dialog);
        titleView = (TextView) findViewById(R.id.txt);
        final Button positiveButton = (Button) findViewById(R.id.btnPositive);
        final Button negativeButton = (Button) findViewById(R.id.btnNegative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // Back is always consumed by DialogKeyListener, and outside touches do not cancel. The
        // dialog therefore stays open until some code dismisses it.
        setOnKeyListener(new DialogKeyListener(this));
        setCanceledOnTouchOutside(false);
    }

    public void setListener(DialogActionListener l) {
        this.listener = l;
    }

    public void setMessage(CharSequence content) {
        titleView.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so only the two buttons wired in initViews trigger callbacks.
        switch (v.getId()) {
            case R.id.btnPositive:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.btnNegative:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
    }

}
