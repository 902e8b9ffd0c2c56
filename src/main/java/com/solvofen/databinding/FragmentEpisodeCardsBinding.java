package com.solvofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.R;

/**
 * Holds one final reference to each of the seven views with ids in
 * R.layout.fragment_episode_cards.
 */
public abstract class FragmentEpisodeCardsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView downArrow;

    /**
     * parentEpisodes is a LinearLayoutCompat while spinnerLayout is a plain LinearLayout. Changing
     * either type in the layout breaks the cast that fills it.
     */
    @NonNull
    public final LinearLayoutCompat parentEpisodes;

    @NonNull
    public final RecyclerView rvEpisodeCards;

    @NonNull
    public final AppCompatSpinner spSeason;

    @NonNull
    public final LinearLayout spinnerLayout;

    @NonNull
    public final AppCompatTextView tvEpisodesCount;

    @NonNull
    public final AppCompatTextView tvSeriesName;

    /**
     * The argument order must match the subclass casts. tvEpisodesCount and tvSeriesName share a
     * type, so swapping them compiles but binds the wrong views.
     */
    public FragmentEpisodeCardsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView downArrow, LinearLayoutCompat parentEpisodes,
        RecyclerView rvEpisodeCards, AppCompatSpinner spSeason, LinearLayout spinnerLayout,
        AppCompatTextView tvEpisodesCount, AppCompatTextView tvSeriesName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downArrow = downArrow;
        this.parentEpisodes = parentEpisodes;
        this.rvEpisodeCards = rvEpisodeCards;
        this.spSeason = spSeason;
        this.spinnerLayout = spinnerLayout;
        this.tvEpisodesCount = tvEpisodesCount;
        this.tvSeriesName = tvSeriesName;
    }

    @NonNull
    public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both forms inflate the same way.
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
    public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. With false, root only supplies layout
        // params.
        return ViewDataBinding.<FragmentEpisodeCardsBinding>inflateInternal(inflater, R.layout.fragment_episode_cards, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentEpisodeCardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root has no layout params until added.
        return ViewDataBinding.<FragmentEpisodeCardsBinding>inflateInternal(inflater, R.layout.fragment_episode_cards, null, false, component);
    }

    public static FragmentEpisodeCardsBinding bind(@NonNull View view) {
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
    public static FragmentEpisodeCardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.fragment_episode_cards, since the binding is
        // looked up by that layout id.
        return (FragmentEpisodeCardsBinding)bind(component, view, R.layout.fragment_episode_cards);
    }
}
