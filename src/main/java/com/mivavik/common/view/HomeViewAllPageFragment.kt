/*
 * Shows a paged "view all" list for one Data item passed in through the fragment arguments.
 * newInstance stores the Data under STUDIODETAILSHOME, onCreateView inflates the binding and reads
 * the Data back, and onFragmentCreated picks a grid or list layout from data.type, builds the
 * adapter and requests page 1. Further pages come from onPaginate, and every successful response
 * is appended to the adapter. pageNumber is the shared cursor between requests and responses: it
 * holds the next page to fetch and advances only when a response succeeds.
 */
package com.mivavik.common.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.databinding.FragmentViewAllShocialBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.customview.GridLayoutItemDecorator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Home page view all page page fragment
 */

class HomeViewAllPageFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    /**
     * View binding for the layout; it is only usable after onCreateView has run.
     */
    private lateinit var homeViewAllPageFragment: FragmentViewAllShocialBinding
    /**
     * Data read from the arguments; it may be null when the key is missing, and then no request is
     * made.
     */
    private var data: Data? = null
    private lateinit var homeViewAllAdapter: ViewAllAdapter
    /**
     * The next page to request. It starts at 1 and is raised by one after each successful
     * response.
     */
    private var pageNumber = 1
    /**
     * Card type handed to the adapter when it is built, so it must be assigned before
     * initHomeAdapter runs.
     */
    private var cardType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        homeViewAllPageFragment = FragmentViewAllShocialBinding.inflate(inflater, container, false)
        // The cast is nullable, so a missing argument leaves data null and does not throw.
        data = arguments?.getSerializable(STUDIODETAILSHOME) as Data?
        return homeViewAllPageFragment.root
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and then re-attaching the fragment in two separate transactions rebuilds its
        // view, so the new theme is applied. Because commitAllowingStateLoss is used, this can
        // also run after the state has been saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    override fun onFragmentCreated() {
        var call: Call<DetailsResponse>? = null
        // Chooses the layout from data.type. For example, type 3 gives a two-column grid with
        // spacing 15, type 7 gives three columns with spacing 25, and type 2 gives a plain
        // vertical list. A null or unknown type falls back to card type 1.
        when (data?.type) {
            2 -> {
                cardType = 2
                initHomeAdapter()
                homeViewAllPageFragment.rvGridView.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
            }
            4 -> {
                cardType = 4
                initGridViewTwo()
            }
            1 -> {
                cardType = 1
                // For type 1, a videoContentType of 2 switches to the three-column grid; any other
                // value keeps the default two-column grid.
                when (AppController.videoContentType) {
                    2 -> {
                        initGridViewThree()
                    }
                    else -> {
                        setCardTypeOne()
                    }
                }
            }
            3 -> {
                cardType = 3
                initGridViewOne()
            }
            6 -> {
                cardType = 6
                initGridViewTwo()
            }
            7 -> {
                cardType = 7
                initGridViewThree()
            }
            8 -> {
                cardType = 8
                initGridViewTypeEight()
            }
            else -> {
                cardType = 1
                setCardTypeOne()
            }
        }
        // Resets the cursor, so the first response clears the adapter before adding data.
        pageNumber = 1
        val currentData = data
        if (currentData != null) {
            val restClient = AppController.restClient
            // Page 1 is always requested here, whatever pageNumber held before.
            call = restClient?.gudShoServices?.getGenreTabCurrentItemApi(currentData.pid, 1)
            hitShocialHolderPaginationApiRequest(call)
        }
    }

    /**
     * Default card layout, same as the two-column grid of [initGridViewOne]
     */
    private fun setCardTypeOne() {
        initGridViewOne()
    }


    /**
     * Two-column grid recycler view with spacing 15
     */
    private fun initGridViewOne() {
        // The adapter is rebuilt on each call, so any earlier items are replaced by an empty list.
        initHomeAdapter()
        homeViewAllPageFragment.rvGridView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val gridLayoutManager = GridLayoutManager(activity, 2)
        homeViewAllPageFragment.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        // The arguments are the spacing and the span count. The span count matches the
        // GridLayoutManager, so the spacing is spread over two columns.
        itemDecorator.spacesItemDecoration(15, 2)
        homeViewAllPageFragment.rvGridView.addItemDecoration(itemDecorator)
        homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
    }

    /**
     * Two-column grid recycler view with spacing 25
     */
    private fun initGridViewTwo() {
        initHomeAdapter()
        homeViewAllPageFragment.rvGridView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val gridLayoutManager = GridLayoutManager(context, 2)
        homeViewAllPageFragment.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(25, 2)
        homeViewAllPageFragment.rvGridView.addItemDecoration(itemDecorator)
        homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
    }

    /**
     * Three-column grid recycler view with spacing 25
     */
    private fun initGridViewThree() {
        initHomeAdapter()
        homeViewAllPageFragment.rvGridView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val gridLayoutManager = GridLayoutManager(context, 3)
        homeViewAllPageFragment.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(25, 3)
        homeViewAllPageFragment.rvGridView.addItemDecoration(itemDecorator)
        homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
    }

    /**
     * Two-column grid recycler view with spacing 40 for card type eight
     */
    private fun initGridViewTypeEight() {
        initHomeAdapter()
        homeViewAllPageFragment.rvGridView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val gridLayoutManager = GridLayoutManager(context, 2)
        homeViewAllPageFragment.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(40, 2)
        homeViewAllPageFragment.rvGridView.addItemDecoration(itemDecorator)
        homeViewAllPageFragment.rvGridView.adapter = homeViewAllAdapter
    }

    /**
     * home adapter initialization with an empty list
     */
    private fun initHomeAdapter() {
        // Logs the card type that is about to be given to the new adapter.
        Log.e("CARD_TYPE", cardType.toString())
        val categoryList: ArrayList<Data> = arrayListOf()
        // onAudioPlayerClickedListener is force-unwrapped, so it must be set before any layout
        // method runs; otherwise a NullPointerException is thrown.
        homeViewAllAdapter = ViewAllAdapter(
            context,
            categoryList,
            this,
            onAudioPlayerClickedListener!!,
            this,
            cardType,
            2,
            mActivity?.supportFragmentManager
        )
    }

    /**
     * pagination for view all fragment to get the data
     */
    override fun onPaginate() {
        // Pagination only happens when the total page count is known.
        if (data != null && data?.totalPages != null) {
            // The check allows the last page too. With totalPages = 3, pages 2 and 3 load after
            // the first response, then pageNumber becomes 4 and requests stop.
            if (pageNumber <= data?.totalPages!!) {
                val restClient = AppController.restClient
                val call: Call<DetailsResponse>? =
                    restClient?.gudShoServices?.getGenreTabCurrentItemApi(data!!.pid, pageNumber)
                hitShocialHolderPaginationApiRequest(call)
            }
        }
    }

    /**
     * An item clicked
     */
    override fun onItemClicked(fragment: Fragment) {
        // Forwards the fragment to the host listener; nothing happens if no listener is set.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * api request to get pagination data from the api call
     */
    private fun hitShocialHolderPaginationApiRequest(call: Call<DetailsResponse>?) {
        // A null call is skipped. This happens when restClient or its service is not available.
        if (call != null) {
            call.enqueue(object : Callback<DetailsResponse> {
                // On failure the error is only logged. pageNumber does not change, so the next
                // onPaginate asks for the same page again.
                override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                    Logger().logInfo(
                        "home_shocial_HolderTag",
                        "API ERROR RESPONSE"
                    )
                }

                override fun onResponse(
                    call: Call<DetailsResponse>,
                    response: Response<DetailsResponse>
                ) {
                    if (response.isSuccessful) {
                        // Checks the cursor before it is incremented: only the first-page response
                        // clears the old items.
                        if (pageNumber == 1) {
                            homeViewAllAdapter.clearAll()
                        }
                        pageNumber++

                        val responseData = response.body()!!
                        // The body is force-unwrapped above, so a successful response with an
                        // empty body throws.
                        val categories = responseData.response.category
                        val categoryDataList = categories.categoryData
                        // The new items are appended together with the reported total, which the
                        // adapter receives for its own use.
                        homeViewAllAdapter.updateValue(
                            categoryDataList,
                            responseData.response.total
                        )
                    }
                }
            })
        }
    }

    // Creating new instance of home view all page fragment
    companion object {
        const val STUDIODETAILSHOME = "studioall"
        /**
         * Builds the fragment with the Data stored under STUDIODETAILSHOME, which is where
         * onCreateView reads it back.
         */
        fun newInstance(data: Data): HomeViewAllPageFragment {
            val fragment = HomeViewAllPageFragment()
            val args = Bundle()
            args.putSerializable(STUDIODETAILSHOME, data)
            fragment.arguments = args
            return fragment
        }
    }
}
