/*
 * Exposes the manage-device screen's back button and device list as typed fields, and offers the
 * static ways to get a binding for fragment_manage_device. Inflation goes from the public
 * overloads, which add DataBindingUtil's default component, to inflateInternal with this layout
 * id. bind wraps an existing root view the same way.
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
 * Binding for fragment_manage_device: back button and the signed-in devices list.
 */
public abstract class FragmentManageDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * Both views are stored as FragmentManageDeviceBindingImpl hands them in, taken from slots 1 and
   * 2 of its mapped array. The fields are final, so they cannot be reassigned afterwards.
   */
  protected FragmentManageDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackPress, RecyclerView rvDeviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackPress = ivBackPress;
    this.rvDeviceList = rvDeviceList;
  }

  @NonNull
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root is used only to build layout
    // parameters for the inflated layout.
    return ViewDataBinding.<FragmentManageDeviceBinding>inflateInternal(inflater, R.layout.fragment_manage_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentManageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Makes the same call with no parent and no attaching.
    return ViewDataBinding.<FragmentManageDeviceBinding>inflateInternal(inflater, R.layout.fragment_manage_device, null, false, component);
  }

  public static FragmentManageDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentManageDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view has to come from fragment_manage_device for the binding to be
    // of this type.
    return (FragmentManageDeviceBinding)bind(component, view, R.layout.fragment_manage_device);
  }
}
