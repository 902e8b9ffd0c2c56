/*
 * Declares the widget references for the adapter_offlinee_download_series layout, along with the
 * static entry points that inflate that layout or attach a binding to an existing view. A subclass
 * passes the 13 widgets through the constructor, which stores each one once in a final public
 * field. The inflate overloads without a component fill in DataBindingUtil's default component and
 * end in inflateInternal with this layout id. bind asks the library for the binding of an existing
 * view and casts the result to this type.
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

public abstract class AdapterOfflineeDownloadSeriesBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned exactly once, in the constructor, and is never reassigned.
   */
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

  @NonNull
  public final CircularProgressIndicator ivOptionDownloads;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final CheckBox ivSelectItemtodelete;

  @NonNull
  public final TextView tvSubdownloadsTitle;

  @NonNull
  public final TextView tvSubdownloadsTitleStatus;

  /**
   * _localFieldCount sizes the base class's table of observed fields;
   * AdapterOfflineeDownloadSeriesBindingImpl passes 0. The view parameters come in field-name
   * order, not layout order, so a caller must pair each view with its name.
   */
  public AdapterOfflineeDownloadSeriesBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // This chains to the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, a non-null root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<AdapterOfflineeDownloadSeriesBinding>inflateInternal(inflater, R.layout.adapter_offlinee_download_series, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterOfflineeDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached, and no parent
    // layout parameters are applied to it.
    return ViewDataBinding.<AdapterOfflineeDownloadSeriesBinding>inflateInternal(inflater, R.layout.adapter_offlinee_download_series, null, false, component);
  }

  public static AdapterOfflineeDownloadSeriesBinding bind(@NonNull View view) {
    // The default component is used, and the work is left to the component overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterOfflineeDownloadSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding for this view and layout id; the cast assumes it was built
    // for this layout.
    return (AdapterOfflineeDownloadSeriesBinding)bind(component, view, R.layout.adapter_offlinee_download_series);
  }
}
