/*
 * Fills the same ActivityOtpBinding fields as ActivityOtpBindingImpl, using an identical
 * id-to-slot table and the same casts. As a result, each public field refers to the same view id
 * in either subclass. mapBindings walks the tree once, and the private constructor casts the
 * slots, tags the root and asks for a first rebind. The dirty flag goes from 0x1L in invalidateAll
 * to zero in executeBindings, which binds nothing else.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class ActivityOtpBindingSw720dpImpl extends ActivityOtpBinding {

    /**
     * Null include table: no nested bindings exist for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table must stay identical to ActivityOtpBindingImpl's: ids 1 to 14, with slot 0 for
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_verify_otp, 1);
        sViewsWithIds.put(R.id.edit_otp, 2);
        sViewsWithIds.put(R.id.iv_back_press, 3);
        sViewsWithIds.put(R.id.login_with_password, 4);
        sViewsWithIds.put(R.id.ns_scroll_view, 5);
        sViewsWithIds.put(R.id.parent, 6);
        sViewsWithIds.put(R.id.phone_otp_text, 7);
        sViewsWithIds.put(R.id.phone_resend_otp, 8);
        sViewsWithIds.put(R.id.timeout_phone_otp, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tv_change_number, 12);
        sViewsWithIds.put(R.id.tv_resend_code, 13);
        sViewsWithIds.put(R.id.txt_user_otp_id, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityOtpBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots hold the root and the fourteen ids; the count must stay above the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. The casts must follow the table and the order of
        // ActivityOtpBinding's constructor, or same-typed views end up in the wrong fields without
        // any error.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.mivavik.otpcustomview.otpedittext.OtpTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // This variant's root must also be a FrameLayout, or the cast throws.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's plain tag after mapping.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // The all-ones value set by the field initializer is replaced here with 0x1L, and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, only the flags are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
