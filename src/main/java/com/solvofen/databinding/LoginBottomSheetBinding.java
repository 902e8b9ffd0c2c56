/*
 * Gives typed access to the twenty-three views of the login bottom sheet: three text inputs,
 * several text labels, five images, a button, a progress bar, three plain views, four constraint
 * groups and a barrier. Construction stores the views once in final fields. The inflate overloads
 * build the hierarchy from R.layout.login_bottom_sheet, and the bind overloads wrap one already
 * inflated. Overloads lacking a component fetch DataBindingUtil's default one and hand it to the
 * deprecated variant that calls ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class LoginBottomSheetBinding extends ViewDataBinding {
  /**
   * A constraint Group: changing its visibility or elevation applies to every view it references,
   * not just to itself.
   */
  @NonNull
  public final Group afterEmailHideouts;

  @NonNull
  public final ImageView appCompatImageView2;

  /**
   * A Barrier only positions other views from the edges of the views it references; it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Group chooseEmail;

  @NonNull
  public final Group choosePhone;

  @NonNull
  public final MaterialTextView dummyText;

  /**
   * emailView, passwordView and phoneView are typed as plain View, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View emailView;

  @NonNull
  public final MaterialTextView forgetPassword;

  @NonNull
  public final MaterialButton getOtp;

  @NonNull
  public final Group hiddenPasswordLayout;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView loginFbBtn;

  @NonNull
  public final ImageView loginGoogleBtn;

  @NonNull
  public final MaterialTextView loginHeaderText;

  @NonNull
  public final MaterialTextView mailOtpToggle;

  @NonNull
  public final MaterialTextView materialTextView21;

  @NonNull
  public final ImageView passwordHide;

  @NonNull
  public final View passwordView;

  @NonNull
  public final View phoneView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText togglePhoneEmailParentTv;

  @NonNull
  public final TextInputEditText userPassword;

  @NonNull
  public final TextInputEditText userPhone;

  /**
   * Parameters follow alphabetical field order, not layout order. Three TextInputEditText
   * arguments and several MaterialTextView arguments share a type, so a swap still compiles but
   * stores the wrong view.
   */
  public LoginBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group afterEmailHideouts, ImageView appCompatImageView2, Barrier barrier2,
      Group chooseEmail, Group choosePhone, MaterialTextView dummyText, View emailView,
      MaterialTextView forgetPassword, MaterialButton getOtp, Group hiddenPasswordLayout,
      ImageView iconClose, ImageView loginFbBtn, ImageView loginGoogleBtn,
      MaterialTextView loginHeaderText, MaterialTextView mailOtpToggle,
      MaterialTextView materialTextView21, ImageView passwordHide, View passwordView, View phoneView,
      ProgressBar progressBar, TextInputEditText togglePhoneEmailParentTv,
      TextInputEditText userPassword, TextInputEditText userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterEmailHideouts = afterEmailHideouts;
    this.appCompatImageView2 = appCompatImageView2;
    this.barrier2 = barrier2;
    this.chooseEmail = chooseEmail;
    this.choosePhone = choosePhone;
    this.dummyText = dummyText;
    this.emailView = emailView;
    this.forgetPassword = forgetPassword;
    this.getOtp = getOtp;
    this.hiddenPasswordLayout = hiddenPasswordLayout;
    this.iconClose = iconClose;
    this.loginFbBtn = loginFbBtn;
    this.loginGoogleBtn = loginGoogleBtn;
    this.loginHeaderText = loginHeaderText;
    this.mailOtpToggle = mailOtpToggle;
    this.materialTextView21 = materialTextView21;
    this.passwordHide = passwordHide;
    this.passwordView = passwordView;
    this.phoneView = phoneView;
    this.progressBar = progressBar;
    this.togglePhoneEmailParentTv = togglePhoneEmailParentTv;
    this.userPassword = userPassword;
    this.userPhone = userPhone;
  }

  @NonNull
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // sheet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBottomSheetBinding>inflateInternal(inflater, R.layout.login_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<LoginBottomSheetBinding>inflateInternal(inflater, R.layout.login_bottom_sheet, null, false, component);
  }

  public static LoginBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under the login_bottom_sheet layout id and casts the result to this
    // type.
    return (LoginBottomSheetBinding)bind(component, view, R.layout.login_bottom_sheet);
  }
}
