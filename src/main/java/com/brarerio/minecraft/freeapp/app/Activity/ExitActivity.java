/*
 * Calling finishAffinity in onCreate finishes this activity and the activities beneath it in the
 * task that share its affinity, so starting it closes the app's screens.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen-less activity that closes the app's task.
 */
public class ExitActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
