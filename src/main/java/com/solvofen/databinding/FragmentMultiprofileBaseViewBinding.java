/*
 * Declares the typed holder for the views of fragment_multiprofile_base_view, including an
 * included empty-list binding, a Guideline and a price TextView. The constructor receives the
 * eleven views in field order and stores each in a final field. The inflate overloads create the
 * tree from R.layout.fragment_multiprofile_base_view via ViewDataBinding.inflateInternal. The bind
 * overloads attach to a tree that already exists. Overloads that take no component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which do the actual work.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentMultiprofileBaseViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerMovies;

  /**
   * Binding of the included empty_list_layout, not a view; the shown subclass observes it as its
   * single local field.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  /**
   * A layout Guideline, held so code can read or move the position it marks.
   */
  @NonNull
  public final Guideline guidelineConfirmbts;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RecyclerView rvStreaming;

  /**
   * Exposed only as a View, so callers get no more than View methods unless they cast it.
   */
  @NonNull
  public final View shimmerHomeStudios;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments arrive in the same order as the fields. The shown subclass passes 1 for
   * _localFieldCount and fills each argument from a slot of its bindings array.
   */
  public FragmentMultiprofileBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View dividerMovies,
      EmptyListLayoutBinding emptyView, Guideline guidelineConfirmbts, ImageView ivBackPress,
      LinearLayout llConfirm, RecyclerView rvStreaming, View shimmerHomeStudios, Toolbar toolbar,
      MaterialTextView toolbarTitle, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dividerMovies = dividerMovies;
    this.emptyView = emptyView;
    this.guidelineConfirmbts = guidelineConfirmbts;
    this.ivBackPress = ivBackPress;
    this.llConfirm = llConfirm;
    this.rvStreaming = rvStreaming;
    this.shimmerHomeStudios = shimmerHomeStudios;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPrice = tvPrice;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout resource is fixed here, so each inflate overload yields this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiprofileBaseViewBinding>inflateInternal(inflater, R.layout.fragment_multiprofile_base_view, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the result is unattached and sized by its own layout parameters.
   */
  @NonNull
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the four-argument variant with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentMultiprofileBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiprofileBaseViewBinding>inflateInternal(inflater, R.layout.fragment_multiprofile_base_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one a fragment created by other means.
   */
  public static FragmentMultiprofileBaseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when bind resolves the view's layout to fragment_multiprofile_base_view.
   */
  @Deprecated
  public static FragmentMultiprofileBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMultiprofileBaseViewBinding)bind(component, view, R.layout.fragment_multiprofile_base_view);
  }
}
