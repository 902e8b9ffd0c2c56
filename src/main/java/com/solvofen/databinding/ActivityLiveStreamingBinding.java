/*
 * Holds the views of activity_live_streaming as public final fields that the generated subclass
 * fills once, in constructor order, from its mapped slots. Most are NonNull, but cvRequestRelease
 * and tvRequestRelease may be null. The static inflate and bind factories create or look up the
 * binding through the ViewDataBinding base with this layout id. Overloads without a component
 * supply DataBindingUtil's default one.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.mivavik.views.playercustomview.CustomPlayerView;
import com.mivavik.views.playercustomview.DoubleTapView;
import com.solvofen.R;

/**
 * Binding for activity_live_streaming: the player with its double-tap overlay, the live
 * viewer count, the progress bar and the error, geo and payment overlays. emptyLayout is
 * the included empty_list_layout binding.
 */
public abstract class ActivityLiveStreamingBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * Nullable, so callers must check it before use.
   */
  @Nullable
  public final CardView cvRequestRelease;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * A nested binding, not a View. Its views are read through it, and its own pending work is
   * driven by this binding.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyLayout;

  @NonNull
  public final ConstraintLayout geoRestrictedParentLayout;

  /**
   * Typed as TextView, like cancel. A swap of the two in the constructor call would still compile.
   */
  @NonNull
  public final TextView ivCount;

  @NonNull
  public final LinearLayout liveCountLy;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final RelativeLayout nextEpisodeLayout;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final CustomPlayerView playerView;

  /**
   * Also nullable and needs a null check, unlike the NonNull fields.
   */
  @Nullable
  public final MaterialTextView tvRequestRelease;

  /**
   * Parameters come in alphabetical order of field name. cancel and ivCount, the two LinearLayouts
   * and the two ConstraintLayouts share types, so the subclass must pass them in exactly this
   * order.
   */
  protected ActivityLiveStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, CardView cvRequestRelease, DoubleTapView doubleTapOverlay, EmptyListLayoutBinding emptyLayout, ConstraintLayout geoRestrictedParentLayout, TextView ivCount, LinearLayout liveCountLy, LinearLayout networkErrorLayout, RelativeLayout nextEpisodeLayout, ConstraintLayout paymentPromoLayout, ProgressBar playerProgressBar, CustomPlayerView playerView, MaterialTextView tvRequestRelease) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cvRequestRelease = cvRequestRelease;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.geoRestrictedParentLayout = geoRestrictedParentLayout;
    this.ivCount = ivCount;
    this.liveCountLy = liveCountLy;
    this.networkErrorLayout = networkErrorLayout;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.tvRequestRelease = tvRequestRelease;
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ActivityLiveStreamingBinding>inflateInternal(inflater, R.layout.activity_live_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view is inflated detached and with no parent params.
    return ViewDataBinding.<ActivityLiveStreamingBinding>inflateInternal(inflater, R.layout.activity_live_streaming, null, false, component);
  }

  public static ActivityLiveStreamingBinding bind(@NonNull View view) {
    // The view must be the root of this layout. The result of the base bind is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLiveStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveStreamingBinding)bind(component, view, R.layout.activity_live_streaming);
  }
}
