/*
 * Attaches ButterKnife click listeners to iv_quraka_inter and iv_close, each calling
 * QurakaInterActivity.onViewClicked, and detaches them in unbind. No fields of the activity are
 * assigned, so the only binding state is the target and the two view fields here.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.minecraft.freeapp.app.R;

public class QurakaInterActivity_ViewBinding implements Unbinder {
    public QurakaInterActivity target;
    public View qurakaInterView, closeView;

    public QurakaInterActivity_ViewBinding(QurakaInterActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks either id, so both images must be present.
        qurakaInterView = Utils.findRequiredView(source, R.id.iv_quraka_inter, "method 'onViewClicked'");
        qurakaInterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The listeners reach the activity through the constructor parameter, not this field, so
        // nulling the field alone would not cut them off. Removing the listeners below does that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        qurakaInterView.setOnClickListener(null);
        qurakaInterView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
