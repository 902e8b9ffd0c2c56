package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.solvofen.databinding.DetailPageBaseViewBinding
import com.mivavik.app.AppController
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.properties.EpisodePaperViewPaymentProperties
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineVideoDownloadService
import com.mivavik.views.ProgressDialogDarkBackground

@UnstableApi
@SuppressLint("ParcelCreator")
class DetailPageBaseView(
) : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener,
    DonationPayment, ScreenRestrictionCallBackListener, Parcelable {

    private var videoId: String = ""
    private lateinit var detailsViewModel: DetailsViewModel
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    private var shoDetails: Data? = null
    private var episodeDetails: Data? = null
    private var seasonIndex: Int? = null
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var shoDetailData: Data? = null

    companion object {
        /**
         * The binding is shared by all instances and must be assigned before any download callback
         * arrives. Otherwise the lateinit access throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var detailPageBaseView: DetailPageBaseViewBinding
        private lateinit var baseSlug: String
        private var currentSeasonId: String = ""

        @JvmStatic
        fun newInstance(slug: String): Fragment? {
            // The slug lives in the companion object, so every instance sees the value from the
            // most recent newInstance call, not the one it was created with.
            baseSlug = slug
            return DetailPageBaseView()
        }
    }

    /**
     * This maps player download states for this item onto the download button. It reacts only when
     * the id matches this page's videoId; a null id never matches.
     */
    override fun onOfflineDownloadStatusChanged(videoId: String?, status: Int) {
        super.onOfflineDownloadStatusChanged(videoId, status)

        if (this.videoId == videoId) {
            when (status) {
                Download.STATE_QUEUED -> {
                    isMultiDownloadRemoveOrDownload = false
                    // mActivity is force-unwrapped, so this callback must only run while the
                    // fragment is attached.
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                        intArrayOf(ContextCompat.getColor(mActivity!!, R.color.downloading))
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.in_queue)
                }

                // A stopped download keeps the progress ring visible and offers resume instead of
                // a fresh download.
                Download.STATE_STOPPED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                        intArrayOf(ContextCompat.getColor(mActivity!!, R.color.downloading))
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.resume)
                }

                Download.STATE_DOWNLOADING -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor = intArrayOf(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.downloading
                        )
                    )
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                Download.STATE_FAILED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                    Toast.makeText(
                        context,
                        context?.getString(R.string.exo_download_failed),
                        Toast.LENGTH_SHORT
                    ).show()

                }

                // Removal puts the button back to its initial download state, the same as a
                // failure.
                Download.STATE_REMOVING -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                }

                Download.STATE_COMPLETED -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.downloaded)
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                        intArrayOf(ContextCompat.getColor(mActivity!!, R.color.tick_circle))
                    // The progress is set to 100 so the ring is full even if the last progress
                    // event was lower.
                    detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_download_completed)

                }
            }

        }
    }

    /**
     * This mirrors the per-item progress for episodes, matched by the show id plus the episode's
     * season id.
     */
    override fun onOfflineDownloadEpisodeProgressChanged(
        videoId: String?,
        episodeId: String?,
        progressValue: Int
    ) {
        super.onOfflineDownloadEpisodeProgressChanged(videoId, episodeId, progressValue)
        // When getCurrentDataById returns null, the key below becomes this.videoId followed by the
        // text "null", so the update is skipped for any real download id. A null episodeId is
        // likewise passed on as "null".
        val currentDataById =
            getCurrentDataById(AppController.episodeArrayList, episodeId.toString())

        // Episode downloads are keyed by the show's video id followed by the season id.
        if (this.videoId + currentDataById?.seasonId?.seasonId == videoId) {
            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
            // For example, 42 gives "Downloading...42%".
            detailPageBaseView.tvShoDownloadsTitle.text =
                "Downloading..." + progressValue.toString() + "%"
            detailPageBaseView.ivChangeDownloadsIcon.progress = progressValue
            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                intArrayOf(ContextCompat.getColor(mActivity!!, R.color.downloading))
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
        val currentDataById =
            getCurrentDataById(AppController.episodeArrayList, episodeId.toString())


        if (this.videoId + currentDataById?.seasonId?.seasonId == videoId) {
            when (status) {
                Download.STATE_DOWNLOADING -> {
                    isMultiDownloadRemoveOrDownload = false
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                    detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                        intArrayOf(ContextCompat.getColor(mActivity!!, R.color.downloading))
                    detailPageBaseView.ivDownloadsInnerIcon.background =
                        ContextCompat.getDrawable(mActivity!!, R.drawable.ic_downloading)
                }

                // Failure and removal share one reset, unlike the per-item callback, which also
                // shows a toast on failure.
                Download.STATE_FAILED, Download.STATE_REMOVING -> {
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    detailPageBaseView.tvShoDownloadsTitle.text =
                        AppController.instance.getString(R.string.download)
                    // During a multi-item removal, each failed or removed episode also removes the
                    // whole download keyed by videoId. This happens only when the database still
                    // holds a record for it and the fragment has an activity.
                    if (OfflineVideoDownloadService.isMultiDownloadRemoveRequest()) {
                        val videoDetails =
                            OfflineDownloadDbHelper().getVideoDetails(videoId)
                        if (videoDetails != null) {
                            activity?.let { OfflineDownloadHelper().removeDownloadByVideoId(it, videoId) }
                        }
                    }
                }

                Download.STATE_COMPLETED -> {
                    isMultiDownloadRemoveOrDownload = false
                    // For shoType 2 or 6, completion is judged for the whole current season rather
                    // than for the single item.
                    if (shoDetailData?.shoType == 2 || shoDetailData?.shoType == 6) {
                        val currentSeasonDetails =
                            shoDetailData?.media?.let { getCurrentSeasonDetails(it, currentSeasonId) }
                        val episodeVideoDetailsForSelectedSeason =
                            OfflineDownloadDbHelper().getEpisodeVideoDetailsForSelectedSeason(
                                videoId,
                                currentSeasonId
                            )

                        // Completion counts downloaded rows against the season's episodes. For
                        // example, 8 episodes and 8 stored rows shows "downloaded", while 7 rows
                        // resets to the download button. Both sides are nullable, and when both
                        // are null the equality holds.
                        if (currentSeasonDetails?.episodes?.size == episodeVideoDetailsForSelectedSeason?.size) {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                            detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                            detailPageBaseView.tvShoDownloadsTitle.text =
                                AppController.instance.getString(R.string.downloaded)
                            detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                                intArrayOf(ContextCompat.getColor(mActivity!!, R.color.tick_circle))
                            detailPageBaseView.ivDownloadsInnerIcon.background =
                                ContextCompat.getDrawable(
                                    mActivity!!,
                                    R.drawable.ic_download_completed
                                )
                        } else {
                            detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                            detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                            detailPageBaseView.tvShoDownloadsTitle.text =
                                AppController.instance.getString(R.string.download)
                        }
                    } else {
                        detailPageBaseView.downloadsProgressViewgroup.visibility = View.VISIBLE
                        detailPageBaseView.downloadsViewgroup.visibility = View.INVISIBLE
                        detailPageBaseView.tvShoDownloadsTitle.text =
                            AppController.instance.getString(R.string.downloaded)
                        detailPageBaseView.ivChangeDownloadsIcon.indicatorColor =
                            intArrayOf(ContextCompat.getColor(mActivity!!, R.color.tick_circle))
                        detailPageBaseView.ivChangeDownloadsIcon.progress = 100
                        detailPageBaseView.ivDownloadsInnerIcon.background =
                            ContextCompat.getDrawable(
                                mActivity!!,
                                R.drawable.ic_download_completed
                            )
                    }
                }
            }

        }

    }

    override fun onRatingUpdated() {
        super.onRatingUpdated()
        // The overall rating is refreshed only when the show's pid is known.
        shoDetailData?.pid?.let { detailsViewModel.hitOverAllRatingApi(it) }
    }

    override fun paymentRedirection(
        episodeDetails: Data?,
        shoDetails: Data?,
        seasonIndex: Int
    ) {
        super.paymentRedirection(episodeDetails, shoDetails, seasonIndex)
        // These are kept so a later payment request can read the show and season chosen here.
        this.episodeDetails = episodeDetails
        this.shoDetails = shoDetails
        this.seasonIndex = seasonIndex
        onClickEpisodeBtn(episodeDetails, shoDetails, seasonIndex)
    }

    override fun onStripePaymentRequested(
        isEpisode: Boolean,
        episodeDetails: Data?,
        seasonIndex: Int,
        seriesId: String,
        seriesSlug: String
    ) {
        super.onStripePaymentRequested(
            isEpisode,
            episodeDetails,
            seasonIndex,
            seriesId,
            seriesSlug
        )
        if (isEpisode) {
            progressLoading?.showProgress()
            // An empty prices list makes get(0) throw; only a null list gives a null amount. The
            // show id is taken from shoDetails, which stays null until paymentRedirection has run.
            val episodePaperViewPaymentProperties =
                EpisodePaperViewPaymentProperties(
                    episodeDetails?.prices?.get(0)?.amount?.toInt(),
                    "USD",
                    shoDetails?.pid,
                    "episodepurchase",
                    2,
                    episodeDetails?.pid,
                    seasonIndex
                )
            detailsViewModel.initiateEpisodeStripePayment(episodePaperViewPaymentProperties)
        } else {
            progressLoading?.showProgress()
            val episodePaperViewPaymentProperties =
                PaperViewPaymentProperties(
                    shoDetailData?.prices?.get(0)?.amount?.toInt(),
                    "USD",
                    shoDetailData?.pid,
                    "purchase",
                    shoDetailData?.shoType
                )
            detailsViewModel.initiateStripePayment(episodePaperViewPaymentProperties)
        }
    }

    /**
     * Zero declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
