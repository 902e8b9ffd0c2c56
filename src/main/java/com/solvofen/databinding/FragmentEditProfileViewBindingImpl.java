/*
 * Connects the 32 id-bearing views of the fragment_edit_profile_view layout to the abstract
 * binding's public fields. The layout has no variables, includes or observed fields, so the rebind
 * machinery only records whether an invalidation is pending. mapBindings fills a 33-slot array,
 * with slot 0 for the root and slots 1 to 32 assigned by sViewsWithIds. The private constructor
 * casts each slot into the superclass field, in constructor-argument order rather than slot order.
 * mDirtyFlags uses a single bit: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEditProfileViewBindingImpl extends FragmentEditProfileViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so mapBindings is given null for the include table.
        sIncludes = null;
        // Each id gets a unique slot from 1 to 32; slot 0 is left for the root ConstraintLayout,
        // so the highest slot plus one gives the 33 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvofen.R.id.app_bar_layout, 1);
        sViewsWithIds.put(com.solvofen.R.id.toolbar, 2);
        sViewsWithIds.put(com.solvofen.R.id.iv_back_press, 3);
        sViewsWithIds.put(com.solvofen.R.id.toolbar_title, 4);
        sViewsWithIds.put(com.solvofen.R.id.divider_movies, 5);
        sViewsWithIds.put(com.solvofen.R.id.cl_profile, 6);
        sViewsWithIds.put(com.solvofen.R.id.background, 7);
        sViewsWithIds.put(com.solvofen.R.id.edit_profile_image, 8);
        sViewsWithIds.put(com.solvofen.R.id.edit_upload_profile, 9);
        sViewsWithIds.put(com.solvofen.R.id.edit_select_picture, 10);
        sViewsWithIds.put(com.solvofen.R.id.edit_name_layout, 11);
        sViewsWithIds.put(com.solvofen.R.id.user_name, 12);
        sViewsWithIds.put(com.solvofen.R.id.rating_layer, 13);
        sViewsWithIds.put(com.solvofen.R.id.tv_rating_setting, 14);
        sViewsWithIds.put(com.solvofen.R.id.maturity_txt, 15);
        sViewsWithIds.put(com.solvofen.R.id.sw_rate, 16);
        sViewsWithIds.put(com.solvofen.R.id.divider_rate, 17);
        sViewsWithIds.put(com.solvofen.R.id.play_layer, 18);
        sViewsWithIds.put(com.solvofen.R.id.tv_play_setting, 19);
        sViewsWithIds.put(com.solvofen.R.id.sw_play, 20);
        sViewsWithIds.put(com.solvofen.R.id.divider_play, 21);
        sViewsWithIds.put(com.solvofen.R.id.preview_layer, 22);
        sViewsWithIds.put(com.solvofen.R.id.tv_preview_setting, 23);
        sViewsWithIds.put(com.solvofen.R.id.sw_preview, 24);
        sViewsWithIds.put(com.solvofen.R.id.divider_preview, 25);
        sViewsWithIds.put(com.solvofen.R.id.pin_layer, 26);
        sViewsWithIds.put(com.solvofen.R.id.tv_pin_setting, 27);
        sViewsWithIds.put(com.solvofen.R.id.sw_pin, 28);
        sViewsWithIds.put(com.solvofen.R.id.divider_5, 29);
        sViewsWithIds.put(com.solvofen.R.id.ll_confirm, 30);
        sViewsWithIds.put(com.solvofen.R.id.tv_price, 31);
        sViewsWithIds.put(com.solvofen.R.id.tv_remove, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated hierarchy once and places every view listed in sViewsWithIds,
     * plus the root, into the array the private constructor reads.
     */
    public FragmentEditProfileViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because nothing here is observed; the casts below follow
        // the superclass constructor's parameter order, so for example divider5 takes slot 29
        // while dividerMovies takes slot 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.mivavik.views.customview.SwitchButton) bindings[28]
            , (com.mivavik.views.customview.SwitchButton) bindings[20]
            , (com.mivavik.views.customview.SwitchButton) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            );
        // Marks every bit dirty until invalidateAll below narrows the flags to the one real bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Records this binding in the root's tag so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind; with no expressions, that
        // rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit the flag mapping defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change can ever request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all there is to do, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
