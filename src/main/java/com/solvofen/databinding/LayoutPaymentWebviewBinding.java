/*
 * Entry points for the payment web view layout that return this abstract binding type. Overloads
 * without a component supply the default one and delegate to deprecated versions that take an
 * Object component. Those call ViewDataBinding with R.layout.layout_payment_webview, and the
 * subclass built there calls the protected constructor.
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
 * Binding for R.layout.layout_payment_webview. No code reads a view of this layout through it, so it holds none.
 */
public abstract class LayoutPaymentWebviewBinding extends ViewDataBinding {
  /**
   * There are no view fields; callers reach the layout only through its root.
   */
  protected LayoutPaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still shapes the layout parameters but does not receive the
    // view.
    return ViewDataBinding.<LayoutPaymentWebviewBinding>inflateInternal(inflater, R.layout.layout_payment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout attributes of the XML root are not applied.
    return ViewDataBinding.<LayoutPaymentWebviewBinding>inflateInternal(inflater, R.layout.layout_payment_webview, null, false, component);
  }

  public static LayoutPaymentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the view to be the root of layout_payment_webview.
    return (LayoutPaymentWebviewBinding)bind(component, view, R.layout.layout_payment_webview);
  }
}
