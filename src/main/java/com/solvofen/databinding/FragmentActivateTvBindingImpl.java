/*
 * Builds the view holder for a screen layout whose root is typed as a plain View and which holds
 * eight id views: an AppBarLayout, a submit AppCompatButton, a divider View, the edit_otp input
 * view, a back ImageView, a Toolbar, a MaterialTextView title and a description TextView.
 * mapBindings fills a nine-slot array, and the constructor casts slots 1 to 8 into the superclass
 * in slot order. The layout has no variables, so the binding only tracks whether a rebind is
 * pending.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentActivateTvBindingImpl extends FragmentActivateTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.divider_movies, 3);
        sViewsWithIds.put(R.id.edit_otp, 4);
        sViewsWithIds.put(R.id.iv_back_press, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        // Eight ids take slots 1 to 8 because slot 0 is the root; the size passed to mapBindings
        // must therefore be 9.
        sViewsWithIds.put(R.id.txt_activate_tv_description, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentActivateTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentActivateTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real class of the view at that slot, or a ClassCastException is
        // thrown during construction. For example, slot 4 must be an OtpTextView and slot 6 an
        // appcompat Toolbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[3]
            , (com.mivavik.otpcustomview.otpedittext.OtpTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root is cast only to View, so this class relies on no method of any particular
        // layout class.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial all-ones value is replaced with 0x1 here, so a pending rebind is the
                // only state ever recorded.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flag is read inside the lock so that a value written by invalidateAll or
                // executeBindings on another thread is seen.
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
        // Returns false, so no field change can mark the binding dirty; the superclass was given a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags. The next rebind needs another invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
