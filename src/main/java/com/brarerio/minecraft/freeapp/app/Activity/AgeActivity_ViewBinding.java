/*
 * Wires AgeActivity's ButterKnife fields and click handlers. The constructor looks up each
 * required view under the source view and routes both native ad views to onViewClicked. unbind
 * undoes all of it exactly once, so the activity and its views can be released.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.minecraft.freeapp.app.R;

public class AgeActivity_ViewBinding implements Unbinder {
    public AgeActivity target;

    public View viewAdSpaceNative;
    public View viewMiniAdSpaceNative;

    public AgeActivity_ViewBinding(final AgeActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the member in the exception thrown when the id is missing or
        // has the wrong view type.
        target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", NumberPicker.class);
        target.btnLetsGo = Utils.findRequiredViewAsType(source, R.id.btn_lets_go, "field 'btnLetsGo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.adSpaceNative, "method 'onViewClicked'");
        viewAdSpaceNative = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled, so one double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mini_adSpaceNative, "method 'onViewClicked'");
        viewMiniAdSpaceNative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgeActivity target = this.target;
        // A second call throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickerYear = null;
        target.btnLetsGo = null;

        // Removing the listeners drops the anonymous classes' hold on target, which would
        // otherwise keep the activity reachable from its views.
        viewAdSpaceNative.setOnClickListener(null);
        viewAdSpaceNative = null;
        viewMiniAdSpaceNative.setOnClickListener(null);
        viewMiniAdSpaceNative = null;
    }
}
