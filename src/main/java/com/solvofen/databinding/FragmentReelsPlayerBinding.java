/*
 * Exposes typed, non-null references to the 48 views of the fragment_reels_player layout and
 * static factories that inflate or bind that layout. The views include a VPlayerView, two
 * AdMarkerSeekBars, a LottieAnimationView, a Group and many plain text and image views. A caller
 * obtains an instance through inflate or bind. The library then builds
 * FragmentReelsPlayerBindingImpl, which maps the view tree and passes every view into this class's
 * constructor in one fixed parameter order.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderio.vplayer.VPlayerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;
import com.mivavik.reeliesdrama.utils.AdMarkerSeekBar;

public abstract class FragmentReelsPlayerBinding extends ViewDataBinding {
  /**
   * Every field is final and set only in the constructor, so each reference points at one view for
   * the life of the binding.
   */
  @NonNull
  public final ImageView backToHome;

  /**
   * This field is a bare View, not a widget subtype, so only View methods are available on it.
   */
  @NonNull
  public final View backgroundGray;

  @NonNull
  public final ConstraintLayout clLockedLayout;

  /**
   * This field is typed as a ConstraintLayout Group, a helper that affects the views it references
   * rather than holding children itself.
   */
  @NonNull
  public final Group controllerGroup;

  @NonNull
  public final TextView currentEpisodeCount;

  /**
   * dragSeekBar and videoSeekBar have the same type, so an argument swap between them would
   * compile silently.
   */
  @NonNull
  public final AdMarkerSeekBar dragSeekBar;

  @NonNull
  public final LinearLayout durationThumb;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final RelativeLayout episodeLayout;

  @NonNull
  public final LinearLayout infoSection;

  @NonNull
  public final ImageView ivLike;

  /**
   * ivMovieImage is a ShapeableImageView. movieTitleName, priceText and tvShoSeriesDetails are
   * MaterialTextViews, so they differ in type from the plain TextView fields.
   */
  @NonNull
  public final ShapeableImageView ivMovieImage;

  /**
   * This is the only LottieAnimationView in the layout.
   */
  @NonNull
  public final LottieAnimationView lavFavourite;

  @NonNull
  public final LinearLayout layoutCoinSpend;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout llCoinSection;

  @NonNull
  public final ConstraintLayout microseriesdetail;

  @NonNull
  public final LinearLayout movieLayout;

  @NonNull
  public final ConstraintLayout moviePrice;

  @NonNull
  public final MaterialTextView movieTitleName;

  @NonNull
  public final RelativeLayout nameSection;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final LinearLayout seekSettingLayout;

  @NonNull
  public final LinearLayout shareEpsLayout;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ConstraintLayout subscribePrice;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView totalEpisode;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvCoinRequired;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMovieInfo;

  @NonNull
  public final TextView tvMyList;

  @NonNull
  public final TextView tvSettings;

  /**
   * The field name is kept exactly as written, and it must match the view id the binding was built
   * from.
   */
  @NonNull
  public final MaterialTextView tvShoSeriesDetails;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtDebitCoin;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTotalCoin;

  @NonNull
  public final ImageView viMuteUnmute;

  @NonNull
  public final ImageView viMyList;

  @NonNull
  public final ImageView viSettings;

  @NonNull
  public final TextView videoDuration;

  /**
   * The player view is typed as the VPlayerView class from com.zalderio.vplayer. The mapping table
   * stores it in binding slot 1.
   */
  @NonNull
  public final VPlayerView videoPlayer;

  @NonNull
  public final AdMarkerSeekBar videoSeekBar;

  @NonNull
  public final TextView videoTimer;

  /**
   * Parameters run in alphabetical order of field name, not in layout slot order. For example,
   * backToHome comes first but arrives from bindings[5]. Many parameters share TextView, ImageView
   * or LinearLayout types, so a reordered argument still compiles and only shows up as a view
   * wired to the wrong field. Any new view must be added to both this list and the caller's
   * argument list at the same position.
   */
  public FragmentReelsPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToHome, View backgroundGray, ConstraintLayout clLockedLayout,
      Group controllerGroup, TextView currentEpisodeCount, AdMarkerSeekBar dragSeekBar,
      LinearLayout durationThumb, ImageView endIcon, RelativeLayout episodeLayout,
      LinearLayout infoSection, ImageView ivLike, ShapeableImageView ivMovieImage,
      LottieAnimationView lavFavourite, LinearLayout layoutCoinSpend, LinearLayout layoutCoins,
      LinearLayout llCoinSection, ConstraintLayout microseriesdetail, LinearLayout movieLayout,
      ConstraintLayout moviePrice, MaterialTextView movieTitleName, RelativeLayout nameSection,
      ImageView playPauseBtn, ImageView posterImage, MaterialTextView priceText,
      LinearLayout seekSettingLayout, LinearLayout shareEpsLayout, ImageView startIcon,
      ConstraintLayout subscribePrice, LinearLayout toolbar, TextView totalEpisode,
      TextView tvCoinBalance, TextView tvCoinRequired, TextView tvLike, TextView tvMovieInfo,
      TextView tvMyList, TextView tvSettings, MaterialTextView tvShoSeriesDetails,
      TextView txtCoins, TextView txtDebitCoin, TextView txtHeader, TextView txtTotalCoin,
      ImageView viMuteUnmute, ImageView viMyList, ImageView viSettings, TextView videoDuration,
      VPlayerView videoPlayer, AdMarkerSeekBar videoSeekBar, TextView videoTimer) {
    // _localFieldCount is forwarded unchanged. The caller passes 0 because the layout observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backToHome = backToHome;
    this.backgroundGray = backgroundGray;
    this.clLockedLayout = clLockedLayout;
    this.controllerGroup = controllerGroup;
    this.currentEpisodeCount = currentEpisodeCount;
    this.dragSeekBar = dragSeekBar;
    this.durationThumb = durationThumb;
    this.endIcon = endIcon;
    this.episodeLayout = episodeLayout;
    this.infoSection = infoSection;
    this.ivLike = ivLike;
    this.ivMovieImage = ivMovieImage;
    this.lavFavourite = lavFavourite;
    this.layoutCoinSpend = layoutCoinSpend;
    this.layoutCoins = layoutCoins;
    this.llCoinSection = llCoinSection;
    this.microseriesdetail = microseriesdetail;
    this.movieLayout = movieLayout;
    this.moviePrice = moviePrice;
    this.movieTitleName = movieTitleName;
    this.nameSection = nameSection;
    this.playPauseBtn = playPauseBtn;
    this.posterImage = posterImage;
    this.priceText = priceText;
    this.seekSettingLayout = seekSettingLayout;
    this.shareEpsLayout = shareEpsLayout;
    this.startIcon = startIcon;
    this.subscribePrice = subscribePrice;
    this.toolbar = toolbar;
    this.totalEpisode = totalEpisode;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinRequired = tvCoinRequired;
    this.tvLike = tvLike;
    this.tvMovieInfo = tvMovieInfo;
    this.tvMyList = tvMyList;
    this.tvSettings = tvSettings;
    this.tvShoSeriesDetails = tvShoSeriesDetails;
    this.txtCoins = txtCoins;
    this.txtDebitCoin = txtDebitCoin;
    this.txtHeader = txtHeader;
    this.txtTotalCoin = txtTotalCoin;
    this.viMuteUnmute = viMuteUnmute;
    this.viMyList = viMyList;
    this.viSettings = viSettings;
    this.videoDuration = videoDuration;
    this.videoPlayer = videoPlayer;
    this.videoSeekBar = videoSeekBar;
    this.videoTimer = videoTimer;
  }

  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated root joins root. Root still provides the layout
    // params either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves R.layout.fragment_reels_player and returns the binding object the
    // library builds for it, here FragmentReelsPlayerBindingImpl.
    return ViewDataBinding.<FragmentReelsPlayerBinding>inflateInternal(inflater, R.layout.fragment_reels_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReelsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReelsPlayerBinding>inflateInternal(inflater, R.layout.fragment_reels_player, null, false, component);
  }

  public static FragmentReelsPlayerBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_reels_player inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReelsPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a binding built for fragment_reels_player.
    return (FragmentReelsPlayerBinding)bind(component, view, R.layout.fragment_reels_player);
  }
}
