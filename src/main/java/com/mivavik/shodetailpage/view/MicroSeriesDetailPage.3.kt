package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.livestreaming.LiveStreamingPlayer
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.payment.properties.PaperViewPaymentProperties
import com.mivavik.player.TransparentPaymentFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.rating.FriendsRatingReviewBottomSheet
import com.mivavik.rating.MicroSeriesAudienceRating
import com.mivavik.rating.MicroSeriesRatingBottomSheet
import com.mivavik.views.ProgressDialogDarkBackground

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, MicroPromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {
    private lateinit var detailsViewModel: DetailsViewModel
    private var isAllowed = 0
    private var isGeoRestricted = false
    private var progressLoading: ProgressDialogDarkBackground? = null
    private var promoPlayer: ExoPlayer? = null
    /**
     * This is null until the first pause and is only ever set to true.
     */
    private var isVideoPaused: Boolean? = null
    private var addRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    private var friendRatingBottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()
    var shoDetailData: Data? = null
    private var shoDetailSlug: String = ""
    private var shoDetailId: String = ""
    private var shoTitleName: String = ""
    private lateinit var imageUrl: String
    private var shoType: String = ""
    private lateinit var intent: Intent
    private var shoAudienceRating: String = ""
    private var ratingFeedBack: String = ""
    private var shoRatingPoints: String = ""
    private var masterDetailsId: String? = null

    override fun pauseVideo() {

        isVideoPaused = true
        promoPlayer?.playWhenReady = false
    }

    private fun overAllAudiencePercentage() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                Log.e("ShhoDetailId", shoDetailId)
                Log.e("ShhoDetailSlug", shoDetailSlug)
                val rating = MicroSeriesAudienceRating.newInstance(masterDetailsId, shoTitleName, imageUrl)
                rating?.let { onClickActionReplaceFragment?.onItemClicked(it) }

                promoPlayer?.playWhenReady = false
                isVideoPaused = true
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    private fun openFriendsRatingBottomSheet() {
        if (DatabaseHelper().loggedInStatus) {
            try {
                if (!friendRatingBottomSheet.isVisible) {

                    // If newInstance returns null, !! throws a NullPointerException; the catch
                    // below logs it and no sheet is shown.
                    friendRatingBottomSheet = FriendsRatingReviewBottomSheet.newInstance(
                        masterDetailsId,
                        shoType,
                        shoTitleName,
                        imageUrl,
                        shoAudienceRating
                    )!!
                    activity?.supportFragmentManager?.let {
                        friendRatingBottomSheet?.show(it, "tag")
                    }

                    // Pausing stops promo playback while the sheet covers the page.
                    pauseVideo()
                }
            } catch (e: Exception) {
                Logger().logError(e)
            }
        } else {
            openLoginBottomSheet()
        }
    }

    private fun addUserRating() {
        val isGuest = DatabaseHelper().guestUserStatus
        // When onclickDelay() returns true, the tap is dropped, so rapid repeat taps do nothing.
        if (onclickDelay()) return

        // Rating opens only for monetization 1 or 2 with isAllowed 1, or for an unscheduled item
        // with monetization 5; every other case falls to the gates below.
        val isSVod =
            (shoDetailData?.monetization == 1 || shoDetailData?.monetization == 2) && isAllowed == 1
        val isUpcoming =
            shoDetailData?.scheduled == false && shoDetailData?.monetization == 5
        val isCondition = isSVod || isUpcoming
        if (isGuest) {
            val userEmail = DatabaseHelper().currentUserDetails?.email
            // A guest whose stored email contains "@example" must log in first, unless the rating
            // condition already holds.
            if (userEmail?.contains("@example") == true && !isCondition) {
                openLoginBottomSheet()
                return
            }
        }
        // This reads shoDetailData.isAllowed, not the page field isAllowed; when monetization is 8
        // and that flag is 0, a subscription is requested instead of opening the rating sheet.
        if (shoDetailData?.monetization == 8 && shoDetailData?.isAllowed == 0) {
            apiRequestSubscription()
            return
        }
        try {
            if (isCondition) {
                detailPageBaseView.userRatingParent.isClickable = true
                pauseVideo()
                // A new sheet is built only when none is visible, so a second tap cannot stack
                // another sheet on top.
                if (!addRatingBottomSheet.isVisible) {

                    addRatingBottomSheet = MicroSeriesRatingBottomSheet.newInstance(
                        masterDetailsId,
                        shoType,
                        shoTitleName,
                        imageUrl,
                        shoRatingPoints,
                        ratingFeedBack
                    )!!

                    activity?.supportFragmentManager?.let {
                        addRatingBottomSheet.show(it, "rating")
                    }

                }
            } else {
                // Outside the rating condition, an unscheduled item with monetization 1 and
                // isAllowed 0 goes to the buy flow instead.
                if (shoDetailData?.scheduled == false && shoDetailData?.monetization == 1 && isAllowed == 0) {
                    detailPageBaseView.userRatingParent.isClickable = true
                    onClickBuyBtn()
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    private fun onRedirectToHome() {
        val intent = Intent(context, DashboardBaseView::class.java)
        // CLEAR_TASK with NEW_TASK drops the whole back stack, so pressing back from the dashboard
        // cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }

    private fun onClickMoviePrice() {
        Log.d("MicroSeriesDetail", "onClickMoviePrice called")
        checkLoginStatus()
    }

    private fun checkLoginStatus() {
        // Monetization 8 or 9 with isAllowed 0 requests a subscription and never reaches
        // doPayment.
        if (shoDetailData?.monetization == 9 || shoDetailData?.monetization == 8) {
            if (isAllowed == 0) {
                //call api for subscription
                apiRequestSubscription()
                return
            }
        }

        try {
            doPayment()
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    private fun doPayment() {
        val isGuest = DatabaseHelper().guestUserStatus

        // A geo-restricted item sends a release request instead of paying. The price button is
        // then disabled so it cannot be tapped again.
        if (isGeoRestricted) {
            masterDetailsId?.let { detailsViewModel.hitReleaseRequestApi(it, getStudioId()) }
            snackBarBuilder(context, "success", getString(R.string.release_request_success_msg))
            detailPageBaseView.moviePrice.isClickable = false
            detailPageBaseView.moviePrice.isEnabled = false
            detailPageBaseView.tvVideoPrice.text = getString(R.string.release_requested)

            // Converts 160 dp to pixels for the current density, for example 480 px at density
            // 3.0.
            val paddingInDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,160f, resources.displayMetrics).toInt()
            detailPageBaseView.moviePrice.layoutParams.width = paddingInDp
            detailPageBaseView.moviePrice.requestLayout()
            return
        } else {
            if (shoDetailData?.monetization == 9 || shoDetailData?.monetization == 8) {
                if (isAllowed == 0) {
                    //call api for subscription
                    apiRequestSubscription()
                    return
                }
            }

            // Only monetization 1 with isAllowed 0 goes to purchase. A guest with an "@example"
            // email is asked to log in first.
            if (shoDetailData?.monetization == 1 && isAllowed == 0) {
                if (isGuest) {
                    val userEmail = DatabaseHelper().currentUserDetails?.email
                    if (userEmail?.contains("@example") == true) {
                        openLoginBottomSheet()
                        return
                    }
                    onClickBuyBtn()
                } else {
                    onClickBuyBtn()
                }

            } else if (shoDetailData?.monetization == 2) {
                onClickPlayBtn()
            } else if (shoDetailData?.shoType == 4 && shoDetailData?.monetization == 5 && shoDetailData?.scheduled == false
            ) {
                liveRedirection()
            }
            else {
                Log.e("PlayShoDetails",shoDetailData.toString())
                if(shoDetailData?.shoType == 4){
                    liveRedirection()
                }else{
                    onClickPlayBtn()
                }
            }
        }
    }

    private fun onClickDonate() {
        val isGuest = DatabaseHelper().guestUserStatus

        if (onclickDelay()) return
        val currencyType = shoDetailData?.defaultCurrencyType
        val studioInfo = shoDetailData
        // The symbol defaults to INR. USD is used only when defaultCurrencyType is 2, and missing
        // data or a missing currency type also gives INR.
        var bundle = if (currencyType != null && studioInfo != null) {
            if (studioInfo.defaultCurrencyType == 2) {
                bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("USD"))
            } else {
                bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("INR"))
            }
        } else {
            bundleOf("currency_symbol" to Utils.isolateCurrencySymbol("INR"))
        }

        if (isGuest) {
            val userEmail = DatabaseHelper().currentUserDetails?.email
            if (userEmail?.contains("@example") == true) {
                openLoginBottomSheet()
                return
            }
        }

        val bottomDonationSheet = SupportUsBottomSheet(this@MicroSeriesDetailPage)
        bottomDonationSheet.arguments = bundle
        activity?.supportFragmentManager?.let {
            bottomDonationSheet.show(it, bottomDonationSheet.tag)
        }

    }

    override fun onSupportUsUpdate(amount: String) {
        super.onSupportUsUpdate(amount)
        // paymentType 1 always uses Razorpay and 2 always uses Stripe; 3 picks by currency, with
        // types 0 and 1 going to Razorpay. Any other paymentType does nothing.
        if (shoDetailData?.paymentType == 1) {
            donationRazorPayment(amount)
        } else if (shoDetailData?.paymentType == 2) {
            donationStripPayment(amount)
        } else {
            if (shoDetailData?.paymentType == 3) {
                if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0) {
                    donationRazorPayment(amount)
                } else {
                    donationStripPayment(amount)
                }
            }
        }
    }

    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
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

    private fun donationRazorPayment(amount: String) {
        shoDetailData?.donationAmount = amount.toDouble()
        onClickActionReplaceFragment?.onItemClicked(
            TransparentPaymentFragment.newInstance(
                detailData = shoDetailData,
                monetization = false,
                rentPayment = false,
                isDonation = true,
                isAdsPayment = false
            )
        )
    }

    private fun donationStripPayment(amount: String) {
        progressLoading?.showProgress()
        // The amount is parsed with toInt, so a value like "10.5" throws NumberFormatException.
        // The currency is always USD on this path.
        val payload = PaperViewPaymentProperties(
            amount = amount.toInt(),
            currency = "USD",
            mediaId = shoDetailData?.pid,
            paymentType = "donation",
            shoType = shoDetailData?.shoType
        )
        detailsViewModel.initiateStripeDonation(payload)
    }

    private fun liveRedirection() {
        // The live player opens only for a non-empty hlsUrl; otherwise a failure snackbar is
        // shown.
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
            snackBarBuilder(context, "failure", context?.getString(R.string.no_live_found))
        }
    }

    /**
     * For paymentType 3, only currency type 1 goes to Razorpay here; type 0 goes to Stripe, unlike
     * the donation and ads routing.
     */
    private fun onClickBuyBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            stripePaymentRedirection()
        } else {
            if (shoDetailData?.paymentType == 3) {
                if (shoDetailData?.defaultCurrencyType == 1) {
                    razorPayRedirection()
                } else {
                    stripePaymentRedirection()
                }
            }
        }
    }

    /**
     * For paymentType 2, or for 3 with a currency type other than 0 or 1, this plays directly
     * instead of opening a payment screen.
     */
    private fun onClickAdsBtn() {
        if (shoDetailData?.paymentType == 1) {
            razorPayRedirection()
        } else if (shoDetailData?.paymentType == 2) {
            onClickPlayBtn()
        } else {
            if (shoDetailData?.paymentType == 3) {
                if (shoDetailData?.defaultCurrencyType == 1 || shoDetailData?.defaultCurrencyType == 0
                ) {
                    razorPayRedirection()
                } else {
                    onClickPlayBtn()
                }
            }
        }
    }



    companion object {
        /**
         * This is held statically, so it must be assigned before any handler that touches it runs,
         * or lateinit throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var detailPageBaseView: MicroSeriesDetailLayout
    }
}
