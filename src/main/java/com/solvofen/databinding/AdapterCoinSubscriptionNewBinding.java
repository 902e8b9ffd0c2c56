/*
 * Declares the view holder for the adapter_coin_subscription_new layout: one public final field
 * per identified view, set once by the constructor that concrete subclasses call. The static
 * inflate overloads inflate the layout, optionally into a parent. The bind overloads wrap a view
 * that is already inflated. All of them go through ViewDataBinding, which picks the concrete
 * binding registered for the layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

/**
 * Subclasses own the dirty-flag logic. This type only keeps the view references, which never
 * change after construction, so callers can hold on to them as long as the binding lives.
 */
public abstract class AdapterCoinSubscriptionNewBinding extends ViewDataBinding {

    /**
     * Fields are grouped by view type and then sorted by name. The same order is the constructor's
     * parameter order, which every subclass must follow when passing its slots.
     */
    @NonNull
    public final ConstraintLayout clBestValueContent;
    @NonNull public final ConstraintLayout clDeviceLimit;
    @NonNull public final ConstraintLayout clLiveStreamLimit;
    @NonNull public final ConstraintLayout clOfflineLimit;
    @NonNull public final ConstraintLayout clScreenLimit;
    @NonNull public final ConstraintLayout clSubscribeCard;
    @NonNull public final ConstraintLayout clVideoLimit;
    @NonNull public final ConstraintLayout clWatchAdLimit;
    @NonNull public final ImageView ivDeviceLimit;
    @NonNull public final ImageView ivLiveStreamLimit;
    @NonNull public final ImageView ivOfflineLimit;
    @NonNull public final ImageView ivScreenLimit;
    @NonNull public final ImageView ivVideoLimit;
    @NonNull public final ImageView ivWatchAdLimit;
    @NonNull public final TextView tvBestValue;
    @NonNull public final TextView tvDays;
    @NonNull public final TextView tvDeviceLimit;
    @NonNull public final TextView tvDeviceLimitCount;
    @NonNull public final TextView tvLiveStreamLimit;
    @NonNull public final TextView tvLiveStreamLimitCount;
    @NonNull public final TextView tvOfflineLimit;
    @NonNull public final TextView tvOfflineLimitCount;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvScreenLimit;
    @NonNull public final TextView tvScreenLimitCount;
    @NonNull public final TextView tvSubscribeSubtitle;
    @NonNull public final TextView tvSubscribeTitle;
    @NonNull public final TextView tvVideoLimit;
    @NonNull public final TextView tvVideoLimitCount;
    @NonNull public final TextView tvWatchAdLimit;
    /**
     * Typed as plain View, so the divider can be any view class in the layout.
     */
    @NonNull public final View viewSubsDivider;

    public AdapterCoinSubscriptionNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBestValueContent, ConstraintLayout clDeviceLimit,
            ConstraintLayout clLiveStreamLimit, ConstraintLayout clOfflineLimit,
            ConstraintLayout clScreenLimit, ConstraintLayout clSubscribeCard,
            ConstraintLayout clVideoLimit, ConstraintLayout clWatchAdLimit,
            ImageView ivDeviceLimit, ImageView ivLiveStreamLimit, ImageView ivOfflineLimit,
            ImageView ivScreenLimit, ImageView ivVideoLimit, ImageView ivWatchAdLimit,
            TextView tvBestValue, TextView tvDays, TextView tvDeviceLimit,
            TextView tvDeviceLimitCount, TextView tvLiveStreamLimit, TextView tvLiveStreamLimitCount,
            TextView tvOfflineLimit, TextView tvOfflineLimitCount, TextView tvPrice,
            TextView tvScreenLimit, TextView tvScreenLimitCount, TextView tvSubscribeSubtitle,
            TextView tvSubscribeTitle, TextView tvVideoLimit, TextView tvVideoLimitCount,
            TextView tvWatchAdLimit, View viewSubsDivider) {
        // The parent constructor must run first; it records the component and root before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBestValueContent = clBestValueContent;
        this.clDeviceLimit = clDeviceLimit;
        this.clLiveStreamLimit = clLiveStreamLimit;
        this.clOfflineLimit = clOfflineLimit;
        this.clScreenLimit = clScreenLimit;
        this.clSubscribeCard = clSubscribeCard;
        this.clVideoLimit = clVideoLimit;
        this.clWatchAdLimit = clWatchAdLimit;
        this.ivDeviceLimit = ivDeviceLimit;
        this.ivLiveStreamLimit = ivLiveStreamLimit;
        this.ivOfflineLimit = ivOfflineLimit;
        this.ivScreenLimit = ivScreenLimit;
        this.ivVideoLimit = ivVideoLimit;
        this.ivWatchAdLimit = ivWatchAdLimit;
        this.tvBestValue = tvBestValue;
        this.tvDays = tvDays;
        this.tvDeviceLimit = tvDeviceLimit;
        this.tvDeviceLimitCount = tvDeviceLimitCount;
        this.tvLiveStreamLimit = tvLiveStreamLimit;
        this.tvLiveStreamLimitCount = tvLiveStreamLimitCount;
        this.tvOfflineLimit = tvOfflineLimit;
        this.tvOfflineLimitCount = tvOfflineLimitCount;
        this.tvPrice = tvPrice;
        this.tvScreenLimit = tvScreenLimit;
        this.tvScreenLimitCount = tvScreenLimitCount;
        this.tvSubscribeSubtitle = tvSubscribeSubtitle;
        this.tvSubscribeTitle = tvSubscribeTitle;
        this.tvVideoLimit = tvVideoLimit;
        this.tvVideoLimitCount = tvVideoLimitCount;
        this.tvWatchAdLimit = tvWatchAdLimit;
        this.viewSubsDivider = viewSubsDivider;
    }

    @NonNull
    public static AdapterCoinSubscriptionNewBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCoinSubscriptionNewBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.adapter_coin_subscription_new with the given component
        // and returns the binding for it, cast to this type.
        return ViewDataBinding.<AdapterCoinSubscriptionNewBinding>inflateInternal(inflater, R.layout.adapter_coin_subscription_new, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCoinSubscriptionNewBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCoinSubscriptionNewBinding inflate( @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates the layout detached, matching the single-argument
        // overload.
        return ViewDataBinding.<AdapterCoinSubscriptionNewBinding>inflateInternal(inflater, R.layout.adapter_coin_subscription_new, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static AdapterCoinSubscriptionNewBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCoinSubscriptionNewBinding bind( @NonNull View view,  @Nullable Object component) {
        // The general bind looks up the binding class registered for
        // R.layout.adapter_coin_subscription_new. The cast holds because both registered
        // implementations extend this type.
        return (AdapterCoinSubscriptionNewBinding)bind(component, view, R.layout.adapter_coin_subscription_new);
    }
}
