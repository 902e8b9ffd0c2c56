/*
 * Gives typed access to the four views of the thank-you layout: a status image, a close button, a
 * title and a subtitle. Static factories either inflate R.layout.layout_thank_you or wrap a view
 * tree already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and delegates to the deprecated overload, which does the
 * work through ViewDataBinding.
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

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class LayoutThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThankStatusSuccess;

  @NonNull
  public final AppCompatButton thankyouClose;

  @NonNull
  public final MaterialTextView thankyouSubTitle;

  @NonNull
  public final MaterialTextView thankyouTitle;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
   * once; arguments must follow the field order.
   */
  public LayoutThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThankStatusSuccess, AppCompatButton thankyouClose,
      MaterialTextView thankyouSubTitle, MaterialTextView thankyouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThankStatusSuccess = ivThankStatusSuccess;
    this.thankyouClose = thankyouClose;
    this.thankyouSubTitle = thankyouSubTitle;
    this.thankyouTitle = thankyouTitle;
  }

  @NonNull
  public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutThankYouBinding>inflateInternal(inflater, R.layout.layout_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view carries no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<LayoutThankYouBinding>inflateInternal(inflater, R.layout.layout_thank_you, null, false, component);
  }

  public static LayoutThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view under the layout_thank_you id and casts it to this
    // type.
    return (LayoutThankYouBinding)bind(component, view, R.layout.layout_thank_you);
  }
}
