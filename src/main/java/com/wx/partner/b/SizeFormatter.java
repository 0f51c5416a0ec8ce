/*
 * One static call that turns a byte count into the platform's short size text.
 */
package com.wx.partner.b;

import android.content.Context;
import android.text.format.Formatter;

public class SizeFormatter {

    /**
     * A byte count as short text such as "5.24 MB", in the context's locale.
     */
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

}
