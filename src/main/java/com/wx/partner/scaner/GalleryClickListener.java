/*
 * Opens ImageGalleryActivity from the layout's context on every click. The clicked view is not
 * examined, so every view using this listener leads to the same screen.
 */
package com.wx.partner.scaner;

import android.content.Intent;
import android.view.View;

import com.wx.partner.image.ImageGalleryActivity;

class GalleryClickListener implements View.OnClickListener {

    final ScanLayout layout;

    GalleryClickListener(ScanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(layout.getContext(), ImageGalleryActivity.class);
        layout.getContext().startActivity(intent);
    }

}
