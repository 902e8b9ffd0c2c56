/*
 * Shows a "see all" list for one Data item: it picks a RecyclerView layout from the item's type
 * and loads pages from one of two endpoints, chosen by the item's apiType. newInstance puts the
 * Data into the arguments, and onCreateView inflates the binding and reads it back.
 * onFragmentCreated then builds the layout and adapter and sends the first request, and onPaginate
 * sends each later one. Every response goes through
 * hitStudioSeeALlShocialHolderPaginationApiRequest to apiCall or apiCallForFollowingSection, which
 * move the page state forward and pass items to viewAllAdapter.updateValue. The binding is
 * lateinit, so onCreateView must run before any other method here touches the views.
 */
package com.mivavik.common.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ViewAllPagerFragment : BaseFragment(), OnScrollPagination, OnClickActionAdapterItem {
    private lateinit var viewAllPagerBinding: FragmentViewAllShocialBinding
    /**
     * Copied from data in onFragmentCreated and read in the response callback to choose the
     * parser; while it keeps its default of 0, responses go to apiCall.
     */
    private var apiType = 0
    /**
     * Must be set before initAdapter runs, because the adapter receives the value when it is
     * built.
     */
    private var cardType = 0
    private lateinit var viewAllAdapter: ViewAllAdapter
    private var data: Data? = null
    /**
     * Sent as the page argument of the first apiType 1 request only; nothing in this class
     * reassigns it.
     */
    private var pageNumberForShocialData: String? = ""
    /**
     * Page token for later apiType 1 requests, filled from each response's next-page value; if a
     * response has none, it keeps its previous value.
     */
    private var nextPageNumber: String = ""
    /**
     * Page counter for the other endpoint: the first request asks for page 1 literally, apiCall
     * then sets this to 2, so the first onPaginate asks for page 2.
     */
    private var pageNumber = 1

    //view all bundle data
    companion object {
        const val SEEALLDATA = "seeall"
        /**
         * Data must be Serializable, since it is stored with putSerializable under SEEALLDATA.
         */
        fun newInstance(data: Data): ViewAllPagerFragment {
            val fragment = ViewAllPagerFragment()
            val bundle = Bundle()
            bundle.putSerializable(SEEALLDATA, data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewAllPagerBinding = FragmentViewAllShocialBinding.inflate(inflater,container,false)
        // Stays null if the arguments lack the key; onFragmentCreated then skips both the layout
        // setup and the request.
        data = arguments?.getSerializable(SEEALLDATA) as Data?
        return viewAllPagerBinding.root
    }

    override fun onFragmentCreated() {
        // Each branch below stops the shimmer as soon as the adapter is attached, before the
        // request returns.
        startInitialViewPagerShimmer()
        var studioSeeAllShocialHolderPaginationApi: Call<DetailsResponse>? = null
        data?.let {
            Log.e("CARD_TYPE2", it.type.toString())

            // get studio/mivavik/gudsho card type
            when (it.type) {
                2 -> {
                    cardType = 2
                    initAdapter()
                    // set the adapter with the recyclerView
                    viewAllPagerBinding.rvGridView.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
                    stopInitialViewPagerShimmer()
                }
                3 -> {
                    cardType = 3
                    initGridViewAudio()
                    stopInitialViewPagerShimmer()
                }
                4 -> {
                    cardType = 4
                    initGridViewTwo()
                    stopInitialViewPagerShimmer()
                }
                6 -> {
                    cardType = 6
                    initGridViewTwo()
                    stopInitialViewPagerShimmer()
                }
                7 -> {
                    cardType = 7
                    initGridViewThree()
                    stopInitialViewPagerShimmer()
                }
                8 -> {
                    cardType = 8
                    initGridViewTypeEight()
                    stopInitialViewPagerShimmer()
                }
                else -> {
                    // Any other type, unknown values included, is treated as card type 1.
                    cardType = 1
                    // get studio video content type
                    val videoContentCardType = AppController.videoContentType
                    // A video content type of 2 gives three columns; any other value gives two.
                    if (videoContentCardType == 2) initGridViewThree() else initGridViewOne()
                    stopInitialViewPagerShimmer()
                }
            }

            // Stored in the field so the asynchronous callback can choose the parser without
            // reading data again.
            apiType = it.apiType
            //check api type here
            if (apiType == 1) {
                // The section key comes from the title, and 24 items are asked for per page.
                studioSeeAllShocialHolderPaginationApi = AppController.restClient?.gudShoServices?.shocialPaginationTypeTwo(
                    getPaginationItemKey(it.title),
                    pageNumberForShocialData,
                    24
                )
                hitStudioSeeALlShocialHolderPaginationApiRequest(studioSeeAllShocialHolderPaginationApi)
            } else {
                // The first page is always requested as 1 with 50 items, whatever pageNumber
                // holds.
                studioSeeAllShocialHolderPaginationApi =
                    AppController.restClient?.gudShoServices?.getHomePageAllItemApi(
                        it.pid,
                        1,
                        50
                    )
                hitStudioSeeALlShocialHolderPaginationApiRequest(studioSeeAllShocialHolderPaginationApi)
            }
        }
    }

    //init audio adapter two columns
    private fun initGridViewAudio() {
        initAdapter()
        val gridLayoutManager = GridLayoutManager(activity, 2)
        viewAllPagerBinding.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        // The second argument matches the span count of the layout manager above; each init method
        // adds exactly one decoration.
        itemDecorator.spacesItemDecoration(15, 2)
        viewAllPagerBinding.rvGridView.addItemDecoration(itemDecorator)
        viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
    }

    //init adapter two columns
    private fun initGridViewOne() {
        initAdapter()
        val gridLayoutManager = GridLayoutManager(activity, 2)
        viewAllPagerBinding.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(25, 2)
        viewAllPagerBinding.rvGridView.addItemDecoration(itemDecorator)
        viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
    }

    //init adapter two columns
    private fun initGridViewTwo() {
        initAdapter()
        val gridLayoutManager = GridLayoutManager(context, 2)
        viewAllPagerBinding.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(20, 2)
        viewAllPagerBinding.rvGridView.addItemDecoration(itemDecorator)
        viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
    }

    //init adapter three columns
    private fun initGridViewThree() {
        initAdapter()
        val gridLayoutManager = GridLayoutManager(context, 3)
        viewAllPagerBinding.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(20, 3)
        viewAllPagerBinding.rvGridView.addItemDecoration(itemDecorator)
        viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
    }

    //init adapter two columns with wide spacing
    private fun initGridViewTypeEight() {
        initAdapter()
        val gridLayoutManager = GridLayoutManager(context, 2)
        viewAllPagerBinding.rvGridView.layoutManager = gridLayoutManager
        val itemDecorator = GridLayoutItemDecorator()
        itemDecorator.spacesItemDecoration(40, 2)
        viewAllPagerBinding.rvGridView.addItemDecoration(itemDecorator)
        viewAllPagerBinding.rvGridView.adapter = viewAllAdapter
    }

    /**
     * The adapter starts with an empty list and is filled only through updateValue;
     * onAudioPlayerClickedListener must be set beforehand, or the !! throws.
     */
    private fun initAdapter() {
        Log.e("CARD_TYPE", cardType.toString())

        viewAllAdapter = ViewAllAdapter(
            context,
            ArrayList(),
            this,
                this.onAudioPlayerClickedListener!!,
            this,
            cardType,
            2,
            this.mActivity?.supportFragmentManager
        )
    }

    /**
     * apiType 1 paging has no upper bound here and always sends nextPageNumber, while the other
     * endpoint stops once pageNumber passes totalPages. For example, with 3 total pages, pages 1
     * to 3 load, pageNumber becomes 4 and later calls send nothing.
     */
    override fun onPaginate() {
        data?.let {
            var paginationApi: Call<DetailsResponse>? = null
            if (it.apiType == 1) {
                // The loading flag is set on the adapter class before each request, and nothing in
                // this class clears it.
                ViewAllAdapter.setSeeAllLoading(true)
                paginationApi = AppController.restClient?.gudShoServices?.shocialPaginationTypeTwo(
                    getPaginationItemKey(it.title),
                    nextPageNumber,
                    24
                )
                hitStudioSeeALlShocialHolderPaginationApiRequest(paginationApi)
            } else {
                // If totalPages is null, no request is sent.
                it.totalPages?.let { totalPageCount ->

                    if (pageNumber <= totalPageCount) {
                        ViewAllAdapter.setSeeAllLoading(true)
                        paginationApi =
                            AppController.restClient?.gudShoServices?.getHomePageAllItemApi(
                                it.pid,
                                pageNumber,
                                50
                            )
                        hitStudioSeeALlShocialHolderPaginationApiRequest(paginationApi)
                    }

                }
            }


        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the click to onClickActionReplaceFragment, and does nothing when that is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    private fun hitStudioSeeALlShocialHolderPaginationApiRequest(paginationApi: Call<DetailsResponse>?) {
        // Asynchronous; a null call, from a missing restClient or service, sends nothing.
        paginationApi?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                // A failure is only logged, and page state is not changed, so the next onPaginate
                // asks for the same page.
                Logger().logInfo("shocialHolderTag", "API ERROR RESPONSE")
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>,
            ) {
                // Responses that are not successful are ignored; a successful response with an
                // empty body throws at the !!.
                if (response.isSuccessful) {
                    if (apiType == 1) {
                        apiCallForFollowingSection(response.body()!!.response)
                    } else {
                        apiCall(response.body()!!.response)
                    }

                }
            }
        })
    }

    //api response getting here
    private fun apiCall(apiData: com.mivavik.shodetailpage.model.Response) {
        // advance to the next page
        pageNumber++
        viewAllAdapter.updateValue(apiData.category!!.categoryData, apiData.total!!)
    }

    //api response getting here for api type-1
    private fun apiCallForFollowingSection(apiData: com.mivavik.shodetailpage.model.Response) {
        // Matches the exact title string; the same title also builds the request key, so each case
        // lines up with the section that was requested.
        when (data?.title) {
            "Following Studios" -> {
                followingStudioData(apiData)
            }
            "My Favourite Audios" -> {
                myFavouriteAudioData(apiData)
            }
            "My Promos" -> {
                myGudPromosData(apiData)
            }
            else -> {
                // Without a watch list the response is dropped and the page state stays as it was.
                if (apiData.myWatchList == null) {
                    return
                } else {
                    apiData.myWatchList?.nextPage?.let {
                        nextPageNumber = it
                    }
                    // pageNumber also moves forward here, though apiType 1 paging only reads
                    // nextPageNumber.
                    pageNumber++
                    val total: Int = apiData.myWatchList!!.total!!
                    viewAllAdapter.updateValue(apiData.myWatchList?.data, total)
                }
            }
        }
    }

    private fun followingStudioData(apiData: com.mivavik.shodetailpage.model.Response) {
        if (apiData.followingStudios == null) {
            return
        } else {
            // This section reads its token from next, while the other sections read nextPage.
            apiData.followingStudios?.next?.let {
                nextPageNumber = it
            }
            pageNumber++
            val total: Int = apiData.followingStudios!!.total!!
            viewAllAdapter.updateValue(apiData.followingStudios?.data, total)
        }
    }

    private fun myFavouriteAudioData(apiData: com.mivavik.shodetailpage.model.Response) {
        if (apiData.myFavouriteAudios == null) {
            return
        } else {
            // Same steps as followingStudioData, but reading the favourite audios block and its
            // nextPage token.
            apiData.myFavouriteAudios?.nextPage?.let {
                nextPageNumber = it
            }
            pageNumber++
            val total: Int = apiData.myFavouriteAudios!!.total!!
            viewAllAdapter.updateValue(apiData.myFavouriteAudios?.data, total)
        }
    }

    private fun myGudPromosData(apiData: com.mivavik.shodetailpage.model.Response) {
        if (apiData.myGudPromos == null) {
            return
        } else {
            // Same steps again, for the promos block.
            apiData.myGudPromos?.nextPage?.let {
                nextPageNumber = it
            }
            pageNumber++
            val total: Int = apiData.myGudPromos!!.total!!
            viewAllAdapter.updateValue(apiData.myGudPromos?.data, total)
        }
    }

    //get item key from this function
    private fun getPaginationItemKey(title: String): String {
        // For example, "My Promos" becomes "my_promos"; only spaces are replaced, and Kotlin's
        // lowercase() does not depend on the device locale.
        return title.replace(" ", "_").lowercase()
    }


    private fun startInitialViewPagerShimmer() {
        // Shows the placeholder and hides the list until stopInitialViewPagerShimmer swaps them
        // back.
        viewAllPagerBinding.seeAllShimmer.startShimmer()
        viewAllPagerBinding.seeAllShimmer.visibility = View.VISIBLE
        viewAllPagerBinding.rvGridView.visibility = View.GONE

    }

    private fun stopInitialViewPagerShimmer() {
        // Reverses startInitialViewPagerShimmer, stopping the animation and showing the list.
        viewAllPagerBinding.seeAllShimmer.stopShimmer()
        viewAllPagerBinding.seeAllShimmer.visibility = View.GONE
        viewAllPagerBinding.rvGridView.visibility = View.VISIBLE
    }

}
