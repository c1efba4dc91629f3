package com.google.android.gms.ads.mediation;

/** Stand-in for the AdMob SDK's NetworkExtras: an empty marker interface. */
public interface NetworkExtras {
}
