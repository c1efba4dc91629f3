/*
 * Assigns SkipActivity.btnSpiderman and hooks both native ad slots to SkipActivity.onViewClicked
 * through debouncing listeners. The slot views are kept so that unbind can remove those listeners.
 * unbind copies the target and clears it, so a second call throws. It then nulls the field and
 * detaches each listener.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.minecraft.freeapp.app.R;

public class SkipActivity_ViewBinding implements Unbinder {
    public SkipActivity target;
    public View adSpaceNativeView, miniAdSpaceNativeView;



    public SkipActivity_ViewBinding(SkipActivity target, View source) {
        this.target = target;

        // btnSpiderman gets its own click listener later in onCreate; this binding only assigns
        // the view.
        target.btnSpiderman = Utils . findRequiredViewAsType (source, R.id.btn_spiderman, "field 'btnSpiderman'", TextView.class);

         // The slot views are not stored on the activity, so these fields are the only handles
         // unbind has to them.
         adSpaceNativeView = Utils.findRequiredView(source, R.id.adSpaceNative, "method 'onViewClicked'");
        adSpaceNativeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

         miniAdSpaceNativeView = Utils.findRequiredView(source, R.id.mini_adSpaceNative, "method 'onViewClicked'");
        miniAdSpaceNativeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

      }

    @Override
    public void unbind() {
        SkipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSpiderman = null;

        adSpaceNativeView.setOnClickListener(null);
        adSpaceNativeView = null;

        miniAdSpaceNativeView.setOnClickListener(null);
        miniAdSpaceNativeView = null;

    }
}
