/*
 * Shows a paged grid of items related to one id. `newInstance` packs the id and a show type into
 * the arguments, and `onCreateView` reads them back. `onViewCreated` then chooses a 3- or 2-column
 * grid, requests page 1 and observes the view model. Each successful response records the total
 * page count, advances `pageNumber` and hands the items to the adapter. `onPaginate` requests
 * further pages while pages remain, and a theme change swaps the fragment in `frame_layout` for a
 * fresh instance.
 */
package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvofen.R
import com.solvofen.databinding.FragmentMoreLikeThisBinding
import com.mivavik.app.BaseFragment
import com.mivavik.common.view.ViewAllAdapter
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.shodetailpage.adapter.DetailPagePromoAdapter
import com.mivavik.views.customview.GridLayoutItemDecorator

import java.util.ArrayList

class MoreLikeThisFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {

    private lateinit var fragmentMoreLikeThisBinding: FragmentMoreLikeThisBinding
    private lateinit var homeViewAllAdapter: ViewAllAdapter
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    private lateinit var  detailsViewModel: DetailsViewModel
    /**
     * Total pages from the latest successful response; while it is 0 before the first one,
     * `onPaginate` sends no request.
     */
    private var lastPage = 0
    /**
     * Next page to ask for; it advances only when a response arrives, not when a request is sent.
     */
    private var pageNumber = 1
    private var pid:String? =null
    private var shoType: Int? = null



    companion object {
        const val ID = "pid"
        const val SHOTYPE = "id"

        @JvmStatic
        fun newInstance(id:String, shoType:Int?): MoreLikeThisFragment {
           return MoreLikeThisFragment().apply {
                // A null type is stored as 0, so a fragment built here reads back 0 rather than
                // null.
                this.arguments = bundleOf(ID to id, SHOTYPE to (shoType ?: 0))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentMoreLikeThisBinding =
            FragmentMoreLikeThisBinding.inflate(inflater, container, false)
        // `pid` is null if the arguments lack `ID`, and then `pid!!` in `onViewCreated` throws.
        pid = arguments?.getString(ID)
       shoType = arguments?.getInt(SHOTYPE)
        return fragmentMoreLikeThisBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        detailsViewModelFactory = DetailsViewModelFactory()

        detailsViewModel = ViewModelProvider(this, detailsViewModelFactory)[DetailsViewModel::class.java]
        // Both branches below replace this linear manager, so it never stays in use.
        fragmentMoreLikeThisBinding.rvGridView.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false)
        // Type 6 gets 3 columns with spacing 30; every other value, including 0, gets 2 columns
        // with spacing 25.
        if (shoType != null && shoType == 6) {
            fragmentMoreLikeThisBinding.rvGridView.layoutManager = GridLayoutManager(mActivity, 3)
            val decorator = GridLayoutItemDecorator()
            decorator.spacesItemDecoration(30, 3)
            fragmentMoreLikeThisBinding.rvGridView.addItemDecoration(decorator)
        } else {
            val gridLayoutManager =GridLayoutManager(mActivity, 2)
            fragmentMoreLikeThisBinding.rvGridView.layoutManager = gridLayoutManager
            val decorator = GridLayoutItemDecorator()
            decorator.spacesItemDecoration(25, 2)
            fragmentMoreLikeThisBinding.rvGridView.addItemDecoration(decorator)
        }

        // The adapter starts with an empty list and gets items only through `updateValue`;
        // `onAudioPlayerClickedListener` must be set by now, or `!!` throws.
        homeViewAllAdapter = ViewAllAdapter(
            context,
            ArrayList(),
            this,
            onAudioPlayerClickedListener!!,
            this,
            1,
            3,
            mActivity?.supportFragmentManager
        )
        homeViewAllAdapter.shoType = shoType
        fragmentMoreLikeThisBinding.rvGridView.adapter = homeViewAllAdapter

        // Requests page 1; the observer that handles its result is registered on the next line.
        detailsViewModel.hitMoreLikeThiApi(pid!!,pageNumber)
        apiObserver()
        fragmentMoreLikeThisBinding.ivBackPress.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun apiObserver() {

        // Bound to `viewLifecycleOwner`, so updates stop once the fragment's view is destroyed.
        detailsViewModel.getMoreLikeThisResponse().observe(viewLifecycleOwner) { apiResponse ->
            apiResponse?.let {
                // Only a non-null `errorResponse` with HTTP 200 counts as success; every other
                // result is ignored and `pageNumber` stays unchanged.
                apiResponse.errorResponse?.let { response ->
                    if (response.code() == 200) {
                        val dataList = apiResponse.data!!.response.resData
                        // Example: with `totalPages` 3, page 1 sets `lastPage` 3 and `pageNumber`
                        // 2; pages 2 and 3 follow, and then `pageNumber` 4 > 3 ends paging.
                        lastPage =  apiResponse.data.response.totalPages
                        pageNumber++
                        if (dataList.isNotEmpty()) {
                            // An empty page still advances `pageNumber` but does not touch the
                            // adapter.
                            homeViewAllAdapter.updateValue(
                                dataList,
                                apiResponse.data.response.total

                            )

                        }
                    }
                }
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Whatever fragment is currently in `frame_layout` is replaced, which need not be this
        // instance.
        val oldFragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        val transaction = parentFragmentManager.beginTransaction()
        // The removal and the add are one back-stack entry, so back brings the removed fragment
        // back.
        if (oldFragment != null) {
            transaction.remove(oldFragment)
                .setCustomAnimations(0, 0)

        }
        if (oldFragment != null) {
            // The new instance is rebuilt from the stored `pid` and `shoType`, so it shows the
            // same list.
            val newFragment =  newInstance(pid.toString(),shoType)
            transaction.
            add(R.id.frame_layout, newFragment)
                .addToBackStack(newFragment.javaClass.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

    override fun onPaginate() {
        // Requests only while `pageNumber` <= `lastPage`.
        if (lastPage>=pageNumber) {
            // A shared flag on `DetailPagePromoAdapter`, not per instance, set just before the
            // next page is requested.
            DetailPagePromoAdapter.isLoadingAdded = true
            detailsViewModel.hitMoreLikeThiApi(pid!!,pageNumber)
        }
    }

    /**
     * Passes the adapter's fragment to the host's replace callback; if that callback is null, the
     * click is dropped.
     */
    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
