/*
 * Shows the user's favourite series as a list and lets them download single episodes for offline
 * viewing. On creation it builds a DetailsViewModel, sets up MyFavouriteSeriesAdapter, registers
 * observers and requests the first page; loading toggles a shimmer placeholder, and an empty first
 * page shows an empty view. For downloads, setOnItemSelectedData stores the series and episode,
 * getSeriesSingleDownloadBottomSheetId checks free storage and requests a signed link, and the
 * downloadable-data observer writes the video and episode rows, then starts or queues the
 * download. Progress and status callbacks reach the adapter only when their video id equals the
 * series pid joined to the season id.
 */
package com.mivavik.me.view.mylikes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentMyLikesPromoBinding
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.setImageResource
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mylikes.adapter.MyFavouriteSeriesAdapter
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.view.SubscriptionFragment
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.shodetailpage.offlinedownload.helper.Converters
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.BroadCastHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.shodetailpage.view.DetailsViewModel
import com.mivavik.shodetailpage.view.DetailsViewModelFactory
import com.mivavik.shodetailpage.view.ScreenRestrictionCallBackListener
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Acts as the list's pagination, item-click and screen-restriction callback target, and inherits
 * download callbacks from DownloadHandlerFragment.
 */
@SuppressLint("ParcelCreator")
class MyFavouriteSeries : DownloadHandlerFragment(), OnScrollPagination,
    OnClickActionAdapterItem, ScreenRestrictionCallBackListener {
    private lateinit var seriesAdapter: MyFavouriteSeriesAdapter
    /**
     * Holds totalPages from the latest successful response, or 0 when the response has none.
     */
    private var totalPage = 0
    private lateinit var fragmentMyLikesPromoBinding: FragmentMyLikesPromoBinding
    private lateinit var detailsViewModel: DetailsViewModel
    private lateinit var detailsViewModelFactory: DetailsViewModelFactory
    /**
     * Starts at 1 and is reset to 1 on every refresh; the series observer shows the empty view
     * only while it is 1.
     */
    private var pageNumber = 1
    /**
     * Read from the fragment arguments and passed to the adapter and to both API calls; a value of
     * 2 also switches how the poster URL is built.
     */
    private var seriesType = 0
    /**
     * Nullable because it is created only when a context is available; every use goes through a
     * safe call.
     */
    private var progressLoading: ProgressDialogDarkBackground? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so all other methods can use it only after this
        // has run.
        fragmentMyLikesPromoBinding = FragmentMyLikesPromoBinding.inflate(inflater, container, false)
        return fragmentMyLikesPromoBinding.root
    }

    /**
     * Observers bind to viewLifecycleOwner, so they are registered here after the view exists and
     * before the first request. Any exception is logged and setup stops where it failed.
     */
    override fun onFragmentCreated() {
        try {
            // The elvis default covers missing arguments; a missing key already reads as 0.
            seriesType = arguments?.getInt(Constants.KEY_SERIES_TYPE) ?: 0
            context?.let {
                progressLoading = ProgressDialogDarkBackground(it)
            }
            detailsViewModelFactory = DetailsViewModelFactory()
            // Scoped to this fragment, so the observers and API calls below all share one
            // ViewModel instance.
            detailsViewModel = ViewModelProvider(
                this,
                detailsViewModelFactory
            )[DetailsViewModel::class.java]
            fragmentMyLikesPromoBinding.rvPromo.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            // The adapter starts with an empty list and is filled by updateData; the fragment
            // itself fills two listener parameters.
            seriesAdapter =
                MyFavouriteSeriesAdapter(
                    ArrayList(),
                    seriesType,
                    mActivity,
                    this,
                    requireActivity().supportFragmentManager,
                    this
                )
            fragmentMyLikesPromoBinding.rvPromo.adapter = seriesAdapter
            initLoadingObserver()
            initSeriesObserver()
            downloadableDataObserver()
            // Requests page 1 for this seriesType; the results arrive through the observers
            // registered just above.
            detailsViewModel.hitMyFavouriteSeriesApi(pageNumber, true, seriesType)
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Detaching and then attaching rebuilds the view so it picks up the new theme;
        // commitAllowingStateLoss lets this run even after state was saved.
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    private fun initLoadingObserver() {
        detailsViewModel.loadingStatus.observe(viewLifecycleOwner) {
            // Only an explicit true shows the shimmer; false or null hides it.
            if (it == true) startPromoShimmer()
            else stopPromoShimmer()
        }
    }

    private fun initSeriesObserver() {
        detailsViewModel.myFavouriteSeriesApiResponse.observe(viewLifecycleOwner) {
            // Success is judged by an HTTP code of 200 on errorResponse. If resData is null, its
            // size check is not 0, so the else branch runs and passes null to updateData.
            if (it != null && it.errorResponse?.code() == 200) {
                if (pageNumber == 1 && it.data?.response?.resData?.size == 0) {
                    setEmptyView()
                    // MyLikesFragments.count holds the number of items shown, so an empty result
                    // sets it to 0.
                    MyLikesFragments.count = 0
                } else {
                    totalPage = it.data?.response?.totalPages ?: 0
                    seriesAdapter.updateData(it.data?.response?.resData)
                    // After appending, the shared count takes the adapter's total item count.
                    MyLikesFragments.count = seriesAdapter.itemCount
                }
            } else if (it?.status == Resource.ErrorStatus.ERROR) {
                // ERROR responses hand their errorResponse to Utils.onSuccessError, which reports
                // it against the root view.
                Utils.onSuccessError(
                    fragmentMyLikesPromoBinding.root,
                    requireActivity(),
                    it.errorResponse!!
                )
            } else if (it?.status == Resource.ErrorStatus.FAILURE) {
                // A FAILURE result shows a snackbar only while the device is online; when offline,
                // nothing is shown here.
                if (context?.let { fragmentContext -> Utils.isNetConnected(fragmentContext) } == true) {
                    val snackBar = SimpleCustomSnackbar.make(
                        fragmentMyLikesPromoBinding.root, it.message!!,
                        -1,
                        null, R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)

                    )
                    snackBar?.show()
                }

            }
        }
    }

    private fun startPromoShimmer() {
        // INVISIBLE keeps the list's layout space while the shimmer covers it; stopping uses GONE
        // for the shimmer instead.
        fragmentMyLikesPromoBinding.rvPromo.visibility = View.INVISIBLE
        fragmentMyLikesPromoBinding.shimmerPromo.visibility = View.VISIBLE
        fragmentMyLikesPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton)
            .startShimmer()
    }

    private fun stopPromoShimmer() {
        fragmentMyLikesPromoBinding.rvPromo.visibility = View.VISIBLE
        fragmentMyLikesPromoBinding.shimmerPromo.visibility = View.GONE
        fragmentMyLikesPromoBinding.shimmerPromo.findViewById<ShimmerFrameLayout>(R.id.v_shimmer_skeleton)
            .stopShimmer()
    }

    override fun onPaginate() {
    }

    private fun setEmptyView() {
        fragmentMyLikesPromoBinding.rvPromo.visibility = View.GONE
        fragmentMyLikesPromoBinding.emptyView.root.visibility = View.VISIBLE
        // The empty-view image and text are nullable bindings, so each is set only if present in
        // the inflated layout.
        fragmentMyLikesPromoBinding.emptyView.ivEmpty?.let {
            setImageResource(it, R.drawable.ic_video_empty)
        }
        fragmentMyLikesPromoBinding.emptyView.tvEmptyText?.text =
            getString(R.string.no_contents_available)

    }

    override fun onUpdateGudsCount() {
        super.onUpdateGudsCount()
        // Refreshes from scratch: the page resets to 1 and the adapter is cleared before page 1 is
        // requested again.
        pageNumber = 1
        seriesAdapter.clear()
        detailsViewModel.hitMyFavouriteSeriesApi(pageNumber, true, seriesType)
    }

    override fun onItemClicked(fragment: Fragment) {
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * Same refresh as onUpdateGudsCount, and it always reports true.
     */
    override fun onFlicksUpdated(): Boolean {
        super.onFlicksUpdated()
        pageNumber = 1
        seriesAdapter.clear()
        detailsViewModel.hitMyFavouriteSeriesApi(pageNumber, true, seriesType)

        return true
    }
/////////////////////////////////////////offlinedownload////////////////////////////

    private var selectedEpisodeId: String = ""
    /**
     * Index into the episode's offlineDownload list of the quality the user chose; it is reused
     * when storing rows and default-quality preferences.
     */
    private var offlineDownloadSelectedPostion = 0
    /**
     * Episode set by setOnItemSelectedData; its pid, season and quality options fill the episode
     * row.
     */
    private var selectedOfflineData: com.mivavik.model.Data? = null
    /**
     * Series set by setOnItemSelectedData; its pid joined to the season id forms the video key
     * used in rows, broadcasts and callbacks.
     */
    private var shoDetailData: com.mivavik.model.Data? = null


    /**
     * Records the chosen episode and quality, then compares that option's size with free internal
     * memory. For example, a 500,000,000-byte option with 300,000,000 bytes free shows the
     * low-memory snackbar and sends no request.
     */
    override fun getSeriesSingleDownloadBottomSheetId(
        episodeId: String,
        position: Int,
        downloadData: MutableList<OfflineDownload>?
    ) {
        super.getSeriesSingleDownloadBottomSheetId(episodeId, position, downloadData)
        selectedEpisodeId = episodeId
        offlineDownloadSelectedPostion = position
        // The size is read from the list passed in here, while downloadDetailsForSeries later
        // reads the same position from selectedOfflineData.
        val downloads = downloadData?.get(position)
        val downloadSize: Long = downloads?.size!!
        val deviceStorageSize = Utils().getAvailableInternalMemorySize()

        if (downloadSize > deviceStorageSize) {
            val snackBar = SimpleCustomSnackbar.make(
                fragmentMyLikesPromoBinding.root,
                "Unable to download because of less memory ",
                -1, null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(requireContext(), R.color.black_1)

            )
            snackBar?.show()
        } else {
            // The progress dialog is dismissed by the downloadable-data observer when a response
            // arrives.
            progressLoading?.show()
            // Requests the signed link with the episode id, seriesType, the constant 2 and the
            // chosen option's type and id; the answer arrives through downloadableDataObserver.
            detailsViewModel.hitOfflineDownloadableLink(
                episodeId,
                seriesType,
                2,
                downloads!!.type,
                downloads.id
            )
        }

    }

    private fun downloadableDataObserver() {
        detailsViewModel.downloadableData.observe(this.viewLifecycleOwner) {

            // Codes 200 and 403 are handled. A 403 replaces the progress dialog with the
            // restriction sheet. Any other result only dismisses the progress dialog.
            if (it != null && it.errorResponse?.code() == 200) {
                downloadDetailsForSeries(it)
                progressLoading?.dismiss()
            } else if (it?.errorResponse?.code() == 403) {
                progressLoading?.dismiss()
                showScreenRestrictionBottomSheet()
            } else if (it != null) {
                progressLoading?.dismiss()
            }

        }
    }

    /**
     * Builds and stores the video row and the episode row from shoDetailData, selectedOfflineData
     * and the chosen quality option, then starts the download or queues it.
     */
    private fun downloadDetailsForSeries(it: Resource<DetailsResponse>) {
        val downloads =
            selectedOfflineData?.offlineDownload?.get(offlineDownloadSelectedPostion)
        // Only when the default-quality preference is the string "true" are the chosen name and
        // position saved as the default quality.
        if (AppController.getStringPreference(
                "defaultDownloadQuality", "false"
            ) == "true"
        ) {
            AppController.storeStringPreference(
                "downloadQualityName",
                downloads?.name
            )

            //SetDefaultQuality
            AppController.storeIntPreference(
                "downloadQuality",
                offlineDownloadSelectedPostion
            )

        }
        val offlineDownloadDetails = OfflineDownloadDetails()
        val converters = Converters()
        // The key is the series pid followed by the season id, so pid "abc" with season "s1" gives
        // "abcs1"; the same expression is rebuilt for broadcasts and callback matching.
        offlineDownloadDetails.videoId = shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId
        offlineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        offlineDownloadDetails.seasonId = selectedOfflineData?.seasonId?.seasonId.toString()
        // Runs of whitespace collapse to one space and the ends are trimmed, so "My   Show "
        // becomes "My Show"; a null title is stored as the text "null".
        offlineDownloadDetails.videoName = shoDetailData?.title
            ?.replace(
                "\\s+".toRegex(),
                " "
            )?.trim().toString()

        offlineDownloadDetails.userId = DatabaseHelper().userId.toString()
        offlineDownloadDetails.videoType = shoDetailData?.shoType ?: 0
        offlineDownloadDetails.channelName = shoDetailData?.studioName
            ?.replace(
                "\\s+".toRegex(),
                " "
            )?.trim().toString()
        offlineDownloadDetails.channelSlug = shoDetailData?.studioSlug.toString()
        offlineDownloadDetails.channelId = shoDetailData?.studioId.toString()
        // For seriesType 2 the poster comes from Utils.imageURL with the BANNER card type;
        // otherwise the default mobile banner path is appended to a fixed base URL.
        if (seriesType == 2) {
            offlineDownloadDetails.posterImageUrl = shoDetailData?.let { data ->
                    Utils().imageURL(
                        data, VideoCardType.BANNER
                    )
                }.toString()
        } else {
            val image = shoDetailData?.videoBannerImages?.default?.mobile

            offlineDownloadDetails.posterImageUrl =
                "https://images.example/" + image
            Logger().logInfo("IMAGE:::https://images.example/" + image)

        }
        offlineDownloadDetails.videoMonetizationType = shoDetailData?.monetization.toString()
        offlineDownloadDetails.videoAvailable = "1"
        offlineDownloadDetails.videoAllow = shoDetailData?.isAllowed.toString()
        offlineDownloadDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
        // The episode's full list of quality options is stored as one string through Converters,
        // alongside the chosen position.
        offlineDownloadDetails.downloadingQualityList = converters.myListItemListToString(
                selectedOfflineData?.offlineDownload
            ).toString()
        // Both rows start with download status 0 before being written to the database.
        offlineDownloadDetails.downloadStatus = 0
        OfflineDownloadDbHelper().storeVideoDetail(offlineDownloadDetails)
        val episodeOfflineDownloadDetails = EpisodeOfflineDownloadDetails()

        episodeOfflineDownloadDetails.episodeId = selectedOfflineData?.pid.toString()
        episodeOfflineDownloadDetails.seriesId = shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId
        episodeOfflineDownloadDetails.episodeSlug = selectedOfflineData?.slug.toString()
        episodeOfflineDownloadDetails.userId = DatabaseHelper().userId.toString()
        episodeOfflineDownloadDetails.videoSlug = shoDetailData?.slug.toString()
        episodeOfflineDownloadDetails.seasonName = selectedOfflineData?.seasonId?.seasonTitle.toString()
        episodeOfflineDownloadDetails.seasonId = selectedOfflineData?.seasonId?.seasonId.toString()
        episodeOfflineDownloadDetails.seasonSelectedPosition = offlineDownloadSelectedPostion
        episodeOfflineDownloadDetails.seriesName = shoDetailData?.title
                ?.replace("\\s+".toRegex(), " ")?.trim().toString()
        episodeOfflineDownloadDetails.episodeName = selectedOfflineData?.title?.replace("\\s+".toRegex(), " ")
            ?.trim().toString()
        // The episode poster is built by Utils.imageURL with the EPISODE card type; without a
        // selected episode it becomes the text "null".
        episodeOfflineDownloadDetails.posterImage = selectedOfflineData?.let { data ->
                Utils().imageURL(
                    data, VideoCardType.EPISODE
                )
            }.toString()
        val tllUrl = selectedOfflineData?.newThumbnailImages?.default?.tl
        episodeOfflineDownloadDetails.bitRate = downloads?.bitrate.toString()
        episodeOfflineDownloadDetails.videoSize = downloads?.size ?: 0L
        episodeOfflineDownloadDetails.episodeAllowed = 1
        episodeOfflineDownloadDetails.downloadQualityName = downloads?.name.toString()
        episodeOfflineDownloadDetails.videoResolution = downloads?.resolution.toString()
        episodeOfflineDownloadDetails.downloadQualitySelectedPosition = offlineDownloadSelectedPostion
        episodeOfflineDownloadDetails.downloadStatus = 0
        episodeOfflineDownloadDetails.downloadProgress = 0
        // The signed key from the response is stored as the episode's encrypted URL.
        episodeOfflineDownloadDetails.encryptedUrl = it?.data?.response?.signedKey.toString()
        episodeOfflineDownloadDetails.downloadingQualityList = converters.myListItemListToString(
                selectedOfflineData?.offlineDownload
            ).toString()
        OfflineDownloadDbHelper().storeSeriesEpisodeDetail(episodeOfflineDownloadDetails)
        progressLoading?.dismiss()
        val dbHelper = OfflineDownloadDbHelper()
        // If no video is currently downloading, the video key is broadcast with status 2 and the
        // download is started at once; otherwise a toast is shown and the episode is broadcast
        // with status 0.
        val downloadingVideoDetails: List<OfflineDownloadDetails>? = dbHelper.downloadingVideoDetails
        if (downloadingVideoDetails == null || downloadingVideoDetails.isEmpty()) {
            val broadCastHelper = BroadCastHelper()
            broadCastHelper.updateDownloadingStatus(
                shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId, 2
            )
            context?.let { ctx ->
                OfflineDownloadHelper().initiateDownload(
                    ctx, shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId
                )
            }
        } else {
            Toast.makeText(context, "Download added to Queue", Toast.LENGTH_SHORT).show()
            val broadCastHelper = BroadCastHelper()
            broadCastHelper.updateEpisodeDownloadingStatus(
                shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId,
                selectedOfflineData?.pid.toString(),
                0
            )
        }

    }

    /**
     * A new dialog is created only when none exists yet or the current one is not visible, so
     * repeated 403s do not stack dialogs.
     */
    private fun showScreenRestrictionBottomSheet() {
        if (!this::screenRestrictionBottomSheet.isInitialized ||
            !screenRestrictionBottomSheet.isVisible
        ) {
            screenRestrictionBottomSheet = ScreenRestrictionDialog.newInstance(
                this, ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD, 0,
                "", "", shoDetailData?.pid, shoDetailData?.studioId
            )
            activity?.supportFragmentManager?.let {
                screenRestrictionBottomSheet.show(
                    it,
                    "add_to_album"
                )
            }
        }
    }

    /**
     * Lateinit so showScreenRestrictionBottomSheet can test isInitialized before first use.
     */
    internal lateinit var screenRestrictionBottomSheet: ScreenRestrictionDialog
    /**
     * The subscription screen opens for the pid and studio id of shoDetailData and is shown
     * through onClickActionReplaceFragment.
     */
    override fun onUpgradePlan(videoID: String, studioID: String) {
        DashboardBaseView.setRedirectionFromDashBoard(false)
        val fragment = SubscriptionFragment.newInstance(
            1, true,
            shoDetailData?.pid, shoDetailData?.studioId
        )
        fragment?.let { onClickActionReplaceFragment?.onItemClicked(it) }
    }

    /**
     * Only logs the given data; there is no retry here.
     */
    override fun onTryAgainClick(data: String) {
        Logger().logInfo("onTryAgainClick $data")
    }

    /**
     * Must be called before a download completes, because downloadDetailsForSeries and the
     * callback matching read these two values.
     */
    fun setOnItemSelectedData(
        videoData: com.mivavik.model.Data,
        currentEpisode: com.mivavik.model.Data
    ) {
        shoDetailData = videoData
        selectedOfflineData = currentEpisode

    }

    /**
     * Status changes reach the adapter only when videoId equals the series-plus-season key; while
     * OfflineVideoDownloadService.isRemoveRequestWhileDownloading is set, the whole list is also
     * redrawn.
     */
    override fun onOfflineEpisodeDownloadStatusChanged(
        videoId: String?,
        episodeId: String?,
        status: Int
    ) {
        super.onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)
        try {
            if (videoId == shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId) {
                seriesAdapter.updateDownloadedStatus(episodeId, status)
            }
            if (OfflineVideoDownloadService.isRemoveRequestWhileDownloading) {
                seriesAdapter.notifyDataSetChanged()
            }


        } catch (e: Exception) {
            Logger().logError(e)
        }

    }


    /**
     * Progress updates use the same key match; a null videoId never matches, so nothing is
     * updated.
     */
    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?,
        episodeId: String?,
        progressValue: Int
    ) {
        super.onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
        try {
            if (videoId.equals(shoDetailData?.pid + selectedOfflineData?.seasonId?.seasonId)) {
                seriesAdapter.updateDownloadingStatus(episodeId, progressValue)
            }

        } catch (e: Exception) {
            Logger().logError(e)
        }
    }
    /**
     * Opens the download options sheet for the selected episode, passing its quality list and a
     * BasicDataDownload built from slug, series title, type and episode id.
     */
    override fun openDeletepauseBottomSheetFragment(shoType: Int?,episodeId: String?,slug:String?,title:String?,isSingleDownloadRequest:Boolean) {
        super.openDeletepauseBottomSheetFragment(shoType, episodeId,slug,title,isSingleDownloadRequest)
        val basicDataDownload=BasicDataDownload(slug.toString(),shoDetailData?.title.toString(),shoType!!,
                episodeId.toString())
        activity?.supportFragmentManager?.let { fm ->
            val fragment = OfflineDownloadBottomSheetFragment.newInstance("fragmentDeletepauseBottomBinding", false, this, false,
                    selectedOfflineData?.offlineDownload,basicDataDownload,isSingleDownloadRequest)
            fragment?.show(fm, "add_to_album")
        }
    }
    /**
     * Every restriction tag leads to the same screen-restriction dialog used for 403 responses.
     */
    override fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {
        super.showDownloadRestrictionBottomSheet(tag)
        showScreenRestrictionBottomSheet()

    }
}
