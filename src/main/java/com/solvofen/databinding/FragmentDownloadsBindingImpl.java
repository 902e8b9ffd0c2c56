/*
 * Wires the views of the fragment_downloads layout into the abstract binding's fields and tracks
 * rebind state for a layout with no variables and one included layout. The static tables give each
 * view id and the include a fixed slot in the array that mapBindings fills. The private
 * constructor then casts those slots into the superclass fields. mDirtyFlags records pending work:
 * bit 0 when the included emptyView changes as a whole, and bit 1 for a full invalidation.
 * executeBindings clears the flags and hands execution to the included binding, so its bindings
 * run inside this one's pass.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDownloadsBindingImpl extends FragmentDownloadsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, the same count passed to mapBindings below; the include of
        // empty_list_layout is registered under the view in slot 0, and its binding goes into slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {2},
            new int[] {com.solvofen.R.layout.empty_list_layout});
        // Id-bearing views get slots 3 to 12, because slots 0 to 2 are taken by the root, the
        // LinearLayout and the include; the constructor's casts rely on exactly these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvofen.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.solvofen.R.id.toolbar, 4);
        sViewsWithIds.put(com.solvofen.R.id.iv_back_press, 5);
        sViewsWithIds.put(com.solvofen.R.id.iv_delete, 6);
        sViewsWithIds.put(com.solvofen.R.id.toolbar_delete, 7);
        sViewsWithIds.put(com.solvofen.R.id.toolbar_title, 8);
        sViewsWithIds.put(com.solvofen.R.id.tv_downloads_select, 9);
        sViewsWithIds.put(com.solvofen.R.id.view_header, 10);
        sViewsWithIds.put(com.solvofen.R.id.rv_downloads, 11);
        sViewsWithIds.put(com.solvofen.R.id.offline_shimmer, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Not listed in sViewsWithIds, so mapBindings finds it by its layout tag in slot 1; it is held
     * only so that tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDownloadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included emptyView, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Marks everything dirty first; invalidateAll at the end narrows this to 0x2.
        this.mDirtyFlags = -1L;
        // Makes this binding the container of the included binding, so rebind requests raised by
        // emptyView are routed through this binding.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding in the root's tag so a later bind on the same root view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, replacing any earlier bits; the include is invalidated
                // separately and a rebind is then scheduled.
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
        // Pending work in the include also counts; it is checked outside the lock because it keeps
        // its own flags.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes the same lifecycle.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the emptyView, is handled; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.solvofen.databinding.EmptyListLayoutBinding EmptyView, int fieldId) {
        // fieldId 0 is the whole-object change; a change to one specific property falls through
        // and returns false.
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
            // Flags are cleared under the lock before the work runs; this layout has no
            // expressions of its own.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(emptyView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
