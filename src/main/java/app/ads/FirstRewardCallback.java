package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Full-screen callback for firstRewardedAd. The constructor argument is not kept.
 */
public class FirstRewardCallback extends FullScreenContentCallback {
    public FirstRewardCallback(RewardedAdLoadCallback rewardedAdLoadCallback) {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.d("RewardAd", "Ad failed to show.");
        // A rewarded ad is used once, so it is dropped on show or show failure and must be loaded
        // again. A failed show reaches the listener as a close without a reward.
        RewardAdManager.firstRewardedAd = null;
        RewardAdManager.rewardEarned = false;
        onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.d("RewardAd", "Ad was shown.");
        RewardAdManager.firstRewardedAd = null;
        // Reset on open so the flag reflects only this showing; the reward lambda sets it true.
        RewardAdManager.rewardEarned = false;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (RewardAdManager.rewardListener != null) {
            RewardAdManager.rewardListener.onResult(RewardAdManager.rewardEarned, true);
        }
    }
}
