/*
 * Exposes the ten views of fragment_pin_bottom_sheet that have ids as final fields, and supplies
 * static helpers that either inflate the layout or bind an existing view tree. The constructor
 * only stores the views it is handed. FragmentPinBottomSheetBindingImpl supplies them from indexes
 * 1 to 10 of its mapped bindings array. The helpers without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.mivavik.otpcustomview.otpedittext.OtpTextView;
import com.solvofen.R;

/**
 * Binding for fragment_pin_bottom_sheet, the PIN sheet: the entry panel (header, hint, masked
 * PIN boxes with show/hide, verify button, resend link) and the success panel with its animation.
 */
public abstract class FragmentPinBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final OtpTextView editOtp;

  /**
   * hidePasswrd and showPasswrd are separate ImageViews, and nothing here links them to editOtp,
   * so the caller handles any masking toggle.
   */
  @NonNull
  public final ImageView hidePasswrd;

  @NonNull
  public final MaterialTextView loginHeaderText;

  /**
   * passwordScreen and passwrdSuccess are two panels, and this binding sets no visibility on
   * either, so switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout passwordScreen;

  @NonNull
  public final LinearLayout passwrdSuccess;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final ImageView showPasswrd;

  @NonNull
  public final MaterialTextView subText;

  @NonNull
  public final LottieAnimationView successImg;

  /**
   * Each view argument lands in the field of the same name; two views of the same type passed in
   * swapped order would still compile but end up in the wrong fields.
   */
  protected FragmentPinBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonVerifyOtp, OtpTextView editOtp, ImageView hidePasswrd, MaterialTextView loginHeaderText, LinearLayout passwordScreen, LinearLayout passwrdSuccess, MaterialTextView phoneResendOtp, ImageView showPasswrd, MaterialTextView subText, LottieAnimationView successImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editOtp = editOtp;
    this.hidePasswrd = hidePasswrd;
    this.loginHeaderText = loginHeaderText;
    this.passwordScreen = passwordScreen;
    this.passwrdSuccess = passwrdSuccess;
    this.phoneResendOtp = phoneResendOtp;
    this.showPasswrd = showPasswrd;
    this.subText = subText;
    this.successImg = successImg;
  }

  @NonNull
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; root supplies layout params and, when attachToRoot is
    // true, also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pin_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPinBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentPinBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pin_bottom_sheet, null, false, component);
  }

  public static FragmentPinBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPinBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_pin_bottom_sheet tree.
    return (FragmentPinBottomSheetBinding)bind(component, view, R.layout.fragment_pin_bottom_sheet);
  }
}
