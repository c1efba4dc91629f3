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
        int priorityIndex = -1;
        switch(this.loader.outer.adPriority.toLowerCase().hashCode()) {
        case -1240244679:
            if (this.loader.outer.adPriority.toLowerCase().equals("google")) {
                priorityIndex = 0;
            }
            break;
        case 2125775029:
            if (this.loader.outer.adPriority.toLowerCase().equals("googlefb")) {
                priorityIndex = 1;
            }
        }

        if (priorityIndex == 0) {
            this.loader.outer.loadFirstAd(this.loader.context);
        } else if (priorityIndex == 1) {
            this.loader.outer.loadSecondAd(this.loader.context);
        }

        if (InterstitialAdManager.closeListener != null) {
            InterstitialAdManager.closeListener.onAdClosed();
        }

    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("loadAd", "The ad failed to show.");
        InterstitialAdManager.secondAd = null;
        onAdDismissedFullScreenContent();
    }

    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.secondAd = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
