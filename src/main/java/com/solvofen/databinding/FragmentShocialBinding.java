/*
 * Declares the view fields for R.layout.fragment_shocial and the static factories that create a
 * binding for that layout. Subclasses pass every view into the constructor, which assigns each one
 * once to a public final field. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Both paths fall back to DataBindingUtil's default component when none is given.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.demono.AutoScrollViewPager;
import com.solvofen.R;
import com.mivavik.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Abstract: a concrete subclass must map the view tree and supply each view in constructor order.
 */
public abstract class FragmentShocialBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once in the constructor and is marked non-null, so callers may
   * use it without a null check after construction.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout bannerParent;

  @NonNull
  public final AutoScrollViewPager bannerShocial;

  @NonNull
  public final ConstraintLayout clBannerEmptyData;

  @NonNull
  public final View dumpSpaceHome;

  /**
   * emptyShocial is a RelativeLayout; the subclasses shown give it slot 1, the view that holds the
   * empty_list_layout include.
   */
  @NonNull
  public final RelativeLayout emptyShocial;

  @NonNull
  public final SpringDotsIndicator indicatorBanner;

  @NonNull
  public final ConstraintLayout inviteHome;

  @NonNull
  public final ImageView inviteHomeClose;

  @NonNull
  public final ImageView inviteHomeImg;

  @NonNull
  public final TextView inviteHomeTxt;

  @NonNull
  public final ImageView ivBatchIcon;

  @NonNull
  public final ImageView ivCasting;

  @NonNull
  public final ImageView ivLanguageSettings;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final RelativeLayout ivNotificationBell;

  /**
   * parent is the NestedScrollView in this layout, not a parent ViewGroup.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final ConstraintLayout profileButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileSection;

  @NonNull
  public final RecyclerView rvShocial;

  @NonNull
  public final CardView searchTagFlicks;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shocialShimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewMicroSeriesGradient;

  /**
   * Arguments are positional and many share a type (ten ImageViews, four ConstraintLayouts), so a
   * subclass that swaps two of them still compiles but wires the wrong view to a field.
   */
  public FragmentShocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, ConstraintLayout bannerParent, AutoScrollViewPager bannerShocial,
      ConstraintLayout clBannerEmptyData, View dumpSpaceHome, RelativeLayout emptyShocial,
      SpringDotsIndicator indicatorBanner, ConstraintLayout inviteHome, ImageView inviteHomeClose,
      ImageView inviteHomeImg, TextView inviteHomeTxt, ImageView ivBatchIcon, ImageView ivCasting,
      ImageView ivLanguageSettings, ImageView ivNotification, RelativeLayout ivNotificationBell,
      NestedScrollView parent, ConstraintLayout profileButton, ImageView profileImage,
      RelativeLayout profileSection, RecyclerView rvShocial, CardView searchTagFlicks,
      ShimmerFrameLayout shimmerBanner, ShimmerFrameLayout shocialShimmer, Toolbar toolbar,
      View viewMicroSeriesGradient) {
    // _localFieldCount tells the base how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.bannerParent = bannerParent;
    this.bannerShocial = bannerShocial;
    this.clBannerEmptyData = clBannerEmptyData;
    this.dumpSpaceHome = dumpSpaceHome;
    this.emptyShocial = emptyShocial;
    this.indicatorBanner = indicatorBanner;
    this.inviteHome = inviteHome;
    this.inviteHomeClose = inviteHomeClose;
    this.inviteHomeImg = inviteHomeImg;
    this.inviteHomeTxt = inviteHomeTxt;
    this.ivBatchIcon = ivBatchIcon;
    this.ivCasting = ivCasting;
    this.ivLanguageSettings = ivLanguageSettings;
    this.ivNotification = ivNotification;
    this.ivNotificationBell = ivNotificationBell;
    this.parent = parent;
    this.profileButton = profileButton;
    this.profileImage = profileImage;
    this.profileSection = profileSection;
    this.rvShocial = rvShocial;
    this.searchTagFlicks = searchTagFlicks;
    this.shimmerBanner = shimmerBanner;
    this.shocialShimmer = shocialShimmer;
    this.toolbar = toolbar;
    this.viewMicroSeriesGradient = viewMicroSeriesGradient;
  }

  @NonNull
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller with no DataBindingComponent of its own gets the
    // standard one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_shocial into root, attaching only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<FragmentShocialBinding>inflateInternal(inflater, R.layout.fragment_shocial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is never attached to any parent.
    return ViewDataBinding.<FragmentShocialBinding>inflateInternal(inflater, R.layout.fragment_shocial, null, false, component);
  }

  public static FragmentShocialBinding bind(@NonNull View view) {
    // Uses the default component with the view-based path below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShocialBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.fragment_shocial as the expected layout and casts the result, so the view
    // must come from that layout for the cast to hold.
    return (FragmentShocialBinding)bind(component, view, R.layout.fragment_shocial);
  }
}
