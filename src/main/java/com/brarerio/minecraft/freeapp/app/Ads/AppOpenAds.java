/*
 * Keeps two app-open ad slots, each loaded with a unit id read from preferences, and shows one
 * when the app process comes to the foreground. The "adPriority" preference sets the order:
 * "google" prefers slot 1 and "googlefb" prefers slot 2, while any other value loads and shows
 * nothing. Activity callbacks keep track of the activity that ads are shown on, and process
 * lifecycle callbacks trigger the show. When an ad is dismissed or fails to show, its slot is
 * cleared and loadAd refills the preferred slot. The static showingAd flag blocks a second show
 * while one ad is on screen.
 */
package com.brarerio.minecraft.freeapp.app.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.brarerio.minecraft.freeapp.app.Utils.MyApplication;

import app.ads.AdsHelper;

public class AppOpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Lets a caller resume its own flow once the ad attempt ends, whether an ad was shown, failed,
     * or none was ready to show.
     */
    public interface AdClosedListener {
        void onAdClosed();
    }

    public final MyApplication application;
    /**
     * This is static, so every instance shares it. It turns true in onAdShowedFullScreenContent
     * and false again on dismiss or show failure.
     */
    public static boolean showingAd = false;

    /**
     * It is re-read from preferences before each decision, so a changed preference applies at the
     * next load or show.
     */
    public static String adPriority;
    /**
     * Holds the loaded ad for slot 1. It is null until a load succeeds and again after that ad is
     * dismissed or fails to show.
     */
    public AppOpenAd firstAppOpenAd = null;
    public AppOpenAd secondAppOpenAd = null;

    /**
     * The show methods pass this to show(). It is updated on every start and resume.
     */
    public Activity currentActivity;

    /**
     * Building the object registers both observers, so creating it is enough to start receiving
     * events.
     */
    public AppOpenAds(MyApplication myApplication) {
        this.application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Loads slot 1 asynchronously. If that fails under "google", it falls back to loading slot 2.
     * Example: with "google", slot 1 fails and loadSecondAd runs. If slot 2 also fails, its
     * callback only retries under "googlefb", so the chain stops after one attempt per slot.
     */
    public void loadFirstAd() {
        Log.e("adsLog", "loadOpenAd1");
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("adsLog", "loadOpenAd1 Loaded");

                        firstAppOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("adsLog", "loadOpenAd1 Failed");
                        adPriority = AdsHelper.preferenceHelper().getString("adPriority");
                        // toLowerCase makes the match case-insensitive, so "Google" also selects
                        // the first case.
                        switch (adPriority.toLowerCase()) {
                            case "google":
                                loadSecondAd();
                                break;
                            default:
                                break;
                        }
                    }
                };
        String adUnitId = AdsHelper.preferenceHelper().getString("appOpenAd1");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Mirrors loadFirstAd with the roles swapped: a failure under "googlefb" falls back to loading
     * slot 1.
     */
    public void loadSecondAd() {
        Log.e("adsLog", "loadOpenAd2");
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("adsLog", "loadOpenAd2 Loaded");

                        secondAppOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("adsLog", "loadOpenAd2 Failed");
                        adPriority = AdsHelper.preferenceHelper().getString("adPriority");
                        switch (adPriority.toLowerCase()) {
                            case "googlefb":
                                loadFirstAd();
                                break;
                            default:
                                break;
                        }
                    }
                };
        String adUnitId = AdsHelper.preferenceHelper().getString("appOpenAd2");
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Runs when the process lifecycle reaches ON_START, meaning the app has come to the
     * foreground. A true "AdsBlock" preference skips every show. No listener is passed because
     * nothing here waits on the result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) { } else {
            Log.e("adsLog", "showOpenAd");
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (adPriority.toLowerCase()) {
                case "google":
                    showFirstAd(null);
                    break;
                case "googlefb":
                    showSecondAd(null);
                    break;
                default:
                    break;
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * Loads only the preferred slot. Falling back to the other slot is left to the load-failure
     * callbacks.
     */
    public void loadAd() {
        Log.e("adsLog", "loadOpenAd");
        adPriority = AdsHelper.preferenceHelper().getString("adPriority");
        switch (adPriority.toLowerCase()) {
            case "google":
                loadFirstAd();
                break;
            case "googlefb":
                loadSecondAd();
                break;
            default:
                break;
        }
    }

    /**
     * Shows slot 1 when it is loaded and no ad is on screen. If slot 1 is loaded but another ad is
     * showing, nothing happens and the listener is not called.
     */
    public void showFirstAd(AdClosedListener adClosedListener) {
        Log.e("adsLog", "showOpenAd1");
        if(firstAppOpenAd != null){
            if (!showingAd) {
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dropping the used ad before reloading keeps a later onStart from
                                // trying to show it again.
                                firstAppOpenAd = null;
                                showingAd = false;
                                if(adClosedListener != null){
                                    adClosedListener.onAdClosed();
                                }
                                // loadAd refills whichever slot the current priority prefers,
                                // which is not necessarily the slot just used.
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                firstAppOpenAd = null;
                                showingAd = false;
                                if(adClosedListener != null){
                                    adClosedListener.onAdClosed();
                                }
                                loadAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() { showingAd = true; }
                        };
                firstAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                firstAppOpenAd.show(currentActivity);
            }
        }
        else {
            // Under "google", slot 1 was the first choice, so slot 2 is tried as the backup. Under
            // "googlefb", slot 1 was itself the backup, so slot 2 is reloaded and the listener is
            // released right away. Example: "googlefb" onStart calls showSecondAd, slot 2 is empty
            // and calls showFirstAd, slot 1 is empty and calls loadSecondAd, and the chain ends
            // there.
            Log.e("adsLog", "showOpenAd1 null");
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (adPriority.toLowerCase()) {
                case "google":
                    showSecondAd(adClosedListener);
                    break;
                case "googlefb":
                    loadSecondAd();
                    if (adClosedListener != null) adClosedListener.onAdClosed();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Mirrors showFirstAd for slot 2, with the fallback roles of "google" and "googlefb" swapped.
     */
    public void showSecondAd(AdClosedListener adClosedListener) {
        Log.e("adsLog", "showOpenAd2");
        if(secondAppOpenAd != null){
            if (!showingAd) {
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                secondAppOpenAd = null;
                                showingAd = false;
                                if(adClosedListener != null){
                                    adClosedListener.onAdClosed();
                                }
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                secondAppOpenAd = null;
                                showingAd = false;
                                if(adClosedListener != null){
                                    adClosedListener.onAdClosed();
                                }
                                loadAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() { showingAd = true; }
                        };
                secondAppOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                secondAppOpenAd.show(currentActivity);
            }
        }
        else {
            // Under "googlefb", slot 1 is tried as the backup. Under "google", slot 2 was the
            // backup, so slot 1 is reloaded and the listener is released at once.
            Log.e("adsLog", "showOpenAd2 null");
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (adPriority.toLowerCase()) {
                case "google":
                    loadFirstAd();
                    if (adClosedListener != null) adClosedListener.onAdClosed();
                    break;
                case "googlefb":
                    showFirstAd(adClosedListener);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updating on start as well as on resume gives show() an activity even before the resume
        // callback runs.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity is forgotten; a later one may already be in front.
        if (currentActivity == activity) currentActivity = null;
    }
}
