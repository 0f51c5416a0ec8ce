/*
 * Feeds a fixed grid of six square image cells from a list of image paths, which is held by
 * reference. getView inflates each cell once and sizes it to a third of the screen width less
 * padding on both sides. It caches the ImageView in the cell's tag for reuse. Cells past the
 * list's end or with an empty path show ic_default_image; the others load through
 * ImageDisplayHelper with the thumbnail options.
 */
package com.wx.partner.scaner;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wx.partner.R;
import com.wx.partner.b.ImageDisplayHelper;
import com.wx.partner.base.ImageLoaderConfig;

import java.util.ArrayList;

class ImageGridAdapter extends BaseAdapter {

    final ScanLayout layout;
    final ArrayList<String> items;
    final DisplayMetrics metrics;
    final int padding;

    ImageGridAdapter(ScanLayout layout, ArrayList<String> items, DisplayMetrics metrics, int padding) {
        this.layout = layout;
        this.items = items;
        this.metrics = metrics;
        this.padding = padding;
    }

    @Override public int getCount() {
        // The count is six whatever the list size, so a list of two paths yields four
        // default-image cells.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        final ImageView target;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_image, null);
            target = (ImageView) convertView.findViewById(R.id.imageview);
            // Example: widthPixels 1080 and padding 30 give (1080 - 60) / 3 = 340 px per side.
            // Integer division drops any remainder, and the width on the next line uses the same
            // value so the cell is square.
            target.getLayoutParams().height = (metrics.widthPixels - padding * 2) / 3;
            target.getLayoutParams().width = (metrics.widthPixels - padding * 2) / 3;
            // The tag holds the ImageView itself, so a recycled cell casts it back without a
            // second findViewById.
            convertView.setTag(target);
        } else {
            target = (ImageView) convertView.getTag();
        }
        // This is tested before items.get, so a list shorter than six never indexes past its end
        // here.
        if (items.size() <= position) {
            target.setImageResource(R.drawable.ic_default_image);
        } else if (TextUtils.isEmpty(items.get(position))) {
            target.setImageResource(R.drawable.ic_default_image);
        } else {
            ImageDisplayHelper.displayImage(items.get(position), target, ImageLoaderConfig.thumbnailOptions);
        }
        return convertView;
    }

}
