/*
 * Holds typed references to the views of the report studio layout and provides static inflate and
 * bind entry points for it. Inflation uses R.layout.layout_report_studio, and bind wraps a view
 * tree already inflated from that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it as Object.
 * LayoutReportStudioBindingImpl supplies the views to the constructor, which sets each final field
 * once.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class LayoutReportStudioBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only View methods are available without a cast; lineViewReport is
   * typed the same way.
   */
  @NonNull
  public final View dividerReport;

  @NonNull
  public final AppCompatButton dumpSpaceReport;

  @NonNull
  public final ShimmerFrameLayout followerShimmer;

  @NonNull
  public final View lineViewReport;

  @NonNull
  public final NestedScrollView nestedScrollviewReport;

  @NonNull
  public final AppCompatButton reportStudioButton;

  @NonNull
  public final MaterialTextView reportSubTitle;

  @NonNull
  public final MaterialTextView reportTitle;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * Views are stored in parameter order; _localFieldCount goes to ViewDataBinding, and
   * LayoutReportStudioBindingImpl passes 0.
   */
  public LayoutReportStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerReport, AppCompatButton dumpSpaceReport, ShimmerFrameLayout followerShimmer,
      View lineViewReport, NestedScrollView nestedScrollviewReport,
      AppCompatButton reportStudioButton, MaterialTextView reportSubTitle,
      MaterialTextView reportTitle, RecyclerView rvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerReport = dividerReport;
    this.dumpSpaceReport = dumpSpaceReport;
    this.followerShimmer = followerShimmer;
    this.lineViewReport = lineViewReport;
    this.nestedScrollviewReport = nestedScrollviewReport;
    this.reportStudioButton = reportStudioButton;
    this.reportSubTitle = reportSubTitle;
    this.reportTitle = reportTitle;
    this.rvReport = rvReport;
  }

  @NonNull
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component and forwards to the four-argument overload, whose component
    // parameter accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_report_studio into root, attaching only if attachToRoot is
    // true, and returns it cast to this binding type.
    return ViewDataBinding.<LayoutReportStudioBinding>inflateInternal(inflater, R.layout.layout_report_studio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the delegate inflates without a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutReportStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false keeps the view detached; the caller adds binding.getRoot() where
    // needed.
    return ViewDataBinding.<LayoutReportStudioBinding>inflateInternal(inflater, R.layout.layout_report_studio, null, false, component);
  }

  public static LayoutReportStudioBinding bind(@NonNull View view) {
    // Works on a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutReportStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding.bind map the view; the cast assumes the returned
    // binding is for layout_report_studio.
    return (LayoutReportStudioBinding)bind(component, view, R.layout.layout_report_studio);
  }
}
