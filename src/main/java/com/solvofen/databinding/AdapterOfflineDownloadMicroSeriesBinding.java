/*
 * Holds typed references to the views of the adapter_offline_download_micro_series layout and
 * gives static ways to obtain them by inflating that layout or wrapping a view already made from
 * it. Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads reach inflateInternal or the base bind with this layout's
 * id. The constructor records the views it is given, in the order its parameters list them.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public abstract class AdapterOfflineDownloadMicroSeriesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView downloadEpisode;

  @NonNull
  public final ConstraintLayout downloadEpisodeIconSection;

  @NonNull
  public final TextView episodeCount;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final RelativeLayout innerCardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEpisodePoster;

  /**
   * A CircularProgressIndicator despite sitting among image views, so it takes progress values
   * rather than drawables.
   */
  @NonNull
  public final CircularProgressIndicator ivOptionDownloads;

  @NonNull
  public final ImageView ivOptionIcon;

  /**
   * A CheckBox, so the row exposes a checked state that callers can read or set.
   */
  @NonNull
  public final CheckBox ivSelectItemtodelete;

  @NonNull
  public final TextView tvSubdownloadsTitle;

  @NonNull
  public final TextView tvSubdownloadsTitleStatus;

  /**
   * Parameters follow alphabetical field order and are assigned directly. A caller swapping
   * same-typed views, such as tvSubdownloadsTitle and tvSubdownloadsTitleStatus, gets no compile
   * error but shows text in the wrong place. _localFieldCount sets how many observable fields the
   * base class tracks.
   */
  public AdapterOfflineDownloadMicroSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView downloadEpisode,
      ConstraintLayout downloadEpisodeIconSection, TextView episodeCount, TextView episodeName,
      RelativeLayout innerCardView, ImageView ivBg, ImageView ivEpisodePoster,
      CircularProgressIndicator ivOptionDownloads, ImageView ivOptionIcon,
      CheckBox ivSelectItemtodelete, TextView tvSubdownloadsTitle,
      TextView tvSubdownloadsTitleStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.downloadEpisode = downloadEpisode;
    this.downloadEpisodeIconSection = downloadEpisodeIconSection;
    this.episodeCount = episodeCount;
    this.episodeName = episodeName;
    this.innerCardView = innerCardView;
    this.ivBg = ivBg;
    this.ivEpisodePoster = ivEpisodePoster;
    this.ivOptionDownloads = ivOptionDownloads;
    this.ivOptionIcon = ivOptionIcon;
    this.ivSelectItemtodelete = ivSelectItemtodelete;
    this.tvSubdownloadsTitle = tvSubdownloadsTitle;
    this.tvSubdownloadsTitleStatus = tvSubdownloadsTitleStatus;
  }

  /**
   * When attachToRoot is true the inflated row is added to root. When false, root, possibly null,
   * only contributes layout parameters.
   */
  @NonNull
  public static AdapterOfflineDownloadMicroSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineDownloadMicroSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource named by the layout id and creates the matching
    // binding through the component.
    return ViewDataBinding.<AdapterOfflineDownloadMicroSeriesBinding>inflateInternal(inflater, R.layout.adapter_offline_download_micro_series, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOfflineDownloadMicroSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false attach flag return a detached root that the caller must place in a
   * container.
   */
  @Deprecated
  @NonNull
  public static AdapterOfflineDownloadMicroSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterOfflineDownloadMicroSeriesBinding>inflateInternal(inflater, R.layout.adapter_offline_download_micro_series, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating again, using the default
   * component.
   */
  public static AdapterOfflineDownloadMicroSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfflineDownloadMicroSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind uses the layout id to pick the binding class, and the result is cast back to
    // this type.
    return (AdapterOfflineDownloadMicroSeriesBinding)bind(component, view, R.layout.adapter_offline_download_micro_series);
  }
}
