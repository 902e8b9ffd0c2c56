/*
 * Holds final references to six views of the PIN layout and offers the static inflate and bind
 * factories that create a concrete binding. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass
 * R.layout.fragment_password_view to inflateInternal or ViewDataBinding.bind. The protected
 * constructor is the only place the fields are set, in the order its caller supplies them.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mivavik.otpcustomview.otpedittext.OtpTextView;
import com.solvofen.R;

/**
 * Binding for fragment_password_view, the profile PIN screen: the profile picture, the masked
 * PIN boxes with show/hide, and the forgot-PIN link.
 */
public abstract class FragmentPasswordViewBinding extends ViewDataBinding {
  @NonNull
  public final OtpTextView editOtp;

  @NonNull
  public final ImageView hidePasswrd;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final MaterialTextView phoneResendOtp;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView showPasswrd;

  /**
   * The arguments are positional, and four of them share the type ImageView. A swapped argument
   * still compiles but binds the wrong view to the field.
   */
  protected FragmentPasswordViewBinding(Object _bindingComponent, View _root, int _localFieldCount, OtpTextView editOtp, ImageView hidePasswrd, ImageView ivBackPress, MaterialTextView phoneResendOtp, ImageView profileImage, ImageView showPasswrd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editOtp = editOtp;
    this.hidePasswrd = hidePasswrd;
    this.ivBackPress = ivBackPress;
    this.phoneResendOtp = phoneResendOtp;
    this.profileImage = profileImage;
    this.showPasswrd = showPasswrd;
  }

  @NonNull
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, and the caller must attach
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentPasswordViewBinding>inflateInternal(inflater, R.layout.fragment_password_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add binding.getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordViewBinding>inflateInternal(inflater, R.layout.fragment_password_view, null, false, component);
  }

  public static FragmentPasswordViewBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from fragment_password_view for the cast in
    // the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPasswordViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordViewBinding)bind(component, view, R.layout.fragment_password_view);
  }
}
