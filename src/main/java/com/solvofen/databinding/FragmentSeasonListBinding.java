/*
 * Gives typed access to the single RecyclerView of the fragment_season_list layout. It creates
 * bindings through inflate and bind overloads keyed to R.layout.fragment_season_list. The shorter
 * public overloads supply DataBindingUtil's default component and forward to the deprecated ones.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class FragmentSeasonListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSeasons;

  /**
   * After the three base arguments comes one view, which a subclass must supply non-null, as the
   * field's annotation requires.
   */
  public FragmentSeasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSeasons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSeasons = rvSeasons;
  }

  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the component may be
    // null.
    return ViewDataBinding.<FragmentSeasonListBinding>inflateInternal(inflater, R.layout.fragment_season_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentSeasonListBinding>inflateInternal(inflater, R.layout.fragment_season_list, null, false, component);
  }

  public static FragmentSeasonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeasonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for a fragment_season_list view being of this
    // class.
    return (FragmentSeasonListBinding)bind(component, view, R.layout.fragment_season_list);
  }
}
