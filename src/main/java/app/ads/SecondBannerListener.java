/*
 * Listens for the result of loading the second banner slot, mirroring FirstBannerListener. It
 * records the result in AdsHelper.secondBannerLoaded and asks AdsHelper to show the banner on
 * success. On failure it may load the first slot.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


public final class SecondBannerListener extends AdListener {
    public final RelativeLayout container;
    public final TextView label;
    public final Activity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdsHelper.secondBannerLoaded = false;
        Log.e("adsLog", "loadBannerAds2 failed");
        // Only the "googlefb" priority falls back to the first slot. Any other value, including
        // "google", leaves the failure as it is.
        switch (AdsHelper.bannerPriority.toLowerCase()) {
            case "googlefb":
                AdsHelper.loadFirstBanner(activity, null, null);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdsHelper.secondBannerLoaded = true;
        Log.e("adsLog", "loadBannerAds2 loaded");
        // Shows the banner only when built with both views. A listener given nulls just sets the
        // loaded flag.
        if (container != null && label != null) {
            AdsHelper.showSecondBanner(activity);
        }
    }

    public SecondBannerListener(RelativeLayout container, TextView label, Activity activity) {
        this.container = container;
        this.label = label;
        this.activity = activity;
    }
}
