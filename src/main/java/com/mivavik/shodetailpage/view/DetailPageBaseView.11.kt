package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var isWatchLater: Int = 0
    /**
     * Reading this before initiatePromoDetails runs throws UninitializedPropertyAccessException.
     */
    private lateinit var imageUrl: String
    private var isAllowed: Int = 0
    private var isGeoRestricted: Boolean = false

    private var checkoutStudioPicture: String = ""
    /**
     * Starts as true, so series download controls stay enabled until this is set otherwise.
     */
    private var isVideoAvailable = true
    private var shoType: String = ""
    private var studioProfilePic: String = ""
    private var posterImageUrl: String = ""

    /**
     * Sets the type badge text and colours identically on the header and toolbar copies. shoType 1
     * is video, 6 is micro series, 4 is live, and any other value is series.
     */
    private fun setShoOrSeriesText(shoDetailData: Data) {
        if (shoDetailData.shoType == 1) {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_blue
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_blue
                )
            )
            detailPageBaseView.ivType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivToolbarType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivType.text = getString(R.string.video)
            detailPageBaseView.ivToolbarType.text = getString(R.string.video)

        } else if (shoDetailData.shoType == 6) {
            if (shoDetailData.publishStatus == 4) {
                detailPageBaseView.cvType.visibility = View.GONE
                detailPageBaseView.cvToolbarType.visibility = View.GONE
            } else if (shoDetailData.publishStatus == 0) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.micro_series_tag
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.micro_series_tag
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.black
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.black
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.my_micro_series)
                detailPageBaseView.ivToolbarType.text = getString(R.string.my_micro_series)
            }
        } else if (shoDetailData.shoType == 4) {
            Log.e("Live_tag", shoDetailData.publishStatus.toString())
            if (shoDetailData.publishStatus == 4) {
                detailPageBaseView.cvType.visibility = View.GONE
                detailPageBaseView.cvToolbarType.visibility = View.GONE
            } else if (shoDetailData.publishStatus == 0) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.will_be_soon)
                detailPageBaseView.ivToolbarType.text = getString(R.string.will_be_soon)
            } else if (shoDetailData.publishStatus == 1) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.upcoming_live_caps)
                detailPageBaseView.ivToolbarType.text = getString(R.string.upcoming_live_caps)
            } else if (shoDetailData.publishStatus == 2) {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.grey_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.host_upcoming)
                detailPageBaseView.ivToolbarType.text = getString(R.string.host_upcoming)
            } else {
                detailPageBaseView.cvType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.green_live
                    )
                )
                detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.green_live
                    )
                )
                detailPageBaseView.ivType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivToolbarType.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
                detailPageBaseView.ivType.text = getString(R.string.live)
                detailPageBaseView.ivToolbarType.text = getString(R.string.live)
            }
        } else {
            detailPageBaseView.cvType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_yellow
                )
            )
            detailPageBaseView.cvToolbarType.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.light_yellow
                )
            )
            detailPageBaseView.ivType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivToolbarType.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            detailPageBaseView.ivType.text = getString(R.string.series)
            detailPageBaseView.ivToolbarType.text = getString(R.string.series)

        }
    }

    private fun setUIDetailResponse(shoDetailData: Data?) {

        // The !! throws on a null argument, so callers must pass loaded detail data.
        isAllowed = shoDetailData!!.isAllowed
        isGeoRestricted = shoDetailData.isGeoRestricted
        // The genre pager follows shoType: 1 is sho, 2 and 6 are series, 4 is live. Any other type
        // sets up no pager.
        if (shoDetailData.shoType == 1) {
            setShoGenreListViewPager(shoDetailData)
        } else if (shoDetailData.shoType == 2 || shoDetailData.shoType == 6) {
            setSeriesGenreListViewPager(shoDetailData)
        } else if (shoDetailData.shoType == 4) {
            setLiveGenreListViewPager(shoDetailData)
        }
        // Support Us appears only when donation is on and monetization is exactly 5.
        if (shoDetailData.isDonation && shoDetailData.monetization == 5) {
            detailPageBaseView.ccSupportUs.visibility = View.VISIBLE
        } else {
            detailPageBaseView.ccSupportUs.visibility = View.GONE
        }

        // Glide.with(this) ties the load to this fragment's lifecycle, so it is cancelled when the
        // fragment stops.
        Glide.with(this)
            .load("https://static.example/Images/static/donate-coin.gif")
            .into(detailPageBaseView.lavDonate)
        val collapsingToolbarLayout = detailPageBaseView.collapseToolbar
        val params =
            collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams

        // SCROLL_FLAG_SCROLL | SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        params.scrollFlags = 3
        // Any non-zero isWatchLater, not just 1, counts as saved. The tag and both activated
        // states then switch on together.
        if (shoDetailData.isWatchLater == 0) {
            detailPageBaseView.cvWatchLaterHeader.tag = 0
            detailPageBaseView.ivWatchLater.isActivated = false
            detailPageBaseView.ivWatchLaterFooter.isActivated = false

        } else {
            detailPageBaseView.cvWatchLaterHeader.tag = 1
            detailPageBaseView.ivWatchLater.isActivated = true
            detailPageBaseView.ivWatchLaterFooter.isActivated = true
        }

        // This keeps the raw value, while the header tag above is always normalised to 0 or 1.
        isWatchLater = shoDetailData.isWatchLater

        // Runs last, after the restriction flags and watch-later state have been stored.
        initiatePromoDetails(shoDetailData)

    }

    /**
     * Poster URL fallback order is newThumbnailImages.default (banner via Utils), then
     * mobilePosterImages.defaultImage, then a non-empty mobileCoverImage, and finally posterImage
     * with no check.
     */
    private fun initiatePromoDetails(shoDetailData: Data) {

        if (shoDetailData.newThumbnailImages != null && shoDetailData.newThumbnailImages?.default != null) {
            posterImageUrl = Utils().imageURL(shoDetailData, VideoCardType.BANNER)
        } else if (shoDetailData.mobilePosterImages != null && shoDetailData.mobilePosterImages?.defaultImage != null) {
            posterImageUrl =
                "https://cdn.example/" + shoDetailData.mobilePosterImages?.defaultImage
        } else if (shoDetailData.mobileCoverImage != null && !TextUtils.isEmpty(shoDetailData.mobileCoverImage)) {
            posterImageUrl =
                "https://cdn.example/" + shoDetailData.mobileCoverImage
        } else {
            posterImageUrl =
                "https://cdn.example/" + shoDetailData.posterImage
        }

        // This compares the String field shoType with "6", not shoDetailData.shoType, so it can
        // disagree with the numeric type used by every other branch in this class.
        if (shoType == "6") {
            // The poster and promo player get the same 350 dp height so the two stay the same
            // size. MATRIX draws the poster without fitting it to the view.
            detailPageBaseView.ivPosterImage.layoutParams.height = dpToPx(350f)
            detailPageBaseView.promoPlayer.layoutParams.height = dpToPx(350f)
            detailPageBaseView.ivPosterImage.scaleType = ImageView.ScaleType.MATRIX
        }
        Utils().updateImageUsingGlide(
            posterImageUrl, detailPageBaseView.ivPosterImage
        )

        if (shoType == "6")
            imageUrl = "https://cdn.example/" + shoDetailData.videoBannerImages?.default?.mobile
        else imageUrl = Utils().imageURL(shoDetailData, VideoCardType.VIDEOSERIES)
        Utils().updateImageUsingGlide(
            imageUrl,
            detailPageBaseView.ivStudioPicture
        )

        studioProfilePic = shoDetailData.studioProfilePicture
        // The checkout screen reuses the same URL as the studio picture.
        checkoutStudioPicture = imageUrl

          // The promo player starts only when a non-empty genre video URL exists and
          // Utils.isPromoAutoPLay(true) returns true. The !! below relies on this null check.
          if (shoDetailData.promoDetails != null && !TextUtils.isEmpty(shoDetailData.promoDetails?.genreVideoUrl)
            && Utils.isPromoAutoPLay(true)
        ) {
              initializePromoPlayer(
                  shoDetailData.promoDetails!!.genreVideoUrl
              )
        }
    }

    /**
     * The result truncates toward zero, so 350 dp at density 2.75 gives 962.5 and returns 962.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context?.resources?.displayMetrics
        ).toInt()
    }


    /**
     * Logged-in users get the VPN message here, while logged-out users see the same text as in
     * setGeoRestrictionText.
     */
    private fun setProxyText(loggedIn: Boolean) {
        if (loggedIn) {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_vpn)
        } else {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_logged)
        }
    }

    /**
     * Only the logged-in text differs from setProxyText.
     */
    private fun setGeoRestrictionText(loggedIn: Boolean) {
        if (loggedIn) {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_available)
        } else {
            detailPageBaseView.tvGeoRestrictionText.text =
                getString(R.string.geo_restriction_video_not_logged)
        }
    }

    /**
     * The coin price is hidden, and the footer copy uses INVISIBLE so it keeps its layout space.
     * The money price and payment section are shown before the price and download state are filled
     * in.
     */
    private fun monitizationBuyCheck(shoDetailData: Data) {

        subscriptionMessage(shoDetailData)
        detailPageBaseView.moviePriceCoin.visibility = View.GONE
        detailPageBaseView.moviePriceCoinFooter.visibility = View.INVISIBLE

        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.moviePriceFooter.visibility = View.VISIBLE

        detailPageBaseView.paymentSection.visibility = View.VISIBLE
        setPriceMonitization(shoDetailData)
        downloadOption(shoDetailData)


    }


    //region : Validation Message
    private fun validationMsg(shoDetailData: Data) {
        var finalExpiryDate = ""
        finalExpiryDate = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", finalExpiryDate.toString())
        if (finalExpiryDate.toString() == "") {
            finalExpiryDate = ""
        }

    // A subscribed user never sees the expiry text, even when one was computed.
    if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) {
        hideMsg()
      } else if (finalExpiryDate != null && finalExpiryDate.length > 0) {
        detailPageBaseView.watchedTime.text = finalExpiryDate.toString()
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchedTimeFooter.text = finalExpiryDate.toString()
        detailPageBaseView.watchedTimeFooter.visibility = View.VISIBLE
     } else {
         hideMsg()
       }
    }

   /**
    * Clears the text as well as hiding it, so stale expiry text cannot reappear when the views are
    * shown again.
    */
   private fun hideMsg() {
    detailPageBaseView.watchedTime.text = ""
    detailPageBaseView.watchedTime.visibility = View.GONE
    detailPageBaseView.watchedTimeFooter.text = ""
    detailPageBaseView.watchedTimeFooter.visibility = View.GONE
  }
  //endregion

    // Enables or disables the download controls of a series depending on video availability
    private fun downloadOption(shoDetailData: Data) {

        // Only series (shoType 2) are affected. Other types leave the download controls unchanged.
        if (shoDetailData.shoType == 2) {
            if (isVideoAvailable) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.downloadsViewgroup.isEnabled = true

                detailPageBaseView.tvShoDownloadsTitle.alpha = 1f
                detailPageBaseView.ivShoDownloads.alpha = 1f
            } else {

                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false

                // When unavailable, the title is dimmed to 0.7 and the icon more strongly to 0.3.
                detailPageBaseView.tvShoDownloadsTitle.alpha = 0.7f
                detailPageBaseView.ivShoDownloads.alpha = 0.3f

            }
        }
    }
}
