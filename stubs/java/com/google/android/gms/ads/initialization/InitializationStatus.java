package com.google.android.gms.ads.initialization;

/** Stand-in for the AdMob SDK's InitializationStatus: carries no adapter details. */
public final class InitializationStatus {
}
