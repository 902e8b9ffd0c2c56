/*
 * Holds typed references to the views of the adapter_detail_page_series layout and lets callers
 * create them by inflating the layout or by wrapping a view already built from it. Overloads
 * without a component look up DataBindingUtil's default component and forward to the deprecated
 * versions. Those versions reach inflateInternal or the base bind with this layout's id. The
 * constructor only stores the views it receives, in a fixed parameter order that a subclass must
 * match when it locates them.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solvofen.R;

public abstract class AdapterDetailPageSeriesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView downloadEpisode;

  @NonNull
  public final ImageView downloadEpisodeIcon;

  @NonNull
  public final ConstraintLayout downloadEpisodeIconSection;

  @NonNull
  public final TextView episodeCount;

  @NonNull
  public final TextView episodeDate;

  @NonNull
  public final TextView episodeDescription;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final TextView episodeTimeLeft;

  @NonNull
  public final RelativeLayout icons;

  @NonNull
  public final RelativeLayout innerCardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEpisodePoster;

  /**
   * A CircularProgressIndicator, not an ImageView, so callers drive it with progress values.
   */
  @NonNull
  public final CircularProgressIndicator ivOptionDownloads;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final ImageView playSymbol;

  /**
   * ppvLayout and ppvTxt exist in this series row but not in the micro-series row, which has
   * ivEpisodeLock and lockBackground in their place.
   */
  @NonNull
  public final LinearLayout ppvLayout;

  @NonNull
  public final TextView ppvTxt;

  @NonNull
  public final ProgressBar watchDurationBar;

  /**
   * Views come in alphabetical field order and are stored unchanged. Swapping two parameters of
   * the same type, for example episodeName and episodeTimeLeft, still compiles but binds the wrong
   * widget. _localFieldCount sets how many observable fields the base class watches.
   */
  public AdapterDetailPageSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView downloadEpisode,
      ImageView downloadEpisodeIcon, ConstraintLayout downloadEpisodeIconSection,
      TextView episodeCount, TextView episodeDate, TextView episodeDescription,
      TextView episodeDuration, TextView episodeName, TextView episodeTimeLeft,
      RelativeLayout icons, RelativeLayout innerCardView, ImageView ivBg, ImageView ivEpisodePoster,
      CircularProgressIndicator ivOptionDownloads, ImageView ivOptionIcon, TextView playStatus,
      ImageView playSymbol, LinearLayout ppvLayout, TextView ppvTxt, ProgressBar watchDurationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.downloadEpisode = downloadEpisode;
    this.downloadEpisodeIcon = downloadEpisodeIcon;
    this.downloadEpisodeIconSection = downloadEpisodeIconSection;
    this.episodeCount = episodeCount;
    this.episodeDate = episodeDate;
    this.episodeDescription = episodeDescription;
    this.episodeDuration = episodeDuration;
    this.episodeName = episodeName;
    this.episodeTimeLeft = episodeTimeLeft;
    this.icons = icons;
    this.innerCardView = innerCardView;
    this.ivBg = ivBg;
    this.ivEpisodePoster = ivEpisodePoster;
    this.ivOptionDownloads = ivOptionDownloads;
    this.ivOptionIcon = ivOptionIcon;
    this.playStatus = playStatus;
    this.playSymbol = playSymbol;
    this.ppvLayout = ppvLayout;
    this.ppvTxt = ppvTxt;
    this.watchDurationBar = watchDurationBar;
  }

  /**
   * attachToRoot true adds the new row to root. False keeps it detached and uses root, if not
   * null, only for layout parameters.
   */
  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which resource to inflate and which binding to build
    // through the component.
    return ViewDataBinding.<AdapterDetailPageSeriesBinding>inflateInternal(inflater, R.layout.adapter_detail_page_series, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view to a container.
   */
  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailPageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout parameters.
    return ViewDataBinding.<AdapterDetailPageSeriesBinding>inflateInternal(inflater, R.layout.adapter_detail_page_series, null, false, component);
  }

  /**
   * Builds a binding around an existing view from this layout instead of inflating a new one.
   */
  public static AdapterDetailPageSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDetailPageSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind receives the layout id to choose the binding class. Its result is cast to this
    // type.
    return (AdapterDetailPageSeriesBinding)bind(component, view, R.layout.adapter_detail_page_series);
  }
}
