/*
 * Exposes the six id-carrying views of bottom_sheet_download_restriction as final fields and
 * provides static inflate and bind factories for that layout. All overloads converge on two
 * ViewDataBinding helpers, each given the layout id and a binding component. inflateInternal
 * builds new view trees, and bind wraps existing ones. The non-deprecated forms fill in
 * DataBindingUtil's default component, while the deprecated ones let a caller pass one explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class BottomSheetDownloadRestrictionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final View icLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout rrDonateBtn;

  @NonNull
  public final TextView tvDonate;

  /**
   * The six view parameters follow field order, and a subclass must supply them in that order.
   * Three of them share the TextView type, so a swap would not be caught by the compiler.
   */
  public BottomSheetDownloadRestrictionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView header, View icLine, ImageView image,
      RelativeLayout rrDonateBtn, TextView tvDonate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.header = header;
    this.icLine = icLine;
    this.image = image;
    this.rrDonateBtn = rrDonateBtn;
    this.tvDonate = tvDonate;
  }

  @NonNull
  public static BottomSheetDownloadRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, so callers need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetDownloadRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks what is inflated; root supplies layout params, and becomes the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetDownloadRestrictionBinding>inflateInternal(inflater, R.layout.bottom_sheet_download_restriction, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDownloadRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BottomSheetDownloadRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, because root is null and attachToRoot is false, so the caller must place
    // the returned root view.
    return ViewDataBinding.<BottomSheetDownloadRestrictionBinding>inflateInternal(inflater, R.layout.bottom_sheet_download_restriction, null, false, component);
  }

  public static BottomSheetDownloadRestrictionBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from this layout; no views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetDownloadRestrictionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the helper's general ViewDataBinding result to this type.
    return (BottomSheetDownloadRestrictionBinding)bind(component, view, R.layout.bottom_sheet_download_restriction);
  }
}
