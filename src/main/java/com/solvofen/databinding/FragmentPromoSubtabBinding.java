/*
 * Declares the handles callers use for fragment_promo_subtab. These are the nested binding of an
 * included layout, a LinearLayout, a PromoExoPlayerRecyclerView and a ShimmerFrameLayout. Static
 * factories produce the binding: the overloads without a component pass DataBindingUtil's default
 * component to deprecated Object-typed variants. Those variants call inflateInternal or bind with
 * R.layout.fragment_promo_subtab and cast to this class. emptyView is a binding, not a view, so
 * its views are reached through its own fields and its root through getRoot().
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivavik.views.PromoExoPlayerRecyclerView;
import com.solvofen.R;

/**
 * Binding for fragment_promo_subtab. emptyView is the included empty_list_layout binding.
 */
public abstract class FragmentPromoSubtabBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final PromoExoPlayerRecyclerView rvPromos;

  @NonNull
  public final ShimmerFrameLayout shimmerPromos;

  /**
   * FragmentPromoSubtabBindingImpl passes 1 for _localFieldCount. This reserves the one observed
   * slot that it then fills with emptyView.
   */
  protected FragmentPromoSubtabBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyListLayoutBinding emptyView, LinearLayout networkErrorLayout, PromoExoPlayerRecyclerView rvPromos, ShimmerFrameLayout shimmerPromos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.networkErrorLayout = networkErrorLayout;
    this.rvPromos = rvPromos;
    this.shimmerPromos = shimmerPromos;
  }

  @NonNull
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False leaves it detached, with root only
    // lending layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding of the inflated root, typed
    // by the generic argument.
    return ViewDataBinding.<FragmentPromoSubtabBinding>inflateInternal(inflater, R.layout.fragment_promo_subtab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPromoSubtabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the result is detached, so the caller must add getRoot() to a
    // parent.
    return ViewDataBinding.<FragmentPromoSubtabBinding>inflateInternal(inflater, R.layout.fragment_promo_subtab, null, false, component);
  }

  public static FragmentPromoSubtabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPromoSubtabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_promo_subtab.
    return (FragmentPromoSubtabBinding)bind(component, view, R.layout.fragment_promo_subtab);
  }
}
