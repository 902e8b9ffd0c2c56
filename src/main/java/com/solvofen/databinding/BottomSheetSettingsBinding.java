/*
 * Holds the video-quality bottom sheet's RecyclerView list and TextView heading. It also provides
 * the static inflate and bind entry points for R.layout.bottom_sheet_settings. Each entry point
 * either adds the default component and delegates, or calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The result is a concrete subclass whose constructor
 * fills both final fields.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class BottomSheetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQualityList;

  @NonNull
  public final TextView tvVideoQuality;

  /**
   * Subclasses pass the list first and the heading second. This order is fixed by this signature,
   * not by the layout.
   */
  public BottomSheetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvQualityList, TextView tvVideoQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQualityList = rvQualityList;
    this.tvVideoQuality = tvVideoQuality;
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the default component, which is null unless set via
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root only for layout params unless attachToRoot is true.
    return ViewDataBinding.<BottomSheetSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root view with no parent, which the caller must place itself.
    return ViewDataBinding.<BottomSheetSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_settings, null, false, component);
  }

  public static BottomSheetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a bottom_sheet_settings tree.
    return (BottomSheetSettingsBinding)bind(component, view, R.layout.bottom_sheet_settings);
  }
}
