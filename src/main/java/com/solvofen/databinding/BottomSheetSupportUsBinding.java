/*
 * Declares typed handles for the views of the support-us bottom sheet, such as the amount field
 * and the donate button, plus static methods that create a binding for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind with R.layout.bottom_sheet_support_us. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass assigns each final view field once in the
 * constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class BottomSheetSupportUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ccAmount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final RelativeLayout rrDonateBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDonate;

  @NonNull
  public final TextView tvSupportUs;

  @NonNull
  public final View view;

  /**
   * Views must come in this declared order because subclasses cast their slots in this sequence;
   * _localFieldCount is 0 in the shown subclass.
   */
  public BottomSheetSupportUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ccAmount, EditText etAmount, RelativeLayout rrDonateBtn, TextView tvAmount,
      TextView tvCurrency, TextView tvDonate, TextView tvSupportUs, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccAmount = ccAmount;
    this.etAmount = etAmount;
    this.rrDonateBtn = rrDonateBtn;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.tvDonate = tvDonate;
    this.tvSupportUs = tvSupportUs;
    this.view = view;
  }

  /**
   * Inflates with no parent and no attachment using the default component.
   */
  @NonNull
  public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the
    // caller adds the root view itself.
    return ViewDataBinding.<BottomSheetSupportUsBinding>inflateInternal(inflater, R.layout.bottom_sheet_support_us, null, false, component);
  }

  /**
   * A non-null root supplies layout params; attachToRoot decides whether the view is also added to
   * it.
   */
  @NonNull
  public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSupportUsBinding>inflateInternal(inflater, R.layout.bottom_sheet_support_us, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static BottomSheetSupportUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSupportUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (BottomSheetSupportUsBinding)bind(component, view, R.layout.bottom_sheet_support_us);
  }
}
