/*
 * Exposes the back button, the list, the shimmer placeholder and the toolbar title of
 * fragment_bulk_purchase_see_all as public final fields. Instances come only from the static
 * inflate and bind methods: the plain overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated Object-typed ones, which call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_bulk_purchase_see_all and cast the result. A concrete subclass supplies the
 * four views through the protected constructor.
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

public abstract class FragmentBulkPurchaseSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvBulkPurchaseSeeAll;

  /**
   * Shimmer container named shimmerBulk here, in contrast to shimmerView in the bulk purchase
   * binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBulk;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views must come in this exact order; the subclass passes them positionally from its bindings
   * array.
   */
  protected FragmentBulkPurchaseSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackPress, RecyclerView rvBulkPurchaseSeeAll, ShimmerFrameLayout shimmerBulk, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.rvBulkPurchaseSeeAll = rvBulkPurchaseSeeAll;
    this.shimmerBulk = shimmerBulk;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the view is only added to root when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed layout id; the generic type argument makes inflateInternal's result this binding type
    // without a cast.
    return ViewDataBinding.<FragmentBulkPurchaseSeeAllBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentBulkPurchaseSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root view returned is not attached anywhere.
    return ViewDataBinding.<FragmentBulkPurchaseSeeAllBinding>inflateInternal(inflater, R.layout.fragment_bulk_purchase_see_all, null, false, component);
  }

  public static FragmentBulkPurchaseSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBulkPurchaseSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to its binding; the cast then narrows the base
    // result.
    return (FragmentBulkPurchaseSeeAllBinding)bind(component, view, R.layout.fragment_bulk_purchase_see_all);
  }
}
