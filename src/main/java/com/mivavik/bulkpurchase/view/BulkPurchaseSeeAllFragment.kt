/*
 * Shows a paged vertical list of bulk-purchase items for one bulk id, loaded through
 * BulkViewModel. onCreateView reads the title, id and channel from the arguments, and
 * onFragmentCreated builds the view model and adapter, requests page "1" and then subscribes to
 * the loading and response streams. Each successful response adds items and stores the next page
 * token in pageNumberData, which onPaginate sends back until it is empty. The adapter's shared
 * flag isBulkLoadingRequired is set true while a page is pending and cleared when a result or
 * error arrives.
 */
package com.mivavik.bulkpurchase.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentBulkPurchaseSeeAllBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.bulkpurchase.adapter.BulkPurchaseSeeAllAdapter
import com.mivavik.bulkpurchase.viewmodel.BulkViewModel
import com.mivavik.bulkpurchase.viewmodelfactory.BulkViewModelFactory
import com.mivavik.home.model.HomeResponse
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.views.customview.SimpleCustomSnackbar

class BulkPurchaseSeeAllFragment : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem {
    /**
     * The binding is assigned in onCreateView, and the view model and adapter in
     * onFragmentCreated, so nothing may touch them before those calls run.
     */
    private lateinit var bulkPurchaseSeeAllBindingFragment: FragmentBulkPurchaseSeeAllBinding
    private lateinit var bulkViewModel: BulkViewModel
    private lateinit var bulkPurchaseSeeAllAdapter: BulkPurchaseSeeAllAdapter
    /**
     * Token for the next page to request. An empty value stops onPaginate, and if it is empty when
     * a response arrives, the adapter is cleared before new items are added.
     */
    private var pageNumberData: String = "1"
    private var bulkTitle: String = "Bulk Purchase"
    private var bulk_id: String = ""
    private var bulkChannel: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        bulkPurchaseSeeAllBindingFragment =
                FragmentBulkPurchaseSeeAllBinding.inflate(inflater, container, false)
        val bundleReceiver = arguments
        // Calling toString on a null String gives the text "null", so a missing argument makes the
        // title "null" rather than keeping the default.
        bulkTitle = bundleReceiver?.getString("bulk_title").toString()
        bulk_id = bundleReceiver?.getString("bulk_ID").toString()
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments at all.
        bulkChannel = bundleReceiver?.getInt("bulk_Home") ?: 1
        return bulkPurchaseSeeAllBindingFragment.root
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val viewModelFactory = BulkViewModelFactory()
        // The factory creates a view model scoped to this fragment.
        bulkViewModel = ViewModelProvider(this, viewModelFactory)[BulkViewModel::class.java]
        bulkPurchaseSeeAllBindingFragment.toolbarTitle.text = bulkTitle
        bulkPurchaseSeeAllBindingFragment.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }
        bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        bulkPurchaseSeeAllAdapter =
            BulkPurchaseSeeAllAdapter(requireActivity(), arrayListOf(), this, this)
        bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.adapter =
            bulkPurchaseSeeAllAdapter
        // The first page is requested before initObserver subscribes to the results.
        bulkViewModel.hitBulkApi(bulk_id, pageNumberData, true,bulkChannel)
        initObserver()
    }

    /**
     * Init observer to observe the changes
     */
    private fun initObserver() {
        // Observers are registered only when the lifecycle is at least STARTED; otherwise no
        // response or loading change reaches this screen.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            bulkViewModel.getPrivateScreeningLoadingStatus().observe(viewLifecycleOwner) { shouldShow ->
                if (shouldShow == true) startSeeAllContinueWatch() else stopSeeAllContinueWatch()
            }
            bulkViewModel.getPrivateScreeningResponse().observe(viewLifecycleOwner) { apiResponse ->
                Logger().logInfo("on_private_screening_triggerd")
                // Null emissions are ignored.
                apiResponse ?: return@observe
                onPrivateScreenApiSuccess(apiResponse)
            }
        }
    }

    /**
     * Method to handle the api response
     */
    private fun onPrivateScreenApiSuccess(
        response: Resource<HomeResponse>
    ) {
        if (TextUtils.isEmpty(pageNumberData)) {
            bulkPurchaseSeeAllAdapter.clearAll()
        }
        // Success is judged by an HTTP code of 200 on errorResponse. If errorResponse is null, the
        // code is null and the response falls through to the later branches.
        if (response.errorResponse?.code() == 200) {
            //reset the rv loading
            BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = false
            val banner = response.data?.response?.flicksData
            // An empty page leaves both the adapter and the page token unchanged.
            if (banner!!.isNotEmpty()) {
                pageNumberData = response.data!!.response!!.next.toString()
                //adapter data update with api response data
                bulkPurchaseSeeAllAdapter.updateApiData(
                    banner, response.data!!.response!!.flicksTotal
                )
            }
        } else if (response.status == Resource.ErrorStatus.ERROR && response.errorResponse?.code() != 401) {
            //reset the rv loading
            BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = false
            // Only errors other than 401 are shown through Utils.onSuccessError. A 401 with status
            // ERROR falls into the final branch.
            activity?.let {
                Utils.onSuccessError(
                    bulkPurchaseSeeAllBindingFragment.root,
                    it, response.errorResponse!!
                )
            }
        } else {
            //set the rv loading
            if (response.status == Resource.ErrorStatus.LOADING) {
                // While the status is LOADING, the pending flag stays set.
                BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = true
            } else {
                // Every other outcome, including a 401 error, clears the flag and shows
                // response.message in a snackbar.
                BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = false
                context?.let {
                    SimpleCustomSnackbar.make(bulkPurchaseSeeAllBindingFragment.root,
                        response.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(it, R.color.black_1)
                    )
                        ?.show()
                }
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // The page resets to "1" so the rebuilt list pages from the start. The detach and attach
        // run as separate transactions, which tears down and recreates the view.
        pageNumberData = "1"
        parentFragmentManager.beginTransaction()
            .detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction()
            .attach(this).commitAllowingStateLoss()
    }

    override fun onPaginate() {
        // An empty token means no further page, so no request is sent. The flag marks a page as
        // pending before the call.
        if (!TextUtils.isEmpty(pageNumberData)) {
            BulkPurchaseSeeAllAdapter.isBulkLoadingRequired = true
            bulkViewModel.hitBulkApi(bulk_id, pageNumberData, false, bulkChannel)
        }
    }

    /**
     * Shows and animates the shimmer placeholder and hides the list while loading.
     */
    private fun startSeeAllContinueWatch() {
        bulkPurchaseSeeAllBindingFragment.shimmerBulk.isVisible = true
        bulkPurchaseSeeAllBindingFragment.shimmerBulk.startShimmer()
        bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.isVisible = false
    }

    /**
     * Reverses startSeeAllContinueWatch: it stops and hides the shimmer and shows the list.
     */
    private fun stopSeeAllContinueWatch() {
        bulkPurchaseSeeAllBindingFragment.shimmerBulk.stopShimmer()
        bulkPurchaseSeeAllBindingFragment.shimmerBulk.isVisible = false
        bulkPurchaseSeeAllBindingFragment.rvBulkPurchaseSeeAll.isVisible = true
    }

    /**
     * Forwards the fragment chosen from an adapter item to onClickActionReplaceFragment. Nothing
     * happens if that is null.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
