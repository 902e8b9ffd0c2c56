package com.mivavik.shodetailpage.view

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.ProgressDialogDarkBackground
import java.util.concurrent.TimeUnit

/**
 * Detail page for a show or series. It chooses between offline, series and micro-series players
 * and drives the download, rating and payment views from view-model responses.
 */
@UnstableApi
class MicroSeriesDetailPage() : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, MicroPromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {
    private lateinit var detailsViewModel: DetailsViewModel
    var shoDetailData: Data? = null
    private lateinit var subtitleLists: ArrayList<SubtitleList>
    private var shoDetailSlug = "0"
    private var shoTitleName = "video"
    private var shoDetailId = "0"
    private var watchedDuration: String? = "0"
    private var episodeIndex: Int? = 0
    private var isVideoToResume = false
    private var videoId: String = ""
    private var shoType: String = ""
    private var slug: String = ""
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var offlineDownloadSeriesData: List<Data>? = null
    private var offlineDownloadData: List<OfflineDownload>? = null
    private lateinit var intent: Intent

    private fun stripePaymentRedirection() {
        progressLoading?.showProgress()
        // Only the first price is used, converted with toInt(), and the currency is always "USD".
        detailsViewModel.initiateStripePayment(
            PaperViewPaymentProperties(
                shoDetailData?.prices?.get(0)?.amount?.toInt(),
                "USD",
                shoDetailData?.pid,
                "purchase",
                shoDetailData?.shoType
            )
        )
    }

