/*
 * Gives typed access to the nine id-carrying views of bottom_sheet_expenditure and supplies the
 * static factories that create or attach its binding. The inflate overloads build a new view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Every
 * path carries R.layout.bottom_sheet_expenditure plus a binding component, which is the default
 * one unless a deprecated overload receives another. The fields are final and assigned once in the
 * constructor.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solvofen.R;

public abstract class BottomSheetExpenditureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLockedLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View icLine;

  @NonNull
  public final ShapeableImageView ivEpisodeImage;

  @NonNull
  public final LinearLayout llCoinSection;

  @NonNull
  public final TextView tvCoinRequired;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtEpisodeTitle;

  /**
   * The parameters follow field order. The four TextView parameters are interchangeable to the
   * compiler, so a caller that reorders them still compiles but assigns the wrong label to a
   * field.
   */
  public BottomSheetExpenditureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLockedLayout, View divider, View icLine,
      ShapeableImageView ivEpisodeImage, LinearLayout llCoinSection, TextView tvCoinRequired,
      TextView tvDateTime, TextView tvStatus, TextView txtEpisodeTitle) {
    // The local field count is handed to the runtime unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLockedLayout = clLockedLayout;
    this.divider = divider;
    this.icLine = icLine;
    this.ivEpisodeImage = ivEpisodeImage;
    this.llCoinSection = llCoinSection;
    this.tvCoinRequired = tvCoinRequired;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.txtEpisodeTitle = txtEpisodeTitle;
  }

  @NonNull
  public static BottomSheetExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is set app-wide, so callers pass only the
    // inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<BottomSheetExpenditureBinding>inflateInternal(inflater, R.layout.bottom_sheet_expenditure, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for root means the layout params of the sheet's root are not resolved against a
    // parent.
    return ViewDataBinding.<BottomSheetExpenditureBinding>inflateInternal(inflater, R.layout.bottom_sheet_expenditure, null, false, component);
  }

  public static BottomSheetExpenditureBinding bind(@NonNull View view) {
    // Wraps views already inflated from bottom_sheet_expenditure instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetExpenditureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding to build, and the cast narrows its general
    // return type.
    return (BottomSheetExpenditureBinding)bind(component, view, R.layout.bottom_sheet_expenditure);
  }
}
