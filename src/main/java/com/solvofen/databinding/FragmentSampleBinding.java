/*
 * Gives typed access to four views of the fragment_sample layout and creates a binding for it. The
 * inflate overloads build a new view tree from R.layout.fragment_sample, while bind wraps a view
 * tree that already exists. Each shorter public overload fills in DataBindingUtil's default
 * component and forwards to the matching deprecated overload.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class FragmentSampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView SeriesName;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final TextView tvEpisodeName;

  /**
   * The superclass receives the component, root and local field count first. Each view is then
   * stored in a final field, so a subclass must pass the views in exactly this parameter order.
   */
  public FragmentSampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView SeriesName, ImageView iconClose, RecyclerView rvEpisodes, TextView tvEpisodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SeriesName = SeriesName;
    this.iconClose = iconClose;
    this.rvEpisodes = rvEpisodes;
    this.tvEpisodeName = tvEpisodeName;
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree stays
    // unattached.
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, R.layout.fragment_sample, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree parentless, so the caller must attach it.
    return ViewDataBinding.<FragmentSampleBinding>inflateInternal(inflater, R.layout.fragment_sample, null, false, component);
  }

  public static FragmentSampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for a fragment_sample view is of this class.
    return (FragmentSampleBinding)bind(component, view, R.layout.fragment_sample);
  }
}
