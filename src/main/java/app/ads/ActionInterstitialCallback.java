/*
 * Reacts to the full-screen lifecycle of an interstitial held by InterstitialAdManager2. On
 * dismissal it asks the manager to load a new ad, then fires the static adClosedListener. Showing
 * or failing to show clears the static firstInterstitialAd, and a failed show then takes the
 * dismissal path.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ActionInterstitialCallback extends FullScreenContentCallback {
    public final InterstitialAdManager2 manager;
    public final Context context;

    public ActionInterstitialCallback(InterstitialAdManager2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public void onAdDismissedFullScreenContent() {
        Log.e("loadAd: ", "onAdClosed");
        // The reload is requested before the listener runs, using the context given at
        // construction.
        this.manager.loadInterAds(this.context);
        if (InterstitialAdManager2.adClosedListener != null) {
            InterstitialAdManager2.adClosedListener.onAdClosed();
        }

    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("loadAd", "The ad failed to show.");
        InterstitialAdManager2.firstInterstitialAd = null;
        // Because a failed show goes through the dismissal path, the caller's listener is still
        // called and a new ad is still requested.
        onAdDismissedFullScreenContent();
    }

    public void onAdShowedFullScreenContent() {
        InterstitialAdManager2.firstInterstitialAd = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
