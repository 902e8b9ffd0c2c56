/*
 * Binds the support-us bottom-sheet layout to the view fields of BottomSheetSupportUsBinding, with
 * no data variables. The public constructor has mapBindings walk the view tree once, filling a
 * nine-slot array by the id table in the static block. The private constructor casts each slot
 * into a superclass field and keeps slot 0 as the root, which here is a LinearLayout. A dirty flag
 * then only tracks a pending pass: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetSupportUsBindingImpl extends BottomSheetSupportUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 8; slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.solvofen.R.id.tv_support_us, 1);
        sViewsWithIds.put(com.solvofen.R.id.cc_amount, 2);
        sViewsWithIds.put(com.solvofen.R.id.tv_amount, 3);
        sViewsWithIds.put(com.solvofen.R.id.tv_currency, 4);
        sViewsWithIds.put(com.solvofen.R.id.et_amount, 5);
        sViewsWithIds.put(com.solvofen.R.id.view, 6);
        sViewsWithIds.put(com.solvofen.R.id.rr_donate_btn, 7);
        sViewsWithIds.put(com.solvofen.R.id.tv_donate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BottomSheetSupportUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indexes 0 to 8 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetSupportUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: cc_amount from slot 2 is passed
        // first and tv_support_us from slot 1 is passed seventh. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The cast must match the layout's root type, which here is a LinearLayout rather than a
        // ConstraintLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the library can find it from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
            // Any nonzero flag value means a pass is still owed.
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
