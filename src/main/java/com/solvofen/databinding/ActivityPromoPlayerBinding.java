/*
 * Exposes the views of activity_promo_player as final typed fields, and holds the included
 * empty-list layout as a nested EmptyListLayoutBinding. Instances come from the static inflate
 * methods, which create a new tree from that layout, or from bind, which wraps an existing tree.
 * All paths pass this layout's resource ID to the base class, which supplies the mapped views to
 * the constructor. Each field is assigned once there and never reassigned.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.playercustomview.CustomPlayerView;
import com.mivavik.views.playercustomview.DoubleTapView;

public abstract class ActivityPromoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final ConstraintLayout clClap;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * This is a nested binding, not a view, so reach the include's widgets through its own fields.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView iconClose;

  /**
   * Typed as a LottieAnimationView rather than an ImageView, so callers drive it through that
   * animation API.
   */
  @NonNull
  public final LottieAnimationView ivHeartStatus;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView realtimeBlurView2;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView showPromo;

  @NonNull
  public final MaterialTextView tvGudCount;

  /**
   * Typed as an ImageView, unlike tvGudCount, so text setters are not available on it.
   */
  @NonNull
  public final ImageView tvGudCountImage;

  /**
   * Stores each argument in the field of the same name. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  public ActivityPromoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoMarker, ConstraintLayout clClap, DoubleTapView doubleTapOverlay,
      EmptyListLayoutBinding emptyLayout, FrameLayout frameLayout, FrameLayout frameLayout1,
      ImageView iconClose, LottieAnimationView ivHeartStatus, ImageView ivShare,
      LinearLayout networkErrorLayout, ConstraintLayout paymentPromoLayout,
      ProgressBar playerProgressBar, CustomPlayerView playerView, ImageView posterImage,
      ImageView realtimeBlurView2, ConstraintLayout root, TextView showPromo,
      MaterialTextView tvGudCount, ImageView tvGudCountImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogoMarker = appLogoMarker;
    this.clClap = clClap;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.iconClose = iconClose;
    this.ivHeartStatus = ivHeartStatus;
    this.ivShare = ivShare;
    this.networkErrorLayout = networkErrorLayout;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.root = root;
    this.showPromo = showPromo;
    this.tvGudCount = tvGudCount;
    this.tvGudCountImage = tvGudCountImage;
  }

  /**
   * Inflates a fresh tree under the optional parent using the default binding component, attaching
   * it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoPlayerBinding>inflateInternal(inflater, R.layout.activity_promo_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoPlayerBinding>inflateInternal(inflater, R.layout.activity_promo_player, null, false, component);
  }

  /**
   * Wraps an already inflated tree. The view should be the root of an activity_promo_player tree,
   * since the base-class lookup is keyed on that layout ID.
   */
  public static ActivityPromoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPromoPlayerBinding)bind(component, view, R.layout.activity_promo_player);
  }
}
