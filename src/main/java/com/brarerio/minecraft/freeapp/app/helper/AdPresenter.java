/*
 * Starts an ACTION_VIEW intent for the URI stored under QurekaLink, so whichever app handles that
 * URI opens it; AppTest.assertOpens checks for exactly this intent.
 */
package com.brarerio.minecraft.freeapp.app.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ads.AdsHelper;

/**
 * Opens the stored Qureka link.
 */
public class AdPresenter {
    public static void openQurekaAd(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsHelper.preferenceHelper().getString("QurekaLink"))));
    }
}
