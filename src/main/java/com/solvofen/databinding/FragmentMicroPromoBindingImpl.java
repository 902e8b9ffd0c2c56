/*
 * Binds a layout with 27 id-bearing views, among them a VPlayerView, a ProgressBar, a SeekBar,
 * several ImageViews and TextViews, and ConstraintLayouts with a Group. The constructor finds them
 * all in one pass of mapBindings, casts each slot to the type the superclass expects, and hands
 * them over as typed fields. After that, the only moving part is mDirtyFlags. invalidateAll sets
 * it to 1 and asks for a rebind, executeBindings sets it to 0, and hasPendingBindings reports
 * whether it is nonzero. All three methods touch the flag under the instance lock.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentMicroPromoBindingImpl extends FragmentMicroPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 27 follow the order of the superclass constructor's view parameters, so
        // slot n becomes the n-th view argument. For example, R.id.video_player sits at 26 and is
        // cast to VPlayerView. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.background_gray, 1);
        sViewsWithIds.put(R.id.buffer_progress, 2);
        sViewsWithIds.put(R.id.cc_player, 3);
        sViewsWithIds.put(R.id.controller_group, 4);
        sViewsWithIds.put(R.id.iv_gud_selector, 5);
        sViewsWithIds.put(R.id.iv_shadow, 6);
        sViewsWithIds.put(R.id.iv_views, 7);
        sViewsWithIds.put(R.id.play_pause_btn, 8);
        sViewsWithIds.put(R.id.play_pause_btn_secondary, 9);
        sViewsWithIds.put(R.id.posterImage, 10);
        sViewsWithIds.put(R.id.seek_setting_layout, 11);
        sViewsWithIds.put(R.id.settings, 12);
        sViewsWithIds.put(R.id.share_eps_layout, 13);
        sViewsWithIds.put(R.id.title_details, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.tv_promo_like, 16);
        sViewsWithIds.put(R.id.tv_share, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.tv_video_timer, 19);
        sViewsWithIds.put(R.id.tv_views_count, 20);
        sViewsWithIds.put(R.id.vi_audio_sub_title, 21);
        sViewsWithIds.put(R.id.vi_like, 22);
        sViewsWithIds.put(R.id.vi_mute_unmute, 23);
        sViewsWithIds.put(R.id.vi_settings, 24);
        sViewsWithIds.put(R.id.vi_share, 25);
        sViewsWithIds.put(R.id.video_player, 26);
        sViewsWithIds.put(R.id.videoSeekBar, 27);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMicroPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 28 slots: the root in slot 0 plus the 27 ids. Adding an id means adding a map entry
        // and raising this count, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMicroPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class declared in the layout; if slot 27 were not a
        // SeekBar, for example, building the binding would throw ClassCastException. The 0 is the
        // number of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.zalderio.vplayer.VPlayerView) bindings[26]
            , (android.widget.SeekBar) bindings[27]
            );
        // The root is typed only as View, so any root element class passes this cast.
        this.mboundView0 = (android.view.View) bindings[0];
        // Removes the layout marker tag from the root now that the views are mapped; setRootTag
        // stores this binding on the root under a separate key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after every final field is set, because it schedules a rebind that may
        // later run against those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag, and any nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later instead of running it now, so the flag stays
        // set until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports every id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
