/*
 * Shows one show's episodes season by season, plus a horizontal row of related shows, all driven
 * by LiveData from a fragment-scoped DetailsViewModel. When the view is created, it reads the
 * arguments, labels the first season and requests the watch-series state and the first related
 * page. The watch-series answer picks the season, either the resumed one or the first, and starts
 * a chain of season page requests. Each page is appended to AppController's episode list, and the
 * episode adapter is built only after the last page arrives. Season picks, reloads and layout
 * toggles reset or rebuild from that shared list, and the companion's position and
 * currentSeasonListId are static across instances.
 */
package com.mivavik.shodetailpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.solvofen.R
import com.solvofen.databinding.FragmentPromoBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnItemClickFromAdapter
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.shodetailpage.adapter.DetailPagePromoAdapter
import com.mivavik.shodetailpage.adapter.DetailPageSeriesAdapter
import com.mivavik.shodetailpage.adapter.MoreLIkeThisShoAdapter
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.views.customview.SimpleCustomSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpisodesFragment : BaseFragment(), View.OnClickListener, OnItemClickFromAdapter,
    OnClickActionAdapterItem, OnScrollPagination {

    /**
     * Host taken from the arguments bundle. It receives season title, count and dropdown callbacks
     * and is passed to the episode adapter. It may be null, so every call uses a safe call.
     */
    private var detailPageBaseView: DownloadHandlerFragment? = null
    private lateinit var fragmentEpisodeBinding: FragmentPromoBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Holds only the media titles that are not null. Its size is the season count sent to the host
     * and decides whether the dropdown arrow stays.
     */
    private val seasonTitleList = arrayListOf<String>()
    /**
     * Season total from the latest season page. It is 0 until the first page lands, so the first
     * label shows a count of 0.
     */
    private var eachSeasonEpisodesLength = 0
    private var shoDetailData: Data? = null
    private var isSeasonChangeRequest = false
    private var seasonTitleName: String? = "Season 1"
    /**
     * A 1-based episode index from the watch-series response. Episode 5 scrolls the list to row 4.
     */
    private var scrollToepisodeId: Int? = 0
    /**
     * The next season page to request. It is reset to 1 on a season pick or a reload, so that page
     * 1 clears the shared list.
     */
    private var episodeListPageNumber = 1
    private var episodeListLastPageNumber = 0
    private lateinit var episodeAdapter: DetailPageSeriesAdapter
    /**
     * The next related-shows page. It rises by one after each successful related response and is
     * compared with lastPage, which holds totalPages.
     */
    private var pageNumber = 1
    private var lastPage = 0
    private lateinit var moreLikeThisAdapter: MoreLIkeThisShoAdapter
    /**
     * Id of the season on screen. Every season page request and currentSeasonListId are built from
     * it.
     */
    private var id: String? = null
    private var isRequestedPagination = false
    private var isMicroSeries: Boolean? = false

    /**
     * The last choice from onGridLayoutChange. It decides which adapter mode is built once a
     * season has fully loaded.
     */
    private var isGridLayout = false


    companion object {
        const val EPISODEDATA = "data"
        const val ISMICROSERIES = "ISmicroseries"

        /**
         * The 0-based index of the current season in media, e.g. seasonIndex 2 gives 1. It is
         * passed to the episode adapter and the season bottom sheet.
         */
        var position = 0
        /**
         * Joined after the show pid to match download callbacks. When id is null, toString() gives
         * the text "null".
         */
        var currentSeasonListId = ""

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment EpisodesFragment.
         */

        @JvmStatic
        fun newInstance(
            shoDetailData: Data,
            detailPageBaseView: DownloadHandlerFragment?,
            isMicroSeries: Boolean
        ): EpisodesFragment {
            // The "data" and "ISmicroseries" keys equal EPISODEDATA and ISMICROSERIES, and
            // "DETAILPAGEBASEVIEW" must match the key read in onCreateView.
            val fragment = EpisodesFragment()
            val args = Bundle()
            args.putParcelable("DETAILPAGEBASEVIEW", detailPageBaseView)
            args.putSerializable("data", shoDetailData)
            args.putBoolean("ISmicroseries", isMicroSeries)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fragmentEpisodeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_promo, container, false)
        // A failure here is only logged, which leaves shoDetailData null. onViewCreated requires
        // it to be set, because it dereferences it with !!.
        try {
            val args = arguments
            shoDetailData = args?.getSerializable("data") as Data?
            detailPageBaseView = args?.getParcelable<DownloadHandlerFragment>("DETAILPAGEBASEVIEW")
            isMicroSeries = args?.getBoolean(ISMICROSERIES)

        } catch (e: Exception) {
            Logger().logError(e)
        }
        return fragmentEpisodeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so each new instance starts with its own
        // LiveData.
        detailsViewModelFactory = DetailsViewModelFactory()
        detailsViewModel =
            ViewModelProvider(this, detailsViewModelFactory).get(DetailsViewModel::class.java)
        fragmentEpisodeBinding.tvEpisodeName.setOnClickListener(this)
        fragmentEpisodeBinding.rvPromo.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The first label uses media[0]'s title and a count of 0, because no season page has
        // arrived yet.
        if (shoDetailData!!.media.isNotEmpty()) {
            shoDetailData!!.media.forEach {
                if (it.title != null) {
                    seasonTitleList.add(it.title!!)
                }
            }
            val seasonLabel = Utils.spannableStringBuilder(
                context,
                shoDetailData!!.media[0].title,
                eachSeasonEpisodesLength
            )
            fragmentEpisodeBinding.tvEpisodeName.setText(seasonLabel, TextView.BufferType.SPANNABLE)
            detailPageBaseView?.seasonTitleCount(
                shoDetailData!!.media[0].title,
                eachSeasonEpisodesLength,
                seasonTitleList.size
            )
        }

        if (isMicroSeries == true) {
            fragmentEpisodeBinding.tvEpisodeName.visibility = View.GONE
        } else {
            fragmentEpisodeBinding.tvEpisodeName.visibility = View.VISIBLE
        }

        // With fewer than two titled seasons, all compound drawables are cleared and the host is
        // told to hide its dropdown.
        if (seasonTitleList.size < 2) {
            fragmentEpisodeBinding.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            detailPageBaseView?.seasonDropDown(false)
        }

        // Only shows with media request the watch-series state. Its response is the only thing
        // here that starts the episode chain, so without media no episodes are requested.
        if (shoDetailData!!.media.isNotEmpty()) {
            detailsViewModel.hitgetWatchSeries(shoDetailData?.slug)
        }

        fragmentEpisodeBinding.rvRelatedSho.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fragmentEpisodeBinding.rvRelatedSho.setItemViewCacheSize(50)
        // The show type defaults to 1 when it is missing.
        val shoType: Int = shoDetailData?.shoType ?: 1
        moreLikeThisAdapter = MoreLIkeThisShoAdapter(
            mActivity, shoType, ArrayList(),
            onAudioPlayerClicked = onAudioPlayerClickedListener, onScrollPagination = this, onClickActionAdapterItem = this
        )
        fragmentEpisodeBinding.rvRelatedSho.adapter = moreLikeThisAdapter
        shoDetailData?.let {
            detailsViewModel.hitMoreLikeThiApi(
                it.pid,
                pageNumber
            )
        }

        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again when onViewCreated reruns.
        detailsViewModel.getseriesResponse().observe(viewLifecycleOwner, { it ->
            episodeResponseHandler(it)
        })

        detailsViewModel.getSeriesListFromSelectedSeason()
            .observe(viewLifecycleOwner, { it ->
                seriesDataHandler(it)
            })

        detailsViewModel.getMoreLikeThisResponse().observe(viewLifecycleOwner, { it ->
            moreLikeThisResponseHandler(it)
        })

        fragmentEpisodeBinding.titleHeader.setOnClickListener {
            // Tapping the header opens the full related list for this pid and show type.
            onClickActionReplaceFragment?.onItemClicked(MoreLikeThisFragment.newInstance(shoDetailData!!.pid,shoDetailData!!.shoType))
        }

    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()

        // Detaching and then attaching in separate commits destroys and rebuilds the view. That
        // inflates it with the new theme and reruns onViewCreated, including its requests.
        parentFragmentManager.beginTransaction()
            .detach(this@EpisodesFragment)
            .commitAllowingStateLoss()
        parentFragmentManager.beginTransaction()
            .attach(this@EpisodesFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Success is marked by an errorResponse whose HTTP code is 200. A LOADING event shows the
     * shimmer unless a season pick set isSeasonChangeRequest, and that flag is cleared on the
     * first LOADING event either way.
     */
    private fun seriesDataHandler(it: Resource<DetailsResponse>?) {
        when {
            it != null && it.errorResponse != null && it.errorResponse?.code() == 200 -> {
                getSeriesListFromSelectedSeason(it)
            }
            it?.status == Resource.ErrorStatus.LOADING -> {
                if (!isSeasonChangeRequest) {
                    startEpisodesShimmer()
                }
                isSeasonChangeRequest = false
            }

            // An error or failure ends any reload, so onFlicksUpdated can run again, and hides the
            // shimmer.
            it?.status == Resource.ErrorStatus.ERROR -> {
                isRequestedPagination = false
                stopEpisodesShimmer()
                Utils.onSuccessError(fragmentEpisodeBinding.root, requireActivity(), it!!.errorResponse!!)
            }

            it?.status == Resource.ErrorStatus.FAILURE -> {
                isRequestedPagination = false
                stopEpisodesShimmer()
                // The failure snackbar appears only while the device is online.
                if (context != null && Utils.isNetConnected(requireContext())) {
                    val snackBar = SimpleCustomSnackbar.make(
                        fragmentEpisodeBinding.root,
                        it!!.message!!, BaseTransientBottomBar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed, null, ContextCompat.getColor(
                            requireContext(),
                            R.color.black_1
                        )
                    )
                    snackBar?.show()
                }
            }
        }

    }

    /**
     * On success the row is shown, totalPages is stored and pageNumber advances. An empty page or
     * any other status hides the whole row. For example, totalPages 3 gives lastPage 3 and
     * pageNumber 2, so onPaginate fetches pages 2 and 3 and then stops at 4.
     */
    private fun moreLikeThisResponseHandler(it: Resource<DetailsResponse>?) {
        when {
            it != null && it.errorResponse != null && it.errorResponse?.code() == 200 -> {
                fragmentEpisodeBinding.llRelatedThisParent.visibility = View.VISIBLE
                val resData = it.data!!.response.resData
                lastPage = it.data.response.totalPages
                setArrowImg(pageNumber, resData)

                pageNumber++
                if (resData.isNotEmpty()) {
                    moreLikeThisAdapter.updateData(
                        resData,
                        it.data.response.total
                    )
                } else {
                    fragmentEpisodeBinding.llRelatedThisParent.visibility = View.GONE

                }
            }

            else -> {
                fragmentEpisodeBinding.llRelatedThisParent.visibility = View.GONE

            }
        }
    }

    private fun setArrowImg(pageNumber: Int, resData: ArrayList<Data>) {
        if (pageNumber > 1) {
            fragmentEpisodeBinding.icMore.visibility = View.VISIBLE
        } else {
            if (resData.isNotEmpty() && resData.size < 4) {
                fragmentEpisodeBinding.icMore.visibility = View.VISIBLE
            } else {
                fragmentEpisodeBinding.icMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On success seasonIndex, which is 1-based, selects the media entry; seasonIndex 2 gives
     * media[1] and position 1. If seasonIndex is missing, or the response is an error or failure,
     * season 1 is used. Either way the season's first page is then requested.
     */
    private fun episodeResponseHandler(it: Resource<DetailsResponse>) {
        when {
            it.errorResponse != null && it.errorResponse?.code() == 200 -> {
                val scrollFromEpisodeId = it.data?.response?.seasonIndex
                scrollToepisodeId = it.data?.response?.durationData?.episodeIndex
                scrollToepisodeId?.let { episodeIndex ->
                    (fragmentEpisodeBinding.rvPromo.layoutManager as LinearLayoutManager).scrollToPosition(
                        episodeIndex - 1
                    )
                }
                if (scrollFromEpisodeId != null) {
                    // This assumes seasonIndex falls between 1 and media.size.
                    id = shoDetailData!!.media[scrollFromEpisodeId - 1].id
                    currentSeasonListId = id.toString()
                    position = scrollFromEpisodeId - 1
                    // Each season choice is broadcast with the season id.
                    Utils().sendBroadCastUpdateForEpisodeDetails(currentSeasonListId)
                    seasonTitleName = it.data?.response?.title
                    id?.let { seasonId ->
                        detailsViewModel.hitShoSeriesSelectedSeasonApi(seasonId,episodeListPageNumber)
                    }
                } else {
                    position = 0
                    seasonTitleName = shoDetailData!!.media[0].title
                    id = shoDetailData!!.media[0].id
                    currentSeasonListId = id.toString()
                    Utils().sendBroadCastUpdateForEpisodeDetails(currentSeasonListId)
                    id?.let { seasonId ->
                        detailsViewModel.hitShoSeriesSelectedSeasonApi(seasonId,episodeListPageNumber)
                    }
                }

            }
            it.status == Resource.ErrorStatus.LOADING -> {
                startEpisodesShimmer()
            }

            it.status == Resource.ErrorStatus.ERROR || it.status == Resource.ErrorStatus.FAILURE -> {
                id = shoDetailData!!.media[0].id
                position = 0
                seasonTitleName = shoDetailData!!.media[0].title
                currentSeasonListId = id.toString()
                Utils().sendBroadCastUpdateForEpisodeDetails(currentSeasonListId)
                id?.let { seasonId ->
                    detailsViewModel.hitShoSeriesSelectedSeasonApi(seasonId,episodeListPageNumber)
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher because it touches views. An empty page hides both shimmers and
     * ends a reload, without building an adapter. For example, totalPages 3 requests pages 1, 2
     * and 3 in turn, and the adapter is built once, after page 3.
     */
    private fun getSeriesListFromSelectedSeason(it: Resource<DetailsResponse>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (it.data!!.response.resData == null || it.data!!.response.resData.isEmpty()) {
                fragmentEpisodeBinding.apply {
                    shimmerPromo.visibility = View.GONE
                    shimmerEpisode.visibility = View.GONE
                    shimmerEpisode.stopShimmer()
                }
                isRequestedPagination = false

            } else {
                fragmentEpisodeBinding.emptyView.visibility = View.GONE
                // The list is cleared only on page 1, so pages of one season add up while a new
                // season or a reload starts empty.
                if (AppController.getEpisodeArrayList().isNotEmpty() && episodeListPageNumber == 1) {
                    AppController.getEpisodeArrayList().clear()
                }
                eachSeasonEpisodesLength = it.data.response.total
                val seasonLabel = Utils.spannableStringBuilder(
                    context,
                    seasonTitleName,
                    eachSeasonEpisodesLength
                )
                fragmentEpisodeBinding.tvEpisodeName.setText(seasonLabel, TextView.BufferType.SPANNABLE)
                detailPageBaseView?.seasonTitleCount(
                    seasonTitleName,
                    eachSeasonEpisodesLength,
                    seasonTitleList.size
                )
                episodeListLastPageNumber = it.data!!.response.totalPages
                // This AppController list is the one both layout methods hand to
                // DetailPageSeriesAdapter.
                AppController.getEpisodeArrayList().addAll(it.data!!.response.resData)

                // Keep requesting pages until the whole season is loaded
                if (episodeListLastPageNumber > episodeListPageNumber) {
                    episodeListPageNumber += 1
                    id?.let {
                        detailsViewModel.hitShoSeriesSelectedSeasonApi(
                            it,
                            episodeListPageNumber
                        )
                    }
                } else {
                    isRequestedPagination = false
                    // The adapter is rebuilt once, after the last page, in the stored layout mode.
                    if (isGridLayout){
                        setGridLayoutManager()
                    }else{
                        setLinearLayoutManager()
                    }
                    stopEpisodesShimmer()


                }
            }
        }
    }


    /*
   SetLayoutWise
   */
    internal fun setLinearLayoutManager() {
        // Builds a new adapter over the shared list with grid false and the current season
        // position. Turning off change animations stops item changes such as download progress
        // from cross-fading. This method does not set the layout manager; onGridLayoutChange and
        // onViewCreated do.
        Logger().logInfo("Position_Linear $position")
        (fragmentEpisodeBinding.rvPromo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        episodeAdapter =
            DetailPageSeriesAdapter(
                requireContext(),
                AppController.getEpisodeArrayList(),
                requireActivity().supportFragmentManager,
                shoDetailData!!,
                this,
                detailPageBaseView,
                mActivity,
                false,
                position
            )
        fragmentEpisodeBinding.rvPromo.adapter = episodeAdapter
    }

    /**
     * Same as the linear setup but with grid true. The grid layout manager itself is set only in
     * onGridLayoutChange.
     */
    internal fun setGridLayoutManager() {
        Logger().logInfo("Position_Grid $position")
        (fragmentEpisodeBinding.rvPromo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        episodeAdapter =
            DetailPageSeriesAdapter(
                requireContext(),
                AppController.getEpisodeArrayList(),
                requireActivity().supportFragmentManager,
                shoDetailData!!,
                this,
                detailPageBaseView,
                mActivity,
                true,
                position
            )
        fragmentEpisodeBinding.rvPromo.adapter = episodeAdapter

    }


/*
Season Dropdown
*/

    override fun onClick(v: View?) {
        when (v?.id) {
            // The season header opens the season picker.
            R.id.tv_episode_name -> {
                seasonDropDown()
            }
        }
    }

    /*
   open season list
    */
    fun seasonDropDown() {
        // The bottom sheet opens only when media has more than one entry, and it receives the
        // current position.
        if (shoDetailData!!.media.size > 1) {
            Logger().logInfo("SelectedEpisodePosition $position")
            SelectEpisodeDialogBottomSheet(this, shoDetailData!!, position)
                .show(requireActivity().supportFragmentManager, "")
        }
    }


    /*
    Interface
     */
    override fun onClick(
        adapterPosition: Int,
        id: String,
        title: String
    ) {

        // Called with the picked season. Page 1 makes the next response clear the shared list, and
        // isSeasonChangeRequest skips the shimmer on the coming LOADING event.
        episodeListPageNumber = 1
        fragmentEpisodeBinding.emptyView.visibility = View.GONE

        Companion.position = adapterPosition
        currentSeasonListId = id
        isSeasonChangeRequest = true
        Utils().sendBroadCastUpdateForEpisodeDetails(currentSeasonListId)
        this.id = id
        seasonTitleName = title
        detailsViewModel.hitShoSeriesSelectedSeasonApi(id, episodeListPageNumber)
    }

    /**
     * INVISIBLE rather than GONE keeps the list's layout space while the episode shimmer runs;
     * shimmerPromo stays hidden in both states.
     */
    private fun startEpisodesShimmer() {
        fragmentEpisodeBinding.rvPromo.visibility = View.INVISIBLE
        fragmentEpisodeBinding.shimmerPromo.visibility = View.GONE
        fragmentEpisodeBinding.shimmerEpisode.visibility = View.VISIBLE
        fragmentEpisodeBinding.shimmerEpisode.startShimmer()
    }

    internal fun stopEpisodesShimmer() {
        fragmentEpisodeBinding.rvPromo.visibility = View.VISIBLE
        fragmentEpisodeBinding.shimmerPromo.visibility = View.GONE
        fragmentEpisodeBinding.shimmerEpisode.visibility = View.GONE
        fragmentEpisodeBinding.shimmerEpisode.stopShimmer()
    }


    override fun onOfflineEpisodeDownloadStatusChanged(
        videoId: String?,
        episodeId: String?,
        status: Int
    ) {
        super.onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)

        try {
            // Matches on the string pid followed by the season id, e.g. pid "12" and season "7"
            // match "127". The catch also covers episodeAdapter, which is lateinit and not yet set
            // before the first season finishes loading.
            if (videoId == shoDetailData?.pid + currentSeasonListId)
                episodeAdapter.updateDownloadedStatus(episodeId, status)

            // When the service reports a removal during a download, the whole list is rebound.
            if (OfflineVideoDownloadService.isRemoveRequestWhileDownloading) {
                episodeAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?,
        episodeId: String?,
        progressValue: Int
    ) {
        // Progress is applied only for the current season's videos, with the same id match as
        // status changes.
        super.onOfflineDownloadEpisodeProgressChanged(
            videoId,
            episodeId,
            progressValue
        )
        try {
            if (videoId == shoDetailData?.pid + currentSeasonListId)
                episodeAdapter.updateDownloadingStatus(episodeId, progressValue)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards adapter navigation to the host's fragment replace listener.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }


    override fun onFlicksUpdated(): Boolean {
        // Guards against starting a second full reload while one is in progress. The flag is
        // cleared once the last page of a season has loaded or the load ends early.
        if (!isRequestedPagination) {
            // Reloads the current season from page 1, and the first page clears the shared list.
            // It always returns true, even when a reload is already running and nothing is done.
            episodeListPageNumber = 1
            Logger().logInfo("ON_FLICKS_UPDATED")
            startEpisodesShimmer()
            // If id is null, this broadcasts "null" and the request below is skipped.
            currentSeasonListId = id.toString()
            Utils().sendBroadCastUpdateForEpisodeDetails(currentSeasonListId)
            id?.let {
                detailsViewModel.hitShoSeriesSelectedSeasonApi(
                    it,
                    episodeListPageNumber
                )
            }
            // Set only after the first page has been requested. It is reset when the last page
            // lands or the load ends early.
            isRequestedPagination = true
        }
        return true
    }

    override fun onDropDownClick() {
        super.onDropDownClick()
        // A dropdown tap from the adapter opens the same season picker.
        seasonDropDown()
    }

    /*
        onPagination
    */
    override fun onPaginate() {
        // A page is fetched only while pageNumber has not passed lastPage. The static loading flag
        // on DetailPagePromoAdapter is set before the request.
        if (lastPage >= pageNumber) {
            DetailPagePromoAdapter.isLoadingAdded = true
            shoDetailData?.let {
                detailsViewModel.hitMoreLikeThiApi(
                    it.pid,
                    pageNumber
                )
            }
        }
    }

    override fun onGridLayoutChange(isGridLayout: Boolean) {
        super.onGridLayoutChange(isGridLayout)
        this.isGridLayout = isGridLayout
        if (isGridLayout) {
            // The layout manager is swapped first and the adapter is then rebuilt from the shared
            // list, so a toggle needs no new request.
            val gridLayoutManager = GridLayoutManager(context, 6)
            fragmentEpisodeBinding.rvPromo.layoutManager = gridLayoutManager
            setGridLayoutManager()
        } else {
            fragmentEpisodeBinding.rvPromo.layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )
            setLinearLayoutManager()
        }
    }
}
