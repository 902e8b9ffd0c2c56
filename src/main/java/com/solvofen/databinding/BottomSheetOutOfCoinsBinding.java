/*
 * Holds typed references to the views of the out-of-coins bottom sheet layout, along with the
 * static entry points that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_out_of_coins. Every bind overload
 * ends in ViewDataBinding.bind with that same layout id. The class is abstract, so the object
 * returned is always a concrete subclass that fills these fields through the constructor. Callers
 * read the public final fields after creation, and nothing here changes them later.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class BottomSheetOutOfCoinsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. If a view is swapped into the tree
   * later, the field still points at the original one.
   */
  @NonNull
  public final ConstraintLayout clCoinContent;

  @NonNull
  public final ConstraintLayout clPayContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCoinList;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMoreCoins;

  @NonNull
  public final MaterialTextView tvPay;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewHandle;

  /**
   * Views arrive by position, and a subclass must pass them in exactly this order. Two
   * ConstraintLayout and several TextView parameters share types, so swapping them compiles but
   * points fields at the wrong views.
   */
  public BottomSheetOutOfCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoinContent, ConstraintLayout clPayContent, ImageView ivBack,
      ImageView ivClose, RecyclerView rvCoinList, TextView tvCoinCount, TextView tvHeader,
      TextView tvMoreCoins, MaterialTextView tvPay, TextView tvQuery, TextView tvSubHeader,
      View viewDivider, View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoinContent = clCoinContent;
    this.clPayContent = clPayContent;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rvCoinList = rvCoinList;
    this.tvCoinCount = tvCoinCount;
    this.tvHeader = tvHeader;
    this.tvMoreCoins = tvMoreCoins;
    this.tvPay = tvPay;
    this.tvQuery = tvQuery;
    this.tvSubHeader = tvSubHeader;
    this.viewDivider = viewDivider;
    this.viewHandle = viewHandle;
  }

  @NonNull
  public static BottomSheetOutOfCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the process-wide default component. That
    // component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOutOfCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, as with
    // LayoutInflater.inflate. When it is true, the inflated tree is added to root.
    return ViewDataBinding.<BottomSheetOutOfCoinsBinding>inflateInternal(inflater, R.layout.bottom_sheet_out_of_coins, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetOutOfCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chain: inflate(inflater) calls inflate(inflater, default component), which calls
    // inflateInternal with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOutOfCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root has no parent and no parent-derived layout params, so
    // the caller must attach it, for example as dialog content.
    return ViewDataBinding.<BottomSheetOutOfCoinsBinding>inflateInternal(inflater, R.layout.bottom_sheet_out_of_coins, null, false, component);
  }

  public static BottomSheetOutOfCoinsBinding bind(@NonNull View view) {
    // Binds an already-inflated tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetOutOfCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a bottom_sheet_out_of_coins tree. The library picks the
    // binding type from the layout id.
    return (BottomSheetOutOfCoinsBinding)bind(component, view, R.layout.bottom_sheet_out_of_coins);
  }
}
