/*
 * Drives MainActivity, SkipActivity and ExitActivity through the AppTest helpers: each test stores
 * a configuration, launches a screen, clicks views and checks the intent the screen starts next.
 * Clicks that open a link are checked with assertOpens. Clicks that go through an interstitial
 * start nothing at once and start their target only after 1500 ms of idling. The dialog tests
 * share exitDialog, which relies on a back press opening the dialog.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brarerio.minecraft.freeapp.app.Activity.ExitActivity;
import com.brarerio.minecraft.freeapp.app.Activity.MainActivity;
import com.brarerio.minecraft.freeapp.app.Activity.SkipActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's buttons, its native ad, and the exit dialog. */
public class MainScreenTest extends AppTest {
    private static final String MARKET = "market://details?id=com.brarerio.minecraft.freeapp.app";

    /**
     * Presses back and returns the latest dialog. The idle lets posted work run so the dialog is
     * shown before it is fetched, and the assertion fails if back opened none.
     */
    private static Dialog exitDialog(Activity activity) {
        activity.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void mainScreenSharesRatesOpensLinksAndGetsStartedAfterTheInterstitial() {
        // With GooglecustomIntervalCount at 1 and interstitials preloaded, the get-started click
        // below is expected to wait for an ad.
        storeConfig("GooglecustomIntervalCount", 1);
        MainActivity main = launch(MainActivity.class);
        preloadInterstitials(main);

        click(main.findViewById(R.id.btn_share_app));
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.brarerio.minecraft.freeapp.app"));

        click(main.findViewById(R.id.btn_rate_us));
        assertOpens(main, MARKET);
        click(main.findViewById(R.id.btn_privacy_policy));
        assertOpens(main, "https://policy.example/privacy-policy/home");
        // The game button, the native placeholder and the quiz button all lead to the same
        // QUREKA_LINK.
        for (int id : new int[] {R.id.btn_play_game, R.id.adSpaceNative, R.id.btn_play_quiz}) {
            click(main.findViewById(id));
            assertOpens(main, QUREKA_LINK);
        }

        click(main.findViewById(R.id.btn_get_start));
        // Nothing is started at once; SkipActivity appears only after the interstitial's 1500 ms.
        assertNull(nextStarted(main));
        idleFor(1500);
        assertEquals(SkipActivity.class.getName(), nextStartedClass(main));
    }

    @Test
    public void nativeAdFillsTheMainSlotOnResume() {
        storeConfig();
        // Pausing and resuming after setup and an idle checks that onResume fills the native slot:
        // the loaded ad's headline shows and the placeholder is hidden.
        ActivityController<MainActivity> controller = controller(MainActivity.class).setup();
        idle();
        MainActivity main = controller.pause().resume().get();
        assertEquals("Ad n1", headlineIn(main.findViewById(R.id.nativeAd)));
        assertEquals(View.GONE, main.adSpaceNative.getVisibility());
    }

    @Test
    public void exitDialogCancelsRatesAndExits() {
        storeConfig();
        MainActivity main = launch(MainActivity.class);

        // Cancel dismisses the dialog, so it is reopened for each branch.
        Dialog dialog = exitDialog(main);
        click(dialog.findViewById(R.id.bcancel));
        assertFalse(dialog.isShowing());

        dialog = exitDialog(main);
        // Clicking the native area opens the link while the dialog stays up; only the rate click
        // is expected to dismiss it, and that is checked after both clicks.
        click(dialog.findViewById(R.id.adSpaceNative));
        assertOpens(main, QUREKA_LINK);
        click(dialog.findViewById(R.id.brateus));
        assertOpens(main, MARKET);
        assertFalse(dialog.isShowing());

        dialog = exitDialog(main);
        click(dialog.findViewById(R.id.bexit));
        assertEquals(ExitActivity.class.getName(), nextStartedClass(main));
        assertTrue(main.isFinishing());

        ExitActivity exit = launch(ExitActivity.class);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitWithBackAdsLeavesAfterAnInterstitialWithTheIntervalCountReset() {
        // BACK_ADS puts an interstitial before the exit. appcustomIntervalCount starts at 2 and is
        // expected to read 1 afterwards, the reset the test name refers to.
        storeConfig("BACK_ADS", true, "GooglecustomIntervalCount", 3, "appcustomIntervalCount", 2);
        MainActivity main = launch(MainActivity.class);
        preloadInterstitials(main);

        click(exitDialog(main).findViewById(R.id.bexit));
        assertNull(nextStarted(main));
        idleFor(1500);
        assertEquals(ExitActivity.class.getName(), nextStartedClass(main));
        assertTrue(main.isFinishing());
        assertEquals(1, prefs().getInt("appcustomIntervalCount", -1));
    }

    @Test
    public void exitDialogNativeAreaIsFilledOrHiddenByAdsBlock() {
        storeConfig();
        MainActivity main = launch(MainActivity.class);
        Dialog dialog = exitDialog(main);
        assertEquals("Ad n1", headlineIn(dialog.findViewById(R.id.nativeAd)));
        assertEquals(View.GONE, dialog.findViewById(R.id.adSpaceNative).getVisibility());
        click(dialog.findViewById(R.id.bcancel));

        // AdsBlock is stored while the activity is already running; the next dialog then hides the
        // whole Rl_SpaceNative frame, not just the placeholder.
        store("AdsBlock", true);
        dialog = exitDialog(main);
        assertEquals(View.GONE, dialog.findViewById(R.id.Rl_SpaceNative).getVisibility());
    }

    @Test
    public void skipBackWithoutTheTrueFlagOpensTheExitDialog() {
        // The "true" key is not stored here, so back on SkipActivity opens the exit dialog.
        // ScreensTest stores it, and there back closes the screen after an interstitial instead.
        storeConfig();
        SkipActivity skip = launch(SkipActivity.class);
        click(exitDialog(skip).findViewById(R.id.bexit));
        assertEquals(ExitActivity.class.getName(), nextStartedClass(skip));
        assertTrue(skip.isFinishing());
    }
}
