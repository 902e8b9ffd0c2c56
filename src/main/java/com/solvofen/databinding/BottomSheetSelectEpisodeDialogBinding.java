/*
 * Holds the views of the episode-selection bottom sheet, namely the ConstraintLayout exposed as
 * parent, the RecyclerView rlEpisodeList and a TextView title. It also provides the static inflate
 * and bind entry points for R.layout.bottom_sheet_select_episode_dialog. Each non-deprecated
 * overload adds the default component and delegates to a deprecated one. That one calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the concrete
 * subclass returned supplies the three views through the constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

public abstract class BottomSheetSelectEpisodeDialogBinding extends ViewDataBinding {
  /**
   * This field is a view in the layout and is unrelated to the view's own getParent.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rlEpisodeList;

  @NonNull
  public final TextView title;

  /**
   * The order is ConstraintLayout, RecyclerView, TextView. Each has a distinct type, so a
   * misordered subclass call fails to compile.
   */
  public BottomSheetSelectEpisodeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parent, RecyclerView rlEpisodeList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.rlEpisodeList = rlEpisodeList;
    this.title = title;
  }

  @NonNull
  public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component path, with attach behaviour as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree becomes a child of root. Otherwise root only
    // provides layout params.
    return ViewDataBinding.<BottomSheetSelectEpisodeDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_episode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and uses the layout's default params.
    return ViewDataBinding.<BottomSheetSelectEpisodeDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_episode_dialog, null, false, component);
  }

  public static BottomSheetSelectEpisodeDialogBinding bind(@NonNull View view) {
    // Binds views that already exist instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectEpisodeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the top of a bottom_sheet_select_episode_dialog tree for the cast to match the
    // binding type the library returns.
    return (BottomSheetSelectEpisodeDialogBinding)bind(component, view, R.layout.bottom_sheet_select_episode_dialog);
  }
}
