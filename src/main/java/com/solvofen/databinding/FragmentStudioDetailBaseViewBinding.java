/*
 * Gives typed access to the views of the studio detail layout and supplies static factories for
 * fragment_studio_detail_base_view. The views include an app bar with a collapsing toolbar, a
 * banner pager with a dots indicator, shimmer layouts, text views and a tab list. Inflate
 * overloads reach ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind,
 * using DataBindingUtil.getDefaultComponent() when the caller passes none. A subclass locates the
 * views and passes all of them to the constructor, which stores them in final fields. Six fields
 * are marked @Nullable and the rest @NonNull, so only those six need null checks before use.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.demono.AutoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding class for layout {@code fragment_studio_detail_base_view.xml}.
 */
@SuppressWarnings("unused")
public abstract class FragmentStudioDetailBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AutoScrollViewPager bannerStudio;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CardView cvFollowingState;

  @NonNull
  public final ImageView cvToolbarShare;

  /**
   * Declared as plain View, so this class fixes no concrete type for it.
   */
  @NonNull
  public final View defaultBannerViewpager;

  @Nullable
  public final ImageView defaultImage;

  @Nullable
  public final View divider1;

  @NonNull
  public final View dumpSpace;

  @NonNull
  public final FrameLayout flStudioDetailGenre;

  /**
   * A ConstraintLayout Group applies visibility to all of its referenced views at once. It may be
   * null, so guard calls on it.
   */
  @Nullable
  public final Group groupLoading;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final DotsIndicator indicatorBannerStudio;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ConstraintLayout inviteStudio;

  @NonNull
  public final ImageView inviteStudioClose;

  @NonNull
  public final ImageView inviteStudioImg;

  @NonNull
  public final TextView inviteStudioTxt;

  @NonNull
  public final ShapeableImageView ivCollapsingToolbarStudioPicture;

  @NonNull
  public final CardView ivShareStudio;

  @NonNull
  public final ImageView ivStudioPicture;

  @NonNull
  public final ImageView ivVerticalDot;

  @Nullable
  public final ShapeableImageView shapeableChannelBg;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerHeader;

  /**
   * A RecyclerView, so it shows no items until an adapter is set.
   */
  @NonNull
  public final RecyclerView studioDetailTab;

  /**
   * An androidx.appcompat Toolbar, which an AppCompat activity can adopt as its action bar through
   * setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarIcon;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final RelativeLayout toolbarTitleSection;

  @NonNull
  public final MaterialTextView tvFollowed;

  @NonNull
  public final MaterialTextView tvFollowers;

  @NonNull
  public final MaterialTextView tvFollowingState;

  @NonNull
  public final MaterialTextView tvStudioFollowerCount;

  @NonNull
  public final MaterialTextView tvStudioInfoDescription;

  @NonNull
  public final MaterialTextView tvStudioName;

  @Nullable
  public final TextView tvToolbarFollowing;

  @Nullable
  public final MaterialTextView tvToolbarFollowingState;

  public FragmentStudioDetailBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back,
      AutoScrollViewPager bannerStudio, MaterialCardView cardView, ConstraintLayout clMain,
      CollapsingToolbarLayout collapseToolbar, CardView cvFollowingState, ImageView cvToolbarShare,
      View defaultBannerViewpager, ImageView defaultImage, View divider1, View dumpSpace,
      FrameLayout flStudioDetailGenre, Group groupLoading, CoordinatorLayout htabMaincontent,
      DotsIndicator indicatorBannerStudio, TextView indicatorText, ConstraintLayout inviteStudio,
      ImageView inviteStudioClose, ImageView inviteStudioImg, TextView inviteStudioTxt,
      ShapeableImageView ivCollapsingToolbarStudioPicture, CardView ivShareStudio,
      ImageView ivStudioPicture, ImageView ivVerticalDot, ShapeableImageView shapeableChannelBg,
      ShimmerFrameLayout shimmerBanner, ShimmerFrameLayout shimmerHeader,
      RecyclerView studioDetailTab, Toolbar toolbar, RelativeLayout toolbarIcon,
      MaterialTextView toolbarTitle, RelativeLayout toolbarTitleSection,
      MaterialTextView tvFollowed, MaterialTextView tvFollowers,
      MaterialTextView tvFollowingState, MaterialTextView tvStudioFollowerCount,
      MaterialTextView tvStudioInfoDescription, MaterialTextView tvStudioName,
      TextView tvToolbarFollowing, MaterialTextView tvToolbarFollowingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bannerStudio = bannerStudio;
    this.cardView = cardView;
    this.clMain = clMain;
    this.collapseToolbar = collapseToolbar;
    this.cvFollowingState = cvFollowingState;
    this.cvToolbarShare = cvToolbarShare;
    this.defaultBannerViewpager = defaultBannerViewpager;
    this.defaultImage = defaultImage;
    this.divider1 = divider1;
    this.dumpSpace = dumpSpace;
    this.flStudioDetailGenre = flStudioDetailGenre;
    this.groupLoading = groupLoading;
    this.htabMaincontent = htabMaincontent;
    this.indicatorBannerStudio = indicatorBannerStudio;
    this.indicatorText = indicatorText;
    this.inviteStudio = inviteStudio;
    this.inviteStudioClose = inviteStudioClose;
    this.inviteStudioImg = inviteStudioImg;
    this.inviteStudioTxt = inviteStudioTxt;
    this.ivCollapsingToolbarStudioPicture = ivCollapsingToolbarStudioPicture;
    this.ivShareStudio = ivShareStudio;
    this.ivStudioPicture = ivStudioPicture;
    this.ivVerticalDot = ivVerticalDot;
    this.shapeableChannelBg = shapeableChannelBg;
    this.shimmerBanner = shimmerBanner;
    this.shimmerHeader = shimmerHeader;
    this.studioDetailTab = studioDetailTab;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleSection = toolbarTitleSection;
    this.tvFollowed = tvFollowed;
    this.tvFollowers = tvFollowers;
    this.tvFollowingState = tvFollowingState;
    this.tvStudioFollowerCount = tvStudioFollowerCount;
    this.tvStudioInfoDescription = tvStudioInfoDescription;
    this.tvStudioName = tvStudioName;
    this.tvToolbarFollowing = tvToolbarFollowing;
    this.tvToolbarFollowingState = tvToolbarFollowingState;
  }

  /**
   * A non-null root provides layout parameters, and attachToRoot controls whether the inflated
   * tree is added to it.
   */
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overload taking an explicit component; the layout id selects which binding the library
    // builds.
    return ViewDataBinding.<FragmentStudioDetailBaseViewBinding>inflateInternal(inflater, R.layout.fragment_studio_detail_base_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudioDetailBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudioDetailBaseViewBinding>inflateInternal(inflater, R.layout.fragment_studio_detail_base_view, null, false, component);
  }

  /**
   * Binds an existing root of this layout using the default component.
   */
  public static FragmentStudioDetailBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudioDetailBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type because the lookup used this class's
    // layout id.
    return (FragmentStudioDetailBaseViewBinding)bind(component, view, R.layout.fragment_studio_detail_base_view);
  }
}
