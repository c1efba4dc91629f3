/*
 * A full-screen screen with two tappable images. The close image acts like the back key; the other
 * opens the ad through AdPresenter.openQurekaAd and then finishes. Immersive flags are set before
 * setContentView, and ButterKnife.bind wires both clicks to onViewClicked.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.minecraft.freeapp.app.R;
import com.brarerio.minecraft.freeapp.app.helper.AdPresenter;

public class QurakaInterActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_quraka_inter);

        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_close, R.id.iv_quraka_inter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_quraka_inter:
                AdPresenter.openQurekaAd(this);
                // The activity finishes right after launching the ad, which removes this screen
                // from the back stack.
                finish();
                break;
        }
    }
}
