/*
 * Holds typed references to the three views of the fragment_rating_comments layout: a plain View,
 * a RecyclerView and a ShimmerFrameLayout. Its static factories either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_rating_comments, and the shorter overloads only
 * add DataBindingUtil.getDefaultComponent() as the binding component.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solvofen.R;

public abstract class FragmentRatingCommentsBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView rvCommentsList;

  @NonNull
  public final ShimmerFrameLayout shimmerComments;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view is stored once in a final field,
   * so the references stay fixed for the life of the binding.
   */
  public FragmentRatingCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView rvCommentsList, ShimmerFrameLayout shimmerComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rvCommentsList = rvCommentsList;
    this.shimmerComments = shimmerComments;
  }

  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root ViewGroup supplies layout params. With attachToRoot false, the returned binding's
    // root view is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The layout id alone decides which binding object inflateInternal
    // builds.
    return ViewDataBinding.<FragmentRatingCommentsBinding>inflateInternal(inflater, R.layout.fragment_rating_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingCommentsBinding>inflateInternal(inflater, R.layout.fragment_rating_comments, null, false, component);
  }

  public static FragmentRatingCommentsBinding bind(@NonNull View view) {
    // The view must come from fragment_rating_comments, because bind resolves the binding by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_rating_comments.
    return (FragmentRatingCommentsBinding)bind(component, view, R.layout.fragment_rating_comments);
  }
}
