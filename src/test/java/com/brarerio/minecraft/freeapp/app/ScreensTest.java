/*
 * Runs SkipActivity, AgeActivity, StartActivity and the QurakaInterActivity page, each launched on
 * its own. The @Before configuration makes an interstitial due on every step and enables back ads.
 * Forward clicks and back presses are therefore both checked to wait 1500 ms for the ad. The
 * private helpers hold these shared checks, and every screen test reuses them.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import com.brarerio.minecraft.freeapp.app.Activity.AgeActivity;
import com.brarerio.minecraft.freeapp.app.Activity.ListDetailsActivity;
import com.brarerio.minecraft.freeapp.app.Activity.QurakaInterActivity;
import com.brarerio.minecraft.freeapp.app.Activity.SkipActivity;
import com.brarerio.minecraft.freeapp.app.Activity.StartActivity;

import org.junit.Before;
import org.junit.Test;

/** The skip, age, start and Qureka screens. */
public class ScreensTest extends AppTest {

    @Before
    public void storeAdsOnEveryStep() {
        // Both counts at 1 make every click and every back press a turn for an ad. The "true" key,
        // which MainScreenTest leaves unset, makes back close these screens rather than open the
        // exit dialog.
        storeConfig("GooglecustomIntervalCount", 1, "BACK_ADS", true, "SERVER_BACK_COUNT", 1, "true", true);
    }

    private <T extends Activity> T launchWithAds(Class<T> activityClass) {
        T activity = launch(activityClass);
        // Interstitials are preloaded after launch, so the first click finds an ad to show and
        // waits for it.
        preloadInterstitials(activity);
        return activity;
    }

    /** A click that goes on to the next screen only after the interstitial. */
    private static void assertOpensAfterInterstitial(Activity activity, int id, Class<?> next) {
        click(activity.findViewById(id));
        // The null check proves the screen waits: the next activity is started only after 1500 ms
        // of looper time.
        assertNull(nextStarted(activity));
        idleFor(1500);
        assertEquals(next.getName(), nextStartedClass(activity));
    }

    private static void assertPlaceholdersOpenQureka(Activity activity) {
        // Both the large and the mini native placeholder open QUREKA_LINK.
        for (int id : new int[] {R.id.adSpaceNative, R.id.mini_adSpaceNative}) {
            click(activity.findViewById(id));
            assertOpens(activity, QUREKA_LINK);
        }
    }

    private static void assertBackClosesAfterInterstitial(Activity activity) {
        activity.onBackPressed();
        idle();
        // Right after back the screen is still open because the interstitial runs first; it
        // finishes only once 1500 ms pass.
        assertFalse(activity.isFinishing());
        idleFor(1500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipScreenGoesToAgeAndBackClosesAfterTheBackInterstitial() {
        SkipActivity skip = launchWithAds(SkipActivity.class);
        assertOpensAfterInterstitial(skip, R.id.btn_spiderman, AgeActivity.class);
        assertPlaceholdersOpenQureka(skip);
        assertBackClosesAfterInterstitial(skip);
    }

    @Test
    public void ageScreenPicksAYearAndGoesToStart() {
        AgeActivity age = launchWithAds(AgeActivity.class);
        NumberPicker picker = age.pickerYear;
        assertEquals(1950, picker.getMinValue());
        assertEquals(2099, picker.getMaxValue());
        // The picker starts at 2000, within 1950 to 2099, and does not wrap from 2099 back to
        // 1950.
        assertEquals(2000, picker.getValue());
        assertFalse(picker.getWrapSelectorWheel());

        assertOpensAfterInterstitial(age, R.id.btn_lets_go, StartActivity.class);
        assertPlaceholdersOpenQureka(age);
        assertBackClosesAfterInterstitial(age);
    }

    @Test
    public void startScreenGoesToTheWalkthrough() {
        StartActivity start = launchWithAds(StartActivity.class);
        // Without QurekaAds stored, launching StartActivity starts nothing by itself; the next
        // test stores it and expects the Qureka page at once.
        assertNull(nextStarted(start));
        assertOpensAfterInterstitial(start, R.id.btn_start, ListDetailsActivity.class);
        assertPlaceholdersOpenQureka(start);
        assertBackClosesAfterInterstitial(start);
    }

    @Test
    public void startScreenWithQurekaAdsOpensTheQurekaPageAtOnce() {
        store("QurekaAds", true);
        StartActivity start = launch(StartActivity.class);
        assertEquals(QurakaInterActivity.class.getName(), nextStartedClass(start));
    }

    @Test
    public void qurekaPageClosesOrOpensTheLinkAndFinishes() {
        // Each click finishes the page, so it is launched again for the second icon; only that
        // icon opens QUREKA_LINK.
        QurakaInterActivity page = launch(QurakaInterActivity.class);
        click(page.findViewById(R.id.iv_close));
        assertTrue(page.isFinishing());

        page = launch(QurakaInterActivity.class);
        click(page.findViewById(R.id.iv_quraka_inter));
        assertEquals(QUREKA_LINK, nextStarted(page).getDataString());
        assertTrue(page.isFinishing());
    }
}
