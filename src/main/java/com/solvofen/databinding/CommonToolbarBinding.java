/*
 * Gives typed access to the back icon and the text view of the common_toolbar layout. The static
 * factories either inflate that layout or wrap a view already inflated from it. Overloads without
 * a component pass DataBindingUtil's default component to the overload that takes one.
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
import com.solvofen.R;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  /**
   * The field name is kept exactly as it is, because callers reference it by that name.
   */
  @NonNull
  public final MaterialTextView toobadText;

  /**
   * Keeps the two views a subclass passes in; the other arguments go to ViewDataBinding unchanged.
   */
  public CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, MaterialTextView toobadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toobadText = toobadText;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; if it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, R.layout.common_toolbar, null, false, component);
  }

  public static CommonToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from common_toolbar.
    return (CommonToolbarBinding)bind(component, view, R.layout.common_toolbar);
  }
}
