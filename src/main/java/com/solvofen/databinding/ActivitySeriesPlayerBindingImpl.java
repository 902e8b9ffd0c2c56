/*
 * Binds the player screen layout. It maps its 37 view slots into the parent's fields and drives an
 * included empty-list layout. A static table first assigns each view id a slot number. mapBindings
 * then fills an array by those slots, and the private constructor passes the array entries to the
 * superclass in parameter order. The screen writes no values into its own views, so a rebind pass
 * only clears the dirty bits and forwards work to the included binding. Invalidation,
 * pending-binding checks and lifecycle owner changes all pass through to that child as well.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class ActivitySeriesPlayerBindingImpl extends ActivitySeriesPlayerBinding {

    /**
     * Describes which slot holds an included layout and which layout resource fills it, so
     * mapBindings can build a child binding there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; views without an id in this table reach a
     * slot only through the include table or their tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 37 is the slot count, 0 through 36, and it must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // Under the root, slot 0, the layout empty_list_layout goes into slot 3, and that is why
        // bindings[3] is later cast to EmptyListLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"empty_list_layout"},
            new int[] {3},
            new int[] {R.layout.empty_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // frameLayout takes slot 4 and frame_layout takes slot 35; the constructor uses these to
        // fill frameLayout and frameLayout1 respectively.
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.tv_series_geo_restriction_text, 5);
        sViewsWithIds.put(R.id.player_view, 6);
        sViewsWithIds.put(R.id.doubleTapOverlay, 7);
        sViewsWithIds.put(R.id.app_logo_marker, 8);
        sViewsWithIds.put(R.id.player_progress_bar, 9);
        sViewsWithIds.put(R.id.lav_favourite, 10);
        sViewsWithIds.put(R.id.cl_favorite_section, 11);
        sViewsWithIds.put(R.id.iv_favourite, 12);
        sViewsWithIds.put(R.id.tv_favourite_count, 13);
        sViewsWithIds.put(R.id.next_episode_layout, 14);
        sViewsWithIds.put(R.id.next_up, 15);
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.next_episode_image, 17);
        sViewsWithIds.put(R.id.play_button, 18);
        sViewsWithIds.put(R.id.episode_name, 19);
        sViewsWithIds.put(R.id.exo_locked, 20);
        sViewsWithIds.put(R.id.payment_promo_layout, 21);
        sViewsWithIds.put(R.id.posterImage, 22);
        sViewsWithIds.put(R.id.ib_back, 23);
        sViewsWithIds.put(R.id.payment_episode_layout, 24);
        sViewsWithIds.put(R.id.episodePosterImage, 25);
        sViewsWithIds.put(R.id.ep_back, 26);
        sViewsWithIds.put(R.id.app_img, 27);
        sViewsWithIds.put(R.id.exo_next_episode, 28);
        sViewsWithIds.put(R.id.geo_restricted_parent_layout, 29);
        sViewsWithIds.put(R.id.geo_back, 30);
        sViewsWithIds.put(R.id.player_geo_thumbnail, 31);
        sViewsWithIds.put(R.id.rtblurView, 32);
        sViewsWithIds.put(R.id.cv_request_release, 33);
        sViewsWithIds.put(R.id.tv_request_release, 34);
        sViewsWithIds.put(R.id.frame_layout, 35);
        sViewsWithIds.put(R.id.network_error_layout, 36);
    }
    /**
     * Slots 1 and 2 have no entry in the id table, so they are kept here privately and have no
     * public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivitySeriesPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns an array of 37 entries indexed by the slot numbers
        // above, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivitySeriesPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable child: emptyLayout, watched as local
        // field 0. Each cast reads the slot chosen by the id table; for example, appImg comes from
        // bindings[27] because app_img maps to 27.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (com.mivavik.views.playercustomview.DoubleTapView) bindings[7]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[3]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ProgressBar) bindings[9]
            , (com.mivavik.views.playercustomview.CustomPlayerView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange and it
        // shares this binding's lifecycle.
        setContainedBinding(this.emptyLayout);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag the slot mapping read from this view, so the view's tag is free after
        // construction.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // this.root is the ConstraintLayout from slot 0, not the root View parameter, which is
        // used on the next line.
        this.root.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after every field is assigned, because it touches emptyLayout and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the screen's own flag; the child's flag 0 is not set
                // because the child is invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        emptyLayout.invalidateAll();
        // Schedules a pass that will call executeBindings, rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use, so a flag set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the screen still counts as pending while the included layout
        // has unfinished work.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout observes the same lifecycle as this
        // screen.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is emptyLayout, the only observed child, so any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(com.solvofen.databinding.EmptyListLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to field 0 of the child sets flag 0 (0x1), for example moving
                        // the flags from 0x0 to 0x1.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag first, because no view of this screen itself receives a value.
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings now, within this same pass.
        executeBindingsOn(emptyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
