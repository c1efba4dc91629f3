/*
 * Full-screen callback for an ad in InterstitialAdManager's second slot. It reaches the manager
 * through the SecondLoadCallback that loaded the ad. On dismissal it starts the next load and
 * fires the static close listener. Showing or failing to show clears secondAd.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondInterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager.SecondLoadCallback loader;

    public SecondInterstitialCallback(InterstitialAdManager.SecondLoadCallback loadCallback) {
        this.loader = loadCallback;
    }

    public void onAdDismissedFullScreenContent() {
        Log.e("loadAd: ", "onAdClosed");
        // Uses the same choice as FirstInterstitialCallback: the preferred slot for the priority
        // is reloaded. So when an ad from this slot is dismissed under "google", the first slot is
        // the one that loads again. Any other priority loads nothing.
        switch (this.loader.outer.adPriority.toLowerCase()) {
        case "google":
            this.loader.outer.loadFirstAd(this.loader.context);
            break;
        case "googlefb":
            this.loader.outer.loadSecondAd(this.loader.context);
            break;
        }

        if (InterstitialAdManager.closeListener != null) {
            InterstitialAdManager.closeListener.onAdClosed();
        }

    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("loadAd", "The ad failed to show.");
        // Clearing secondAd first makes the next show call fall back rather than reuse this ad.
        InterstitialAdManager.secondAd = null;
        onAdDismissedFullScreenContent();
    }

    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.secondAd = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
