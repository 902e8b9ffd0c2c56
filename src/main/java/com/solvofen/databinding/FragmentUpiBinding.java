/*
 * Gives typed, non-null access to the six id-bearing views of the fragment_upi layout:
 * buttonPayUpi, the paymentVpn text input, the upiSecure check box and three MaterialTextView
 * views. Every inflate and bind overload ends in ViewDataBinding with the fragment_upi layout id.
 * The fields are set once by the constructor from arguments a subclass supplies.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentUpiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonPayUpi;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final TextInputEditText paymentVpn;

  @NonNull
  public final MaterialTextView tvSetError;

  @NonNull
  public final MaterialCheckBox upiSecure;

  @NonNull
  public final MaterialTextView upiText;

  /**
   * Three arguments are MaterialTextView, so a subclass passing them out of order would compile
   * yet put materialTextView, tvSetError or upiText on the wrong view.
   */
  public FragmentUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonPayUpi, MaterialTextView materialTextView,
      TextInputEditText paymentVpn, MaterialTextView tvSetError, MaterialCheckBox upiSecure,
      MaterialTextView upiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPayUpi = buttonPayUpi;
    this.materialTextView = materialTextView;
    this.paymentVpn = paymentVpn;
    this.tvSetError = tvSetError;
    this.upiSecure = upiSecure;
    this.upiText = upiText;
  }

  /**
   * attachToRoot false keeps the inflated view out of root, which then only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpiBinding>inflateInternal(inflater, R.layout.fragment_upi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root with no parent-derived layout parameters.
    return ViewDataBinding.<FragmentUpiBinding>inflateInternal(inflater, R.layout.fragment_upi, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_upi; nothing is inflated.
   */
  public static FragmentUpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpiBinding)bind(component, view, R.layout.fragment_upi);
  }
}
