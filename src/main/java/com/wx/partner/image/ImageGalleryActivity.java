/*
 * A grid of the WeiXin pictures, listed once at creation; a list position is also the grid
 * position. A tap records the position in shown, makes the photo view visible, registers the
 * cell's rect with animateFrom and then loads the picture. When the loaded drawable arrives, the
 * photo view grows out of that cell. Back shrinks it into the same cell before hiding it; a second
 * back closes the activity. A long press on the picture opens a confirm dialog, and only its
 * confirm action deletes the file and drops it from the list.
 */
package com.wx.partner.image;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.wx.partner.R;
import com.wx.partner.a.FileScanner;
import com.wx.partner.b.ImageDisplayHelper;
import com.wx.partner.base.ImageLoaderConfig;
import com.wx.partner.widget.ConfirmDialog;
import com.wx.partner.widget.DialogActionListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Every WeChat picture in a grid. A tap shows the picture in a PhotoView that grows out of its
 * cell; a long press on it offers to delete it.
 */
public class ImageGalleryActivity extends Activity
        implements AdapterView.OnItemClickListener, View.OnLongClickListener, DialogActionListener {

    private final ArrayList<String> pictures = new ArrayList<String>();
    private final PictureAdapter adapter = new PictureAdapter();
    private GridView gridView;
    private PhotoView photoView;
    private ConfirmDialog dialog;
    /**
     * The position of the picture in the photo view. It indexes both pictures and the grid.
     */
    private int shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_gallery_root);
        // The list is read once, on the main thread, so pictures added later do not appear until
        // the activity is recreated.
        pictures.addAll(FileScanner.listPictures());
        gridView = (GridView) findViewById(R.id.content_gd);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        photoView = (PhotoView) findViewById(R.id.pic_detail);
        // PhotoView turns its own long press into performLongClick, which reaches this listener.
        photoView.setOnLongClickListener(this);
    }

    /**
     * Where the shown picture's cell is, in the photo view's coordinates.
     */
    private RectF cellRect() {
        // The grid only holds views for visible cells, so the child index is the position minus
        // the first visible one.
        final View cell = gridView.getChildAt(shown - gridView.getFirstVisiblePosition());
        final int[] cellLocation = new int[2];
        final int[] viewLocation = new int[2];
        cell.getLocationInWindow(cellLocation);
        photoView.getLocationInWindow(viewLocation);
        // Window locations are subtracted to move the cell into the photo view's coordinates. For
        // example, a cell at (240, 500) in a photo view at (0, 100) gives left 240 and top 400.
        final float left = cellLocation[0] - viewLocation[0];
        final float top = cellLocation[1] - viewLocation[1];
        return new RectF(left, top, left + cell.getWidth(), top + cell.getHeight());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        shown = position;
        photoView.setVisibility(View.VISIBLE);
        // animateFrom must come before the load, so the rect is already pending when the drawable
        // is set.
        photoView.animateFrom(cellRect());
        ImageDisplayHelper.displayImage(pictures.get(position), photoView, ImageLoaderConfig.thumbnailOptions);
    }

    @Override
    public void onBackPressed() {
        // With no picture showing, back closes the activity as usual.
        if (photoView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        photoView.animateTo(cellRect(), new Runnable() {
            @Override
            public void run() {
                photoView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        // Each long press builds a new dialog; the field keeps the latest so the callbacks can
        // dismiss it.
        dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.image_detail_dialog_title));
        dialog.setListener(this);
        dialog.show();
        return true;
    }

    @Override
    public void onConfirm() {
        // remove returns the path it took out, and that file is deleted. Later positions each
        // shift down by one, and notifyDataSetChanged redraws the grid to match.
        new File(pictures.remove(shown)).delete();
        adapter.notifyDataSetChanged();
        // The picture is hidden at once, with no shrink animation, because its cell is gone.
        photoView.setVisibility(View.INVISIBLE);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onBack() {
        dialog.dismiss();
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView cell = (ImageView) convertView;
            // Recycled cells keep their settings; only new ones are set up.
            if (cell == null) {
                cell = new ImageView(parent.getContext());
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each cell is a third of the screen width tall, and CENTER_CROP fills it.
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDisplayMetrics().widthPixels / 3));
            }
            ImageDisplayHelper.displayImage(pictures.get(position), cell, ImageLoaderConfig.thumbnailOptions);
            return cell;
        }
    }

}
