/*
 * Shows a two-column, paginated grid of private screening items, with a shimmer placeholder while
 * loading and a toolbar titled from the fragment arguments. onFragmentCreated builds the view
 * model, grid and adapter, asks for the first page with an empty token, and then attaches the
 * observers. Each response goes to onPrivateScreenApiSuccess, which clears the adapter on a first
 * page, appends items and saves the next token. onPaginate uses that token to ask for later pages.
 * The adapter's companion flag isPrivateLoadingRequired is set here for each request and response.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentPrivateScreeningSeeAllBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.home.adapter.PrivateScreeningSeeAllAdapter
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.viewmodel.ShocialViewModel
import com.mivavik.home.viewmodelfactory.ShocialViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.views.customview.GridLayoutItemDecorator
import com.mivavik.views.customview.SimpleCustomSnackbar

class PrivateScreeningSeeAllFragment() : BaseFragment(),
    OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var privateScreeningSeeAllBindingFragment: FragmentPrivateScreeningSeeAllBinding
    private lateinit var shocialViewModel: ShocialViewModel
    private lateinit var privateScreeningSeeAllAdapter: PrivateScreeningSeeAllAdapter
    // Token of the next page; empty means the first page is being loaded
    private var pageNumberData: String = ""
    /**
     * Overwritten from the TITLE argument when the view is created, and reused by onThemeUpdated
     * to rebuild the screen with the same title.
     */
    private var title: String = "Continue watching"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        privateScreeningSeeAllBindingFragment =
            FragmentPrivateScreeningSeeAllBinding.inflate(inflater, container, false)
        title = arguments?.getString(TITLE).toString()

        return privateScreeningSeeAllBindingFragment.root
    }
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val factory = ShocialViewModelFactory()
        shocialViewModel =
            ViewModelProvider(this, factory)[ShocialViewModel::class.java]
        privateScreeningSeeAllBindingFragment.toolbarTitle.text = title
        privateScreeningSeeAllBindingFragment.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }
        privateScreeningSeeAllBindingFragment.rvSeeAll.layoutManager = LinearLayoutManager(
            activity, RecyclerView.VERTICAL, false
        )
        // This grid manager replaces the linear one set just above, so the list lays out in two
        // columns.
        privateScreeningSeeAllBindingFragment.rvSeeAll.layoutManager =
            GridLayoutManager(activity, 2)
        val gridLayoutItemDecorator = GridLayoutItemDecorator()
        // The 2 matches the GridLayoutManager span count set above.
        gridLayoutItemDecorator.spacesItemDecoration(20, 2)
        privateScreeningSeeAllBindingFragment.rvSeeAll.addItemDecoration(gridLayoutItemDecorator)
        // The adapter starts with an empty list that updateApiData fills, and it gets this
        // fragment for the listener interfaces it implements.
        privateScreeningSeeAllAdapter = PrivateScreeningSeeAllAdapter(requireActivity(),
            ArrayList(), this, 2, this, this)
        privateScreeningSeeAllBindingFragment.rvSeeAll.adapter = privateScreeningSeeAllAdapter
        // The empty token and true mark a first-page request, whereas onPaginate passes the saved
        // token and false.
        shocialViewModel.hitPrivateScreeningApi(pageNumberData, true)
        initObserver()
    }
    private fun initObserver() {


        // Observers are registered only if the lifecycle is already STARTED at this call, so in
        // any earlier state no response reaches onPrivateScreenApiSuccess.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            shocialViewModel.getPrivateScreeningLoadingStatus().observe(viewLifecycleOwner, {
                // A null status counts as not loading, so the shimmer is hidden and the list
                // shown.
                if (it == true) {
                    startSeeAllContinueWatch()
                } else
                    stopSeeAllContinueWatch()
            })
            shocialViewModel.getPrivateScreeningResponse().observe(viewLifecycleOwner) {
                Logger().logInfo("on_private_screening_triggerd")
                it ?: return@observe
                onPrivateScreenApiSuccess(it)
            }
        }
    }
    private fun onPrivateScreenApiSuccess(it: Resource<HomeResponse>) {
        // An empty token means this response is for the first page, so old items are cleared and
        // the list is not appended to.
        if (TextUtils.isEmpty(pageNumberData)) {
            privateScreeningSeeAllAdapter.clearAll()
        }

        // Success is detected by an HTTP 200 code on errorResponse, not by status.
        if (it.errorResponse != null &&
            it.errorResponse?.code() == 200
        ) {
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = false
            val privateScreenData = it.data?.response?.flicksData
            if (privateScreenData!!.isNotEmpty()) {
                // Stored so onPaginate can ask for the next page; an empty page keeps the previous
                // token.
                pageNumberData = it.data?.response?.next.toString()
                privateScreeningSeeAllAdapter.updateApiData(
                    privateScreenData,
                    it.data?.response?.flicksTotal!!
                )
            }
            shocialViewModel.hitShocialFollowingApi(true)
        } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse?.code() != 401) {
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = false
            activity?.let { activity ->
                Utils.onSuccessError(
                    privateScreeningSeeAllBindingFragment.root,
                    activity,
                    it.errorResponse!!
                )
            }
        } else {
            // isPrivateLoadingRequired lives in the adapter's companion object, so one value is
            // shared by every adapter instance.
            if (it.status == Resource.ErrorStatus.LOADING) {
                PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = true
            } else {
                PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = false
                // Any other non-loading status shows its message in a short snackbar.
                context?.let { context ->
                    SimpleCustomSnackbar.make(
                        privateScreeningSeeAllBindingFragment.root,
                        it.message!!,
                        BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )?.show()
                }
            }
        }
    }
    // Recreates this screen so the new theme is applied
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Only the fragment currently in frame_layout is swapped; if the container is empty, both
        // blocks below do nothing.
        val currentFragment =
            parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (currentFragment != null) {
            // commitAllowingStateLoss lets the swap go through even after the activity state is
            // saved, and zero animations make the rebuild look instant.
            parentFragmentManager.beginTransaction().remove(currentFragment)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
        if (currentFragment != null) {
            currentFragment.let {
                // A fresh instance with the same title replaces the removed one and goes onto the
                // back stack under the class's simple name.
                val fragment = newInstance(title)
                parentFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, fragment)
                    .addToBackStack(fragment::class.java.simpleName)
                    .setCustomAnimations(0, 0)
                    .commitAllowingStateLoss()
            }
        }
    }
    override fun onPaginate() {
        // With an empty token nothing is requested, so a scroll during the first load does not
        // send a duplicate first-page call.
        if (!TextUtils.isEmpty(pageNumberData)) {
            PrivateScreeningSeeAllAdapter.isPrivateLoadingRequired = true
            shocialViewModel.hitPrivateScreeningApi(pageNumberData, false)
        }
    }
    /**
     * The shimmer and the list are never visible together; stopSeeAllContinueWatch reverses this
     * swap.
     */
    private fun startSeeAllContinueWatch() {
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility =
            View.VISIBLE
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.startShimmer()
        privateScreeningSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
    }
    private fun stopSeeAllContinueWatch() {
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.stopShimmer()
        privateScreeningSeeAllBindingFragment.shimmerSeeAllContinueWatching.visibility = View.GONE
        privateScreeningSeeAllBindingFragment.rvSeeAll.visibility = View.VISIBLE
    }

    /**
     * Hides the grid and shows the shared empty-state layout with the empty-history text.
     */
    fun setContinueWathingEmptyView() {
        privateScreeningSeeAllBindingFragment.rvSeeAll.visibility = View.GONE
        privateScreeningSeeAllBindingFragment.emptySeeAll.root.visibility = View.VISIBLE

        privateScreeningSeeAllBindingFragment.emptySeeAll.tvEmptyText.text =
            getString(R.string.empty_my_history)
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the click to the replace-fragment listener held by BaseFragment; if that
        // listener is null, the click is dropped.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    companion object {
        var updateContinueWatchingAfterSeeAllDelete: Boolean = false
        /**
         * The title is stored under the TITLE key, whose text is "slug", and onCreateView reads it
         * back for the toolbar.
         */
        fun newInstance(slug: String) = PrivateScreeningSeeAllFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, slug)
            }
        }
        const val TITLE = "slug"
    }
}
