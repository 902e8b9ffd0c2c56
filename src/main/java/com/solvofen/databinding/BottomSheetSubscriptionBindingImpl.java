/*
 * Connects the views of the subscription bottom sheet to the fields of
 * BottomSheetSubscriptionBinding; the layout has no data variables. The public constructor has
 * mapBindings scan the view tree once and place each tagged view in a sixteen-slot array, using
 * the id table from the static block. The private constructor then casts the slots into the
 * superclass fields and keeps slot 0 as the root ConstraintLayout. The dirty-flag methods only
 * track a pending rebind: invalidateAll raises a bit and schedules one, and executeBindings lowers
 * it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetSubscriptionBindingImpl extends BottomSheetSubscriptionBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; ids take slots 1
     * through 15 and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.solvofen.R.id.clSubscriptionContent, 1);
        sViewsWithIds.put(com.solvofen.R.id.viewHandle, 2);
        sViewsWithIds.put(com.solvofen.R.id.nsvPaymentContent, 3);
        sViewsWithIds.put(com.solvofen.R.id.ivBack, 4);
        sViewsWithIds.put(com.solvofen.R.id.ivClose, 5);
        sViewsWithIds.put(com.solvofen.R.id.tvHeader, 6);
        sViewsWithIds.put(com.solvofen.R.id.tvSubHeader, 7);
        sViewsWithIds.put(com.solvofen.R.id.viewDivider, 8);
        sViewsWithIds.put(com.solvofen.R.id.tvPlans, 9);
        sViewsWithIds.put(com.solvofen.R.id.rv_select_plan, 10);
        sViewsWithIds.put(com.solvofen.R.id.dotIndicator, 11);
        sViewsWithIds.put(com.solvofen.R.id.bottomConstraintLayout, 12);
        sViewsWithIds.put(com.solvofen.R.id.clPayContent, 13);
        sViewsWithIds.put(com.solvofen.R.id.tvPay, 14);
        sViewsWithIds.put(com.solvofen.R.id.tvQuery, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BottomSheetSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot in sViewsWithIds; a smaller size would leave no
        // room for slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: for example
        // clPayContent sits in slot 13 and is passed second, while clSubscriptionContent in slot 1
        // is passed third. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.mivavik.viewpager2dotsindicator.ViewSpringDotsIndicator) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared first, then setRootTag stores this binding on the root view, so later
        // lookups from that view find this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit before requestRebind, so a check made right after this call reports
     * pending work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed; this holds from construction until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
