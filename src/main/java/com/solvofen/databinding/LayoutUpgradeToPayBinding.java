/*
 * Gives typed access to the sixteen views of the upgrade-to-pay layout: title and cost text views
 * for current, new and voucher plans, a payment button, a LinearLayout container, a notch image
 * and a plain View. Construction stores the views once in final fields. The inflate overloads
 * create the hierarchy from R.layout.layout_upgrade_to_pay, and the bind overloads wrap one
 * already inflated. Overloads lacking a component fetch DataBindingUtil's default one and delegate
 * to the deprecated variant that calls ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class LayoutUpgradeToPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPlanCost;

  @NonNull
  public final TextView currentPlanCostTxt;

  @NonNull
  public final TextView currentPlanTitle;

  @NonNull
  public final TextView currentPlanTxt;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dashedView;

  @NonNull
  public final TextView newPlanCost;

  @NonNull
  public final TextView newPlanCostTxt;

  @NonNull
  public final TextView newPlanTitle;

  @NonNull
  public final TextView newPlanTxt;

  @NonNull
  public final AppCompatButton paymentBtn;

  @NonNull
  public final LinearLayout planDetails;

  @NonNull
  public final TextView planInfo;

  @NonNull
  public final ImageView tvNotch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView voucherPlanCost;

  @NonNull
  public final TextView voucherPlanCostTxt;

  /**
   * Parameters run in alphabetical field order rather than layout order; many arguments share the
   * TextView type, so swapping two of them compiles and simply stores the wrong references.
   */
  public LayoutUpgradeToPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPlanCost, TextView currentPlanCostTxt, TextView currentPlanTitle,
      TextView currentPlanTxt, View dashedView, TextView newPlanCost, TextView newPlanCostTxt,
      TextView newPlanTitle, TextView newPlanTxt, AppCompatButton paymentBtn,
      LinearLayout planDetails, TextView planInfo, ImageView tvNotch, TextView tvTitle,
      TextView voucherPlanCost, TextView voucherPlanCostTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPlanCost = currentPlanCost;
    this.currentPlanCostTxt = currentPlanCostTxt;
    this.currentPlanTitle = currentPlanTitle;
    this.currentPlanTxt = currentPlanTxt;
    this.dashedView = dashedView;
    this.newPlanCost = newPlanCost;
    this.newPlanCostTxt = newPlanCostTxt;
    this.newPlanTitle = newPlanTitle;
    this.newPlanTxt = newPlanTxt;
    this.paymentBtn = paymentBtn;
    this.planDetails = planDetails;
    this.planInfo = planInfo;
    this.tvNotch = tvNotch;
    this.tvTitle = tvTitle;
    this.voucherPlanCost = voucherPlanCost;
    this.voucherPlanCostTxt = voucherPlanCostTxt;
  }

  @NonNull
  public static LayoutUpgradeToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root; with false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpgradeToPayBinding>inflateInternal(inflater, R.layout.layout_upgrade_to_pay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpgradeToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpgradeToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<LayoutUpgradeToPayBinding>inflateInternal(inflater, R.layout.layout_upgrade_to_pay, null, false, component);
  }

  public static LayoutUpgradeToPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUpgradeToPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under the layout_upgrade_to_pay id and casts the result to this
    // abstract type.
    return (LayoutUpgradeToPayBinding)bind(component, view, R.layout.layout_upgrade_to_pay);
  }
}
