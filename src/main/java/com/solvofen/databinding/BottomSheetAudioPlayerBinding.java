/*
 * Exposes thirteen typed views of the bottom_sheet_audio_player layout: nine ImageViews, a SeekBar
 * and three TextViews. inflate builds the view tree from the layout id, and bind wraps a tree that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which call into
 * ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Holds the id-bearing views of bottom_sheet_audio_player. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class BottomSheetAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioController;

  @NonNull
  public final ImageView audioFavourite;

  @NonNull
  public final ImageView audioShare;

  @NonNull
  public final ImageView ivAudioImage;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRewind;

  /**
   * Typed as SeekBar, a ProgressBar subclass, so it supports setProgress and also user dragging
   * through an OnSeekBarChangeListener.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView repeat;

  @NonNull
  public final ImageView suffle;

  /**
   * A plain TextView, so setText on it must run on the main thread like any view update.
   */
  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Public, with thirteen views stored in parameter order. A caller that swaps two arguments of
   * the same type, such as ivPlay and ivRewind, still compiles but wires the wrong view to each
   * field.
   */
  public BottomSheetAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioController,
      ImageView audioFavourite,
      ImageView audioShare,
      ImageView ivAudioImage,
      ImageView ivFastForward,
      ImageView ivPlay,
      ImageView ivRewind,
      SeekBar progressBar,
      ImageView repeat,
      ImageView suffle,
      TextView tvRemainingTime,
      TextView tvTitle,
      TextView tvTotalTime) {
    // _localFieldCount sizes ViewDataBinding's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioController = audioController;
    this.audioFavourite = audioFavourite;
    this.audioShare = audioShare;
    this.ivAudioImage = ivAudioImage;
    this.ivFastForward = ivFastForward;
    this.ivPlay = ivPlay;
    this.ivRewind = ivRewind;
    this.progressBar = progressBar;
    this.repeat = repeat;
    this.suffle = suffle;
    this.tvRemainingTime = tvRemainingTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes root's layout
    // params.
    return ViewDataBinding.<BottomSheetAudioPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back detached and without parent layout params.
    return ViewDataBinding.<BottomSheetAudioPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_audio_player, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_audio_player layout.
   */
  public static BottomSheetAudioPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed as Object and cast inside ViewDataBinding, and the returned binding
    // is cast to this type.
    return (BottomSheetAudioPlayerBinding)bind(component, view, R.layout.bottom_sheet_audio_player);
  }
}
