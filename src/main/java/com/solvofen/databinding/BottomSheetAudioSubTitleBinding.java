/*
 * Gives typed access to the five id-bearing views of the bottom_sheet_audio_sub_title layout and
 * creates instances either by inflating the layout or by wrapping an existing root. Every inflate
 * overload ends in inflateInternal with this layout id, and both bind overloads end in the
 * library's bind with the same id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Subclasses such as BottomSheetAudioSubTitleBindingImpl
 * supply the views through the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Holds the id-bearing views of bottom_sheet_audio_sub_title. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class BottomSheetAudioSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final RecyclerView rvSubTitleList;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvSubTitleQuality;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the shown subclass passes 0. Callers
   * must give the views in exactly this parameter order, because every parameter of a view type
   * takes any instance of that type.
   */
  public BottomSheetAudioSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline,
      RecyclerView rvAudioList,
      RecyclerView rvSubTitleList,
      TextView tvAudio,
      TextView tvSubTitleQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.rvAudioList = rvAudioList;
    this.rvSubTitleList = rvSubTitleList;
    this.tvAudio = tvAudio;
    this.tvSubTitleQuality = tvSubTitleQuality;
  }

  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own DataBindingComponent use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adds the result to root only when attachToRoot is true, and
    // returns the binding created for the new view.
    return ViewDataBinding.<BottomSheetAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<BottomSheetAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_sub_title, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_audio_sub_title layout.
   */
  public static BottomSheetAudioSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAudioSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id on the given view, and the cast narrows
    // the result to this type.
    return (BottomSheetAudioSubTitleBinding)bind(component, view, R.layout.bottom_sheet_audio_sub_title);
  }
}
