/*
 * Holds typed references to the views of the fragment_login_new_bottom_sheet layout, and offers
 * static inflate and bind entry points that return a subclass instance with those references
 * filled. Each inflate overload that takes no component forwards to one that passes
 * DataBindingUtil's default component, and both component overloads reach
 * ViewDataBinding.inflateInternal with the same layout id. bind goes through ViewDataBinding.bind
 * for a view that is already inflated. Each subclass constructor passes every view to the
 * constructor here, which stores it once in a public final field, so the references never change
 * after construction.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentLoginNewBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * FragmentLoginNewBottomSheetBindingLandImpl passes null here, and also for loginEditSection,
   * mtilLoginEmail and userEmail. Callers must null-check these four fields before use.
   */
  @Nullable
  public final View blurBackground;

  @NonNull
  public final Group choosePhone;

  @NonNull
  public final MaterialTextView dummyText;

  @NonNull
  public final AppCompatButton getOtp;

  @NonNull
  public final Group gpShocialLoginOption;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView ivBackLogin;

  @NonNull
  public final ImageView ivFlagIcon;

  @Nullable
  public final ConstraintLayout loginEditSection;

  @NonNull
  public final ConstraintLayout loginFbBtn;

  @NonNull
  public final ConstraintLayout loginGoogleBtn;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final MaterialTextView materialTextView21;

  @Nullable
  public final TextInputLayout mtilLoginEmail;

  @NonNull
  public final TextInputLayout mtilLoginPhone;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final View orView;

  @NonNull
  public final View orViewr;

  @NonNull
  public final CoordinatorLayout parentLogin;

  @NonNull
  public final LinearLayoutCompat parentPrivacyPolicy;

  @NonNull
  public final ConstraintLayout selectCountry;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvErrorMobile;

  @NonNull
  public final TextView tvFbLogin;

  @NonNull
  public final TextView tvGoogleLogin;

  @NonNull
  public final MaterialTextView tvPrivacy;

  @NonNull
  public final MaterialTextView tvPrivacyPolicy;

  @NonNull
  public final MaterialTextView tvTermsOfUse;

  @Nullable
  public final TextInputEditText userEmail;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * Takes every view already cast to its type by a subclass. The argument order must match the
   * subclass call exactly, because swapping two parameters of the same type, such as orView and
   * orViewr, would still compile but would bind the wrong view.
   */
  public FragmentLoginNewBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView2, View blurBackground,
      Group choosePhone, MaterialTextView dummyText, AppCompatButton getOtp,
      Group gpShocialLoginOption, ImageView iconClose, ImageView ivBackLogin, ImageView ivFlagIcon,
      ConstraintLayout loginEditSection, ConstraintLayout loginFbBtn, ConstraintLayout loginGoogleBtn,
      MaterialTextView loginHeaderText, MaterialTextView materialTextView21,
      TextInputLayout mtilLoginEmail, TextInputLayout mtilLoginPhone, NestedScrollView nestedScrollview,
      View orView, View orViewr, CoordinatorLayout parentLogin, LinearLayoutCompat parentPrivacyPolicy,
      ConstraintLayout selectCountry, TextView tvCountryCode, TextView tvErrorMobile,
      TextView tvFbLogin, TextView tvGoogleLogin, MaterialTextView tvPrivacy,
      MaterialTextView tvPrivacyPolicy, MaterialTextView tvTermsOfUse, TextInputEditText userEmail,
      TextInputEditText userPhone) {
    // _localFieldCount goes straight to ViewDataBinding; both subclasses here pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView2 = appCompatImageView2;
    this.blurBackground = blurBackground;
    this.choosePhone = choosePhone;
    this.dummyText = dummyText;
    this.getOtp = getOtp;
    this.gpShocialLoginOption = gpShocialLoginOption;
    this.iconClose = iconClose;
    this.ivBackLogin = ivBackLogin;
    this.ivFlagIcon = ivFlagIcon;
    this.loginEditSection = loginEditSection;
    this.loginFbBtn = loginFbBtn;
    this.loginGoogleBtn = loginGoogleBtn;
    this.loginHeaderText = loginHeaderText;
    this.materialTextView21 = materialTextView21;
    this.mtilLoginEmail = mtilLoginEmail;
    this.mtilLoginPhone = mtilLoginPhone;
    this.nestedScrollview = nestedScrollview;
    this.orView = orView;
    this.orViewr = orViewr;
    this.parentLogin = parentLogin;
    this.parentPrivacyPolicy = parentPrivacyPolicy;
    this.selectCountry = selectCountry;
    this.tvCountryCode = tvCountryCode;
    this.tvErrorMobile = tvErrorMobile;
    this.tvFbLogin = tvFbLogin;
    this.tvGoogleLogin = tvGoogleLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.userEmail = userEmail;
    this.userPhone = userPhone;
  }

  /**
   * Inflates with the given parent and attach flag, using the default binding component. For
   * example, inflate(inflater, container, false) lets the parent supply layout params without
   * adding the view to it.
   */
  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal unchanged and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_new_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Ends up inflating with no parent and attachToRoot false, by way of the component overload.
   */
  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_new_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a root view of this layout that is already inflated, using the default component.
   */
  public static FragmentLoginNewBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginNewBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build. The result is cast to this
    // abstract type, so the view must come from this layout.
    return (FragmentLoginNewBottomSheetBinding)bind(component, view, R.layout.fragment_login_new_bottom_sheet);
  }
}
