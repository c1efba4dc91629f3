/*
 * initialize does nothing except hand the completion callback to AdStandIn.post, and with a null
 * listener it does nothing at all.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the AdMob SDK's MobileAds: initialization reports completion at once. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            AdStandIn.post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
