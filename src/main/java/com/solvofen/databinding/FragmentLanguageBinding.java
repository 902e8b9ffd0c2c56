/*
 * Lets a screen inflate fragment_language, or bind an existing root of it, and then reach the
 * ivBackPress image and the rvLanguageList RecyclerView through final fields. The constructor
 * stores both views once. The static overloads resolve the binding component, defaulting to
 * DataBindingUtil's, and delegate to ViewDataBinding with R.layout.fragment_language.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

/**
 * Views of fragment_language: the back arrow and the list of languages.
 */
public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPress;

  /**
   * Holds only the view; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvLanguageList;

  /**
   * Public, but the class is abstract, so only a subclass can call it. Both views are stored as
   * given, and the two view arguments must arrive in this order.
   */
  public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackPress, RecyclerView rvLanguageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.rvLanguageList = rvLanguageList;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null and is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null, it supplies layout params; attachToRoot decides whether the inflated
    // tree is added to it.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller adds the returned root view.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_language, since the layout id selects the
    // binding that is built.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
