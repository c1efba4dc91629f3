/*
 * Decides when to show a full-screen interstitial and which of two ad slots to use, and reloads
 * those slots. showInterstitial gates on a counter kept in preferences and picks a slot from the
 * stored priority. The per-slot show methods fall back to the other slot when theirs is empty, and
 * can show a one-second loading dialog first. Loaded ads, the close listener and the current
 * activity are static, so the fresh instance each caller creates sees ads loaded through any other
 * instance. The dialog and adPriority belong to a single instance.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarerio.minecraft.freeapp.app.R;


import java.util.Objects;

public class InterstitialAdManager {
    /**
     * Replaced on every show call and read by the full-screen callbacks, so only the most recent
     * caller is notified.
     */
    public static AdClosedListener closeListener = null;
    /**
     * Set by a successful load and cleared by the full-screen callbacks once the ad shows or fails
     * to show. Null means the slot has nothing ready.
     */
    public static InterstitialAd firstAd = null;
    public static InterstitialAd secondAd = null;
    public static Activity currentActivity;
    public Dialog loadingDialog;
    /**
     * Assigned only in showInterstitial, from the "adPriority" preference. It is read by this
     * instance's fallbacks and load callbacks, and by the full-screen callbacks.
     */
    public String adPriority;

    public InterstitialAdManager() {
    }

    public void showLoadingDialog(Activity context) {
        // The dialog is built once per instance and cached. No dialog is built for a finishing
        // activity.
        if (this.loadingDialog == null && !context.isFinishing()) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setContentView(R.layout.custom_dailog_inter_loading);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            // The wrap-content size is applied to the window after show(), using a copy of the
            // window's current attributes.
            dialog.getWindow().setAttributes(layoutParams);
            this.loadingDialog = dialog;
        }

        if (!context.isFinishing()) {
            if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
                this.loadingDialog.show();
            }
        }

    }

    public void showFirstAd(Activity activity) {
        this.dismissLoadingDialog(activity);
        // Every real show advances the counter by one, which moves it off the multiple of the
        // interval that allowed this ad.
        int count = AdsHelper.preferenceHelper().getInt("appcustomIntervalCount") + 1;
        AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", count).apply();
        firstAd.show(activity);
    }

    public void showSecondAd(Activity activity) {
        this.dismissLoadingDialog(activity);
        int count = AdsHelper.preferenceHelper().getInt("appcustomIntervalCount") + 1;
        AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", count).apply();
        secondAd.show(activity);
    }

    public void showInterstitial(final Activity parentActivity, AdClosedListener closeListener) {
        Log.e("adsLog", "showInterAds");
        currentActivity = parentActivity;
        InterstitialAdManager.closeListener = closeListener;
        int googleInterval = AdsHelper.preferenceHelper().getInt("GooglecustomIntervalCount");
        // Example with an interval of 3. A count of 0 shows an ad, and the show raises the count
        // to 1. The next two calls find 1 and 2, raise it to 2 and 3, and skip. The fourth call
        // finds 3 and shows again. An interval of 0 always skips. If no ad ends up shown, the
        // count is not raised, so the next call tries again.
        int appCount = AdsHelper.preferenceHelper().getInt("appcustomIntervalCount");
        // An ad is shown only when the call counter hits the configured interval
        if (googleInterval != 0 && appCount % googleInterval == 0) {
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            // The priority picks which slot is tried first. An unrecognised value skips the ad but
            // still calls the listener so the caller can continue.
            switch (this.adPriority.toLowerCase()) {
            case "google":
                this.showFirstInterstitial(parentActivity, closeListener);
                break;
            case "googlefb":
                this.showSecondInterstitial(parentActivity, closeListener);
                break;
            default:
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
            }
        } else {
            AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", appCount + 1).apply();
            if (closeListener != null) {
                closeListener.onAdClosed();
            }
        }

    }

    public void showFirstInterstitial(final Activity activity, AdClosedListener closeListener) {
        Log.e("adsLog", "showInterAds1");
        currentActivity = activity;
        InterstitialAdManager.closeListener = closeListener;
        if (InterstitialAdManager.firstAd != null) {
            // INTER_LOADER defaults to true. In that case the loading dialog appears and the ad
            // follows one second later on a Handler for the calling thread, which therefore needs
            // a Looper. Otherwise the counter is raised here and the ad is shown at once.
            if (AdsHelper.preferenceHelper().getBoolean("INTER_LOADER", true)) {
                this.showLoadingDialog(activity);
                (new Handler()).postDelayed(() -> {
                    showFirstAd(activity);

                }, 1000L);
            } else {
                int count = AdsHelper.preferenceHelper().getInt("appcustomIntervalCount") + 1;
                AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", count).apply();
                firstAd.show(activity);
            }
        } else {
            Log.e("adsLog", "showInterAds1 null");
            // With no first ad ready: under "google" the second slot is tried. Under "googlefb"
            // the second slot is reloaded and the listener is called with no ad.
            // showSecondInterstitial never calls back here under "google", so the chain stops
            // after two slots.
            switch (this.adPriority.toLowerCase()) {
            case "google":
                this.showSecondInterstitial(activity, closeListener);
                break;
            case "googlefb":
                this.loadSecondAd(activity);
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                break;
            default:
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
            }
        }

    }

    public void showSecondInterstitial(final Activity activity, AdClosedListener closeListener) {
        Log.e("adsLog", "showInterAds2");
        currentActivity = activity;
        InterstitialAdManager.closeListener = closeListener;
        if (InterstitialAdManager.secondAd != null) {
            if (AdsHelper.preferenceHelper().getBoolean("INTER_LOADER", true)) {
                this.showLoadingDialog(activity);
                (new Handler()).postDelayed(() -> {
                    showSecondAd(activity);

                }, 1000L);
            } else {
                int count = AdsHelper.preferenceHelper().getInt("appcustomIntervalCount") + 1;
                AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", count).apply();
                secondAd.show(activity);
            }
        } else {
            Log.e("adsLog", "showInterAds2 null");
            // Mirror of the fallback in showFirstInterstitial with the slot roles swapped. Under
            // "googlefb" the first slot is tried; under "google" it is reloaded and the listener
            // is called.
            switch (this.adPriority.toLowerCase()) {
            case "google":
                this.loadFirstAd(activity);
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                break;
            case "googlefb":
                this.showFirstInterstitial(activity, closeListener);
                break;
            default:
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
            }
        }

    }

    public void dismissLoadingDialog(Activity context) {
        // Does nothing for a finishing activity or for an instance that never built a dialog.
        if (!context.isFinishing()) {
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }

    }

    public void loadFirstAd(Context context) {
        Log.e("adsLog", "loadInterAds1");
        // The ad unit id comes from the "interstitial1" preference. The load is asynchronous, and
        // its result arrives in the anonymous callback below.
        String firstFullPageAdId = AdsHelper.preferenceHelper().getString("interstitial1");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, firstFullPageAdId, adRequest, new FirstLoadCallback(context) {
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                firstAd = ad;
                Log.e("loadAd: ", "onAdLoaded");
                // Passing this load callback lets the full-screen callback reach this manager and
                // the load context later.
                firstAd.setFullScreenContentCallback(new FirstInterstitialCallback(this));
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                firstAd = null;
                Log.e("loadAd: ", "onAdFailedToLoad");
                Log.e("adsLog", "showInterAds1 failed");
                // Only "google" falls back to the second slot. The second slot's failure handler
                // falls back only under "googlefb", so when both loads fail the process ends
                // without looping.
                switch (adPriority.toLowerCase()) {
                case "google":
                    loadSecondAd(context);
                    break;
                }

            }
        });
    }

    public void loadSecondAd(Context context) {
        Log.e("adsLog", "loadInterAds2");
        String secondFullPageAdId = AdsHelper.preferenceHelper().getString("interstitial2");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, secondFullPageAdId, adRequest, new SecondLoadCallback(context) {
            public void onAdLoaded(InterstitialAd ad) {
                super.onAdLoaded(ad);
                secondAd = ad;
                Log.e("loadAd: ", "onAdLoaded");
                secondAd.setFullScreenContentCallback(new SecondInterstitialCallback(this));
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                secondAd = null;
                Log.e("loadAd: ", "onAdFailedToLoad");
                Log.e("adsLog", "showInterAds2 failed");
                switch (adPriority.toLowerCase()) {
                case "googlefb":
                    loadFirstAd(context);
                    break;
                }

            }
        });
    }

    /**
     * Called once the interstitial flow is over, whether an ad was shown, skipped by the interval,
     * or unavailable.
     */
    public interface AdClosedListener {
        void onAdClosed();
    }

    // Load callback that keeps the manager and context for the full-screen callback
    public class FirstLoadCallback extends InterstitialAdLoadCallback {
        /**
         * The full-screen callbacks read adPriority and call the load methods through this
         * reference.
         */
        final InterstitialAdManager outer = InterstitialAdManager.this;
        final Context context;

        FirstLoadCallback(Context context) {
            this.context = context;
        }
    }

    // Load callback that keeps the manager and context for the full-screen callback
    public class SecondLoadCallback extends InterstitialAdLoadCallback {
        final InterstitialAdManager outer = InterstitialAdManager.this;
        final Context context;

        SecondLoadCallback(Context context) {
            this.context = context;
        }
    }
}
