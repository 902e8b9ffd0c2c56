/*
 * Connects the inflated detail-page view tree to typed fields. A static table maps each view id to
 * a slot in a 102-entry array, and the private constructor hands those slots to the base class.
 * The one included empty-list layout is held as the child binding errorView. No expressions are
 * bound here, so the dirty flags only track errorView: a change on it sets bit 0, invalidateAll
 * sets bit 1, and executeBindings clears both and runs errorView's own bindings. Lifecycle owner,
 * pending-binding checks and invalidation are all passed on to errorView, so parent and child stay
 * in step.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

/**
 * Concrete binding for the detail-page layout. On top of the base class fields it adds only the
 * slot tables, the LinearLayout held in slot 2, and the change tracking for errorView.
 */
public class FragmentMicroseriesDetailpageBindingImpl extends FragmentMicroseriesDetailpageBinding  {

    /**
     * Describes the included layouts. It is built with 102 slots, matching the array size passed
     * to mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(102);
        // The view in slot 1, passed on as clDetailsShimmer, holds one include of
        // empty_list_layout. That include's binding lands in slot 4, which the private constructor
        // casts to EmptyListLayoutBinding and stores as errorView.
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_layout"},
            new int[] {4},
            new int[] {R.layout.empty_list_layout});
        // Maps each view resource id to its slot in the bindings array. mapBindings looks up every
        // view that has an id in this table to decide where to store it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 are absent from this table because those views are found by tag
        // instead. Slot 4 is the include, so the id-mapped slots start at 3 and skip 4.
        sViewsWithIds.put(R.id.sl_promo, 3);
        sViewsWithIds.put(R.id.maturity_restriction, 5);
        sViewsWithIds.put(R.id.restrict_layout, 6);
        sViewsWithIds.put(R.id.ll_back_home, 7);
        sViewsWithIds.put(R.id.tv_back_home, 8);
        sViewsWithIds.put(R.id.detail_layout, 9);
        sViewsWithIds.put(R.id.tv_geo_restriction_text, 10);
        sViewsWithIds.put(R.id.htab_maincontent, 11);
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.collapse_toolbar, 13);
        sViewsWithIds.put(R.id.cl_details_main, 14);
        sViewsWithIds.put(R.id.banner_section, 15);
        sViewsWithIds.put(R.id.casting_section, 16);
        sViewsWithIds.put(R.id.iv_background, 17);
        sViewsWithIds.put(R.id.tv_cast_status, 18);
        sViewsWithIds.put(R.id.player_view, 19);
        sViewsWithIds.put(R.id.iv_poster_image, 20);
        sViewsWithIds.put(R.id.gradient, 21);
        sViewsWithIds.put(R.id.bottom_gradient, 22);
        sViewsWithIds.put(R.id.video_info_section, 23);
        sViewsWithIds.put(R.id.iv_movie_image, 24);
        sViewsWithIds.put(R.id.name_section, 25);
        sViewsWithIds.put(R.id.movie_title_name, 26);
        sViewsWithIds.put(R.id.iv_movie_title_image, 27);
        sViewsWithIds.put(R.id.info_section, 28);
        sViewsWithIds.put(R.id.tv_sho_series_details, 29);
        sViewsWithIds.put(R.id.audience_reaction, 30);
        sViewsWithIds.put(R.id.audience_header, 31);
        sViewsWithIds.put(R.id.audience_rating_section, 32);
        sViewsWithIds.put(R.id.tv_audience_rating, 33);
        sViewsWithIds.put(R.id.tv_audience_divide_rating, 34);
        sViewsWithIds.put(R.id.tv_total_audience_rating, 35);
        sViewsWithIds.put(R.id.user_rating_parent, 36);
        sViewsWithIds.put(R.id.user_rating_section, 37);
        sViewsWithIds.put(R.id.tv_user_rating, 38);
        sViewsWithIds.put(R.id.tv_audience_divide_rating_5, 39);
        sViewsWithIds.put(R.id.tv_user_rating_empty, 40);
        sViewsWithIds.put(R.id.rate_now, 41);
        sViewsWithIds.put(R.id.schedule_layout, 42);
        sViewsWithIds.put(R.id.days_layout, 43);
        sViewsWithIds.put(R.id.tvDays, 44);
        sViewsWithIds.put(R.id.days_view, 45);
        sViewsWithIds.put(R.id.hours_layout, 46);
        sViewsWithIds.put(R.id.tvHours, 47);
        sViewsWithIds.put(R.id.hours_views, 48);
        sViewsWithIds.put(R.id.minute_layout, 49);
        sViewsWithIds.put(R.id.tvMinutes, 50);
        sViewsWithIds.put(R.id.minute_view, 51);
        sViewsWithIds.put(R.id.seconds_layout, 52);
        sViewsWithIds.put(R.id.tvSeconds, 53);
        sViewsWithIds.put(R.id.ll_pay_section, 54);
        sViewsWithIds.put(R.id.rv_header_pay, 55);
        sViewsWithIds.put(R.id.cl_scheduled_on, 56);
        sViewsWithIds.put(R.id.iv_schedule, 57);
        sViewsWithIds.put(R.id.tv_scheduled_on, 58);
        sViewsWithIds.put(R.id.tv_schedule_on, 59);
        sViewsWithIds.put(R.id.progress, 60);
        sViewsWithIds.put(R.id.payment_section, 61);
        sViewsWithIds.put(R.id.movie_price, 62);
        sViewsWithIds.put(R.id.tv_video_price, 63);
        sViewsWithIds.put(R.id.divider_detail_one, 64);
        sViewsWithIds.put(R.id.tv_episode_details, 65);
        sViewsWithIds.put(R.id.watch_duration_bar, 66);
        sViewsWithIds.put(R.id.movie_price_coin, 67);
        sViewsWithIds.put(R.id.guideline, 68);
        sViewsWithIds.put(R.id.imageView1, 69);
        sViewsWithIds.put(R.id.textView2, 70);
        sViewsWithIds.put(R.id.divider_detail, 71);
        sViewsWithIds.put(R.id.coin_section, 72);
        sViewsWithIds.put(R.id.tv_with, 73);
        sViewsWithIds.put(R.id.tv_coin_count, 74);
        sViewsWithIds.put(R.id.cc_support_us, 75);
        sViewsWithIds.put(R.id.lav_donate, 76);
        sViewsWithIds.put(R.id.watched_time, 77);
        sViewsWithIds.put(R.id.private_message, 78);
        sViewsWithIds.put(R.id.cv_watch_later_header, 79);
        sViewsWithIds.put(R.id.iv_watch_later, 80);
        sViewsWithIds.put(R.id.downloads_layout, 81);
        sViewsWithIds.put(R.id.downloads_viewgroup, 82);
        sViewsWithIds.put(R.id.downloads_progress_viewgroup, 83);
        sViewsWithIds.put(R.id.iv_sho_downloads, 84);
        sViewsWithIds.put(R.id.iv_change_downloads_icon, 85);
        sViewsWithIds.put(R.id.iv_downloads_inner_icon, 86);
        sViewsWithIds.put(R.id.share_promo_layout, 87);
        sViewsWithIds.put(R.id.share_promo, 88);
        sViewsWithIds.put(R.id.tv_movie_info, 89);
        sViewsWithIds.put(R.id.back, 90);
        sViewsWithIds.put(R.id.iv_casting, 91);
        sViewsWithIds.put(R.id.rl_tab_background, 92);
        sViewsWithIds.put(R.id.tv_episode_name, 93);
        sViewsWithIds.put(R.id.toggleGroup, 94);
        sViewsWithIds.put(R.id.listViewButton, 95);
        sViewsWithIds.put(R.id.listViewImg, 96);
        sViewsWithIds.put(R.id.gridViewButton, 97);
        sViewsWithIds.put(R.id.gridViewImg, 98);
        sViewsWithIds.put(R.id.rl_viewpager, 99);
        sViewsWithIds.put(R.id.pager, 100);
        // The highest slot is 101, so slots 0 through 101 fill the 102 entries declared above.
        // Adding a view past this point also means raising the 102 in sIncludes and in the
        // mapBindings call.
        sViewsWithIds.put(R.id.sl_details_header, 101);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Collects every mapped view under root into a 102-slot array before delegating, so the
     * private constructor can read each view by its index.
     */
    public FragmentMicroseriesDetailpageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }
    private FragmentMicroseriesDetailpageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; errorView is the only one and uses local
        // field id 0 in onFieldChange. Each argument is a cast of a fixed slot, so the order must
        // follow the base constructor's parameters exactly. For example, slot 12 is passed as the
        // AppBarLayout and slot 0 as parent.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[72]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.Group) bindings[83]
            , (androidx.constraintlayout.widget.Group) bindings[82]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.ImageView) bindings[98]
            , (androidx.constraintlayout.widget.Barrier) bindings[68]
            , (android.widget.LinearLayout) bindings[46]
            , (android.view.View) bindings[48]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[91]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[85]
            , (android.widget.ImageView) bindings[86]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[80]
            , (com.airbnb.lottie.LottieAnimationView) bindings[76]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[49]
            , (android.view.View) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[78]
            , (android.widget.ProgressBar) bindings[60]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.widget.RelativeLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.LinearLayout) bindings[87]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[101]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[94]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[74]
            , (com.mivavik.views.GradientTextView) bindings[44]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[10]
            , (com.mivavik.views.GradientTextView) bindings[47]
            , (com.mivavik.views.GradientTextView) bindings[50]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (com.mivavik.views.GradientTextView) bindings[53]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[63]
            , (android.widget.TextView) bindings[73]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[66]
            , (android.widget.TextView) bindings[77]
            );
        // Slots 0, 1 and 2 were located through view tags, and clearing those tags after mapping
        // leaves them as plain views.
        this.clDetailsShimmer.setTag(null);
        // Links the included binding to this one as its container, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.errorView);
        // Slot 2 has no id mapping and no field in the base class, so this class is the only
        // holder of it.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.parent.setTag(null);
        // Tags the root view with this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules a first bind. This replaces the all-ones starting
        // value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 1 (the full-refresh flag) replaces any bit 0
                // already set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both view trees are rebound on the next pass.
        errorView.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or errorView has pending bindings
     * of its own. The lock guards only this object's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives errorView the same owner, so the included layout observes data under the same
        // lifecycle as this binding.
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from an observed field by its local id. Id 0 is errorView; any other id
     * returns false, meaning nothing was marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((com.solvofen.databinding.EmptyListLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0 and returns true. A change to a single
     * property of errorView returns false and leaves the flags untouched.
     */
    private boolean onChangeErrorView(com.solvofen.databinding.EmptyListLayoutBinding ErrorView, int fieldId) {
        // field id 0 means all fields of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No expressions are evaluated here, so the method resets the flags and its only work is
     * running errorView's pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before the child binds means that a change arriving during
            // the child's bind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): null
    flag mapping end*/
}
