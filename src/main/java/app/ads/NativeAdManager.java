/*
 * Loads native ads from two units into static single-entry caches and renders a cached ad into a
 * placeholder layout inside an activity or a dialog. The "adPriority" preference, held in
 * currentPriority, fixes which unit is tried first and which is the fallback, both when loading
 * and when showing. A show call that finds a cached ad swaps it into the holder view, then starts
 * a new load to refresh the cache. When the cache is empty, it tries the other list or starts a
 * load, and leaves the placeholder as it is.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brarerio.minecraft.freeapp.app.R;


import java.util.ArrayList;
import java.util.Objects;

public class NativeAdManager {

    /**
     * Each list holds at most one ad: a successful load clears and then adds, and a failed load
     * clears. Showing does not remove the ad, so it stays until replaced.
     */
    public static ArrayList<NativeAd> nativeAds1 = new ArrayList<>();
    public static ArrayList<NativeAd> nativeAds2 = new ArrayList<>();
    /**
     * Set by showNativeAds, and by the splash before it preloads. The load-failure callbacks read
     * it, so it must be set before any load runs, or they throw.
     */
    public static String currentPriority;

    /**
     * Requests an ad from the "native1" unit with video starting muted; the dialog is only handed
     * on to the fallback load.
     */
    public void loadNativeAds1(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadNativeAds1");
        String adUnitId = AdsHelper.preferenceHelper().getString("native1");

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("adsLog", "loadNativeAds1 loaded");

                // Replaces any earlier ad rather than adding to it, keeping the list at one entry.
                nativeAds1.clear();
                nativeAds1.add(nativeAd);


            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("adsLog", "loadNativeAds1 failed");
                nativeAds1.clear();
                // Under "google" a failure falls back to unit two; under "googlefb" this load was
                // already the fallback, so nothing more is loaded.
                switch (currentPriority.toLowerCase()) {
                    case "google" -> loadNativeAds2(activity, dialog);
                    case "googlefb" -> {
                    }
                }
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAds2(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadNativeAds2");
        // Same steps as loadNativeAds1 for the "native2" unit, filling nativeAds2.
        String adUnitId = AdsHelper.preferenceHelper().getString("native2");

        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.e("adsLog", "loadNativeAds2 loaded");
                nativeAds2.clear();
                nativeAds2.add(nativeAd);

            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("adsLog", "loadNativeAds2 failed");
                nativeAds2.clear();
                // Mirrors unit one: only "googlefb" falls back, to loadNativeAds1.
                switch (currentPriority.toLowerCase()) {
                    case "google" -> {
                    }
                    case "googlefb" -> loadNativeAds1(activity, dialog);
                }
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the layout's child widgets with the ad by resource ID, fills them from the ad's
     * assets and attaches the ad at the end; each requireNonNull throws if the layout lacks that
     * widget.
     */
    public void bindNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // A missing body or icon collapses with GONE, while a missing call to action uses
        // INVISIBLE, which keeps its space in the layout.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Associates the ad with this view and the asset views registered above.
        adView.setNativeAd(nativeAd);
    }

    public void showNativeAds(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds");
        // With AdsBlock set, the native area is hidden and nothing is loaded or shown.
        if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) {
            RelativeLayout adContainer = activity.findViewById(R.id.mini_Rl_SpaceNative);
            adContainer.setVisibility(View.GONE);
        } else {
            // Setting currentPriority here meets the load callbacks' precondition on this path.
            currentPriority = AdsHelper.preferenceHelper().getString("adPriority");

            switch (currentPriority.toLowerCase()) {
                // A null dialog makes the show methods look up the holder views in the activity.
                case "google" -> showNativeAds1(activity, null);
                case "googlefb" -> showNativeAds2(activity, null);
            }
        }
    }

    public void showNativeAds1(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds1");

        // Example under "google": an empty list one falls through to showNativeAds2, and an empty
        // list two there starts loadNativeAds1, so the placeholder stays until a later call finds
        // an ad.
        if (nativeAds1.size() > 0) {
            RelativeLayout nativeLay = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.custom_mini_layout_native, null);

            FrameLayout nativeAdViewHolder;
            TextView adSpaceNative;
            // The holder and the placeholder text are found in the dialog when one is passed,
            // otherwise in the activity's layout.
            if (dialog != null) {
                nativeAdViewHolder = dialog.findViewById(R.id.mini_nativeAd);
                adSpaceNative = dialog.findViewById(R.id.mini_adSpaceNative);
            } else {
                nativeAdViewHolder = activity.findViewById(R.id.mini_nativeAd);
                adSpaceNative = activity.findViewById(R.id.mini_adSpaceNative);
            }
            NativeAdView adView = nativeLay.findViewById(R.id.mini_nativeAdMain);

            bindNativeAdView(nativeAds1.get(0), adView);

            // Remove all views from the container and add the native ad layout
            nativeAdViewHolder.removeAllViews();
            // Clearing first keeps a single ad layout in the holder across repeated calls.
            nativeAdViewHolder.addView(nativeLay);

            // Set visibilities


            adSpaceNative.setVisibility(View.GONE);
            nativeAdViewHolder.setVisibility(View.VISIBLE);

            // Refreshes the cache chosen by priority, not by the list that was shown: unit one
            // under "google", unit two under "googlefb".
            switch (currentPriority.toLowerCase()) {
                case "google" -> loadNativeAds1(activity, dialog);
                case "googlefb" -> loadNativeAds2(activity, dialog);
            }
        } else {
            Log.e("adsLog", "showNativeAds1 null");
            // Under "googlefb" this branch is already the fallback from showNativeAds2, so it only
            // loads unit two instead of calling back.
            switch (currentPriority.toLowerCase()) {
                case "google" -> showNativeAds2(activity, dialog);
                case "googlefb" -> loadNativeAds2(activity, dialog);
            }
        }
    }

    public void showNativeAds2(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds2");

        // Same rendering as showNativeAds1, using the ad cached in nativeAds2.
        if (nativeAds2.size() > 0) {
            RelativeLayout nativeLay = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.custom_mini_layout_native, null);


            FrameLayout nativeAdViewHolder;
            TextView adSpaceNative;
            if (dialog != null) {
                nativeAdViewHolder = dialog.findViewById(R.id.mini_nativeAd);
                adSpaceNative = dialog.findViewById(R.id.mini_adSpaceNative);
            } else {
                nativeAdViewHolder = activity.findViewById(R.id.mini_nativeAd);
                adSpaceNative = activity.findViewById(R.id.mini_adSpaceNative);
            }
            NativeAdView adView = nativeLay.findViewById(R.id.mini_nativeAdMain);

            bindNativeAdView(nativeAds2.get(0), adView);

            // Remove all views from the container and add the native ad layout
            nativeAdViewHolder.removeAllViews();
            nativeAdViewHolder.addView(nativeLay);

            // Set visibilities

            adSpaceNative.setVisibility(View.GONE);
            nativeAdViewHolder.setVisibility(View.VISIBLE);


            // Under "google" this ad came from the fallback list, yet the refresh loads unit one,
            // so list two is refilled only through unit one's failure fallback.
            switch (currentPriority.toLowerCase()) {
                case "google" -> loadNativeAds1(activity, dialog);
                case "googlefb" -> loadNativeAds2(activity, dialog);
            }
        } else {
            Log.e("adsLog", "showNativeAds2 null");
            // Under "google" both lists were empty, so unit one is loaded; under "googlefb" list
            // one is tried next.
            switch (currentPriority.toLowerCase()) {
                case "google" -> loadNativeAds1(activity, dialog);
                case "googlefb" -> showNativeAds1(activity, dialog);
            }
        }
    }

}