    private fun razorPayRedirection() {
        Log.e("ivProfileImage2", shoDetailData.toString())
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                shoDetailData,
                false,
                false,
                false,
                false
            )
        )
    }

    private fun onClickPlayBtn() {
        Log.d("MicroSeriesDetail", "onClickPlayBtn called, shoType: $shoType")
        // Any exception from building or starting the player intent becomes a "no videos"
        // snackbar, naming a show for type "1" and a series otherwise.
        try {
            playerScreen()
        } catch (e: Exception) {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.sorry_no_videos_found) + Utils.checkResponse(
                    { shoType == "1" },
                    { context?.getString(R.string.sho_lable) },
                    { context?.getString(R.string.series_lable) }
                ).toString()
            )
            Logger().logError(e)
        }
    }

    /**
     * Shared extras go on the current intent first; the "2" branch replaces intent entirely, so
     * those values are overwritten there by episode data.
     */
    private fun playerScreen() {
        val videoDetails: OfflineDownloadDetails? =
            OfflineDownloadDbHelper().getVideoDetails(videoId)

        intent.putExtra("master_title", shoTitleName)
        intent.putExtra("id", shoDetailId)
        intent.putExtra("slug", shoDetailSlug)

        when {
            // A fully downloaded (status 3) show opens the offline player by download slug and
            // returns before any extras or the normal start.
            videoDetails?.downloadStatus == 3 && shoType == "1" -> {
                val offlineIntent = Intent(activity, OfflineShoPlayer::class.java)
                offlineIntent.putExtra("SLUG", DetailPageBaseView.downloadSlug)
                activity?.startActivity(offlineIntent)
                return
            }

            // A show with leftover episodes clears the shared list, then falls through to start
            // the standard intent.
            shoType == "1" && AppController.episodeArrayList.isNotEmpty() -> {
                AppController.episodeArrayList.clear()
            }

            shoType == "2"       -> {
                redirectToPlayer(videoDetails)
            }

            shoType == "6"       -> {
                // Navigate to MicroSeriesPlayerPage for micro series
                val microSeriesData = shoDetailData
                Log.d("MicroSeriesDetail", "Navigating to MicroSeriesPlayerPage with slug: ${microSeriesData?.slug}")
                // Returns only when a fragment can be swapped in; with no callback it falls
                // through and starts the standard intent.
                if (onClickActionReplaceFragment != null) {
                    onClickActionReplaceFragment?.onItemClicked(
                    MicroSeriesPlayerPage.newInstance(microSeriesData?.slug.toString(), null, null, "MicroSeriesDetail")
                )
                    return
                } else {
                    Log.d("MicroSeriesDetail", "onClickActionReplaceFragment is null, using regular player")
                }
            }

        }

        if (isVideoToResume) {
            // Stored in seconds, sent in milliseconds: "90" becomes 90000. A null duration puts a
            // null extra; a non-numeric one throws and is reported by onClickPlayBtn.
            val pp_duration = watchedDuration?.let {
                TimeUnit.SECONDS.toMillis(it.toLong())
            }
            intent.putExtra("watched_duration", pp_duration)
        }

        intent.putExtra("shoType", shoType)
        intent.putExtra("sub_title_list", subtitleLists)
        startActivity(intent)
    }


    private fun redirectToPlayer(offlineDownloadDetails: OfflineDownloadDetails?) {
        if (AppController.episodeArrayList.isEmpty()) {
            snackBarBuilder(
                context,
                "failure",
                context?.getString(R.string.no_episodes_available) + shoTitleName
            )
        } else {

            // With the episode marked status 2 and no network, the series-player intent is not
            // built.
            if (offlineDownloadDetails?.downloadStatus == 2 && !Utils.checkNetConnection(requireContext())) {
                return
            }

            intent = Intent(activity, SeriesPlayerBaseView::class.java)
            intentToSeriesPlayer(intent)
        }
    }

    /**
     * Unlike playerScreen, this takes shoType as an Int; any type other than 1 or 2 yields an
     * empty slug.
     */
    private fun castVideoSlug(shoType: Int?, isVideoToResume: Boolean) =
        when (shoType) {
            1 -> {
                shoDetailSlug
            }

            2 -> {
                AppController.episodeArrayList
                    .let {
                        if (isVideoToResume)
                            // episodeIndex is 1-based: 3 reads element 2. A null index throws, and
                            // 0 reads index -1.
                            it[episodeIndex!!.minus(1)].slug

                        else
                            it[0].slug
                    }
            }

            else                              -> {
                ""
            }
        }

    /**
     * Overwrites master_title, id and slug with the resumed episode, or the first one, while the
     * series name keeps the show title.
     */
    private fun intentToSeriesPlayer(intent: Intent) {
        if (isVideoToResume) {
            AppController.episodeArrayList.let {
                intent.putExtra("master_title", it[episodeIndex!!.minus(1)].title)
                intent.putExtra("id", it[episodeIndex!!.minus(1)].pid)
                intent.putExtra("slug", it[episodeIndex!!.minus(1)].slug)
            }
        } else {
            intent.putExtra(
                "master_title",
                AppController.episodeArrayList[0].title
            )
            intent.putExtra("id", AppController.episodeArrayList[0].pid)
            intent.putExtra("slug", AppController.episodeArrayList[0].slug)
        }
        intent.putExtra("series_name", shoTitleName)
        intent.putExtra("title", shoTitleName)

    }

    private fun hideViewsPrivateScreening(status: Any?) {
        // Only a Double 4.0 matches; an Int 4 in an Any? is not equal to 4.0 in Kotlin.
        if (status != null && status == 4.0) {
            detailPageBaseView.cvWatchLaterHeader.isInvisible = true
            detailPageBaseView.ivWatchLater.isGone = true
            detailPageBaseView.sharePromo.isGone = true
            detailPageBaseView.downloadsProgressViewgroup.isGone = true
            detailPageBaseView.downloadsViewgroup.isGone = true
        }
    }


    private fun initObserver() {
        // Observers are registered only once the fragment is at least STARTED and the view model
        // exists; otherwise the call does nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (this::detailsViewModel.isInitialized) {
                // Bound to the view lifecycle, so each observer is removed when the view is
                // destroyed.
                detailsViewModel.shoDetailsResponse.observe(viewLifecycleOwner) {
                    getShoDetailsResponse(it)
                }
                detailsViewModel.shoLiveDetailsResponse.observe(viewLifecycleOwner) {
                    getShoLiveDetailsResponse(it)
                }
                watchLaterObserver()
                detailsViewModel.watchedDurationDetails.observe(viewLifecycleOwner) {
                    // Any non-200 result, including a null one, falls back to the monetization UI.
                    if (it?.errorResponse?.code() == 200) {
                        getWatchedDetails(it)
                    } else {
                        setMontizationUiData()
                    }
                }
                overAllRatingObserver()
                offlineDownloadObserver()
                getOfflineDownloadSeriesResponse()
                downloadableDataObserver()
                stripePaymentDataObserver()

            }
        }
    }

    private fun overAllRatingObserver() {
        detailsViewModel.overAllRatingResponse.observe(viewLifecycleOwner) {
            if (it?.errorResponse?.code() == 200) {
                if (it.data != null) {
                    setRatingData(it)
                }
            } else {
                Log.e("RatingApiFailed", "RatingApiFailed")
            }
        }
    }

    private fun offlineDownloadObserver() {
        detailsViewModel.offlineDownloadResponse.observe(viewLifecycleOwner) {
            // The progress dialog is dismissed before the result is checked, whatever the outcome.
            progressLoading?.dismiss()
            if (it?.errorResponse?.code() == 200) {
                offlineDownloadData = it.data?.response?.offlineDownload
                // Downloads are enabled only for a non-empty list; the click listener is attached
                // only in this branch, and 0.3 alpha marks the disabled icon.
                if (offlineDownloadData != null && offlineDownloadData?.size != 0) {
                    detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                    detailPageBaseView.ivShoDownloads.isEnabled = true
                    detailPageBaseView.downloadsProgressViewgroup.setOnClickListener(this)
                    detailPageBaseView.downloadsViewgroup.isEnabled = true
                    detailPageBaseView.ivShoDownloads.alpha = 1.0f
                } else {
                    detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                    detailPageBaseView.ivShoDownloads.isEnabled = false
                    detailPageBaseView.downloadsViewgroup.isEnabled = false
                    detailPageBaseView.ivShoDownloads.alpha = 0.3f
                }
                // Runs after enabling, so status 4.0 still hides the download views.
                hideViewsPrivateScreening(shoDetailData?.status ?: null)
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.ivShoDownloads.alpha = 0.3f
            }
        }
    }

    private fun getOfflineDownloadSeriesResponse() {
        detailsViewModel.offlineDownloadSeriesResponse.observe(viewLifecycleOwner) {
            // Codes other than 200, 403 and 500 are ignored here.
            if (it?.errorResponse?.code() == 200) {
                offlineDownloadSeriesData = it.data?.response?.resData
                onOfflineDownloadSeriesSuccessResponse(offlineDownloadSeriesData)
            } else if (it?.errorResponse?.code() == 403) {
                progressLoading?.dismiss()
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                showScreenRestrictionBottomSheet(ScreenRestrictionDialog.ScreenRestrictionTag.OFFLINEDOWNLOAD)
            } else if (it?.errorResponse?.code() == 500) {
                // On a 500, the error is shown only if the stored series data's first entry has no
                // signedKey.
                if (!(offlineDownloadSeriesData?.get(0)?.signedKey != null)) {
                    snackBarBuilder(
                        context,
                        "failure",
                        requireContext().resources.getString(R.string.download_error_message)
                    )
                    detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                    detailPageBaseView.downloadsViewgroup.visibility = View.VISIBLE
                    progressLoading?.dismiss()
                }
            }
        }
    }
}
