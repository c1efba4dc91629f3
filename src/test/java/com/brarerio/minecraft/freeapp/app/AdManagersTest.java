/*
 * Drives the interstitial, back-interstitial, native and banner managers against the configuration
 * from AppTest.storeConfig, with QurakaInterActivity as host. Each case loads or preloads ads,
 * shows them, advances the main looper with idle or idleFor, and then asserts on three things: how
 * often the caller's continuation ran, the counters written back to preferences, and which static
 * ad fields were used, kept or replaced. The priority strings google and googlefb select the first
 * or second unit, and a missing or failed unit falls back to the other.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.minecraft.freeapp.app.Activity.QurakaInterActivity;
import com.brarerio.minecraft.freeapp.app.Activity.StartActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.AdsHelper;

/** Interstitials, back interstitials, native ads and banners. */
public class AdManagersTest extends AppTest {
    /**
     * Counts runs of the caller's continuation; JUnit builds a new instance for each test, so it
     * starts at 0 every time.
     */
    private int closed;

    private QurakaInterActivity host() {
        return launch(QurakaInterActivity.class);
    }

    private void showInterstitial(QurakaInterActivity host) {
        new InterstitialAdManager().showInterstitial(host, () -> closed++);
    }

    private void showBackInterstitial(QurakaInterActivity host) {
        new InterstitialAdManager2().showInterAds(host, () -> closed++);
    }

    @Test
    public void interstitialShowsOnlyOnTheIntervalBehindTheLoaderAndCallsBackOnDismissal() {
        // Interval 3 with the app counter at 1. The first two calls run the continuation at once
        // and move the counter 1→2→3. The third call moves it to 4 and reaches an ad, so its
        // continuation waits for the loader.
        storeConfig("GooglecustomIntervalCount", 3, "appcustomIntervalCount", 1);
        QurakaInterActivity host = host();
        preloadInterstitials(host);
        InterstitialAd first = InterstitialAdManager.firstAd;

        showInterstitial(host);
        showInterstitial(host);
        assertEquals(2, closed);
        assertEquals(3, prefs().getInt("appcustomIntervalCount", -1));

        showInterstitial(host);
        assertEquals(2, closed);
        // The loader dialog is up and the continuation is held back until the clock passes the
        // loader delay.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, closed);
        assertEquals(4, prefs().getInt("appcustomIntervalCount", -1));
        assertNotNull(InterstitialAdManager.firstAd);
        // The shown ad was used up and a new first ad was loaded in its place.
        assertNotSame(first, InterstitialAdManager.firstAd);
    }

    @Test
    public void interstitialPriorityPicksTheUnitAndFallsBack() {
        // INTER_LOADER false skips the loader dialog, so the ad shows on the next idle instead of
        // after a delay.
        storeConfig("GooglecustomIntervalCount", 1, "INTER_LOADER", false, "adPriority", "googlefb");
        QurakaInterActivity host = host();
        preloadInterstitials(host);
        InterstitialAd first = InterstitialAdManager.firstAd;
        InterstitialAd second = InterstitialAdManager.secondAd;
        // Under googlefb the second unit shows. closed stays 0 until idle runs the show and its
        // dismissal; the first ad is untouched and the second is replaced by a reload.
        showInterstitial(host);
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        assertSame(first, InterstitialAdManager.firstAd);
        assertNotSame(second, InterstitialAdManager.secondAd);

        // Under "google" a missing first ad falls back to the second, which is shown.
        store("adPriority", "google");
        preloadInterstitials(host);
        InterstitialAdManager.firstAd = null;
        showInterstitial(host);
        idle();
        assertEquals(2, closed);
        assertNull(InterstitialAdManager.secondAd);
        assertNotNull(InterstitialAdManager.firstAd);

        // Neither unit loaded: the caller goes on at once, and the first unit is loaded again.
        InterstitialAdManager.firstAd = null;
        showInterstitial(host);
        assertEquals(3, closed);
        idle();
        assertNotNull(InterstitialAdManager.firstAd);

        // A priority naming neither unit runs the continuation at once with no ad shown.
        store("adPriority", "other");
        showInterstitial(host);
        assertEquals(4, closed);
    }

