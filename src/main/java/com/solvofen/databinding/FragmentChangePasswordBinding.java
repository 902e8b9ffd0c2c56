/*
 * Gives direct, typed access to the views of fragment_change_password through public final fields
 * set once in the protected constructor. The static inflate and bind methods all resolve to
 * ViewDataBinding with R.layout.fragment_change_password: the overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which inflate or
 * bind and cast the result.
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
 * Binding for fragment_change_password: the current, new and repeated password fields, the
 * submit button and the forgot-password link.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The text field inside tilConfirmPassword; each TextInputEditText here has a matching
   * TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText oldPassword;

  /**
   * Wrapper layouts are held separately from their edit texts, so code can set hints or errors on
   * the layout while reading text from the field.
   */
  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilOldPassword;

  /**
   * MaterialTextView rather than a button, so it is clickable only if click handling is set on it.
   */
  @NonNull
  public final MaterialTextView tvForgotPassword;

  /**
   * The subclass passes the views positionally in this order, so parameters of the same type, such
   * as the three TextInputEditText ones, must not be reordered.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, TextInputEditText confirmPassword, ImageView ivBackPress, TextInputEditText newPassword, TextInputEditText oldPassword, TextInputLayout tilConfirmPassword, TextInputLayout tilNewPassword, TextInputLayout tilOldPassword, MaterialTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.confirmPassword = confirmPassword;
    this.ivBackPress = ivBackPress;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilOldPassword = tilOldPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachment to root happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means every inflate overload yields the same view tree.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, leaving the returned root view detached.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class find the binding for the view; the cast narrows it to this
    // type.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
