/*
 * The launcher activity. It shows the scan layout and starts a scan as soon as it is created. It
 * also builds a draggable floating window placed at the top left, with its y read from the
 * "file_scroll" preferences and a dimension as the fallback. The window is hidden while the
 * activity is started and shown once it stops, so it appears only while the activity is out of
 * view. Tapping the window brings this activity back.
 */
package com.wx.partner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.wx.partner.scaner.ScanLayout;
import com.wx.partner.widget.DragTouchListener;
import com.wx.partner.widget.FloatWindowBuilder;
import com.wx.partner.widget.TapListener;
import com.wx.partner.widget.WindowController;

/**
 * The launcher: scans on start, and keeps the floating bubble shown while the app is in the
 * background.
 */
public class MainActivity extends Activity implements TapListener {

    private WindowController floatWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder chain below runs with the application context so the window is not tied to
        // this activity's context.
        setContentView(R.layout.main);
        ((ScanLayout) findViewById(R.id.scan_layout)).showScanning();
        // The bubble starts where DragTouchListener saved it last.
        floatWindow = new FloatWindowBuilder(getApplicationContext())
                .setView(LayoutInflater.from(this).inflate(R.layout.wx_float_window, null))
                .setTouchListener(new DragTouchListener(this))
                .setDraggable(true)
                .setGravity(Gravity.LEFT | Gravity.TOP)
                .setX(getResources().getDimensionPixelSize(R.dimen.install_float_window_x))
                .setY(getSharedPreferences("file_scroll", MODE_PRIVATE).getInt("key_scroll_y",
                        getResources().getDimensionPixelSize(R.dimen.install_float_window_y)))
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop pair up, so the bubble is never shown while this screen is in view.
        floatWindow.hide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        floatWindow.show();
    }

    @Override
    public void onTap() {
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

}
