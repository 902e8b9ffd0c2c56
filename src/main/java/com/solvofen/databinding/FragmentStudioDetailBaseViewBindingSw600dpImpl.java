/*
 * Binds the fragment layout with the same id table as
 * FragmentStudioDetailBaseViewBindingSw400dpImpl: slots 3 to 38, so a 39-slot array. The layout
 * lacks default_image, divider1, group_loading and shapeable_channel_bg, so those superclass
 * arguments are null. A MaterialTextView with id tv_toolbar_following_state fills the last
 * argument, where FragmentStudioDetailBaseViewBindingImpl passes null and supplies a TextView one
 * position earlier. With no variables or observed fields, the dirty flag alone drives rebinds: set
 * by invalidateAll, cleared by executeBindings, read by hasPendingBindings.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class FragmentStudioDetailBaseViewBindingSw600dpImpl extends FragmentStudioDetailBaseViewBinding  {

    /**
     * Null since no included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot per view id. Slots 0 to 2 have no id entry; the constructor takes them as the root
     * ConstraintLayout and two LinearLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        // indicator_text sits in slot 15 because the four ids this layout lacks leave no gaps.
        // Every later slot is likewise lower than in FragmentStudioDetailBaseViewBindingImpl.
        sViewsWithIds.put(R.id.indicator_text, 15);
        sViewsWithIds.put(R.id.indicator_banner_studio, 16);
        sViewsWithIds.put(R.id.cardView, 17);
        sViewsWithIds.put(R.id.iv_collapsing_toolbar_studio_picture, 18);
        sViewsWithIds.put(R.id.tv_studio_name, 19);
        sViewsWithIds.put(R.id.tv_studio_info_description, 20);
        sViewsWithIds.put(R.id.cv_following_state, 21);
        sViewsWithIds.put(R.id.tv_following_state, 22);
        sViewsWithIds.put(R.id.cv_toolbar_share, 23);
        sViewsWithIds.put(R.id.iv_vertical_dot, 24);
        sViewsWithIds.put(R.id.dump_space, 25);
        sViewsWithIds.put(R.id.tv_studio_follower_count, 26);
        sViewsWithIds.put(R.id.tv_followers, 27);
        sViewsWithIds.put(R.id.tv_followed, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.toolbar_title_section, 30);
        sViewsWithIds.put(R.id.toolbar_icon, 31);
        sViewsWithIds.put(R.id.iv_studio_picture, 32);
        sViewsWithIds.put(R.id.toolbar_title, 33);
        // The last constructor argument reads this slot, 34.
        sViewsWithIds.put(R.id.tv_toolbar_following_state, 34);
        sViewsWithIds.put(R.id.iv_share_studio, 35);
        sViewsWithIds.put(R.id.back, 36);
        sViewsWithIds.put(R.id.studio_detail_tab, 37);
        sViewsWithIds.put(R.id.fl_studio_detail_genre, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentStudioDetailBaseViewBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 equals the highest slot, 38, plus one, and must be kept that way when ids are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentStudioDetailBaseViewBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the superclass parameter order. The null positions match ids absent
        // from this table, and bindings[34] fills the final position.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (com.github.demono.AutoScrollViewPager) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) null
            , (android.view.View) null
            , (android.view.View) bindings[25]
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.constraintlayout.widget.Group) null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.mivavik.viewpagerdotsindicator.DotsIndicator) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.TextView) null
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The three tag-mapped views lose their tags after mapping; the root then receives this
        // binding as its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Placed after every field assignment. It sets the flag to 0x1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending, whether the initial -1 or invalidateAll's 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, because no variables exist in this
        // binding.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the superclass, this never reports a change, so it
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, since no view values are computed. For example, 0x1 becomes
            // 0, and hasPendingBindings then returns false until invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
