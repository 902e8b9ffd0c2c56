/*
 * Concrete binding for the speed-control layout: it finds the layout's views once, hands them to
 * the abstract base, and runs an empty binding pass. The static table pairs each view id with a
 * slot number, and mapBindings walks the inflated tree to fill a 16-slot array. Slot 0 is the root
 * and slots 1 to 15 are the ids in the table. The private constructor casts each slot into a base
 * field, so slot numbers and parameter positions must stay in step. There are no layout variables,
 * so the dirty flag only records that a pass is still pending.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding class for layout {@code fragment_speed_control.xml}.
 */
@SuppressWarnings("unused")
public class FragmentSpeedControlBindingImpl extends FragmentSpeedControlBinding  {

    /**
     * Null because no included layouts need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 15 without gaps, so adding an id here also needs a larger
        // count in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speed_details, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.speed_control_view, 3);
        sViewsWithIds.put(R.id.speed_minus_btn, 4);
        sViewsWithIds.put(R.id.progress_holder, 5);
        sViewsWithIds.put(R.id.speedSeekBar, 6);
        sViewsWithIds.put(R.id.speed_minus_plus, 7);
        sViewsWithIds.put(R.id.selector_layout, 8);
        sViewsWithIds.put(R.id.radio_group, 9);
        sViewsWithIds.put(R.id.one_selector, 10);
        sViewsWithIds.put(R.id.two_selector, 11);
        sViewsWithIds.put(R.id.normal_selector, 12);
        sViewsWithIds.put(R.id.four_selector, 13);
        sViewsWithIds.put(R.id.five_selector, 14);
        sViewsWithIds.put(R.id.six_selector, 15);
    }
    /**
     * Starts with all bits set, then invalidateAll sets it to 1; any non-zero value means a pass
     * is pending. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpeedControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the 15 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each cast must match its
        // slot's view; for example, fiveSelector receives bindings[14] because R.id.five_selector
        // was put at 14.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.mivavik.reeliesdrama.utils.AdMarkerSeekBar) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            );
        // The root has no id in the table and lands in slot 0. Its tag is cleared, and setRootTag
        // then associates this binding with the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
