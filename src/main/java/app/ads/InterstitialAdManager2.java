/*
 * Shows full-screen interstitial ads behind a frequency gate and keeps two preloaded ads in static
 * fields, ordered by the "adPriority" preference. showInterAds decides from stored counters
 * whether an ad is due. It then hands off to showInterAds1 or showInterAds2, which try the two
 * cached ads in priority order, optionally after a one-second loading dialog. loadInterAds fills
 * the cache and falls back to the other unit once when a load fails. The caller's listener is kept
 * in a static field so the full-screen callbacks can invoke it on dismissal; when no ad is shown,
 * it is invoked at once instead.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.brarerio.minecraft.freeapp.app.R;


import java.util.Objects;

/**
 * Instances share the two cached ads, the activity and the listener through static fields, but
 * each instance has its own loading dialog and priority value.
 */
public class InterstitialAdManager2 {

    /**
     * Built on first use by showLoadingDialog and reused afterwards, so it stays bound to the
     * activity it was created with.
     */
    public Dialog loadingDialog;
    /**
     * Copy of the "adPriority" preference, set by showInterAds and loadInterAds and read by the
     * fallback switches, so one of those must run before showInterAds1 or showInterAds2 is called
     * directly.
     */
    public String adPriority;
    /**
     * Ad loaded from the "interstitial1" unit, or null when none is loaded or the last load
     * failed.
     */
    public static InterstitialAd firstInterstitialAd = null;
    /**
     * Ad loaded from "interstitial2"; InterstitialFullScreenCallback clears it once it is shown or
     * fails to show, so the next request needs a fresh load.
     */
    public static InterstitialAd secondInterstitialAd = null;
    public static Activity currentActivity;
    /**
     * Read by InterstitialFullScreenCallback on dismissal; each show call overwrites it, so only
     * the latest caller is notified.
     */
    public static OnAdClosedListener adClosedListener;

    // Listener interface for ad closed callback
    public interface OnAdClosedListener {
        void onAdClosed();
    }

