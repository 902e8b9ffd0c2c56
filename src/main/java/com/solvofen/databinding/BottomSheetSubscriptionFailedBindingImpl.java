/*
 * Fills the fields of BottomSheetSubscriptionFailedBinding from an inflated subscription-failed
 * sheet; the layout has no data variables. mapBindings scans the view tree once and places views
 * into an eleven-slot array by the id table in the static block. The private constructor then
 * casts those slots into the superclass fields and stores slot 0 as the root ConstraintLayout. A
 * single dirty flag marks whether a binding pass is owed: invalidateAll sets it and schedules one,
 * and executeBindings clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetSubscriptionFailedBindingImpl extends BottomSheetSubscriptionFailedBinding {

    /**
     * No included layouts exist, so nothing nested is bound.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 1 through 10; slot 0 is reserved for the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.solvofen.R.id.clSubscriptionContent, 1);
        sViewsWithIds.put(com.solvofen.R.id.viewHandle, 2);
        sViewsWithIds.put(com.solvofen.R.id.ivBack, 3);
        sViewsWithIds.put(com.solvofen.R.id.ivClose, 4);
        sViewsWithIds.put(com.solvofen.R.id.ivStatusIcon, 5);
        sViewsWithIds.put(com.solvofen.R.id.tvHeader, 6);
        sViewsWithIds.put(com.solvofen.R.id.tvSubHeader, 7);
        sViewsWithIds.put(com.solvofen.R.id.clTryAgainContent, 8);
        sViewsWithIds.put(com.solvofen.R.id.tvTryAgain, 9);
        sViewsWithIds.put(com.solvofen.R.id.tvQuery, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BottomSheetSubscriptionFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 covers slots 0 to 10 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetSubscriptionFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example ivStatusIcon is in slot 5 and becomes the fifth view argument, and tvQuery
        // in slot 10 is passed seventh. The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view for
        // later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 in place of the all-ones initial value and schedules the first
        // binding pass.
        invalidateAll();
    }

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
            // Pending means nonzero flags, which hold until executeBindings resets them.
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
