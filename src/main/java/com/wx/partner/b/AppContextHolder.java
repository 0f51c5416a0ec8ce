/*
 * Keeps the application context in a static field for code that has none of its own. It is null
 * until set.
 */
package com.wx.partner.b;

import android.content.Context;

/**
 * Holds the application context, set by PartnerApplication when the app starts.
 */
public class AppContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }

}
