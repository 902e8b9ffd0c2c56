/*
 * Entry points for inflating or binding the over-all-percentage layout, typed as this abstract
 * binding. The component-free inflate overloads and the single-argument bind add the default
 * component and delegate to deprecated overloads. Those overloads hand
 * R.layout.layout_over_all_percentage to ViewDataBinding, and the subclass constructed there calls
 * the protected constructor.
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
 * Binding for R.layout.layout_over_all_percentage. No code reads a view of this layout through it, so it holds none.
 */
public abstract class LayoutOverAllPercentageBinding extends ViewDataBinding {
  /**
   * Stores nothing of its own. The local field count goes straight to the superclass, and the
   * shown subclass passes 0.
   */
  protected LayoutOverAllPercentageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters. It also becomes the container the view is added
    // to, but only when attachToRoot is true.
    return ViewDataBinding.<LayoutOverAllPercentageBinding>inflateInternal(inflater, R.layout.layout_over_all_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOverAllPercentageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the inflated view stands alone.
    return ViewDataBinding.<LayoutOverAllPercentageBinding>inflateInternal(inflater, R.layout.layout_over_all_percentage, null, false, component);
  }

  public static LayoutOverAllPercentageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOverAllPercentageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be the root of this layout.
    return (LayoutOverAllPercentageBinding)bind(component, view, R.layout.layout_over_all_percentage);
  }
}
