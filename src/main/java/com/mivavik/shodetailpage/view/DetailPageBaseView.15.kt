package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.shodetailpage.model.DetailsResponse

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private lateinit var detailsViewModel: DetailsViewModel

    //promo player
    private var promoPlayer: ExoPlayer? = null
    private var isPromoEnded: Boolean? = null
    private var isVideoAvailable = false
    private var isVideoPaused: Boolean? = false
    private var shoDetailData: Data?=null
    private lateinit var shoType : String

    private lateinit var slug:String
    private var offsetVideoPaused:Boolean? = false
    private lateinit var shoAudienceRating:String
    private lateinit var shoRatingPoints:String
    private lateinit var ratingFeedBack:String



    /**
     * Any exception thrown here, including shoDetailData being null, is swallowed. The progress
     * indicator is then left as it was, because hiding it is the last step inside the try.
     */
    private fun setMontizationUiData() {
        try {
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.parentRating.isClickable = false
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            detailPageBaseView.moviePriceCoin.visibility = View.GONE
            detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
            detailPageBaseView.moviePrice.visibility = View.VISIBLE
            detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.VISIBLE
            // The proxy check comes first, so a title that is both proxy and geo-restricted gets
            // the proxy text and no payment rows.
            if (shoDetailData!!.isProxy) {
                detailPageBaseView.rvHeaderPay.visibility = View.GONE
                detailPageBaseView.rvFooterPay.visibility = View.GONE
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                setProxyText(DatabaseHelper().getLoggedInStatus())
            } else if (shoDetailData!!.isGeoRestricted) {
                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                // Width of the price button in dp
                val width:Int
                // A value of 0 means no release request yet, so the button stays active. Any other
                // value disables both price buttons and uses the wider 160 dp layout.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    width=150
                    detailPageBaseView.tvVideoPrice.text = getString(R.string.request_release)
                    detailPageBaseView.clScheduledOn.visibility = View.GONE
                    detailPageBaseView.tvVideoPriceFooter.text =
                        getString(R.string.request_release)

                } else {
                    width=160
                    detailPageBaseView.moviePrice.isClickable = false
                    detailPageBaseView.moviePrice.isEnabled=false
                    detailPageBaseView.moviePriceFooter.isClickable = false
                    detailPageBaseView.moviePriceFooter.isEnabled=false
                    detailPageBaseView.tvVideoPrice.text =
                        getString(R.string.release_requested)
                    detailPageBaseView.tvVideoPriceFooter.text =
                        getString(R.string.release_requested)

                }
                isVideoAvailable = false
                // Converts dp to pixels for this screen's density. For example, 150 dp at density
                // 2.0 gives 300 px.
                val widthInPixels =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        width.toFloat(),
                        resources.displayMetrics
                    ).toInt()
                detailPageBaseView.moviePrice.apply {
                    layoutParams.width = widthInPixels
                    requestLayout()
                }
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                detailPageBaseView.tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0)
                setGeoRestrictionText(DatabaseHelper().getLoggedInStatus())
                // This undoes the 0.3 dimming applied at the top so audience rating stays usable
                // under geo-restriction. The user's own rating stays dimmed and not clickable.
                detailPageBaseView.audienceReaction.alpha = 1.0f
                detailPageBaseView.userRatingParent.alpha = 0.5f
                detailPageBaseView.parentRating.isClickable = true
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = true

            } else {
                detailPageBaseView.tvGeoRestrictionText.visibility = View.GONE
                monitizationBuyCheck(shoDetailData!!)
            }
            detailPageBaseView.progress.visibility = View.GONE
        } catch (e: Exception) {}
    }

    private fun shoDataDetails(response: Resource<DetailsResponse>?){
        // A null response or rating also counts as not equal to 0.0, so it takes this branch. Only
        // an exact 0.0 shows the empty section.
        if(response?.data?.response?.shoRating?.sumRating != 0.0) {
            detailPageBaseView.ratingSectionAvailable.visibility = View.VISIBLE
            detailPageBaseView.ratingSectionEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceRating.text = if (response?.data?.response?.shoRating?.sumRating != null) {
                (Math.floor(response.data?.response?.shoRating?.sumRating!! * 10.0) / 10.0).toString()
                } else {
                    response?.data?.response?.shoRating?.sumRating.toString()
                }
            detailPageBaseView.tvTotalAudienceRating.text = response?.data?.response?.shoRating?.count.toString() + getString(R.string.audience_rated)
            detailPageBaseView.dividerUserRating.visibility = View.VISIBLE
            // The stored value keeps full precision, unlike the text shown.
            shoAudienceRating = (response?.data?.response?.shoRating?.sumRating).toString()
        }else{
            detailPageBaseView.ratingSectionAvailable.visibility = View.GONE
            detailPageBaseView.ratingSectionEmpty.visibility = View.VISIBLE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.dividerUserRating.visibility = View.GONE
        }
    }

    private fun setRatingData (response: Resource<DetailsResponse>?){
        detailPageBaseView.apply {
            audienceHeader.visibility = View.VISIBLE
            audienceReaction.visibility = View.VISIBLE
            shoDataDetails(response)
            // A rating of 0 means the user has not rated. A null rating falls to the else branch.
            if (response?.data?.response?.userRating?.ratingPoints ==0)
            {
                tvUserRatingEmpty.visibility=View.VISIBLE
                tvAudienceDivideRating5.visibility = View.GONE
                userRatingSection.visibility = View.GONE
            }
            else {
                // An integer rating is shown as a decimal, so 4 becomes "4.0".
                tvUserRating.text = response?.data?.response?.userRating?.ratingPoints?.toDouble().toString()
                tvYourRating.visibility = View.VISIBLE
                tvUserRatingEmpty.visibility=View.GONE
                tvAudienceDivideRating5.visibility = View.VISIBLE
                userRatingSection.visibility = View.VISIBLE
                shoRatingPoints =response?.data?.response?.userRating?.ratingPoints.toString()
                ratingFeedBack=response?.data?.response?.userRating?.feedBack.toString()
            }
            if (response?.data?.response?.friends!=null) {
                // When friends is present, both sumRating and ratingPoints must be non-null, or
                // the !! throws.
                response.data?.response?.friends?.let { setFeelersUsersDetails(it,response.data?.response?.shoRating?.sumRating!!,response.data?.response?.userRating?.ratingPoints!!,getFriendsListCount(response)) }
            }
            else
            {
                parentRating.isClickable=false
                rlImageOne.visibility=View.GONE
                rlImageTwo.visibility=View.GONE
                rlImageThree.visibility=View.GONE
                // The label follows shoType: "1" and "6" have their own labels, and every other
                // value uses the series label.
                val subCategory=when {
                    shoType == "1" -> {
                        requireContext().getString(R.string.sho_lable)
                    }
                    shoType == "6" -> {
                        requireContext().getString(R.string.micro_series_lable)
                    }
                    else -> {
                        requireContext().getString(R.string.series_lable)
                    }
                }
                // Here friends is null, so getFriendsListCount always returns 0 and only the two
                // ratings decide the message.
                if ((response?.data?.response?.userRating?.ratingPoints !=0) && (response?.data?.response?.shoRating?.sumRating !=0.0) && (getFriendsListCount(response) ==0)) {
                    ratingSectionAvailable.visibility = View.VISIBLE
                    ratingSectionEmpty.visibility = View.GONE
                    setTextView(tvFeelerUser, requireContext().getString(R.string.you_have_rated_this) + subCategory)
                }
                else if (((response?.data?.response?.shoRating?.sumRating !=0.0) &&(response?.data?.response?.userRating?.ratingPoints ==0) &&(getFriendsListCount(response) ==0))) {
                    ratingSectionAvailable.visibility = View.VISIBLE
                    ratingSectionEmpty.visibility = View.GONE
                    setTextView(tvFeelerUser,getString(R.string.rate_this_space) +subCategory +". "+requireContext().getString(R.string.let_your_friends_know))
                }
                else if (((response?.data?.response?.shoRating?.sumRating ==0.0) &&(response?.data?.response?.userRating?.ratingPoints ==0) &&(getFriendsListCount(response) ==0))) {
                    ratingSectionAvailable.visibility = View.VISIBLE
                    ratingSectionEmpty.visibility = View.GONE
                    setTextView(tvFeelerUser,mActivity!!.getString(R.string.be_first_one_to_rate_this) +subCategory )
                }
            }
        }
        Log.e("setRatingData",response.toString())
    }

    /**
     * The progress indicator is shown before the status request. A failure is only logged, and the
     * parent's result is still returned.
     */
    override fun onFlicksUpdated(): Boolean {
        try {
            detailPageBaseView.progress.visibility = View.VISIBLE
            detailsViewModel.hitWatchDurationStatus(slug)
        } catch (e: Exception) {
            Logger().logError(e)
        }
        return super.onFlicksUpdated()
    }
    /**
     * If friends is present, its friendsList must be non-null, or the !! below throws. An empty or
     * absent friends entry counts as 0.
     */
    private fun getFriendsListCount(response: Resource<DetailsResponse>?): Int {
        return if(response?.data?.response?.friends!=null)
        {
            when {
                response?.data?.response?.friends?.friendsList?.size == 0
                -> {
                    0
                }
                else -> {
                    response?.data?.response?.friends?.friendsList?.size!!
                }
            }
        }
        else
        {
            0
        }
    }

    /**
     * Any audio playback is paused first so the promo never plays over it.
     */
    override fun playVideo() {
        isVideoPaused = false
        AudioPlayerManager.playerPauseRequest()
        // The promo resumes only when isPromoEnded is explicitly false and the app-bar offset has
        // not paused it. A null isPromoEnded does not count as false.
        if (isPromoEnded == false && offsetVideoPaused==false) {
            promoPlayer?.playWhenReady = true
        }
    }

    override fun redirectSubscriptionPage() {
        apiRequestSubscription()
    }

    private fun hitOfflineDownloadDetails(mediaId: String) {
        // This does nothing until detailsViewModel is initialised, and it only runs for shoType 1.
        if (::detailsViewModel.isInitialized && shoDetailData?.shoType == 1) {
            detailsViewModel.hitOfflineDownloadData(mediaId, shoDetailData?.shoType)
        }
    }


}
