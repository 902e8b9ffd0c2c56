/*
 * Gives typed access to the views of the privacy and policy screen layout; each inflate and bind
 * overload without a component passes DataBindingUtil's default component on to a deprecated
 * overload that takes it as Object, and those call ViewDataBinding with
 * R.layout.fragment_privacy_and_policy.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Holds the views of the fragment_privacy_and_policy layout as final fields, set once in the
 * constructor and never reassigned.
 */
public abstract class FragmentPrivacyAndPolicyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ConstraintLayout parentPrivacyandpolicy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final WebView wvTermsofservice;

  public FragmentPrivacyAndPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivBackPress, ConstraintLayout parentPrivacyandpolicy,
      Toolbar toolbar, MaterialTextView toolbarTitle, WebView wvTermsofservice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivBackPress = ivBackPress;
    this.parentPrivacyandpolicy = parentPrivacyandpolicy;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wvTermsofservice = wvTermsofservice;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned tree stays
   * detached; with a null root nothing can be attached.
   */
  @NonNull
  public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be a data binding layout so that inflateInternal can return a
    // binding of this type.
    return ViewDataBinding.<FragmentPrivacyAndPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_and_policy, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument overload with a null root and attachToRoot false, so the
   * result always comes back unattached.
   */
  @NonNull
  public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyAndPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_and_policy, null, false, component);
  }

  /**
   * Builds a binding over a view that is already inflated instead of inflating a new tree.
   */
  public static FragmentPrivacyAndPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyAndPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_privacy_and_policy.
    return (FragmentPrivacyAndPolicyBinding)bind(component, view, R.layout.fragment_privacy_and_policy);
  }
}
