/*
 * Turns an inflated bottom_sheet_audio_sub_title view tree into the five view fields of its base
 * class and binds no data. mapBindings fills a six-slot array from sViewsWithIds. The private
 * constructor casts slots 1 to 5 into the base constructor, keeps slot 0 as the ConstraintLayout
 * root, tags the root and marks itself dirty. After that, only mDirtyFlags changes: invalidateAll
 * sets it and executeBindings clears it, both under this object's lock.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding class for layout {@code bottom_sheet_audio_sub_title.xml}. It has no expressions, so a rebind only clears
 * its flags.
 */
@SuppressWarnings("unused")
public class BottomSheetAudioSubTitleBindingImpl extends BottomSheetAudioSubTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The Guideline takes slot 1, so bindings[1] is the first view argument passed to the base
        // constructor.
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.rv_audio_list, 2);
        sViewsWithIds.put(R.id.rv_sub_title_list, 3);
        sViewsWithIds.put(R.id.tv_audio, 4);
        sViewsWithIds.put(R.id.tv_sub_title_quality, 5);
    }
    /**
     * Non-zero from the start, so a binding counts as pending before invalidateAll has even run.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetAudioSubTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus five ids. The count and the map must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetAudioSubTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If tv_audio, for example, were not a TextView in the layout, its cast would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view as owned by this binding after its own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, and any non-zero value means pending.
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
        // Every id is accepted and the value is dropped.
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
            // No view is updated, so the rebind only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
