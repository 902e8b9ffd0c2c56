/*
 * Concrete binding for the login bottom sheet that finds each view once at construction and has no
 * variables or expressions to evaluate. A static table maps view ids to array slots. mapBindings
 * fills an array by walking the root tree, and the private constructor feeds those slots to the
 * parent in field order. A single dirty flag, read and written under this object's lock, is set by
 * invalidateAll and only cleared by executeBindings.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginBottomSheetBindingImpl extends LoginBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 through 23; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvofen.R.id.icon_close, 1);
        sViewsWithIds.put(com.solvofen.R.id.appCompatImageView2, 2);
        sViewsWithIds.put(com.solvofen.R.id.login_header_text, 3);
        sViewsWithIds.put(com.solvofen.R.id.dummy_text, 4);
        sViewsWithIds.put(com.solvofen.R.id.user_phone, 5);
        sViewsWithIds.put(com.solvofen.R.id.toggle_phone_email_parent_tv, 6);
        sViewsWithIds.put(com.solvofen.R.id.barrier2, 7);
        sViewsWithIds.put(com.solvofen.R.id.user_password, 8);
        sViewsWithIds.put(com.solvofen.R.id.forget_password, 9);
        sViewsWithIds.put(com.solvofen.R.id.mail_otp_toggle, 10);
        sViewsWithIds.put(com.solvofen.R.id.password_hide, 11);
        sViewsWithIds.put(com.solvofen.R.id.get_otp, 12);
        sViewsWithIds.put(com.solvofen.R.id.materialTextView21, 13);
        sViewsWithIds.put(com.solvofen.R.id.login_google_btn, 14);
        sViewsWithIds.put(com.solvofen.R.id.login_fb_btn, 15);
        sViewsWithIds.put(com.solvofen.R.id.password_view, 16);
        sViewsWithIds.put(com.solvofen.R.id.phone_view, 17);
        sViewsWithIds.put(com.solvofen.R.id.email_view, 18);
        sViewsWithIds.put(com.solvofen.R.id.choose_phone, 19);
        sViewsWithIds.put(com.solvofen.R.id.choose_email, 20);
        sViewsWithIds.put(com.solvofen.R.id.hidden_password_layout, 21);
        sViewsWithIds.put(com.solvofen.R.id.after_email_hideouts, 22);
        sViewsWithIds.put(com.solvofen.R.id.progress_bar, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginBottomSheetBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 24 slots: twenty-three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LoginBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each slot goes to the matching view, e.g. after_email_hideouts was
        // mapped to 22, so bindings[22] fills afterEmailHideouts, the first parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.view.View) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ProgressBar) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        // The root is kept in a private field and is not exposed as a public one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups for that view return this instance.
        setRootTag(root);
        // Sets the flag and schedules the first pass right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so repeated invalidations before
        // that pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending, since any nonzero value returns
            // true.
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
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only resets the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
