/*
 * Gives typed access to the views of the fragment_sho_detail_about layout. The layout pairs an app
 * bar (toolbar, title, back and more images) with headed sections separated by four divider views
 * and filled by four RecyclerViews and a story summary text. Static inflate overloads build the
 * layout through ViewDataBinding with R.layout.fragment_sho_detail_about, and bind overloads
 * attach to a view that already holds it. The variants without a component fetch DataBindingUtil's
 * default one and forward. The class is abstract, so instances come from a subclass that resolves
 * the views and calls the constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

public abstract class FragmentShoDetailAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The four divider fields are plain Views, so only generic View methods such as visibility
   * changes apply to them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final MaterialTextView headerShoDetail;

  @NonNull
  public final MaterialTextView headerShoMakers;

  @NonNull
  public final MaterialTextView headerStoryPlotSummary;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final LinearLayoutCompat llRelatedThisParent;

  /**
   * Four RecyclerView references; this class sets no adapter on them, so list content depends on
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvLeadStars;

  @NonNull
  public final RecyclerView rvRelatedSho;

  @NonNull
  public final RecyclerView rvShoMakers;

  @NonNull
  public final RecyclerView rvShoSeriesBasicDetails;

  @NonNull
  public final RelativeLayout titleHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvStoryPlotSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleLeadStar;

  /**
   * Stores each reference once into a final field. A subclass must pass the references in this
   * exact order: several parameters share a type, so a swap, such as divider1 with divider2, would
   * still compile.
   */
  public FragmentShoDetailAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, View divider1, View divider2, View divider3,
      View divider4, MaterialTextView headerShoDetail, MaterialTextView headerShoMakers,
      MaterialTextView headerStoryPlotSummary, ImageView icMore, ImageView ivBackPress,
      LinearLayoutCompat llRelatedThisParent, RecyclerView rvLeadStars, RecyclerView rvRelatedSho,
      RecyclerView rvShoMakers, RecyclerView rvShoSeriesBasicDetails, RelativeLayout titleHeader,
      Toolbar toolbar, MaterialTextView toolbarTitle, MaterialTextView tvStoryPlotSummary,
      TextView tvTitle, MaterialTextView tvTitleLeadStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.headerShoDetail = headerShoDetail;
    this.headerShoMakers = headerShoMakers;
    this.headerStoryPlotSummary = headerStoryPlotSummary;
    this.icMore = icMore;
    this.ivBackPress = ivBackPress;
    this.llRelatedThisParent = llRelatedThisParent;
    this.rvLeadStars = rvLeadStars;
    this.rvRelatedSho = rvRelatedSho;
    this.rvShoMakers = rvShoMakers;
    this.rvShoSeriesBasicDetails = rvShoSeriesBasicDetails;
    this.titleHeader = titleHeader;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvStoryPlotSummary = tvStoryPlotSummary;
    this.tvTitle = tvTitle;
    this.tvTitleLeadStar = tvTitleLeadStar;
  }

  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoDetailAboutBinding>inflateInternal(inflater, R.layout.fragment_sho_detail_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShoDetailAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is unattached and gets
    // no parent layout parameters.
    return ViewDataBinding.<FragmentShoDetailAboutBinding>inflateInternal(inflater, R.layout.fragment_sho_detail_about, null, false, component);
  }

  public static FragmentShoDetailAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoDetailAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_sho_detail_about.
    return (FragmentShoDetailAboutBinding)bind(component, view, R.layout.fragment_sho_detail_about);
  }
}
