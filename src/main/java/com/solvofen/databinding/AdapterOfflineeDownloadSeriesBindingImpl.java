/*
 * Binds a 14-slot layout's views to the fields of AdapterOfflineeDownloadSeriesBinding; the
 * binding has no variables or expressions. A static id table drives the library's view collection.
 * The private constructor casts the collected slots into the parent constructor, tags the root and
 * schedules a first rebind. A lock-guarded dirty flag links invalidateAll, hasPendingBindings and
 * executeBindings; executeBindings only resets the flag.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class AdapterOfflineeDownloadSeriesBindingImpl extends AdapterOfflineeDownloadSeriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids are numbered 1 to 13; iv_select_itemtodelete takes
        // slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_itemtodelete, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.inner_cardView, 3);
        sViewsWithIds.put(R.id.iv_episode_poster, 4);
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.episode_count, 6);
        sViewsWithIds.put(R.id.episode_name, 7);
        sViewsWithIds.put(R.id.tv_subdownloads_title, 8);
        sViewsWithIds.put(R.id.tv_subdownloads_title_status, 9);
        sViewsWithIds.put(R.id.download_episode_icon_section, 10);
        sViewsWithIds.put(R.id.iv_option_downloads, 11);
        sViewsWithIds.put(R.id.iv_option_icon, 12);
        sViewsWithIds.put(R.id.download_episode, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterOfflineeDownloadSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 is the root plus the 13 ids above, so the highest index used is 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdapterOfflineeDownloadSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered to match the parent's parameters (cardView, downloadEpisode,
        // downloadEpisodeIconSection, and so on). That is why the indices jump, for example 2, 13,
        // 10. A mismatched view type throws ClassCastException. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then records this binding on root so bind
        // can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock because executeBindings may clear it at the same
                // time; requestRebind is called after the lock is released.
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
        // This binding has no variables: every id returns true and the value is never stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is always returned and no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
