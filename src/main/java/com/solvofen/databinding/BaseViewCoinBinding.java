/*
 * Declares the ten widget references of the base_view_coin layout, among them an app bar, toolbar,
 * tab layout and ViewPager, along with the static entry points that create or attach a binding.
 * The constructor, fed by a subclass, stores each view in a final public field once. The inflate
 * overloads without a component add DataBindingUtil's default component and pass
 * R.layout.base_view_coin to inflateInternal. bind looks up the existing binding for a view and
 * casts it to this type.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class BaseViewCoinBinding extends ViewDataBinding {
  /**
   * The view fields below are set once in the constructor and never reassigned.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout coinSection;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TabLayout transactionTab;

  @NonNull
  public final TextView tvBalanceCoin;

  @NonNull
  public final TextView tvCoinBalance;

  /**
   * The view parameters arrive in field-name order, from appBarLayout to tvCoinBalance, so a
   * caller must match each view to its name, not to its place in the layout. _localFieldCount goes
   * to the base class.
   */
  public BaseViewCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnPay, ConstraintLayout coinSection,
      ImageView ivBackPress, ViewPager pager, Toolbar toolbar, MaterialTextView toolbarTitle,
      TabLayout transactionTab, TextView tvBalanceCoin, TextView tvCoinBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPay = btnPay;
    this.coinSection = coinSection;
    this.ivBackPress = ivBackPress;
    this.pager = pager;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.transactionTab = transactionTab;
    this.tvBalanceCoin = tvBalanceCoin;
    this.tvCoinBalance = tvCoinBalance;
  }

  @NonNull
  public static BaseViewCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the component overload, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseViewCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added before delegating; root and attachToRoot are unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseViewCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, a non-null
    // root still supplies layout parameters.
    return ViewDataBinding.<BaseViewCoinBinding>inflateInternal(inflater, R.layout.base_view_coin, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseViewCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a view with no parent and no parent-derived layout parameters.
    return ViewDataBinding.<BaseViewCoinBinding>inflateInternal(inflater, R.layout.base_view_coin, null, false, component);
  }

  public static BaseViewCoinBinding bind(@NonNull View view) {
    // This uses the default component and defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this view and layout id, and the cast assumes it belongs
    // to base_view_coin.
    return (BaseViewCoinBinding)bind(component, view, R.layout.base_view_coin);
  }
}
