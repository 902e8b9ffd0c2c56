package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentDetailsPageBaseBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.rating.AddRatingBottomSheet
import com.mivavik.rating.AudiencePercentageRatingBar
import com.mivavik.rating.FriendsRatingReviewBottomSheet
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper

/**
 * Detail page fragment that routes downloads, rating sheets, payment and donation flows, and
 * controls the promo player.
 */
@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener,
    Player.Listener,
    PromoPlayerListener,
    DonationPayment,
    ScreenRestrictionCallBackListener,
    Parcelable {

    private var bundleValue: Bundle? = null
    var detailLoginBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var isInternetConnected = true

    var shoDetailId: String = ""
    var shoDetailSlug: String = ""
    var shoType: String = ""
    var shoTitleName: String = ""
    lateinit var casts: String
    lateinit var genres: String
    lateinit var duration: String
    lateinit var contentCertification: String
    lateinit var shoShortDescription: String
    lateinit var releaseYear: String
    var masterDetailsId: String? = null
    private var isVideoPaused: Boolean? = null
    private var isPlayWhenReady = true
    private var isDownloaded = true
    private lateinit var detailsViewModel: DetailsViewModel
    var shoAudienceRating: String = ""
    var shoRatingPoints: String = ""
    var ratingFeedBack: String = ""
    private lateinit var imageUrl: String
    var videoId: String = ""
    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var audiencePercentageRatingBar: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var promoPlayer: ExoPlayer? = null
    private var shoDetailData: Data? = null
    private var isMultiDownloadRemoveOrDownload: Boolean = false
    private var isAllowed: Int = 0
    private var isGeoRestricted: Boolean = false

    private var offlineDownloadData: MutableList<OfflineDownload>? = null

    @SuppressLint("UnsafeOptInUsageError")
    private fun downloadsClicked() {
        // Every type except "1" is handled as a multi-item download or removal.
        isMultiDownloadRemoveOrDownload = shoType != "1"

        val basicData =
            BasicDataDownload(detailViewSlug, shoTitleName, shoType.toInt(), "")
        val deviceTypeCount = AppController.getStringPreference(
            "defaultDownloadQuality",
            "false"
        )
        val offlineVideoData = OfflineDownloadDbHelper().getVideoDetails(videoId)
        val offlineEpisodeData =
            OfflineDownloadDbHelper().getDownloadedEpisodeDetails(
                videoId,
                EpisodesFragment.currentSeasonListId
            )
        // Without a connection, the method stops here and shows no sheet and no status change.
        if (!Utils.checkNetConnection(mActivity!!)) {
            snackBarBuilder(
                context,
                "failure",
                requireContext().resources.getString(R.string.msg_no_internet)
            )
            return
        }
        // Status 1 resumes right away only when nothing else is queued or downloading.
        if (offlineVideoData?.downloadStatus == 1) {
            val queuedList = OfflineDownloadDbHelper().getQueueVideoList()
            val downloadingList =
                OfflineDownloadDbHelper().getDownloadingVideoDetails()

            // A null list fails the "== true" test, so resuming happens only when both lists exist
            // and are empty; otherwise the video waits behind the others.
            if (queuedList?.isEmpty() == true && downloadingList?.isEmpty() == true) {
                if (Utils.checkNetConnection(AppController.instance)) {
                    // Resuming is skipped when the fragment has no context.
                    context?.let { OfflineDownloadHelper().resumeDownloadingVideo(it, videoId) }
                } else {
                    Toast.makeText(
                        AppController.instance,
                        AppController.instance.getString(R.string.msg_no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    context,
                    context?.getString(R.string.download_will_resume_once_all_video_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
                // The status moves from 1 to 0 while other videos are queued or downloading.
                OfflineDownloadDbHelper().updateDownloadingStatus(videoId, 0)
            }
        } else {
            // A null episode list never matches, since a null size is not equal to any Int, so
            // that case falls to the season lookup below.
            if (offlineEpisodeData?.size == AppController.episodeArrayList.size) {
                // Status 3 always opens the delete/pause sheet, whatever the quality preference
                // is.
                if (offlineVideoData?.downloadStatus == 3) {
                    activity?.supportFragmentManager?.let { manager ->
                        OfflineDownloadBottomSheetFragment
                            .newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )?.show(manager, "add_to_album")
                    }
                } else {
                    activity?.supportFragmentManager?.let { manager ->
                        if (offlineVideoData != null && deviceTypeCount == "false" && offlineVideoData.downloadStatus != 5) {
                            OfflineDownloadBottomSheetFragment.newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )
                        } else {
                            if (offlineVideoData != null && deviceTypeCount == "true" && offlineVideoData.downloadStatus != 5) {
                                OfflineDownloadBottomSheetFragment.newInstance(
                                    "fragmentDeletepauseBottomBinding",
                                    true,
                                    this,
                                    true,
                                    offlineDownloadData,
                                    basicData,
                                    shoType == "1"
                                )
                            } else {
                                OfflineDownloadBottomSheetFragment.newInstance(
                                    "fragmentOfflinedownloadBottomBinding",
                                    true,
                                    this,
                                    false,
                                    offlineDownloadData,
                                    basicData,
                                    shoType == "1"
                                )
                            }
                        }?.show(manager, "add_to_album")
                    }
                }
            } else {
                // The lookup key joins videoId and the season id with no separator, e.g. videoId
                // "12" and season "3" give "123".
                val data = OfflineDownloadDbHelper()
                    .getEpisodeVideoDetailsForSelectedSeason(
                        "$videoId${EpisodesFragment.currentSeasonListId}",
                        EpisodesFragment.currentSeasonListId
                    )
                // The download sheet opens when the selected season has no saved episodes or only
                // some of them.
                if (data.isNullOrEmpty() || data.size != AppController.episodeArrayList.size) {
                    activity?.supportFragmentManager?.let {
                        OfflineDownloadBottomSheetFragment
                            .newInstance(
                                "fragmentOfflinedownloadBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )?.show(it, "add_to_album")
                    }
                } else {
                    activity?.supportFragmentManager?.let { manager ->
                        OfflineDownloadBottomSheetFragment
                            .newInstance(
                                "fragmentDeletepauseBottomBinding",
                                true,
                                this,
                                false,
                                offlineDownloadData,
                                basicData,
                                shoType == "1"
                            )?.show(manager, "add_to_album")
                    }
                }
            }
        }
    }

    private fun openLoginBottomSheet() {
        // The visibility check stops a second login sheet from stacking, and the promo player is
        // paused before the sheet covers it.
        if (!detailLoginBottomSheet.isVisible) {
            pauseVideo()
            // The !! throws if newInstance returns null.
            detailLoginBottomSheet = LoginNewBottomSheet.newInstance(
                "",
                ""
            )!!
            detailLoginBottomSheet.show(
                requireActivity().supportFragmentManager,
                "add_to_album"
            )
        }
    }

    override fun pauseVideo() {
        isVideoPaused = true
        // Setting playWhenReady to false pauses the player without releasing it.
        promoPlayer?.playWhenReady = false
    }

    private fun overAllAudiencePercentage() {
        // Guests get the login sheet instead of the rating sheet.
        if (DatabaseHelper().loggedInStatus) {
            try {
                Log.e("ShhoDetailId", shoDetailId)
                Log.e("ShhoDetailSlug", shoDetailSlug)
                // Only open the sheet when it is not already showing
                if (!audiencePercentageRatingBar.isVisible) {
                    audiencePercentageRatingBar =
                        AudiencePercentageRatingBar.newInstance(masterDetailsId, shoTitleName, imageUrl)!!
                    activity?.supportFragmentManager?.let {
                        audiencePercentageRatingBar.show(
                            it,
                            "audience_rating"
                        )
                    }
                    promoPlayer?.playWhenReady = false
                    isVideoPaused = true
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    private fun openFriendsRatingBottomSheet() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                // Only open the sheet when it is not already showing
                if (!friendRatingBottomSheet.isVisible) {
                    friendRatingBottomSheet = FriendsRatingReviewBottomSheet.newInstance(
                        masterDetailsId,
                        shoType,
                        shoTitleName,
                        imageUrl,
                        shoAudienceRating
                    )!!
                    activity?.supportFragmentManager?.let {
                        friendRatingBottomSheet.show(it, "tag")
                    }
                    pauseVideo()
                }
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    private fun addUserRating() {
        val guestUserStatus = DatabaseHelper().guestUserStatus
        // The method returns early whenever onclickDelay() reports true.
        if (onclickDelay()) return
        // Rating opens only for allowed rentals or purchases, or for free titles that are not
        // scheduled. The !! on the free case runs only after the monetization match has proved the
        // data non-null.
        val canShowRating: Boolean = when {
            shoDetailData?.monetization == MONETIZATION_RENT && isAllowed == USER_ALLOWED ->
                true
            shoDetailData?.monetization == MONTIZATION_PURCHASE && isAllowed == USER_ALLOWED -> true
            shoDetailData?.monetization == MONTIZATION_FREE && !shoDetailData!!.scheduled -> true
            else -> false
        }

        // This reads isAllowed from the detail data, not from the fragment field used above. A
        // locked subscription title goes to the subscription request instead of the rating sheet.
        if (shoDetailData?.monetization == MONETIZATION_SUBSCRIPTION
            && shoDetailData?.isAllowed == AUTO_PLAY_NO
        ) {
            apiRequestSubscription()
            return
        }

        try {
            if (canShowRating) {
                detailPageBaseView.userRatingParent.isClickable = true
                pauseVideo()
                if (!addRatingBottomSheet.isVisible) {
                    addRatingBottomSheet =
                        AddRatingBottomSheet.newInstance(
                            masterDetailsId, shoType, shoTitleName,
                            imageUrl, shoRatingPoints, ratingFeedBack,
                        )!!
                    activity?.supportFragmentManager?.let {
                        addRatingBottomSheet.show(it, "rating")
                    }
                }
            } else {
                when {
                    // Only unscheduled rentals that are not yet allowed start a purchase; every
                    // other blocked case does nothing.
                    shoDetailData?.scheduled == false && shoDetailData?.monetization == MONETIZATION_RENT && isAllowed == AUTO_PLAY_NO -> {
                        detailPageBaseView.userRatingParent.isClickable = true
                        onClickBuyBtn()
                    }

                    else -> {}
                }
            }
        } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    private fun onRedirectToHome() {
        val intent = Intent(context, DashboardBaseView::class.java)
        // CLEAR_TASK together with NEW_TASK clears the current task, so the dashboard becomes its
        // only activity and Back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context?.startActivity(intent)
    }

    private fun onClickMoviePrice() {
        checkLoginStatus()
    }

    private fun checkLoginStatus() {
        // A locked subscription goes to the subscription request; every other case goes to the
        // payment routing.
        if ((shoDetailData != null)
            && (shoDetailData!!.monetization == MONETIZATION_SUBSCRIPTION)
            && isAllowed == AUTO_PLAY_NO
        ) {
            apiRequestSubscription()
        } else {
            try {
                doPayment()
            } catch (ex: Exception) {
                Logger().logError(ex)
            }
        }
    }

    private fun doPayment() {
        // For geo-restricted titles, the tap sends a release request and then disables both price
        // buttons, so the request cannot be sent again from them.
        if (isGeoRestricted) {
            // The request is sent only when masterDetailsId is set, but the success message and
            // button changes below happen either way.
            masterDetailsId?.let {
                detailsViewModel.hitReleaseRequestApi(
                    it,
                    studioId
                )
            }
            snackBarBuilder(
                context, "success",
                getString(R.string.release_request_success_msg)
            )
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePrice.isEnabled = false
            detailPageBaseView.moviePriceFooter.isClickable = false
            detailPageBaseView.moviePriceFooter.isEnabled = false
            detailPageBaseView.tvVideoPrice.text =
                getString(R.string.release_requested)
            detailPageBaseView.tvVideoPriceFooter.text =
                getString(R.string.release_requested)
            val pixel =
                TypedValue.applyDimension(1, 160f, resources.displayMetrics)
                    .toInt()
            detailPageBaseView.moviePrice.layoutParams.width = pixel
            detailPageBaseView.moviePrice.requestLayout()
        } else if (shoDetailData != null && shoDetailData!!.monetization == MONETIZATION_SUBSCRIPTION && isAllowed == AUTO_PLAY_NO) {
            apiRequestSubscription()
        } else if ((shoDetailData != null) && (shoDetailData!!.monetization == MONETIZATION_RENT) && isAllowed == AUTO_PLAY_NO) {
            onClickBuyBtn()
        } else if (shoDetailData != null && shoDetailData?.monetization == 2) {
            onClickAdsBtn()
        } else if (shoDetailData != null && shoDetailData!!.shoType == 4 && shoDetailData?.monetization == MONTIZATION_FREE && shoDetailData?.scheduled == false) {
            liveRedirection()
        } else {
            Log.e("PlayShoDetails", shoDetailData.toString())
            if (shoDetailData != null && shoDetailData!!.shoType == 4) {
                liveRedirection()
            } else {
                onClickPlayBtn()
            }
        }
    }

    private fun onClickDonate() {
        if (onclickDelay()) return

        // Create and configure BottomSheetDialogFragment
        val bundle = if (shoDetailData?.defaultCurrencyType?.toInt() == 2) {
            bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("USD"))
        } else {
            bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("INR"))
        }
        val supportUsBottomSheet = SupportUsBottomSheet(this)
        supportUsBottomSheet.arguments = bundle

        // Show the bottom sheet using show() method
        activity?.supportFragmentManager?.let {
            supportUsBottomSheet.show(
                it,
                supportUsBottomSheet.tag
            )
        }
    }

    override fun onSupportUsUpdate(amount: String) {
        super.onSupportUsUpdate(amount)
        // paymentType 1 uses Razorpay, 2 uses Stripe, and 3 chooses by currency. Null data or any
        // other type does nothing.
        when {
            (shoDetailData != null && shoDetailData?.paymentType == 1) -> {
                donationRazorPayment(amount)
            }

            (shoDetailData != null && shoDetailData?.paymentType == 2) -> {
                donationStripPayment(amount)
            }

            (shoDetailData != null && shoDetailData?.paymentType == 3) -> {
                // && binds tighter than ||, so this reads as currency type 1 or currency type 0;
                // either one uses the Razorpay flow, and any other value uses Stripe.
                if ((shoDetailData != null) && (shoDetailData?.defaultCurrencyType?.toInt() == 1) || (shoDetailData != null) && (shoDetailData?.defaultCurrencyType?.toInt() == 0)) {
                    donationRazorPayment(amount)
                } else {
                    donationStripPayment(amount)
                }
            }
        }
    }

    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        // After a profile update succeeds, the purchase flow continues.
        onClickBuyBtn()
    }

    override fun onDonationRequested() {
        super.onDonationRequested()
        onClickDonate()
    }

    override fun onRateRequested() {
        super.onRateRequested()
        addUserRating()
    }

    companion object {
        private const val USER_ALLOWED = 1
        private const val AUTO_PLAY_YES = 1
        /**
         * AUTO_PLAY_NO (0) also serves as the "not allowed" value when isAllowed is compared;
         * USER_ALLOWED (1) is the allowed value.
         */
        private const val AUTO_PLAY_NO = 0
        private const val MONETIZATION_RENT = 1
        private const val MONETIZATION_SUBSCRIPTION = 8
        private const val MONTIZATION_PURCHASE = 2
        private const val MONTIZATION_ADS = 6
        private const val MONTIZATION_FREE = 5

        private const val VIDEO_START_RESUME = "VideoStartResume"
        private const val PAGE = "Page"
        private const val PAGE_END = "PageEnd"

        private const val SCREEN_VISIBLE = "ScreenVisible"

        private const val SCREEN_HIDDEN = "ScreenHidden"
        private const val DONATION_PAYMENT = "donationPayment"
        private const val SCREEN_HIDDEN_VALUE = 2
        private const val BASE_PAYMENT = 1
        private const val MONETIZATION_MOVIE_IN_LIVE = 5

        @SuppressLint("StaticFieldLeak")
        lateinit var detailPageBaseView: FragmentDetailsPageBaseBinding
        fun newInstance(
            castIds: String?,
            tags: String?,
            genrenames: String?,
            releaseYear: String?,
            duration: String?,
            contentRating: String?,
            originalURl: String?,
            caption: String?,
            shortDescription: String?,
            description: String?,
            rating: String?,
            shoType: String?,
            shoDetailId: String?,
            shoDetailSlug: String?,
            shoTitleName: String?,
            monetization: String?,
            uniqueViewCount: String?,
            length: String?,
            webviewUrl: String?,
            defaultCurrencyType: String?,
            autoPlay: Boolean,
            releaseDate: String?
        ): DetailPageBaseView {
            val args = Bundle().apply {
                putString("CASTID", castIds)
                putString("TAGS", tags)
                putString("GENRENAMES", genrenames)
                putString("RELEASEYEAR", releaseYear)
                putString("DURATION", duration)
                putString("CONTENTRATING", contentRating)
                putString("ORIGINALURL", originalURl)
                putString("CAPTION", caption)
                putString("SHORTDESCRIPTION", shortDescription)
                putString("DESCRIPTION", description)
                putString("RATING", rating)
                // A null shoType becomes the string "null" here, not a missing value, because
                // toString() on null yields "null".
                putString("SHOTYPE", shoType.toString())
                putString("SHODETAILID", shoDetailId)
                putString("SHODETAILSLUG", shoDetailSlug)
                putString("SHOTITLENAME", shoTitleName)
                putString("MONETIZATION", monetization)
                putString("UNIQUEVIEWCOUNT", uniqueViewCount)
                putString("LENGTH", length)
                putString("DEFAULTCURRENCYTYPE", defaultCurrencyType)
                putString("WEBVIEWURL", webviewUrl)
                putBoolean(IS_AUTO_PLAY, autoPlay)
                putString("RELEASEDATE", releaseDate)
            }
            // The values go into arguments so the framework restores them when the fragment is
            // recreated.
            return DetailPageBaseView().apply { arguments = args }
        }
    }

}
