package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

/**
 * Binding for the continue-watching see-all layout. It holds 15 view slots, one of which is the
 * included empty_list_layout binding, exposed as emptySeeAll.
 */
public class FragmentContinueWatchingSeeAllBindingImpl extends FragmentContinueWatchingSeeAllBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the size of the bindings array and must equal the count passed to mapBindings.
        // Slots 0-4 are tagged views, slot 5 is the include, and slots 6-14 are views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include at slot 5 is placed inside the view at slot 0, the root ConstraintLayout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {5},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_back_press, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.divider_continue_watching, 10);
        sViewsWithIds.put(R.id.rv_see_all, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.shimmer_see_all_continue_watching, 13);
        sViewsWithIds.put(R.id.shimmer_seeall, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentContinueWatchingSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentContinueWatchingSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included emptySeeAll is watched as local field 0, which is the case
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            );
        // Registers the include as a child binding, so it is rebound along with this binding.
        setContainedBinding(this.emptySeeAll);
        // Views found by tag get their tag reset to null once mapped, so their View tags are free
        // for other use.
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which requests a full rebind. Flag 0 is set only by a change in
                // the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh also covers its views.
        emptySeeAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending for this binding.
        if (emptySeeAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptySeeAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySeeAll((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptySeeAll(com.solvofen.databinding.EmptyListLayoutBinding EmptySeeAll, int fieldId) {
        // Only fieldId 0 marks the include dirty. Any other id is ignored and reports no change.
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
            // This layout binds no values of its own, so after clearing the flags only the include
            // has anything to execute.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptySeeAll);
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptySeeAll
        flag 1 (0x2L): null
    flag mapping end*/
}
