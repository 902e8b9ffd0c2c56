/*
 * Holds typed references to the thirty views of the fragment_search layout. It creates bindings
 * through the same inflate and bind overloads as the other layout bindings, each tied to
 * R.layout.fragment_search. The views include an AppCompatEditText with several ImageViews, a
 * RadioGroup and seven RadioButtons, a HorizontalScrollView, two RecyclerViews, a Lottie animation
 * view and several container layouts. Nothing in this class sets their content or visibility.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvofen.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allSelector;

  @NonNull
  public final RadioButton audioSelector;

  @NonNull
  public final RadioButton channelSelector;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView icVoice;

  @NonNull
  public final ImageView icVoiceClose;

  @NonNull
  public final ImageView imageSpeckAgain;

  @NonNull
  public final ImageView ivClearText;

  /**
   * Despite the iv prefix shared with the ImageView fields, ivVoiceText is a LinearLayout.
   */
  @NonNull
  public final LinearLayout ivVoiceText;

  /**
   * Playback and animation source for this view are controlled through the Lottie library's
   * LottieAnimationView API.
   */
  @NonNull
  public final LottieAnimationView listeningView;

  @NonNull
  public final RadioButton liveSelector;

  @NonNull
  public final RadioButton microSeriesSelector;

  /**
   * A RadioGroup keeps at most one of its child RadioButtons checked. Which of the seven
   * RadioButton fields are its children is set by the layout, not here.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTrendingTitles;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ConstraintLayout searchListenerView;

  @NonNull
  public final ConstraintLayout searchListenerViewError;

  @NonNull
  public final LinearLayout searchTitleParent;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final HorizontalScrollView selectorLayout;

  @NonNull
  public final RadioButton seriesSelector;

  /**
   * This is the androidx.appcompat Toolbar, so making it an action bar goes through the AppCompat
   * API rather than the framework Toolbar one.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout trendingListParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtVoice1;

  @NonNull
  public final TextView txtVoice2;

  @NonNull
  public final RadioButton videoSelector;

  /**
   * After the three base arguments come thirty views in alphabetical order of the field names. A
   * subclass must pass each slot in exactly this order. Swapping two arguments of the same type,
   * such as two RadioButtons, would still compile but bind the wrong view to each field.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allSelector, RadioButton audioSelector, RadioButton channelSelector,
      View emptyView, AppCompatEditText etSearch, ImageView icVoice, ImageView icVoiceClose,
      ImageView imageSpeckAgain, ImageView ivClearText, LinearLayout ivVoiceText,
      LottieAnimationView listeningView, RadioButton liveSelector, RadioButton microSeriesSelector,
      RadioGroup radioGroup, RelativeLayout rlSearchLayout, RecyclerView rvSearch,
      RecyclerView rvTrendingTitles, RelativeLayout searchBar, ConstraintLayout searchListenerView,
      ConstraintLayout searchListenerViewError, LinearLayout searchTitleParent,
      ConstraintLayout searchView, HorizontalScrollView selectorLayout,
      RadioButton seriesSelector, Toolbar toolbar, ConstraintLayout trendingListParent,
      TextView tvTitle, TextView txtVoice1, TextView txtVoice2, RadioButton videoSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelector = allSelector;
    this.audioSelector = audioSelector;
    this.channelSelector = channelSelector;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.icVoice = icVoice;
    this.icVoiceClose = icVoiceClose;
    this.imageSpeckAgain = imageSpeckAgain;
    this.ivClearText = ivClearText;
    this.ivVoiceText = ivVoiceText;
    this.listeningView = listeningView;
    this.liveSelector = liveSelector;
    this.microSeriesSelector = microSeriesSelector;
    this.radioGroup = radioGroup;
    this.rlSearchLayout = rlSearchLayout;
    this.rvSearch = rvSearch;
    this.rvTrendingTitles = rvTrendingTitles;
    this.searchBar = searchBar;
    this.searchListenerView = searchListenerView;
    this.searchListenerViewError = searchListenerViewError;
    this.searchTitleParent = searchTitleParent;
    this.searchView = searchView;
    this.selectorLayout = selectorLayout;
    this.seriesSelector = seriesSelector;
    this.toolbar = toolbar;
    this.trendingListParent = trendingListParent;
    this.tvTitle = tvTitle;
    this.txtVoice1 = txtVoice1;
    this.txtVoice2 = txtVoice2;
    this.videoSelector = videoSelector;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, as annotated. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for a fragment_search view being of this class.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
