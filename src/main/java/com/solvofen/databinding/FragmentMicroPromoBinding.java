/*
 * Declares typed handles to the views of the fragment_micro_promo layout, among them a
 * VPlayerView, a seek bar, and play, mute, like and share controls, plus the factories that
 * produce the binding. The inflate overloads and bind all route to ViewDataBinding with
 * R.layout.fragment_micro_promo, so the library picks the concrete binding and fills these fields.
 * The constructor is the single place the fields are assigned.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalderio.vplayer.VPlayerView;
import com.solvofen.R;

/**
 * Abstract, so callers get an instance from inflate or bind; every field is final and is set in
 * the constructor before any caller can read it.
 */
public abstract class FragmentMicroPromoBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundGray;

  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final ConstraintLayout ccPlayer;

  /**
   * A ConstraintLayout Group, so a visibility set on controllerGroup applies at once to every view
   * it references.
   */
  @NonNull
  public final Group controllerGroup;

  @NonNull
  public final ImageView ivGudSelector;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivViews;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView playPauseBtnSecondary;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final LinearLayout seekSettingLayout;

  @NonNull
  public final RelativeLayout settings;

  @NonNull
  public final LinearLayout shareEpsLayout;

  @NonNull
  public final ConstraintLayout titleDetails;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPromoLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTimer;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ImageView viAudioSubTitle;

  @NonNull
  public final ImageView viLike;

  @NonNull
  public final ImageView viMuteUnmute;

  @NonNull
  public final ImageView viSettings;

  @NonNull
  public final ImageView viShare;

  @NonNull
  public final VPlayerView videoPlayer;

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Takes the views in field declaration order after the library arguments; _localFieldCount goes
   * straight to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  public FragmentMicroPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundGray, ProgressBar bufferProgress, ConstraintLayout ccPlayer,
      Group controllerGroup, ImageView ivGudSelector, ImageView ivShadow, ImageView ivViews,
      ImageView playPauseBtn, ImageView playPauseBtnSecondary, ImageView posterImage,
      LinearLayout seekSettingLayout, RelativeLayout settings, LinearLayout shareEpsLayout,
      ConstraintLayout titleDetails, TextView tvLike, TextView tvPromoLike, TextView tvShare,
      TextView tvTitle, TextView tvVideoTimer, TextView tvViewsCount, ImageView viAudioSubTitle,
      ImageView viLike, ImageView viMuteUnmute, ImageView viSettings, ImageView viShare,
      VPlayerView videoPlayer, SeekBar videoSeekBar) {
    // Runs before the field assignments, as Java requires of a super call, so the fields are not
    // yet set while the superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGray = backgroundGray;
    this.bufferProgress = bufferProgress;
    this.ccPlayer = ccPlayer;
    this.controllerGroup = controllerGroup;
    this.ivGudSelector = ivGudSelector;
    this.ivShadow = ivShadow;
    this.ivViews = ivViews;
    this.playPauseBtn = playPauseBtn;
    this.playPauseBtnSecondary = playPauseBtnSecondary;
    this.posterImage = posterImage;
    this.seekSettingLayout = seekSettingLayout;
    this.settings = settings;
    this.shareEpsLayout = shareEpsLayout;
    this.titleDetails = titleDetails;
    this.tvLike = tvLike;
    this.tvPromoLike = tvPromoLike;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVideoTimer = tvVideoTimer;
    this.tvViewsCount = tvViewsCount;
    this.viAudioSubTitle = viAudioSubTitle;
    this.viLike = viLike;
    this.viMuteUnmute = viMuteUnmute;
    this.viSettings = viSettings;
    this.viShare = viShare;
    this.videoPlayer = videoPlayer;
    this.videoSeekBar = videoSeekBar;
  }

  /**
   * Uses the library's default component, set through DataBindingUtil, so callers need not pass
   * one.
   */
  @NonNull
  public static FragmentMicroPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component directly; attachToRoot true adds the inflated view to
   * root, while false uses root only to build its layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentMicroPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding the library builds for it, cast through
    // the type argument.
    return ViewDataBinding.<FragmentMicroPromoBinding>inflateInternal(inflater, R.layout.fragment_micro_promo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout attributes that depend on a parent are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentMicroPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMicroPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, giving a detached view tree as in the single-argument
    // overload.
    return ViewDataBinding.<FragmentMicroPromoBinding>inflateInternal(inflater, R.layout.fragment_micro_promo, null, false, component);
  }

  /**
   * Wraps an already inflated view tree; the view must be the root of the fragment_micro_promo
   * layout.
   */
  public static FragmentMicroPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under this layout id and casts the result; the
    // layout id fixes which binding type comes back.
    return (FragmentMicroPromoBinding)bind(component, view, R.layout.fragment_micro_promo);
  }
}
