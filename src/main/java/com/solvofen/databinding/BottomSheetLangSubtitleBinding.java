/*
 * Binds the bottom_sheet_lang_subtitle layout to typed references for its two TextViews. A
 * subclass passes the views in through the constructor. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

import com.solvofen.R;

public abstract class BottomSheetLangSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioList;

  /**
   * Stores each view once and never reassigns it; _localFieldCount goes straight to the base
   * class, which sizes its tracking of observed fields from it.
   */
  public BottomSheetLangSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAudio, TextView tvAudioList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAudio = tvAudio;
    this.tvAudioList = tvAudioList;
  }

  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BottomSheetLangSubtitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_lang_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLangSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment leaves the returned root view without a parent until the
    // caller adds it.
    return ViewDataBinding.<BottomSheetLangSubtitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_lang_subtitle, null, false, component);
  }

  public static BottomSheetLangSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLangSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast down to this type.
    return (BottomSheetLangSubtitleBinding)bind(component, view, R.layout.bottom_sheet_lang_subtitle);
  }
}
