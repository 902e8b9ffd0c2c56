/*
 * Gives typed access to the views of the fragment_feelers layout once it has been inflated or
 * bound. Each static inflate or bind overload ends in a ViewDataBinding helper called with
 * R.layout.fragment_feelers. That helper builds the concrete subclass, which passes the located
 * views through the constructor. The views then stay fixed for the binding's life in public final
 * fields marked non-null. emptyFeelers stands apart from the other fields: it is a nested binding,
 * not a view, so the included layout's own views are reached through it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFeelersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeelersParent;

  @NonNull
  public final View divider;

  /**
   * Nested binding for an included layout rather than a View; the included layout's views are
   * reached through this object's own fields.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyFeelers;

  @NonNull
  public final ConstraintLayout feelerCointainer;

  @NonNull
  public final RelativeLayout feelerListSection;

  @NonNull
  public final RelativeLayout feelerSection;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final RelativeLayout imageSectionContainer1;

  @NonNull
  public final ImageView ivFeeler;

  @NonNull
  public final ImageView ivFeelerSectionDummy;

  @NonNull
  public final TextView others;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final DefaultTimeBar progressBar;

  @NonNull
  public final ConstraintLayout promoPaymentLayer;

  @NonNull
  public final ImageView realtimeBlurView;

  @NonNull
  public final ImageView realtimeBlurView2;

  /**
   * rlFeelerSection1 to rlFeelerSection4 share one type, as do the five tvSeparatorTime and five
   * viewSeperator fields, so only the constructor's argument order keeps each field tied to the
   * right view.
   */
  @NonNull
  public final RecyclerView rlFeelerSection1;

  @NonNull
  public final RecyclerView rlFeelerSection2;

  @NonNull
  public final RecyclerView rlFeelerSection3;

  @NonNull
  public final RecyclerView rlFeelerSection4;

  @NonNull
  public final RecyclerView rvFeelItemDuration;

  @NonNull
  public final RecyclerView rvFeelers;

  @NonNull
  public final RecyclerView rvFeelersSingleItem;

  @NonNull
  public final RelativeLayout shoMore;

  @NonNull
  public final TextView tvFeelerSectionDummy;

  @NonNull
  public final TextView tvSeparatorTime0;

  @NonNull
  public final TextView tvSeparatorTime1;

  @NonNull
  public final TextView tvSeparatorTime2;

  @NonNull
  public final TextView tvSeparatorTime3;

  @NonNull
  public final TextView tvSeparatorTime4;

  @NonNull
  public final TextView upNext;

  @NonNull
  public final ConstraintLayout upcomingPromoLayer;

  @NonNull
  public final View viewSeperator0;

  @NonNull
  public final View viewSeperator1;

  @NonNull
  public final View viewSeperator2;

  @NonNull
  public final View viewSeperator3;

  @NonNull
  public final View viewSeperator4;

  /**
   * Stores each argument in the field of the same name. The arguments are positional and many
   * share a type (RecyclerView, TextView, View), so a subclass that passes two of them in swapped
   * order still compiles but wires the wrong view into each field. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields by it.
   */
  public FragmentFeelersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeelersParent, View divider, EmptyListLayoutBinding emptyFeelers,
      ConstraintLayout feelerCointainer, RelativeLayout feelerListSection,
      RelativeLayout feelerSection, ImageView iconClose, RelativeLayout imageSectionContainer1,
      ImageView ivFeeler, ImageView ivFeelerSectionDummy, TextView others, ImageView posterImage,
      DefaultTimeBar progressBar, ConstraintLayout promoPaymentLayer, ImageView realtimeBlurView,
      ImageView realtimeBlurView2, RecyclerView rlFeelerSection1, RecyclerView rlFeelerSection2,
      RecyclerView rlFeelerSection3, RecyclerView rlFeelerSection4,
      RecyclerView rvFeelItemDuration, RecyclerView rvFeelers, RecyclerView rvFeelersSingleItem,
      RelativeLayout shoMore, TextView tvFeelerSectionDummy, TextView tvSeparatorTime0,
      TextView tvSeparatorTime1, TextView tvSeparatorTime2, TextView tvSeparatorTime3,
      TextView tvSeparatorTime4, TextView upNext, ConstraintLayout upcomingPromoLayer,
      View viewSeperator0, View viewSeperator1, View viewSeperator2, View viewSeperator3,
      View viewSeperator4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeelersParent = clFeelersParent;
    this.divider = divider;
    this.emptyFeelers = emptyFeelers;
    this.feelerCointainer = feelerCointainer;
    this.feelerListSection = feelerListSection;
    this.feelerSection = feelerSection;
    this.iconClose = iconClose;
    this.imageSectionContainer1 = imageSectionContainer1;
    this.ivFeeler = ivFeeler;
    this.ivFeelerSectionDummy = ivFeelerSectionDummy;
    this.others = others;
    this.posterImage = posterImage;
    this.progressBar = progressBar;
    this.promoPaymentLayer = promoPaymentLayer;
    this.realtimeBlurView = realtimeBlurView;
    this.realtimeBlurView2 = realtimeBlurView2;
    this.rlFeelerSection1 = rlFeelerSection1;
    this.rlFeelerSection2 = rlFeelerSection2;
    this.rlFeelerSection3 = rlFeelerSection3;
    this.rlFeelerSection4 = rlFeelerSection4;
    this.rvFeelItemDuration = rvFeelItemDuration;
    this.rvFeelers = rvFeelers;
    this.rvFeelersSingleItem = rvFeelersSingleItem;
    this.shoMore = shoMore;
    this.tvFeelerSectionDummy = tvFeelerSectionDummy;
    this.tvSeparatorTime0 = tvSeparatorTime0;
    this.tvSeparatorTime1 = tvSeparatorTime1;
    this.tvSeparatorTime2 = tvSeparatorTime2;
    this.tvSeparatorTime3 = tvSeparatorTime3;
    this.tvSeparatorTime4 = tvSeparatorTime4;
    this.upNext = upNext;
    this.upcomingPromoLayer = upcomingPromoLayer;
    this.viewSeperator0 = viewSeperator0;
    this.viewSeperator1 = viewSeperator1;
    this.viewSeperator2 = viewSeperator2;
    this.viewSeperator3 = viewSeperator3;
    this.viewSeperator4 = viewSeperator4;
  }

  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's process-wide default component, which stays null until the app
    // sets one, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new root view; with
    // true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentFeelersBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_feelers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the layout's root element are not
    // applied and the returned root is left unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentFeelersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeelersBinding>inflateInternal(inflater, com.solvofen.R.layout.fragment_feelers, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; view should be the root of a fragment_feelers layout,
   * since the lookup below is keyed by that layout id.
   */
  public static FragmentFeelersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFeelersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper is typed as ViewDataBinding, so its result is cast down to this class.
    return (FragmentFeelersBinding)bind(component, view, com.solvofen.R.layout.fragment_feelers);
  }
}
