/*
 * Finds every view of activity_player once, at construction, and keeps a dirty-flag word to
 * coordinate with the included empty-list binding. The public constructor maps the inflated tree
 * into a 27-slot array, using the two tables built in the static block. The private constructor
 * then casts each slot into the matching superclass field. executeBindings applies nothing itself:
 * it only clears the flags and forwards to the include, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to emptyLayout. Flag reads and writes are guarded by this
 * binding's own lock.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 slots are indexes 0 to 26: 0 is the root, 1 is a RelativeLayout with no ID entry,
        // 2 is the include, and 3 to 26 are the views in the ID table. setIncludes records that
        // the include sits inside slot 0 and that its binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {2},
            new int[] {R.layout.empty_list_layout});
        // Each slot number here must agree with the index the private constructor reads. For
        // example, R.id.player_view goes to slot 5, which is cast to CustomPlayerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.tv_sho_geo_restriction_text, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.doubleTapOverlay, 6);
        sViewsWithIds.put(R.id.app_logo_marker, 7);
        sViewsWithIds.put(R.id.show_promo, 8);
        sViewsWithIds.put(R.id.player_progress_bar, 9);
        sViewsWithIds.put(R.id.payment_promo_layout, 10);
        sViewsWithIds.put(R.id.posterImage, 11);
        sViewsWithIds.put(R.id.realtimeBlurView2, 12);
        sViewsWithIds.put(R.id.ib_back, 13);
        sViewsWithIds.put(R.id.next_episode_layout, 14);
        sViewsWithIds.put(R.id.next_up, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.next_episode_image, 17);
        sViewsWithIds.put(R.id.geo_restricted_parent_layout, 18);
        sViewsWithIds.put(R.id.back, 19);
        sViewsWithIds.put(R.id.player_geo_thumbnail, 20);
        sViewsWithIds.put(R.id.rtblurView, 21);
        sViewsWithIds.put(R.id.cv_request_release, 22);
        sViewsWithIds.put(R.id.tv_request_release, 23);
        sViewsWithIds.put(R.id.frame_layout, 24);
        sViewsWithIds.put(R.id.feeler_fragment, 25);
        sViewsWithIds.put(R.id.network_error_layout, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled slot array. The 27 passed here
        // must equal the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which matches the single observed field, emptyLayout,
        // handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (com.mivavik.views.playercustomview.DoubleTapView) bindings[6]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ProgressBar) bindings[9]
            , (com.mivavik.views.playercustomview.CustomPlayerView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the include as a child of this binding, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.emptyLayout);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the view tags that mapBindings read, then stores this binding on the root view so
        // a later bind on that view can find it.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1, dropping any pending bit 0; this is harmless
                // because the include is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding's flags are non-zero or the include has pending work.
            // After construction the flags are 0x2, so this stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the include, is observed. Any other id falls through to false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.solvofen.databinding.EmptyListLayoutBinding EmptyLayout, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0 become 0x1 after a change in the include. Returning
                    // true tells the base class the change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before forwarding, so a change that arrives while the include
            // executes sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
