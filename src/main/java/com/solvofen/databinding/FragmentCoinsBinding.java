/*
 * Holds the pay button, back button, coin list and balance text of fragment_coins as public final
 * fields assigned once in the protected constructor. The static inflate and bind methods reach
 * ViewDataBinding with R.layout.fragment_coins: overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which do the inflate or bind
 * and cast the result.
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

import com.solvofen.R;

/**
 * Binding for fragment_coins: the balance, the coin packs and the pay button.
 */
public abstract class FragmentCoinsBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so it acts as a button only through click handling set on it.
   */
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvCoinList;

  @NonNull
  public final TextView tvCoinBalance;

  /**
   * The subclass supplies views positionally in this order; btnPay and tvCoinBalance are both
   * TextViews, so a swap would compile but wire the wrong view.
   */
  protected FragmentCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPay, ImageView ivBackPress, RecyclerView rvCoinList, TextView tvCoinBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivBackPress = ivBackPress;
    this.rvCoinList = rvCoinList;
    this.tvCoinBalance = tvCoinBalance;
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each inflate path builds the same tree.
    return ViewDataBinding.<FragmentCoinsBinding>inflateInternal(inflater, R.layout.fragment_coins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCoinsBinding>inflateInternal(inflater, R.layout.fragment_coins, null, false, component);
  }

  public static FragmentCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to resolve the binding before the cast.
    return (FragmentCoinsBinding)bind(component, view, R.layout.fragment_coins);
  }
}
