/*
 * Binds the logout-users screen, a CoordinatorLayout root holding eleven id-tagged views, to its
 * binding. The static map gives each id a slot from 1 to 11, and the public constructor lets
 * mapBindings fill a twelve-slot array. The private constructor passes slots 0 to 11 to the parent
 * in its parameter order rather than slot order. Nothing is observed and no variables exist, so
 * the dirty flag only tracks whether a first pass has run.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentLogoutUsersBindingImpl extends FragmentLogoutUsersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are twelve slots in all. Slot 0 is the root, which needs no id entry, and each id
        // must map to a distinct slot below 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView2, 1);
        sViewsWithIds.put(R.id.change_phone_text, 2);
        sViewsWithIds.put(R.id.change_text, 3);
        sViewsWithIds.put(R.id.icon_close, 4);
        sViewsWithIds.put(R.id.ll_current_phone_number, 5);
        sViewsWithIds.put(R.id.login_restriction_text, 6);
        sViewsWithIds.put(R.id.logout_all_devices_text, 7);
        sViewsWithIds.put(R.id.logout_header_text, 8);
        sViewsWithIds.put(R.id.logout_user_description_text, 9);
        sViewsWithIds.put(R.id.rv_logged_in_users, 10);
        sViewsWithIds.put(R.id.signout_continue, 11);
    }

    public FragmentLogoutUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLogoutUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. The root from slot 0 sits tenth in this list, between slots
        // 9 and 10, and it is the view later read back as parentLogin.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Drops the tag that mapBindings relied on to find the root, before setRootTag puts this
        // binding on it.
        this.parentLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so any non-zero value means one pass is still owed.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
