/*
 * Wraps the views of activity_dashboard_base_view in one binding object whose public final fields
 * are set once, in constructor order, by the subclass that maps them. The static inflate and bind
 * methods are the entry points. Each non-deprecated overload supplies DataBindingUtil's default
 * component and forwards to a deprecated twin, which passes this layout id to the ViewDataBinding
 * base.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.solvofen.R;

/**
 * Binding for the activity_dashboard_base_view layout: the id'd views of the dashboard, plus the
 * binding of the fragment_me layout included in the drawer.
 */
public abstract class ActivityDashboardBaseViewBinding extends ViewDataBinding {
  /**
   * A second FrameLayout besides frameLayout. Only the constructor argument order tells the two
   * apart.
   */
  @NonNull
  public final FrameLayout audioFrameLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is a child binding, not a View. The drawer's rows are reached through it.
   */
  @NonNull
  public final FragmentMeBinding naviMe;

  @NonNull
  public final NavigationView naviView;

  /**
   * Same type as root, filled from a different slot, so mixing them up still compiles.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View statusBar;

  /**
   * Assigned by position, in alphabetical order of field name. The two FrameLayouts and the two
   * RelativeLayouts can be swapped without a compile error, so this order must match the subclass
   * call.
   */
  public ActivityDashboardBaseViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout audioFrameLayout, BottomNavigationView bottomNavigationView,
      DrawerLayout drawerLayout, FrameLayout frameLayout, FragmentMeBinding naviMe,
      NavigationView naviView, RelativeLayout parent, RelativeLayout root, View statusBar) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 1, for
    // naviMe.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFrameLayout = audioFrameLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.naviMe = naviMe;
    this.naviView = naviView;
    this.parent = parent;
    this.root = root;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityDashboardBaseViewBinding>inflateInternal(inflater, R.layout.activity_dashboard_base_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBaseViewBinding>inflateInternal(inflater, R.layout.activity_dashboard_base_view, null, false, component);
  }

  public static ActivityDashboardBaseViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_dashboard_base_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBaseViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id and returns a ViewDataBinding, which the cast narrows
    // to this type.
    return (ActivityDashboardBaseViewBinding)bind(component, view, R.layout.activity_dashboard_base_view);
  }
}
