/*
 * Gives typed access to the six views of the bottom_sheet_vertical_audio_sub_title layout: two
 * LinearLayout sections, two RecyclerView lists, a ConstraintLayout and a Guideline. Each static
 * factory either inflates that layout or wraps a view already inflated from it. Overloads without
 * a component fill in DataBindingUtil's default component and hand off to the overload that takes
 * one, which passes this layout id to ViewDataBinding. A concrete subclass finds the views and
 * passes them to the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class BottomSheetVerticalAudioSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioSection;

  @NonNull
  public final ConstraintLayout audioSubtitleParent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final RecyclerView rvSubTitleList;

  @NonNull
  public final LinearLayout subtitleSection;

  /**
   * Stores the views a subclass has already found; _bindingComponent, _root and _localFieldCount
   * go to ViewDataBinding unchanged.
   */
  public BottomSheetVerticalAudioSubTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioSection, ConstraintLayout audioSubtitleParent,
      Guideline guideline, RecyclerView rvAudioList, RecyclerView rvSubTitleList,
      LinearLayout subtitleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSection = audioSection;
    this.audioSubtitleParent = audioSubtitleParent;
    this.guideline = guideline;
    this.rvAudioList = rvAudioList;
    this.rvSubTitleList = rvSubTitleList;
    this.subtitleSection = subtitleSection;
  }

  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetVerticalAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_vertical_audio_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetVerticalAudioSubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view gets no layout parameters from a container.
    return ViewDataBinding.<BottomSheetVerticalAudioSubTitleBinding>inflateInternal(inflater, R.layout.bottom_sheet_vertical_audio_sub_title, null, false, component);
  }

  public static BottomSheetVerticalAudioSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetVerticalAudioSubTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout id to ViewDataBinding.bind and casts the result to this type.
    return (BottomSheetVerticalAudioSubTitleBinding)bind(component, view, R.layout.bottom_sheet_vertical_audio_sub_title);
  }
}
