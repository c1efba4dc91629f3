package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's AdListener: load events of banners and native ads. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
