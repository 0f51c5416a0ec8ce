/*
 * Shared display options for the grids and the photo view.
 */
package com.wx.partner.base;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderConfig {

    /**
     * Pictures kept in memory once loaded, decoded at the size of their view.
     */
    public static final DisplayImageOptions thumbnailOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

}
