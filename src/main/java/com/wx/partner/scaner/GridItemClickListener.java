/*
 * Opens ImageGalleryActivity from the layout's context when any grid cell is tapped. Position and
 * id are ignored, so every cell opens the same gallery screen rather than a particular picture.
 */
package com.wx.partner.scaner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wx.partner.image.ImageGalleryActivity;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final ScanLayout layout;

    GridItemClickListener(ScanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Intent intent = new Intent(layout.getContext(), ImageGalleryActivity.class);
        layout.getContext().startActivity(intent);
    }

}
