/*
 * Forwards process lifecycle events to AppOpenAds in the form of the lifecycle library's generated
 * adapters. ON_START is the only event forwarded, to onStart, and calls made for ON_ANY return
 * without doing anything.
 */
package com.brarerio.minecraft.freeapp.app.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAds_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAds appOpenAds;

    public AppOpenAds_LifecycleAdapter(AppOpenAds receiver) {
        this.appOpenAds = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                                MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Only dispatch onStart once per event when a logger tracks calls
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appOpenAds.onStart();
            }
        }
    }
}
