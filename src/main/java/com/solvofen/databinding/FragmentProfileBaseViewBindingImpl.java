/*
 * Concrete binding for fragment_profile_base_view. It finds the layout's views once and hands them
 * to the base class, and it runs the rebind cycle even though it declares no variables or observed
 * fields. A static table maps view ids to slots in the bindings array that mapBindings fills, and
 * the private constructor casts each slot to its widget type in the parent constructor's order.
 * Rebind state is one long of dirty flags, guarded by the instance lock: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentProfileBaseViewBindingImpl extends FragmentProfileBaseViewBinding {

    /**
     * Null because the layout pulls in no other layouts through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot, from 1 to 35. Slot 0 is the root, which comes to
        // mapBindings without an id entry here. For example, save_profile maps to 34, and
        // bindings[34] is then cast to AppCompatButton and passed as saveProfile.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back_press, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.cl_profile, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.select_picture, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.user_mobile_number, 9);
        sViewsWithIds.put(R.id.suscription_section, 10);
        sViewsWithIds.put(R.id.title_name, 11);
        sViewsWithIds.put(R.id.tv_expiry_date, 12);
        sViewsWithIds.put(R.id.expiry_date, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_current_plan, 15);
        sViewsWithIds.put(R.id.view17, 16);
        sViewsWithIds.put(R.id.mtil_name, 17);
        sViewsWithIds.put(R.id.edit_firstname, 18);
        sViewsWithIds.put(R.id.select_country, 19);
        sViewsWithIds.put(R.id.iv_flag_icon, 20);
        sViewsWithIds.put(R.id.tv_country_code, 21);
        sViewsWithIds.put(R.id.mtil_edit_mobile_number, 22);
        sViewsWithIds.put(R.id.edit_mobile_no, 23);
        sViewsWithIds.put(R.id.mtil_edit_email, 24);
        sViewsWithIds.put(R.id.edit_email, 25);
        sViewsWithIds.put(R.id.constraintLayout5, 26);
        sViewsWithIds.put(R.id.mtil_edit_age, 27);
        sViewsWithIds.put(R.id.edit_age, 28);
        sViewsWithIds.put(R.id.tv_edit_dob, 29);
        sViewsWithIds.put(R.id.constraintLayout8, 30);
        sViewsWithIds.put(R.id.mtil_edit_gender, 31);
        sViewsWithIds.put(R.id.edit_gender, 32);
        sViewsWithIds.put(R.id.tv_edit_gender, 33);
        sViewsWithIds.put(R.id.save_profile, 34);
        sViewsWithIds.put(R.id.delete_profile, 35);
    }

    public FragmentProfileBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the size of the bindings array, one more than the largest slot number 35. An id
        // added with a higher slot must raise this count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because no observable objects are tracked. Each cast index must line up
        // with the slot in sViewsWithIds for the parameter at that position. For example,
        // bindings[28] is edit_age and goes into the editAge position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.view.View) bindings[16]
            );
        // Clears the tag on the root ScrollView. setRootTag then attaches this binding to the root
        // view.
        this.scrollView3.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings pass
        // happens after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately. Any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so a concurrent write is not seen half done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply to the views, so a rebind only resets the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
