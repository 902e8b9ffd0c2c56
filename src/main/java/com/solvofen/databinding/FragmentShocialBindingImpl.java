/*
 * Binds R.layout.fragment_shocial's views into the fields of FragmentShocialBinding through a
 * 30-slot array and keeps the binding of the nested empty_list_layout include in mboundView4. The
 * static include and id tables steer mapBindings, and the private constructor casts the slots,
 * clears the tags that mapBindings read, and registers the include as contained. Invalidation,
 * pending checks, lifecycle owner and execution are applied to this binding first and then
 * forwarded to mboundView4. No variables or observable fields exist, so the dirty flag, read and
 * written under the instance lock, is the only state of its own.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentShocialBindingImpl extends FragmentShocialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This field is the include's own binding, and every lifecycle method below forwards to it.
     */
    @Nullable
    private final com.solvofen.databinding.EmptyListLayoutBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    static {
        // The 30 slots match the count passed to mapBindings. setIncludes says the view in slot 1
        // contains empty_list_layout, whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_layout"},
            new int[] {4},
            new int[] {com.solvofen.R.layout.empty_list_layout});
        // The ids take slots 5 to 29, and slots 0 to 4 are filled without the table: the root, the
        // include's parent, two LinearLayouts and the include binding.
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

    public FragmentShocialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree must be mapped before super(...) runs, so the mapping happens here and the
        // array is handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentShocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observable fields is passed. Each cast must sit in the superclass parameter
        // position it belongs to, so bannerShocial takes slot 24 (banner_shocial) and toolbar
        // takes slot 7.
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
        // emptyShocial, slot 1, is found without an id entry, so the tag used to find it is
        // cleared.
        this.emptyShocial.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include binding comes from slot 4, and setContainedBinding makes this object its
        // container.
        this.mboundView4 = (com.solvofen.databinding.EmptyListLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        // The LinearLayouts in slots 2 and 3 are found the same way and are not exposed as public
        // fields.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so a lookup from that view returns it.
        setRootTag(root);
        // Sets bit 0 here and in the include, so a first pass is scheduled for both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit set here; any nonzero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Invalidating the include keeps it in step with this binding on a full refresh.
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
        // The include's pending work is checked after this binding's own flag, so either one makes
        // this return true.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set while nothing is stored, because this class keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same LifecycleOwner, so both bindings follow one lifecycle.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so nothing here asks for a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before running the include means an invalidate that arrives afterwards
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        // This binding's own views get no property writes, and only the include's pending bindings
        // are run.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
