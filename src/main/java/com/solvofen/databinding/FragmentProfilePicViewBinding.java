/*
 * Holds typed, final references to the views of the fragment_profile_pic_view layout: an app bar
 * with a toolbar, back icon and title, a profile image over a background, and the RecyclerView
 * rvStreaming. As with the other bindings, the static inflate and bind methods hand the layout
 * resource to ViewDataBinding, which builds the concrete binding and fills these fields through
 * the constructor. The overloads without a component delegate to the deprecated ones, using
 * DataBindingUtil's default component.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Abstract, because a subclass supplies the located views and the rebind behaviour, while this
 * class holds the views and the entry points.
 */
public abstract class FragmentProfilePicViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RecyclerView rvStreaming;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Stores the views in the order they are passed. Four of them are ImageView or share other
   * types, so an argument in the wrong place compiles but points a field at the wrong widget.
   */
  public FragmentProfilePicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView background, ConstraintLayout clProfile,
      ImageView ivBackPress, ImageView profileImage, RecyclerView rvStreaming, Toolbar toolbar,
      MaterialTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.clProfile = clProfile;
    this.ivBackPress = ivBackPress;
    this.profileImage = profileImage;
    this.rvStreaming = rvStreaming;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root. A null root means no parent
   * layout params are applied.
   */
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile_pic_view and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentProfilePicViewBinding>inflateInternal(inflater, R.layout.fragment_profile_pic_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfilePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the inflated view is not attached here.
    return ViewDataBinding.<FragmentProfilePicViewBinding>inflateInternal(inflater, R.layout.fragment_profile_pic_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout. The view must be that layout's root.
   */
  public static FragmentProfilePicViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfilePicViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for the layout id fragment_profile_pic_view.
    return (FragmentProfilePicViewBinding)bind(component, view, R.layout.fragment_profile_pic_view);
  }
}
