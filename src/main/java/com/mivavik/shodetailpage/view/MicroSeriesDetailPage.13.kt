package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentMicroseriesDetailpageBinding
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.model.Media
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, MicroPromoPlayerListener,
    DonationPayment, ScreenRestrictionCallBackListener, Parcelable {
    var shoDetailData: Data? = null
    private lateinit var detailsViewModel: DetailsViewModel
    private var isMultiDownloadRemoveOrDownload = false
    private lateinit var slug: String
    /**
     * Starts empty, so a null videoId from an event never matches until the id is set.
     */
    private var videoId: String = ""

    /**
     * A fresh DetailsViewModel is built on each call. The observers are tied to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setupVM() {
        detailsViewModel = DetailsViewModel(requireActivity().application)
        responseViewModel()
    }


    private fun responseViewModel() {
        detailsViewModel.averageRatingsApi.observe(viewLifecycleOwner) { response ->
            try {
                if (response.status) {
                    detailPageBaseView.ratingDonationCreditsView.tvAverageRating.text =
                        response.rating?.toString()
                    // myRatings is truncated by toInt, so 0.5 becomes 0 and counts as not yet
                    // rated. In that case the average rating is shown instead of the user's own.
                    if (response.myRatings.toInt() == 0) {
                        handleAverageRatingApi(response.averageRating)
                    } else {
                        detailPageBaseView.ratingDonationCreditsView.ratingBar.rating =
                            response.myRatings
                        setupRatingView(activityMain?.isSubscriptionEnd == true)
                    }
                    // Rating is allowed only when isSubscriptionEnd is exactly true. A null
                    // activityMain counts as false and disables the bar.
                    if (activityMain?.isSubscriptionEnd == true) {
                        detailPageBaseView.ratingDonationCreditsView.tvRateNowMessage.visibility =
                            View.VISIBLE
                        detailPageBaseView.ratingDonationCreditsView.ratingBar.isEnabled = true
                    } else {
                        detailPageBaseView.ratingDonationCreditsView.tvRateNowMessage.visibility =
                            View.GONE
                        detailPageBaseView.ratingDonationCreditsView.ratingBar.isEnabled = false
                    }
                }
            } catch (ex: Exception) {
                ExceptionLogger.logException(ex)
            }
        }
    }


    /**
     * Offline calls are skipped and not retried here.
     */
    private fun hitRatingApi() {
        if (isNetworkConnectedMainThread(activity)) {
            detailsViewModel.hitRatingApi(slug)
        }
    }

    private fun hitOverAllAveragingApi(pId: String) {
        if (isNetworkConnectedMainThread(activity)) {
            detailsViewModel.hitOverAllRatingApi(pId)
        }
    }


    /**
     * Only events for this page's videoId are handled, and codes outside 0–5 are ignored. Code 3
     * fills the ring to 100 with the tick colour, 4 shows the failure toast, and 5 restores the
     * download button without a message.
     */
    override fun onOfflineDownloadStatusChanged(videoId: String?, status: Int) {
        super.onOfflineDownloadStatusChanged(videoId, status)
        if (this.videoId == videoId) {
            when (status) {
                0 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                1 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                2 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                3 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.tick_circle
                        )
                    )
                    // The progress ring is set to 100 so it shows full on completion, whatever
                    // progress value came last.
                    detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
                }

                4 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context?.getString(R.string.exo_download_failed), 0)
                        .show()
                }

                5 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Linear search that returns the first season whose id text equals seasonId. It returns null
     * on an empty list or when nothing matches.
     */
    private fun getCurrentSeasonDetails(
        seasonArrayList: List<Media>,
        seasonId: String
    ): Media? {
        for (temp in seasonArrayList) {
            if (temp.seasonId.toString().equals(seasonId)) {
                return temp
            }
        }
        return null
    }

    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?,
        episodeId: String?,
        progressValue: Int
    ) {
        super.onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
        val temp = getCurrentDataById(
            AppController.episodeArrayList,
            episodeId.toString()
        )
        // Episode events carry the show id and season id joined together. For videoId "abc" in
        // season "7" the key is "abc7". If the episode is not in AppController.episodeArrayList,
        // Kotlin appends the text "null", so the key never equals a plain show id.
        if (this.videoId + temp?.seasonId?.seasonId == videoId) {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                ContextCompat.getColor(
                    mActivity!!, R.color.downloading
                )
            )
            detailPageBaseView.ivDownloadsInnerIcon.background =
                ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
        }
    }

    override fun onOfflineEpisodeDownloadStatusChanged(
        videoId: String?,
        episodeId: String?,
        status: Int
    ) {
        super.onOfflineEpisodeDownloadStatusChanged(videoId, episodeId, status)
        val temp = getCurrentDataById(
            AppController.episodeArrayList,
            episodeId.toString()
        )
        if (this.videoId + temp?.seasonId?.seasonId == videoId) {
            when (status) {
                2 -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                        ContextCompat.getColor(
                            mActivity!!, R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)

                }

                3 -> {
                    isMultiDownloadRemoveOrDownload = false
                    // For shoType 2 and 6, one finished episode is not enough for the completed
                    // icon. The whole current season is checked first.
                    if (shoDetailData?.shoType == 2 || shoDetailData?.shoType == 6) {
                        // wait until the completion of all the episode download
                        val downloadedSeasonData =
                            shoDetailData?.media?.let {
                                getCurrentSeasonDetails(
                                    it,
                                    DetailPageBaseView.getCurrentSeasonId()
                                )
                            }
                        val videoDetails =
                            OfflineDownloadDbHelper()
                                .getEpisodeVideoDetailsForSelectedSeason(
                                    videoId,
                                    DetailPageBaseView.getCurrentSeasonId()
                                )
                        // The season shows as completed only when its episode count equals the
                        // number of downloaded episode records for that season. For example, 8
                        // episodes against 8 records shows the tick; 8 against 5 shows the
                        // download button again.
                        if (downloadedSeasonData?.episodes?.size == videoDetails?.size) {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                                ContextCompat.getColor(
                                    mActivity!!, R.color.tick_circle
                                )
                            )
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!,
                                    R.drawable.ic_download_completed
                                )
                        } else {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                        }
                    } else {
                        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                        detailPageBaseView.ivChangeDownloadsIcon.setIndicatorColor(
                            ContextCompat.getColor(
                                mActivity!!, R.color.tick_circle
                            )
                        )
                        detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                        detailPageBaseView.ivDownloadsInnerIcon.background =
                            ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)
                    }
                }

                4, 5 -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE

                    // After a failure or removal during a multi-download remove request, any
                    // database record left for this video is removed as well.
                    if (OfflineVideoDownloadService.isMultiDownloadRemoveRequest()) {
                        val videoDetails = OfflineDownloadDbHelper().getVideoDetails(videoId)
                        if (videoDetails != null) {
                            activity?.let {
                                OfflineDownloadHelper().removeDownloadByVideoId(it, videoId)
                            }
                        }
                    }


                }
            }
        }
    }

    override fun seasonTitleCount(title: String?, eachSeasonEpisodesLength: Int, seasonCount: Int) {
        super.seasonTitleCount(title, eachSeasonEpisodesLength, seasonCount)
        // With zero or one season only the episode count is shown; with two or more the season
        // title is shown with it.
        val spannableStringBuilder = if (seasonCount < 2) {
            Utils.episodeStringBuilder(
                requireContext(),
                eachSeasonEpisodesLength
            )
        } else {
            Utils.spannableStringBuilder(requireContext(), title, eachSeasonEpisodesLength)
        }
        detailPageBaseView.tvEpisodeName.setText(
            spannableStringBuilder,
            TextView.BufferType.SPANNABLE
        )
    }

    override fun seasonDropDown(isVisible: Boolean) {
        super.seasonDropDown(isVisible)
        if (isVisible) {
            detailPageBaseView.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_drop_down_episode_detail,
                0
            )
        } else {
            detailPageBaseView.tvEpisodeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

    }



    /**
     * After the user rates, the overall rating is fetched again. Nothing is fetched when pid is
     * null.
     */
    override fun onRatingUpdated() {
        super.onRatingUpdated()
        shoDetailData?.let {
            val pid = it.pid
            if (pid != null) {
                detailsViewModel.hitOverAllRatingApi(pid)
            }
        }

    }




    override fun redirectSubscriptionPage() {
        apiRequestSubscription()
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private var microPromoPlayerListener: MicroPromoPlayerListener? = null

        /**
         * The slug goes through fragment arguments, so it is restored when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            val microSeriesFragment = MicroSeriesDetailPage()
            val bundle = Bundle()
            bundle.putString(Constants.INTENT_KEY_SLUG, slug)
            microSeriesFragment.arguments = bundle
            return microSeriesFragment
        }

        /**
         * Does nothing when no listener has been set.
         */
        fun redirectSubscription() {
            microPromoPlayerListener?.redirectSubscriptionPage()
        }

        /**
         * The binding lives in the companion object, so every instance and the static helpers
         * write to the same views. The lint warning for holding views statically is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var detailPageBaseView: FragmentMicroseriesDetailpageBinding
    }

    enum class VolumeState {
        ON, OFF
    }

}
