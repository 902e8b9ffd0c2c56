/*
 * Shows one tab of the promo feed as a vertical list of playable media, and picks what to load
 * from the tab index given to newInstance. Index 0 loads all promos by a numeric cursor, a tab
 * whose header reads "Coming Soon" loads upcoming promos by a numeric cursor, and index 2 loads
 * my-gud promos by a text cursor. onViewCreated registers two local broadcast receivers, sets up
 * the list, sends the first request once a connection is observed, and subscribes to the view
 * model's three response streams. Accepted responses pass through setSuccessCodeResponse into
 * onApiSuccessPromo, which builds the adapter on the first page and appends later ones, while
 * onPaginate asks for more. Players, receivers and collected ids are torn down in
 * onDestroyThisView rather than in onDestroyView.
 */
package com.mivavik.home.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.solvofen.R
import com.solvofen.databinding.FragmentPromoSubtabBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.setImageResource
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.adapter.PromoMediaRecyclerAdapter
import com.mivavik.home.viewmodel.PromosViewModel
import com.mivavik.home.viewmodelfactory.PromosViewModelFactory
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.customview.SimpleCustomSnackbar
import com.mivavik.workmanagers.ConnectionLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements the pagination, adapter-click and next-video callbacks, so the list view and the
 * adapter can call back into this fragment.
 */
