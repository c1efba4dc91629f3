/*
 * Landing screen reached from the splash flow. Its start button shows an interstitial and then
 * opens ListDetailsActivity. Native ads are shown again on every resume. If the splash stored the
 * QurekaAds flag as true, QurakaInterActivity opens on top at once. Both native ad areas open the
 * same link through AdPresenter, and the back key waits for an InterstitialAdManager2 ad to finish
 * before leaving.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class StartActivity extends AppCompatActivity {

    public Activity activity = this;
    @BindView(R.id.btn_start)
    public TextView btnStart;

    @SuppressLint({"SourceLockedOrientationActivity"})
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        this.setContentView(R.layout.activity_start);
         // Must run after setContentView, because the binding looks up btn_start and both ad areas
         // in that layout; btnStart is null until then.
         ButterKnife.bind(this);

        // StartActivity is not finished, so going back from ListDetailsActivity returns here.
        btnStart.setOnClickListener(v -> {
            new InterstitialAdManager().showInterstitial(activity, () -> {
                startActivity(new Intent(activity, ListDetailsActivity.class));
            });

        });

        // The flag comes from index 16 of the splash's fetched values. QurakaInterActivity is
        // started over this screen, which stays below it.
        if (AdsHelper.preferenceHelper().getBoolean("QurekaAds")) {
            startActivity(new Intent(activity, QurakaInterActivity.class));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        new NativeAdManager2().showNativeAds(activity, null);
        new NativeAdManager().showNativeAds(activity, null);
    }

    /**
     * Both ad area ids reach this one handler through the generated binding.
     */
    @OnClick({R.id.adSpaceNative, R.id.mini_adSpaceNative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adSpaceNative:
            case R.id.mini_adSpaceNative:
                AdPresenter.openQurekaAd(activity);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only inside the ad callback, so leaving waits until the ad
        // step reports that it is done.
        new InterstitialAdManager2().showInterAds(activity, () -> {
            super.onBackPressed();
        });
    }
}
