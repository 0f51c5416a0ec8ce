/*
 * One static call that hands a local picture path to the shared image loader.
 */
package com.wx.partner.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageDisplayHelper {

    /**
     * Loads the picture file at path into the view, off the main thread.
     */
    public static void displayImage(String path, ImageView view, DisplayImageOptions options) {
        // wrap turns the path into a file-scheme URI, the form the loader expects for local files.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), view, options);
    }

}
