package com.b.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the analytics SDK, which can't be had here: it logs each event under the tag
 * "Analytics" and sends nothing.
 */
public class b {

    public static void a(Context context, String event, HashMap<String, String> data) {
        Log.i("Analytics", event + " " + data);
    }

}
