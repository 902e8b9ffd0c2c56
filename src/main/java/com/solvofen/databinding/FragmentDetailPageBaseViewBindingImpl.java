/*
 * Connects a detail-page layout's view tree to typed fields by mapping the tree once into a
 * 171-slot array and passing each slot to the superclass constructor. Two static tables drive that
 * mapping. One places an included empty-list layout at slot 4, inside the view at slot 1. The
 * other maps each view id to its slot. The class holds no variables of its own, so each binding
 * pass only runs the included error-view binding, while a two-bit dirty mask guarded by the
 * instance lock records when a pass is needed; invalidateAll and onFieldChange set bits and
 * executeBindings clears them.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

/**
 * Fills the abstract binding's view fields from the mapped array; the included error-view binding
 * is the only nested object it observes, so every binding pass comes down to running that binding.
 */
public class FragmentDetailPageBaseViewBindingImpl extends FragmentDetailPageBaseViewBinding {

    /**
     * Describes the layouts pulled in through include tags, keyed by the slot of the view that
     * holds each include; it is sized for the same 171 slots as the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so one walk over the inflated
     * tree can place every view that carries one of these ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 171 is the highest slot used, 170, plus one. It must equal the count passed
        // to mapBindings in the public constructor, or the slot indices would not fit the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(171);
        // Inside the view at slot 1, the include of empty_list_layout becomes a nested binding
        // stored at slot 4. The three arrays are parallel, so entry 0 of each describes that
        // single include: its layout name, its slot and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"empty_list_layout"},
            new int[] {4},
            new int[] {R.layout.empty_list_layout});
        // Slots 0, 1, 2 and 4 are absent from this table. Slots 0 to 2 are found by their tags,
        // and slot 4 comes from the include above, so the id entries start at 3 and run without
        // gaps up to 170.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id sl_promo lands in slot 3, which the private constructor casts
        // to a plain View before passing it to the superclass.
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
        sViewsWithIds.put(R.id.casting_section, 15);
        sViewsWithIds.put(R.id.iv_background, 16);
        sViewsWithIds.put(R.id.tv_cast_status, 17);
        sViewsWithIds.put(R.id.player_view, 18);
        sViewsWithIds.put(R.id.iv_poster_image, 19);
        sViewsWithIds.put(R.id.promo_player, 20);
        sViewsWithIds.put(R.id.shadow_1, 21);
        sViewsWithIds.put(R.id.gradient, 22);
        sViewsWithIds.put(R.id.iv_volume_control, 23);
        sViewsWithIds.put(R.id.studio_section, 24);
        sViewsWithIds.put(R.id.cv_studio_image, 25);
        sViewsWithIds.put(R.id.iv_studio_image, 26);
        sViewsWithIds.put(R.id.tv_stdio_name, 27);
        sViewsWithIds.put(R.id.name_section, 28);
        sViewsWithIds.put(R.id.movie_title_name, 29);
        sViewsWithIds.put(R.id.iv_movie_title_image, 30);
        sViewsWithIds.put(R.id.info_section, 31);
        sViewsWithIds.put(R.id.cv_type, 32);
        sViewsWithIds.put(R.id.iv_playing_live, 33);
        sViewsWithIds.put(R.id.iv_type, 34);
        sViewsWithIds.put(R.id.tv_sho_series_details, 35);
        sViewsWithIds.put(R.id.tv_movie_info, 36);
        sViewsWithIds.put(R.id.header_section, 37);
        sViewsWithIds.put(R.id.ll_pay_section, 38);
        sViewsWithIds.put(R.id.rv_header_pay, 39);
        sViewsWithIds.put(R.id.cl_scheduled_on, 40);
        sViewsWithIds.put(R.id.iv_schedule, 41);
        sViewsWithIds.put(R.id.tv_scheduled_on, 42);
        sViewsWithIds.put(R.id.tv_schedule_on_date, 43);
        sViewsWithIds.put(R.id.tv_schedule_on, 44);
        sViewsWithIds.put(R.id.progress, 45);
        sViewsWithIds.put(R.id.payment_section, 46);
        sViewsWithIds.put(R.id.movie_price, 47);
        sViewsWithIds.put(R.id.tv_video_price, 48);
        sViewsWithIds.put(R.id.divider_detail_one, 49);
        sViewsWithIds.put(R.id.tv_episode_details, 50);
        sViewsWithIds.put(R.id.watch_duration_bar, 51);
        sViewsWithIds.put(R.id.movie_price_coin, 52);
        sViewsWithIds.put(R.id.guideline, 53);
        sViewsWithIds.put(R.id.imageView1, 54);
        sViewsWithIds.put(R.id.textView2, 55);
        sViewsWithIds.put(R.id.divider_detail, 56);
        sViewsWithIds.put(R.id.coin_section, 57);
        sViewsWithIds.put(R.id.tv_with, 58);
        sViewsWithIds.put(R.id.tv_coin_count, 59);
        sViewsWithIds.put(R.id.cc_support_us, 60);
        sViewsWithIds.put(R.id.lav_donate, 61);
        sViewsWithIds.put(R.id.watched_time, 62);
        sViewsWithIds.put(R.id.private_message, 63);
        sViewsWithIds.put(R.id.subscriber_section, 64);
        sViewsWithIds.put(R.id.tv_subscription_message, 65);
        sViewsWithIds.put(R.id.schedule_coming_lay, 66);
        sViewsWithIds.put(R.id.payment_note, 67);
        sViewsWithIds.put(R.id.notes_title, 68);
        sViewsWithIds.put(R.id.cl_payment_message, 69);
        sViewsWithIds.put(R.id.cl_message, 70);
        sViewsWithIds.put(R.id.schedule_layout, 71);
        sViewsWithIds.put(R.id.days_layout, 72);
        sViewsWithIds.put(R.id.tvDays, 73);
        sViewsWithIds.put(R.id.days_view, 74);
        sViewsWithIds.put(R.id.hours_layout, 75);
        sViewsWithIds.put(R.id.tvHours, 76);
        sViewsWithIds.put(R.id.hours_views, 77);
        sViewsWithIds.put(R.id.minute_layout, 78);
        sViewsWithIds.put(R.id.tvMinutes, 79);
        // Each slot number appears once in this table. Two ids sharing one slot would leave one of
        // the two views without a field.
        sViewsWithIds.put(R.id.minute_view, 80);
        sViewsWithIds.put(R.id.seconds_layout, 81);
        sViewsWithIds.put(R.id.tvSeconds, 82);
        sViewsWithIds.put(R.id.cv_notify_header, 83);
        sViewsWithIds.put(R.id.iv_notify, 84);
        sViewsWithIds.put(R.id.tv_notify_title, 85);
        sViewsWithIds.put(R.id.cv_watch_later_header, 86);
        sViewsWithIds.put(R.id.iv_watch_later, 87);
        sViewsWithIds.put(R.id.tv_watch_later_title, 88);
        sViewsWithIds.put(R.id.downloads_viewgroup, 89);
        sViewsWithIds.put(R.id.downloads_progress_viewgroup, 90);
        sViewsWithIds.put(R.id.iv_sho_downloads, 91);
        sViewsWithIds.put(R.id.iv_change_downloads_icon, 92);
        sViewsWithIds.put(R.id.iv_downloads_inner_icon, 93);
        sViewsWithIds.put(R.id.tv_sho_downloads_title, 94);
        sViewsWithIds.put(R.id.cv_share_header, 95);
        sViewsWithIds.put(R.id.iv_share, 96);
        sViewsWithIds.put(R.id.tv_iv_share_title, 97);
        sViewsWithIds.put(R.id.audience_reaction, 98);
        sViewsWithIds.put(R.id.rating_section_available, 99);
        sViewsWithIds.put(R.id.reaction_header, 100);
        sViewsWithIds.put(R.id.audience_header, 101);
        sViewsWithIds.put(R.id.audience_rating_section, 102);
        sViewsWithIds.put(R.id.tv_audience_rating, 103);
        sViewsWithIds.put(R.id.tv_audience_divide_rating, 104);
        sViewsWithIds.put(R.id.tv_total_audience_rating, 105);
        sViewsWithIds.put(R.id.divider_user_rating, 106);
        sViewsWithIds.put(R.id.user_rating_parent, 107);
        sViewsWithIds.put(R.id.user_rating_section, 108);
        sViewsWithIds.put(R.id.tv_user_rating, 109);
        sViewsWithIds.put(R.id.tv_audience_divide_rating_5, 110);
        sViewsWithIds.put(R.id.tv_user_rating_empty, 111);
        sViewsWithIds.put(R.id.tv_your_rating, 112);
        sViewsWithIds.put(R.id.parent_rating, 113);
        sViewsWithIds.put(R.id.icon_parent, 114);
        sViewsWithIds.put(R.id.rl_image_one, 115);
        sViewsWithIds.put(R.id.iv_image_one, 116);
        sViewsWithIds.put(R.id.rl_image_two, 117);
        sViewsWithIds.put(R.id.iv_image_two, 118);
        sViewsWithIds.put(R.id.rl_image_three, 119);
        sViewsWithIds.put(R.id.iv_image_three, 120);
        sViewsWithIds.put(R.id.tv_feeler_user, 121);
        sViewsWithIds.put(R.id.rating_section_empty, 122);
        sViewsWithIds.put(R.id.empty_rating, 123);
        sViewsWithIds.put(R.id.divider_section, 124);
        sViewsWithIds.put(R.id.toolbar, 125);
        sViewsWithIds.put(R.id.toolbar_icon, 126);
        sViewsWithIds.put(R.id.iv_studio_picture, 127);
        sViewsWithIds.put(R.id.toolbar_studio_name, 128);
        sViewsWithIds.put(R.id.toolbar_studio_present, 129);
        sViewsWithIds.put(R.id.toolbar_movie_title_name, 130);
        sViewsWithIds.put(R.id.cv_toolbar_type, 131);
        sViewsWithIds.put(R.id.iv_playing_live_tool_bar, 132);
        sViewsWithIds.put(R.id.iv_toolbar_type, 133);
        sViewsWithIds.put(R.id.toolbar_tv_sho_series_details, 134);
        sViewsWithIds.put(R.id.divider_toolbar, 135);
        sViewsWithIds.put(R.id.group, 136);
        sViewsWithIds.put(R.id.share_promo, 137);
        sViewsWithIds.put(R.id.back, 138);
        sViewsWithIds.put(R.id.iv_casting, 139);
        sViewsWithIds.put(R.id.rl_tab_background, 140);
        sViewsWithIds.put(R.id.sho_detail_tab, 141);
        sViewsWithIds.put(R.id.rl_viewpager, 142);
        sViewsWithIds.put(R.id.pager, 143);
        sViewsWithIds.put(R.id.divider_footer_section, 144);
        sViewsWithIds.put(R.id.rv_footer_pay, 145);
        sViewsWithIds.put(R.id.cv_watch_later_footer, 146);
        sViewsWithIds.put(R.id.iv_watch_later_footer, 147);
        sViewsWithIds.put(R.id.schedule_section, 148);
        sViewsWithIds.put(R.id.tv_schedule_on_footer, 149);
        sViewsWithIds.put(R.id.movie_price_coin_footer, 150);
        sViewsWithIds.put(R.id.coin_footer_section, 151);
        sViewsWithIds.put(R.id.movie_text_coin_footer, 152);
        sViewsWithIds.put(R.id.divider_footer, 153);
        sViewsWithIds.put(R.id.coin_section_footer, 154);
        sViewsWithIds.put(R.id.tv_with_footer, 155);
        sViewsWithIds.put(R.id.tv_coin_count_footer, 156);
        sViewsWithIds.put(R.id.tv_coin_footer, 157);
        sViewsWithIds.put(R.id.tv_schedule_count_footer, 158);
        sViewsWithIds.put(R.id.schedule_on_footer, 159);
        sViewsWithIds.put(R.id.guideline_schedule, 160);
        sViewsWithIds.put(R.id.footer_schedule, 161);
        sViewsWithIds.put(R.id.movie_price_footer, 162);
        sViewsWithIds.put(R.id.tv_video_price_footer, 163);
        sViewsWithIds.put(R.id.divider_detail_two, 164);
        sViewsWithIds.put(R.id.tv_episode_details_footer, 165);
        sViewsWithIds.put(R.id.watch_duration_bar_bottom, 166);
        sViewsWithIds.put(R.id.watched_time_footer, 167);
        sViewsWithIds.put(R.id.cv_share_header_footer, 168);
        sViewsWithIds.put(R.id.iv_share_footer, 169);
        // Slot 170 is the last one. Adding a view means adding an entry here, raising both 171
        // counts, and adding an argument with a matching cast to the superclass call.
        sViewsWithIds.put(R.id.sl_details_header, 170);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Walks the root once through mapBindings, using the slot count, the include table and the id
     * table, and hands the filled array to the private constructor.
     */
    public FragmentDetailPageBaseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 171, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped array. Each cast below must match the real class of the view in that
     * slot, or construction fails with a ClassCastException.
     */
    private FragmentDetailPageBaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange knows as id 0, the error
        // view. The remaining arguments are slot casts in the order the superclass declares its
        // fields. For example, slot 0 becomes parent, slot 1 becomes clDetailsShimmer and slot 4
        // becomes the included EmptyListLayoutBinding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[102]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (android.widget.ImageView) bindings[138]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[154]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[83]
            , (android.view.View) bindings[95]
            , (androidx.cardview.widget.CardView) bindings[168]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[131]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.RelativeLayout) bindings[146]
            , (androidx.constraintlayout.widget.Group) bindings[86]
            , (android.widget.LinearLayout) bindings[72]
            , (android.view.View) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[164]
            , (android.view.View) bindings[153]
            , (android.view.View) bindings[144]
            , (android.view.View) bindings[124]
            , (android.view.View) bindings[135]
            , (android.view.View) bindings[106]
            , (androidx.constraintlayout.widget.Group) bindings[90]
            , (androidx.constraintlayout.widget.Group) bindings[89]
            , (android.widget.TextView) bindings[123]
            , (com.solvofen.databinding.EmptyListLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[161]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[136]
            , (androidx.constraintlayout.widget.Barrier) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[160]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[75]
            , (android.view.View) bindings[77]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[139]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (com.mivavik.shodetailpage.view.CustomShapeImageView) bindings[116]
            , (com.mivavik.shodetailpage.view.CustomShapeImageView) bindings[120]
            , (com.mivavik.shodetailpage.view.CustomShapeImageView) bindings[118]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[84]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (com.airbnb.lottie.LottieAnimationView) bindings[132]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageView) bindings[169]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[127]
            , (com.google.android.material.textview.MaterialTextView) bindings[133]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[147]
            , (com.airbnb.lottie.LottieAnimationView) bindings[61]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[78]
            , (android.view.View) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[150]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[162]
            , (android.widget.TextView) bindings[152]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[68]
            , (androidx.viewpager.widget.ViewPager) bindings[143]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[113]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[63]
            , (android.widget.ProgressBar) bindings[45]
            , (com.mivavik.views.playercustomview.CustomPlayerView) bindings[20]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.RelativeLayout) bindings[119]
            , (android.widget.RelativeLayout) bindings[117]
            , (android.widget.RelativeLayout) bindings[140]
            , (android.widget.RelativeLayout) bindings[142]
            , (android.widget.RelativeLayout) bindings[145]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[159]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[148]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[137]
            , (com.google.android.material.tabs.TabLayout) bindings[141]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[170]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (androidx.appcompat.widget.Toolbar) bindings[125]
            , (com.google.android.material.card.MaterialCardView) bindings[126]
            , (com.google.android.material.textview.MaterialTextView) bindings[130]
            , (com.google.android.material.textview.MaterialTextView) bindings[128]
            , (com.google.android.material.textview.MaterialTextView) bindings[129]
            , (com.google.android.material.textview.MaterialTextView) bindings[134]
            , (com.google.android.material.textview.MaterialTextView) bindings[104]
            , (com.google.android.material.textview.MaterialTextView) bindings[110]
            , (com.google.android.material.textview.MaterialTextView) bindings[103]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[156]
            , (android.widget.RelativeLayout) bindings[157]
            , (com.mivavik.views.GradientTextView) bindings[73]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[165]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[10]
            , (com.mivavik.views.GradientTextView) bindings[76]
            , (android.widget.TextView) bindings[97]
            , (com.mivavik.views.GradientTextView) bindings[79]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[158]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[42]
            , (com.mivavik.views.GradientTextView) bindings[82]
            , (android.widget.TextView) bindings[94]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (android.widget.TextView) bindings[65]
            , (com.google.android.material.textview.MaterialTextView) bindings[105]
            , (com.google.android.material.textview.MaterialTextView) bindings[109]
            , (android.widget.LinearLayout) bindings[111]
            , (com.google.android.material.textview.MaterialTextView) bindings[48]
            , (com.google.android.material.textview.MaterialTextView) bindings[163]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[155]
            , (com.google.android.material.textview.MaterialTextView) bindings[112]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.ProgressBar) bindings[51]
            , (android.widget.ProgressBar) bindings[166]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[167]);
        // clDetailsShimmer, mboundView2 and parent were located by tag rather than by id. Their
        // tags are cleared once they are mapped, so the tag is free for other use.
        this.clDetailsShimmer.setTag(null);
        // Links errorView to this binding as its container, so that changes inside the included
        // layout also mark this binding for rebinding.
        setContainedBinding(this.errorView);
        // The superclass has no field for slot 2, so this class keeps that view itself, and its
        // only use here is to clear its tag.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.parent.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from the
        // root later.
        setRootTag(root);
        // The field initializer has already filled mDirtyFlags with all ones by this point. This
        // call replaces that value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 bit is dropped. That is harmless
        // because the included binding is invalidated on its own right after.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, because its pending state lives in its own
        // flags, not in this mask.
        errorView.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // before the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that writers use, so a bit set by a change callback
        // on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included layout needs rebinding, even though
        // this binding's own mask is zero.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as handled while storing nothing, since the class has
     * no variable fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner on to the included binding, so LiveData it observes follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes. Id 0 is the error view. Any other id reports no
     * change, so no rebind is requested for it.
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
     * Sets bit 0x1 only for fieldId 0, the id that stands for a change to the whole observed
     * object. Any other field id returns false, so a change to a single property of the included
     * binding does not mark this one.
     */
    private boolean onChangeErrorView(com.solvofen.databinding.EmptyListLayoutBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs the bit in rather than assigning it, so a pending 0x2 from invalidateAll
                    // survives. Calling invalidateAll and then this method leaves the mask at 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the whole mask before the nested pass runs. A change that arrives during
        // executeBindingsOn then leaves a fresh bit behind instead of having it wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // All binding work belongs to the included layout. This class has no expressions of its
        // own to evaluate, so its mask bits only decide whether a pass is needed at all.
        executeBindingsOn(errorView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): null
    flag mapping end*/
}
