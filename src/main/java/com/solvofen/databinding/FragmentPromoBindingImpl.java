/*
 * Concrete binding for fragment_promo. It finds the layout's views once, passes the id-bearing
 * ones to FragmentPromoBinding, and keeps three views without public fields in private fields of
 * its own. Slots 0 to 2 of the bindings array hold those three views; slots 3 to 12 come from the
 * id table. Rebind state is one long of dirty flags guarded by the instance lock: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is set. Nothing else is written on rebind, because no variables are declared.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentPromoBindingImpl extends FragmentPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 3 because slots 0, 1 and 2 hold views that come without an entry
        // in this table: the root NestedScrollView, a RelativeLayout and a LinearLayout.
        sViewsWithIds.put(R.id.shimmer_promo, 3);
        sViewsWithIds.put(R.id.tv_episode_name, 4);
        sViewsWithIds.put(R.id.rv_promo, 5);
        sViewsWithIds.put(R.id.ll_related_this_parent, 6);
        sViewsWithIds.put(R.id.title_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ic_more, 9);
        sViewsWithIds.put(R.id.rv_related_sho, 10);
        sViewsWithIds.put(R.id.empty_view, 11);
        sViewsWithIds.put(R.id.shimmer_episode, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1. It has no field in FragmentPromoBinding, so only this class holds it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 2, which is likewise kept only here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 array slots cover indexes 0 through 12. The largest slot in sViewsWithIds,
        // shimmer_episode at 12, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing observable is tracked. Each index must match the slot in
        // sViewsWithIds for the parameter at that position. For example, empty_view is slot 11 and
        // comes first, as emptyView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Each of the three views without an id has its tag cleared right after it is cast.
        // setRootTag then attaches this binding to the root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so a first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is the whole state, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The value is read under the lock that its
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed field exists whose change would need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply to the views, so executing bindings only clears the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