    @Test
    public void aFailedInterstitialLoadFallsBackByPriority() {
        // An empty interstitial1 unit id makes the first unit's load fail; under google both
        // managers then load their second unit instead.
        storeConfig("interstitial1", "");
        QurakaInterActivity host = host();
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.adPriority = "google";
        manager.loadFirstAd(host);
        new InterstitialAdManager2().loadInterAds(host);
        idle();
        assertNull(InterstitialAdManager.firstAd);
        assertNotNull(InterstitialAdManager.secondAd);
        assertNull(InterstitialAdManager2.firstInterstitialAd);
        assertNotNull(InterstitialAdManager2.secondInterstitialAd);

        // Mirror case: emptying interstitial2 under googlefb makes the second unit's failed load
        // fall back to the first.
        store("interstitial1", "i1", "interstitial2", "", "adPriority", "googlefb");
        manager.adPriority = "googlefb";
        manager.loadSecondAd(host);
        new InterstitialAdManager2().loadInterAds(host);
        idle();
        assertNull(InterstitialAdManager.secondAd);
        assertNotNull(InterstitialAdManager.firstAd);
        assertNull(InterstitialAdManager2.secondInterstitialAd);
        assertNotNull(InterstitialAdManager2.firstInterstitialAd);
    }

    private void showBoth(QurakaInterActivity host) {
        showInterstitial(host);
        showBackInterstitial(host);
        idle();
    }

    @Test
    public void anInterstitialThatFailsToShowIsDroppedAndTheCallerGoesOn() {
        // Interval and back count of 1 with no loader, so both calls in showBoth reach an ad.
        storeConfig("GooglecustomIntervalCount", 1, "INTER_LOADER", false, "BACK_ADS", true, "SERVER_BACK_COUNT", 1);
        QurakaInterActivity host = host();
        preloadInterstitials(host);
        // Under "google" the first units show; each ad is then handed out again, and a shown ad
        // fails to show a second time.
        InterstitialAd first = InterstitialAdManager.firstAd;
        InterstitialAd backFirst = InterstitialAdManager2.firstInterstitialAd;
        showBoth(host);
        // Putting the already-shown ads back makes the next showBoth take the failed-show path,
        // which must still run the continuation and load a replacement.
        InterstitialAdManager.firstAd = first;
        InterstitialAdManager2.firstInterstitialAd = backFirst;
        showBoth(host);
        // Four continuations: two from shows that succeeded and two from shows that failed.
        assertEquals(4, closed);
        assertNotSame(first, InterstitialAdManager.firstAd);
        assertNotSame(backFirst, InterstitialAdManager2.firstInterstitialAd);

        // The same sequence for the second units, selected by googlefb.
        store("adPriority", "googlefb");
        preloadInterstitials(host);
        InterstitialAd second = InterstitialAdManager.secondAd;
        InterstitialAd backSecond = InterstitialAdManager2.secondInterstitialAd;
        showBoth(host);
        InterstitialAdManager.secondAd = second;
        InterstitialAdManager2.secondInterstitialAd = backSecond;
        showBoth(host);
        assertEquals(8, closed);
        assertNotSame(second, InterstitialAdManager.secondAd);
        assertNotSame(backSecond, InterstitialAdManager2.secondInterstitialAd);
    }

    @Test
    public void backInterstitialNeedsBackAdsAndTheBackCountAndAlwaysCallsBack() {
        // BACK_ADS starts false, so the first back press only runs the continuation and leaves
        // APP_BACK_COUNT at 1.
        storeConfig("SERVER_BACK_COUNT", 2, "APP_BACK_COUNT", 1);
        QurakaInterActivity host = host();
        preloadInterstitials(host);

        showBackInterstitial(host);
        assertEquals(1, closed);
        assertEquals(1, prefs().getInt("APP_BACK_COUNT", -1));

        // Once back ads are enabled the count moves to 2, still below the trigger, and the
        // continuation runs at once.
        store("BACK_ADS", true);
        showBackInterstitial(host);
        assertEquals(2, closed);
        assertEquals(2, prefs().getInt("APP_BACK_COUNT", -1));

        InterstitialAd first = InterstitialAdManager2.firstInterstitialAd;
        // At count 3 an ad shows: the continuation waits for the 1500 ms loader, and the used ad
        // is replaced.
        showBackInterstitial(host);
        assertEquals(2, closed);
        idleFor(1500);
        assertEquals(3, closed);
        assertEquals(3, prefs().getInt("APP_BACK_COUNT", -1));
        assertNotSame(first, InterstitialAdManager2.firstInterstitialAd);
    }

    @Test
    public void backInterstitialFallsBackToTheOtherUnitOrReloads() {
        // Back ads on every press, with no loader dialog.
        storeConfig("BACK_ADS", true, "SERVER_BACK_COUNT", 1, "INTER_LOADER", false);
        QurakaInterActivity host = host();
        preloadInterstitials(host);
        InterstitialAd second = InterstitialAdManager2.secondInterstitialAd;

        // With the first back ad missing under google, the second is shown and then replaced.
        InterstitialAdManager2.firstInterstitialAd = null;
        showBackInterstitial(host);
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        assertNotSame(second, InterstitialAdManager2.secondInterstitialAd);

        InterstitialAdManager2.firstInterstitialAd = null;
        InterstitialAdManager2.secondInterstitialAd = null;
        // With both back ads missing, the continuation runs at once and the first unit reloads on
        // the next idle.
        showBackInterstitial(host);
        assertEquals(2, closed);
        idle();
        assertNotNull(InterstitialAdManager2.firstInterstitialAd);
    }

