/*
 * Fills ActivityLiveStreamingBinding from a 14-slot array built in one walk of the view tree. Slot
 * 0 is the root FrameLayout, slots 1 to 3 and 5 to 13 come from view ids, and slot 4 holds the
 * empty_list_layout binding. That included binding is the one observed field. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to it, while this layout
 * itself binds nothing.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class ActivityLiveStreamingBindingImpl extends ActivityLiveStreamingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the highest slot, 13, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Index 0 is the view holding the include, here the root. The included binding is stored
        // in slot 4, which is why 4 is absent from the id map.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {4},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.cv_request_release, 2);
        sViewsWithIds.put(R.id.double_tap_overlay, 3);
        sViewsWithIds.put(R.id.geo_restricted_parent_layout, 5);
        sViewsWithIds.put(R.id.iv_count, 6);
        sViewsWithIds.put(R.id.live_count_ly, 7);
        sViewsWithIds.put(R.id.network_error_layout, 8);
        sViewsWithIds.put(R.id.next_episode_layout, 9);
        sViewsWithIds.put(R.id.payment_promo_layout, 10);
        sViewsWithIds.put(R.id.player_progress_bar, 11);
        sViewsWithIds.put(R.id.player_view, 12);
        sViewsWithIds.put(R.id.tv_request_release, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLiveStreamingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLiveStreamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the included emptyLayout, which onFieldChange sees as id 0. Slot 4 is cast to a
        // binding and every other slot to a view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.mivavik.views.playercustomview.DoubleTapView) bindings[3]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (com.mivavik.views.playercustomview.CustomPlayerView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        // Makes this binding the child's container, so the child is rebound as part of this
        // binding's pass.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no field behind it and stands for the whole layout. 0x1 is
                // kept for emptyLayout.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it has to be invalidated too.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner down so the included layout observes under the same lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 means any property of the child changed. Flags at 0 become 0x1, and
                // true reports the change.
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
            // Flags are reset under the lock before the child runs, so a change during the pass
            // sets them again.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
