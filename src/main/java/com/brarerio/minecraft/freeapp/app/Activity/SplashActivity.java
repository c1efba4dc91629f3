/*
 * Shows the splash screen, checks for a Wi-Fi or mobile connection, then fetches an HTML page and
 * reads every <strong> element's text as one ad setting. The nested AdConfigTask clears and fills
 * the static adValues list on a worker thread. On the main thread it copies those values by fixed
 * index into preferences, starts ad loading in each manager, and after two seconds shows an
 * interstitial before opening MainActivity. An offline start or an empty fetch result shows a
 * dialog that cannot be dismissed, whose only button starts a new fetch.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brarerio.minecraft.freeapp.app.R;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.NativeAdManager;
import app.ads.NativeAdManager2;
import app.ads.RewardAdManager;

import app.ads.AdsHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class SplashActivity extends AppCompatActivity {
    /**
     * Kept so the lambdas and the inner task can reach the activity as a Context without
     * qualifying this.
     */
    public Activity activity = this;
    /**
     * Written on the worker thread in doInBackground; after a fetch it holds the text of the last
     * <strong> element read.
     */
    public String lastValue;
    /**
     * Static, so the list is shared by every AdConfigTask and outlives the activity. onPostExecute
     * reads indexes 0 through 19, so the page must supply at least twenty values in this fixed
     * order.
     */
    public static ArrayList<String> adValues = new ArrayList<>();

    @SuppressLint({"SourceLockedOrientationActivity"})
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Immersive mode with hidden navigation; the system can show the bars again after user
        // interaction, which is why onResume sets the same flags.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.setContentView(R.layout.activity_splash);
        // Connected means an active Wi-Fi or mobile network
        boolean isNetworkConnected = false;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork exists from API 23. Null capabilities, meaning no active network,
        // counts as offline, and a network with neither transport counts as offline too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(Objects.requireNonNull(cm).getActiveNetwork());
            isNetworkConnected = networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));

        } else {
            // Older releases: scan every network and match the type name ignoring case, so "wifi"
            // and "WIFI" both count.
            @SuppressLint("MissingPermission") NetworkInfo[] netInfos = Objects.requireNonNull(cm).getAllNetworkInfo();
            boolean connectedWifi = false;
            boolean connectedMobile = false;
            for (NetworkInfo netInfo : netInfos) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netInfo.isConnected())
                        connectedWifi = true;
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (netInfo.isConnected())
                        connectedMobile = true;
            }
            isNetworkConnected = connectedWifi || connectedMobile;
        }
        // The Retry button starts a fetch without testing the connection again; if that fetch
        // reads nothing, onPostExecute shows the same dialog.
        if (isNetworkConnected) {
            new AdConfigTask().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Please check your internet connection!");
            builder.setPositiveButton("Retry", (dialog, which) -> {
                new AdConfigTask().execute();
            });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @SuppressLint("StaticFieldLeak")
    public class AdConfigTask extends AsyncTask<Void, Void, Void> {
        public AdConfigTask() {
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground starts.
            super.onPreExecute();
            // Each fetch reads the page anew, so the fixed indexes below see this page's values.
            adValues.clear();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The URL comes from the system property "ads.config.url" when it is set,
                // otherwise from the default. Jsoup makes a blocking GET and parses the HTML. An
                // IOException is caught below, which leaves adValues empty.
                Document linkfile = Jsoup.connect(System.getProperty("ads.config.url", "https://ads-config.example/view/config/home")).get();
                Log.d("linkfile", linkfile + "");
                // Each <strong> element of the page holds one ad configuration value
                for (Element data : linkfile.select("strong")) {
                    // Values are added in document order, which is what gives each index its
                    // meaning in onPostExecute.
                    lastValue = data.text();
                    adValues.add(lastValue);
                    Log.d("dataaa", lastValue + "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An AsyncTask instance can run only once, so Retry builds a new task instead of
            // re-executing this one.
            if (adValues.isEmpty()) {
                // The page could not be read: ask to retry, as when the splash starts offline.
                new AlertDialog.Builder(activity).setMessage("Please check your internet connection!")
                        .setPositiveButton("Retry", (dialog, which) -> new AdConfigTask().execute())
                        .setCancelable(false).show();
                return;
            }

            // Each setting uses its own edit and apply. apply writes the value to the in-memory
            // preferences at once and to disk later.
            AdsHelper.preferenceHelper().preferences.edit().putString("adPriority", adValues.get(0)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("banner1", adValues.get(2)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("interstitial1", adValues.get(3)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("native1", adValues.get(4)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("appOpenAd1", adValues.get(5)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("REWARDID1", adValues.get(6)).apply();
            // Boolean.parseBoolean gives true only for "true" in any letter case; "yes", "1" or an
            // empty value all give false. The key is stored as the literal "true".
            AdsHelper.preferenceHelper().preferences.edit().putBoolean("true", Boolean.parseBoolean(adValues.get(7))).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("QurekaLink", adValues.get(8)).apply();

            AdsHelper.preferenceHelper().preferences.edit().putString("banner2", adValues.get(9)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("interstitial2", adValues.get(10)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("native2", adValues.get(11)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("appOpenAd2", adValues.get(12)).apply();
            AdsHelper.preferenceHelper().preferences.edit().putString("REWARDID2", adValues.get(13)).apply();

            // Both counters go back to 0 on every successful fetch.
            AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
            AdsHelper.preferenceHelper().preferences.edit().putInt("APP_BACK_COUNT", 0).apply();
            AdsHelper.preferenceHelper().preferences.edit().putBoolean("INTER_LOADER", Boolean.parseBoolean(adValues.get(14))).apply();
            AdsHelper.preferenceHelper().preferences.edit().putBoolean("BACK_ADS", Boolean.parseBoolean(adValues.get(15))).apply();
            AdsHelper.preferenceHelper().preferences.edit().putBoolean("QurekaAds", Boolean.parseBoolean(adValues.get(16))).apply();
            AdsHelper.preferenceHelper().preferences.edit().putBoolean("AdsBlock", Boolean.parseBoolean(adValues.get(17))).apply();
            AdsHelper.preferenceHelper().preferences.edit().putBoolean("InterReward", Boolean.parseBoolean(adValues.get(18))).apply();

            // This tests the AdsBlock flag just stored from index 17. When it is set, both counts
            // are 0 and indexes 1 and 19 are never parsed.
            if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) {
                AdsHelper.preferenceHelper().preferences.edit().putInt("GooglecustomIntervalCount", 0).apply();
                AdsHelper.preferenceHelper().preferences.edit().putInt("SERVER_BACK_COUNT", 0).apply();
            } else {
                // Integer.parseInt turns "3" into 3; text that is not a whole number throws
                // NumberFormatException here.
                AdsHelper.preferenceHelper().preferences.edit().putInt("GooglecustomIntervalCount", Integer.parseInt(adValues.get(1))).apply();
                AdsHelper.preferenceHelper().preferences.edit().putInt("SERVER_BACK_COUNT", Integer.parseInt(adValues.get(19))).apply();
            }

            InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
            Log.e("adsLog", "loadInterAds");
            interstitialAdManager.adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            // The comparison ignores case, so "Google" matches the first case. A priority that
            // matches neither string loads nothing.
            switch (interstitialAdManager.adPriority.toLowerCase()) {
                case "google":
                    interstitialAdManager.loadFirstAd(activity);
                    break;
                case "googlefb":
                    interstitialAdManager.loadSecondAd(activity);
                    break;
            }

            // This manager loads whatever the priority value is.
            InterstitialAdManager2 interstitialAdManager2 = new InterstitialAdManager2();
            interstitialAdManager2.loadInterAds(activity);

            NativeAdManager2 nativeAdManager2 = new NativeAdManager2();
            Log.e("adsLog", "loadNativeAds");
            // A static field, so the priority set here is shared by every NativeAdManager2
            // instance.
            NativeAdManager2.adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (NativeAdManager2.adPriority.toLowerCase()) {
                case "google":
                    nativeAdManager2.loadFirstNativeAd(activity, null);
                    break;
                case "googlefb":
                    nativeAdManager2.loadSecondNativeAd(activity, null);
                    break;
            }


            NativeAdManager nativeAdManager = new NativeAdManager();
            Log.e("adsLog", "loadNativeAds");
            // The same priority goes into NativeAdManager's static currentPriority, and below into
            // AdsHelper.bannerPriority.
            NativeAdManager.currentPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (NativeAdManager.currentPriority.toLowerCase()) {
                case "google":
                    nativeAdManager.loadNativeAds1(activity, null);
                    break;
                case "googlefb":
                    nativeAdManager.loadNativeAds2(activity, null);
                    break;
            }


            Log.e("adsLog", "loadBannerAds");
            AdsHelper.bannerPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (AdsHelper.bannerPriority.toLowerCase()) {
                case "google":
                    AdsHelper.loadFirstBanner(activity, null, null);
                    break;
                case "googlefb":
                    AdsHelper.loadSecondBanner(activity, null, null);
                    break;
            }

            // Reward ads also load whatever the priority value is.
            RewardAdManager rewardAdManager = new RewardAdManager();

            rewardAdManager.loadRewardAds(activity);

            // Handler() binds to the main looper, because onPostExecute runs on the main thread.
            // The loads started above get 2000 ms before the interstitial is asked to show. Once
            // the ad callback runs, finish() removes the splash from the back stack.
            new Handler().postDelayed(() -> {
                new InterstitialAdManager().showInterstitial(activity, () -> {
                    startActivity(new Intent(activity, MainActivity.class));
                    finish();
                });
            }, 2000);
        }

    }
}
