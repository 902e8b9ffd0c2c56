/*
 * Holds typed references to the twelve id-carrying views of the bottom_sheet_coins layout. It also
 * offers static factories that create or attach the binding. Each inflate and bind overload ends
 * in a ViewDataBinding helper, which is given R.layout.bottom_sheet_coins and a binding component.
 * That component is either the caller's or DataBindingUtil's default. The view fields are set once
 * in the constructor and never change afterwards, so callers read them directly after inflating.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class BottomSheetCoinsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnSubscription;

  @NonNull
  public final View divider;

  @NonNull
  public final View dummyView;

  @NonNull
  public final View icLine;

  @NonNull
  public final NestedScrollView nsScroll;

  @NonNull
  public final RecyclerView rvCoinList;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTopPlan;

  @NonNull
  public final TextView txtTotalCoin;

  /**
   * The parameters follow the order in which the fields are declared, not where the views sit in
   * the layout. A subclass must pass the views in exactly this order, because swapping two
   * TextViews would still compile but would assign the wrong view to a field.
   */
  public BottomSheetCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, TextView btnPay, TextView btnSubscription, View divider,
      View dummyView, View icLine, NestedScrollView nsScroll, RecyclerView rvCoinList,
      TextView tvCoinBalance, TextView txtTitle, TextView txtTopPlan, TextView txtTotalCoin) {
    // A subclass passes _localFieldCount straight through to the runtime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.btnPay = btnPay;
    this.btnSubscription = btnSubscription;
    this.divider = divider;
    this.dummyView = dummyView;
    this.icLine = icLine;
    this.nsScroll = nsScroll;
    this.rvCoinList = rvCoinList;
    this.tvCoinBalance = tvCoinBalance;
    this.txtTitle = txtTitle;
    this.txtTopPlan = txtTopPlan;
    this.txtTotalCoin = txtTotalCoin;
  }

  @NonNull
  public static BottomSheetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component, which is null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the inflated root view.
    return ViewDataBinding.<BottomSheetCoinsBinding>inflateInternal(inflater, R.layout.bottom_sheet_coins, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the sheet's root element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot mean the returned root view is detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<BottomSheetCoinsBinding>inflateInternal(inflater, R.layout.bottom_sheet_coins, null, false, component);
  }

  public static BottomSheetCoinsBinding bind(@NonNull View view) {
    // Use this when the view tree already exists from bottom_sheet_coins; no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited helper returns a general ViewDataBinding, and the
    // layout id tells it which binding to build for the view.
    return (BottomSheetCoinsBinding)bind(component, view, R.layout.bottom_sheet_coins);
  }
}
