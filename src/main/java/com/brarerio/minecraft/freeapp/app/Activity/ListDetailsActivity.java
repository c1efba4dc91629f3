/*
 * Drives a seven-step walkthrough for one addon. Three info steps show an image pager and a
 * description, step 4 shows a download list, step 5 shows an install list only once four download
 * flags are stored, step 6 shows an activate panel, and step 7 opens an external ad. The int field
 * step holds the position: the prev and next buttons change it and call showStep, which dispatches
 * to step1 through step7. Steps 1 to 6 first show an interstitial and then repaint the progress
 * bars, icons and panels inside the ad callback.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.brarerio.minecraft.freeapp.app.R;

import app.download.ui.ActionListAdapter;
import app.download.ui.DownloadAdapter;
import app.download.ui.IntegerItemAdapter;

import app.ads.AdsHelper;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAdManager2;
import app.ads.NativeAdManager;
import com.brarerio.minecraft.freeapp.app.helper.AdPresenter;

import java.util.ArrayList;

public class ListDetailsActivity extends AppCompatActivity {
    /**
     * This is the same object as this, passed as the Activity to adapters, ad managers and
     * AdPresenter.
     */
    public Activity activity = this;

    @BindView(R.id.mini_adSpaceNative)
    public TextView miniAdSpaceNative;
    @BindView(R.id.downloadStepIcon)
    public ImageView downloadStepIcon;
    @BindView(R.id.downloadStepProgressBar)
    public View downloadStepProgressBar;
    @BindView(R.id.installStepProgressBar)
    public View installStepProgressBar;
    @BindView(R.id.activateStepProgressBar)
    public View activateStepProgressBar;
    @BindView(R.id.progressBarStroke)
    public ImageView progressBarStroke;
    @BindView(R.id.imageFramepager)
    public LoopingViewPager imageFramepager;
    @BindView(R.id.pageIndicatorView)
    public PageIndicatorView pageIndicatorView;
    /**
     * Download action list, visible only in step 4.
     */
    @BindView(R.id.actionButtonRecycler)
    public RecyclerView actionButtonRecycler;
    @BindView(R.id.modText)
    public SuperTextView modText;
    @BindView(R.id.currentStepText)
    public TextView currentStepText;
    /**
     * Install list, given its adapter in step 5 once all download flags are set.
     */
    @BindView(R.id.instellModRecycler)
    public RecyclerView instellModRecycler;
    @BindView(R.id.tvbounstext)
    public TextView tvbounstext;
    /**
     * Panel shown only in step 6.
     */
    @BindView(R.id.activate)
    public LinearLayout activate;

    @BindView(R.id.installStepIcon)
    public ImageView installStepIcon;

    @BindView(R.id.activateStepIcon)
    public ImageView activateStepIcon;

    @BindView(R.id.infoStepOneIcon)
    public ImageView infoStepOneIcon;

    @BindView(R.id.infoStepOneProgressBar)
    public View infoStepOneProgressBar;

    @BindView(R.id.infoStepTwoIcon)
    public ImageView infoStepTwoIcon;

    @BindView(R.id.infoStepTwoProgressBar)
    public View infoStepTwoProgressBar;

    @BindView(R.id.infoStepThirdIcon)
    public ImageView infoStepThirdIcon;

    @BindView(R.id.infoStepThirdProgressBar)
    public View infoStepThirdProgressBar;

    @BindView(R.id.prevButton)
    public AppCompatButton prevButton;

    @BindView(R.id.nextButton)
    public AppCompatButton nextButton;

    @BindView(R.id.bottomNavigationBarConstraint)
    public ConstraintLayout bottomNavigationBarConstraint;

    @BindView(R.id.bottomNavigationBarLayout)
    public LinearLayout bottomNavigationBarLayout;

    @BindView(R.id.progressBarLayout)
    public LinearLayout progressBarLayout;

    @BindView(R.id.progressIconsLayout)
    public LinearLayout progressIconsLayout;

    @BindView(R.id.progressTextLayout)
    public LinearLayout progressTextLayout;

    @BindView(R.id.modProgressLayout)
    public ConstraintLayout modProgressLayout;

    @BindView(R.id.nextButtonText)
    public TextView nextButtonText;

    @BindView(R.id.nextButtonArrow)
    public ImageView nextButtonArrow;

    /**
     * Shown in step 5 when any download flag is missing.
     */
    @BindView(R.id.messageText)
    public AppCompatTextView messageText;

    @BindView(R.id.progressBarBackground)
    public ImageView progressBarBackground;

    /**
     * Drawable ids for the image pager in the info steps; onCreate adds three images.
     */
    public ArrayList<Integer> imageIds = new ArrayList<>();

    /**
     * Current walkthrough position. prev never lowers it below 1 and next never raises it above 7.
     * Each step body writes its own number back once its ad callback runs, except step7, which
     * writes 6.
     */
    public int step = 1;

    /**
     * Used as the items of the install list built in step 5.
     */
    public String[] stepTitles = {"BOUNS MAP", "BOUNS MOD", "BOUNS ADDON", "INSTELL"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details);

        // bind must run after setContentView, because it looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        miniAdSpaceNative.setOnClickListener(v -> {
            AdPresenter.openQurekaAd(activity);
        });

        // Sets the first description so it appears before any button is pressed. The call is
        // guarded because e_4 may be null.
        modText.setVisibility(View.VISIBLE);
        if (modText.e_4 != null) {
            modText.e_4.setCenterTextString("It happened! Heroes from the acclaimed movie 'Spider-Man - No Way Home' in Minecraft! This addon brings you several Spider-Man costumes from different franchises and some villains.");
        }

        prevButton.setOnClickListener((View view) -> {
            // The step is lowered before showStep, so the ad and the redraw use the new value; at
            // step 1 the press does nothing.
            if (step > 1) {
                step--;
                showStep(view);
            }
        });

        nextButton.setOnClickListener((View view) -> {
            // 7 is the last branch in showStep, so next stops there.
            if (step < 7) {
                // For example, a press at step 3 sets step to 4 and calls step4. The counter
                // already reads 4 while the interstitial is up, even if the callback has not yet
                // run.
                step++;
                showStep(view);
            }
        });

        imageIds.add(R.drawable.img1);
        imageIds.add(R.drawable.img2);
        imageIds.add(R.drawable.img3);

        IntegerItemAdapter imageAdapter = new IntegerItemAdapter(this, imageIds, true);
        imageFramepager.setAdapter(imageAdapter);
        imageFramepager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {});

        // A vertical, non-reversed list; every step except step 4 hides it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        actionButtonRecycler.setLayoutManager(layoutManager);

        DownloadAdapter downloadAdapter = new DownloadAdapter(activity);
        actionButtonRecycler.setAdapter(downloadAdapter);
    }

    /**
     * Dispatches on step to the matching stepN method, and a value outside 1 to 7 does nothing.
     * Steps 1 to 6 wait for an interstitial before drawing, while step 7 does not.
     */
    public void showStep(View view) {
        if (1 == step) {
            step1(view);
        } else
        if (2 == step) {
            step2(view);
        } else
        if (3 == step) {
            step3(view);
        } else
        if (4 == step) {
            step4(view);
        } else
        if (5 == step) {
            step5(view);
        } else
        if (6 == step) {
            step6(view);
        } else
        if (7 == step) {
            step7(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation happens only when InterstitialAdManager2 invokes this callback.
        new InterstitialAdManager2().showInterAds(activity, ()->{
            super.onBackPressed();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The immersive flags are reapplied on every resume so the navigation bar is hidden again
        // after the activity comes back.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        new NativeAdManager().showNativeAds(activity, null);
    }

    /**
     * Resets the screen to the first info step. Only the first progress segment and icon are
     * enabled, the pager, indicator and description are visible, and the download, install and
     * activate panels are hidden. It is called from step1's ad callback.
     */
    public void showStepOne() {
        step = 1;
        infoStepOneProgressBar.setVisibility(View.VISIBLE);

        infoStepTwoProgressBar.setVisibility(View.INVISIBLE);
        infoStepThirdProgressBar.setVisibility(View.INVISIBLE);
        downloadStepProgressBar.setVisibility(View.INVISIBLE);

        installStepProgressBar.setVisibility(View.INVISIBLE);
        activateStepProgressBar.setVisibility(View.INVISIBLE);

        infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
        infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_disabled);
        infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_disabled);
        downloadStepIcon.setImageResource(R.drawable.ic_download_step_disabled);
        installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
        activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

        imageFramepager.setVisibility(View.VISIBLE);
        pageIndicatorView.setVisibility(View.VISIBLE);
        actionButtonRecycler.setVisibility(View.GONE);
        modText.setVisibility(View.VISIBLE);
        currentStepText.setText(getResources().getText(R.string.info_step_one_text));

        activate.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        instellModRecycler.setVisibility(View.GONE);
        tvbounstext.setVisibility(View.GONE);

        // This restores the label that step 6 changes to MORE GAMES.
        nextButtonText.setText("NEXT");
        if (modText.e_4 != null) {
            modText.e_4.setCenterTextString("It happened! Heroes from the acclaimed movie 'Spider-Man - No Way Home' in Minecraft! This addon brings you several Spider-Man costumes from different franchises and some villains.");
        }
    }

    /**
     * Same layout as step one, with the second info segment and icon also enabled and a different
     * description. Each later step enables one more segment: three in step 3 and up to six in step
     * 6.
     */
    public void showStepTwo() {
        step = 2;
        infoStepOneProgressBar.setVisibility(View.VISIBLE);
        infoStepTwoProgressBar.setVisibility(View.VISIBLE);

        infoStepThirdProgressBar.setVisibility(View.INVISIBLE);

        downloadStepProgressBar.setVisibility(View.INVISIBLE);

        installStepProgressBar.setVisibility(View.INVISIBLE);
        activateStepProgressBar.setVisibility(View.INVISIBLE);

        infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
        infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
        infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_disabled);
        downloadStepIcon.setImageResource(R.drawable.ic_download_step_disabled);
        installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
        activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

        imageFramepager.setVisibility(View.VISIBLE);
        pageIndicatorView.setVisibility(View.VISIBLE);
        actionButtonRecycler.setVisibility(View.GONE);
        modText.setVisibility(View.VISIBLE);
        currentStepText.setText(getResources().getText(R.string.info_step_two_text));

        activate.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        instellModRecycler.setVisibility(View.GONE);
        tvbounstext.setVisibility(View.GONE);
        nextButtonText.setText("NEXT");

        if (modText.e_4 != null) {
            modText.e_4.setCenterTextString("Key Character: The coolest Spider-Man, whom the world saw for the first time and every child knows. This Spider-Man has organic webs and great strength.");
        }
    }

    /**
     * Third info step: all three info segments are enabled, and the pager and description stay
     * visible for the last time.
     */
    public void showStepThree() {
        step = 3;
        infoStepOneProgressBar.setVisibility(View.VISIBLE);
        infoStepTwoProgressBar.setVisibility(View.VISIBLE);
        infoStepThirdProgressBar.setVisibility(View.VISIBLE);
        downloadStepProgressBar.setVisibility(View.INVISIBLE);
        installStepProgressBar.setVisibility(View.INVISIBLE);
        activateStepProgressBar.setVisibility(View.INVISIBLE);

        infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);

        infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);

        infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);

        downloadStepIcon.setImageResource(R.drawable.ic_download_step_disabled);
        installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
        activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

        imageFramepager.setVisibility(View.VISIBLE);
        pageIndicatorView.setVisibility(View.VISIBLE);
        actionButtonRecycler.setVisibility(View.GONE);
        modText.setVisibility(View.VISIBLE);
        currentStepText.setText(getResources().getText(R.string.info_step_third_text));

        if (modText.e_4 != null) {
            modText.e_4.setCenterTextString("You will meet many heroes as well as villains: Green Goblin,  Doctor Otto Octavius, Rhino, Venom and others! You will be able to try out constumes with abilities on yourself. Enjoy the game and be careful, because the game can take on the cinematic spirit of the battle!");
        }

        messageText.setVisibility(View.GONE);
        instellModRecycler.setVisibility(View.GONE);
        tvbounstext.setVisibility(View.GONE);
        activate.setVisibility(View.GONE);

        nextButtonText.setText("NEXT");
    }

    /**
     * Steps 1 to 3 call showStepOne to showStepThree inside the interstitial callback. Steps 4 to
     * 6 draw inline in theirs. Either way, nothing on screen changes until the ad manager calls
     * back.
     */
    public void step1(View view) {
        new InterstitialAdManager().showInterstitial(activity, ()->{
            showStepOne();
        });
    }

    public void step2(View view) {
        new InterstitialAdManager().showInterstitial(activity, ()->{
            showStepTwo();
        });
    }

    public void step3(View view) {
        new InterstitialAdManager().showInterstitial(activity, ()->{
            showStepThree();
        });
    }

    /**
     * Download step: the three info segments plus the download segment are on, and the download
     * action list replaces the pager and description.
     */
    public void step4(View view) {
        new InterstitialAdManager().showInterstitial(activity, ()->{
            step = 4;

            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);

            downloadStepProgressBar.setVisibility(View.VISIBLE);
            installStepProgressBar.setVisibility(View.INVISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);

            downloadStepIcon.setImageResource(R.drawable.ic_download_step_enabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_disabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            // GONE rather than INVISIBLE, so the action list takes over the space the pager and
            // text used.
            imageFramepager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            actionButtonRecycler.setVisibility(View.VISIBLE);
            modText.setVisibility(View.GONE);
            currentStepText.setText(getResources().getText(R.string.download_step_text));

            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);
            activate.setVisibility(View.GONE);

            nextButtonText.setText("NEXT");
        });
    }

    /**
     * Install step: the install segment is enabled too. What appears below depends on the stored
     * download flags.
     */
    public void step5(View view) {
        new InterstitialAdManager().showInterstitial(activity, ()->{
            step = 5;

            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);

            downloadStepProgressBar.setVisibility(View.VISIBLE);
            installStepProgressBar.setVisibility(View.VISIBLE);
            activateStepProgressBar.setVisibility(View.INVISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);

            downloadStepIcon.setImageResource(R.drawable.ic_download_step_enabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_enabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_disabled);

            imageFramepager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.GONE);
            currentStepText.setText(getResources().getText(R.string.install_step_text));

            // The install list is shown only when all four "download" keys are stored
            boolean isDownloadFile = true;
            // The keys read are download0 to download3. If download0 to download2 are true and
            // download3 is false, the loop breaks at i == 3 and the message is shown instead of
            // the list.
            for (int i = 0; i < 4; i++) {
                if (AdsHelper.preferenceHelper().getBoolean("download" + i) == false) {
                    isDownloadFile = false;
                    break;
                }
            }

            if (!isDownloadFile) {
                messageText.setVisibility(View.VISIBLE);
                instellModRecycler.setVisibility(View.GONE);
                tvbounstext.setVisibility(View.GONE);
            } else {
                messageText.setVisibility(View.GONE);
                instellModRecycler.setVisibility(View.VISIBLE);
                tvbounstext.setVisibility(View.VISIBLE);

                Log.d("insetell", "asdasd");

                // A new layout manager and adapter are created on every visit to step 5, so the
                // list is rebuilt from stepTitles each time.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                instellModRecycler.setLayoutManager(layoutManager);

                ActionListAdapter instellAdapter = new ActionListAdapter(activity, stepTitles);
                instellModRecycler.setAdapter(instellAdapter);
            }

            // Hiding activate here means that returning from step 6 with prev removes the activate
            // panel.
            activate.setVisibility(View.GONE);

            nextButtonText.setText("NEXT");
        });
    }

    /**
     * Activate step: every segment and icon is enabled, and only the activate panel is shown. The
     * next label becomes MORE GAMES because the next press leads to step 7.
     */
    public void step6(View view) {
        new InterstitialAdManager().showInterstitial(activity, ()->{
            step = 6;

            infoStepOneProgressBar.setVisibility(View.VISIBLE);
            infoStepTwoProgressBar.setVisibility(View.VISIBLE);
            infoStepThirdProgressBar.setVisibility(View.VISIBLE);

            downloadStepProgressBar.setVisibility(View.VISIBLE);
            installStepProgressBar.setVisibility(View.VISIBLE);
            activateStepProgressBar.setVisibility(View.VISIBLE);

            infoStepOneIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepTwoIcon.setImageResource(R.drawable.ic_info_step_enabled);
            infoStepThirdIcon.setImageResource(R.drawable.ic_info_step_enabled);

            downloadStepIcon.setImageResource(R.drawable.ic_download_step_enabled);
            installStepIcon.setImageResource(R.drawable.ic_install_step_enabled);
            activateStepIcon.setImageResource(R.drawable.ic_activate_step_enabled);

            imageFramepager.setVisibility(View.GONE);
            pageIndicatorView.setVisibility(View.GONE);
            actionButtonRecycler.setVisibility(View.GONE);
            modText.setVisibility(View.GONE);
            currentStepText.setText(getResources().getText(R.string.activate_step_text));

            messageText.setVisibility(View.GONE);
            instellModRecycler.setVisibility(View.GONE);
            tvbounstext.setVisibility(View.GONE);

            activate.setVisibility(View.VISIBLE);

            nextButtonText.setText("MORE GAMES");
        });
    }

    /**
     * Opens the external ad directly, with no interstitial, and the screen keeps the step 6
     * layout. Writing 6 back means step never stays at 7. Another press of next goes from 6 to 7
     * and calls step7 again, while prev goes from 6 to 5 and redraws the install step.
     */
    public void step7(View view) {
        step = 6;
        AdPresenter.openQurekaAd(activity);
    }


}
