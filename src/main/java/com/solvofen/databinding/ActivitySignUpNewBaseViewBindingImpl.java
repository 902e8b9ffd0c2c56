/*
 * Binds the sign-up form layout. It maps its 16 view slots into the parent's fields, and it has no
 * observed data and no included layouts. A static table assigns each view id a slot. mapBindings
 * fills an array in that order, and the private constructor passes each entry to the superclass.
 * The only state is a single dirty flag, which invalidateAll sets and executeBindings clears
 * without writing to any view.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class ActivitySignUpNewBaseViewBindingImpl extends ActivitySignUpNewBaseViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 15, and slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.signup_back_button, 2);
        sViewsWithIds.put(R.id.appCompatImageView2, 3);
        sViewsWithIds.put(R.id.materialTextView29, 4);
        sViewsWithIds.put(R.id.mtil_user_first_name, 5);
        sViewsWithIds.put(R.id.new_user_name, 6);
        sViewsWithIds.put(R.id.txt_parent, 7);
        sViewsWithIds.put(R.id.mtrl_user_email, 8);
        sViewsWithIds.put(R.id.user_new_email, 9);
        sViewsWithIds.put(R.id.select_country, 10);
        sViewsWithIds.put(R.id.iv_flag_icon, 11);
        sViewsWithIds.put(R.id.tv_country_code, 12);
        sViewsWithIds.put(R.id.mtrl_user_phone, 13);
        sViewsWithIds.put(R.id.user_new_phone, 14);
        sViewsWithIds.put(R.id.user_signup_btn, 15);
    }
    /**
     * The root ConstraintLayout from slot 0 has no public field and is kept only here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySignUpNewBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, the root plus the 15 ids above, and this number must match the highest slot
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpNewBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; each cast then reads the slot its id
        // maps to, so ivFlagIcon comes from bindings[11].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the slot mapping read from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag, so any invalidation sets the same bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the lock that invalidateAll and executeBindings also use, so the check
            // agrees with their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since this layout has no expressions to apply to its views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
