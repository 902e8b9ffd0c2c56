/*
 * Exposes five views of fragment_promo_list by type: two ImageViews, a ConstraintLayout, a
 * RecyclerView and a LinearLayout. It also offers the static factories that produce a binding for
 * that layout. The inflate and bind overloads without a component add DataBindingUtil's default
 * component, then delegate to deprecated Object-typed variants. Those variants call
 * inflateInternal or bind with R.layout.fragment_promo_list and cast the result to this class.
 * FragmentPromoListBindingImpl supplies all five views through the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Holds the id-bearing views of fragment_promo_list. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class FragmentPromoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ConstraintLayout promoPaymentLayer;

  @NonNull
  public final RecyclerView rvPromos;

  @NonNull
  public final LinearLayout upcomingPromoLayer;

  /**
   * Public rather than protected, so code outside this package can call it directly.
   * _localFieldCount is the number of observable fields the subclass tracks, and 0 is passed for
   * this layout.
   */
  public FragmentPromoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconClose,
      ImageView posterImage,
      ConstraintLayout promoPaymentLayer,
      RecyclerView rvPromos,
      LinearLayout upcomingPromoLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClose = iconClose;
    this.posterImage = posterImage;
    this.promoPaymentLayer = promoPaymentLayer;
    this.rvPromos = rvPromos;
    this.upcomingPromoLayer = upcomingPromoLayer;
  }

  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_promo_list and returns the binding that belongs
    // to its root, typed as this class.
    return ViewDataBinding.<FragmentPromoListBinding>inflateInternal(inflater, R.layout.fragment_promo_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without parent layout parameters. The
    // caller attaches getRoot() itself.
    return ViewDataBinding.<FragmentPromoListBinding>inflateInternal(inflater, R.layout.fragment_promo_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_promo_list layout.
   */
  public static FragmentPromoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries a binding of this layout.
    return (FragmentPromoListBinding)bind(component, view, R.layout.fragment_promo_list);
  }
}
