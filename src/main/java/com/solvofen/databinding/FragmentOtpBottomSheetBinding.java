/*
 * Provides the static inflate and bind factories for the OTP bottom sheet layout. The abstract
 * type exposes only the root. The plain overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which call inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_otp_bottom_sheet.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Binding for R.layout.fragment_otp_bottom_sheet. No code reads a view of this layout through it, so it holds none.
 */
public abstract class FragmentOtpBottomSheetBinding extends ViewDataBinding {
  /**
   * The subclass chooses the local field count, and the one shown passes 0.
   */
  protected FragmentOtpBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false only takes root's layout
    // params.
    return ViewDataBinding.<FragmentOtpBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_otp_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view is inflated detached and without parent layout params.
    return ViewDataBinding.<FragmentOtpBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_otp_bottom_sheet, null, false, component);
  }

  public static FragmentOtpBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class builds for this layout id and view.
    return (FragmentOtpBottomSheetBinding)bind(component, view, R.layout.fragment_otp_bottom_sheet);
  }
}
