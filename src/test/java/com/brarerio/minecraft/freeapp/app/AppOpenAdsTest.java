/*
 * Tests the AppOpenAds that MyApplication registers as an activity-lifecycle callback. It checks
 * which activity AppOpenAds tracks and which unit it loads at start under each priority. It also
 * checks that a return to the foreground shows the loaded ad and replaces it, and that AdsBlock or
 * missing units still let callers go on. The instance is found by reflection in the application's
 * callback list. A return to the foreground is simulated by stopping the screen, advancing the
 * clock and restarting it.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.brarerio.minecraft.freeapp.app.Activity.QurakaInterActivity;
import com.brarerio.minecraft.freeapp.app.Ads.AppOpenAds;
import com.brarerio.minecraft.freeapp.app.Utils.MyApplication;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** MyApplication's AppOpenAds and its ads on each return to the foreground. */
public class AppOpenAdsTest extends AppTest {
    private ActivityController<QurakaInterActivity> screen;

    /** The AppOpenAds that MyApplication created, found among the app's activity callbacks. */
    private static AppOpenAds appOpenAds() {
        // Reads the Application's private mActivityLifecycleCallbacks list by reflection; returns
        // null if no AppOpenAds is registered.
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenAds) {
                return (AppOpenAds) callback;
            }
        }
        return null;
    }

    private AppOpenAds startApp() {
        // The controller is kept in screen so that returnToForeground can stop and restart this
        // same activity.
        screen = controller(QurakaInterActivity.class).setup();
        idle();
        return appOpenAds();
    }

    private void returnToForeground() {
        screen.pause().stop();
        // Advances the clock one second while stopped; the final idle lets the ad show and its
        // reload run.
        idleFor(1000);
        screen.restart().resume();
        idle();
    }

    @Test
    public void startCreatesAppOpenAdsThatHearsActivitiesAndTheProcessLifecycle() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, MyApplication.instance);
        storeConfig();
        AppOpenAds ads = startApp();
        assertSame(application, ads.application);
        // The tracked activity is the one just set up.
        assertSame(screen.get(), ads.currentActivity);
        // ON_START found no ad under either unit, so the first unit was loaded.
        assertNotNull(ads.firstAppOpenAd);
        assertNull(ads.secondAppOpenAd);
    }

    @Test
    public void returnToForegroundShowsTheLoadedAdAndReloadsItOnDismissal() {
        storeConfig();
        AppOpenAds ads = startApp();
        AppOpenAd loaded = ads.firstAppOpenAd;
        returnToForeground();
        assertNotNull(ads.firstAppOpenAd);
        // A different instance after the round trip means the loaded ad was used and a new one
        // loaded.
        assertNotSame(loaded, ads.firstAppOpenAd);
        assertFalse(AppOpenAds.showingAd);
    }

    @Test
    public void appOpenAdsFollowThePriorityAndItsFallbacks() {
        // Under googlefb only the second unit loads at start.
        storeConfig("adPriority", "googlefb");
        AppOpenAds ads = startApp();
        assertNull(ads.firstAppOpenAd);
        AppOpenAd loaded = ads.secondAppOpenAd;
        assertNotNull(loaded);
        returnToForeground();
        assertNotSame(loaded, ads.secondAppOpenAd);

        // A first unit that fails to load falls back to the second under "google".
        storeConfig("appOpenAd1", "");
        // Clearing both ads makes the next foreground return load again, now through the first
        // unit's failure path.
        ads.firstAppOpenAd = null;
        ads.secondAppOpenAd = null;
        returnToForeground();
        assertNull(ads.firstAppOpenAd);
        loaded = ads.secondAppOpenAd;
        assertNotNull(loaded);
        returnToForeground();
        assertNotSame(loaded, ads.secondAppOpenAd);
    }

    @Test
    public void theActivityInFrontStaysTrackedWhenAnEarlierOneIsDestroyed() {
        storeConfig();
        // Built outside controller(), so closeActivities does not destroy it a second time after
        // this test destroys it.
        ActivityController<QurakaInterActivity> earlier = Robolectric.buildActivity(QurakaInterActivity.class).setup();
        QurakaInterActivity front = launch(QurakaInterActivity.class);
        earlier.pause().stop().destroy();
        // Destroying the earlier background activity must not change currentActivity, which still
        // points at the front one.
        assertSame(front, appOpenAds().currentActivity);
    }

    @Test
    public void aShowWithNoLoadedAdReloadsAndLetsTheCallerGoOn() {
        // Both unit ids are empty, so no ad loads, and each show must still run its continuation
        // synchronously.
        storeConfig("appOpenAd1", "", "appOpenAd2", "");
        AppOpenAds ads = startApp();
        int[] closed = {0};
        ads.showFirstAd(() -> closed[0]++);
        store("adPriority", "googlefb");
        ads.showSecondAd(() -> closed[0]++);
        // Both continuations ran without any idle, so neither waited on a load.
        assertEquals(2, closed[0]);
    }

    @Test
    public void adsBlockShowsAndLoadsNoAppOpenAd() {
        storeConfig("AdsBlock", true);
        AppOpenAds ads = startApp();
        returnToForeground();
        assertNull(ads.firstAppOpenAd);
        assertNull(ads.secondAppOpenAd);
    }
}
