/*
 * Loads AdMob native ads from two unit ids kept in preferences and places a cached one into a
 * FrameLayout of an activity or dialog. Each of the two slots keeps at most one ad in a static
 * list. The adPriority string picks which slot is shown first and which is tried when that slot is
 * empty or fails to load. Loading is asynchronous, so showNativeAds displays only an ad that an
 * earlier load already cached, then starts a new load. With both slots empty, a call only starts a
 * load.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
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

public class NativeAdManager2 {

    /*
    * Variables for Admob Ads
    * */
    public static ArrayList<NativeAd> nativeAds1 = new ArrayList<>();
    /**
     * Both lists act as one-ad slots: a successful load clears the list before adding, so index 0
     * is always the newest ad, and a failed load empties it.
     */
    public static ArrayList<NativeAd> nativeAds2 = new ArrayList<>();
    /**
     * Static and set only by showNativeAds, while the load failure handlers and show methods read
     * it, so showNativeAds must have run before any of them.
     */
    public static String adPriority;



    /**
     * LOAD NATIVE ADS
     */
    public void loadFirstNativeAd(Activity activity, Dialog dialog) {
        // Starts an asynchronous load of the first slot and shows nothing; the ad only becomes
        // available to a later showFirstNativeAd call.
        Log.e("adsLog", "loadNativeAds1");
        String nativeUnit1 = AdsHelper.preferenceHelper().getString("native1");

        AdLoader.Builder builder = new
                AdLoader.Builder(activity, nativeUnit1);

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.e("adsLog", "loadNativeAds1 loaded");
                        nativeAds1.clear();
                        nativeAds1.add(nativeAd);
                    }
                });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("adsLog", "loadNativeAds1 failed");
                        // This also drops an ad that is already on screen, because the show
                        // methods reload the slot right after displaying its ad.
                        nativeAds1.clear();
                        // Only under google does a failure fall to the second slot, and
                        // loadSecondNativeAd falls back only under googlefb, so one failure each
                        // ends the chain instead of looping.
                        switch (adPriority.toLowerCase()) {
                            case "google":
                                loadSecondNativeAd(activity, dialog);
                                break;
                        }
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Same steps as loadFirstNativeAd, for the native2 unit and the second slot.
     */
    public void loadSecondNativeAd(Activity activity, Dialog dialog) {
        Log.e("adsLog", "loadNativeAds2");
        String nativeUnit2 = AdsHelper.preferenceHelper().getString("native2");

        AdLoader.Builder builder = new
                AdLoader.Builder(activity, nativeUnit2);

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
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

        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("adsLog", "loadNativeAds2 failed");
                        nativeAds2.clear();
                        // Under googlefb the second slot is primary, so its failure tries the
                        // first slot once.
                        switch (adPriority.toLowerCase()) {
                            case "googlefb":
                                loadFirstNativeAd(activity, dialog);
                                break;
                        }
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * SHOW/HIDE NATIVE ADS
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // Body, call to action and icon may be missing, so check them before displaying.
        if (nativeAd.getBody() == null) {
            // GONE frees the body's space in the layout.
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }


        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE, unlike GONE for the body and icon, keeps the button's space reserved.
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is bound and filled, which registers the ad with the view.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Reads AdsBlock and adPriority from preferences on each call; priority values other than
     * google and googlefb, compared case-insensitively, show nothing.
     */
    public void showNativeAds(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds");
        if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) {
            RelativeLayout Rl_SpaceNative = activity.findViewById(R.id.Rl_SpaceNative);
            // Looks up the space in the activity, not the dialog, and no ad is loaded or shown.
            Rl_SpaceNative.setVisibility(View.GONE);
        } else {
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            switch (adPriority.toLowerCase()) {
                case "google":
                    showFirstNativeAd(activity, dialog);
                    break;
                case "googlefb":
                    showSecondNativeAd(activity, dialog);
                    break;
            }
        }
    }

    public void showFirstNativeAd(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds1");
        if (nativeAds1.size() > 0) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated without a parent and attached to the container below, so each show builds a
            // fresh view.
            RelativeLayout ad_view_template = (RelativeLayout) inflater.inflate(R.layout.custom_layout_native_data, null);
            NativeAdView adView = ad_view_template.findViewById(R.id.nativeAdMain);
            FrameLayout nativeAd;
            TextView adSpaceNative;
            // A non-null dialog means the ad goes into the dialog's views, otherwise into the
            // activity's, and both must contain nativeAd and adSpaceNative.
            if (dialog != null) {
                nativeAd = dialog.findViewById(R.id.nativeAd);
                adSpaceNative = dialog.findViewById(R.id.adSpaceNative);
            } else {
                nativeAd = activity.findViewById(R.id.nativeAd);
                adSpaceNative = activity.findViewById(R.id.adSpaceNative);
            }
            populateNativeAdView(nativeAds1.get(0), adView);
            // Clearing first keeps only the new ad in the container.
            nativeAd.removeAllViews();
            nativeAd.addView(ad_view_template);
            // The placeholder is hidden once a real ad is in place.
            adSpaceNative.setVisibility(View.GONE);
            nativeAd.setVisibility(View.VISIBLE);
            // Reloads the primary slot for the priority. The shown ad stays at index 0 until that
            // load replaces or clears it, so a repeat call before then shows the same ad again.
            switch (adPriority.toLowerCase()) {
                case "google":
                    loadFirstNativeAd(activity, dialog);
                    break;
                case "googlefb":
                    loadSecondNativeAd(activity, dialog);
                    break;
            }
        } else {
            Log.e("adsLog", "showNativeAds1 null");
            // Empty first slot: under google the second slot is the fallback, so it is shown.
            // Under googlefb this call was already the fallback from showSecondNativeAd, so only
            // the primary second slot is reloaded.
            switch (adPriority.toLowerCase()) {
                case "google":
                    showSecondNativeAd(activity, dialog);
                    break;
                case "googlefb":
                    loadSecondNativeAd(activity, dialog);
                    break;
            }
        }
    }

    public void showSecondNativeAd(Activity activity, Dialog dialog) {
        Log.e("adsLog", "showNativeAds2");
        if (nativeAds2.size() > 0) {
            LayoutInflater inflater = activity.getLayoutInflater();
            RelativeLayout ad_view_template = (RelativeLayout) inflater.inflate(R.layout.custom_layout_native_data, null);
            NativeAdView adView = ad_view_template.findViewById(R.id.nativeAdMain);
            FrameLayout nativeAd;
            TextView adSpaceNative;
            if (dialog != null) {
                nativeAd = dialog.findViewById(R.id.nativeAd);
                adSpaceNative = dialog.findViewById(R.id.adSpaceNative);
            } else {
                nativeAd = activity.findViewById(R.id.nativeAd);
                adSpaceNative = activity.findViewById(R.id.adSpaceNative);
            }
            populateNativeAdView(nativeAds2.get(0), adView);
            nativeAd.removeAllViews();
            nativeAd.addView(ad_view_template);
            adSpaceNative.setVisibility(View.GONE);
            nativeAd.setVisibility(View.VISIBLE);
            // As in showFirstNativeAd the primary slot is reloaded, so under google the second
            // slot is refilled only when a first-slot load fails.
            switch (adPriority.toLowerCase()) {
                case "google":
                    loadFirstNativeAd(activity, dialog);
                    break;
                case "googlefb":
                    loadSecondNativeAd(activity, dialog);
                    break;
            }
        } else {
            Log.e("adsLog", "showNativeAds2 null");
            // Under google this branch is reached from an empty first slot, so the first slot is
            // loaded; under googlefb the first slot is tried as fallback. Example, google with
            // both slots empty: showFirstNativeAd, showSecondNativeAd, loadFirstNativeAd, then
            // stop.
            switch (adPriority.toLowerCase()) {
                case "google":
                    loadFirstNativeAd(activity, dialog);
                    break;
                case "googlefb":
                    showFirstNativeAd(activity, dialog);
                    break;
            }
        }
    }


}
