package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.payment.view.ProceedToPayBottomSheet
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.player.players.SeriesPlayerBaseView
import com.mivavik.reeliesdrama.ReeliesDaramaActivity
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.ProgressDialogDarkBackground
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {


    private var shoDetails: Data? = null

    private var progressLoading: ProgressDialogDarkBackground? = null
    private var shoDetailData: Data? = null

    private lateinit var subtitleLists: ArrayList<SubtitleList>
    private var videoId: String = ""
    private var shoDetailSlug: String = ""
    private var shoDetailId: String = ""
    private var shoType: String = ""
    private var slug: String = ""
    private var shoTitleName: String = ""
    private var watchedDuration: String? = null


    private var episodeDetails: Data? = null
    private var seasonIndex: Int? = null
    private lateinit var intent: Intent

    private var episodeIndex: Int? = null
    private var isVideoToResume: Boolean = false

    private lateinit var detailsViewModel: DetailsViewModel
    /**
     * This differs from razorPayRedirection only in the fourth flag passed to
     * TransparentPaymentFragment.
     */
    private fun donationRazorPayment(amount: String) {
        this.shoDetailData?.donationAmount = amount.toDouble()
        if (onClickActionReplaceFragment != null) {
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(
                    this.shoDetailData, false, false, true, false
                )
            )
        }
    }

    private fun donationStripPayment(amount: String) {
        progressLoading?.showProgress()
        val donationData = PaperViewPaymentProperties(
            amount = amount.toInt(),
            currency = "USD",
            pid = this.shoDetailData?.pid,
            paymentFor = "donation",
            screenType = this.shoDetailData?.shoType,
        )
        detailsViewModel.initiateStripeDonation(donationData)

    }

    private fun liveRedirection() {
        // Only a non-empty HLS URL opens the live player; a null or empty one shows a failure
        // snackbar instead.
        if (shoDetailData?.hlsUrl != null && shoDetailData?.hlsUrl?.length!! > 0) {
            val intent = Intent(context, LiveStreamingPlayer::class.java)
            intent.putExtra("video_url", shoDetailData?.hlsUrl)
            intent.putExtra("publish_status", shoDetailData?.publishStatus)
            intent.putExtra("master_title", shoTitleName)
            intent.putExtra("slug", shoDetailData?.slug)
            intent.putExtra("id", shoDetailData?.pid)
            intent.putExtra("studio_id", shoDetailData?.studioId)
            context?.startActivity(intent)
        } else {
            context.snackBarBuilder("failure", context?.getString(R.string.no_live_found))
        }
    }

    private fun onClickBuyBtn() {
        // 1 is Razorpay, 2 is Stripe, and 3 picks by defaultCurrencyType (1 for Razorpay, anything
        // else for Stripe). Any other paymentType does nothing.
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            stripePaymentRedirection()
        } else if (shoDetailData?.paymentType == 3) {
            //Both
            if (shoDetailData?.defaultCurrencyType == 1)
                razorPayRedirection()
            else
                stripePaymentRedirection()
        }
    }

    private fun onClickEpisodeBtn(episodedetail: Data?, sDetail: Data?, season_index: Int) {
        Log.e("Payment_Type", "${sDetail?.paymentType} ${sDetail?.defaultCurrencyType}")
        if (sDetail?.paymentType == 1) {
            razorPayEpisodeRedirection(episodedetail, sDetail, season_index)
        } else if (sDetail?.paymentType == 2) {
            stripeEpisodeRedirection()
        } else if (sDetail?.paymentType == 3) {
            // For paymentType 3 the gateway follows the first price's currency: "INR" uses
            // Razorpay, any other uses Stripe. If there are no prices, nothing happens.
            if (episodedetail?.prices != null && episodedetail.prices.isNullOrEmpty().not()) {
                if (episodedetail?.prices?.get(0)?.currency == "INR") razorPayEpisodeRedirection(
                    episodedetail, sDetail, season_index
                )
                else stripeEpisodeRedirection()
            }

        }
    }

    private fun onClickAdsBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            onClickPlayBtn()
        } else if (shoDetailData?.paymentType == 3) {
            //Both
            when (shoDetailData?.defaultCurrencyType) {
                // Unlike onClickBuyBtn, a defaultCurrencyType of 0 also goes to Razorpay here. Any
                // other value plays the video instead of taking payment.
                0, 1 -> razorPayRedirection()
                else -> onClickPlayBtn()
            }
        }
    }


    private fun stripePaymentRedirection() {
        val bottomSheet =
            ProceedToPayBottomSheet.newInstance(this.shoDetailData, false, "", 0, "", true, this)!!
        bottomSheet.setSeriesData(
            shoDetailData?.pid, shoDetailData?.slug,
        )
        // The `!!` throws if the fragment is not attached to an activity when the sheet is shown.
        bottomSheet.show(activity?.supportFragmentManager!!, "tag")
    }

    private fun stripeEpisodeRedirection() {
        val bottomSheet =
            ProceedToPayBottomSheet.newInstance(
                episodeDetails, true, shoDetails?.title ?: "", seasonIndex ?: 0,
                shoDetails?.slug ?: "", true, this
            )!!
        bottomSheet.setSeriesData(
            shoDetailData?.pid, shoDetailData?.slug,
        )
        bottomSheet.show(activity?.supportFragmentManager!!, "tag")
    }

    private fun razorPayRedirection() {
        Log.e("ivProfileImage2", this.shoDetailData.toString())

        if (onClickActionReplaceFragment != null) {
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(
                    this.shoDetailData, false, false, false, false
                )
            )
        }


    }

    private fun razorPayEpisodeRedirection(episodedetail: Data?, sDetail: Data?, season_index: Int) {
        Log.e("ivProfileImage2", sDetail.toString())

        if (onClickActionReplaceFragment != null) {
            onClickActionReplaceFragment?.onItemClicked(
                TransparentPaymentFragment.newInstance(
                    episodedetail,
                    false,
                    false,
                    false,
                    true,
                    sDetail?.title,
                    season_index,
                    sDetail?.slug
                )
            )
        }


    }

    private fun onClickPlayBtn() {
        // Any exception from playerScreen, such as an unset intent, a bad episode index or a
        // non-numeric duration, is caught here and shown as a "no videos found" message for a sho
        // or a series.
        try {
            playerScreen()
        } catch (exception: Exception) {
            context.snackBarBuilder(
                "failure",
                context?.getString(R.string.sorry_no_videos_found) + Utils.checkResponse({ (shoType == "1") }, {
                    context?.getString(R.string.sho_lable)
                }, {
                    context?.getString(
                        R.string.series_lable
                    )
                })
            )
            Logger().logError(exception)
        }

    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun playerScreen() {
        val videoDetails = OfflineDownloadDbHelper().getVideoDetails(videoId)
        // These go onto the current intent field; types "2" and "6" replace that field later, so
        // for them these three extras are dropped (type "2" sets its own master_title, id and slug
        // in intentToSeriesPlayer).
        intent.putExtra("master_title", shoTitleName)
        intent.putExtra("id", shoDetailId)
        intent.putExtra("slug", shoDetailSlug)

        // A finished download (status 3) of a type "1" item opens the offline player and returns
        // early, so none of the extras below are added for it.
        if (videoDetails != null && videoDetails.downloadStatus == 3 && shoType == "1") {

            val intent = Intent(activity, OfflineShoPlayer::class.java)
            intent.putExtra("SLUG", downloadSlug)
            activity?.startActivity(intent)
            return
        }
        if (shoType == "1") {
            if (AppController.episodeArrayList.isNotEmpty()) {
                AppController.episodeArrayList.clear()
            }
        } else if (shoType == "2") {
            redirectToPlayer(videoDetails)
        } else if (shoType == "6") {
            intent = Intent(context, ReeliesDaramaActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY_SLUG, slug)
            intent.putExtra(Constants.INTENT_KEY_VIDEO, shoDetailData?.slug)
            // episodeIndex is 1-based: an episodeIndex of 3 reads episodeArrayList[2]. Without a
            // resume, the first episode is used.
            if (isVideoToResume) intent.putExtra(
                Constants.INTENT_VIDEO_ID,
                AppController.episodeArrayList[episodeIndex!! - 1].slug
            )
            else intent.putExtra(
                Constants.INTENT_VIDEO_ID,
                AppController.episodeArrayList[0].slug
            )
        }

        if (isVideoToResume) {

            // watchedDuration is held in seconds and sent in milliseconds, so "90" becomes 90000.
            // A null duration adds a null extra.
            intent.putExtra(
                "watched_duration",
                watchedDuration?.let { TimeUnit.SECONDS.toMillis(it.toLong()) }
            )
        }
        intent.putExtra("shoType", shoType)
        intent.putExtra("sub_title_list", subtitleLists)
        startActivity(intent)

    }


    private fun redirectToPlayer(offlineData: OfflineDownloadDetails?) {
        // An empty episode list only shows a message naming the title, and the player intent is
        // not replaced.
        if (AppController.episodeArrayList.isEmpty()) {
            context.snackBarBuilder(
                "failure",
                context?.getString(R.string.no_episodes_available) + shoTitleName
            )
        } else {
            // A download with status 2 needs a network connection; without one this returns with
            // no message and no series intent is built.
            if (offlineData != null && offlineData.downloadStatus == 2) {
                if (!Utils.checkNetConnection(requireContext())) {
                    return
                }
            }
            intent = Intent(activity, SeriesPlayerBaseView::class.java)
            intentToSeriesPlayer(intent)
        }
    }

    /**
     * Type 1 uses the detail slug, type 2 the episode slug (1-based index when resuming), and any
     * other type an empty string.
     */
    private fun castVideoSlug(shoType: Int?, isVideoToResume: Boolean): String {
        return if (shoType == 1) {
            shoDetailSlug
        } else if (shoType == 2) {
            if (isVideoToResume) AppController.episodeArrayList[episodeIndex!! - 1].slug else AppController.episodeArrayList[0].slug
        } else {
            ""
        }
    }

    private fun intentToSeriesPlayer(intent: Intent) {
        if (isVideoToResume) {
            intent.putExtra("master_title", AppController.episodeArrayList[episodeIndex!! - 1].title)
            intent.putExtra("id", AppController.episodeArrayList[episodeIndex!! - 1].pid)
            intent.putExtra("slug", AppController.episodeArrayList[episodeIndex!! - 1].slug)
        } else {
            intent.putExtra("master_title", AppController.episodeArrayList[0].title)
            intent.putExtra("id", AppController.episodeArrayList[0].pid)
            intent.putExtra("slug", AppController.episodeArrayList[0].slug)

        }
        intent.putExtra("series_name", shoTitleName)
        intent.putExtra("title", shoTitleName)
    }

    private fun hideViewsPrivateScreening(status: Any?) {
        // status is Any?, so it matches only a boxed Double equal to 4.0; an Int 4 is not equal
        // and leaves every view visible.
        if (status != null && status == 4.0) {
            with(Companion) {
                detailPageBaseView.cvWatchLaterHeader.visibility = View.INVISIBLE
                detailPageBaseView.cvWatchLaterFooter.visibility = View.INVISIBLE
                detailPageBaseView.ivWatchLater.visibility = View.GONE
                detailPageBaseView.ivWatchLaterFooter.visibility = View.INVISIBLE
                detailPageBaseView.cvShareHeader.visibility = View.GONE
                detailPageBaseView.ivShare.visibility = View.GONE
                detailPageBaseView.tvIvShareTitle.visibility = View.GONE
                detailPageBaseView.sharePromo.visibility = View.GONE
                detailPageBaseView.cvShareHeaderFooter.visibility = View.INVISIBLE
                detailPageBaseView.ivShareFooter.visibility = View.INVISIBLE
                detailPageBaseView.downloadsProgressViewgroup.visibility = View.GONE
                detailPageBaseView.downloadsViewgroup.visibility = View.GONE
            }

        }
    }

}
