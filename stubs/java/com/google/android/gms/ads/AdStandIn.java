package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Shared helper of the AdMob SDK stand-in (no SDK class of this name): posts every callback to
 * the main looper and decides whether a load fills. Public only because the ad classes live in
 * several packages.
 */
public final class AdStandIn {
    /** Error code of a load that does not fill. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Error code of a show of an ad that was shown before. */
    public static final int ERROR_CODE_AD_REUSED = 1;
    private static final Set<Object> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());

    private AdStandIn() {
    }

    /** Runs the task later on the main looper, never inside the calling method. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Posts onLoaded for a non-empty ad unit id, otherwise onFailed with a "No fill." error. */
    public static void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        // Whether a load fills depends only on the unit id here, unlike the AdMob SDK, which
        // requests an ad over the network and can fail to fill any id.
        if (adUnitId != null && !adUnitId.isEmpty()) {
            post(onLoaded);
        } else {
            post(() -> onFailed.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
        }
    }

    /**
     * Posts a full-screen showing of the ad: onAdShowedFullScreenContent, then the reward (if
     * given), then onAdDismissedFullScreenContent; an ad shown before gets only
     * onAdFailedToShowFullScreenContent. The callback may be null.
     */
    public static void show(Object ad, FullScreenContentCallback callback, Runnable reward) {
        if (!SHOWN.add(ad)) {
            if (callback != null) {
                post(() -> callback.onAdFailedToShowFullScreenContent(
                        new AdError(ERROR_CODE_AD_REUSED, "The ad has already been shown.")));
            }
            return;
        }
        if (callback != null) {
            post(callback::onAdShowedFullScreenContent);
        }
        if (reward != null) {
            post(reward);
        }
        if (callback != null) {
            post(callback::onAdDismissedFullScreenContent);
        }
    }
}
