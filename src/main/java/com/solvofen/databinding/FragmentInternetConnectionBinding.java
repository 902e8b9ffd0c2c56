/*
 * Lets a caller inflate fragment_internet_connection, or bind an existing root of it, and then
 * reach the retry button through a final field. The static methods fill in DataBindingUtil's
 * default component when the caller gives none. They then delegate to ViewDataBinding with this
 * layout's id and cast the result.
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

/**
 * Views of fragment_internet_connection: the retry button of the no-connection screen.
 */
public abstract class FragmentInternetConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton retryButton;

  /**
   * Public, but the class is abstract, so only subclasses can call it. retryButton is stored as
   * passed.
   */
  public FragmentInternetConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
  }

  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent used for layout params. If attachToRoot is true, it is also the view the
    // inflated root is added to.
    return ViewDataBinding.<FragmentInternetConnectionBinding>inflateInternal(inflater, R.layout.fragment_internet_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentInternetConnectionBinding>inflateInternal(inflater, R.layout.fragment_internet_connection, null, false, component);
  }

  public static FragmentInternetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternetConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, so view must be this
    // layout's root.
    return (FragmentInternetConnectionBinding)bind(component, view, R.layout.fragment_internet_connection);
  }
}
