/*
 * Holds typed, final references to the views of the fragment_promo layout: a promo list with its
 * shimmer placeholder, an episode name, a header with a title and a more icon, a related list with
 * an empty view, and a second shimmer. The static inflate and bind methods are the entry points.
 * Each gives the layout resource to ViewDataBinding, which creates the concrete binding and fills
 * these fields through the constructor. The overloads without a component delegate with
 * DataBindingUtil's default component.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

/**
 * Abstract, because FragmentPromoBindingImpl finds the views and implements the rebind methods.
 */
public abstract class FragmentPromoBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final LinearLayoutCompat llRelatedThisParent;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final RecyclerView rvRelatedSho;

  @NonNull
  public final ShimmerFrameLayout shimmerEpisode;

  /**
   * Typed only as View, unlike shimmerEpisode, so ShimmerFrameLayout methods need a cast on it.
   */
  @NonNull
  public final View shimmerPromo;

  @NonNull
  public final RelativeLayout titleHeader;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments map to fields by position. There are three TextView and two RecyclerView
   * parameters, so a swapped pair still compiles but binds the wrong view.
   */
  public FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView icMore, LinearLayoutCompat llRelatedThisParent,
      RecyclerView rvPromo, RecyclerView rvRelatedSho, ShimmerFrameLayout shimmerEpisode,
      View shimmerPromo, RelativeLayout titleHeader, TextView tvEpisodeName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.icMore = icMore;
    this.llRelatedThisParent = llRelatedThisParent;
    this.rvPromo = rvPromo;
    this.rvRelatedSho = rvRelatedSho;
    this.shimmerEpisode = shimmerEpisode;
    this.shimmerPromo = shimmerPromo;
    this.titleHeader = titleHeader;
    this.tvEpisodeName = tvEpisodeName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the tree to root when true. With a null root no parent layout params are
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_promo and returns the binding created for it.
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds the returned root view to a container.
   */
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false keep the new view detached.
    return ViewDataBinding.<FragmentPromoBinding>inflateInternal(inflater, R.layout.fragment_promo, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating again.
   */
  public static FragmentPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for the fragment_promo layout id.
    return (FragmentPromoBinding)bind(component, view, R.layout.fragment_promo);
  }
}
