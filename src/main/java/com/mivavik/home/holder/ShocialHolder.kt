/*
 * Shows one home-screen row as a titled horizontal strip of tiles and loads more tiles as the
 * inner list scrolls. `bind` copies the section's type, title, id and apiType from
 * `data[position]` into fields. It then builds a new HomeTileAdapter that calls back into this
 * holder and gives it the first page. `onPaginate` then takes one of four request paths chosen by
 * `type` and `apiType`; each callback clears the static loading flag on HomeTileAdapter and
 * appends results. The fields `pageNumber`, `nextPageNumber` and `pageNumberForShocialData` are
 * cursors kept between calls, so `bind` must run before any pagination.
 */
package com.mivavik.home.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import com.mivavik.home.adapter.ShocialAdapter
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.view.ContinueWatchingSeeAllFragment
import com.mivavik.home.view.PrivateScreeningSeeAllFragment
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnDeleteContinueWatching
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * The holder passes itself to each HomeTileAdapter it creates, as both its pagination listener
 * (`onPaginate`, `updatePagination`) and its continue-watching delete listener.
 * `onAudioPlayerClicked` is handed on unchanged to every new adapter.
 */
class ShocialHolder(itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?) :
    RecyclerView.ViewHolder(itemView), OnScrollPagination, OnDeleteContinueWatching {

    private var shocialHolderTag = ShocialHolder::class.simpleName

    private var mContext: Context? = null
    /**
     * Row kind taken from `Data.type`: 0 continue watching, -1 special screening, 5 bulk purchase,
     * and any other value a generic section. It picks the title, the see-all screen and the
     * pagination path.
     */
    private var type = 0
    private var mTitle = ""
    private var mId = ""
    /**
     * A value of 1 means the section pages by the string cursor `pageNumberForShocialData` through
     * `shocialPaginationTypeTwo`. Any other value pages by number through
     * `getHomePageCurrentItemApi`.
     */
    private var apiType = 0
    /**
     * Reset to 1 in `bind` and raised by one in `updateData` and after each numbered or
     * special-screening page that loads. With one page shown it therefore names the next page to
     * fetch.
     */
    private var pageNumber: Int = 1
    /**
     * String cursor for apiType 1 sections, copied from `nextPage`. It is also passed to every
     * adapter update.
     */
    private var pageNumberForShocialData: String? = ""
    /**
     * Total pages of the section. Numbered paging stops once `pageNumber` goes past it, or when it
     * is null.
     */
    private var lastPageNumber: Int? = 0
    private var totalItems: Int? = 0
    /**
     * Cursor for continue-watching and special-screening rows; an empty string means no more pages
     * and stops those requests.
     */
    private var nextPageNumber: String = ""

    private var homeTileAdapter: HomeTileAdapter? = null
    private var tvTitle: TextView? = null
    private var lyTitle: RelativeLayout? = null
    private var listItems: RecyclerView? = null
    private var mEmptyView: TextView? = null
    private var parent: ConstraintLayout? = null
    private var ivMore: ImageView? = null

    /**
     * Outer adapter kept from `bind` so `deleteContinueWatching` can ask it to drop this row.
     */
    private var refreshShocialAdapter: ShocialAdapter? = null

    /**
     * Every view is nullable and used through `?.`, so a layout that lacks one of these ids does
     * not crash here.
     */
    init {
        tvTitle = itemView.findViewById(R.id.tv_title)
        lyTitle = itemView.findViewById(R.id.title_header)
        listItems = itemView.findViewById(R.id.rv_genre_section)
        mEmptyView = itemView.findViewById(R.id.empty_view)
        parent = itemView.findViewById(R.id.parent)
        ivMore = itemView.findViewById(R.id.ic_more)
    }

    /**
     * `shocialData` is expected to be the last `shocialData.size` rows of `data`; the generic
     * see-all converts indexes under that rule. Here `position` is the parameter, not the holder's
     * own position.
     */
    fun bind(
        context: Context?,
        data: ArrayList<Data>,
        shocialData: ArrayList<Data>,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        socialAdapter: ShocialAdapter,
        position: Int,
        supportFragmentManager: FragmentManager?
    ) {
        this.mContext = context
        this.type = data[position].type
        this.mTitle = data[position].title
        this.mId = data[position].pid
        this.apiType = data[position].apiType
        // Holders are recycled, so without this reset a reused holder would go on paging from the
        // page of the section it showed before.
        this.pageNumber = 1
        when (this.type) {
            0 -> {
                // An empty next page is stored as "", which makes `hitContinueWatchApiRequest`
                // stop at once.
                this.nextPageNumber =
                    if (!TextUtils.isEmpty(data[position].nextPage)) {
                        data[position].nextPage
                    } else ""
                tvTitle?.text = context?.getString(R.string.continue_watching)
            }

            -1 -> {
                // Copied as is; `hitPrivateScreenApiRequest` treats an empty value as the last
                // page.
                this.nextPageNumber = data[position].nextPage
                tvTitle?.text = context?.getString(R.string.special_screening)
            }

            5 -> {
                tvTitle?.text = ""
            }

            else -> {
                tvTitle?.text = mTitle
            }
        }
        listItems?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Keeps up to 150 off-screen tile views before they are recycled.
        listItems?.setItemViewCacheSize(150)
        // The new adapter starts with an empty list, so tiles from a previously bound section
        // never carry over. This holder is passed twice, once for each listener interface it
        // implements.
        homeTileAdapter =
            HomeTileAdapter(
                context,
                ArrayList(),
                this,
                onAudioPlayerClicked,
                onClickActionAdapterItem,
                this, "", 3, supportFragmentManager
            )
        refreshShocialAdapter = socialAdapter

        // Launching on the main dispatcher queues the removal, so the outer adapter changes its
        // rows after this bind returns, not while it is binding.
        if (data[position].data.isEmpty()) {
            GlobalScope.launch(Dispatchers.Main) {
                socialAdapter.removeEmptyView(position)
            }
        } else {
            // `updateData` has to run first: for apiType 1 it sets `pageNumberForShocialData`,
            // which the adapter call just below receives.
            updateData(data[position].data, data[position])
            homeTileAdapter?.updateData(
                data[position].data,
                data[position].total, data[position].currentPage,
                data[position].totalPages, pageNumberForShocialData, data[position].isTopTen ?: false
            )
        }
        // Based on the loaded tile count. For example, 3 tiles with `isTopTen` null shows the
        // icon, 3 tiles with `isTopTen` true hides it, and 2 tiles always hides it.
        if (data[position].data.size > 2 && (data[position].isTopTen == null ||  data[position].isTopTen == false)) {
            ivMore?.visibility = View.VISIBLE
        } else {
            ivMore?.visibility = View.GONE
        }
        listItems?.adapter = homeTileAdapter
        // Based on `total`, the full section size, rather than on loaded tiles. Otherwise the
        // listener is cleared, so a recycled holder cannot keep the click of an earlier section.
        if (lyTitle != null && ((data[position].total > 2) && (data[position].isTopTen == null ||  data[position].isTopTen == false))) {
            lyTitle?.setOnClickListener {
                onCLick(context, onClickActionAdapterItem, data, shocialData);
            }
        } else {
            lyTitle?.setOnClickListener(null)
        }

        // Always attached, but it acts only under the same condition as the header click.
        tvTitle?.setOnClickListener {
            if (data[position].total > 2 && (data[position].isTopTen == null ||  data[position].isTopTen == false)) {
                onCLick(context, onClickActionAdapterItem, data, shocialData)
            }
        }
    }

    /**
     * Opens a see-all screen picked by `type` through `onClickActionAdapterItem`. For types 0 and
     * -1 the `!!` throws if `context` is null.
     */
    fun onCLick(
        context: Context?, onClickActionAdapterItem: OnClickActionAdapterItem?,
        data: ArrayList<Data>, shocialData: ArrayList<Data>
    ) {
        when (type) {
            0 -> {
                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY_TITLE,
                    context?.getString(R.string.continue_watching)
                )
                onClickActionAdapterItem?.onItemClicked(
                    ContinueWatchingSeeAllFragment.newInstance(
                        context?.getString(
                            R.string.continue_watching
                        )!!
                    )
                )
            }

            -1 -> {
                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY_TITLE,
                    context?.getString(R.string.special_screening)
                )
                onClickActionAdapterItem?.onItemClicked(
                    PrivateScreeningSeeAllFragment.newInstance(
                        context?.getString(
                            R.string.special_screening
                        )!!
                    )
                )
            }
            5 -> {
                onClickActionAdapterItem?.onItemClicked(bulkInstance())
            }
            else -> {
                Log.e("Postion_selected", "$position ${data.size} ${shocialData.size} ${position-(data.size-shocialData.size)} ${data[position].title}")
                // The see-all list helpers are called with `shocialData` before the fragment is
                // built, so the fragment is created after the list holds this set.
                Utils().removeSeeAllListItems()
                Utils().addSeeAllListItems(shocialData)
                // `position` here is the holder's own position, since this method has no such
                // parameter. It is turned into an index within `shocialData`: with 10 rows in
                // `data`, 4 in `shocialData` and the holder at 7, the index is 7 - (10 - 4) = 1.
                onClickActionAdapterItem?.onItemClicked(
                    HomeSeeAllBaseViewFragment.newInstance(
                        position - (data.size-shocialData.size), 1
                    )
                )
            }
        }

    }
    /**
     * Builds the bulk-purchase see-all screen with a fixed title, this section's `mId` and a
     * `bulk_Home` flag of 1.
     */
    fun bulkInstance(): Fragment
    {
        val fragment = BulkPurchaseSeeAllFragment()
        val bundle = Bundle()
        bundle.putString("bulk_title", "Bulk Purchase")
        bundle.putString("bulk_ID", mId)
        bundle.putInt("bulk_Home", 1)
        fragment.setArguments(bundle)
        return fragment
    }
    /**
     * For apiType 1 it stamps the section's type onto every item and saves the next cursor. Every
     * call records total pages and total items and raises `pageNumber` by one, so each
     * following-tile response moves it on too.
     */
    private fun updateData(data: List<Data>, coverData: Data) {
        if (apiType == 1) {
            for (i in data.indices) {
                data[i].type = coverData.type
            }
            pageNumberForShocialData = coverData.nextPage
        }
        lastPageNumber = coverData.totalPages
        pageNumber++
        lastPageNumber = coverData.totalPages
        totalItems = coverData.total
    }

    /**
     * Called by HomeTileAdapter when it needs more tiles. Type 5 and all other types share the
     * last branch. For apiType 1 the loading flag is not set before the request, unlike the other
     * paths.
     */
    override fun onPaginate() {

        when (type) {
            0 -> {
                HomeTileAdapter.setLoadingRequired(true)
                hitContinueWatchApiRequest()
            }
            -1 -> {
                HomeTileAdapter.setLoadingRequired(true)
                hitPrivateScreenApiRequest()
            }
            else -> {
                this.apiType.let {
                    var apiCall: Call<DetailsResponse>? = null

                    if (apiType == 1) {
                        // The key is the title with spaces turned into underscores and then
                        // lowercased, and 4 is passed as the last argument.
                        apiCall = AppController.restClient?.gudShoServices?.shocialPaginationTypeTwo(
                            getPaginationItemKey(mTitle),
                            pageNumberForShocialData,
                            4
                        )
                        hitShocialFollowingTileApiRequest(apiCall)

                    } else {
                        // Example with 3 total pages: after `bind`, `pageNumber` is 2, so page 2
                        // is requested. Success raises it to 3, and page 3 follows. At 4 it
                        // exceeds 3, no request is made and the loading flag is not set.
                        if (lastPageNumber != null && pageNumber <= lastPageNumber!!) {
                            HomeTileAdapter.setLoadingRequired(true)
                            apiCall =
                                AppController.restClient?.gudShoServices?.getHomePageCurrentItemApi(
                                    mId,
                                    pageNumber, 50
                                )

                            hitShocialHolderPaginationApiRequest(apiCall)
                        }
                    }

                }
            }
        }

    }

    /**
     * Clears the loading flag set in `onPaginate` before returning, because there is no page left
     * to fetch.
     */
    private fun hitPrivateScreenApiRequest() {
        if (TextUtils.isEmpty(nextPageNumber)) {
            HomeTileAdapter.setLoadingRequired(false)
            return
        }
        var getPrivateScreeningApi: Call<HomeResponse>? = null
        getPrivateScreeningApi =
            AppController.restClient?.gudShoServices?.getPrivateScreening("", nextPageNumber)

        getPrivateScreeningApi?.enqueue(object : Callback<HomeResponse?> {
            override fun onResponse(
                call: Call<HomeResponse?>,
                response: Response<HomeResponse?>
            ) {
                // The flag is cleared before the body is read, so it is reset even when parsing
                // throws and the exception is swallowed.
                if (response.isSuccessful) {
                    Logger().logInfo("testing_loading")
                    try {
                        HomeTileAdapter.setLoadingRequired(false)
                        val privateScreeningApi = response.body()!!.response.flicksData
                        privateScreeningSuccessResponse(privateScreeningApi, response)
                    } catch (e: Exception) {
                    }
                } else {
                    HomeTileAdapter.setLoadingRequired(false)
                    Logger().logInfo(shocialHolderTag, "API ERROR RESPONSE")
                }
            }

            override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                HomeTileAdapter.setLoadingRequired(false)
            }
        })
    }

    /**
     * Stamps each item with the special-screening title, type -1, apiType 1 and the totals from
     * the response, then appends the items. Any exception, such as a null context or body, is
     * swallowed, leaving the tiles and the cursors unchanged.
     */
    private fun privateScreeningSuccessResponse(
        privateScreeningApi: List<Data>,
        response: Response<HomeResponse?>
    ) {
        try {
            for (i in privateScreeningApi.indices) {
                privateScreeningApi[i].title =mContext?.getString(R.string.special_screening)!!
                privateScreeningApi[i].type = -1
                privateScreeningApi[i].apiType = 1
                privateScreeningApi[i].totalPages = response.body()!!.response.flicksTotalPages
                // A null `next` leaves the item's existing `nextPage` as it was.
                if(response.body()?.response?.next != null)
                    privateScreeningApi[i].nextPage = "${response.body()!!.response.next}"
                privateScreeningApi[i].total = response.body()!!.response.flicksTotal

            }
            homeTileAdapter?.updateData(
                privateScreeningApi,
                totalItems,
                pageNumber,
                lastPageNumber,
                pageNumberForShocialData,
                false
            )
            // The next cursor becomes "" when `next` is null, which ends paging for this row.
            pageNumber++
            nextPageNumber = response.body()!!.response.next?.let { "$it" } ?: ""
        } catch (e: Exception) {
        }
    }

    /**
     * The adapter receives the `pageNumber` used for this request, which is raised only after
     * that. A failed HTTP status redraws the adapter without adding tiles; a network failure only
     * clears the flag.
     */
    private fun hitShocialHolderPaginationApiRequest(apiCall: Call<DetailsResponse>?) {
        if (apiCall != null) {
            apiCall.enqueue(object : Callback<DetailsResponse?> {
                override fun onResponse(
                    call: Call<DetailsResponse?>,
                    res: Response<DetailsResponse?>
                ) {
                    if (res.isSuccessful) {
                        Logger().logInfo("testing_loading")
                        HomeTileAdapter.setLoadingRequired(false)
                        val data = res.body()!!.response.category.categoryData
                        homeTileAdapter?.updateData(
                            data,
                            totalItems,
                            pageNumber,
                            lastPageNumber,
                            pageNumberForShocialData, false
                        )
                        pageNumber++
                    } else {
                        HomeTileAdapter.setLoadingRequired(false)
                        homeTileAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                    HomeTileAdapter.setLoadingRequired(false)
                }
            })
        }
    }

    /**
     * One response carries several sections, and the row title, compared with the localized
     * strings, picks which one to show. Studios, audios, promos and watch list get types 4, 3, 2
     * and 1. Since apiType is 1 here, `updateData` also refreshes the cursor used by the next
     * call.
     */
    private fun hitShocialFollowingTileApiRequest(apiCall: Call<DetailsResponse>?) {
        if (apiCall != null) {
            apiCall.enqueue(object : Callback<DetailsResponse?> {
                override fun onResponse(
                    call: Call<DetailsResponse?>,
                    res: Response<DetailsResponse?>
                ) {
                    try {
                            if (res.isSuccessful) {
                                Logger().logInfo("testing_loading")
                                HomeTileAdapter.setLoadingRequired(false)
                                val response = res.body()!!.response
                                var data: List<Data>? = null
                                var totalPage: Int?
                                var totalItem: Int?
                                var currentItem: Int = 0

                                // The row's title decides which section of the response it shows
                                when (mTitle) {

                                    mContext?.getString(R.string.following_stuios) -> {
                                        totalItem = response.followingStudios.total
                                        // Only the studios section sets a current page; the other
                                        // sections pass 0.
                                        currentItem = response.followingStudios.currentPage
                                        totalPage = response.followingStudios.totalPages

                                        response.followingStudios.type = 4
                                        updateData(response.followingStudios.data, response.followingStudios)
                                        data = response.followingStudios.data

                                    }
                                    mContext?.getString(R.string.my_favourite_audios) -> {
                                        totalItem = response.myFavouriteAudios.total
                                        totalPage = response.myFavouriteAudios.totalPages

                                        response.myFavouriteAudios.type = 3
                                        updateData(response.myFavouriteAudios.data, response.myFavouriteAudios)
                                        data = response.myFavouriteAudios.data

                                    }
                                    mContext?.getString(R.string.my_gud_promos) -> {
                                        totalItem = response.myGudPromos.total
                                        totalPage = response.myGudPromos.totalPages

                                        response.myGudPromos.type = 2
                                        updateData(response.myGudPromos.data, response.myGudPromos)
                                        data = response.myGudPromos.data
                                    }
                                    else -> {
                                        totalItem = response.myWatchList.total
                                        totalPage = response.myWatchList.totalPages

                                        response.myWatchList.type = 1

                                        updateData(response.myWatchList.data, response.myWatchList)
                                        data = response.myWatchList.data
                                    }

                                }
                                homeTileAdapter?.updateData(
                                    data,
                                    totalItem,
                                    currentItem,
                                    totalPage,
                                    pageNumberForShocialData,
                                    false
                                )
                            } else {
                                HomeTileAdapter.setLoadingRequired(false)
                            }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                    HomeTileAdapter.setLoadingRequired(false)
                }
            })
        }
    }

    /**
     * An empty cursor returns without a request. A successful response appends the tiles with 0 as
     * the current page and stores the next cursor, or "" when there is none.
     */
    private fun hitContinueWatchApiRequest() {
        if (TextUtils.isEmpty(nextPageNumber)) {
            return
        }

        val apiCall: Call<HomeResponse>? =
            AppController.restClient?.gudShoServices?.getWatchHistory(nextPageNumber)

        apiCall?.enqueue(object : Callback<HomeResponse?> {

            override fun onResponse(
                call: Call<HomeResponse?>,
                response: Response<HomeResponse?>

            ) {
                if (response.isSuccessful) {
                    HomeTileAdapter.setLoadingRequired(false)

                    val privateScreeningApi = response.body()!!.response.flicksData
                    homeTileAdapter?.updateData(
                        privateScreeningApi,
                        response.body()!!.response.flicksTotal,
                        0,
                        response.body()!!.response.flicksTotalPages,
                        pageNumberForShocialData,
                        false
                    )

                    nextPageNumber = if (TextUtils.isEmpty(response.body()!!.response.flicksNextPage)) {
                        ""
                    } else {
                        response.body()!!.response.flicksNextPage
                    }

                } else {
                    HomeTileAdapter.setLoadingRequired(false)
                    Logger().logInfo(shocialHolderTag, "XAPI ERROR RESPONSE")
                }
            }

            override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                HomeTileAdapter.setLoadingRequired(false)
                Logger().logInfo(shocialHolderTag, "XAPI ERROR RESPONSE")
            }
        })
    }

    /**
     * For example, "My Watch List" becomes "my_watch_list"; `Locale.ROOT` keeps lowercasing
     * independent of the device language.
     */
    private fun getPaginationItemKey(title: String): String {
        return title.replace(" ", "_").lowercase(Locale.ROOT)

    }

    /**
     * Uses `adapterPosition` at call time, so the outer adapter removes the row at the place this
     * holder holds now.
     */
    override fun deleteContinueWatching() {
        refreshShocialAdapter?.onDeleteEmptyContinueWatching(adapterPosition)
    }

    /**
     * Hides the title's drawables and stops clicks on it. The next `bind` sets the click listener
     * again, and that makes the title clickable once more.
     */
    override fun updatePagination() {
        tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvTitle?.isClickable = false
    }
}
