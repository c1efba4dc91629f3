/*
 * Entry point that starts the Mobile Ads SDK, ignoring its status callback, and then creates the
 * AppOpenAds manager, which registers itself for lifecycle events.
 */
package com.brarerio.minecraft.freeapp.app.Utils;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.brarerio.minecraft.freeapp.app.Ads.AppOpenAds;

public class MyApplication extends Application{

    public static MyApplication instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, initializationStatus -> {});
        if (instance == null) { instance = new MyApplication(); }
        new AppOpenAds(instance);

    }
}
