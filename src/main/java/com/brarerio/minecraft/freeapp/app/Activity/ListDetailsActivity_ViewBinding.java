/*
 * Binds the views of a ListDetailsActivity layout to the activity's public fields, and clears them
 * again. The constructor looks up each id in the given source view and assigns the result straight
 * onto the target. The activity's fields can therefore be used only after construction and until
 * unbind. unbind nulls the same set of fields and drops its reference to the target, so a second
 * call fails. An id missing from the layout, or a view of the wrong class, makes construction
 * throw, and no later field is assigned.
 */
package com.brarerio.minecraft.freeapp.app.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.brarerio.minecraft.freeapp.app.R;

public class ListDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null here marks the bindings as already
     * cleared.
     */
    public ListDetailsActivity target;

    public ListDetailsActivity_ViewBinding(ListDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is absent or the view is not of the given class. A layout change that drops or
        // retypes one of these views fails here at bind time rather than later at use.
        target.prevButton = Utils.findRequiredViewAsType(source, R.id.prevButton, "field 'prevButton'", AppCompatButton.class);
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextButton, "field 'nextButton'", AppCompatButton.class);
        target.imageFramepager = Utils.findRequiredViewAsType(source, R.id.imageFramepager, "field 'imageFramepager'", LoopingViewPager.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.modText = Utils.findRequiredViewAsType(source, R.id.modText, "field 'modText'", SuperTextView.class);

        // These six are bound as plain View with findRequiredView, so any view class is accepted.
        // The activity sees them only through the View type.
        target.infoStepOneProgressBar = Utils.findRequiredView(source, R.id.infoStepOneProgressBar, "field 'infoStepOneProgressBar'");
        target.infoStepTwoProgressBar = Utils.findRequiredView(source, R.id.infoStepTwoProgressBar, "field 'infoStepTwoProgressBar'");
        target.infoStepThirdProgressBar = Utils.findRequiredView(source, R.id.infoStepThirdProgressBar, "field 'infoStepThirdProgressBar'");
        target.downloadStepProgressBar = Utils.findRequiredView(source, R.id.downloadStepProgressBar, "field 'downloadStepProgressBar'");
        target.installStepProgressBar = Utils.findRequiredView(source, R.id.installStepProgressBar, "field 'installStepProgressBar'");
        target.activateStepProgressBar = Utils.findRequiredView(source, R.id.activateStepProgressBar, "field 'activateStepProgressBar'");

        // Each step icon pairs by name with a step progress bar above it, and both sets must exist
        // in the layout.
        target.infoStepOneIcon = Utils.findRequiredViewAsType(source, R.id.infoStepOneIcon, "field 'infoStepOneIcon'", ImageView.class);
        target.infoStepTwoIcon = Utils.findRequiredViewAsType(source, R.id.infoStepTwoIcon, "field 'infoStepTwoIcon'", ImageView.class);
        target.infoStepThirdIcon = Utils.findRequiredViewAsType(source, R.id.infoStepThirdIcon, "field 'infoStepThirdIcon'", ImageView.class);
        target.downloadStepIcon = Utils.findRequiredViewAsType(source, R.id.downloadStepIcon, "field 'downloadStepIcon'", ImageView.class);
        target.installStepIcon = Utils.findRequiredViewAsType(source, R.id.installStepIcon, "field 'installStepIcon'", ImageView.class);
        target.activateStepIcon = Utils.findRequiredViewAsType(source, R.id.activateStepIcon, "field 'activateStepIcon'", ImageView.class);

        // The remaining lookups follow the same rule: each id must be in the layout and of the
        // stated class, or binding stops with an exception.
        target.actionButtonRecycler = Utils.findRequiredViewAsType(source, R.id.actionButtonRecycler, "field 'actionButtonRecycler'", RecyclerView.class);
        target.progressBarBackground = Utils.findRequiredViewAsType(source, R.id.progressBarBackground, "field 'progressBarBackground'", ImageView.class);
        target.progressBarLayout  = Utils.findRequiredViewAsType(source,R.id.progressBarLayout,"field 'progressBarLayout'", LinearLayout.class);
        target.progressBarStroke = Utils.findRequiredViewAsType(source, R.id.progressBarStroke, "field 'progressBarStroke'", ImageView.class);
        target.progressIconsLayout = Utils.findRequiredViewAsType(source, R.id.progressIconsLayout, "field 'progressIconsLayout'", LinearLayout.class);

        target.currentStepText  = Utils.findRequiredViewAsType(source,R.id.currentStepText,"field 'currentStepText'",TextView.class);
        target.progressTextLayout = Utils.findRequiredViewAsType(source, R.id.progressTextLayout, "field 'progressTextLayout'", LinearLayout.class);
        target.modProgressLayout = Utils.findRequiredViewAsType(source, R.id.modProgressLayout, "field 'modProgressLayout'", ConstraintLayout.class);

        target.nextButtonText = Utils.findRequiredViewAsType(source, R.id.nextButtonText, "field 'nextButtonText'", TextView.class);
        target.nextButtonArrow = Utils.findRequiredViewAsType(source, R.id.nextButtonArrow, "field 'nextButtonArrow'", ImageView.class);

        target.bottomNavigationBarLayout  = Utils.findRequiredViewAsType(source,R.id.bottomNavigationBarLayout,"field 'bottomNavigationBarLayout'", LinearLayout.class);
        target.bottomNavigationBarConstraint  = Utils.findRequiredViewAsType(source,R.id.bottomNavigationBarConstraint,"field 'bottomNavigationBarConstraint'", ConstraintLayout.class);
        target.activate = Utils . findRequiredViewAsType (source, R.id.activate, "field 'activate'", LinearLayout.class);
        target.messageText = Utils . findRequiredViewAsType (source, R.id.messageText, "field 'messageText'", AppCompatTextView.class);
        target.instellModRecycler = Utils . findRequiredViewAsType (source, R.id.instellModRecycler, "field 'instellModRecycler'", RecyclerView.class);
        target.tvbounstext = Utils . findRequiredViewAsType (source, R.id.tvbounstext, "field 'tvbounstext'", TextView.class);
        // The field is miniAdSpaceNative but the resource id is mini_adSpaceNative, so the field
        // name and the id differ here.
        target.miniAdSpaceNative = Utils . findRequiredViewAsType (source, R.id.mini_adSpaceNative, "field 'miniAdSpaceNative'", TextView.class);

      }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity after this binding has let go of it.
        ListDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the bound fields lets the view hierarchy be released even if the activity object
        // outlives it. These fields must not be read after unbind.
        target.prevButton = null;
        target.nextButton = null;
        target.imageFramepager = null;
        target.pageIndicatorView = null;
        target.modText = null;
        target.infoStepOneProgressBar = null;
        target.infoStepTwoProgressBar = null;
        target.infoStepThirdProgressBar = null;
        target.downloadStepProgressBar = null;
        target.installStepProgressBar = null;
        target.activateStepProgressBar = null;
        target.infoStepOneIcon = null;
        target.infoStepTwoIcon = null;
        target.infoStepThirdIcon = null;
        target.downloadStepIcon = null;
        target.installStepIcon = null;
        target.activateStepIcon = null;
        target.actionButtonRecycler = null;
        target.progressBarBackground = null;
        target.progressBarLayout = null;
        target.progressBarStroke = null;
        target.progressIconsLayout = null;
        target.currentStepText = null;
        target.progressTextLayout = null;
        target.modProgressLayout = null;
        target.nextButtonText = null;
        target.nextButtonArrow = null;
        target.bottomNavigationBarLayout = null;
        target.bottomNavigationBarConstraint = null;
        // Order of clearing does not matter. This list must keep matching the assignments in the
        // constructor whenever a binding is added or removed.
        target.miniAdSpaceNative = null;
        target.activate=null;
        target.messageText=null;
        target.instellModRecycler=null;
        target.tvbounstext=null;
     }
}
