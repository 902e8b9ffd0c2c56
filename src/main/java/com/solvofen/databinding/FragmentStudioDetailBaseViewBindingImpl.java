/*
 * Binds one fragment layout's views to typed fields. A static table maps view resource ids to
 * slots in an array, mapBindings fills that array from the inflated root, and the private
 * constructor casts each slot and passes the views to the superclass in a fixed order. The binding
 * has no variables and no observed fields, so a dirty flag is the only state: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it. If a view's runtime class
 * differs from its cast, construction fails with ClassCastException.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentStudioDetailBaseViewBindingImpl extends FragmentStudioDetailBaseViewBinding  {

    /**
     * Stays null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entry here; the
     * constructor reads them as the root ConstraintLayout and two LinearLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 3 to 42 with no repeats. With slots 0 to 2, that needs an array of 43
        // entries.
        sViewsWithIds.put(R.id.invite_studio, 3);
        sViewsWithIds.put(R.id.invite_studio_img, 4);
        sViewsWithIds.put(R.id.invite_studio_txt, 5);
        sViewsWithIds.put(R.id.invite_studio_close, 6);
        sViewsWithIds.put(R.id.htab_maincontent, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.collapse_toolbar, 9);
        sViewsWithIds.put(R.id.shimmer_header, 10);
        sViewsWithIds.put(R.id.cl_main, 11);
        sViewsWithIds.put(R.id.shimmer_banner, 12);
        sViewsWithIds.put(R.id.banner_studio, 13);
        sViewsWithIds.put(R.id.default_banner_viewpager, 14);
        sViewsWithIds.put(R.id.default_image, 15);
        sViewsWithIds.put(R.id.indicator_text, 16);
        sViewsWithIds.put(R.id.indicator_banner_studio, 17);
        sViewsWithIds.put(R.id.group_loading, 18);
        sViewsWithIds.put(R.id.cardView, 19);
        sViewsWithIds.put(R.id.shapeable_channel_bg, 20);
        sViewsWithIds.put(R.id.iv_collapsing_toolbar_studio_picture, 21);
        sViewsWithIds.put(R.id.tv_studio_name, 22);
        sViewsWithIds.put(R.id.tv_studio_info_description, 23);
        sViewsWithIds.put(R.id.divider1, 24);
        sViewsWithIds.put(R.id.cv_following_state, 25);
        sViewsWithIds.put(R.id.tv_following_state, 26);
        sViewsWithIds.put(R.id.cv_toolbar_share, 27);
        sViewsWithIds.put(R.id.iv_vertical_dot, 28);
        sViewsWithIds.put(R.id.dump_space, 29);
        sViewsWithIds.put(R.id.tv_studio_follower_count, 30);
        sViewsWithIds.put(R.id.tv_followers, 31);
        sViewsWithIds.put(R.id.tv_followed, 32);
        sViewsWithIds.put(R.id.toolbar, 33);
        sViewsWithIds.put(R.id.toolbar_title_section, 34);
        sViewsWithIds.put(R.id.toolbar_icon, 35);
        sViewsWithIds.put(R.id.iv_studio_picture, 36);
        sViewsWithIds.put(R.id.toolbar_title, 37);
        sViewsWithIds.put(R.id.tv_toolbar_following, 38);
        sViewsWithIds.put(R.id.iv_share_studio, 39);
        sViewsWithIds.put(R.id.back, 40);
        sViewsWithIds.put(R.id.studio_detail_tab, 41);
        sViewsWithIds.put(R.id.fl_studio_detail_genre, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentStudioDetailBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array length, one past the highest slot, 42. It must stay one past the highest
        // slot whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentStudioDetailBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast argument must line up with the superclass constructor's parameter order. The
        // final null fills a position that this layout supplies no view for.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (com.github.demono.AutoScrollViewPager) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[29]
            , (android.widget.FrameLayout) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.mivavik.viewpagerdotsindicator.DotsIndicator) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.appcompat.widget.Toolbar) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping leaves these three views untagged. Only the root is
        // tagged again, by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it from that
        // view.
        setRootTag(root);
        // Runs only after every field is assigned. It sets the flag to 0x1 and requests a rebind,
        // so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, both the initial -1 and the 0x1 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId, since the binding declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass gets 0 as its third argument), so a change never
        // marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view values are written, so a rebind only resets the flag. For example, after
        // construction the flag is 0x1, this sets it to 0, and hasPendingBindings turns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
