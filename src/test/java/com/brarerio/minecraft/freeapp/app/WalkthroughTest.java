/*
 * Drives ListDetailsActivity through its steps with next and prev. Each of these clicks and idles
 * 1500 ms so an interstitial can finish before the step changes. openStep launches a fresh
 * walkthrough, preloads interstitials and advances, so openStep(4) lands on the download step and
 * openStep(5) on the install step. The part and install lists are RecyclerViews read through item.
 * A finished part is stored as a downloadN preference, which the install list reads.
 */
package com.brarerio.minecraft.freeapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarerio.minecraft.freeapp.app.Activity.ListDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ads.RewardAdManager;

import java.util.ArrayList;
import java.util.List;

/** The walkthrough, its part downloads with their rewarded ads, and the install list. */
public class WalkthroughTest extends AppTest {
    /**
     * Replaced by every openStep call; all helpers below act on it.
     */
    private ListDetailsActivity walkthrough;

    private void next() {
        click(walkthrough.nextButton);
        idleFor(1500);
    }

    private void prev() {
        click(walkthrough.prevButton);
        idleFor(1500);
    }

    /**
     * Steps are numbered from 1, so the loop clicks next step-1 times; openStep(4) clicks three
     * times, going 1 to 2 to 3 to 4.
     */
    private void openStep(int step) {
        walkthrough = launch(ListDetailsActivity.class);
        preloadInterstitials(walkthrough);
        for (int i = 1; i < step; i++) {
            next();
        }
    }

    private String stepText() {
        return walkthrough.currentStepText.getText().toString();
    }

