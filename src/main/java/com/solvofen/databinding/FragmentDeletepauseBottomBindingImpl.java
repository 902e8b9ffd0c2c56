/*
 * Maps the inflated fragment_deletepause_bottom hierarchy into the fields of
 * FragmentDeletepauseBottomBinding and tracks rebind state in one dirty-flag word. The constructor
 * runs mapBindings over the root with the id table below and hands the resulting slots to the
 * parent constructor. It then marks everything dirty so that a rebind is requested, and
 * executeBindings only clears that mark.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding with 8 id-tagged views and no declared variables. It only holds view
 * references, and executeBindings never writes to any view.
 */
public class FragmentDeletepauseBottomBindingImpl extends FragmentDeletepauseBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.disable_pause_change, 1);
        sViewsWithIds.put(R.id.offdownload_cancel_button, 2);
        sViewsWithIds.put(R.id.offdownload_delete_button, 3);
        sViewsWithIds.put(R.id.offdownload_title, 4);
        sViewsWithIds.put(R.id.select_cancel_delete, 5);
        sViewsWithIds.put(R.id.select_delete_download, 6);
        sViewsWithIds.put(R.id.select_quality, 7);
        sViewsWithIds.put(R.id.tv_offdownload_pause, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeletepauseBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the root slot plus the eight ids. A cast below throws
        // ClassCastException if a view with one of these ids has a different class than its field
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeletepauseBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is tracked, which is why onFieldChange can
        // return false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried for mapBindings. setRootTag then stores this binding on
        // the root, so a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and replaces the all-ones starting value.
                // hasPendingBindings reports it until executeBindings resets the word to 0.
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
        // this layout declares no variables
        return true;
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
