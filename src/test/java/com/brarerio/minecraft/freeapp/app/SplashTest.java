/*
 * Runs SplashActivity against a local HTTP server serving a copy of AdsConfigServer.PAGE, with an
 * optional substring swap. Each test checks what the splash stores in preferences, which ads it
 * loads and when it starts MainActivity. serve must run before the splash, since it sets the
 * ads.config.url property the splash is pointed at, and stopServer expects every test to have
 * called it. The online flow read from the checks is: store the page's values, preload ads, at
 * 2000 ms show an interstitial, and 1500 ms later start MainActivity.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarerio.minecraft.freeapp.app.Activity.MainActivity;
import com.brarerio.minecraft.freeapp.app.Activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import adsconfig.AdsConfigServer;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.NativeAdManager;
import app.ads.NativeAdManager2;
import app.ads.RewardAdManager;
import app.ads.AdsHelper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The splash reads the ad configuration page and hands over to MainActivity. */
public class SplashTest extends AppTest {
    private HttpServer server;
    /**
     * The temp copy the server reads from, kept so a test can rewrite it between splashes.
     */
    private Path page;

    @After
    public void stopServer() {
        // server is set only by serve, so this stop relies on each test having called it.
        server.stop(0);
    }

    /**
     * Writes the page with one substring swapped into a new temp file, serves it on a free port
     * and points ads.config.url there.
     */
    private void serve(String fromPage, String toPage) throws IOException {
        page = Files.createTempFile("home", ".html");
        Files.writeString(page, Files.readString(AdsConfigServer.PAGE).replace(fromPage, toPage));
        server = AdsConfigServer.start(0, page);
        System.setProperty("ads.config.url", AdsConfigServer.url(server));
    }

    @Test
    public void onlineSplashStoresTheConfigPreloadsAdsAndOpensMainAfterTheInterstitial() throws Exception {
        serve("", "");
        SplashActivity splash = splash(true).setup().get();
        // SERVER_BACK_COUNT is used as the marker that storing has finished; the idle then lets
        // the ad loads that follow complete.
        waitFor(() -> prefs().contains("SERVER_BACK_COUNT"));
        idle();

        assertEquals("google", prefs().getString("adPriority", null));
        assertEquals(2, prefs().getInt("GooglecustomIntervalCount", -1));
        assertEquals("banner-unit-1", prefs().getString("banner1", null));
        assertEquals("interstitial-unit-1", prefs().getString("interstitial1", null));
        assertEquals("native-unit-1", prefs().getString("native1", null));
        assertEquals("app-open-unit-1", prefs().getString("appOpenAd1", null));
        assertEquals("reward-unit-1", prefs().getString("REWARDID1", null));
        assertTrue(prefs().getBoolean("true", false));
        assertEquals(QUREKA_LINK, prefs().getString("QurekaLink", null));
        assertEquals("banner-unit-2", prefs().getString("banner2", null));
        assertEquals("interstitial-unit-2", prefs().getString("interstitial2", null));
        assertEquals("native-unit-2", prefs().getString("native2", null));
        assertEquals("app-open-unit-2", prefs().getString("appOpenAd2", null));
        assertEquals("reward-unit-2", prefs().getString("REWARDID2", null));
        assertTrue(prefs().getBoolean("INTER_LOADER", false));
        assertTrue(prefs().getBoolean("BACK_ADS", false));
        assertFalse(prefs().getBoolean("QurekaAds", true));
        assertFalse(prefs().getBoolean("AdsBlock", true));
        assertTrue(prefs().getBoolean("InterReward", false));
        assertEquals(2, prefs().getInt("SERVER_BACK_COUNT", -1));
        assertEquals(0, prefs().getInt("APP_BACK_COUNT", -1));

        // Storing the page also preloads one ad of each kind: both interstitial managers, both
        // native lists, the first banner and the first rewarded ad.
        assertNotNull(InterstitialAdManager.firstAd);
        assertNotNull(InterstitialAdManager2.firstInterstitialAd);
        assertEquals(1, NativeAdManager2.nativeAds1.size());
        assertEquals(1, NativeAdManager.nativeAds1.size());
        assertTrue(AdsHelper.firstBannerLoaded);
        assertNotNull(RewardAdManager.firstRewardedAd);

        // At 2000 ms nothing is started yet and the interstitial dialog is up. MainActivity
        // follows 1500 ms later, and the app interval count then reads 1.
        idleFor(2000);
        assertNull(nextStarted(splash));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleFor(1500);
        assertEquals(MainActivity.class.getName(), nextStartedClass(splash));
        assertTrue(splash.isFinishing());
        assertEquals(1, prefs().getInt("appcustomIntervalCount", -1));
    }

    @Test
    public void adsBlockZeroesBothCountsSoTheSplashGoesOnWithoutAnAd() throws Exception {
        // With AdsBlock true in the served page, the splash stores zero for both
        // GooglecustomIntervalCount and SERVER_BACK_COUNT, so no interstitial delays the hand-over
        // at 2000 ms.
        serve("AdsBlock: <strong>false", "AdsBlock: <strong>true");
        SplashActivity splash = splash(true).setup().get();
        waitFor(() -> prefs().contains("SERVER_BACK_COUNT"));

        assertTrue(prefs().getBoolean("AdsBlock", false));
        assertEquals(0, prefs().getInt("GooglecustomIntervalCount", -1));
        assertEquals(0, prefs().getInt("SERVER_BACK_COUNT", -1));
        idleFor(2000);
        assertEquals(MainActivity.class.getName(), nextStartedClass(splash));
    }

    @Test
    public void aSecondSplashStoresTheValuesOfTheNewPage() throws Exception {
        serve("", "");
        splash(true).setup();
        waitFor(() -> prefs().contains("SERVER_BACK_COUNT"));
        // The file is rewritten in place while the server still serves it, so the second splash
        // reads the new adPriority. waitFor polls for the new value because the old one is already
        // stored.
        Files.writeString(page, Files.readString(page).replace("<strong>google<", "<strong>googlefb<"));
        splash(true).setup();
        waitFor(() -> "googlefb".equals(prefs().getString("adPriority", null)));
        assertEquals("googlefb", prefs().getString("adPriority", null));
    }

    /**
     * Fetches the latest dialog and checks it is the network one. Back must not dismiss it, and
     * nothing may have been stored while the page was unreadable.
     */
    private static AlertDialog networkDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please check your internet connection!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(prefs().contains("adPriority"));
        return dialog;
    }

    @Test
    public void offlineSplashAsksForTheNetworkUntilRetry() throws Exception {
        serve("", "");
        String url = System.getProperty("ads.config.url");
        // Replacing home with gone in the URL names a page the server does not serve, so reading
        // the configuration fails.
        System.setProperty("ads.config.url", url.replace("home", "gone"));
        SplashActivity splash = splash(false).setup().get();
        AlertDialog dialog = networkDialog();

        // Retry while the page still can't be read asks again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry shows a new dialog rather than reusing the old one, so the wait compares identity
        // with the old dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        // Only after the URL is restored does the next retry read the page. The normal flow then
        // reaches MainActivity; 3500 ms covers the 2000 ms wait plus the 1500 ms ad.
        System.setProperty("ads.config.url", url);
        networkDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> prefs().contains("SERVER_BACK_COUNT"));
        assertEquals("google", prefs().getString("adPriority", null));
        idleFor(3500);
        assertEquals(MainActivity.class.getName(), nextStartedClass(splash));
    }
}
