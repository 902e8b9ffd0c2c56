/*
 * Holds typed references to the two AppCompatButtons of the fragment_retrofit_failure layout and
 * offers static factories that inflate that layout or bind an existing view. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_retrofit_failure.
 * The component-free overloads supply DataBindingUtil.getDefaultComponent().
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

import com.solvofen.R;

public abstract class FragmentRetrofitFailureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnContinuePage;

  @NonNull
  public final AppCompatButton btnRetryApi;

  /**
   * Both buttons share the AppCompatButton type, so swapped arguments compile but store each
   * button in the other's field. The parameter order must match the caller's.
   */
  public FragmentRetrofitFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContinuePage, AppCompatButton btnRetryApi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinuePage = btnContinuePage;
    this.btnRetryApi = btnRetryApi;
  }

  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding object inflateInternal returns.
    return ViewDataBinding.<FragmentRetrofitFailureBinding>inflateInternal(inflater, R.layout.fragment_retrofit_failure, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent at all, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetrofitFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRetrofitFailureBinding>inflateInternal(inflater, R.layout.fragment_retrofit_failure, null, false, component);
  }

  public static FragmentRetrofitFailureBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_retrofit_failure inflation for bind to resolve it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetrofitFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when bind returns the binding built for fragment_retrofit_failure.
    return (FragmentRetrofitFailureBinding)bind(component, view, R.layout.fragment_retrofit_failure);
  }
}
