/*
 * Exposes typed references to the id-bearing views of the fragment_select_plan layout, plus static
 * factories that inflate the layout or bind an existing view. The views cover a plan pager with a
 * dot indicator, a coupon area, subscribe and restore controls, a loading bar and an included
 * empty-list layout. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the overloads that pass R.layout.fragment_select_plan to ViewDataBinding.
 * FragmentSelectPlanBindingImpl supplies the constructor arguments from its slot array, so the
 * parameter order here must match the casts it makes.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.viewpager2dotsindicator.ViewSpringDotsIndicator;

public abstract class FragmentSelectPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCouponCode;

  @NonNull
  public final LinearLayout couponTxt;

  @NonNull
  public final ViewSpringDotsIndicator dotIndicator;

  /**
   * Binding of the included empty_list_layout rather than a View; that layout's views are reached
   * through this object.
   */
  @NonNull
  public final EmptyListLayoutBinding emptySubscription;

  @NonNull
  public final TextView errorMessageSwitch;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RelativeLayout llTryNew;

  @NonNull
  public final ProgressBar progressLoadingBar;

  @NonNull
  public final ViewPager2 rvSelectPlan;

  @NonNull
  public final MaterialTextView staticContentOne;

  @NonNull
  public final MaterialTextView staticContentTwo;

  @NonNull
  public final LinearLayout subscribeButton;

  /**
   * Typed as ConstraintLayout, not Toolbar, so only ConstraintLayout and View methods are
   * available on it.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialTextView tvClaimTxt;

  @NonNull
  public final TextView tvCoupon;

  /**
   * An ImageView, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView tvRemoveCoupon;

  @NonNull
  public final MaterialTextView tvRestorePurchases;

  @NonNull
  public final MaterialTextView tvSubscriptonPrice;

  @NonNull
  public final TextView tvTryCoupon;

  @NonNull
  public final TextView tvTryNew;

  /**
   * Assigns each reference once to a final field, so references cannot be swapped after
   * construction. Changing this parameter list requires the same change to the bindings[] casts in
   * FragmentSelectPlanBindingImpl, or views land in the wrong fields.
   */
  public FragmentSelectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCouponCode, LinearLayout couponTxt, ViewSpringDotsIndicator dotIndicator,
      EmptyListLayoutBinding emptySubscription, TextView errorMessageSwitch, Guideline guideline,
      ImageView ivBackPress, ImageView ivSuccess, RelativeLayout llTryNew,
      ProgressBar progressLoadingBar, ViewPager2 rvSelectPlan, MaterialTextView staticContentOne,
      MaterialTextView staticContentTwo, LinearLayout subscribeButton, ConstraintLayout toolbar,
      MaterialTextView tvClaimTxt, TextView tvCoupon, ImageView tvRemoveCoupon,
      MaterialTextView tvRestorePurchases, MaterialTextView tvSubscriptonPrice,
      TextView tvTryCoupon, TextView tvTryNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponCode = clCouponCode;
    this.couponTxt = couponTxt;
    this.dotIndicator = dotIndicator;
    this.emptySubscription = emptySubscription;
    this.errorMessageSwitch = errorMessageSwitch;
    this.guideline = guideline;
    this.ivBackPress = ivBackPress;
    this.ivSuccess = ivSuccess;
    this.llTryNew = llTryNew;
    this.progressLoadingBar = progressLoadingBar;
    this.rvSelectPlan = rvSelectPlan;
    this.staticContentOne = staticContentOne;
    this.staticContentTwo = staticContentTwo;
    this.subscribeButton = subscribeButton;
    this.toolbar = toolbar;
    this.tvClaimTxt = tvClaimTxt;
    this.tvCoupon = tvCoupon;
    this.tvRemoveCoupon = tvRemoveCoupon;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvSubscriptonPrice = tvSubscriptonPrice;
    this.tvTryCoupon = tvTryCoupon;
    this.tvTryNew = tvTryNew;
  }

  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_select_plan through ViewDataBinding; attachToRoot decides whether the new
    // root is added to root or only takes its layout parameters.
    return ViewDataBinding.<FragmentSelectPlanBinding>inflateInternal(inflater, R.layout.fragment_select_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentSelectPlanBinding>inflateInternal(inflater, R.layout.fragment_select_plan, null, false, component);
  }

  public static FragmentSelectPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds fragment_select_plan; the cast assumes that layout.
    return (FragmentSelectPlanBinding)bind(component, view, R.layout.fragment_select_plan);
  }
}
