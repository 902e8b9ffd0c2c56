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

/**
 * Binding for fragment_my_likes_promo, a liked-items tab: the list, its skeleton (a plain
 * include of promos_shimmer_skeleton) and the included empty_list_layout binding.
 */
public abstract class FragmentMyLikesPromoBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final View shimmerPromo;

  protected FragmentMyLikesPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyListLayoutBinding emptyView, RecyclerView rvPromo, View shimmerPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvPromo = rvPromo;
    this.shimmerPromo = shimmerPromo;
  }

  @NonNull
  public static FragmentMyLikesPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyLikesPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLikesPromoBinding>inflateInternal(inflater, R.layout.fragment_my_likes_promo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLikesPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyLikesPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLikesPromoBinding>inflateInternal(inflater, R.layout.fragment_my_likes_promo, null, false, component);
  }

  public static FragmentMyLikesPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyLikesPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyLikesPromoBinding)bind(component, view, R.layout.fragment_my_likes_promo);
  }
}
