/*
 * Listens for the result of loading the first banner slot and records it in
 * AdsHelper.firstBannerLoaded. On success it asks AdsHelper to show the banner. On failure it may
 * start loading the second slot instead.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


public final class FirstBannerListener extends AdListener {
    public final RelativeLayout container;
    public final TextView label;
    public final Activity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdsHelper.firstBannerLoaded = false;
        Log.e("adsLog", "loadBannerAds1 failed");
        // Only the "google" priority falls back to the second slot. Any other value leaves the
        // failure as it is.
        switch (AdsHelper.bannerPriority.toLowerCase()) {
            case "google":
                AdsHelper.loadSecondBanner(activity, null, null);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdsHelper.firstBannerLoaded = true;
        Log.e("adsLog", "loadBannerAds1 loaded");
        // Only a listener built with both a container and a label shows the banner. One built with
        // nulls just sets the loaded flag.
        if (container != null && label != null) {
            AdsHelper.showFirstBanner(activity);
        }
    }

    public FirstBannerListener(RelativeLayout container, TextView label, Activity activity) {
        this.container = container;
        this.label = label;
        this.activity = activity;
    }
}
