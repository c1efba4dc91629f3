package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's AdRequest: carries no targeting, built by its Builder. */
public final class AdRequest {
    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
