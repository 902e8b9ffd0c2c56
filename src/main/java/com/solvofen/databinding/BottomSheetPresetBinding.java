/*
 * Holds the two views of the preset bottom sheet: a RecyclerView for the list and a
 * MaterialTextView title. It also provides the static inflate and bind entry points for
 * R.layout.bottom_sheet_preset. Every overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The concrete subclass returned fills both final fields
 * through the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class BottomSheetPresetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPresetList;

  @NonNull
  public final MaterialTextView videoQualityTitle;

  /**
   * The parameter order must match what a subclass passes: the RecyclerView first, then the title.
   */
  public BottomSheetPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPresetList, MaterialTextView videoQualityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPresetList = rvPresetList;
    this.videoQualityTitle = videoQualityTitle;
  }

  @NonNull
  public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root is consulted for layout params even when attachToRoot is false, and the tree is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetPresetBinding>inflateInternal(inflater, R.layout.bottom_sheet_preset, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view, which the caller must add to a
    // container or dialog.
    return ViewDataBinding.<BottomSheetPresetBinding>inflateInternal(inflater, R.layout.bottom_sheet_preset, null, false, component);
  }

  public static BottomSheetPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a bottom_sheet_preset tree, because the library
    // picks the binding type from the layout id.
    return (BottomSheetPresetBinding)bind(component, view, R.layout.bottom_sheet_preset);
  }
}
