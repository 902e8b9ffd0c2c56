/*
 * Concrete binding for fragment_multiprofile_base_view. It fills a 12-slot array with mapBindings
 * and casts each slot into the superclass fields, with the included empty_list_layout binding in
 * slot 2. Unlike the movies layout, slot 1 is an id'd view (shimmer_home_studios), so only the
 * root in slot 0 needs its tag cleared. It keeps a dirty-flag long: invalidateAll sets 0x2L and a
 * change in emptyView ORs in 0x1L. executeBindings clears the flags and runs the child, and
 * hasPendingBindings and setLifecycleOwner also pass through to emptyView.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentMultiprofileBaseViewBindingImpl extends FragmentMultiprofileBaseViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the include at 2, and ids at 1 and 3 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[]{2},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled by id here, so the view at this slot needs no separate field in this
        // class.
        sViewsWithIds.put(R.id.shimmer_home_studios, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_back_press, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.divider_movies, 7);
        sViewsWithIds.put(R.id.rv_streaming, 8);
        sViewsWithIds.put(R.id.guideline_confirmbts, 9);
        sViewsWithIds.put(R.id.ll_confirm, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMultiprofileBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 12 makes the array large enough for index 11, the price TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMultiprofileBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is emptyView, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Makes emptyView a child of this binding, so its rebinding follows this one's.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root in slot 0 is the only slot here that has no id entry.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after emptyView is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) marks a full refresh and maps to no variable.
                mDirtyFlags = 0x2L;
        }
        // Propagates the full refresh to the included layout.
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
        // Pending work in the child makes this binding pending even when mDirtyFlags is 0.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included binding registered through the constructor's count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solvofen.databinding.EmptyListLayoutBinding EmptyView, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the child's change as flag 0 (0x1L); the lock guards against
                    // executeBindings clearing flags concurrently.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and keeps nothing, because this binding has no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset first, so a change that arrives during execution sets a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
