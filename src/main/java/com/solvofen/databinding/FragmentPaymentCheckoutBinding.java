/*
 * Exposes the checkout layout's WebView and the static ways to obtain a binding for it. The
 * inflate overloads inflate R.layout.fragment_payment_checkout through inflateInternal, and bind
 * attaches to an already inflated root. Calls without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class FragmentPaymentCheckoutBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view with id wv_payment_checkout. It is marked non-null,
   * so callers can use it without a check.
   */
  @NonNull
  public final WebView wvPaymentCheckout;

  /**
   * Receives the WebView that the subclass has already resolved; the subclass passes 0 local
   * fields.
   */
  protected FragmentPaymentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView wvPaymentCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvPaymentCheckout = wvPaymentCheckout;
  }

  @NonNull
  public static FragmentPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
    // root is added to the parent as well.
    return ViewDataBinding.<FragmentPaymentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_payment_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout parameters are not applied until it is added
    // to a container.
    return ViewDataBinding.<FragmentPaymentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_payment_checkout, null, false, component);
  }

  public static FragmentPaymentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPaymentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already on this layout root, or creates one for
    // fragment_payment_checkout.
    return (FragmentPaymentCheckoutBinding)bind(component, view, R.layout.fragment_payment_checkout);
  }
}
