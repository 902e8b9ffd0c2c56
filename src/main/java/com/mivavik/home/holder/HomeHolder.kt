/*
 * Shows one home-screen section as a RecyclerView row: a title header and a horizontal strip of
 * tiles held by a HomeTileAdapter. bind reads the section at the given index, stores its type, api
 * type, studio id and pid, builds a new adapter and hands it the section's first page. When the
 * tile strip reaches its end, onPaginate fetches the next page with Retrofit from the
 * continue-watching, home or genre-tab endpoint and passes the result to the same adapter.
 * Clicking the header opens a see-all fragment chosen by the section type. bind uses the context
 * stored by setContext for the layout manager, the adapter and the continue-watching title, so
 * setContext comes first.
 */
package com.mivavik.home.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.bulkpurchase.view.BulkPurchaseSeeAllFragment
import com.mivavik.common.view.HomeSeeAllBaseViewFragment
import com.mivavik.home.adapter.HomeTileAdapter
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.view.ContinueWatchingSeeAllFragment
import com.mivavik.home.view.PrivateScreeningSeeAllFragment
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnDeleteContinueWatching
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onAudioPlayerClicked is not used by the holder itself; it is handed to each adapter built in
 * bind.
 */
class HomeHolder(itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?) :
    RecyclerView.ViewHolder(
        itemView
    ), OnScrollPagination, OnDeleteContinueWatching {
    private var context: Context? = null
    private var TAG = HomeHolder::class.simpleName
    /**
     * Next page to request for home or genre-tab paging; updateData sets it to 2 because bind
     * already shows page 1, and each successful page response increments it.
     */
    private var pageNumber = 1
    /**
     * The section's totalPages; paging stops once pageNumber passes it, so a value of 3 allows
     * requests for pages 2 and 3 only.
     */
    private var lastPageNumber: Int? = 0
    /**
     * Section type from the bound data; -1, 0 and 5 select special titles, see-all screens and
     * paging in the methods below.
     */
    private var type: Int = 0
    private var itemId: String = ""
    /**
     * 1 selects the home endpoints for paging and the see-all url; any other value selects the
     * studio and genre-tab endpoints.
     */
    private var requestPaginationFrom: Int = 1
    private var studioId: String = ""

    /**
     * Server-supplied cursor for continue-watching paging, seeded in typeValidations and replaced
     * after each successful response.
     */
    private var nextPageNumber: String = ""
    private val handler: Handler = Handler()
    /**
     * When 1, updateData copies the section type onto every tile.
     */
    private var apiType: Int = 0
    private var pageNumberForShocialData: String? = ""

    fun setContext(mContext: Context?) {
        context = mContext
    }

    private var mTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var lyTitle: RelativeLayout? = itemView.findViewById(R.id.title_header)
    private var listItems: RecyclerView? = itemView.findViewById(R.id.rv_genre_section)
    private var icMore: ImageView? = itemView.findViewById(R.id.ic_more)
    private var mEmptyView: TextView? = itemView.findViewById(R.id.empty_view)
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)
    private var homeTileAdapter: HomeTileAdapter? = null

    fun bind(
        data: ArrayList<Data>,
        updateFrom: Int,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        position: Int,
        checkPrivateScreenItem: Int,
        studioTitle: String?,
        titleData: ArrayList<Data>
    ) {
        requestPaginationFrom = updateFrom
        studioId = data[position].studioId
        type = data[position].type
        apiType = data[position].apiType
        typeValidations(context, data, position)

        listItems?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        listItems?.setItemViewCacheSize(50)
        // Runs before the adapter is built so that itemId already holds this section's pid when it
        // is passed to the constructor below.
        updateData(data[position].data, data[position])

        // A new adapter with an empty list is built on every bind, so a recycled holder never
        // shows the previous section's tiles.
        homeTileAdapter = HomeTileAdapter(
            context,
            ArrayList(),
            this,
            onAudioPlayerClicked,
            onClickActionAdapterItem,
            this,
            itemId,
            updateFrom,
            null
        )

        // The first page comes from the section data itself with no network call; a null isTopTen
        // counts as false.
        homeTileAdapter?.updateData(
            data[position].data,
            data[position].total,
            data[position].currentPage,
            data[position].totalPages,
            "",
            data[position].isTopTen ?: false
        )

        // The more icon shows only for sections with more than two items; a total of 2 hides it.
        if (data[position].total > 2) icMore?.visibility = View.VISIBLE else icMore?.visibility =
            View.GONE

        listItems?.adapter = homeTileAdapter

        // The listener is cleared when total is 2 or less, so a recycled holder does not keep the
        // previous section's see-all action.
        lyTitle?.let {
            if (data[position].total > 2)
                lyTitle!!.setOnClickListener {
                    onCLick(
                        onClickActionAdapterItem,
                        data,
                        checkPrivateScreenItem,
                        studioTitle,
                        titleData,
                        updateFrom

                    )
                }
            else
                lyTitle!!.setOnClickListener(null)
        }

        // This listener is always set, and the total check happens at click time against the data
        // captured by this bind.
        mTitle?.setOnClickListener {
            if (data[position].total > 2)
                onCLick(
                    onClickActionAdapterItem,
                    data,
                    checkPrivateScreenItem,
                    studioTitle,
                    titleData,
                    updateFrom
                )
        }
    }

    /**
     * Picks the see-all fragment from the stored type and hands it to onItemClicked; nothing opens
     * if the callback is null.
     */
    fun onCLick(
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: ArrayList<Data>,
        checkPrivateScreenItem: Int,
        studioTitle: String?,
        titleData: ArrayList<Data>,
        updateFrom: Int
    ) {
        // -1 opens special screening, 0 continue watching, 5 bulk purchase, and every other type
        // opens the generic see-all screen.
        when (type) {
            -1 -> {
                val intentSpecialScreening = Intent()
                intentSpecialScreening.putExtra(
                    Constants.INTENT_KEY_TITLE,
                    "Special Screening"
                )
                onClickActionAdapterItem?.onItemClicked(
                    PrivateScreeningSeeAllFragment.newInstance(
                        "Special Screening"
                    )
                )
            }
            0 -> {
                val intentContinueWatching = Intent()
                intentContinueWatching.putExtra(
                    Constants.INTENT_KEY_TITLE,
                    "Continue watching"
                )
                onClickActionAdapterItem?.onItemClicked(
                    ContinueWatchingSeeAllFragment.newInstance(
                        "Continue watching"
                    )
                )

            }
            5 -> {
                onClickActionAdapterItem?.onItemClicked(bulkInstance())
            }
            else -> {
                var position = getPosition()
                // The private screening row shifts the following rows by one
                if (checkPrivateScreenItem != -1 && position > checkPrivateScreenItem) {
                    // For example, with the private row at 1 and this holder at 3, data[2] is
                    // read; a checkPrivateScreenItem of -1 disables the shift.
                    position--
                }
                Log.e("Title_Position", getTitlePosition(titleData, data[position]).toString())

                val intent = Intent()
                intent.putExtra(Constants.INTENT_KEY_TITLE, data[position].title)
                // The url is the home base when requestPaginationFrom is 1, else the
                // studio-categories base, with the section pid appended.
                intent.putExtra(
                    Constants.INTENT_KEY_URL,
                    (if (requestPaginationFrom == 1) "https://api.streaming.example/mediaview/api/v1/home/all/" else "https://api.streaming.example/mediaview/api/v1/studio-categories/all/") + data[position].pid
                )

                intent.putExtra(Constants.KEY_TYPE_TILE, data[position].type)
                intent.putExtra(Constants.PID, data[position].pid)
                intent.putExtra(Constants.REQUEST_FROM, updateFrom)
                // The shared see-all list in Utils is replaced with titleData, and the fragment
                // receives this section's index in that list.
                Utils().removeSeeAllListItems()
                Utils().addSeeAllListItems(titleData)
                onClickActionAdapterItem?.onItemClicked(
                    HomeSeeAllBaseViewFragment.newInstance(
                        getTitlePosition(
                            titleData,
                            data[position]
                        ), 2, studioTitle
                    )
                )

            }
        }

    }

    /**
     * indexOf matches by Data equality and returns -1 when the section is not in titleData; only
     * an exception leaves the result at 0.
     */
    private fun getTitlePosition(titleData: ArrayList<Data>, data: Data): Int {
        var position: Int = 0
        try {
            position =
                titleData.indexOf(data)
        } catch (e: Exception) {

        }
        return position
    }

    /**
     * Sets the header text by type; for continue watching it also seeds the paging cursor from the
     * section's nextPage.
     */
    private fun typeValidations(context: Context?, data: ArrayList<Data>, position: Int) {

        when (type) {
            0 -> {
                nextPageNumber = data[position].nextPage
                mTitle?.text = context?.getString(R.string.continue_watching_space)
            }
            5 -> {
                mTitle?.text = ""
            }
            else -> {
                mTitle?.text = data[position].title
            }
        }
    }

    /**
     * itemId is the pid stored by updateData for the section bound last, so the bulk screen opens
     * for that section.
     */
    fun bulkInstance(): Fragment {
        val fragment = BulkPurchaseSeeAllFragment()
        var bundle = Bundle()
        bundle.putString("bulk_title", "Bulk Purchase")
        bundle.putString("bulk_ID", itemId)
        bundle.putInt("bulk_Home", 2)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * For apiType 1 the tiles' type is overwritten in place, changing the caller's list, and the
     * social page cursor is kept.
     */
    private fun updateData(data: List<Data>, coverData: Data) {
        if (apiType == 1) {
            for (i in data.indices)
                data[i].type = coverData.type
            pageNumberForShocialData = coverData.nextPage
        }
        pageNumber = 2
        itemId = coverData.pid
        Logger().logInfo("P_ID:" + itemId)
        lastPageNumber = coverData.totalPages
    }

    /**
     * Continue watching always asks for the next cursor page with no page limit; other types
     * request only while pageNumber is at most lastPageNumber, so a null lastPageNumber, or
     * pageNumber 4 against 3, sends nothing. setLoadingRequired is called on the HomeTileAdapter
     * class rather than on an instance, so its flag is not tied to this holder's adapter.
     */
    override fun onPaginate() {
        if (type == 0) {
            HomeTileAdapter.setLoadingRequired(true)
            hitContinueWatchApiRequest()
        } else if (lastPageNumber != null && pageNumber <= lastPageNumber!!) {
            if (requestPaginationFrom == 1) {
                HomeTileAdapter.setLoadingRequired(true)
                hitHomePagePaginationApiRequest()
            } else {
                HomeTileAdapter.setLoadingRequired(true)
                hitDetailPagePaginationApiRequest()
            }
            Logger().logInfo(TAG, "testing scroll:" + itemId)

        }
    }

    /**
     * On failure or an error status only the loading flag is cleared, so nextPageNumber stays put
     * and the next scroll asks for the same page again.
     */
    private fun hitContinueWatchApiRequest() {
        val continueWatchListApi = AppController.restClient?.gudShoServices
            ?.getWatchHistory(nextPageNumber)
        continueWatchListApi?.enqueue(object : Callback<HomeResponse> {
            override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                HomeTileAdapter.setLoadingRequired(false)
                Logger().logInfo(TAG, "XAPI ERROR RESPONSE")
            }

            override fun onResponse(call: Call<HomeResponse>, response: Response<HomeResponse>) {
                if (response.isSuccessful) {
                    HomeTileAdapter.setLoadingRequired(false)
                    val homeResponse = response.body()!!.response
                    homeTileAdapter?.updateData(
                        homeResponse.flicksData,
                        response.body()!!.response.flicksTotal,
                        0,
                        response.body()!!.response.flicksTotalPages,
                        "",
                        false
                    )
                    // The new cursor is stored only after the adapter has received the page.
                    nextPageNumber = response.body()!!.response.flicksNextPage
                } else {
                    HomeTileAdapter.setLoadingRequired(false)
                    Logger().logInfo(TAG, "XAPI ERROR RESPONSE")
                }

            }
        })
    }

    /**
     * Requests the page at pageNumber for this section's pid, fifty items at a time.
     */
    private fun hitHomePagePaginationApiRequest() {
        val paginationCurrentItemApi =
            AppController.restClient?.gudShoServices?.getHomePageCurrentItemApi(
                itemId,
                pageNumber,
                50
            )
        hitHomeHolderPaginationApiRequest(paginationCurrentItemApi)
    }

    /**
     * Same paging as the home request but from the genre-tab endpoint, with no page size passed.
     */
    private fun hitDetailPagePaginationApiRequest() {
        val paginationCurrentTabApi =
            AppController.restClient?.gudShoServices?.getGenreTabCurrentItemApi(
                itemId,
                pageNumber
            )
        hitHomeHolderPaginationApiRequest(paginationCurrentTabApi)
    }

    /**
     * Shared by both paging requests; the loading flag is cleared on every outcome, and pageNumber
     * advances only after a successful response, so a failed page is asked for again on the next
     * scroll.
     */
    private fun hitHomeHolderPaginationApiRequest(apiCall: Call<DetailsResponse>?) {
        apiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                HomeTileAdapter.setLoadingRequired(false)
                Logger().logInfo(TAG, "XAPI ERROR RESPONSE")
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {
                if (response.isSuccessful) {
                    HomeTileAdapter.setLoadingRequired(false)
                    val categoryListItems = response.body()!!.response.category
                    homeTileAdapter?.updateData(
                        categoryListItems.categoryData,
                        response.body()!!.response.total,
                        response.body()!!.response.currentPage,
                        response.body()!!.response.totalPages,
                        "",
                        false
                    )
                    pageNumber++
                } else {
                    HomeTileAdapter.setLoadingRequired(false)
                    Logger().logInfo(TAG, "XAPI ERROR RESPONSE")
                }
            }
        })
    }

    /**
     * Both callbacks have empty bodies, so these adapter events change nothing in the holder.
     */
    override fun deleteContinueWatching() {
    }

    override fun updatePagination() {
    }
}
