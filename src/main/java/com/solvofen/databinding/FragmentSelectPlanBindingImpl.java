/*
 * Concrete binding for fragment_select_plan. The constructor walks the inflated view tree once
 * with mapBindings and fills a 23-slot array: slot 0 is the root ConstraintLayout, slot 1 the
 * included empty_list_layout binding, and slots 2 to 22 the id-bearing views. Those slots are then
 * passed to FragmentSelectPlanBinding. A single dirty-flag word, guarded by synchronizing on this,
 * records whether the included binding changed (0x1) or a full refresh was requested (0x2).
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on emptySubscription, so the included layout is refreshed together with it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentSelectPlanBindingImpl extends FragmentSelectPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 matches the slot count given to mapBindings. setIncludes records that the view in
        // slot 0 contains one empty_list_layout include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {1},
            new int[] {R.layout.empty_list_layout});
        // Maps each view id to its slot. For example, R.id.cl_coupon_code maps to 10, which is why
        // bindings[10] is passed as clCouponCode below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_select_plan, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.dot_indicator, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back_press, 6);
        sViewsWithIds.put(R.id.static_content_one, 7);
        sViewsWithIds.put(R.id.static_content_two, 8);
        sViewsWithIds.put(R.id.subscribe_button, 9);
        sViewsWithIds.put(R.id.cl_coupon_code, 10);
        sViewsWithIds.put(R.id.tv_coupon, 11);
        sViewsWithIds.put(R.id.ll_try_new, 12);
        sViewsWithIds.put(R.id.iv_success, 13);
        sViewsWithIds.put(R.id.coupon_txt, 14);
        sViewsWithIds.put(R.id.tv_try_new, 15);
        sViewsWithIds.put(R.id.tv_try_coupon, 16);
        sViewsWithIds.put(R.id.tv_remove_coupon, 17);
        sViewsWithIds.put(R.id.tv_claim_txt, 18);
        sViewsWithIds.put(R.id.error_message_switch, 19);
        sViewsWithIds.put(R.id.tv_subscripton_price, 20);
        sViewsWithIds.put(R.id.tv_restore_purchases, 21);
        sViewsWithIds.put(R.id.progress_loading_bar, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all views before the private constructor runs, so the parent's
        // final fields can be set from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: emptySubscription is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.mivavik.viewpager2dotsindicator.ViewSpringDotsIndicator) bindings[4]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the included binding as contained, so its changes reach this binding's dirty
        // flags.
        setContainedBinding(this.emptySubscription);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root ConstraintLayout. setRootTag then
        // attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is set, because it touches emptySubscription and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags, including 0x1, are replaced by
                // flag 1 alone.
                mDirtyFlags = 0x2L;
        }
        emptySubscription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; only when they are clear does the
            // included binding decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptySubscription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, stores nothing and reports it as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes under the same lifecycle.
        emptySubscription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptySubscription((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        // Any local field id other than 0 is not tracked and returns false.
        return false;
    }
    private boolean onChangeEmptySubscription(com.solvofen.databinding.EmptyListLayoutBinding EmptySubscription, int fieldId) {
        // Only fieldId 0 marks flag 0. For example, flags of 0x2 become 0x3, and true signals that
        // a rebind is needed. Any other fieldId returns false.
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
            // Flags are cleared before the included binding runs. A change arriving during that
            // run therefore sets a fresh flag instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptySubscription);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptySubscription
        flag 1 (0x2L): null
    flag mapping end*/
}
