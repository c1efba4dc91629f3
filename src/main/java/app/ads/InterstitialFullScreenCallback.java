package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialAdManager2 manager;
    public final Context context;

    public InterstitialFullScreenCallback(InterstitialAdManager2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError requestAdError) {
        // An ad that cannot show is dropped, and the caller goes on as after a dismissal.
        Log.d("loadAd", "The ad failed to show.");
        InterstitialAdManager2.secondInterstitialAd = null;
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared as soon as the ad shows, so later show calls fall back or reload
        // instead of reusing it.
        InterstitialAdManager2.secondInterstitialAd = null;
        Log.d("loadAd", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("loadAd: ", "onAdClosed");
        // Reload ads, then call the listener when the ad is closed
        manager.loadInterAds(context);
        if (InterstitialAdManager2.adClosedListener != null) {
            InterstitialAdManager2.adClosedListener.onAdClosed();
        }

    }
}
