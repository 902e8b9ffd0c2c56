/*
 * Binds the watch-list layout, a ConstraintLayout root containing an included empty_list_layout.
 * The static tables give mapBindings the include at slot 2 and the three id views at slots 1, 3
 * and 4. The constructor links the included binding as a child, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it. The dirty flag has
 * two bits: onFieldChange sets 0x1 when the child reports a change, and invalidateAll sets 0x2.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentWatchListBaseViewBindingImpl extends FragmentWatchListBaseViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 is the slot count, matching the size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, owns one include named empty_list_layout, whose binding goes to slot 2
        // and comes from R.layout.empty_list_layout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {2},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_watchlist, 1);
        sViewsWithIds.put(R.id.rv_watch_list, 3);
        sViewsWithIds.put(R.id.shimmer_watchlist, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWatchListBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWatchListBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed local field: the included binding, handled as local id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Makes the included binding report to this one. It must come after super, since the
        // parent constructor is where the field is assigned.
        setContainedBinding(this.emptyLayoutWatchlist);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both have pending work for the next rebind.
        emptyLayoutWatchlist.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the child has some.
        if (emptyLayoutWatchlist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayoutWatchlist.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // For localFieldId 0 with fieldId 0, setting 0x1 keeps any 0x2 already
                            // pending. Other ids return false.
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
        // Runs the child's pending bindings after this binding's own flag is cleared.
        executeBindingsOn(emptyLayoutWatchlist);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayoutWatchlist
        flag 1 (0x2L): null
    flag mapping end*/
}