    // Show loading dialog
    public void showLoadingDialog(Activity activity) {
        // The dialog is built once per instance, and a finishing activity gets none, in which case
        // the show step below does nothing.
        if (loadingDialog == null) {
            if (!activity.isFinishing()) {
                Dialog ad_dialog = new Dialog(activity);
                ad_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Objects.requireNonNull(ad_dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                ad_dialog.setContentView(R.layout.custom_dailog_inter_loading);

                ad_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                ad_dialog.setCancelable(false);
                ad_dialog.setCanceledOnTouchOutside(false);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Starts from the window's current attributes so that only the size changes; they
                // are applied after show().
                lp.copyFrom(ad_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                ad_dialog.show();
                ad_dialog.getWindow().setAttributes(lp);

                loadingDialog = ad_dialog;
            }
        }
        // On later calls this re-shows the reused dialog after dismissLoadingDialog has hidden it.
        if (!activity.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    // Show first full-screen ad
    public void showFirstInterstitial(Activity activity) {
        // Runs from the delayed post in showInterAds1, so the dialog goes away just before the ad
        // covers the screen.
        dismissLoadingDialog(activity);
        // Increment the back press count
        final int backCount = AdsHelper.preferenceHelper().getInt("APP_BACK_COUNT") + 1;
        // Showing an ad moves the counter past the multiple that let it through; with a server
        // count of 3, 6 becomes 7, so the next calls skip.
        AdsHelper.preferenceHelper().preferences.edit().putInt("APP_BACK_COUNT", backCount).apply();

        // Show the ad
        firstInterstitialAd.show(activity);
    }

    // Show second full-screen ad
    public void showSecondInterstitial(Activity activity) {
        // Same steps as showFirstInterstitial for the second ad; it reads secondInterstitialAd
        // when the post runs, not when it was scheduled.
        dismissLoadingDialog(activity);
        // Increment the back press count
        final int backCount = AdsHelper.preferenceHelper().getInt("APP_BACK_COUNT") + 1;
        AdsHelper.preferenceHelper().preferences.edit().putInt("APP_BACK_COUNT", backCount).apply();

        // Show the ad
        secondInterstitialAd.show(activity);
    }

    // Method to call when you want to show Interstitial Ads with Listener
    public void showInterAds(Activity activity, OnAdClosedListener listener) {
        Log.e("adsLog", "showInterAds");
        // Stored before any branch so the full-screen callbacks can reach the caller.
        currentActivity = activity;
        adClosedListener = listener;  // Set the listener

        final boolean backAds = AdsHelper.preferenceHelper().getBoolean("BACK_ADS");
        Log.e("backads", "backads" + backAds);

        // With BACK_ADS off, no ad is shown and the caller continues at once.
        if (backAds) {
            final int serverBackCount = AdsHelper.preferenceHelper().getInt("SERVER_BACK_COUNT");
            // Example with SERVER_BACK_COUNT 3: stored counts 4 and 5 are skipped and saved as 5
            // and 6, and count 6 passes because 6 % 3 is 0. A server count of 0 never passes,
            // which also keeps the modulo from dividing by zero.
            final int appBackCount = AdsHelper.preferenceHelper().getInt("APP_BACK_COUNT");

            // An ad is shown only when the app count is a multiple of the server count
            if (serverBackCount == 0 || appBackCount % serverBackCount != 0) {
                AdsHelper.preferenceHelper().preferences.edit().putInt("APP_BACK_COUNT", appBackCount + 1).apply();
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();  // Notify listener that the ad has closed
                }
                return;
            }

            // Both priority values try the other ad on a miss, and any other value notifies the
            // listener without an ad. The ad path does not advance the counter here, so if both
            // ads miss, the count stays at the multiple and the next call tries again.
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");

            switch (adPriority.toLowerCase()) {
                case "google" -> showInterAds1(activity, listener);
                case "googlefb" -> showInterAds2(activity, listener);
                default -> {
                    if (adClosedListener != null) adClosedListener.onAdClosed();  // Notify listener
                }
            }
        } else {
            if (adClosedListener != null) adClosedListener.onAdClosed();  // Notify listener
        }
    }

    // Method to call InterAds1 (for Google ads primary)
    public void showInterAds1(Activity activity, OnAdClosedListener listener) {
        Log.e("adsLog", "showInterAds1");
        currentActivity = activity;
        adClosedListener = listener;  // Set the listener

        // Non-null only after a successful load whose ad has not yet been cleared.
        if (firstInterstitialAd != null) {
            if (AdsHelper.preferenceHelper().getBoolean("INTER_LOADER", true)) {
                showLoadingDialog(activity);
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a thread that has one, normally the main thread; the ad shows one second
                // after the dialog.
                Handler handler = new Handler();
                handler.postDelayed(() -> showFirstInterstitial(activity), 1000);
            } else {
                final int backCount = AdsHelper.preferenceHelper().getInt("APP_BACK_COUNT") + 1;
                AdsHelper.preferenceHelper().preferences.edit().putInt("APP_BACK_COUNT", backCount).apply();
                firstInterstitialAd.show(activity);
            }
        } else {
            Log.e("adsLog", "showInterAds1 null");
            // Under "google" the second ad is the fallback; under "googlefb" this is already the
            // fallback from showInterAds2, so it reloads and lets the caller go on instead of
            // looping back.
            switch (adPriority.toLowerCase()) {
                case "google" -> showInterAds2(activity, listener);
                case "googlefb" -> {
                    loadInterAds(activity);
                    if (adClosedListener != null) adClosedListener.onAdClosed();
                }
                default -> {
                    if (adClosedListener != null) adClosedListener.onAdClosed();
                }
            }
        }
    }

    // Method to call InterAds2 (for secondary ads)
    public void showInterAds2(Activity activity, OnAdClosedListener listener) {
        Log.e("adsLog", "showInterAds2");
        currentActivity = activity;
        adClosedListener = listener;  // Set the listener

        // Mirrors showInterAds1 with the roles swapped: this ad is tried first under "googlefb"
        // and last under "google".
        if (secondInterstitialAd != null) {
            if (AdsHelper.preferenceHelper().getBoolean("INTER_LOADER", true)) {
                showLoadingDialog(activity);
                Handler handler = new Handler();
                handler.postDelayed(() -> showSecondInterstitial(activity), 1000);
            } else {
                final int backCount = AdsHelper.preferenceHelper().getInt("APP_BACK_COUNT") + 1;
                AdsHelper.preferenceHelper().preferences.edit().putInt("APP_BACK_COUNT", backCount).apply();
                secondInterstitialAd.show(activity);
            }
        } else {
            Log.e("adsLog", "showInterAds2 null");
            // Each priority calls the other show method only from its first choice, so the chain
            // ends after two attempts.
            switch (adPriority.toLowerCase()) {
                case "google" -> {
                    loadInterAds(activity);
                    if (adClosedListener != null) adClosedListener.onAdClosed();  // Notify listener
                }
                case "googlefb" -> showInterAds1(activity, listener);
                default -> {
                    if (adClosedListener != null) adClosedListener.onAdClosed();
                }
            }
        }
    }

    // Dismiss loading dialog
    public void dismissLoadingDialog(Activity activity) {
        // Nothing happens for a finishing activity or when the dialog was never built.
        if (!activity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Priority values other than "google" and "googlefb" load nothing.
     */
    public void loadInterAds(Context context) {
        Log.e("adsLog", "loadInterAds");
        adPriority = AdsHelper.preferenceHelper().getString("adPriority");
        switch (adPriority.toLowerCase()) {
            case "google" -> loadInterAds1(context);
            case "googlefb" -> loadInterAds2(context);
        }
    }

    public void loadInterAds1(Context context) {
        Log.e("adsLog", "loadInterAds1");
        AdRequest adRequest = new AdRequest.Builder().build();

        // The unit ID comes from the "interstitial1" preference; the result arrives later through
        // the callbacks and is visible only in the static field.
        InterstitialAd.load(context,
                AdsHelper.preferenceHelper().getString("interstitial1"),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAdcb) {
                        super.onAdLoaded(interstitialAdcb);
                        firstInterstitialAd = interstitialAdcb;

                        Log.e("loadAd: ", "onAdLoaded");
                        firstInterstitialAd.setFullScreenContentCallback(new ActionInterstitialCallback(InterstitialAdManager2.this, context));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        firstInterstitialAd = null;
                        Log.e("loadAd: ", "onAdFailedToLoad");
                        Log.e("adsLog", "showInterAds1 failed");

                        // Only "google" falls back to the second unit; under "googlefb" this load
                        // was itself the fallback, so trying stops here.
                        switch (adPriority.toLowerCase()) {
                            case "google":
                                loadInterAds2(context);
                                break;
                            case "googlefb":
                                break;
                        }
                    }
                });
    }

    public void loadInterAds2(Context context) {
        Log.e("adsLog", "loadInterAds2");
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, AdsHelper.preferenceHelper().getString("interstitial2"),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAdcb) {
                        super.onAdLoaded(interstitialAdcb);
                        secondInterstitialAd = interstitialAdcb;
                        Log.e("loadAd: ", "onAdLoaded");
                        // This callback clears secondInterstitialAd when the ad is shown and, on
                        // dismissal, reloads through loadInterAds and then notifies the listener.
                        secondInterstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(InterstitialAdManager2.this, context));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        secondInterstitialAd = null;
                        Log.e("loadAd: ", "onAdFailedToLoad");
                        Log.e("adsLog", "showInterAds2 failed");

                        // Mirrors the first unit: only "googlefb" falls back, to loadInterAds1,
                        // whose own failure then stops under that priority.
                        switch (adPriority.toLowerCase()) {
                            case "google":
                                break;
                            case "googlefb":
                                loadInterAds1(context);
                                break;
                        }
                    }
                });
    }

}
