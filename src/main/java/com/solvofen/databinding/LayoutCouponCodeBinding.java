/*
 * Holds typed handles for the coupon-code layout: a RecyclerView, a Shimmer container, close and
 * minimize icons, a text view and a nested EmptyCouponListBinding for an included layout. Static
 * inflate overloads build the tree from R.layout.layout_coupon_code, and bind wraps an existing
 * tree. Each ends in ViewDataBinding, using DataBindingUtil's default component unless one is
 * given.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

public abstract class LayoutCouponCodeBinding extends ViewDataBinding {
  /**
   * This is a child binding rather than a view. Its views are reached through its own fields, and
   * its root through getRoot.
   */
  @NonNull
  public final EmptyCouponListBinding emptyView;

  @NonNull
  public final ImageView icMinimize;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCouponList;

  /**
   * A Shimmer library container that animates its children; startShimmer and stopShimmer control
   * the effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPayment;

  @NonNull
  public final TextView tvApplyCoupn;

  /**
   * Arguments are stored by position in final fields, so callers must keep this order.
   */
  public LayoutCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyCouponListBinding emptyView, ImageView icMinimize, ImageView ivClose,
      RecyclerView rvCouponList, ShimmerFrameLayout shimmerPayment, TextView tvApplyCoupn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.icMinimize = icMinimize;
    this.ivClose = ivClose;
    this.rvCouponList = rvCouponList;
    this.shimmerPayment = shimmerPayment;
    this.tvApplyCoupn = tvApplyCoupn;
  }

  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCouponCodeBinding>inflateInternal(inflater, R.layout.layout_coupon_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<LayoutCouponCodeBinding>inflateInternal(inflater, R.layout.layout_coupon_code, null, false, component);
  }

  public static LayoutCouponCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCouponCodeBinding)bind(component, view, R.layout.layout_coupon_code);
  }
}
