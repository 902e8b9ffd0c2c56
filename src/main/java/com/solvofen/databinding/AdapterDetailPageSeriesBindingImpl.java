/*
 * Concrete binding for the series detail row, with the same structure as the micro-series one but
 * a different id table. Static setup fills a SparseIntArray from view id to slot, mapBindings
 * walks the inflated hierarchy into a 22-slot array, and the private constructor casts each slot
 * into the parent's fields. Slot 0 is the root ConstraintLayout, kept only here. With no variables
 * or observable fields, the dirty-flag methods are all the binding logic: construction requests a
 * rebind, and executeBindings clears the pending state.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class AdapterDetailPageSeriesBindingImpl extends AdapterDetailPageSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Here slot 7 is episode_description, and slots 8 and 9 are ppv_layout and ppv_txt. In the
        // micro-series table, slot 7 is lock_background and slot 8 is iv_episode_lock. Each slot
        // must match the cast that reads it in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.inner_cardView, 2);
        sViewsWithIds.put(R.id.iv_episode_poster, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.episode_count, 5);
        sViewsWithIds.put(R.id.watch_duration_bar, 6);
        sViewsWithIds.put(R.id.episode_description, 7);
        sViewsWithIds.put(R.id.ppv_layout, 8);
        sViewsWithIds.put(R.id.ppv_txt, 9);
        sViewsWithIds.put(R.id.play_symbol, 10);
        sViewsWithIds.put(R.id.play_status, 11);
        sViewsWithIds.put(R.id.episode_time_left, 12);
        sViewsWithIds.put(R.id.episode_name, 13);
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

    public AdapterDetailPageSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root plus the 21 mapped ids, numbered 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast follows the parent's parameter order, not slot order. For example, bindings[7]
     * becomes episodeDescription and bindings[8] becomes ppvLayout. The leading 0 tracks no
     * observable fields.
     */
    private AdapterDetailPageSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root view, so
        // lookups from that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into the single bit 0x1 and schedules a rebind.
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
            // The binding reports pending work whenever the flag is nonzero, from construction
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout. Every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever signalled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the monitor shared with invalidateAll keeps the flag consistent
            // across threads. Nothing else needs updating.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
