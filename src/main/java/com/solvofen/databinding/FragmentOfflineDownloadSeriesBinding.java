package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solvofen.R;

/**
 * Holds one final reference to each view with an id in R.layout.fragment_offline_download_series,
 * the downloaded episodes of one series.
 */
public abstract class FragmentOfflineDownloadSeriesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBackPress;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RecyclerView rvSeriesDownloads;

    @NonNull
    public final MaterialTextView toolbarDelete;

    @NonNull
    public final MaterialTextView toolbarTitle;

    @NonNull
    public final MaterialTextView tvDownloadsSelect;

    @NonNull
    public final TextView tvEpisodedownloadsCount;

    @NonNull
    public final TextView tvEpisodedownloadsNumber;

    public FragmentOfflineDownloadSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBackPress, ImageView ivDelete, RecyclerView rvSeriesDownloads,
        MaterialTextView toolbarDelete, MaterialTextView toolbarTitle,
        MaterialTextView tvDownloadsSelect, TextView tvEpisodedownloadsCount,
        TextView tvEpisodedownloadsNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackPress = ivBackPress;
        this.ivDelete = ivDelete;
        this.rvSeriesDownloads = rvSeriesDownloads;
        this.toolbarDelete = toolbarDelete;
        this.toolbarTitle = toolbarTitle;
        this.tvDownloadsSelect = tvDownloadsSelect;
        this.tvEpisodedownloadsCount = tvEpisodedownloadsCount;
        this.tvEpisodedownloadsNumber = tvEpisodedownloadsNumber;
    }

    @NonNull
    public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding framework.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The root of the inflated hierarchy.
     * @param attachToRoot true to attach and inflate the View to the root ViewGroup.
     * @param component The DataBindingComponent to use with this binding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineDownloadSeriesBinding>inflateInternal(inflater, R.layout.fragment_offline_download_series, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding framework.
     *
     * @param inflater The LayoutInflater used to inflate the View.
     * @param component The DataBindingComponent to use with this binding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentOfflineDownloadSeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineDownloadSeriesBinding>inflateInternal(inflater, R.layout.fragment_offline_download_series, null, false, component);
    }

    public static FragmentOfflineDownloadSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * DataBinding framework.
     *
     * @param view The view for which the binding is inflated.
     * @param component The DataBindingComponent to use with this binding.
     * @return The inflated binding.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentOfflineDownloadSeriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOfflineDownloadSeriesBinding)bind(component, view, R.layout.fragment_offline_download_series);
    }
}
