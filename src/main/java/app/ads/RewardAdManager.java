/*
 * Shows AdMob rewarded ads from two preference-held unit ids and reports the outcome to one
 * listener through static state shared with FirstRewardCallback and SecondRewardCallback. A loaded
 * ad sits in its static slot with a content callback attached. The reward handler sets
 * rewardEarned, and the callback empties the slot on show and passes rewardEarned to the listener
 * on dismissal. adPriority picks the first slot and the fallback, and nothing here reloads after a
 * show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;


public class RewardAdManager {
    /**
     * Only the latest listener is kept; the content callbacks call it with (rewardEarned, true).
     */
    static public AdResultListener rewardListener;
    public static Activity activity;

    /*
     * Variables for Admob Ads
     * */
    public static RewardedAd firstRewardedAd;
    public static RewardedAd secondRewardedAd;
    /**
     * Reset to false by the content callbacks when an ad is shown and set true by the reward
     * handler during that show, so on dismissal it tells whether that show paid out.
     */
    public static boolean rewardEarned = false;
    /**
     * Instance field, unlike the static slots, so load failure handlers read the value of the
     * manager that started the load.
     */
    public String adPriority;

    /**
     * SHOW/HIDE REWARD ADS
     */
    public void showRewardAds(Activity activity, AdResultListener listener) {
        // With AdsBlock set, the listener gets onResult(true, true) at once and no ad is shown.
        if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) {
            rewardListener = listener;
            listener.onResult(true, true);
        } else {
            Log.e("adsLog", "showRewardAds");
            RewardAdManager.activity = activity;
            rewardListener = listener;
            adPriority = AdsHelper.preferenceHelper().getString("adPriority");
            // Priorities other than google and googlefb, compared case-insensitively, do nothing
            // and the listener gets no result.
            switch (adPriority.toLowerCase()) {
                case "google":
                    showFirstRewardAd(activity, listener);
                    break;
                case "googlefb":
                    showSecondRewardAd(activity, listener);
                    break;
            }
        }
    }

    public final void showFirstRewardAd(Activity activity, AdResultListener listener) {
        if (firstRewardedAd != null) {
            // The listener result comes later from the content callback, not from this handler.
            firstRewardedAd.show(activity, rewardItem -> {

                rewardEarned = true;
//                    Rewarded Earned , Perform When Rewarded Received
            });
        } else {
            Log.e("adsLog", "showInterAds1 null");
            // Under googlefb this is already the fallback, so a load starts and the listener gets
            // no result. Example, google with both slots empty: showFirstRewardAd,
            // showSecondRewardAd, loadRewardAds, loadFirstRewardAd.
            switch (adPriority.toLowerCase()) {
                case "google":
                    showSecondRewardAd(activity, listener);
                    break;
                case "googlefb":
                    loadRewardAds(activity);
                    Toast.makeText(activity, "Ad is Loading Plz Wait", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    }

    public final void showSecondRewardAd(Activity activity, AdResultListener listener) {
        if (secondRewardedAd != null) {
            secondRewardedAd.show(activity, rewardItem -> {
                rewardEarned = true;
//                    Rewarded Earned , Perform When Rewarded Received
            });
        } else {
            switch (adPriority.toLowerCase()) {
                case "google":
                    loadRewardAds(activity);
                    Toast.makeText(activity, "Ad is Loading Plz Wait", Toast.LENGTH_SHORT).show();
                    break;
                case "googlefb":
                    showFirstRewardAd(activity, listener);
                    break;
            }

        }
    }

    /**
     * Reward Ads LOADING
     */
    public void loadRewardAds(Context context) {
        Log.e("adsLog", "loadInterAds");
        // Reads adPriority again, so this can run before any showRewardAds call.
        adPriority = AdsHelper.preferenceHelper().getString("adPriority");
        switch (adPriority.toLowerCase()) {
            case "google":
                loadFirstRewardAd(context);
                break;
            case "googlefb":
                loadSecondRewardAd(context);
                break;
        }
    }

    public final void loadFirstRewardAd(Context context) {
        Log.e("adsLog", "loadRewardAds1");
        RewardedAd.load(context, AdsHelper.preferenceHelper().getString("REWARDID1"), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                firstRewardedAd = null;
                Log.e("loadAd: ", "onAdFailedToLoad");
                // loadSecondRewardAd falls back only under googlefb, so a failure chain ends after
                // one fallback load.
                switch (adPriority.toLowerCase()) {
                    case "google":
                        loadSecondRewardAd(context);
                        break;
                }
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                super.onAdLoaded(ad);
                // The callback is attached before the ad can be shown, so its show and dismissal
                // update the shared state.
                firstRewardedAd = ad;
                firstRewardedAd.setFullScreenContentCallback(new FirstRewardCallback(this));
            }
        });

    }

    public final void loadSecondRewardAd(Context context) {
        Log.e("adsLog", "loadRewardAds2");
        RewardedAd.load(context, AdsHelper.preferenceHelper().getString("REWARDID2"), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                secondRewardedAd = null;
                Log.e("loadAd: ", "onAdFailedToLoad");
                switch (adPriority.toLowerCase()) {
                    case "googlefb":
                        loadFirstRewardAd(context);
                        break;
                }
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                super.onAdLoaded(ad);
                secondRewardedAd = ad;
                secondRewardedAd.setFullScreenContentCallback(new SecondRewardCallback(this));
            }
        });
    }

    /**
     * closed is true on every call shown here; rewarded is true when the reward was earned or when
     * AdsBlock skips the ad.
     */
    public interface AdResultListener {
        void onResult(boolean rewarded, boolean closed);
    }

}
