/*
 * Gives typed access to the views of the adapter_coin_subscription layout: 35 final, non-null
 * fields, each set once by the constructor from arguments in the same order. Instances come from
 * the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * R.layout.adapter_coin_subscription, or from bind on a root that was already inflated. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take it. Besides the views, the class holds no state of its own.
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public abstract class AdapterCoinSubscriptionBinding extends ViewDataBinding {
  /**
   * One of six LinearLayout fields ending in Layout; deviceLayout, screenLayout,
   * videoQualityLayout and offlineDeviceLayout each have a matching text, Count text and Img
   * field, while liveStreamingLayout and watchAdsLayout have a text and an Img field but no Count
   * field.
   */
  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView deviceLimit;

  @NonNull
  public final TextView deviceLimitCount;

  @NonNull
  public final ImageView deviceLimitImg;

  @NonNull
  public final TextView discountedPrice;

  /**
   * Typed only as View, so only base View methods such as setVisibility are available on it.
   */
  @NonNull
  public final View dividerPlan;

  @NonNull
  public final TextView expiryDate;

  /**
   * A LinearLayout despite its name, so text cannot be set on it directly.
   */
  @NonNull
  public final LinearLayout headerTxt;

  /**
   * Like watchAds, this set has no Count TextView, so code that fills the sets in a loop has to
   * skip that step here.
   */
  @NonNull
  public final TextView liveStreaming;

  @NonNull
  public final ImageView liveStreamingImg;

  @NonNull
  public final LinearLayout liveStreamingLayout;

  @NonNull
  public final TextView offlineDevice;

  @NonNull
  public final TextView offlineDeviceCount;

  @NonNull
  public final ImageView offlineDeviceImg;

  @NonNull
  public final LinearLayout offlineDeviceLayout;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView plantrail;

  @NonNull
  public final LinearLayout priceSection;

  @NonNull
  public final LinearLayout screenLayout;

  @NonNull
  public final TextView screenLimit;

  @NonNull
  public final TextView screenLimitCount;

  @NonNull
  public final ImageView screenLimitImg;

  /**
   * A LinearLayout, while plantrail above is the TextView of the same name.
   */
  @NonNull
  public final LinearLayout trailPeriod;

  @NonNull
  public final TextView tvCurrentPlan;

  /**
   * Declared as FrameLayout, not TextView, despite the tv prefix, so setText is not available
   * through this field.
   */
  @NonNull
  public final FrameLayout tvMostRecommaned;

  @NonNull
  public final TextView videoQuality;

  @NonNull
  public final TextView videoQualityCount;

  @NonNull
  public final ImageView videoQualityImg;

  @NonNull
  public final LinearLayout videoQualityLayout;

  @NonNull
  public final TextView watchAds;

  @NonNull
  public final ImageView watchAdsImg;

  @NonNull
  public final LinearLayout watchAdsLayout;

  @NonNull
  public final TextView yearmonthtxt;

  /**
   * All 35 views are positional and most share a type (TextView or ImageView), so the subclass's
   * argument order must match this list exactly; a swap such as originalPrice with discountedPrice
   * compiles and silently puts each price view in the other's field. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  public AdapterCoinSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout deviceLayout, TextView deviceLimit,
      TextView deviceLimitCount, ImageView deviceLimitImg, TextView discountedPrice,
      View dividerPlan, TextView expiryDate, LinearLayout headerTxt, TextView liveStreaming,
      ImageView liveStreamingImg, LinearLayout liveStreamingLayout, TextView offlineDevice,
      TextView offlineDeviceCount, ImageView offlineDeviceImg, LinearLayout offlineDeviceLayout,
      TextView originalPrice, TextView planDescription, TextView planTitle, TextView plantrail,
      LinearLayout priceSection, LinearLayout screenLayout, TextView screenLimit,
      TextView screenLimitCount, ImageView screenLimitImg, LinearLayout trailPeriod,
      TextView tvCurrentPlan, FrameLayout tvMostRecommaned, TextView videoQuality,
      TextView videoQualityCount, ImageView videoQualityImg, LinearLayout videoQualityLayout,
      TextView watchAds, ImageView watchAdsImg, LinearLayout watchAdsLayout,
      TextView yearmonthtxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceLayout = deviceLayout;
    this.deviceLimit = deviceLimit;
    this.deviceLimitCount = deviceLimitCount;
    this.deviceLimitImg = deviceLimitImg;
    this.discountedPrice = discountedPrice;
    this.dividerPlan = dividerPlan;
    this.expiryDate = expiryDate;
    this.headerTxt = headerTxt;
    this.liveStreaming = liveStreaming;
    this.liveStreamingImg = liveStreamingImg;
    this.liveStreamingLayout = liveStreamingLayout;
    this.offlineDevice = offlineDevice;
    this.offlineDeviceCount = offlineDeviceCount;
    this.offlineDeviceImg = offlineDeviceImg;
    this.offlineDeviceLayout = offlineDeviceLayout;
    this.originalPrice = originalPrice;
    this.planDescription = planDescription;
    this.planTitle = planTitle;
    this.plantrail = plantrail;
    this.priceSection = priceSection;
    this.screenLayout = screenLayout;
    this.screenLimit = screenLimit;
    this.screenLimitCount = screenLimitCount;
    this.screenLimitImg = screenLimitImg;
    this.trailPeriod = trailPeriod;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvMostRecommaned = tvMostRecommaned;
    this.videoQuality = videoQuality;
    this.videoQualityCount = videoQualityCount;
    this.videoQualityImg = videoQualityImg;
    this.videoQualityLayout = videoQualityLayout;
    this.watchAds = watchAds;
    this.watchAdsImg = watchAdsImg;
    this.watchAdsLayout = watchAdsLayout;
    this.yearmonthtxt = yearmonthtxt;
  }

  @NonNull
  public static AdapterCoinSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root with attachToRoot false: the row then gets layout
    // parameters from the list without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCoinSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant below, and both are fixed to
    // R.layout.adapter_coin_subscription.
    return ViewDataBinding.<AdapterCoinSubscriptionBinding>inflateInternal(inflater, R.layout.adapter_coin_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCoinSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCoinSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent (root null, attachToRoot false), so the root's layout parameters
    // are not resolved against any container.
    return ViewDataBinding.<AdapterCoinSubscriptionBinding>inflateInternal(inflater, R.layout.adapter_coin_subscription, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_coin_subscription instead of inflating it again;
   * view should be that layout's root.
   */
  public static AdapterCoinSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCoinSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterCoinSubscriptionBinding)bind(component, view, R.layout.adapter_coin_subscription);
  }
}
