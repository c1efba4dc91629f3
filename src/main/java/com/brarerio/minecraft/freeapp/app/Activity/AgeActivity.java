/*
 * Asks for a birth year on a NumberPicker, then opens StartActivity after an interstitial ad.
 * ButterKnife binds the annotated views and click handlers in onCreate. onResume hides the
 * navigation bar and loads native ads. Both native ad views open the same external ad, and the
 * chosen year is only written to the log.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.NumberPicker;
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

public class AgeActivity extends AppCompatActivity {
    public Activity activity = this;

    @BindView(R.id.picker_year)
    public NumberPicker pickerYear;

    @BindView(R.id.btn_lets_go)
    public TextView btnLetsGo;

    @Override
    public void onBackPressed() {
        // Back navigation runs inside the callback, so the activity closes only when
        // InterstitialAdManager2 invokes it.
        new InterstitialAdManager2().showInterAds(activity, ()->{
            super.onBackPressed();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age);

        ButterKnife.bind(this);

        // Order matters here. NumberPicker clamps setValue to the current range, and the default
        // max is 0. Setting 2000 first would leave 0, and setMinValue(1950) would then lift it to
        // 1950 instead of 2000.
        pickerYear.setMaxValue(2099);
        pickerYear.setValue(2000);
        pickerYear.setMinValue(1950);
        // Scrolling stops at 2099 instead of wrapping back to 1950.
        pickerYear.setWrapSelectorWheel(false);

        pickerYear.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.i("value is", "" + newVal);
        });

        btnLetsGo.setOnClickListener(v -> {
            new InterstitialAdManager().showInterstitial(activity, () -> {
                startActivity(new Intent(activity, StartActivity.class));
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // This is reapplied on every resume so the navigation bar is hidden again whenever the
        // activity returns to the foreground.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        new NativeAdManager2().showNativeAds(activity, null);
        new NativeAdManager().showNativeAds(activity, null);
    }

    @OnClick({R.id.adSpaceNative, R.id.mini_adSpaceNative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adSpaceNative:
            case R.id.mini_adSpaceNative:
                AdPresenter.openQurekaAd(activity);
                break;
        }
    }
}
