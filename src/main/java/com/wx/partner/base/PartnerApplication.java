/*
 * The application start-up: it stores the application context and initialises the image loader
 * once per process.
 */
package com.wx.partner.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wx.partner.b.AppContextHolder;

public class PartnerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(getApplicationContext());
        // displayImage needs the loader initialised first, so this must run before any picture is
        // shown.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

}
