/*
 * Binds fragment_promo_subtab and nests the binding of its included empty_list_layout, keeping the
 * two in step. Construction maps the views and the include into a five-slot array. It registers
 * the nested binding as observed local field 0, then invalidates both. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on emptyView, and executeBindings runs
 * emptyView's pending work within the same pass. Bit 0x2 marks a full invalidate, and bit 0x1
 * marks a change reported by emptyView.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentPromoSubtabBindingImpl extends FragmentPromoSubtabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 is the bindings array size. setIncludes records one include of empty_list_layout
        // inside the view in slot 0, the root, with its binding going to slot 1. The views with
        // ids therefore start at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.network_error_layout, 2);
        sViewsWithIds.put(R.id.rv_promos, 3);
        sViewsWithIds.put(R.id.shimmer_promos, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPromoSubtabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPromoSubtabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setContainedBinding below fills with
        // emptyView.
        super(bindingComponent, root, 1
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.mivavik.views.PromoExoPlayerRecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            );
        // Must come after super(), because emptyView is assigned there. Registering it routes its
        // changes to onFieldChange with localFieldId 0.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and invalidates emptyView as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes it redo all of its own bindings in the next pass.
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
        // Pending work in the child counts as pending here, so a check on this binding also covers
        // the include.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives emptyView the same owner, so its rebinds follow the same lifecycle as this
        // binding.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, emptyView, is observed. For example, localFieldId 0 with fieldId 0
        // sets bit 0x1 and returns true, so a rebind is requested. fieldId 3, or any other
        // localFieldId, returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs emptyView's own pending bindings now, after this binding's flags are cleared.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
