/*
 * Concrete binding for the dashboard layout. The constructor walks the inflated tree into 32 slots
 * and passes 28 of them to the base class in field order. It keeps the root, the included
 * empty-list binding and two LinearLayouts without ids as private fields, then calls
 * invalidateAll. With no variables and no observed fields, a rebind only clears its single dirty
 * bit and runs the included binding's pending work. Pending checks and the lifecycle owner are
 * also forwarded to that child.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot map runs as follows. Slot 0 is the root, 1 the RelativeLayout holding the
        // include, 2 and 3 the LinearLayouts without ids, 4 the included binding, and 5 to 31 the
        // id views below. setIncludes(1, ...) places the include inside slot 1 and its binding in
        // slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_layout"},
            new int[] {4},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.invite_home, 6);
        sViewsWithIds.put(R.id.invite_home_img, 7);
        sViewsWithIds.put(R.id.invite_home_txt, 8);
        sViewsWithIds.put(R.id.invite_home_close, 9);
        sViewsWithIds.put(R.id.cl_banner_empty_data, 10);
        sViewsWithIds.put(R.id.banner_parent, 11);
        sViewsWithIds.put(R.id.banner_shocial, 12);
        sViewsWithIds.put(R.id.indicator_banner, 13);
        sViewsWithIds.put(R.id.search_tag_flicks, 14);
        sViewsWithIds.put(R.id.ly_home, 15);
        sViewsWithIds.put(R.id.rv_continous, 16);
        sViewsWithIds.put(R.id.rv_special_screen, 17);
        sViewsWithIds.put(R.id.rv_shocial, 18);
        sViewsWithIds.put(R.id.rv_watch_list, 19);
        sViewsWithIds.put(R.id.shocial_shimmer, 20);
        sViewsWithIds.put(R.id.dump_space_home, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.profile_button, 23);
        sViewsWithIds.put(R.id.profile_section, 24);
        sViewsWithIds.put(R.id.profile_image, 25);
        sViewsWithIds.put(R.id.app_logo, 26);
        sViewsWithIds.put(R.id.iv_language_settings, 27);
        sViewsWithIds.put(R.id.iv_notification_bell, 28);
        sViewsWithIds.put(R.id.iv_notification, 29);
        sViewsWithIds.put(R.id.iv_batch_icon, 30);
        sViewsWithIds.put(R.id.shimmer_banner, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.solvofen.databinding.EmptyListLayoutBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings writes into an array of this size, so 32 must cover the highest slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed. The casts follow the base
        // constructor's parameter order, not slot order, so for example slot 26 becomes appLogo
        // and slot 1 becomes emptyShocial.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.github.demono.AutoScrollViewPager) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivavik.viewpagerdotsindicator.DotsIndicator) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            );
        // Clearing the mapping tag on each kept view leaves it without a marker once the binding
        // exists.
        this.emptyShocial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solvofen.databinding.EmptyListLayoutBinding) bindings[4];
        // Making this binding the child's container routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: flag 0 stands for a full rebind because the layout has no
                // expressions. It replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after this binding's own bits, so pending work in the include alone
        // still reports true.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change is ever reported and no bit is set from
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's bit is cleared before the child executes, so during the pass only the
        // child can still report pending work.
        executeBindingsOn(mboundView1);
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing either one.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
