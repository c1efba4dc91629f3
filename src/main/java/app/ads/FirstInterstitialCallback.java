/*
 * Full-screen callback for an ad loaded into InterstitialAdManager's first slot. It reaches the
 * manager and the load context through the FirstLoadCallback that loaded the ad. On dismissal it
 * starts the next load and fires the static close listener. Showing or failing to show clears
 * firstAd.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FirstInterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager.FirstLoadCallback loader;

    public FirstInterstitialCallback(InterstitialAdManager.FirstLoadCallback loadCallback) {
        this.loader = loadCallback;
    }

    public void onAdDismissedFullScreenContent() {
        Log.e("loadAd: ", "onAdClosed");
        // The slot that is reloaded depends on the priority, not on which slot was just shown.
        // "google" reloads the first slot, "googlefb" the second, and any other value loads
        // nothing. The close listener runs in every case.
        switch (loader.outer.adPriority.toLowerCase()) {
            case "google":
                loader.outer.loadFirstAd(loader.context);
                break;
            case "googlefb":
                loader.outer.loadSecondAd(loader.context);
                break;
        }
        if (InterstitialAdManager.closeListener != null) {
            InterstitialAdManager.closeListener.onAdClosed();
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("loadAd", "The ad failed to show.");
        // Because firstAd is cleared first, a later show call finds no ad and falls back instead
        // of reusing this one.
        InterstitialAdManager.firstAd = null;
        onAdDismissedFullScreenContent();
    }

    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.firstAd = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