    /**
     * Runs setup, then pause and resume, so StartActivity passes through onResume twice. The idles
     * let the work queued by each pass finish before the assertions.
     */
    private StartActivity startScreenResumedTwice() {
        ActivityController<StartActivity> controller = controller(StartActivity.class).setup();
        idle();
        StartActivity start = controller.pause().resume().get();
        idle();
        return start;
    }

    @Test
    public void nativeAdsFillBothSlotsAndAFailedUnitFallsBack() {
        // Default configuration: both slots show the n1 ad with its headline and call to action,
        // and the placeholder space is hidden.
        storeConfig();
        StartActivity start = startScreenResumedTwice();
        assertEquals("Ad n1", headlineIn(start.findViewById(R.id.nativeAd)));
        assertEquals(View.GONE, start.findViewById(R.id.adSpaceNative).getVisibility());
        assertEquals("Ad n1", headlineIn(start.findViewById(R.id.mini_nativeAd)));
        assertEquals(View.GONE, start.findViewById(R.id.mini_adSpaceNative).getVisibility());
        for (int slot : new int[] {R.id.nativeAd, R.id.mini_nativeAd}) {
            TextView action = start.findViewById(slot).findViewById(R.id.ad_call_to_action);
            assertEquals("Open n1", action.getText().toString());
        }

        // With native1 emptied the first unit fails and both slots fall back to n2.
        storeConfig("native1", "");
        start = startScreenResumedTwice();
        assertEquals("Ad n2", headlineIn(start.findViewById(R.id.nativeAd)));
        assertEquals("Ad n2", headlineIn(start.findViewById(R.id.mini_nativeAd)));
    }

    @Test
    public void adsBlockHidesBothNativeAreas() {
        // AdsBlock hides both native areas and leaves the large slot empty.
        storeConfig("AdsBlock", true);
        StartActivity start = startScreenResumedTwice();
        assertEquals(View.GONE, start.findViewById(R.id.Rl_SpaceNative).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.mini_Rl_SpaceNative).getVisibility());
        assertEquals(0, ((FrameLayout) start.findViewById(R.id.nativeAd)).getChildCount());
    }

    @Test
    public void bannersLoadByPriorityAndShowInTheirContainers() {
        storeConfig();
        QurakaInterActivity host = host();
        RelativeLayout firstContainer = new RelativeLayout(host);
        TextView firstLabel = new TextView(host);
        RelativeLayout secondContainer = new RelativeLayout(host);
        TextView secondLabel = new TextView(host);
        // bannerPriority is a static field, not a stored key, so it is set directly.
        AdsHelper.bannerPriority = "google";
        AdsHelper.loadFirstBanner(host, firstContainer, firstLabel);
        AdsHelper.loadSecondBanner(host, secondContainer, secondLabel);
        idle();
        assertTrue(AdsHelper.firstBannerLoaded);
        assertTrue(AdsHelper.secondBannerLoaded);
        // The container's first child being the AdView shows that the banner was moved into the
        // container given at load time.
        assertSame(AdsHelper.firstBanner, firstContainer.getChildAt(0));
        assertEquals(View.GONE, firstLabel.getVisibility());
        assertSame(AdsHelper.secondBanner, secondContainer.getChildAt(0));
        assertEquals(View.GONE, secondLabel.getVisibility());
    }

    @Test
    public void aFailedBannerFallsBackByPriority() {
        storeConfig("banner1", "");
        QurakaInterActivity host = host();
        AdsHelper.bannerPriority = "google";
        // Null container and label: only the loaded flags are checked, and under google the failed
        // first banner leads to the second one loading.
        AdsHelper.loadFirstBanner(host, null, null);
        idle();
        assertFalse(AdsHelper.firstBannerLoaded);
        assertTrue(AdsHelper.secondBannerLoaded);

        store("banner1", "b1", "banner2", "");
        // Cleared by hand because the earlier part set it, and resetSharedAdState runs only before
        // each test.
        AdsHelper.secondBannerLoaded = false;
        AdsHelper.bannerPriority = "googlefb";
        AdsHelper.loadSecondBanner(host, null, null);
        idle();
        assertFalse(AdsHelper.secondBannerLoaded);
        assertTrue(AdsHelper.firstBannerLoaded);
    }
}
