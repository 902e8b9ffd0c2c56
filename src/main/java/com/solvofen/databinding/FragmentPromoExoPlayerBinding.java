/*
 * Declares the two views of fragment_promo_exo_player that callers reach by field, a FrameLayout
 * and a RecyclerView, plus the static ways to get a binding for that layout. Each inflate or bind
 * overload without a component passes DataBindingUtil's default component to an Object-typed
 * variant. Those variants call inflateInternal or bind with R.layout.fragment_promo_exo_player and
 * cast the result. FragmentPromoExoPlayerBindingImpl fills the fields through the protected
 * constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

/**
 * Binding for fragment_promo_exo_player: the promo tab strip above the child fragment frame.
 */
public abstract class FragmentPromoExoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPromoTabs;

  @NonNull
  public final RecyclerView promoTab;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   * FragmentPromoExoPlayerBindingImpl passes 0.
   */
  protected FragmentPromoExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flPromoTabs, RecyclerView promoTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPromoTabs = flPromoTabs;
    this.promoTab = promoTab;
  }

  @NonNull
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that belongs to its root. The
    // generic type parameter makes the result this class.
    return ViewDataBinding.<FragmentPromoExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_promo_exo_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPromoExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and gets no parent layout
    // parameters. The caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentPromoExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_promo_exo_player, null, false, component);
  }

  public static FragmentPromoExoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPromoExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_promo_exo_player, so the
    // binding found for it is of this layout.
    return (FragmentPromoExoPlayerBinding)bind(component, view, R.layout.fragment_promo_exo_player);
  }
}