    private static int iconOf(ImageView icon) {
        // Compares drawables by the resource id Robolectric's shadow records for them.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The item views of a list, once it has been laid out. */
    private static View item(RecyclerView list, int position) {
        // Forces a fixed 1080 by 1920 layout before each lookup, so the layout manager has bound
        // the requested position and any data change made since is reflected.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.actionButtonText)).getText().toString();
    }

    @Test
    public void nextAndPrevMoveThroughTheSevenStepsAfterEachInterstitial() {
        storeConfig("GooglecustomIntervalCount", 1);
        openStep(1);
        assertEquals(3, walkthrough.imageFramepager.getAdapter().getCount());
        assertEquals(R.drawable.img1, iconOf((ImageView) walkthrough.imageFramepager.getChildAt(0)));
        // Before idling, the step-two progress bar is still invisible; the step changes only after
        // the 1500 ms interstitial.
        click(walkthrough.nextButton);
        assertEquals(View.INVISIBLE, walkthrough.infoStepTwoProgressBar.getVisibility());
        idleFor(1500);
        assertEquals(walkthrough.getString(R.string.info_step_two_text), stepText());
        assertEquals(View.VISIBLE, walkthrough.infoStepTwoProgressBar.getVisibility());
        assertEquals(View.INVISIBLE, walkthrough.infoStepThirdProgressBar.getVisibility());
        assertEquals(R.drawable.ic_info_step_enabled, iconOf(walkthrough.infoStepTwoIcon));
        assertEquals(R.drawable.ic_info_step_disabled, iconOf(walkthrough.infoStepThirdIcon));
        assertEquals(View.VISIBLE, walkthrough.imageFramepager.getVisibility());
        assertTrue(walkthrough.modText.getText().toString().startsWith("Key Character"));

        next();
        assertEquals(walkthrough.getString(R.string.info_step_third_text), stepText());
        next();
        assertEquals(walkthrough.getString(R.string.download_step_text), stepText());
        // From the download step on, the image pager gives way to the part list.
        assertEquals(View.GONE, walkthrough.imageFramepager.getVisibility());
        assertEquals(View.VISIBLE, walkthrough.actionButtonRecycler.getVisibility());
        assertEquals(R.drawable.ic_download_step_enabled, iconOf(walkthrough.downloadStepIcon));
        next();
        assertEquals(walkthrough.getString(R.string.install_step_text), stepText());
        assertEquals(View.VISIBLE, walkthrough.installStepProgressBar.getVisibility());
        next();
        assertEquals(walkthrough.getString(R.string.activate_step_text), stepText());
        assertEquals(View.VISIBLE, walkthrough.activate.getVisibility());
        assertEquals(View.VISIBLE, walkthrough.activateStepProgressBar.getVisibility());
        assertEquals("MORE GAMES", walkthrough.nextButtonText.getText().toString());

        // Activate is step 6 and the last step. Its next button opens QUREKA_LINK instead of
        // advancing, so step stays 6.
        click(walkthrough.nextButton);
        assertEquals(QUREKA_LINK, nextStarted(walkthrough).getDataString());
        assertEquals(6, walkthrough.step);

        // Five prev calls go from 6 back to 1; the first one hides the activate view again.
        prev();
        assertEquals(walkthrough.getString(R.string.install_step_text), stepText());
        assertEquals(View.GONE, walkthrough.activate.getVisibility());
        prev();
        prev();
        prev();
        prev();
        assertEquals(1, walkthrough.step);
        assertEquals(walkthrough.getString(R.string.info_step_one_text), stepText());
        assertEquals(View.INVISIBLE, walkthrough.infoStepTwoProgressBar.getVisibility());
        assertEquals("NEXT", walkthrough.nextButtonText.getText().toString());

        click(walkthrough.miniAdSpaceNative);
        assertEquals(QUREKA_LINK, nextStarted(walkthrough).getDataString());
    }

    @Test
    public void aPartDownloadsAfterItsRewardedAdAndStaysDownloaded() throws Exception {
        // InterReward true sends part clicks through a rewarded ad; loadRewardAds runs here so an
        // ad is ready before the first click.
        storeConfig("InterReward", true);
        openStep(4);
        new RewardAdManager().loadRewardAds(walkthrough);
        idle();
        View part = item(walkthrough.actionButtonRecycler, 0);
        assertEquals("DOWNLOAD PART 1/4", label(part));

        click(part);
        assertEquals("PLEASE WAIT..", label(part));
        idleFor(2000);
        List<String> labels = new ArrayList<>();
        // labels.add always returns true, so the condition rests on the final label. The recorded
        // labels let the next line check that a DOWNLOADING...N % label was seen on the way.
        waitFor(() -> labels.add(label(part)) && label(part).contains("/4 DOWNLOADED"));
        assertTrue(labels.stream().anyMatch(text -> text.matches("DOWNLOADING\\.\\.\\.\\d+ %")));
        assertEquals("PART 1 /4 DOWNLOADED", label(part));
        assertTrue(prefs().getBoolean("download0", false));

        // Position 0 was stored as download0. Storing download2 and rebinding shows position 2 as
        // downloaded without a click, so labels come from preferences.
        store("download2", true);
        walkthrough.actionButtonRecycler.getAdapter().notifyDataSetChanged();
        assertEquals("PART 3 /4 DOWNLOADED", label(item(walkthrough.actionButtonRecycler, 2)));
    }

    @Test
    public void partsGoThroughTheRewardedOrTheInterstitialAd() {
        // No rewarded ad loaded: a load starts and the part waits.
        storeConfig("InterReward", true);
        openStep(4);
        View part = item(walkthrough.actionButtonRecycler, 1);
        click(part);
        // The toast and the unchanged label show the click was held back. Labels are 1-based, so
        // position 1 reads PART 2/4.
        assertEquals("Ad is Loading Plz Wait", ShadowToast.getTextOfLatestToast());
        assertEquals("DOWNLOAD PART 2/4", label(part));
        // The load it started is shown on the next click.
        click(part);
        assertEquals("PLEASE WAIT..", label(part));

        // AdsBlock passes the part at once.
        store("AdsBlock", true);
        part = item(walkthrough.actionButtonRecycler, 2);
        click(part);
        assertEquals("PLEASE WAIT..", label(part));

        // InterReward false: an interstitial, with the interval count reset, then the download.
        store("AdsBlock", false, "InterReward", false, "GooglecustomIntervalCount", 3, "appcustomIntervalCount", 2);
        part = item(walkthrough.actionButtonRecycler, 3);
        click(part);
        // Right after the click the label is unchanged while the interstitial shows. After 1500 ms
        // the download starts and the app interval count has gone from 2 to 1.
        assertEquals("DOWNLOAD PART 4/4", label(part));
        idleFor(1500);
        assertEquals("PLEASE WAIT..", label(part));
        assertEquals(1, prefs().getInt("appcustomIntervalCount", -1));
    }

    @Test
    public void installListNeedsAllFourPartsThenOffersTheBonusesAndTheGame() {
        // With only three of four parts stored, step 5 shows the message instead of the install
        // list.
        storeConfig("download0", true, "download1", true, "download2", true);
        openStep(5);
        assertEquals(View.VISIBLE, walkthrough.messageText.getVisibility());
        assertEquals(View.GONE, walkthrough.instellModRecycler.getVisibility());

        store("download3", true);
        // The stored fourth part is picked up only when the step is entered again, hence prev then
        // next.
        prev();
        next();
        assertEquals(View.GONE, walkthrough.messageText.getVisibility());
        assertEquals(View.VISIBLE, walkthrough.instellModRecycler.getVisibility());
        assertEquals(View.VISIBLE, walkthrough.tvbounstext.getVisibility());
        RecyclerView list = walkthrough.instellModRecycler;
        // Positions 0 and 2 carry the bonus labels; position 1 loads a world file and reports the
        // path by toast.
        assertEquals("BOUNS MAP", label(item(list, 0)));
        assertEquals("BOUNS ADDON", label(item(list, 2)));

        click(item(list, 1));
        assertEquals("Loaded to: /storage/emulated/0/Download/SpiderMod/B_The_Farlands.mcworld", ShadowToast.getTextOfLatestToast());

        // While the game package has no launcher activity, position 3 opens its store page. Once
        // the package manager is given one, the same click starts the game and the walkthrough
        // stays open.
        click(item(list, 3));
        Intent store = nextStarted(walkthrough);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", store.getDataString());

        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(walkthrough.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(walkthrough.getPackageManager()).addIntentFilterForActivity(game, launcher);
        click(item(list, 3));
        assertEquals(game, nextStarted(walkthrough).getComponent());
        assertFalse(walkthrough.isFinishing());
    }
}
