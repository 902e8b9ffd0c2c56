/*
 * Concrete binding for the upgrade-to-pay layout that locates every view once at construction and
 * has no variables or expressions to update. The static table gives each view id an array index.
 * mapBindings walks the root tree and fills an array by those indices, and the private constructor
 * passes the slots to the parent in its field order. The dirty flag is guarded by this object's
 * lock: invalidateAll sets it and schedules a rebind, and executeBindings only clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutUpgradeToPayBindingImpl extends LayoutUpgradeToPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 0 is reserved for the root view, so the ids take slots 1 through 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvofen.R.id.tvNotch, 1);
        sViewsWithIds.put(com.solvofen.R.id.tvTitle, 2);
        sViewsWithIds.put(com.solvofen.R.id.plan_details, 3);
        sViewsWithIds.put(com.solvofen.R.id.currentPlanTitle, 4);
        sViewsWithIds.put(com.solvofen.R.id.currentPlanTxt, 5);
        sViewsWithIds.put(com.solvofen.R.id.newPlanTitle, 6);
        sViewsWithIds.put(com.solvofen.R.id.newPlanTxt, 7);
        sViewsWithIds.put(com.solvofen.R.id.dashed_view, 8);
        sViewsWithIds.put(com.solvofen.R.id.newPlanCost, 9);
        sViewsWithIds.put(com.solvofen.R.id.newPlanCostTxt, 10);
        sViewsWithIds.put(com.solvofen.R.id.currentPlanCost, 11);
        sViewsWithIds.put(com.solvofen.R.id.currentPlanCostTxt, 12);
        sViewsWithIds.put(com.solvofen.R.id.voucherPlanCost, 13);
        sViewsWithIds.put(com.solvofen.R.id.voucherPlanCostTxt, 14);
        sViewsWithIds.put(com.solvofen.R.id.payment_btn, 15);
        sViewsWithIds.put(com.solvofen.R.id.plan_info, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutUpgradeToPayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 17 is the array size: sixteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutUpgradeToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each slot feeds the parameter for the same view, e.g.
        // currentPlanCost was mapped to 11, so bindings[11] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup of the binding for that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // With zero observed fields there is nothing to react to, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views depend on expressions, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
