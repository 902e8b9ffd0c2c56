/*
 * Creates the concrete settings-screen binding by scanning an inflated fragment_app_settings tree
 * once with mapBindings. A static table places the 31 id-bearing views into slots 1 to 31 of a
 * 32-entry array, and the root goes into slot 0. The private constructor casts each slot into the
 * parent's fields in that class's parameter order, tags the root with this binding and requests a
 * first rebind. With no variables or observable fields, the dirty flag only marks whether a rebind
 * pass is still pending, and executeBindings just clears it.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding  {

    /**
     * No included layouts carry their own bindings, so no include mapping is needed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries follow the views' order in the layout, and each value is the array slot that
        // mapBindings fills for that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_setting, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_setting_back_press, 3);
        sViewsWithIds.put(R.id.toolbar_setting_title, 4);
        sViewsWithIds.put(R.id.divider_setting, 5);
        sViewsWithIds.put(R.id.tv_header_video, 6);
        sViewsWithIds.put(R.id.rl_autoplay_section, 7);
        sViewsWithIds.put(R.id.sw_autoplay, 8);
        sViewsWithIds.put(R.id.divider_3, 9);
        sViewsWithIds.put(R.id.tv_notification_setting, 10);
        sViewsWithIds.put(R.id.rl_email_notification, 11);
        sViewsWithIds.put(R.id.sw_email, 12);
        sViewsWithIds.put(R.id.divider_5, 13);
        sViewsWithIds.put(R.id.rl_sms, 14);
        sViewsWithIds.put(R.id.sw_sms, 15);
        sViewsWithIds.put(R.id.divider_6, 16);
        sViewsWithIds.put(R.id.rl_privacy_policy, 17);
        sViewsWithIds.put(R.id.sw_push, 18);
        sViewsWithIds.put(R.id.divider_8, 19);
        sViewsWithIds.put(R.id.rl_inapp, 20);
        sViewsWithIds.put(R.id.sw_inapp, 21);
        sViewsWithIds.put(R.id.divider_10, 22);
        sViewsWithIds.put(R.id.divider_11, 23);
        sViewsWithIds.put(R.id.tv_account_setting, 24);
        sViewsWithIds.put(R.id.rl_manage_subscription, 25);
        sViewsWithIds.put(R.id.subscription_title, 26);
        sViewsWithIds.put(R.id.sw_subscription, 27);
        sViewsWithIds.put(R.id.divider_12, 28);
        sViewsWithIds.put(R.id.rl_delete_account, 29);
        sViewsWithIds.put(R.id.delete_account_title, 30);
        sViewsWithIds.put(R.id.sw_delete, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 32 is 31 id slots plus slot 0 for the root; a smaller value would leave no
        // room for slot 31 (sw_delete).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentAppSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example, slot 22
        // (divider_10) is the third argument, divider10, while slot 9 (divider_3) is the sixth,
        // divider3. Slots 27 and 31 are cast to ImageView to match swSubscription and swDelete.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (com.mivavik.views.customview.SwitchButton) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (com.mivavik.views.customview.SwitchButton) bindings[12]
            , (com.mivavik.views.customview.SwitchButton) bindings[21]
            , (com.mivavik.views.customview.SwitchButton) bindings[18]
            , (com.mivavik.views.customview.SwitchButton) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // The root ConstraintLayout sits in slot 0 and is kept privately, since the parent class
        // has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping marker tag from the root so the view's tag is empty afterwards.
        this.mboundView0.setTag(null);
        // Links this binding to the root view, which lets a later lookup on that view find the
        // existing binding.
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to track per variable.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later through the base class, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use for
            // writing, so the check sees a consistent value.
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
        // No observables are registered, so no field change can make the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all this pass does, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