class PromoTabsFragment : BaseFragment(), OnScrollPagination,
    OnClickActionAdapterItem, OnNextVideoClicked {
    /**
     * The tab index, which selects the request in onApiDataLoad, onPaginate and
     * onInternetAvailable. It is null only when no arguments bundle exists; a bundle without the
     * key yields 0.
     */
    private var position: Int? = null
    private var total: Int? = null
    /**
     * Counts applied pages, starting at 1. onApiSuccessPromo raises it until it equals totalPages:
     * with totalPages 3 it goes 1, 2, 3 and then stays at 3. The failure handlers treat a value of
     * 1 or less as "no page applied yet".
     */
    private var pageNumber = 1
    /**
     * A value of 0 means no page has been applied, so the next non-empty page builds a new
     * adapter. After that it holds totalPages from the latest response, which may be null.
     */
    private var lastPageNumber: Int? = 0
    /**
     * Set once this tab's first request is sent, so later connection callbacks do not ask for the
     * first page again.
     */
    internal var promoApiLoadedAtFirstTime = false
    private lateinit var promosViewModelFactory: PromosViewModelFactory
    internal lateinit var promosViewModel: PromosViewModel
    private lateinit var promosAdapter: PromoMediaRecyclerAdapter
    /**
     * Set by flickUpdate and dropped at the end of every setSuccessCodeResponse.
     */
    private var promoExoPlayerFragment: PromoExoPlayerFragment? = null
    /**
     * The numeric cursor for tabs 0 and 1, taken from response.next. It starts at 0 and is never
     * updated on tab 2.
     */
    private var next: Int? = 0
    /**
     * The text cursor for tab 2, taken from response.nextPage. checkRespEmpty treats null and
     * empty the same way.
     */
    private var nextPageNumber: String? = ""
    /**
     * Ids of media reported by afterVideoWatched. They are sent with every tab-0 request, and
     * cleared whenever tab 1 or 2 sends a request or onDestroyThisView runs.
     */
    internal val promoIdsArray = arrayListOf<String>()

    /**
     * Staging buffer for one page. onApiSuccessPromo fills and empties it, so it is empty between
     * responses.
     */
    private var updatedData = arrayListOf<Data>()
    /**
     * This tab's own list: the adapter built in onApiSuccessPromo and the list view share it.
     */
    private val mediaDatas = arrayListOf<Data>()
    var fragmentPromoSubtabBinding: FragmentPromoSubtabBinding? = null
    var loginBottomSeet = BottomSheetDialogFragment()
    /**
     * On KEY_NOTIFY_PROMOTAB, empties the shared list through isAdapterIsInitialized. The
     * pagination fields are left unchanged.
     */
    private val notifyAdapter = object : BroadcastReceiver() {

        override fun onReceive(
            context: Context?,
            intent: Intent
        ) {
            isAdapterIsInitialized()
        }
    }

    /**
     * Does nothing until the first non-empty page has built the adapter. After that it clears
     * mediaDatas, which the adapter holds, and redraws the list empty.
     */
    fun isAdapterIsInitialized() {
        if (::promosAdapter.isInitialized) {
            mediaDatas.clear()
            promosAdapter.notifyDataSetChanged()
        }
    }

    /**
     * On KEY_AFTERVIDEO_WATCHED, records the media id for later tab-0 requests and reports the
     * watch through sendVideoCount. A missing id is not recorded, but the watch is still reported.
     */
    private val afterVideoWatched = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val mediaId = intent.getStringExtra("mediaId")
            if (mediaId != null)
                promoIdsArray.add(mediaId)
            val shoType =
                intent.getIntExtra("shoType", 1)
            val watchedDuration = intent.getLongExtra("watchedDuration", 0)

            sendVideoCount(mediaId, shoType, watchedDuration)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Opens the screen-restriction socket each time a view is created; onDestroyView and
        // onDestroyThisView disconnect it.
        DeviceRestrictionSocket.connectScreenRestrictionSocket()
        fragmentPromoSubtabBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_promo_subtab,
                container,
                false
            )


        position = arguments?.getInt(POSITION)
        total = arguments?.getInt(TOTAL)

        return fragmentPromoSubtabBinding?.root
    }

    /**
     * Exceptions thrown by the list view's player are swallowed; onPausePlayers does the same.
     */
    fun onResumePlayers() {
        try {
            fragmentPromoSubtabBinding?.rvPromos?.onResumePlayer()
        } catch (_: Exception) {
        }

    }

    fun onPausePlayers() {
        try {
            fragmentPromoSubtabBinding?.rvPromos?.onPausePlayer()
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DeviceRestrictionSocket.onSocketDisconnect()
    }

    /**
     * Full teardown for the owning screen to call. The receivers registered in onViewCreated are
     * unregistered only here, so they stay active until it runs. Any exception silently ends the
     * remaining steps: for example, a throw in releasePlayer leaves both receivers registered and
     * the ids uncleared.
     */
    fun onDestroyThisView() {
        try {
            DeviceRestrictionSocket.onSocketDisconnect()

            fragmentPromoSubtabBinding?.rvPromos?.releasePlayer()
            if (mActivity != null) {
                LocalBroadcastManager.getInstance(mActivity!!)
                    .unregisterReceiver(notifyAdapter)

                LocalBroadcastManager.getInstance(mActivity!!)
                    .unregisterReceiver(afterVideoWatched)
            }
            promoIdsArray.clear()
        } catch (_: Exception) {

        }
    }

    /**
     * Builds the after-watch report. isAllPromo is added only on tab 0. A null mediaId becomes the
     * text "null" through toString, and a null shoType becomes 1. The duration goes through
     * convertToSeconds and is sent as a string.
     */
    private fun sendVideoCount(mediaId: String?, shoType: Int?, watchedDuration: Long?) {
        val jsonObject = JsonObject()
        if (position != null && position == 0)
            jsonObject.addProperty("isAllPromo", true)
        jsonObject.addProperty("media_id", mediaId.toString())
        jsonObject.addProperty("sho_type", shoType ?: 1)
        jsonObject.addProperty(
            "watched_duration",
            Utils().convertToSeconds(watchedDuration).toString()
        )
        promosViewModel.hitAfterWatchPromoApiResponse(jsonObject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            promosViewModelFactory = PromosViewModelFactory()
            // The view model is scoped to the fragment, so its LiveData outlive the view, while
            // each observer below is bound to viewLifecycleOwner.
            promosViewModel = ViewModelProvider(this, promosViewModelFactory)[PromosViewModel::class.java]
            if (mActivity != null) {

                LocalBroadcastManager.getInstance(mActivity!!)
                    .registerReceiver(
                        notifyAdapter,
                        IntentFilter(Constants.KEY_NOTIFY_PROMOTAB)
                    )

                LocalBroadcastManager.getInstance(mActivity!!)
                    .registerReceiver(
                        afterVideoWatched,
                        IntentFilter(Constants.KEY_AFTERVIDEO_WATCHED)
                    )
            }
            // Fields outlive the view, so the list is emptied before it is handed to the new list
            // view.
            mediaDatas.clear()
            // Keeps up to 50 off-screen item views attached instead of recycling them.
            fragmentPromoSubtabBinding?.rvPromos?.setItemViewCacheSize(50)
            fragmentPromoSubtabBinding?.rvPromos?.setOnClickItems(this)
            // The list view, and later the adapter, receive this same list instance, so clearing
            // it affects both.
            fragmentPromoSubtabBinding?.rvPromos?.setMediaObjects(mediaDatas)
            fragmentPromoSubtabBinding?.rvPromos?.layoutManager =
                LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            val connectionLiveData = ConnectionLiveData(requireContext().applicationContext)
            // Read before the launch, because viewLifecycleOwner throws once no view exists and
            // the coroutine body runs later.
            val connectionOwner = viewLifecycleOwner
            // LiveData.observe must be called on the main thread. The observer is bound to the
            // view lifecycle, so it is removed when the view is destroyed.
            GlobalScope.launch(Dispatchers.Main) {
                Logger().logInfo("NETWORK CONNECTION TRIGGERED")
                connectionLiveData.observe(connectionOwner) {
                    Logger().logInfo("NETWORKMN observeForever")
                    if (mActivity != null && Utils.isNetConnected(
                            mActivity!!
                        )
                    ) {
                        // If onApiDataLoad throws, the error is logged; on tab 2 the my-gud first
                        // page is requested instead and the flag is set, so the request is not repeated.
                        try {
                            onApiDataLoad()

                        } catch (e: Exception) {
                            Logger().logError(e)
                            if (position == 2) {
                                promoApiLoadedAtFirstTime = true
                                promosViewModel.hitMyGudPromosApiResponse(null, true)
                                promoIdsArray.clear()
                            }
                        }
                    } else {
                        // With no connection, playback pauses and the error layout appears;
                        // onApiDataLoad hides the layout again when a connected callback arrives.
                        fragmentPromoSubtabBinding?.rvPromos?.onPausePlayerIfPlaying()
                        fragmentPromoSubtabBinding?.networkErrorLayout?.visibility = View.VISIBLE
                    }
                }
            }
            // Subscribes to the loading status and to the all-promos, coming-soon and my-gud
            // streams, in that order.
            initAllPromosObserver()
        }catch (e : Exception){
            Logger().logError(e)
        }

    }





    /**
     * Sends this tab's first request at most once. Tab 0 asks for page 1 of all promos along with
     * the watched ids. For any other tab, the header at this index in the parent's tab strip
     * decides: "Coming Soon" loads that list from a null cursor; otherwise only tab 2 loads my-gud
     * promos. A tab matching neither sends nothing and leaves the flag unset, so the next
     * connected callback tries again.
     */
    internal fun onApiDataLoad() {
        if (!promoApiLoadedAtFirstTime && position == 0) {
            promoApiLoadedAtFirstTime = true
            promosViewModel.hitPromosApiResponse(promoIdsArray, 1, true)
        } else if (!promoApiLoadedAtFirstTime) {
            val promoTabsViewHolder =
                PromoExoPlayerFragment.promosBinding.promoTab?.findViewHolderForAdapterPosition(position!!)
            val itemView = promoTabsViewHolder?.itemView
            val tabNameTextView = itemView?.findViewById<TextView>(R.id.iv_tab_name)
            if (tabNameTextView?.text == "Coming Soon") {
                promoApiLoadedAtFirstTime = true
                promosViewModel.hitComingSoonPromosApiResponse(null, true)
                promoIdsArray.clear()
            } else if (!promoApiLoadedAtFirstTime && position == 2) {
                promoApiLoadedAtFirstTime = true
                promosViewModel.hitMyGudPromosApiResponse(null, true)
                promoIdsArray.clear()
            }
        }
        // Runs on every call, even when nothing is requested, so a restored connection always
        // hides the error layout.
        fragmentPromoSubtabBinding?.networkErrorLayout?.visibility = View.GONE
    }

    /**
     * Handles all-promos responses in this order. A null resource empties the adapter. HTTP 200
     * with error false and resData present is applied, unless its next equals the last applied
     * one. Any other 200 shows the body's message. An ERROR other than 401 stops the pagination
     * spinner and logs. A FAILURE stops the spinner and goes to statusFailure. A 401 ERROR matches
     * no branch and is ignored.
     */
    private fun allPromoResponse() {
        // The cursor of the last applied page for this observer. Example: next 2 is applied and
        // stored, a repeat emission with next 2 is skipped, and next 3 is applied. A null next is
        // always applied. Because the start value is 0, a first response with next 0 is skipped.
        var lastValue = 0
        promosViewModel.allPromosApiResponse.observe(viewLifecycleOwner) { resource: Resource<DetailsResponse>? ->
            Logger().logInfo("promosViewModel.getAllPromosApiResponse()")
            if (resource == null) {
                promosAdapter.clearAll()
            } else if (resource.errorResponse != null && resource.errorResponse?.code() == 200 && !resource.errorResponse?.body()!!.error && resource.errorResponse?.body()?.response?.resData != null) {
                if ((resource.data?.response?.next == null || resource.data?.response?.next != lastValue)) {
                    resource.data?.response?.next?.let { lastValue = it }
                    setSuccessCodeResponse(resource)
                }
            } else if (resource.errorResponse != null && resource.errorResponse?.code() == 200) {
                setSuccessToast(resource)
            } else if (resource.status === Resource.ErrorStatus.ERROR && (resource.errorResponse == null || resource.errorResponse?.code() != 401)) {
                setPromoLoadingStatus()
                Log.e(
                    "Error",
                    resource.errorResponse?.message()
                        .toString()
                )
            } else if (resource.status === Resource.ErrorStatus.FAILURE) {
                setPromoLoadingStatus()
                statusFailure(resource)
            }
        }
    }

    private fun initAllPromosObserver() {
        loadingShimmer()
        allPromoResponse()
        // Separate from allPromoResponse's cursor, so the two streams are deduplicated
        // independently. The checks below follow allPromoResponse, ending in comingSoonFailure.
        var lastValue = 0
        promosViewModel.comingSoonPromosApiResponse.observe(viewLifecycleOwner) { resource: Resource<DetailsResponse>? ->
            if (resource == null) {
                promosAdapter.clearAll()
                return@observe
            } else if (resource.errorResponse != null && resource.errorResponse?.code() == 200 && !resource.errorResponse?.body()!!.error && resource.errorResponse?.body()?.response?.resData != null) {
                if ((resource.data?.response?.next == null || resource.data?.response?.next != lastValue)) {
                    resource.data?.response?.next?.let { lastValue = it }
                    setSuccessCodeResponse(resource)
                }
            } else if (resource.errorResponse != null && resource.errorResponse?.code() == 200) {
                setSuccessToast(resource)
            } else if (resource.status === Resource.ErrorStatus.ERROR && (resource.errorResponse == null || resource.errorResponse?.code() != 401)) {
                setPromoLoadingStatus()
                Log.e(
                    "Error",
                    resource.errorResponse?.message()
                        .toString()
                )
            } else if (resource.status === Resource.ErrorStatus.FAILURE) {
                setPromoLoadingStatus()
                comingSoonFailure(resource)
            }
        }
        gudPromos()
    }

    /**
     * Called on the adapter class rather than an instance, so it needs no built adapter.
     */
    private fun setPromoLoadingStatus() {
        PromoMediaRecyclerAdapter.setPaginationLoading(false)
    }

    /**
     * Used for a 200 response whose body flags an error or has no resData. It shows the body's
     * message with the success icon, and the !! throws if the body is null.
     */
    private fun setSuccessToast(resource: Resource<DetailsResponse>) {
        fragmentPromoSubtabBinding?.root?.also { mainLayout ->
            SimpleCustomSnackbar.make(
                mainLayout,
                resource.errorResponse?.body()!!
                    .message,
                Snackbar.LENGTH_SHORT,
                null, R.drawable.ic_order_success,
                null,
                ContextCompat.getColor(requireContext(), R.color.black_1)
            )
                ?.show()
        }
    }

    /**
     * A failure before any page is applied while the device is online hands the failed call to
     * onClickActionReplaceFragment.onApiFailure. Any other failure shows a snackbar with the
     * throwable's message. statusFailure and gudPromoFailure follow the same rule.
     */
    private fun comingSoonFailure(resource: Resource<DetailsResponse>) {
        if (resource.call != null && pageNumber <= 1 && Utils.isNetConnected(
                mActivity!!
            )
        ) {
            Log.e("onconnect", "onapifailure")
            resource.call?.let { onClickActionReplaceFragment?.onApiFailure(it) }

            return
        } else {
            Log.e("onconnect", "onapifailure")
            snackBarBuilder(context, "failure", resource.throwable?.message)
        }
    }

    /**
     * Follows the same checks as allPromoResponse, but deduplicates on the text cursor nextPage.
     * Here the ERROR branch also covers a missing response, since a null code is not 401.
     */
    private fun gudPromos() {
        // Starts at null, so the first response is applied even when its nextPage is "".
        var lastValue: String? = null
        promosViewModel.myGudPromosApiResponse.observe(viewLifecycleOwner) { resource: Resource<DetailsResponse>? ->
            if (resource == null) {
                promosAdapter.clearAll()
                return@observe
            } else if (resource.errorResponse != null && resource.errorResponse?.code() == 200 && !resource.errorResponse?.body()!!.error && resource.errorResponse?.body()?.response?.resData != null) {
                if ((resource.data?.response?.nextPage == null || resource.data?.response?.nextPage != lastValue)) {
                    resource.data?.response?.nextPage?.let { lastValue = it }
                    setSuccessCodeResponse(resource)
                }
            } else if (resource.errorResponse?.code() == 200) {
                // The same message snackbar as setSuccessToast.
                fragmentPromoSubtabBinding?.root?.also { mainLayout ->
                    SimpleCustomSnackbar.make(
                        mainLayout,
                        resource.errorResponse?.body()!!
                            .message,
                        Snackbar.LENGTH_SHORT,
                        null, R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )
                        ?.show()
                }
            } else if (resource.status === Resource.ErrorStatus.ERROR && resource.errorResponse?.code() != 401) {
                PromoMediaRecyclerAdapter.setPaginationLoading(false)
                Log.e(
                    "Error",
                    resource.errorResponse?.message()
                        .toString()
                )
            } else if (resource.status === Resource.ErrorStatus.FAILURE) {
                PromoMediaRecyclerAdapter.setPaginationLoading(false)
                gudPromoFailure(resource)
            }
        }
    }

    private fun gudPromoFailure(resource: Resource<DetailsResponse>) {
        if (resource.call != null && pageNumber <= 1 && Utils.isNetConnected(mActivity!!)) {
            Log.e("onconnect", "onapifailure")
            resource.call?.let { onClickActionReplaceFragment?.onApiFailure(it) }
        } else {
            Log.e("onconnect", "onapifailure")
            snackBarBuilder(
                context,
                "failure",
                resource.throwable?.message
            )
        }
    }

    /**
     * While the view model reports loading, the shimmer replaces the list; false or null shows the
     * list.
     */
    private fun loadingShimmer() {
        promosViewModel.loadingStatus.observe(viewLifecycleOwner) {
            if (it == true) {
                startAllpromosShimmer()
            } else {
                stopAllPromosShimmer()
            }
        }
    }

    private fun statusFailure(resource: Resource<DetailsResponse>) {
        if (resource.call != null && pageNumber <= 1 && Utils.isNetConnected(
                mActivity!!
            )
        ) {
            Log.e("onconnect", "onapifailure")
            resource.call?.let { onClickActionReplaceFragment?.onApiFailure(it) }
        } else {
            Log.e("onconnect", "onapifailure")
            snackBarBuilder(context, "failure", resource.throwable?.message)
        }
    }

    /**
     * Reads resData from the HTTP body. An empty page on a tab whose header is not "My Promos"
     * shows the empty view; on the "My Promos" tab only the spinner stops and the current items
     * stay. A non-empty page goes to onApiSuccessPromo. checkRespEmpty then runs for every
     * response that reaches this method.
     */
    private fun setSuccessCodeResponse(resource: Resource<DetailsResponse>) {
        val promosResponse = resource.errorResponse?.body()?.response!!.resData
        Log.d("checkempty", promosResponse.toString())
        promosResponse.forEach {
            Logger().logInfo("setSuccessCodeResponse", it.pid.toString())
        }
        try {
            if (promosResponse.isEmpty()) {
                val promoTabsViewHolder =
                    PromoExoPlayerFragment.promosBinding.promoTab?.findViewHolderForAdapterPosition(position!!)
                val itemView = promoTabsViewHolder?.itemView
                val tabNameTextView = itemView?.findViewById<TextView>(R.id.iv_tab_name)
                if (tabNameTextView?.text != "My Promos") {
                    setPromosEmptyView()
                    PromoMediaRecyclerAdapter.setPaginationLoading(false)

                } else {
                    PromoMediaRecyclerAdapter.setPaginationLoading(false)
                }
            }
            else if (promosResponse.isNotEmpty()) {
                onApiSuccessPromo(resource, promosResponse)
            } else {
                PromoMediaRecyclerAdapter.setPaginationLoading(false)

            }
        } catch (e: Exception) {
            // A throw from the header lookup or from onApiSuccessPromo is logged, and an empty
            // page still gets the empty view.
            Logger().logError(e)
            if (promosResponse.isEmpty()) {
                setPromosEmptyView()
                PromoMediaRecyclerAdapter.setPaginationLoading(false)
            }
        }
        checkRespEmpty(promosResponse)
        // Because this runs after every applied response, the reference from flickUpdate lasts
        // only until the next reply.
        promoExoPlayerFragment = null
    }

    /**
     * Applies one non-empty page. While lastPageNumber is 0, the page goes into mediaDatas and a
     * new adapter is built over that list with the response total. Otherwise the page goes to the
     * existing adapter. The tab's cursor, totalPages and the list view's item count are then taken
     * from resource.data.
     */
    private fun onApiSuccessPromo(
        resource: Resource<DetailsResponse>,
        promosResponse: ArrayList<Data>
    ) {
        fragmentPromoSubtabBinding?.emptyView?.root?.visibility = View.GONE
        updatedData.addAll(promosResponse)
        if (lastPageNumber == 0) {
            mediaDatas.addAll(updatedData)
            if (mActivity != null && resource.data != null && resource.data?.response != null) {
                promosAdapter = PromoMediaRecyclerAdapter(
                    context,
                    mediaDatas,
                    resource.data!!.response!!.total,
                    mActivity!!,
                    this, initGlide(), this, this
                )
                fragmentPromoSubtabBinding?.rvPromos?.adapter = promosAdapter
                // A one-pixel smooth scroll right after attaching the adapter produces a scroll
                // event on the new list.
                fragmentPromoSubtabBinding?.rvPromos?.smoothScrollBy(0, 1)
            }
            PromoMediaRecyclerAdapter.setPaginationLoading(false)

        } else {
            // For later pages, the staged page and the new total go to the existing adapter's
            // updateValue.
            promosAdapter.updateValue(updatedData, resource.data!!.response!!.total)
        }
        updatedData.clear()
        // Example: with totalPages 3, this becomes 3 after the first page, so every following page
        // takes the updateValue branch.
        lastPageNumber = resource.data?.response?.totalPages
        // Only tab 2 stores the text cursor; tabs 0 and 1 store the numeric one.
        when (position) {
            0 -> {
                next = resource.data?.response?.next
            }

            1 -> {
                next = resource.data?.response?.next
            }

            2 -> {
                nextPageNumber = resource.data?.response?.nextPage
            }
        }
        setItemCount(resource)

        Logger().logInfo("total_item_count::" + resource.data!!.response!!.total)



        // Stops rising once pageNumber equals totalPages; a null totalPages leaves it unchanged.
        if (lastPageNumber != null && lastPageNumber != pageNumber) pageNumber++
    }

    /**
     * Passes the server total to the list view, or 10 when the response has none.
     */
    private fun setItemCount(resource: Resource<DetailsResponse>) {
        val total = resource.data?.response?.total
        if (total != null) {
            fragmentPromoSubtabBinding?.rvPromos?.onTotalItemCount(total)
        } else {
            fragmentPromoSubtabBinding?.rvPromos?.onTotalItemCount(10)
        }
    }

    /**
     * Acts only when this response was empty, no text cursor remains, and both lists are empty.
     * Since nextPageNumber keeps its starting value on tabs 0 and 1, an empty first response there
     * also qualifies. It then broadcasts KEY_UNGUD_GIVEN within this app's package with like 0 and
     * remove 1, starts the shimmer, and calls PromoExoPlayerFragment.onFlicUpdatedPosition.
     */
    @OptIn(UnstableApi::class)
    private fun checkRespEmpty(promosResponse: ArrayList<Data>) {
        if (promosResponse.isEmpty() && (nextPageNumber == null || nextPageNumber == "") && updatedData.size == 0 && mediaDatas.size == 0) {
            val intent = Intent(Constants.KEY_UNGUD_GIVEN)
            intent.setPackage(AppController.instance.packageName)
            intent.putExtra("like", 0)
            intent.putExtra("remove", 1)
            context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intent) }
            startAllpromosShimmer()
            PromoExoPlayerFragment.onFlicUpdatedPosition()
        }
    }

    /**
     * Acts on tab 2 only and restarts pagination from scratch. pageNumber 1 and lastPageNumber 0
     * make the next non-empty page build a fresh adapter, and both lists are emptied before page
     * one of my-gud is requested. The passed fragment is kept until setSuccessCodeResponse drops
     * it. Other tabs ignore the call.
     */
    fun flickUpdate(promoExoPlayerFrag: PromoExoPlayerFragment) {
        if (position != null && position == 2) {
            pageNumber = 1
            lastPageNumber = 0
            mediaDatas.clear()
            updatedData.clear()
            promosViewModel.hitMyGudPromosApiResponse(null, true)
            promoExoPlayerFragment = promoExoPlayerFrag
        }
    }

    /**
     * Shimmer and list are shown one at a time: starting the shimmer hides the list, and
     * stopAllPromosShimmer shows it again.
     */
    private fun startAllpromosShimmer() {
        fragmentPromoSubtabBinding?.shimmerPromos?.startShimmer()
        fragmentPromoSubtabBinding?.shimmerPromos?.visibility = View.VISIBLE
        fragmentPromoSubtabBinding?.rvPromos?.visibility = View.GONE
    }

    private fun stopAllPromosShimmer() {
        fragmentPromoSubtabBinding?.shimmerPromos?.stopShimmer()
        fragmentPromoSubtabBinding?.shimmerPromos?.visibility = View.GONE
        fragmentPromoSubtabBinding?.rvPromos?.visibility = View.VISIBLE
    }

    /**
     * Returns a RequestManager tied to this fragment's lifecycle with empty default options; a new
     * one is made for each adapter built.
     */
    private fun initGlide(): RequestManager {
        val options = RequestOptions()
        return Glide.with(this).setDefaultRequestOptions(options)
    }

    /**
     * Hides the list and shows the empty illustration and text; onApiSuccessPromo hides the empty
     * view again when a page arrives.
     */
    private fun setPromosEmptyView() {
        fragmentPromoSubtabBinding?.emptyView?.root?.visibility = View.VISIBLE
        fragmentPromoSubtabBinding?.emptyView?.ivEmpty?.let {
            setImageResource(it, R.drawable.ic_video_empty)
        }
        fragmentPromoSubtabBinding?.emptyView?.tvEmptyText?.text =
            mActivity?.getString(R.string.promos_not_available)
        fragmentPromoSubtabBinding?.rvPromos?.visibility = View.GONE
    }

    /**
     * Asks for the next page. The numeric branch runs while lastPageNumber and next are set and
     * next does not exceed it, for example next 2 with lastPageNumber 3; only tabs 0 and 1 act on
     * it. The page-count branch is checked only when that condition fails; only tab 2 acts on it,
     * sending nextPageNumber.
     */
    override fun onPaginate() {
        Logger().logInfo("onPaginate", "$lastPageNumber $next")
        //more pages to paginate
        if (lastPageNumber != null && next != null && next!! <= lastPageNumber!!) {
            if (position != null && position == 0 && next != null) {
                PromoMediaRecyclerAdapter.setPaginationLoading(true)
                promosViewModel.hitPromosApiResponse(
                    promoIdsArray,
                    next!!,
                    false
                )
            } else if (position != null && position == 1 && next != null) {
                PromoMediaRecyclerAdapter.setPaginationLoading(true)
                promoIdsArray.clear()
                promosViewModel.hitComingSoonPromosApiResponse(next, false)
            }
        }
        //more pages to paginate
        else if (pageNumber <= lastPageNumber!!) {
            if (position != null && position == 2) {
                PromoMediaRecyclerAdapter.setPaginationLoading(true)
                promoIdsArray.clear()
                promosViewModel.hitMyGudPromosApiResponse(nextPageNumber, false)
            }
        }
    }

    /**
     * Pauses playback and stops any ongoing scroll before the fragment pauses.
     */
    override fun onPause() {
        fragmentPromoSubtabBinding?.rvPromos?.onPausePlayer()
        fragmentPromoSubtabBinding?.rvPromos?.stopScroll()
        Log.e("onPause", "onPause")
        super.onPause()
    }

    override fun onResume() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // Playback resumes one second later; the posted task reads the binding at the moment
            // it runs.
            Handler().postDelayed({
                fragmentPromoSubtabBinding?.rvPromos?.onResumePlayer()
            }, 1000)

        }
        super.onResume()

    }

    override fun onPauseToAutoPlay() {
        // Both the player resume and the super call are skipped while the fragment is below
        // STARTED.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragmentPromoSubtabBinding?.rvPromos?.onResumePlayer()
            super.onPauseToAutoPlay()
        }
    }

    @OptIn(UnstableApi::class)
    override fun onUpdateGudsCount() {
        Log.e("onUpdateGudsCount", "onUpdateGudsCount")
        // When the AUTO_SCROLL_DISABLED preference reads false, the list view updates the count;
        // any other result goes through the adapter.
        if (AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == false) {
            fragmentPromoSubtabBinding?.rvPromos?.updateGudsCountFromFullScreen()
        } else {
            promosAdapter.updateGudsCountFromPlayer()
        }
        super.onUpdateGudsCount()
    }

    override fun onAllPromosTitleRedirection(position: Int) {
        Log.e("positionnnn", position.toString())
        // Pauses the list's playback before the adapter opens the detail page for that item.
        fragmentPromoSubtabBinding?.rvPromos?.onPausePlayer()
        promosAdapter.redirectToDetailPage(position)
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the replacement fragment; nothing happens while onClickActionReplaceFragment is
        // null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Empties the list only while no page has been applied, then re-requests from the
     * current cursor rather than page 1. Tabs 0 and 1 need a non-null `next` to send anything.
     */
    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        if (lastPageNumber == 0) mediaDatas.clear()
        if (position != null && position == 0 && next != null) {
            promosViewModel.hitPromosApiResponse(
                promoIdsArray,
                next!!,
                false
            )
        } else if (position != null && position == 1 && next != null) {
            promosViewModel.hitComingSoonPromosApiResponse(next, false)
            promoIdsArray.clear()
        } else if (position != null && position == 2) {
            promosViewModel.hitMyGudPromosApiResponse(nextPageNumber, false)
            promoIdsArray.clear()
        }
        // Returns true for every tab, whether or not a request was sent.
        return true
    }

    override fun onNextVideoClickedItem(position: Int) {
        // Hands the chosen adapter position to the list view's player.
        fragmentPromoSubtabBinding?.rvPromos?.onVideoClickVideo(position)
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int, total: Int): PromoTabsFragment {
            return PromoTabsFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION, position)
                    putInt(TOTAL, total)
                }
            }
        }

        const val POSITION = "position"
        const val TOTAL = "total"
    }
}
