package com.brarerio.minecraft.freeapp.app.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.prefs.PreferenceHelper;
import d.e.b.a.e.p.d_2;

/**
 * Opens the stored Qureka link.
 */
public class AdPresenter {
    public static void openQurekaAd(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((PreferenceHelper) d_2.f()).getString("QurekaLink"))));
    }
}
