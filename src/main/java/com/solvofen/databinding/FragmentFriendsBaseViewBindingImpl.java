/*
 * Fills FragmentFriendsBaseViewBinding with the 22 id-tagged views of its layout and tracks rebind
 * state in a one-bit dirty word. The constructor maps the hierarchy and passes slots 1 to 22 to
 * the parent in order. It keeps slot 0 as a private root of plain View type and requests a rebind
 * through invalidateAll. The layout has no include, no observed field and no variable, so
 * executeBindings writes to no view and only clears the flags.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentFriendsBaseViewBindingImpl extends FragmentFriendsBaseViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot whose cast in the private constructor produces the matching
        // parent field. Changing a number here without changing the cast list would put views in
        // the wrong fields or fail a cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.constraintLayout12, 2);
        sViewsWithIds.put(R.id.divider_friendsbase, 3);
        sViewsWithIds.put(R.id.empty_following_friends, 4);
        sViewsWithIds.put(R.id.iv_back_press, 5);
        sViewsWithIds.put(R.id.iv_contact_sync, 6);
        sViewsWithIds.put(R.id.iv_facebook_sync, 7);
        sViewsWithIds.put(R.id.iv_invite, 8);
        sViewsWithIds.put(R.id.iv_sync_contact_success, 9);
        sViewsWithIds.put(R.id.iv_sync_facebook_success, 10);
        sViewsWithIds.put(R.id.iv_sync_twitter_success, 11);
        sViewsWithIds.put(R.id.iv_twitter_sync, 12);
        sViewsWithIds.put(R.id.materialTextView4, 13);
        sViewsWithIds.put(R.id.rv_myfriends, 14);
        sViewsWithIds.put(R.id.rv_shocial_friends, 15);
        sViewsWithIds.put(R.id.shimmer_myfriends, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.toolbar_title, 18);
        sViewsWithIds.put(R.id.tv_fiends_header, 19);
        sViewsWithIds.put(R.id.tv_messanger, 20);
        sViewsWithIds.put(R.id.tv_my_friends_count, 21);
        sViewsWithIds.put(R.id.view_parent, 22);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentFriendsBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is the root slot plus the 22 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to specific classes such as plain View, AppCompatImageView or
        // MaterialTextView. A view with the same id but an unrelated class makes its cast throw
        // ClassCastException here, during binding construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag mapBindings used to locate the root. setRootTag then stores this binding
        // on root, so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones starting value, leaving one bit to
                // mark that everything needs rebinding.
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
        // Returns true for any id and ignores the value, since the layout declares no variables to
        // store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is all this pass does, and it makes hasPendingBindings false again.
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
