/*
 * Declares the two image views of activity_payment_transparent as fields, along with the static
 * ways to obtain a binding for that layout. inflate creates the tree through
 * ViewDataBinding.inflateInternal, bind wraps one that already exists, and each short overload
 * adds DataBindingUtil's default component before calling its deprecated twin.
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

import com.solvofen.R;

/**
 * Holds the id-bearing views of activity_payment_transparent. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class ActivityPaymentTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView posterImage;

  /**
   * Order is ivMoreOption, then posterImage, matching the casts of slots 1 and 2 in
   * ActivityPaymentTransparentBindingImpl.
   */
  public ActivityPaymentTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMoreOption,
      ImageView posterImage) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMoreOption = ivMoreOption;
    this.posterImage = posterImage;
  }

  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_payment_transparent, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPaymentTransparentBinding>inflateInternal(inflater, R.layout.activity_payment_transparent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree comes back detached.
    return ViewDataBinding.<ActivityPaymentTransparentBinding>inflateInternal(inflater, R.layout.activity_payment_transparent, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_payment_transparent layout.
   */
  public static ActivityPaymentTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentTransparentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding result to this type.
    return (ActivityPaymentTransparentBinding)bind(component, view, R.layout.activity_payment_transparent);
  }
}
