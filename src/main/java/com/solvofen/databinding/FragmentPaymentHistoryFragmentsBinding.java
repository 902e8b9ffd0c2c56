/*
 * Exposes the members of the payment history screen and the static factories for its layout. There
 * are six members: five views and one nested binding for an included empty-list layout. The
 * protected constructor takes each member already resolved by a subclass and stores it in a final
 * field. The inflate overloads reach inflateInternal with
 * R.layout.fragment_payment_history_fragments, and bind attaches to an existing root. When no
 * component is given, they fill in DataBindingUtil.getDefaultComponent().
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.databinding.EmptyListLayoutBinding;

import com.solvofen.R;

public abstract class FragmentPaymentHistoryFragmentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentCoinBalance;

  /**
   * Typed as plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View dividerCoinBalance;

  /**
   * A whole binding, not a view. The included empty_list_layout has its own binding object, and
   * its root and views are reached through it.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  /**
   * ShimmerFrameLayout from the Facebook Shimmer library. This binding neither starts nor stops
   * its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPayment;

  /**
   * The subclass passes 1 local field here, for the included binding it observes. The argument
   * order must match the subclass's casts.
   */
  protected FragmentPaymentHistoryFragmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clParentCoinBalance, View dividerCoinBalance, EmptyListLayoutBinding emptyView, ImageView ivBackPress, RecyclerView rvPaymentHistory, ShimmerFrameLayout shimmerPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentCoinBalance = clParentCoinBalance;
    this.dividerCoinBalance = dividerCoinBalance;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvPaymentHistory = rvPaymentHistory;
    this.shimmerPayment = shimmerPayment;
  }

  @NonNull
  public static FragmentPaymentHistoryFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
    // root is also added to the parent.
    return ViewDataBinding.<FragmentPaymentHistoryFragmentsBinding>inflateInternal(inflater, R.layout.fragment_payment_history_fragments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHistoryFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentHistoryFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied until it is added
    // to a container.
    return ViewDataBinding.<FragmentPaymentHistoryFragmentsBinding>inflateInternal(inflater, R.layout.fragment_payment_history_fragments, null, false, component);
  }

  public static FragmentPaymentHistoryFragmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPaymentHistoryFragmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on this layout root, or creates one for
    // fragment_payment_history_fragments.
    return (FragmentPaymentHistoryFragmentsBinding)bind(component, view, R.layout.fragment_payment_history_fragments);
  }
}
