package com.google.android.gms.ads.mediation.customevent;

/** Stand-in for the AdMob SDK's CustomEvent: an empty marker interface. */
public interface CustomEvent {
}
