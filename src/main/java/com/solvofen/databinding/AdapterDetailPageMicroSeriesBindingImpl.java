/*
 * Concrete binding for the micro-series detail row: it finds each view of the inflated layout by
 * id, hands them to the parent constructor, and tracks whether a rebind is pending. A static table
 * maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root
 * ConstraintLayout, and slots 1 to 21 hold the views passed up as fields. No variables or
 * observable fields are bound, so the dirty-flag cycle is all the binding logic. Construction
 * marks the binding dirty and requests a rebind, and executeBindings just clears the flag.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class AdapterDetailPageMicroSeriesBindingImpl extends AdapterDetailPageMicroSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. For example,
        // R.id.lock_background maps to 7, and bindings[7] is cast to View and passed as
        // lockBackground. Changing a slot here without the matching cast below hands the wrong
        // view to a field or makes the cast throw.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.inner_cardView, 2);
        sViewsWithIds.put(R.id.iv_episode_poster, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.episode_count, 5);
        sViewsWithIds.put(R.id.watch_duration_bar, 6);
        sViewsWithIds.put(R.id.lock_background, 7);
        sViewsWithIds.put(R.id.iv_episode_lock, 8);
        sViewsWithIds.put(R.id.play_symbol, 9);
        sViewsWithIds.put(R.id.play_status, 10);
        sViewsWithIds.put(R.id.episode_time_left, 11);
        sViewsWithIds.put(R.id.episode_name, 12);
        sViewsWithIds.put(R.id.episode_description, 13);
        sViewsWithIds.put(R.id.episode_duration, 14);
        sViewsWithIds.put(R.id.episode_date, 15);
        sViewsWithIds.put(R.id.download_episode_icon_section, 16);
        sViewsWithIds.put(R.id.icons, 17);
        sViewsWithIds.put(R.id.download_episode_icon, 18);
        sViewsWithIds.put(R.id.iv_option_downloads, 19);
        sViewsWithIds.put(R.id.iv_option_icon, 20);
        sViewsWithIds.put(R.id.download_episode, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterDetailPageMicroSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: one slot for the root plus 21 id entries, whose highest slot is
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field's type in the parent constructor's parameter order, which is
     * not slot order. The 0 means no observable local fields are tracked.
     */
    private AdapterDetailPageMicroSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later lookup from that view returns this same object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit. This call narrows the flags to the
        // single bit 0x1 and schedules a rebind.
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
            // Any nonzero value, including the all-ones starting value, counts as pending until
            // executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here. Any id returns true without the object being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is written under the same monitor that invalidateAll and hasPendingBindings
            // use, so they see a consistent value across threads. There are no view updates to
            // perform.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
