package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK's OnInitializationCompleteListener: told when init finishes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
