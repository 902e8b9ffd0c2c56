/*
 * Gives typed access to the maturity bottom sheet's button and ratings list, and offers static
 * factories for a binding of fragment_maturity_bottom_sheet. The short inflate and bind overloads
 * pass DataBindingUtil's default component on to the deprecated ones. Those call inflateInternal
 * or the inherited bind with this layout id. The constructor only stores the two views it is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

/**
 * Binding for fragment_maturity_bottom_sheet: the maturity ratings list and its confirm button.
 */
public abstract class FragmentMaturityBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonVerifyOtp;

  @NonNull
  public final RecyclerView maturityRecyclerView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The fields are final, so a binding keeps
   * the views it was built with.
   */
  protected FragmentMaturityBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonVerifyOtp, RecyclerView maturityRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.maturityRecyclerView = maturityRecyclerView;
  }

  @NonNull
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentMaturityBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_maturity_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMaturityBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a layout with no parent, which the caller must add to a container.
    return ViewDataBinding.<FragmentMaturityBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_maturity_bottom_sheet, null, false, component);
  }

  public static FragmentMaturityBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMaturityBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_maturity_bottom_sheet.
    return (FragmentMaturityBottomSheetBinding)bind(component, view, R.layout.fragment_maturity_bottom_sheet);
  }
}
