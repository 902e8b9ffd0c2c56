/*
 * Exposes seven typed views of the activity_reset_password layout: two TextInputLayouts, two
 * TextInputEditTexts, an ImageView, an AppCompatButton and a MaterialTextView. inflate creates the
 * layout and bind attaches to an existing root. Each short overload passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload, which names the layout id and
 * asks ViewDataBinding to build the concrete binding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Binding for activity_reset_password: the account e-mail, the new and repeated password
 * fields and the reset button.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * getText() on a TextInputEditText may return null, so check it before calling toString().
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final TextInputEditText newPassword;

  /**
   * A TextInputLayout is a container that can show an error with setError, separate from the edit
   * field inside it.
   */
  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final MaterialTextView tvResetEmail;

  /**
   * Each argument is stored as passed, so this parameter order must match the order of the casts
   * the subclass passes in.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, TextInputEditText confirmPassword, ImageView ivBackPress, TextInputEditText newPassword, TextInputLayout tilConfirmPassword, TextInputLayout tilNewPassword, MaterialTextView tvResetEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.confirmPassword = confirmPassword;
    this.ivBackPress = ivBackPress;
    this.newPassword = newPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tvResetEmail = tvResetEmail;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding the library creates. attachToRoot decides whether
    // the new view is also added to root.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an activity_reset_password tree, and the result is cast
    // to this abstract type.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
