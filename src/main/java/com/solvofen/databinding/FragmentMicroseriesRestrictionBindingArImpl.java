/*
 * Turns an inflated view tree into typed view references: a static table assigns 52 view ids to
 * slots 1 through 52, the inherited ViewDataBinding.mapBindings fills a 53-slot array from the
 * root, and the private constructor casts each slot and hands it to the
 * FragmentMicroseriesRestrictionBinding superclass. No variables or observed fields exist, so the
 * only state is mDirtyFlags, read and written while synchronized on the instance. Construction
 * ends in invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then
 * only clears the flags, so hasPendingBindings stays true until that first pass has run.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentMicroseriesRestrictionBindingArImpl extends FragmentMicroseriesRestrictionBinding  {

    /**
     * Null because mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the bindings array; the constructor reads
     * those same indexes, so both must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id maps to slot 0, yet the constructor reads bindings[0]; mapBindings fills that slot
        // from the root, and the count of 53 covers slots 0 to 52.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkout_details, 1);
        sViewsWithIds.put(R.id.ic_minimize, 2);
        sViewsWithIds.put(R.id.iv_image_profile, 3);
        sViewsWithIds.put(R.id.cl_payment, 4);
        sViewsWithIds.put(R.id.payment_movie_title, 5);
        sViewsWithIds.put(R.id.info_section_payment, 6);
        sViewsWithIds.put(R.id.payment_movie_genre, 7);
        sViewsWithIds.put(R.id.payment_note, 8);
        sViewsWithIds.put(R.id.notes_title, 9);
        sViewsWithIds.put(R.id.cl_payment_message, 10);
        sViewsWithIds.put(R.id.cl_message, 11);
        sViewsWithIds.put(R.id.schedule_layout, 12);
        sViewsWithIds.put(R.id.days_layout, 13);
        sViewsWithIds.put(R.id.tvDays, 14);
        sViewsWithIds.put(R.id.days_view, 15);
        sViewsWithIds.put(R.id.hours_layout, 16);
        sViewsWithIds.put(R.id.tvHours, 17);
        sViewsWithIds.put(R.id.hours_views, 18);
        sViewsWithIds.put(R.id.minute_layout, 19);
        sViewsWithIds.put(R.id.tvMinutes, 20);
        sViewsWithIds.put(R.id.minute_view, 21);
        sViewsWithIds.put(R.id.seconds_layout, 22);
        sViewsWithIds.put(R.id.tvSeconds, 23);
        sViewsWithIds.put(R.id.ll_pay_section, 24);
        sViewsWithIds.put(R.id.rv_header_pay, 25);
        sViewsWithIds.put(R.id.cl_scheduled_on, 26);
        sViewsWithIds.put(R.id.iv_schedule, 27);
        sViewsWithIds.put(R.id.tv_scheduled_on, 28);
        sViewsWithIds.put(R.id.tv_schedule_on, 29);
        sViewsWithIds.put(R.id.progress, 30);
        sViewsWithIds.put(R.id.payment_section, 31);
        sViewsWithIds.put(R.id.movie_price, 32);
        sViewsWithIds.put(R.id.tv_video_price, 33);
        sViewsWithIds.put(R.id.divider_detail_one, 34);
        sViewsWithIds.put(R.id.tv_episode_details, 35);
        sViewsWithIds.put(R.id.watch_duration_bar, 36);
        sViewsWithIds.put(R.id.movie_price_coin, 37);
        sViewsWithIds.put(R.id.guideline, 38);
        sViewsWithIds.put(R.id.imageView1, 39);
        sViewsWithIds.put(R.id.textView2, 40);
        sViewsWithIds.put(R.id.divider_detail, 41);
        sViewsWithIds.put(R.id.coin_section, 42);
        sViewsWithIds.put(R.id.tv_with, 43);
        sViewsWithIds.put(R.id.tv_coin_count, 44);
        sViewsWithIds.put(R.id.cc_support_us, 45);
        sViewsWithIds.put(R.id.lav_donate, 46);
        sViewsWithIds.put(R.id.watched_time, 47);
        sViewsWithIds.put(R.id.private_message, 48);
        sViewsWithIds.put(R.id.cv_watch_later_header, 49);
        sViewsWithIds.put(R.id.iv_watch_later, 50);
        sViewsWithIds.put(R.id.share_promo_layout, 51);
        sViewsWithIds.put(R.id.share_promo, 52);
    }

    public FragmentMicroseriesRestrictionBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once; a view whose id is listed lands in its slot, and an id
        // missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentMicroseriesRestrictionBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed; a slot whose widget type
        // differs from its cast throws ClassCastException here, while a null slot passes through
        // as null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[50]
            , (com.airbnb.lottie.LottieAnimationView) bindings[46]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (com.mivavik.views.GradientTextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (com.mivavik.views.GradientTextView) bindings[17]
            , (com.mivavik.views.GradientTextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (com.mivavik.views.GradientTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ProgressBar) bindings[36]
            , (android.widget.TextView) bindings[47]
            );
        // Clears the binding tag that inflation left on this view, so the view's tag is free for
        // other use.
        this.parent.setTag(null);
        // Ties this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Runs after every view is assigned, because the rebind it schedules works on those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x1 is the one bit this binding uses, and any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it, so repeated invalidations before the
        // next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flags hold 0x1, so the result is true; once
            // executeBindings stores 0, it is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes any id and value, keeps neither and always returns true, since the class has no
     * variable field to store them in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so a field change never requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the flags; the constructor replaces the
     * all-ones initial value with 0x1 before any pass can run.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock as invalidateAll means an invalidation either happens
            // before the reset or leaves 0x1 behind for the next check.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
