/*
 * Exposes the views of the fragment_activate_tv layout as public final fields and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in bind,
 * each with R.layout.fragment_activate_tv. The layout id selects the concrete instance, which
 * passes the views into the constructor. The class holds no bound variables, only view references,
 * so callers read fields such as btnSubmit and editOtp once a factory returns.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.otpcustomview.otpedittext.OtpTextView;

/**
 * Abstract, so callers never construct it directly; an instance comes back from one of the inflate
 * or bind factories below.
 */
public abstract class FragmentActivateTvBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final View dividerMovies;

  @NonNull
  public final OtpTextView editOtp;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView txtActivateTvDescription;

  /**
   * The view parameters follow alphabetical field-name order, not their order in the layout, so
   * whatever calls this must pass each view in exactly this sequence. For example, btnSubmit comes
   * second and txtActivateTvDescription comes last.
   */
  public FragmentActivateTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatButton btnSubmit, View dividerMovies, OtpTextView editOtp,
      ImageView ivBackPress, Toolbar toolbar, MaterialTextView toolbarTitle,
      TextView txtActivateTvDescription) {
    // ViewDataBinding keeps the component, the root view and the count of observed fields for its
    // later rebinding work.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubmit = btnSubmit;
    this.dividerMovies = dividerMovies;
    this.editOtp = editOtp;
    this.ivBackPress = ivBackPress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtActivateTvDescription = txtActivateTvDescription;
  }

  @NonNull
  public static FragmentActivateTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component,
    // so this overload usually passes null on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActivateTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, a non-null root only
    // supplies layout parameters for the top view.
    return ViewDataBinding.<FragmentActivateTvBinding>inflateInternal(inflater, R.layout.fragment_activate_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent view, so the returned tree is detached and its top-level layout_ attributes
    // have nothing to resolve against until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentActivateTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivateTvBinding>inflateInternal(inflater, R.layout.fragment_activate_tv, null, false, component);
  }

  public static FragmentActivateTvBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from fragment_activate_tv, because the layout id
    // passed on selects which binding type is built for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentActivateTvBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentActivateTvBinding)bind(component, view, R.layout.fragment_activate_tv);
  }
}
