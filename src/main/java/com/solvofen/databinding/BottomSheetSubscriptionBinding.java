/*
 * Holds typed references to the views of the subscription bottom sheet, along with the static
 * entry points that create them. This includes three ConstraintLayout sections, a
 * NestedScrollView, a ViewPager2 with its dot indicator, and the header, pay and query texts.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_subscription. Every bind overload ends in ViewDataBinding.bind with the
 * same id. A concrete subclass fills the fifteen final fields through the constructor, and callers
 * read them after creation.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.viewpager2dotsindicator.ViewSpringDotsIndicator;

public abstract class BottomSheetSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomConstraintLayout;

  @NonNull
  public final ConstraintLayout clPayContent;

  @NonNull
  public final ConstraintLayout clSubscriptionContent;

  /**
   * This indicator comes from com.mivavik.viewpager2dotsindicator, so that library must stay on
   * the classpath for this class to load.
   */
  @NonNull
  public final ViewSpringDotsIndicator dotIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nsvPaymentContent;

  /**
   * Despite its name, this field is typed as ViewPager2, so it takes its adapter through
   * ViewPager2.setAdapter and exposes page changes through registerOnPageChangeCallback.
   */
  @NonNull
  public final ViewPager2 rvSelectPlan;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final MaterialTextView tvPay;

  @NonNull
  public final TextView tvPlans;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewHandle;

  /**
   * Views are taken by position. Three ConstraintLayout parameters and four TextView parameters
   * share types, so a subclass passing them out of order would compile and bind fields to the
   * wrong views.
   */
  public BottomSheetSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomConstraintLayout, ConstraintLayout clPayContent,
      ConstraintLayout clSubscriptionContent, ViewSpringDotsIndicator dotIndicator, ImageView ivBack,
      ImageView ivClose, NestedScrollView nsvPaymentContent, ViewPager2 rvSelectPlan,
      TextView tvHeader, MaterialTextView tvPay, TextView tvPlans, TextView tvQuery,
      TextView tvSubHeader, View viewDivider, View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomConstraintLayout = bottomConstraintLayout;
    this.clPayContent = clPayContent;
    this.clSubscriptionContent = clSubscriptionContent;
    this.dotIndicator = dotIndicator;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.nsvPaymentContent = nsvPaymentContent;
    this.rvSelectPlan = rvSelectPlan;
    this.tvHeader = tvHeader;
    this.tvPay = tvPay;
    this.tvPlans = tvPlans;
    this.tvQuery = tvQuery;
    this.tvSubHeader = tvSubHeader;
    this.viewDivider = viewDivider;
    this.viewHandle = viewHandle;
  }

  @NonNull
  public static BottomSheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the tree is also added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<BottomSheetSubscriptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view, which the caller must attach.
    return ViewDataBinding.<BottomSheetSubscriptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_subscription, null, false, component);
  }

  public static BottomSheetSubscriptionBinding bind(@NonNull View view) {
    // Binds an existing tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a bottom_sheet_subscription tree, because the library
    // chooses the binding type from the layout id.
    return (BottomSheetSubscriptionBinding)bind(component, view, R.layout.bottom_sheet_subscription);
  }
}
