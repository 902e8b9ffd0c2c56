/*
 * Binds the subscription bottom-sheet layout to the view fields of BottomSheetSubscriptionBinding,
 * with no data variables. The public constructor walks the inflated view tree once through
 * mapBindings, which fills a sixteen-slot array using the id-to-slot table from the static block.
 * The private constructor then casts each slot into a superclass field and keeps slot 0 as the
 * root ConstraintLayout. From then on the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetSubscriptionBindingArImpl extends BottomSheetSubscriptionBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slots run 1 to 15, leaving slot 0 for the
     * root.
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

    public BottomSheetSubscriptionBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 must stay above the largest slot in sViewsWithIds, or storing slot 15 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetSubscriptionBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot comes from the table: bottomConstraintLayout is stored at 12, so
        // bindings[12] is the first view passed, and tvPay at 14 is cast to MaterialTextView. The
        // 0 means no observable fields are tracked.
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
        // Clears the root's layout tag, then tags the root with this binding so the library can
        // look the binding up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with bit
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings on other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, so this is true from construction or invalidateAll
        // until executeBindings runs.
        synchronized(this) {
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
