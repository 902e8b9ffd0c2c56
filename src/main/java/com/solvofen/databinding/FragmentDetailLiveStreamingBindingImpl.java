/*
 * Builds FragmentDetailLiveStreamingBinding from an inflated hierarchy that holds one nested
 * empty_list_layout binding, and keeps that child in step with the parent. Slot 5 of the mapped
 * array holds the child binding rather than a view, which is why slot 5 is absent from the id
 * table. onFieldChange sets flag 0x1 when the child reports an all-fields change. invalidateAll
 * sets 0x2 and invalidates the child, and executeBindings clears the flags and flushes the child.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentDetailLiveStreamingBindingImpl extends FragmentDetailLiveStreamingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the binding slot count. setIncludes at index 0 places the include
        // directly in the root view and fills slot 5 with a binding for
        // R.layout.empty_list_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {5},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.cv_share, 2);
        sViewsWithIds.put(R.id.cv_watch_free, 3);
        sViewsWithIds.put(R.id.cv_watch_later, 4);
        sViewsWithIds.put(R.id.iv_poster_image, 6);
        sViewsWithIds.put(R.id.iv_watch_later, 7);
        sViewsWithIds.put(R.id.layout_shedule_timer, 8);
        sViewsWithIds.put(R.id.rv_live_more, 9);
        sViewsWithIds.put(R.id.rv_sho_series_basic_details, 10);
        sViewsWithIds.put(R.id.shimmer_banner, 11);
        sViewsWithIds.put(R.id.tv_about, 12);
        sViewsWithIds.put(R.id.tv_following_state, 13);
        sViewsWithIds.put(R.id.tv_info_description, 14);
        sViewsWithIds.put(R.id.tv_movie_info, 15);
        sViewsWithIds.put(R.id.tv_schedule_on, 16);
        sViewsWithIds.put(R.id.tv_story_plot_summary, 17);
        sViewsWithIds.put(R.id.tv_title_name, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentDetailLiveStreamingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDetailLiveStreamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one observed field, the child binding handled
        // by case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // Links the child to this binding, so a rebind the child requests is routed through the
        // parent instead of being scheduled on its own.
        setContainedBinding(this.emptyView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind of this screen also re-runs the child's
        // bindings.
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
        // The child is checked after this binding's own flags, so pending work in emptyView alone
        // still counts as pending here.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child binding uses the same lifecycle owner as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the all-fields id. Only that change sets flag 0x1; any other field
                // id returns false and causes no rebind.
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
        // Runs the child's pending bindings synchronously in the same pass instead of leaving them
        // to its own scheduled rebind.
        executeBindingsOn(emptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
