package com.google.android.gms.ads.mediation;

/** Stand-in for the AdMob SDK's MediationAdapter: an empty marker interface. */
public interface MediationAdapter {
}
