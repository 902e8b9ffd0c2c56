/*
 * Concrete binding for the login layout variant that has thirty-one bound views, including the
 * blur background and the email input. The static id table gives each view id a slot, and the
 * public constructor has mapBindings fill a 31-slot array from the root view. The private
 * constructor then casts each slot to its field type and hands them to the superclass in parameter
 * order. mDirtyFlags, guarded by the instance lock, records pending work: construction ends with
 * invalidateAll marking it dirty and scheduling a rebind, and executeBindings only clears it.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentLoginNewBottomSheetBindingImpl extends FragmentLoginNewBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here; it holds the
     * root, which the constructor casts to CoordinatorLayout as parentLogin.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollview, 1);
        sViewsWithIds.put(R.id.iv_back_login, 2);
        sViewsWithIds.put(R.id.icon_close, 3);
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.login_header_text, 5);
        sViewsWithIds.put(R.id.dummy_text, 6);
        sViewsWithIds.put(R.id.login_edit_section, 7);
        sViewsWithIds.put(R.id.select_country, 8);
        sViewsWithIds.put(R.id.iv_flag_icon, 9);
        sViewsWithIds.put(R.id.tv_country_code, 10);
        sViewsWithIds.put(R.id.mtil_login_phone, 11);
        sViewsWithIds.put(R.id.user_phone, 12);
        sViewsWithIds.put(R.id.mtil_login_email, 13);
        sViewsWithIds.put(R.id.user_email, 14);
        sViewsWithIds.put(R.id.tv_error_mobile, 15);
        sViewsWithIds.put(R.id.get_otp, 16);
        sViewsWithIds.put(R.id.tv_privacy, 17);
        sViewsWithIds.put(R.id.parent_privacy_policy, 18);
        sViewsWithIds.put(R.id.tv_terms_of_use, 19);
        sViewsWithIds.put(R.id.tv_privacy_policy, 20);
        sViewsWithIds.put(R.id.materialTextView21, 21);
        sViewsWithIds.put(R.id.login_google_btn, 22);
        sViewsWithIds.put(R.id.tv_google_login, 23);
        sViewsWithIds.put(R.id.login_fb_btn, 24);
        sViewsWithIds.put(R.id.tv_fb_login, 25);
        sViewsWithIds.put(R.id.choose_phone, 26);
        sViewsWithIds.put(R.id.gp_shocial_login_option, 27);
        sViewsWithIds.put(R.id.or_view, 28);
        sViewsWithIds.put(R.id.or_viewr, 29);
        sViewsWithIds.put(R.id.blur_background, 30);
    }

    public FragmentLoginNewBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: the root at 0 plus slots 1 through 30 from the table. It must stay
        // one above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast depends on the table. For example, R.id.blur_background maps to 30, so
     * bindings[30] becomes blurBackground, the second view parameter.
     */
    private FragmentLoginNewBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            );
        this.parentLogin.setTag(null);
        // Links the root view to this binding, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call replaces
        // it with 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules a later executeBindings pass.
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

    /**
     * Accepts any id and reports it as set without storing the value, so calls here do not change
     * any view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags and writes no view property. After it runs, hasPendingBindings returns
     * false until invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, so the binding counts as dirty once initialized. Java runs this
     * initializer right after the superclass constructor returns, before invalidateAll in the
     * constructor body sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
