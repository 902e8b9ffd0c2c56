/*
 * Builds the binding for one variant of the proceed-to-pay layout by locating its views and
 * handing them to the abstract parent's constructor. The static sViewsWithIds table gives each
 * view id a slot in the array that mapBindings fills; the private constructor casts each slot into
 * the matching parent parameter, and slot 0 holds the root. The layout declares no variables or
 * observed fields, so the remaining overrides only manage mDirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings read and write under the instance lock.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class LayoutProceedToPayBindingImpl extends LayoutProceedToPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are fixed per id and the constructor indexes bindings[] by them, so
        // renumbering here requires changing the matching casts below. No slot exists for
        // iv_more_option.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkout_details, 1);
        sViewsWithIds.put(R.id.ic_minimize, 2);
        sViewsWithIds.put(R.id.iv_image_profile, 3);
        sViewsWithIds.put(R.id.cl_payment, 4);
        sViewsWithIds.put(R.id.payment_movie_title, 5);
        sViewsWithIds.put(R.id.info_section_payment, 6);
        sViewsWithIds.put(R.id.iv_type_payment, 7);
        sViewsWithIds.put(R.id.payment_movie_genre, 8);
        sViewsWithIds.put(R.id.notes_layout, 9);
        sViewsWithIds.put(R.id.notes_title, 10);
        sViewsWithIds.put(R.id.cl_payment_message, 11);
        sViewsWithIds.put(R.id.cl_message, 12);
        sViewsWithIds.put(R.id.coupon_code_txt, 13);
        sViewsWithIds.put(R.id.price_subscription_lyrt, 14);
        sViewsWithIds.put(R.id.payment_pay_now, 15);
        sViewsWithIds.put(R.id.subscriber_section, 16);
        sViewsWithIds.put(R.id.price_lyr, 17);
        sViewsWithIds.put(R.id.price_section, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutProceedToPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slot 0 for the root plus the 18 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutProceedToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example clMessage is
        // the second argument but reads slot 12. ivMoreOption receives null because this variant
        // maps no view for it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) null
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            );
        // Slot 0 is the root ConstraintLayout; its plain tag is cleared, then setRootTag links the
        // root to this binding so it can be found from the view later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind; the constructor needs this so the first
        // pending check reports work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so any invalidation collapses to this single value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending whenever any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, since the layout defines no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, no change notification is acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is written because no expressions
            // are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
