/*
 * Builds the concrete fragment_reels_player binding in three steps. A static table maps 48 view
 * ids to array slots 1 through 48. mapBindings walks the inflated tree into a 49-element array,
 * with slot 0 used for the root ConstraintLayout. The private constructor casts each slot and
 * hands it to FragmentReelsPlayerBinding in that class's parameter order. The layout has no
 * variables or observed fields, so the dirty-flag machinery only tracks whether a rebind is
 * pending, and executeBindings clears that flag without touching any view.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentReelsPlayerBindingImpl extends FragmentReelsPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is never listed
        // because it holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, video_player goes to slot 1, and the constructor then casts bindings[1] to
        // VPlayerView for the videoPlayer parameter.
        sViewsWithIds.put(R.id.video_player, 1);
        sViewsWithIds.put(R.id.poster_image, 2);
        sViewsWithIds.put(R.id.background_gray, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back_to_home, 5);
        sViewsWithIds.put(R.id.play_pause_btn, 6);
        sViewsWithIds.put(R.id.microseriesdetail, 7);
        sViewsWithIds.put(R.id.iv_movie_image, 8);
        sViewsWithIds.put(R.id.name_section, 9);
        sViewsWithIds.put(R.id.movie_title_name, 10);
        sViewsWithIds.put(R.id.info_section, 11);
        sViewsWithIds.put(R.id.tv_sho_series_details, 12);
        sViewsWithIds.put(R.id.tv_movie_info, 13);
        sViewsWithIds.put(R.id.duration_thumb, 14);
        sViewsWithIds.put(R.id.video_timer, 15);
        sViewsWithIds.put(R.id.video_duration, 16);
        sViewsWithIds.put(R.id.seek_setting_layout, 17);
        sViewsWithIds.put(R.id.videoSeekBar, 18);
        sViewsWithIds.put(R.id.dragSeekBar, 19);
        sViewsWithIds.put(R.id.vi_mute_unmute, 20);
        sViewsWithIds.put(R.id.episode_layout, 21);
        sViewsWithIds.put(R.id.start_icon, 22);
        sViewsWithIds.put(R.id.current_episode_count, 23);
        sViewsWithIds.put(R.id.total_episode, 24);
        sViewsWithIds.put(R.id.end_icon, 25);
        sViewsWithIds.put(R.id.lav_favourite, 26);
        sViewsWithIds.put(R.id.share_eps_layout, 27);
        sViewsWithIds.put(R.id.iv_like, 28);
        sViewsWithIds.put(R.id.tv_like, 29);
        sViewsWithIds.put(R.id.vi_my_list, 30);
        sViewsWithIds.put(R.id.tv_myList, 31);
        sViewsWithIds.put(R.id.vi_settings, 32);
        sViewsWithIds.put(R.id.tv_settings, 33);
        sViewsWithIds.put(R.id.controller_group, 34);
        sViewsWithIds.put(R.id.cl_locked_layout, 35);
        sViewsWithIds.put(R.id.txt_header, 36);
        sViewsWithIds.put(R.id.ll_coin_section, 37);
        sViewsWithIds.put(R.id.tv_coin_required, 38);
        sViewsWithIds.put(R.id.txt_coins, 39);
        sViewsWithIds.put(R.id.movie_layout, 40);
        sViewsWithIds.put(R.id.movie_price, 41);
        sViewsWithIds.put(R.id.priceText, 42);
        sViewsWithIds.put(R.id.subscribe_price, 43);
        sViewsWithIds.put(R.id.layout_coins, 44);
        sViewsWithIds.put(R.id.txt_total_coin, 45);
        sViewsWithIds.put(R.id.tv_coin_balance, 46);
        sViewsWithIds.put(R.id.layout_coin_spend, 47);
        // The highest slot is 48, which is why mapBindings is asked for 49 entries. A new view
        // needs the next free slot and a larger count.
        sViewsWithIds.put(R.id.txt_debit_coin, 48);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReelsPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree using sViewsWithIds. A layout change that
        // drops an id leaves that slot null, even though the base class declares every field
        // non-null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentReelsPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no local fields are observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (com.mivavik.reeliesdrama.utils.AdMarkerSeekBar) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (com.zalderio.vplayer.VPlayerView) bindings[1]
            , (com.mivavik.reeliesdrama.utils.AdMarkerSeekBar) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root, so the tag is free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both reads and writes of mDirtyFlags lock on this, so UI-thread rebinding and callers on
        // other threads see a consistent value.
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to give further bits to.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Between construction and the first executeBindings,
            // the value is 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, yet the method reports true for every one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value applies only until the constructor's invalidateAll overwrites it
     * with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
