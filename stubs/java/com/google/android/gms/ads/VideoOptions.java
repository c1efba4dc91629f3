package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK's VideoOptions: accepted and ignored, as no video plays. */
public final class VideoOptions {
    private VideoOptions() {
    }

    /** Builds VideoOptions. */
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
