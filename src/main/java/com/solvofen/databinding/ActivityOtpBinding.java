/*
 * Declares the fourteen typed view fields of the activity_otp layout and the static ways to get a
 * binding for it. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a tree that already exists. Each
 * short overload adds DataBindingUtil's default component and then calls its deprecated
 * Object-typed twin, which does the real work. The protected constructor only stores the views a
 * subclass hands it, so a subclass decides which view lands in which field.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mivavik.otpcustomview.otpedittext.OtpTextView;
import com.solvofen.R;

/**
 * Binding for activity_otp, the OTP screen of phone and e-mail login: where the code went, the
 * code boxes, verify, the resend countdown and the password-login link.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final OtpTextView editOtp;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final MaterialTextView loginWithPassword;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final MaterialTextView phoneOtpText;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final MaterialTextView timeoutPhoneOtp;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvChangeNumber;

  @NonNull
  public final MaterialTextView tvResendCode;

  @NonNull
  public final MaterialTextView txtUserOtpId;

  /**
   * Parameters come in the same order as the fields, and each is stored unchanged. Both subclasses
   * shown fill them from slots 1 to 14 of their bindings array, in this order.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonVerifyOtp, OtpTextView editOtp, ImageView ivBackPress, MaterialTextView loginWithPassword, NestedScrollView nsScrollView, ConstraintLayout parent, MaterialTextView phoneOtpText, MaterialTextView phoneResendOtp, MaterialTextView timeoutPhoneOtp, MaterialTextView titleText, Toolbar toolbar, MaterialTextView tvChangeNumber, MaterialTextView tvResendCode, MaterialTextView txtUserOtpId) {
    // The local field count tells the base class how many observable fields to track; both
    // subclasses shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editOtp = editOtp;
    this.ivBackPress = ivBackPress;
    this.loginWithPassword = loginWithPassword;
    this.nsScrollView = nsScrollView;
    this.parent = parent;
    this.phoneOtpText = phoneOtpText;
    this.phoneResendOtp = phoneResendOtp;
    this.timeoutPhoneOtp = timeoutPhoneOtp;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvChangeNumber = tvChangeNumber;
    this.tvResendCode = tvResendCode;
    this.txtUserOtpId = txtUserOtpId;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Looks up the default component here, so all inflation with a parent goes through the
    // four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a tree that is neither attached nor given layout parameters by
    // a parent.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    // The view must already have been inflated from activity_otp; bind creates no views of its
    // own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for ActivityOtpBindingImpl and ActivityOtpBindingSw720dpImpl alike, since
    // both extend ActivityOtpBinding.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
