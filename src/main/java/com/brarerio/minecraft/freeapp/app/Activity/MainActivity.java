/*
 * Serves as the app's home screen: it binds its views with ButterKnife, routes button clicks
 * through one switch, and replaces the back key with an exit dialog. Most navigation is gated by
 * ad calls. Leaving to ExitActivity or going on to SkipActivity happens inside a callback given to
 * InterstitialAdManager. Native ads are requested on every resume and whenever the exit dialog
 * opens. The field activity holds this instance so that lambdas and the dialog can pass it on.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.minecraft.freeapp.app.R;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdManager2;
import com.brarerio.minecraft.freeapp.app.helper.AdPresenter;

import app.ads.AdsHelper;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.adSpaceNative)
    public TextView adSpaceNative;

    public Activity activity = this;

     /**
      * With the BACK_ADS flag set, the appcustomIntervalCount preference is reset to 0. The move
      * to ExitActivity then waits for the interstitial callback, which also reapplies the
      * immersive flags. Otherwise ExitActivity starts at once. Both branches finish this activity
      * after starting ExitActivity.
      */
     public void exitApp(View view) {
        if (AdsHelper.preferenceHelper().getBoolean("BACK_ADS")) {
            AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
            new InterstitialAdManager().showInterstitial(activity, () -> {
                MainActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                activity.startActivity(new Intent(activity, ExitActivity.class));
                finish();
            });
        } else {
            activity.startActivity(new Intent(activity, ExitActivity.class));
            finish();
        }
    }
    /**
     * Back is overridden without calling super, so the back key never closes the activity
     * directly; it only opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        Dialog openDialog = new Dialog(activity);
        openDialog.setContentView(R.layout.custo_exit_dailog);
        // With both cancel settings off, neither back nor a tap outside closes the dialog; only
        // its buttons dismiss it.
        openDialog.setCancelable(false);
        openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        openDialog.setCanceledOnTouchOutside(false);
        openDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final Button bcancel = openDialog.findViewById(R.id.bcancel);
        Button bexit =  openDialog.findViewById(R.id.bexit);
        Button brateus =  openDialog.findViewById(R.id.brateus);
        openDialog.findViewById(R.id.adSpaceNative).setOnClickListener(view -> AdPresenter.openQurekaAd(activity));

        // When AdsBlock is true, the native ad container is hidden and no native ad is requested.
        // Otherwise NativeAdManager2 receives the dialog so it can fill the dialog's own slot.
        if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) {
            openDialog.findViewById(R.id.Rl_SpaceNative).setVisibility(View.GONE);
        } else {
            new NativeAdManager2().showNativeAds(activity, openDialog);
        }

        bcancel.setOnClickListener(view -> openDialog.dismiss());

        // The dialog is dismissed before exitApp, which may show an interstitial and then finish
        // the activity.
        bexit.setOnClickListener(view -> {
            openDialog.dismiss();
            exitApp(view);
        });
        brateus.setOnClickListener(view -> {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // A device with no handler for market: links throws ActivityNotFoundException. It is
            // only logged, and the dialog closes either way.
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            openDialog.dismiss();
        });
        openDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must run after setContentView because it looks views up in the inflated layout;
        // adSpaceNative is null until then.
        ButterKnife.bind(this);
        adSpaceNative.setOnClickListener(view -> AdPresenter.openQurekaAd(this));
    }
    @Override
    public void onResume() {
        super.onResume();

        // The immersive flags are applied on every resume, not only once in onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // null is passed where the exit dialog passes its Dialog.
        new NativeAdManager2().showNativeAds(this, null);

    }

    @OnClick({R.id.btn_share_app, R.id.btn_rate_us, R.id.btn_privacy_policy, R.id.btn_play_game, R.id.btn_get_start})
    public void onViewClicked(View view) {
        // One handler serves the five ids listed in @OnClick, and the id of the clicked view picks
        // the branch.
        switch (view.getId()) {
            case R.id.btn_share_app:
                // Any exception while building or launching the share chooser is swallowed, so a
                // failed share leaves the screen unchanged.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SpiderMan Minecraft");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // The store link is built from a fixed package string, while the rate branches
                    // use getPackageName.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.brarerio.minecraft.freeapp.app" + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.btn_rate_us:
                Intent intentRate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intentRate);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_privacy_policy:
                Intent intentPrivacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy/home"));
                startActivity(intentPrivacyPolicy);
                break;
            case R.id.btn_play_game:
                AdPresenter.openQurekaAd(this);
                break;
            case R.id.btn_get_start:
                // SkipActivity starts from the interstitial callback and this activity is not
                // finished, so back from SkipActivity can return here.
                new InterstitialAdManager().showInterstitial(activity, () -> {
                startActivity(new Intent(this, SkipActivity.class));

                });
                 break;
        }
    }
    /**
     * Runs the same action as the play-game button, exposed as a public method that takes a View.
     */
    public void qureka(View view) {
        AdPresenter.openQurekaAd(this);
    }
}
