/*
 * Base class for the tests, run by AppTestRunner. Before each test it nulls or clears the
 * managers' static ad slots; after each test it drains the looper and destroys every activity it
 * built, so no state carries over between tests. It writes the ad configuration into the
 * SharedPreferences that AdsHelper reads, preloads interstitials and builds activities, including
 * a splash with or without Wi-Fi. It also drives the main looper and looks up started intents and
 * native ad headlines.
 */
package com.brarerio.minecraft.freeapp.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.minecraft.freeapp.app.Activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.NativeAdManager;
import app.ads.NativeAdManager2;
import app.ads.RewardAdManager;
import app.ads.AdsHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the app as Robolectric starts it (MyApplication from the manifest),
 * the stored ad configuration, and activities launched and closed the way the app's host does.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /**
     * The link that storeConfig stores under QurekaLink, for assertOpens to compare against.
     */
    public static final String QUREKA_LINK = "https://quiz.example/play";
    /**
     * Every controller built through controller() is recorded here so that closeActivities can
     * destroy it.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetSharedAdState() {
        // The managers keep their ads in statics, which outlive one test in Robolectric's sandbox.
        InterstitialAdManager.firstAd = null;
        InterstitialAdManager.secondAd = null;
        InterstitialAdManager2.firstInterstitialAd = null;
        InterstitialAdManager2.secondInterstitialAd = null;
        NativeAdManager.nativeAds1.clear();
        NativeAdManager.nativeAds2.clear();
        NativeAdManager2.nativeAds1.clear();
        NativeAdManager2.nativeAds2.clear();
        RewardAdManager.firstRewardedAd = null;
        RewardAdManager.secondRewardedAd = null;
        AdsHelper.firstBannerLoaded = false;
        AdsHelper.secondBannerLoaded = false;
    }

    @After
    public void closeActivities() {
        // Idling first lets pending posts run while the activities are still alive. They are then
        // destroyed in creation order, and one second of idling runs their delayed work.
        idle();
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        idleFor(1000);
    }

    public static SharedPreferences prefs() {
        // Goes through AdsHelper so that the tests and the app share one PreferenceHelper and one
        // file.
        return AdsHelper.preferenceHelper().preferences;
    }

    /** Stores keys and values (String, Integer or Boolean) as SplashActivity stores the config. */
    public static void store(Object... keysAndValues) {
        SharedPreferences.Editor editor = prefs().edit();
        // Arguments alternate key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException. Any value that is neither Boolean nor Integer is cast to
        // String, so other types throw ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                editor.putString(key, (String) value);
            }
        }
        // commit writes synchronously, so no background write is still pending when the test goes
        // on.
        editor.commit();
    }

    /** A working configuration: every unit fills, no interstitial interval, no back ads. */
    public static void storeConfig(Object... overrides) {
        // The defaults are written first and the overrides after them, so a repeated key takes its
        // override: storeConfig("native1", "") leaves every key but native1 at its default.
        store("adPriority", "google", "QurekaLink", QUREKA_LINK,
                "banner1", "b1", "banner2", "b2", "interstitial1", "i1", "interstitial2", "i2",
                "native1", "n1", "native2", "n2", "appOpenAd1", "o1", "appOpenAd2", "o2",
                "REWARDID1", "r1", "REWARDID2", "r2",
                "GooglecustomIntervalCount", 0, "appcustomIntervalCount", 0,
                "SERVER_BACK_COUNT", 0, "APP_BACK_COUNT", 0,
                "INTER_LOADER", true, "BACK_ADS", false, "AdsBlock", false, "InterReward", false,
                "QurekaAds", false, "true", false);
        store(overrides);
    }

    /** Preloads both interstitial managers' ads, as the splash does. */
    public static void preloadInterstitials(Activity activity) {
        InterstitialAdManager manager = new InterstitialAdManager();
        // Both managers get the stored priority in their adPriority field before loading.
        manager.adPriority = prefs().getString("adPriority", "");
        manager.loadFirstAd(activity);
        manager.loadSecondAd(activity);
        InterstitialAdManager2 backManager = new InterstitialAdManager2();
        backManager.adPriority = manager.adPriority;
        backManager.loadInterAds1(activity);
        backManager.loadInterAds2(activity);
        // One idle completes all four loads.
        idle();
    }

    public <T extends Activity> ActivityController<T> controller(Class<T> activityClass) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass);
        controllers.add(controller);
        return controller;
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        T activity = controller(activityClass).setup().get();
        idle();
        return activity;
    }

    /** Builds SplashActivity with a connected Wi-Fi network, or none. */
    public ActivityController<SplashActivity> splash(boolean wifi) {
        ActivityController<SplashActivity> controller = controller(SplashActivity.class);
        // The network is set on the shadow ConnectivityManager before setup runs, so the splash
        // sees it from onCreate on.
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = null;
        if (wifi) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        // With null capabilities the active network reports no transports.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        return controller;
    }

    public static void idle() {
        // Runs every task that is due now on the paused main looper; idleFor also moves the clock
        // forward so that delayed posts run.
        shadowOf(getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks, then lets ButterKnife's debouncer take clicks again. */
    public static void click(View view) {
        view.performClick();
        idleFor(100);
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times at 20 ms intervals, about ten seconds, and returns silently if the
        // condition never holds, so callers must assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The headline of the native ad that fills a slot. */
    public static String headlineIn(FrameLayout slot) {
        return ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString();
    }

    /** The next started activity is a VIEW of the URI. */
    public static void assertOpens(Activity activity, String uri) {
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String nextStartedClass(Activity activity) {
        Intent intent = nextStarted(activity);
        // Null when no activity was started; otherwise the class name of the started component.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
