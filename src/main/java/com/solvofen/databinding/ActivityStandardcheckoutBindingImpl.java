/*
 * Fills the checkout binding's view fields from an inflated hierarchy and keeps the binding's
 * dirty-flag state. The public constructor has mapBindings walk the root and put each view whose
 * ID is in sViewsWithIds into the slot its entry names, then the private constructor casts those
 * slots into the base class's fields. The layout binds no variables or expressions, so
 * executeBindings only clears mDirtyFlags; invalidateAll sets that flag and hasPendingBindings
 * reads it.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public class ActivityStandardcheckoutBindingImpl extends ActivityStandardcheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Maps each layout view ID to a slot in the bindings array; slot 0 is kept for the root,
        // so twelve entries plus the root give the 13 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_payment_head, 1);
        sViewsWithIds.put(R.id.pay_total_Amount, 2);
        sViewsWithIds.put(R.id.checkout_back, 3);
        sViewsWithIds.put(R.id.view15, 4);
        sViewsWithIds.put(R.id.group_standard, 5);
        sViewsWithIds.put(R.id.cl_paytm, 6);
        sViewsWithIds.put(R.id.paytmImageView, 7);
        sViewsWithIds.put(R.id.selected_paytm_highlght, 8);
        sViewsWithIds.put(R.id.cl_razorpay, 9);
        sViewsWithIds.put(R.id.razorpayImageView, 10);
        sViewsWithIds.put(R.id.selected_razorpay_highlght, 11);
        sViewsWithIds.put(R.id.payment_pay_now, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStandardcheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must be one more than the highest slot in sViewsWithIds (12); a smaller count leaves
        // no slot for payment_pay_now.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStandardcheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the static table gave that ID, e.g. R.id.checkout_back was put
        // at 3, so bindings[3] becomes checkoutBack. The 0 is the observable field count, as
        // nothing here is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (Group) bindings[5]
            , (MaterialTextView) bindings[2]
            , (AppCompatButton) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (View) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so it can later
        // be recovered from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding sets; the all-ones starting value also
                // counts as pending.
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
        // Always false: the constructor registered no observable fields, so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only clears the flags, and hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
