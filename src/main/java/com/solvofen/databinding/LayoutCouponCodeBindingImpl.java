/*
 * Binds layout_coupon_code, whose root includes the empty_coupon_list layout as a child binding,
 * and ties that child's lifecycle, invalidation and execution to this binding. mapBindings fills
 * seven slots, with slot 1 holding the included binding. The constructor registers that binding as
 * contained and as local field 0, so a change in it sets bit 0x1 here and asks for a rebind. Each
 * executeBindings pass clears the flags and then runs the child's pending bindings.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class LayoutCouponCodeBindingImpl extends LayoutCouponCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in total. At slot 0, the root, the include tagged
        // empty_coupon_list becomes binding slot 1 and is inflated from
        // R.layout.empty_coupon_list.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"empty_coupon_list"},
            new int[] {1},
            new int[] {R.layout.empty_coupon_list});
        // The five id-mapped views take slots 2 to 6, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_minimize, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.rv_coupon_list, 4);
        sViewsWithIds.put(R.id.shimmer_payment, 5);
        sViewsWithIds.put(R.id.tv_apply_coupn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCouponCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCouponCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room to observe one field: the included binding at index
        // 0, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.solvofen.databinding.EmptyCouponListBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of emptyView, so a rebind requested by the child goes
        // through this binding.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks the whole binding as stale. Bit 0 is kept for changes reported
                // by the included binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it also counts as dirty until the next pass.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner for anything it
        // observes.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the included binding. Any other id falls through and
                // returns false.
                return onChangeEmptyView((com.solvofen.databinding.EmptyCouponListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solvofen.databinding.EmptyCouponListBinding EmptyView, int fieldId) {
        // A fieldId of 0 means the whole included binding changed. For example, flags of 0x0
        // become 0x1, and returning true makes the caller request a rebind. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change raised during the child's
            // pass sets a bit that stays for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
