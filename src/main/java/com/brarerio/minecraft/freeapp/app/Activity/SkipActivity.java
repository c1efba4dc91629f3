/*
 * Handles the step after the home screen. Its spiderman button leads to AgeActivity through an
 * interstitial, and two ad slots open AdPresenter.openQurekaAd. The back key either goes back
 * behind an interstitial or opens the same exit dialog as MainActivity, decided by a boolean
 * preference read on each press. Leaving through the dialog runs exitApp, which may reset
 * appcustomIntervalCount and show an interstitial before starting ExitActivity and finishing.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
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
import app.ads.InterstitialAdManager2;
import app.ads.NativeAdManager;
import app.ads.NativeAdManager2;
import com.brarerio.minecraft.freeapp.app.helper.AdPresenter;

import app.ads.AdsHelper;

public class SkipActivity extends AppCompatActivity {
    public Activity activity = this;

    @BindView(R.id.btn_spiderman)
    public TextView btnSpiderman;


    @Override
    public void onBackPressed() {
        // Reads the preference stored under the key "true". When it is set, the normal back
        // behaviour runs only from the InterstitialAdManager2 callback; otherwise the exit dialog
        // replaces it.
        if(AdsHelper.preferenceHelper().getBoolean("true")){
            new InterstitialAdManager2().showInterAds(activity, () -> super.onBackPressed());
        }
        else {
            // Same setup as MainActivity's exit dialog: neither back nor an outside tap closes it,
            // and AdsBlock decides whether the native slot is hidden or filled by
            // NativeAdManager2.
            Dialog openDialog = new Dialog(activity);
            openDialog.setContentView(R.layout.custo_exit_dailog);
            openDialog.setCancelable(false);
            openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            openDialog.setCanceledOnTouchOutside(false);
            openDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final Button bcancel = openDialog.findViewById(R.id.bcancel);
            Button bexit = openDialog.findViewById(R.id.bexit);
            Button brateus = openDialog.findViewById(R.id.brateus);
            openDialog.findViewById(R.id.adSpaceNative).setOnClickListener(view -> AdPresenter.openQurekaAd(activity));
            if (AdsHelper.preferenceHelper().getBoolean("AdsBlock")) {
                openDialog.findViewById(R.id.Rl_SpaceNative).setVisibility(View.GONE);
            } else {
                new NativeAdManager2().showNativeAds(activity, openDialog);
            }
            bcancel.setOnClickListener(view -> openDialog.dismiss());
            bexit.setOnClickListener(view -> {
                openDialog.dismiss();
                exitApp(view);
            });
            brateus.setOnClickListener(view -> {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // A missing market: handler throws ActivityNotFoundException, which is only
                // logged, and the dialog is dismissed afterwards regardless.
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                openDialog.dismiss();
            });

            openDialog.show();

        }

    }

    /**
     * The interstitial callback here starts ExitActivity without reapplying the immersive flags.
     * Both branches finish this activity after the start.
     */
    public void exitApp(View view) {

        if (AdsHelper.preferenceHelper().getBoolean("BACK_ADS")) {

            AdsHelper.preferenceHelper().preferences.edit().putInt("appcustomIntervalCount", 0).apply();
            new InterstitialAdManager().showInterstitial(activity, () -> {
                 startActivity(new Intent(activity, ExitActivity.class));
                finish();
            });
        }
        else {
            activity.startActivity(new Intent(activity, ExitActivity.class));
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        // Binding must follow setContentView, and btnSpiderman is null before it.
        ButterKnife.bind(this);

        btnSpiderman.setOnClickListener(view -> {
            // AgeActivity starts from the interstitial callback and this activity stays on the
            // back stack.
            new InterstitialAdManager().showInterstitial(activity, () -> {
                startActivity(new Intent(activity,AgeActivity .class));

            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Both native ad managers fill their slots on every resume, with null passed where the exit
        // dialog passes its Dialog.
        new NativeAdManager2().showNativeAds(this , null);
        new NativeAdManager().showNativeAds(this, null);

    }

    @OnClick({R.id.adSpaceNative, R.id.mini_adSpaceNative})
    public void onViewClicked(View view) {
        // Both ad slots share one branch through case fall-through.
        switch (view.getId()) {
            case R.id.adSpaceNative:
            case R.id.mini_adSpaceNative:
                AdPresenter.openQurekaAd(activity);
                break;
        }
    }
}
