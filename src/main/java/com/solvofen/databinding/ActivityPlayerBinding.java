/*
 * Exposes the views of the activity_player layout as final, typed public fields, and holds the
 * included empty-list layout as a nested binding. Callers get an instance in one of two ways: the
 * static inflate methods build a new view tree from that layout, and bind wraps a tree that
 * already exists. Both routes end in the base class with the activity_player resource ID. The
 * concrete subclass then maps the views into this constructor's arguments. The fields are set
 * once, so they stay valid for the life of the binding.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.views.playercustomview.CustomPlayerView;
import com.mivavik.views.playercustomview.DoubleTapView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogoMarker;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cvRequestRelease;

  @NonNull
  public final DoubleTapView doubleTapOverlay;

  /**
   * This is a nested binding rather than a plain view, so reach the include's widgets through its
   * own fields. The concrete subclass observes it as local field 0.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyLayout;

  @NonNull
  public final FrameLayout feelerFragment;

  /**
   * frameLayout and frameLayout1 are separate views. The first comes from the ID frameLayout and
   * the second from frame_layout, so renaming either ID changes which field gets which view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout geoRestrictedParentLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final ImageView nextEpisodeImage;

  @NonNull
  public final RelativeLayout nextEpisodeLayout;

  @NonNull
  public final TextView nextUp;

  @NonNull
  public final ConstraintLayout paymentPromoLayout;

  @NonNull
  public final ImageView playerGeoThumbnail;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final CustomPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView realtimeBlurView2;

  /**
   * This is the top-level ConstraintLayout. In the concrete subclass it is the same view, slot 0,
   * as the _root passed to the constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView rtblurView;

  @NonNull
  public final TextView showPromo;

  @NonNull
  public final MaterialTextView tvRequestRelease;

  @NonNull
  public final TextView tvShoGeoRestrictionText;

  /**
   * Each argument is stored unchanged in the field of the same name. _localFieldCount tells the
   * base class how many observable fields to track, and the concrete subclass passes 1 for the
   * included binding.
   */
  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogoMarker, ImageButton back, TextView cancel, CardView cvRequestRelease,
      DoubleTapView doubleTapOverlay, EmptyListLayoutBinding emptyLayout, FrameLayout feelerFragment,
      FrameLayout frameLayout, FrameLayout frameLayout1, ConstraintLayout geoRestrictedParentLayout,
      ImageButton ibBack, LinearLayout networkErrorLayout, ImageView nextEpisodeImage,
      RelativeLayout nextEpisodeLayout, TextView nextUp, ConstraintLayout paymentPromoLayout,
      ImageView playerGeoThumbnail, ProgressBar playerProgressBar, CustomPlayerView playerView,
      ImageView posterImage, ImageView realtimeBlurView2, ConstraintLayout root, ImageView rtblurView,
      TextView showPromo, MaterialTextView tvRequestRelease, TextView tvShoGeoRestrictionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogoMarker = appLogoMarker;
    this.back = back;
    this.cancel = cancel;
    this.cvRequestRelease = cvRequestRelease;
    this.doubleTapOverlay = doubleTapOverlay;
    this.emptyLayout = emptyLayout;
    this.feelerFragment = feelerFragment;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.geoRestrictedParentLayout = geoRestrictedParentLayout;
    this.ibBack = ibBack;
    this.networkErrorLayout = networkErrorLayout;
    this.nextEpisodeImage = nextEpisodeImage;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.nextUp = nextUp;
    this.paymentPromoLayout = paymentPromoLayout;
    this.playerGeoThumbnail = playerGeoThumbnail;
    this.playerProgressBar = playerProgressBar;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.root = root;
    this.rtblurView = rtblurView;
    this.showPromo = showPromo;
    this.tvRequestRelease = tvRequestRelease;
    this.tvShoGeoRestrictionText = tvShoGeoRestrictionText;
  }

  /**
   * Inflates a fresh activity_player tree under the optional parent, attaching it only when
   * attachToRoot is true, and uses the process-wide default binding component.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the activity_player resource ID to the base class, so the returned binding is typed
    // for this layout.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the caller must add the
   * returned root view to a hierarchy itself.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated. The view should be the root of an activity_player
   * tree, since the base-class lookup is keyed on that layout ID.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
