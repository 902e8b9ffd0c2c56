/*
 * Fills ActivityPromoPlayerBinding's fields from an inflated tree that includes a nested
 * EmptyListLayoutBinding, and keeps that child in step with this binding. mapBindings builds the
 * child in slot 1 from the include table, places seventeen id-bearing views in slots 2 to 18, and
 * puts the root in slot 0. The child is observed as local field 0, so a change it reports sets
 * flag 0x1L here, while invalidateAll sets flag 0x2L. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each do this binding's own work first and then pass the
 * same call to the child.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class ActivityPromoPlayerBindingImpl extends ActivityPromoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots, the same count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The view in slot 0, the root, includes empty_list_layout; its binding goes to slot 1 and
        // is inflated from R.layout.empty_list_layout.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        // The ids take slots 2 to 18, after the root and the include slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_logo_marker, 2);
        sViewsWithIds.put(R.id.cl_clap, 3);
        sViewsWithIds.put(R.id.doubleTapOverlay, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.frameLayout1, 6);
        sViewsWithIds.put(R.id.icon_close, 7);
        sViewsWithIds.put(R.id.iv_heart_status, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.network_error_layout, 10);
        sViewsWithIds.put(R.id.player_progress_bar, 11);
        sViewsWithIds.put(R.id.player_view, 12);
        sViewsWithIds.put(R.id.show_promo, 13);
        sViewsWithIds.put(R.id.payment_promo_layout, 14);
        sViewsWithIds.put(R.id.posterImage, 15);
        sViewsWithIds.put(R.id.realtimeBlurView2, 16);
        sViewsWithIds.put(R.id.tv_gud_count, 17);
        sViewsWithIds.put(R.id.tv_gud_count_image, 18);
    }

    public ActivityPromoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root, slot 1 for the include and seventeen ids; it must exceed
        // the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPromoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the observed child binding. The casts follow the superclass
        // parameter order, not slot order, so slot 14 comes before slot 11, and slot 0 fills the
        // superclass root field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.mivavik.views.playercustomview.DoubleTapView) bindings[4]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (com.mivavik.views.playercustomview.CustomPlayerView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.emptyLayout);
        // this.root is the ConstraintLayout field from slot 0; its plain tag is cleared once
        // mapping is done.
        this.root.setTag(null);
        // Uses the root parameter to store this binding on the root view.
        setRootTag(root);
        // The field initializer set the flags to all ones; this lowers them to 0x2L, invalidates
        // the child and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the whole-binding flag; flag 0 is kept for changes reported by
                // the child.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated along with this binding, so both rebind.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also makes this binding report pending.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables of its own, so every id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class records the owner for this binding first.
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on, so the child follows the same lifecycle.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only field counted in the constructor.
        switch (localFieldId) {
            case 0 :
                // Any other local field id falls through to false.
                return onChangeEmptyLayout((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.solvofen.databinding.EmptyListLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the child marks this binding dirty; any other id leaves the
            // flags unchanged.
            case 0: {
                synchronized(this) {
                        // ORs in flag 0: after invalidateAll gives 0x2L, a child change makes it
                        // 0x3L until executeBindings runs.
                        mDirtyFlags |= 0x1L;
                }
                // true tells the base class that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every flag is cleared at once, since none of them drives a view value here.
            mDirtyFlags = 0;
        }
        // The child's pending bindings run as part of this binding's rebind.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
