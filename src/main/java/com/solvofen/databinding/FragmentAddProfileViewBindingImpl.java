/*
 * Builds the concrete add-profile binding by walking an inflated fragment_add_profile_view tree
 * once. mapBindings fills a 19-slot array, using the static table to place each id-bearing view at
 * its slot number. The private constructor casts every slot into its typed parent field, then
 * registers the binding on the root and requests a first rebind. The layout binds no variables or
 * observables, so the dirty-flag cycle only moves between pending (nonzero) and settled (zero),
 * and executeBindings does nothing else.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentAddProfileViewBindingImpl extends FragmentAddProfileViewBinding  {

    /**
     * Null because this layout has no included binding layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view,
        // so ids use slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_press, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.divider_movies, 5);
        sViewsWithIds.put(R.id.cl_profile, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.profile_image, 8);
        sViewsWithIds.put(R.id.upload_profile, 9);
        sViewsWithIds.put(R.id.select_picture, 10);
        sViewsWithIds.put(R.id.edit_name_layout, 11);
        sViewsWithIds.put(R.id.add_user_name, 12);
        sViewsWithIds.put(R.id.pin_layer, 13);
        sViewsWithIds.put(R.id.tv_pin_setting, 14);
        sViewsWithIds.put(R.id.sw_add_pin, 15);
        sViewsWithIds.put(R.id.divider_5, 16);
        sViewsWithIds.put(R.id.ll_confirm, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root in slot 0 plus 18 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observable fields are tracked. Slot 12, filled from
        // R.id.add_user_name, becomes addUserName, the first parameter, and slot 9
        // (upload_profile) becomes uploadProfile, the last.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.mivavik.views.customview.SwitchButton) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Slot 0 holds the root ConstraintLayout, which has no id entry in the table above.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the layout placed on the root for mapping, leaving the view tag
        // empty.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, since the layout binds no variables.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that calls executeBindings later, rather than binding
        // synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the count passed up is 0), so
        // no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags alone completes the
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
