/*
 * Gives typed access to the views of a list screen: an app bar with a toolbar, a back image and a
 * title, a RecyclerView, a placeholder view and an empty-state section. The empty state is held as
 * its own EmptyListLayoutBinding, not as a plain view. Factories either inflate
 * R.layout.my_following_studio_fragment or wrap a tree already built from it, passing
 * DataBindingUtil's default component through to ViewDataBinding.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class MyFollowingStudioFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding of an included layout; reach its views through that object's own fields, not through
   * this class.
   */
  @NonNull
  public final EmptyListLayoutBinding emptyView;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final RecyclerView rvFollowingStudio;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View shimmerStudios;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Parameters follow alphabetical field order; the included binding is passed in like any view.
   */
  public MyFollowingStudioFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, EmptyListLayoutBinding emptyView,
      ImageView ivBackPress, RecyclerView rvFollowingStudio, View shimmerStudios, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivBackPress = ivBackPress;
    this.rvFollowingStudio = rvFollowingStudio;
    this.shimmerStudios = shimmerStudios;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyFollowingStudioFragmentBinding>inflateInternal(inflater, R.layout.my_following_studio_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyFollowingStudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached until it is added to a container.
    return ViewDataBinding.<MyFollowingStudioFragmentBinding>inflateInternal(inflater, R.layout.my_following_studio_fragment, null, false, component);
  }

  public static MyFollowingStudioFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyFollowingStudioFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view under the my_following_studio_fragment id and casts the result to
    // this type.
    return (MyFollowingStudioFragmentBinding)bind(component, view, R.layout.my_following_studio_fragment);
  }
}
