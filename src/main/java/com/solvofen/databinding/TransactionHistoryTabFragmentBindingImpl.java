/*
 * Concrete binding for the history tab layout that fills its parent's fields from mapped views and
 * keeps a dirty mask for rebinds. mapBindings returns three slots: 0 is the root ConstraintLayout,
 * 1 is the included empty_list_layout binding, and 2 is the RecyclerView located by its id. With
 * no variables declared, executeBindings only resets the mask and forwards to the included
 * binding. Bit 0x1 marks a change reported by the include and bit 0x2 marks invalidateAll.
 * hasPendingBindings returns true while this mask is nonzero or the include still has work.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public class TransactionHistoryTabFragmentBindingImpl extends TransactionHistoryTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, the same count mapBindings receives. The include under root slot 0 binds
        // the tag "empty_list_layout" to slot 1 using the empty_list_layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new SparseIntArray();
        // Listed by id because the RecyclerView carries no expression. Slot 2 receives it.
        sViewsWithIds.put(R.id.rv_transaction_history, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public TransactionHistoryTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single pass of mapBindings over the view tree yields the array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransactionHistoryTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 registers local field id 0, the id onFieldChange expects for the include.
        super(bindingComponent, root, 1
            , (EmptyListLayoutBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Makes the include a child binding, so its changes are reported here as local field 0.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding. The mask goes from its all-ones start value to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask instead of OR-ing into it, so after this call only bit 0x2
                // is set, for example 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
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
        // Checked after this binding's own lock is released. A dirty include makes this method
        // return true even when this mask is 0.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, and other ids return false without marking
        // anything.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyListLayoutBinding EmptyView, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
            // id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is zeroed before the include executes, so a change flagged while it runs is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
