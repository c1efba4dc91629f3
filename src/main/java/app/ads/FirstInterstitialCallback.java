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
        int choice = -1;
        String priority = loader.outer.adPriority.toLowerCase();
        int hashCode = priority.hashCode();
        if (hashCode != -1240244679) {
            if (hashCode == 2125775029 && priority.equals("googlefb")) {
                choice = 1;
            }
        } else if (priority.equals("google")) {
            choice = 0;
        }
        if (choice == 0) {
            InterstitialAdManager.FirstLoadCallback firstLoadCallback = loader;
            firstLoadCallback.outer.loadFirstAd(firstLoadCallback.context);
        } else if (choice == 1) {
            InterstitialAdManager.FirstLoadCallback firstLoadCallback2 = loader;
            firstLoadCallback2.outer.loadSecondAd(firstLoadCallback2.context);
        }
        InterstitialAdManager.AdClosedListener adClosedListenerMain = InterstitialAdManager.closeListener;
        if (adClosedListenerMain != null) {
            adClosedListenerMain.onAdClosed();
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("loadAd", "The ad failed to show.");
        InterstitialAdManager.firstAd = null;
        onAdDismissedFullScreenContent();
    }

    public void onAdShowedFullScreenContent() {
        InterstitialAdManager.firstAd = null;
        Log.d("loadAd", "The ad was shown.");
    }
}
