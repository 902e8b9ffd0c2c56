/*
 * Concrete binding for the login layout variant with twenty-seven bound views; it lacks the blur
 * background, the login edit section, the email field and that field's input layout. It works like
 * the thirty-one-view binding: the id table drives mapBindings, the private constructor casts
 * slots into superclass fields, and mDirtyFlags under the instance lock tracks pending work that
 * executeBindings simply clears. The four absent views reach the superclass as null, which matches
 * their @Nullable fields.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentLoginNewBottomSheetBindingLandImpl extends FragmentLoginNewBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here differ from the other subclass for the same id because four views are
     * missing. For example, R.id.select_country sits at 7 here but at 8 there, so the two tables
     * cannot be shared.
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
        sViewsWithIds.put(R.id.select_country, 7);
        sViewsWithIds.put(R.id.iv_flag_icon, 8);
        sViewsWithIds.put(R.id.tv_country_code, 9);
        sViewsWithIds.put(R.id.mtil_login_phone, 10);
        sViewsWithIds.put(R.id.user_phone, 11);
        sViewsWithIds.put(R.id.tv_error_mobile, 12);
        sViewsWithIds.put(R.id.get_otp, 13);
        sViewsWithIds.put(R.id.tv_privacy, 14);
        sViewsWithIds.put(R.id.parent_privacy_policy, 15);
        sViewsWithIds.put(R.id.tv_terms_of_use, 16);
        sViewsWithIds.put(R.id.tv_privacy_policy, 17);
        sViewsWithIds.put(R.id.materialTextView21, 18);
        sViewsWithIds.put(R.id.login_google_btn, 19);
        sViewsWithIds.put(R.id.tv_google_login, 20);
        sViewsWithIds.put(R.id.login_fb_btn, 21);
        sViewsWithIds.put(R.id.tv_fb_login, 22);
        sViewsWithIds.put(R.id.choose_phone, 23);
        sViewsWithIds.put(R.id.gp_shocial_login_option, 24);
        sViewsWithIds.put(R.id.or_view, 25);
        sViewsWithIds.put(R.id.or_viewr, 26);
    }

    public FragmentLoginNewBottomSheetBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root at 0 and slots 1 through 26 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNewBottomSheetBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes in the positions of blurBackground, loginEditSection, mtilLoginEmail and
        // userEmail. Every other argument is the slot its id maps to, such as bindings[13] for
        // get_otp.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , null
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , null
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , null
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            );
        this.parentLogin.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones; this call narrows it to 0x1
        // and requests the first rebind.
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
            // Stays nonzero after invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id is accepted and reported as set, but nothing is kept.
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
     * Clears the pending flag under the lock and writes no view value.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones starting value marks the binding dirty from construction until invalidateAll or
     * executeBindings overwrites it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
