/*
 * Connects the subscription-failed bottom-sheet views to the fields of
 * BottomSheetSubscriptionFailedBinding, with no data variables. The public constructor has
 * mapBindings traverse the view tree once and fill an eleven-slot array according to the id table
 * in the static block. The private constructor casts each slot into a superclass field and keeps
 * slot 0 as the root ConstraintLayout. Afterwards only a dirty flag is kept: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetSubscriptionFailedBindingArImpl extends BottomSheetSubscriptionFailedBinding {

    /**
     * The layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id a slot from 1 to 10 in the bindings array; slot 0 is the root.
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

    public BottomSheetSubscriptionFailedBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are needed because the highest index in the table is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetSubscriptionFailedBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's field order: clTryAgainContent from slot 8 is the
        // second view, and tvTryAgain from slot 9 is cast to MaterialTextView. The 0 means no
        // observable fields.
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
        // Removes the layout tag from the root, then tags it with this binding so the binding can
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules the first pass.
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
            // True from construction or any invalidateAll call until executeBindings clears the
            // flags.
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
