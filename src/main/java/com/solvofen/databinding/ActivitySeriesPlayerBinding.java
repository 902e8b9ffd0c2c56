/*
 * Describes a player screen as one object that holds a typed reference to each of its views, plus
 * static factories that build or attach it. The inflate overloads feed the layout resource into
 * the data binding library. The library creates the concrete subclass, which finds each view and
 * passes it up through the long constructor. The bind overloads wrap a view tree that already
 * exists instead of inflating a new one. Callers reach every part of the screen through these
 * final fields, which never change after construction.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.playercustomview.CustomPlayerView;
import com.mivavik.views.playercustomview.DoubleTapView;

/**
 * Abstract, so instances come only from the factories below, which return the concrete subclass
 * that maps views to fields.
 */
public abstract class ActivitySeriesPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appImg;

  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout clFavoriteSection;

  @NonNull
  public final CardView cvRequestRelease;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * Holds the binding of an included layout rather than a View, so the views inside it are reached
   * through this object's own fields.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyLayout;

  @NonNull
  public final ImageButton epBack;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final ImageView episodePosterImage;

  @NonNull
  public final TextView exoLocked;

  @NonNull
  public final TextView exoNextEpisode;

  /**
   * Backed by the id frameLayout, while frameLayout1 is backed by the separate id frame_layout, so
   * the two fields point at different containers.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageButton geoBack;

  @NonNull
  public final ConstraintLayout geoRestrictedParentLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final LottieAnimationView lavFavourite;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ImageView nextEpisodeImage;

  @NonNull
  public final ConstraintLayout nextEpisodeLayout;

  @NonNull
  public final TextView nextUp;

  @NonNull
  public final ConstraintLayout paymentEpisodeLayout;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playerGeoThumbnail;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  /**
   * The top ConstraintLayout of the inflated tree; it is not the same thing as the root ViewGroup
   * parameter of inflate, which is only a possible parent.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView rtblurView;

  @NonNull
  public final MaterialTextView tvFavouriteCount;

  @NonNull
  public final MaterialTextView tvRequestRelease;

  @NonNull
  public final TextView tvSeriesGeoRestrictionText;

  /**
   * Each argument is stored in the field of the same name, so callers must pass views in exactly
   * this parameter order; _localFieldCount tells the base class how many observable child objects
   * it must track.
   */
  public ActivitySeriesPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appImg, ImageView appLogoMarker, TextView cancel, ConstraintLayout clFavoriteSection,
      CardView cvRequestRelease, DoubleTapView doubleTapOverlay, EmptyListLayoutBinding emptyLayout,
      ImageButton epBack, TextView episodeName, ImageView episodePosterImage, TextView exoLocked,
      TextView exoNextEpisode, FrameLayout frameLayout, FrameLayout frameLayout1,
      ImageButton geoBack, ConstraintLayout geoRestrictedParentLayout, ImageButton ibBack,
      ImageView ivFavourite, LottieAnimationView lavFavourite, LinearLayout networkErrorLayout,
      ImageView nextEpisodeImage, ConstraintLayout nextEpisodeLayout, TextView nextUp,
      ConstraintLayout paymentEpisodeLayout, ConstraintLayout paymentPromoLayout,
      ImageView playButton, ImageView playerGeoThumbnail, ProgressBar playerProgressBar,
      CustomPlayerView playerView, ImageView posterImage, ConstraintLayout root, ImageView rtblurView,
      MaterialTextView tvFavouriteCount, MaterialTextView tvRequestRelease,
      TextView tvSeriesGeoRestrictionText) {
    // The base class has to be set up first because it keeps the root view, the component and the
    // listener slots that later binding calls depend on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appImg = appImg;
    this.appLogoMarker = appLogoMarker;
    this.cancel = cancel;
    this.clFavoriteSection = clFavoriteSection;
    this.cvRequestRelease = cvRequestRelease;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.epBack = epBack;
    this.episodeName = episodeName;
    this.episodePosterImage = episodePosterImage;
    this.exoLocked = exoLocked;
    this.exoNextEpisode = exoNextEpisode;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.geoBack = geoBack;
    this.geoRestrictedParentLayout = geoRestrictedParentLayout;
    this.ibBack = ibBack;
    this.ivFavourite = ivFavourite;
    this.lavFavourite = lavFavourite;
    this.networkErrorLayout = networkErrorLayout;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.nextUp = nextUp;
    this.paymentEpisodeLayout = paymentEpisodeLayout;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playButton = playButton;
    this.playerGeoThumbnail = playerGeoThumbnail;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.root = root;
    this.rtblurView = rtblurView;
    this.tvFavouriteCount = tvFavouriteCount;
    this.tvRequestRelease = tvRequestRelease;
    this.tvSeriesGeoRestrictionText = tvSeriesGeoRestrictionText;
  }

  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers that never set one still get a working
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, or none when it is null.
    return ViewDataBinding.<ActivitySeriesPlayerBinding>inflateInternal(inflater, R.layout.activity_series_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned tree is detached and its layout parameters come from the
    // layout file alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeriesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<ActivitySeriesPlayerBinding>inflateInternal(inflater, R.layout.activity_series_player, null, false, component);
  }

  public static ActivitySeriesPlayerBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeriesPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general binding for the layout id, and the cast narrows it to
    // this type.
    return (ActivitySeriesPlayerBinding)bind(component, view, R.layout.activity_series_player);
  }
}
