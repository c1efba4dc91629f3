/*
 * Connects StartActivity to its layout: sets the btnStart field and routes clicks on both native
 * ad areas to onViewClicked. The two ad views are kept so that unbind can detach their listeners.
 * unbind may run only once.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.minecraft.freeapp.app.R;

public class StartActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    public StartActivity target;

    public View adSpaceView;

    public View miniAdSpaceView;

    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;
        // The findRequired calls throw when the id is missing from the layout, naming the field or
        // method in the message.
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.adSpaceNative, "method 'onViewClicked'");
        this.adSpaceView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mini_adSpaceNative, "method 'onViewClicked'");
        this.miniAdSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StartActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.btnStart = null;
            // Detaching the listeners drops their references to target, so the views no longer
            // hold the activity.
            this.adSpaceView.setOnClickListener(null);
            this.adSpaceView = null;
            this.miniAdSpaceView.setOnClickListener(null);
            this.miniAdSpaceView = null;
            return;
        }
        // Reached only when target is already null, meaning the bindings were cleared by an
        // earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
