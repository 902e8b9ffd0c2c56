package com.mivavik.shodetailpage.view

import android.graphics.Paint
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlin.math.floor

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(),
    View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, MicroPromoPlayerListener,
    DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    /**
     * Every step runs inside a try with an empty catch. A null shoDetailData throws at its first
     * !!, leaving the UI partly set and the progress indicator still visible.
     */
    private fun setMontizationUiData() {
        try {
            // Logic by monetization condition
            detailPageBaseView.audienceReaction.alpha = 0.3f
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
            detailPageBaseView.moviePriceCoin.visibility = View.GONE
            detailPageBaseView.moviePrice.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.VISIBLE
            // Proxy is checked before geo restriction, so a show flagged as both gets the proxy
            // UI.
            if (shoDetailData!!.isProxy) {
                detailPageBaseView.rvHeaderPay.visibility = View.GONE
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                setProxyText(DatabaseHelper().getLoggedInStatus())
            } else if (shoDetailData!!.isGeoRestricted) {
                detailPageBaseView.moviePriceCoin.visibility = View.GONE
                detailPageBaseView.moviePrice.visibility = View.VISIBLE
                var width = 0
                // 0 means no release request yet, so the button stays clickable. Any other value
                // disables it.
                if (shoDetailData!!.isReleaseRequested == 0) {
                    detailPageBaseView.tvVideoPrice.text =
                        getString(R.string.request_release)
                    detailPageBaseView.clScheduledOn.visibility = View.GONE
                    width = 150
                } else {
                    detailPageBaseView.moviePrice.isClickable = false
                    detailPageBaseView.moviePrice.isEnabled = false
                    detailPageBaseView.tvVideoPrice.text =
                        getString(R.string.release_requested)
                    width = 160
                }
                isVideoAvailable = false
                // Converts dp to pixels using the screen density: 150dp at density 2.0 gives
                // 300px.
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    width.toFloat(), getResources().getDisplayMetrics()
                ).toInt()
                detailPageBaseView.moviePrice.layoutParams.width = width
                // Assigning layoutParams.width alone does not trigger a relayout, so one is
                // requested explicitly.
                detailPageBaseView.moviePrice.requestLayout()
                detailPageBaseView.tvGeoRestrictionText.visibility = View.VISIBLE
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_location,
                    0, 0, 0
                )
                setGeoRestrictionText(DatabaseHelper().getLoggedInStatus())
                detailPageBaseView.audienceReaction.alpha = 1f
                detailPageBaseView.userRatingParent.alpha = 0.5f
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = true

            } else {
                detailPageBaseView.tvGeoRestrictionText.visibility = View.GONE
                // Only shows with neither restriction reach the purchase check.
                monitizationBuyCheck(shoDetailData!!)
            }
            detailPageBaseView.progress.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    private fun shoDataDetails(response: Resource<DetailsResponse>?) {
        // The comparison is also true when response, shoRating or sumRating is null, so missing
        // data takes the "has audience rating" branch.
        if (response?.data?.response?.shoRating?.sumRating != 0.0) {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.VISIBLE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            // floor(x * 10) / 10 truncates to one decimal rather than rounding: 4.37 shows as 4.3,
            // and 4.99 as 4.9.
            detailPageBaseView.tvAudienceRating.text =
                if (response?.data?.response?.shoRating?.sumRating != null) (floor(response?.data?.response?.shoRating?.sumRating!! * 10) / 10).toString() else response?.data?.response?.shoRating?.sumRating.toString()

            detailPageBaseView.tvTotalAudienceRating.text =
                "${(response?.data?.response?.shoRating?.count)}${
                    getString(
                        R.string.audience_rated
                    )
                }"
            // Stored unrounded, so this can differ from the truncated text shown above.
            shoAudienceRating = response?.data?.response?.shoRating?.sumRating.toString()

        } else {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
        }
    }

    private fun setRatingData(response: Resource<DetailsResponse>?) {
        // Set visible first so shoDataDetails can hide them again; swapping the order would
        // override its decision.
        detailPageBaseView.audienceHeader.visibility = VISIBLE
        detailPageBaseView.audienceReaction.visibility = VISIBLE
        shoDataDetails(response)
        // A missing userRating falls to the else branch, not the empty state.
        if (response?.data?.response?.userRating != null && response?.data?.response?.userRating?.ratingPoints == 0) {
            detailPageBaseView.tvUserRatingEmpty.visibility = VISIBLE
            detailPageBaseView.tvAudienceDivideRating5.visibility = View.GONE
            detailPageBaseView.userRatingSection.visibility = View.GONE
        } else {
            detailPageBaseView.tvUserRating.text =
                "${(response?.data?.response?.userRating?.ratingPoints?.toDouble())}"
            detailPageBaseView.tvUserRatingEmpty.visibility = View.GONE
            detailPageBaseView.tvAudienceDivideRating5.visibility = VISIBLE
            detailPageBaseView.userRatingSection.visibility = View.VISIBLE
            // These lateinit fields are set only in this branch. Reading them before a user rating
            // has arrived throws.
            shoRatingPoints = response?.data?.response?.userRating?.ratingPoints.toString()
            ratingFeedBack = response?.data?.response?.userRating?.feedBack.toString()
        }
        // OR keeps the existing paint flags and only adds the underline.
        detailPageBaseView.rateNow.paintFlags =
            detailPageBaseView.rateNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // No user rating, or the user has already rated
        if (response?.data?.response?.userRating?.ratingPoints != 0) {
            if (response?.data?.response?.shoRating?.sumRating != 0.0 && getFriendsListCount(
                    response
                ) == 0
            ) {
                detailPageBaseView.userRatingParent.visibility = View.GONE
                detailPageBaseView.audienceHeader.visibility = View.VISIBLE
                detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
                setTextView(detailPageBaseView.rateNow, requireContext().getString(R.string.rated))
                detailPageBaseView.rateNow.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    )
                )
                Log.e("setRatingData", response.toString())
                return
            }
        }
        // Both branches need ratingPoints == 0 and no friends. They differ only on whether the
        // show has a rating; with none, the audience header is hidden too.
        if (response?.data?.response?.shoRating?.sumRating != 0.0 && response != null &&
            response?.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(response) == 0
        ) {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.VISIBLE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            setTextView(detailPageBaseView.rateNow, getString(R.string.rate_now))
            detailPageBaseView.rateNow.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        } else if (response?.data?.response?.shoRating?.sumRating == 0.0 && response != null &&
            response?.data?.response?.userRating?.ratingPoints == 0 && getFriendsListCount(
                response
            ) == 0
        ) {
            detailPageBaseView.userRatingParent.visibility = View.GONE
            detailPageBaseView.audienceHeader.visibility = View.GONE
            detailPageBaseView.tvUserRatingEmpty.visibility = View.VISIBLE
            setTextView(
                detailPageBaseView.rateNow,
                mActivity!!.getString(R.string.rate_now)
            )
            detailPageBaseView.rateNow.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }
        Log.e("setRatingData", response.toString())
    }

    /**
     * The progress indicator is shown before the request, and a failure is only logged. The super
     * result is returned either way.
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
     * Returns 0 when friends is null. When friends exists, friendsList must be non-null, because
     * the size read ends in !! and throws otherwise.
     */
    private fun getFriendsListCount(response: Resource<DetailsResponse>?): Int {
        return if (response?.data?.response?.friends != null) {
            if (response?.data?.response?.friends?.friendsList != null && response?.data?.response?.friends?.friendsList!!.size == 0) 0
            else response?.data?.response?.friends?.friendsList?.size!!
        } else 0
    }

    private fun hitOfflineDownloadDetails(mediaId: String) {
        // detailsViewModel is lateinit, and reading it before assignment throws. Offline data is
        // fetched only for shoType 1.
        if (::detailsViewModel.isInitialized) {
            shoDetailData?.let {
                if (it.shoType == 1) {
                    detailsViewModel.hitOfflineDownloadData(mediaId, shoDetailData?.shoType)
                }
            }
        }
    }

    override fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?,
        isSingleDownloadRequest: Boolean
    ) {
        super.openDeletepauseBottomSheetFragment(
            shoType,
            episodeId,
            slug,
            title,
            isSingleDownloadRequest
        )
        // shoType!! throws if it is null, and slug.toString() turns a null slug into the text
        // "null". shoTitleName must already be set.
        val basicDataDownload =
            BasicDataDownload(
                slug.toString(),
                shoTitleName,
                shoType!!,
                episodeId.toString()
            )
        (activity as FragmentActivity?)?.supportFragmentManager?.let { fragmentManager ->
            pauseVideo()
            // The sheet is shown, and the video paused, only while attached to an activity.
            // Otherwise nothing happens.
            OfflineDownloadBottomSheetFragment.newInstance(
                "fragmentDeletepauseBottomBinding",
                false,
                this,
                false,
                offlineDownloadData,
                basicDataDownload,
                isSingleDownloadRequest = isSingleDownloadRequest
            )
                ?.show(
                    fragmentManager,
                    "add_to_album"
                )
        }
    }

    private lateinit var detailsViewModel: DetailsViewModel

    var shoDetailData: Data? = null

    private lateinit var shoTitleName: String
    private lateinit var slug: String

    private lateinit var shoAudienceRating: String
    private lateinit var shoRatingPoints: String
    private lateinit var ratingFeedBack: String
    private var isVideoAvailable: Boolean = false
    private var offlineDownloadData: List<OfflineDownload>? = null
}
