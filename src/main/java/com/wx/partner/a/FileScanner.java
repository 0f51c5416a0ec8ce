/*
 * Finds the folders under the MicroMsg directory on external storage and the picture files in its
 * WeiXin folder, and measures the folders. scan runs on one new thread per call. It walks the
 * given folders in order, measures each one and, for a deleting scanner, then removes it. It posts
 * each result, and then the end of the pass, to the main thread through a single handler. Because
 * that handler runs posts in order, onScanFinish always comes after every onScanItemDone of the
 * same pass. An empty array yields only onScanFinish.
 */
package com.wx.partner.a;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

/**
 * Measures folders on a background thread and reports each one to the main thread. A deleting
 * scanner removes each folder once it is measured.
 */
public class FileScanner {

    private final boolean delete;
    /**
     * Bound to the main looper, so every listener call runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileScanner(boolean delete) {
        this.delete = delete;
    }

    private static File weChatDir() {
        return new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
    }

    /**
     * WeChat's cache folders: the sub-folders of MicroMsg other than WeiXin. None when MicroMsg is
     * missing.
     */
    public static String[] listCacheDirs() {
        final ArrayList<String> dirs = new ArrayList<String>();
        // listFiles returns null when the folder is missing or unreadable. In that case the result
        // is simply empty.
        final File[] files = weChatDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.getName().equals("WeiXin")) {
                    dirs.add(file.getPath());
                }
            }
        }
        return dirs.toArray(new String[dirs.size()]);
    }

    /**
     * The picture files in WeiXin.
     */
    public static ArrayList<String> listPictures() {
        final ArrayList<String> pictures = new ArrayList<String>();
        final File[] files = new File(weChatDir(), "WeiXin").listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing makes the match case-insensitive, and ".+" needs at least one
                // character before the dot. For example, "B.JPEG" matches, and so does "a.jpg",
                // but ".png" does not.
                if (file.isFile() && file.getName().toLowerCase().matches(".+\\.(jpe?g|png|gif|webp)")) {
                    pictures.add(file.getPath());
                }
            }
        }
        return pictures;
    }

    private static long sizeOf(File file) {
        // A file's size is its length. For a folder, the non-null children list replaces that with
        // the sum over its contents, so an empty folder counts 0.
        long size = file.length();
        final File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteAll(File file) {
        // Children are deleted first because File.delete removes a folder only once it is empty. A
        // failed delete is ignored.
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    public void scan(final String[] dirs, final ScanEventListener listener) {
        new Thread() {
            @Override
            public void run() {
                for (final String dir : dirs) {
                    // The folder is measured before it is deleted, so the size reported is what
                    // was removed.
                    final long size = sizeOf(new File(dir));
                    if (delete) {
                        deleteAll(new File(dir));
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onScanItemDone(dir, size);
                        }
                    });
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onScanFinish();
                    }
                });
            }
        }.start();
    }

}
