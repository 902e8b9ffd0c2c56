/*
 * Fills the view fields of FragmentShocialBinding from a 30-slot array and also owns the binding
 * of one included layout, EmptyListLayoutBinding, kept in mboundView4. mapBindings places the
 * root, the include's parent, two LinearLayouts, the include binding and the views listed in the
 * id table. The private constructor casts these slots into the superclass and registers the
 * include as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this object and then forward to mboundView4. No variables or
 * observable fields are bound, so the dirty flag, guarded by the instance lock, is the only state.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentShocialBindingArImpl extends FragmentShocialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds the nested binding object for empty_list_layout, not a view. The methods below all
     * call it directly.
     */
    @Nullable
    private final com.solvofen.databinding.EmptyListLayoutBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    static {
        // 30 is the total slot count and must equal the count given to mapBindings. The view in
        // slot 1 holds one include of empty_list_layout, and its binding goes in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_layout"},
            new int[] {4},
            new int[] {com.solvofen.R.layout.empty_list_layout});
        // Ids fill slots 5 to 29, while slots 0 to 4 go to the root, emptyShocial, two
        // LinearLayouts and the include binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dump_space_home, 5);
        sViewsWithIds.put(R.id.parent, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.profile_button, 8);
        sViewsWithIds.put(R.id.profile_section, 9);
        sViewsWithIds.put(R.id.profile_image, 10);
        sViewsWithIds.put(R.id.app_logo, 11);
        sViewsWithIds.put(R.id.iv_language_settings, 12);
        sViewsWithIds.put(R.id.iv_casting, 13);
        sViewsWithIds.put(R.id.iv_notification_bell, 14);
        sViewsWithIds.put(R.id.iv_notification, 15);
        sViewsWithIds.put(R.id.iv_batch_icon, 16);
        sViewsWithIds.put(R.id.invite_home, 17);
        sViewsWithIds.put(R.id.invite_home_img, 18);
        sViewsWithIds.put(R.id.invite_home_txt, 19);
        sViewsWithIds.put(R.id.invite_home_close, 20);
        sViewsWithIds.put(R.id.cl_banner_empty_data, 21);
        sViewsWithIds.put(R.id.view_micro_series_gradient, 22);
        sViewsWithIds.put(R.id.banner_parent, 23);
        sViewsWithIds.put(R.id.banner_shocial, 24);
        sViewsWithIds.put(R.id.indicator_banner, 25);
        sViewsWithIds.put(R.id.search_tag_flicks, 26);
        sViewsWithIds.put(R.id.rv_shocial, 27);
        sViewsWithIds.put(R.id.shocial_shimmer, 28);
        sViewsWithIds.put(R.id.shimmer_banner, 29);
    }

    public FragmentShocialBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps slots 0 to 29 before delegating, because the superclass needs the views as
        // constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentShocialBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable field is watched. The slots are positional, so appLogo gets
        // slot 11 (app_logo) and emptyShocial gets slot 1, the include's parent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.github.demono.AutoScrollViewPager) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivavik.viewpagerdotsindicator.SpringDotsIndicator) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[22]
            );
        // Slot 1 has no entry in the id table, so its tag, which mapBindings read, is cleared
        // here.
        this.emptyShocial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding registers this binding as the include's container.
        this.mboundView4 = (com.solvofen.databinding.EmptyListLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        // Slots 2 and 3 also have no id entry, and their tags are cleared the same way.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so a lookup from that view finds it.
        setRootTag(root);
        // Marks both this binding and the include dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing executeBindings on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so a full refresh reaches its views.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include also counts, so this returns true even when this binding's
        // own flag is 0.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing; no variable field exists here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same LifecycleOwner as this binding.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no field change triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the include runs, so an invalidate
            // arriving after the clear still leaves a pass pending.
            mDirtyFlags = 0;
        }
        // No property of this layout's own views is set here; the pass only runs the include's
        // pending work.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
