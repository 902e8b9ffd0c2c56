/*
 * Exposes the views of the fragment_bulk_purchase layout as public final fields and offers static
 * inflate and bind entry points that produce an instance. Every entry point ends in
 * ViewDataBinding: the inflate overloads call inflateInternal with
 * R.layout.fragment_bulk_purchase, bind calls the base bind with the same layout id, and the
 * result is cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated Object-typed siblings, which do the
 * real work. A concrete subclass supplies the views through the protected constructor, so the
 * fields are set once and never change.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.solvofen.R;

public abstract class FragmentBulkPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final View bulkDivider;

  @NonNull
  public final ConstraintLayout ccBottom;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final RecyclerView rvBulkPurchase;

  /**
   * Shimmer placeholder container from the Facebook shimmer library, kept beside rvBulkPurchase in
   * the same layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvRentPeriod;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the rest must arrive in exactly
   * this parameter order, because the subclass passes them positionally and a swap of two
   * TextViews would compile but wire the wrong views.
   */
  protected FragmentBulkPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View bulkDivider, ConstraintLayout ccBottom, ImageView ivBackPress, ImageView ivBanner, ImageView ivBg, LinearLayout llBuy, RecyclerView rvBulkPurchase, ShimmerFrameLayout shimmerView, TextView toolbarTitle, TextView tvAmount, TextView tvDescription, TextView tvPrice, TextView tvPriceDescription, TextView tvPriceDiscount, TextView tvRentPeriod, TextView tvSymbol, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulkDivider = bulkDivider;
    this.ccBottom = ccBottom;
    this.ivBackPress = ivBackPress;
    this.ivBanner = ivBanner;
    this.ivBg = ivBg;
    this.llBuy = llBuy;
    this.rvBulkPurchase = rvBulkPurchase;
    this.shimmerView = shimmerView;
    this.toolbarTitle = toolbarTitle;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvPriceDescription = tvPriceDescription;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvRentPeriod = tvRentPeriod;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; root may be null, in which case
   * nothing is attached and the view has no parent layout params.
   */
  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces the same view tree and the cast
    // result is always this binding type.
    return ViewDataBinding.<FragmentBulkPurchaseBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentBulkPurchaseBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase, null, false, component);
  }

  public static FragmentBulkPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBulkPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id so the library can pick the matching binding for the
    // view before the cast.
    return (FragmentBulkPurchaseBinding)bind(component, view, R.layout.fragment_bulk_purchase);
  }
}
