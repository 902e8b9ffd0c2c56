/*
 * Shows a paged grid of continue-watching items, loaded through HomeViewModel and drawn by
 * ContinueWatchingAdapter. onFragmentCreated sets up the view model, grid and empty adapter, asks
 * for the first page with an empty page token, then attaches the observers. Each response goes to
 * watchLaterResponse, which clears or appends items and stores the next page token in
 * pageNumberData. The adapter calls onPaginate to ask for the page that token names. The static
 * ContinueWatchingAdapter.loadingRequired flag is set to true before a page request and back to
 * false when a request fails.
 */
package com.mivavik.home.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentContinueWatchingSeeAllBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource
import com.mivavik.home.adapter.ContinueWatchingAdapter
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.viewmodel.HomeViewModel
import com.mivavik.home.viewmodelfactory.HomeViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.views.customview.GridLayoutItemDecorator
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Acts as the adapter's scroll-pagination listener and its item-click listener, and passes click
 * actions on to onClickActionReplaceFragment.
 */
class ContinueWatchingSeeAllFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var watchLaterSeeAllBindingFragment: FragmentContinueWatchingSeeAllBinding
    private lateinit var watchLaterViewModel: HomeViewModel
    private lateinit var watchLaterContinueWatchingAdapter: ContinueWatchingAdapter
    /**
     * Next-page token. It is empty before the first load, so an empty value means the list is on
     * page one. After a load it holds flicksNextPage, and onPaginate stops requesting pages once
     * this is empty.
     */
    private var pageNumberData = ""
    /**
     * Replaced in onCreateView by the string passed to newInstance.
     */
    private var title = "Continue watching"

    companion object {
        /**
         * Bundle key for the toolbar title. onCreateView reads the same literal key.
         */
        const val TITLE = "slug"

        var updateContinueWatchingAfterSeeAllDelete: Boolean = false


        /**
         * Builds the fragment with its title in the arguments. onThemeUpdated calls it again so
         * the new screen keeps the same title.
         */
        fun newInstance(slug: String): ContinueWatchingSeeAllFragment {
            val fragment = ContinueWatchingSeeAllFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, slug)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        watchLaterSeeAllBindingFragment =
            FragmentContinueWatchingSeeAllBinding.inflate(inflater, container, false)

        title = arguments?.getString("slug").toString()

        return watchLaterSeeAllBindingFragment.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val continueWatchingViewModelFactory = HomeViewModelFactory()
        watchLaterViewModel = ViewModelProvider(
            this, continueWatchingViewModelFactory
        )[HomeViewModel::class.java]

        watchLaterSeeAllBindingFragment.toolbarTitle.text = title

        watchLaterSeeAllBindingFragment.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }


        watchLaterSeeAllBindingFragment.rvSeeAll.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Content type 2 gives a three-column grid and any other type gives two. The decorator
        // gets a top spacing of 25 and the matching column count.
        if (AppController.getVideoContentType() == 2) {

            val gridLayoutManager = GridLayoutManager(activity, 3)
            watchLaterSeeAllBindingFragment.rvSeeAll.layoutManager = gridLayoutManager

            val topPadding = 25
            val decoration = GridLayoutItemDecorator()
            decoration.spacesItemDecoration(topPadding, 3)
            watchLaterSeeAllBindingFragment.rvSeeAll.addItemDecoration(decoration)
        } else {
            val gridLayoutManager = GridLayoutManager(activity, 2)
            watchLaterSeeAllBindingFragment.rvSeeAll.layoutManager = gridLayoutManager

            val topPadding = 25
            val decoration = GridLayoutItemDecorator()
            decoration.spacesItemDecoration(topPadding, 2)
            watchLaterSeeAllBindingFragment.rvSeeAll.addItemDecoration(decoration)
        }

        // The adapter starts with an empty list and is filled only through updateApiData. This
        // fragment is passed in as its callbacks.
        watchLaterContinueWatchingAdapter = ContinueWatchingAdapter(
            requireActivity(),
            ArrayList(),
            this,
            2,
            this,
            activity?.supportFragmentManager!!,
            this
        )
        watchLaterSeeAllBindingFragment.rvSeeAll.adapter =
            watchLaterContinueWatchingAdapter

        // The request runs before the observers are attached. LiveData hands the latest value to
        // an observer when it registers, so a quick reply is still shown.
        watchLaterViewModel.hitContinueWatchApi(pageNumberData, true)
        initObserver()
    }

    override fun onItemPayment(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemPayment(fragment)
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }


    private fun initObserver() {
        // If the fragment has not reached STARTED, no observer is registered, and neither the
        // shimmer nor any result is ever shown.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            watchLaterViewModel.continueWatchingLoadingStatus.observe(
                viewLifecycleOwner
            ) { loading: Boolean? ->
                if (loading == true) startSeeAllContinueWatch() else stopSeeAllContinueWatch()
            }

            watchLaterViewModel.continueWatchResponse.observe(
                viewLifecycleOwner
            ) { response: Resource<HomeResponse>? ->
                watchLaterResponse(
                    response!!
                )
            }
        }
    }

    /**
     * With pageNumberData empty, this reply is page one, so the old items are cleared. Later pages
     * are appended.
     */
    private fun watchLaterResponse(response: Resource<HomeResponse>?) {
        if (response == null) return
        if (TextUtils.isEmpty(pageNumberData)) watchLaterContinueWatchingAdapter.clearAll()
        // Success is judged by an HTTP code of 200, not by status. Example: a first reply with 10
        // items and next page "2" stores "2", and onPaginate then asks for "2". A reply with no
        // items leaves the token and the list unchanged.
        if (response.errorResponse != null && response.errorResponse!!.code() == 200) {
            if (response.data?.response?.flicksData!!.isNotEmpty()) {
                pageNumberData = response.data!!.response.flicksNextPage
                watchLaterContinueWatchingAdapter.updateApiData(
                    response.data!!.response.flicksData, response.data!!.response.flicksTotal
                )
            }
        } else if (response.status == Resource.ErrorStatus.ERROR && (response.errorResponse == null || response.errorResponse!!.code() != 401)) {
            // Stops the adapter's page loading and shows the error from the response body. A 401
            // error skips this branch and reaches the snackbar branch below.
            ContinueWatchingAdapter.loadingRequired = false
            response.errorResponse?.let {
                Utils.onSuccessError(
                    watchLaterSeeAllBindingFragment.root,
                    requireActivity(),
                    it
                )
            }
        } else if (response.status != Resource.ErrorStatus.LOADING) {
            // Covers every other non-loading reply, such as a 401 error or a non-200 code without
            // error status, and shows its message in a snackbar.
            ContinueWatchingAdapter.loadingRequired = false
            SimpleCustomSnackbar.make(
                watchLaterSeeAllBindingFragment.root,
                response.message!!,
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )?.show()
        }
    }

    /**
     * On a theme change, whatever fragment is in frame_layout is removed and a new instance with
     * the same title is added to the back stack, with no animations. commitAllowingStateLoss lets
     * both steps run even after state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val currentFragment =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (currentFragment != null) {
            parentFragmentManager.beginTransaction().remove(currentFragment)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
        val subscribeFragment = newInstance(title)

        parentFragmentManager.beginTransaction().add(R.id.frame_layout, subscribeFragment)
            .addToBackStack(subscribeFragment.javaClass.simpleName)
            .setCustomAnimations(0, 0).commitAllowingStateLoss()
    }

    /**
     * Runs only while a next-page token exists. Setting the flag first lets the adapter show its
     * loading state until the reply arrives.
     */
    override fun onPaginate() {
        if (!TextUtils.isEmpty(pageNumberData)) {
            ContinueWatchingAdapter.loadingRequired = true
            watchLaterViewModel.hitContinueWatchApi(pageNumberData, false)
        }
    }

    /*
     * Visible Shimmer
     * of Continue Watch See All
     */
    private fun startSeeAllContinueWatch() {
        // The list stays hidden while loading, so the shimmer takes its place.
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.VISIBLE
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.startShimmer()
        watchLaterSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
    }

    /*
     * Hide Shimmer of
     * Continue Watch See All
     */
    private fun stopSeeAllContinueWatch() {
        // Stops the shimmer and brings the list back whether the load worked or failed.
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.stopShimmer()
        watchLaterSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.GONE
        watchLaterSeeAllBindingFragment.rvSeeAll.visibility = View.VISIBLE
    }

    /**
     * Hides the list and shows the empty-watchlist image and the empty-history text in its place.
     */
    fun setContinueWatchingEmptyView() {
        setImageResource(
            watchLaterSeeAllBindingFragment.emptySeeAll.ivEmpty, R.drawable.ic_empty_watchlist
        )
        watchLaterSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
        watchLaterSeeAllBindingFragment.emptySeeAll.root.visibility = View.VISIBLE
        watchLaterSeeAllBindingFragment.emptySeeAll.tvEmptyText.text =
            getString(R.string.empty_my_history)
    }
}
