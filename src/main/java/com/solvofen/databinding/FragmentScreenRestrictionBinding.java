/*
 * Holds typed references to the ten views of the fragment_screen_restriction layout: three
 * AppCompat buttons, two LinearLayouts, a ConstraintLayout, an ImageView and three TextViews. It
 * offers the same inflate and bind entry points as the other layout bindings, all keyed to
 * R.layout.fragment_screen_restriction. The shorter public overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which call into ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class FragmentScreenRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOfflineOk;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ConstraintLayout cancelDetails;

  @NonNull
  public final TextView headerTitle;

  /**
   * Although its prefix matches the two LinearLayout fields, llBuy is an AppCompatButton.
   */
  @NonNull
  public final AppCompatButton llBuy;

  @NonNull
  public final LinearLayout llDeleteLayout;

  @NonNull
  public final LinearLayout llOfflineLayout;

  @NonNull
  public final ImageView restrictionImg;

  @NonNull
  public final TextView titleSubTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * Arguments follow the alphabetical order of the field names, not the views' order in the
   * layout. A subclass must map its view slots to this order; for example,
   * FragmentScreenRestrictionBindingImpl passes bindings[10] first, as btnOfflineOk.
   */
  public FragmentScreenRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOfflineOk, AppCompatButton btnOk,
      ConstraintLayout cancelDetails, TextView headerTitle, AppCompatButton llBuy,
      LinearLayout llDeleteLayout, LinearLayout llOfflineLayout, ImageView restrictionImg,
      TextView titleSubTxt, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOfflineOk = btnOfflineOk;
    this.btnOk = btnOk;
    this.cancelDetails = cancelDetails;
    this.headerTitle = headerTitle;
    this.llBuy = llBuy;
    this.llDeleteLayout = llDeleteLayout;
    this.llOfflineLayout = llOfflineLayout;
    this.restrictionImg = restrictionImg;
    this.titleSubTxt = titleSubTxt;
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static FragmentScreenRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, as its annotation allows. When root is given and attachToRoot is
    // true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentScreenRestrictionBinding>inflateInternal(inflater, R.layout.fragment_screen_restriction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no layout parameters from a container until the caller
    // attaches it.
    return ViewDataBinding.<FragmentScreenRestrictionBinding>inflateInternal(inflater, R.layout.fragment_screen_restriction, null, false, component);
  }

  public static FragmentScreenRestrictionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenRestrictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding looked up for a fragment_screen_restriction view being of
    // this class.
    return (FragmentScreenRestrictionBinding)bind(component, view, R.layout.fragment_screen_restriction);
  }
}
