/*
 * Exposes the ten id views of the fragment_audio_player layout as public final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * inflate overload resolves the default binding component and forwards to
 * ViewDataBinding.inflateInternal with R.layout.fragment_audio_player. Each bind overload forwards
 * to ViewDataBinding.bind with the same layout id. The concrete subclass fills the fields from the
 * mapped slot array through the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Holds the id-bearing views of fragment_audio_player. The fields are set once in the constructor and
 * are never null afterwards.
 */
public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final ImageView next;

  /**
   * parentLayout is a ConstraintLayout with its own id inside the layout; the root itself is a
   * different view that the subclass keeps privately.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final SeekBar playbackProgress;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView previous;

  /**
   * The parameter order must follow the slot order the subclass reads from. For example,
   * artistName is slot 1 and previous is slot 10. Swapping two ImageView parameters would still
   * compile but would wire the wrong views.
   */
  public FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistName,
      ImageView exoPlayPause,
      ImageView ivClose,
      ImageView ivFavourite,
      TextView masterName,
      ImageView next,
      ConstraintLayout parentLayout,
      SeekBar playbackProgress,
      ImageView previewImage,
      ImageView previous) {
    // The local field count comes from the subclass, which passes 0, so the superclass observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistName = artistName;
    this.exoPlayPause = exoPlayPause;
    this.ivClose = ivClose;
    this.ivFavourite = ivFavourite;
    this.masterName = masterName;
    this.next = next;
    this.parentLayout = parentLayout;
    this.playbackProgress = playbackProgress;
    this.previewImage = previewImage;
    this.previous = previous;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_audio_player layout.
   */
  public static FragmentAudioPlayerBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating; the default component is fetched the same way
    // as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for this layout id.
    return (FragmentAudioPlayerBinding)bind(component, view, R.layout.fragment_audio_player);
  }
}
