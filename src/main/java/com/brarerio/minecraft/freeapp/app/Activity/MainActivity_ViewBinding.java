/*
 * Connects MainActivity to its layout. It assigns the adSpaceNative field and attaches a click
 * listener to each of the five buttons, and every listener forwards the clicked view to
 * MainActivity.onViewClicked. The button views are kept in fields here so that unbind can detach
 * their listeners. unbind then nulls those fields and the target, and a second call throws.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.minecraft.freeapp.app.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    /**
     * These views are held only so unbind can remove their listeners; they are not assigned to the
     * activity.
     */
    public View shareAppView,  rateUsView, privacyPolicyView, playGameView, getStartView;


    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.adSpaceNative = Utils . findRequiredViewAsType (source, R.id.adSpaceNative, "field 'adSpaceNative'", TextView.class);

        shareAppView = Utils.findRequiredView(source, R.id.btn_share_app, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives before the main thread runs its
        // re-enable step, so a rapid double tap runs onViewClicked once. The flag is shared by all
        // such listeners, so a tap on another button in that window is also dropped.
        shareAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        rateUsView = Utils.findRequiredView(source, R.id.btn_rate_us, "method 'onViewClicked'");
        rateUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        privacyPolicyView = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onViewClicked'");
        privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        playGameView = Utils.findRequiredView(source, R.id.btn_play_game, "method 'onViewClicked'");
        playGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        getStartView = Utils.findRequiredView(source, R.id.btn_get_start, "method 'onViewClicked'");
        getStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

      }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adSpaceNative = null;

        // Removing each listener stops any later click from calling into the released activity.
        shareAppView.setOnClickListener(null);
        shareAppView = null;

        rateUsView.setOnClickListener(null);
        rateUsView = null;

        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;

        playGameView.setOnClickListener(null);
        playGameView = null;

        getStartView.setOnClickListener(null);
        getStartView = null;

    }
}
