/*
 * Locates the history layout's views, fills the abstract binding's fields, and relays rebind work
 * to the included empty-list binding. The static tables are built once per class and reused by
 * every instance: one lists the include, and the other maps each view id to a slot in a
 * ten-element array. Control runs from the public constructor through mapBindings to the private
 * constructor, which casts each slot; invalidateAll then schedules the first pass. Later changes
 * in emptyView set a dirty bit through onFieldChange, and executeBindings clears the bits and runs
 * the included binding.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMyHistoryBindingImpl extends FragmentMyHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots. Slot 0 is the root, slot 2 receives the include declared under slot
        // 0, and slots 1 and 3 to 9 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {2},
            new int[] {com.solvofen.R.layout.empty_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solvofen.R.id.shimmer_history, 1);
        sViewsWithIds.put(com.solvofen.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.solvofen.R.id.toolbar, 4);
        sViewsWithIds.put(com.solvofen.R.id.iv_back_press, 5);
        sViewsWithIds.put(com.solvofen.R.id.toolbar_title, 6);
        sViewsWithIds.put(com.solvofen.R.id.tv_delete_all, 7);
        sViewsWithIds.put(com.solvofen.R.id.divider_myhistory, 8);
        sViewsWithIds.put(com.solvofen.R.id.rv_my_history, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must exceed the largest slot index used, 9, or the array write for
        // rv_my_history would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 feeds dividerMyhistory and slot 1 feeds shimmerHistory. Both are plain View
        // casts, so swapping them would compile but bind the wrong views.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, marking a full rebind regardless of what was
                // pending.
                mDirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that every writer of mDirtyFlags uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solvofen.databinding.EmptyListLayoutBinding EmptyView, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is ORed in, so bits already set are kept. A change after
                    // invalidateAll leaves 0x3, and a second change before the next pass leaves it
                    // unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's own pass after this binding's flags have been cleared.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
