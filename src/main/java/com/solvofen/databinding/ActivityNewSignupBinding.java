/*
 * Inflates the activity_new_signup layout, or binds an existing view of it, as an
 * ActivityNewSignupBinding. Every public path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_new_signup. When no component is passed,
 * DataBindingUtil's default one is used.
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
 * Binding for R.layout.activity_new_signup. No code reads a view of this layout through it, so it holds none.
 */
public abstract class ActivityNewSignupBinding extends ViewDataBinding {
  /**
   * Protected so that only subclasses such as ActivityNewSignupBindingImpl create instances; they
   * pass their observed-field count.
   */
  protected ActivityNewSignupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout params for the inflated
    // view.
    return ViewDataBinding.<ActivityNewSignupBinding>inflateInternal(inflater, R.layout.activity_new_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSignupBinding>inflateInternal(inflater, R.layout.activity_new_signup, null, false, component);
  }

  public static ActivityNewSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument comes first here, matching the library's bind signature, and the
    // result is cast to ActivityNewSignupBinding.
    return (ActivityNewSignupBinding)bind(component, view, R.layout.activity_new_signup);
  }
}
