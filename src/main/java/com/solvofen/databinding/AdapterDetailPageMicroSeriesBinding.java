/*
 * Holds typed references to every view of the adapter_detail_page_micro_series layout and offers
 * static ways to get them, either by inflating that layout or by wrapping a view already inflated
 * from it. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and delegates to its deprecated counterpart. Every path therefore ends in
 * either inflateInternal or the base bind, both given the same layout id. The constructor only
 * stores the views it receives; a subclass must find them in the hierarchy and pass them in
 * parameter order.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class AdapterDetailPageMicroSeriesBinding extends ViewDataBinding {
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
  public final ImageView ivEpisodeLock;

  @NonNull
  public final ImageView ivEpisodePoster;

  /**
   * Typed as a CircularProgressIndicator rather than an ImageView, so code that uses it sets
   * progress, not a drawable.
   */
  @NonNull
  public final CircularProgressIndicator ivOptionDownloads;

  @NonNull
  public final ImageView ivOptionIcon;

  /**
   * A plain View with no widget type, so only generic View operations such as visibility or
   * background apply to it.
   */
  @NonNull
  public final View lockBackground;

  @NonNull
  public final TextView playStatus;

  @NonNull
  public final ImageView playSymbol;

  @NonNull
  public final ProgressBar watchDurationBar;

  /**
   * The view parameters follow alphabetical field order and are assigned one to one. A caller that
   * swaps two views of the same type, such as episodeDate and episodeName, compiles without error
   * but puts text in the wrong widget. _localFieldCount tells the base class how many observable
   * fields to track.
   */
  public AdapterDetailPageMicroSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView downloadEpisode,
      ImageView downloadEpisodeIcon, ConstraintLayout downloadEpisodeIconSection,
      TextView episodeCount, TextView episodeDate, TextView episodeDescription,
      TextView episodeDuration, TextView episodeName, TextView episodeTimeLeft,
      RelativeLayout icons, RelativeLayout innerCardView, ImageView ivBg, ImageView ivEpisodeLock,
      ImageView ivEpisodePoster, CircularProgressIndicator ivOptionDownloads,
      ImageView ivOptionIcon, View lockBackground, TextView playStatus, ImageView playSymbol,
      ProgressBar watchDurationBar) {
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
    this.ivEpisodeLock = ivEpisodeLock;
    this.ivEpisodePoster = ivEpisodePoster;
    this.ivOptionDownloads = ivOptionDownloads;
    this.ivOptionIcon = ivOptionIcon;
    this.lockBackground = lockBackground;
    this.playStatus = playStatus;
    this.playSymbol = playSymbol;
    this.watchDurationBar = watchDurationBar;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root, which may be null,
   * only supplies layout parameters, which a RecyclerView adapter normally needs when creating a
   * row.
   */
  @NonNull
  public static AdapterDetailPageMicroSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailPageMicroSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and builds the binding object for it
    // through the given component.
    return ViewDataBinding.<AdapterDetailPageMicroSeriesBinding>inflateInternal(inflater, R.layout.adapter_detail_page_micro_series, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no layout parameters from a container and
   * must be added to one by the caller.
   */
  @NonNull
  public static AdapterDetailPageMicroSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterDetailPageMicroSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterDetailPageMicroSeriesBinding>inflateInternal(inflater, R.layout.adapter_detail_page_micro_series, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static AdapterDetailPageMicroSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDetailPageMicroSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind pick the binding class for that layout. The result is cast
    // back to this abstract type.
    return (AdapterDetailPageMicroSeriesBinding)bind(component, view, R.layout.adapter_detail_page_micro_series);
  }
}
