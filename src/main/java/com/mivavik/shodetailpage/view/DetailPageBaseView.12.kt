package com.mivavik.shodetailpage.view

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment

@SuppressLint("ParcelCreator")
@UnstableApi
class DetailPageBaseView : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener, PromoPlayerListener, DonationPayment,
    ScreenRestrictionCallBackListener, Parcelable {

    private var shoDetailData: Data? = null
    private var shoType: String = ""
    private var isVideoAvailable = false

    /**
     * The branch order decides the outcome. Monetization 4 wins over every schedule check, and a
     * value matching no branch goes on to extendedMonetizationDetails.
     */
    private fun setPriceMonitization(shoDetailData: Data) {

        when {
            shoDetailData.monetization == 4 -> {
                //coming soon
                isVideoAvailable = false
                setTextView(
                    getDetailPageBaseView().tvVideoPrice,
                    getString(R.string.coming_soon)
                ) //coming soon
                setTextView(
                    getDetailPageBaseView().tvVideoPriceFooter,
                    getString(R.string.coming_soon)
                ) //coming soon
                getDetailPageBaseView().moviePrice.isClickable = false
                getDetailPageBaseView().moviePriceFooter.isClickable = false
                getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_notify_me, 0, 0, 0
                )
                getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_notify_me, 0, 0, 0
                )
                // Alpha 0.3 dims the reaction area, and the rating views below stop taking clicks.
                // The playable branches restore both.
                getDetailPageBaseView().audienceReaction.alpha = 0.3f
                getDetailPageBaseView().parentRating.isClickable = false
                getDetailPageBaseView().userRatingParent.isClickable = false
                getDetailPageBaseView().audienceRatingSection.isClickable = false
                getDetailPageBaseView().moviePriceFooter.setBackgroundResource(R.drawable.coming_soon_background)
            }

            // True when scheduled and either isAllowed is 0 or monetization is 5. Both tests need
            // scheduled, so an unscheduled item never lands here.
            setScheduledMonitizationCheck(shoDetailData) -> {
                setScheduledMonitization(shoDetailData)
                getDetailPageBaseView().audienceReaction.alpha = 0.3f
                getDetailPageBaseView().parentRating.isClickable = false
                getDetailPageBaseView().userRatingParent.isClickable = false
                getDetailPageBaseView().audienceRatingSection.isClickable = false
                isVideoAvailable = false
            }

            // Since && binds tighter than ||, monetization 2 enters here whatever scheduled and
            // isAllowed are, unless an earlier branch took it. Monetization 1 also needs
            // unscheduled and isAllowed 0. This branch leaves isVideoAvailable as it was.
            !shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0 || shoDetailData.monetization == 2 -> {
                getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play, 0, 0, 0
                )
                getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play, 0, 0, 0
                )
                setCoinsMonitization(shoDetailData)
                // The check reads the string field shoType, not shoDetailData.shoType.
                if (shoType != "6") {
                    validationMsg(shoDetailData)
                }
                getDetailPageBaseView().audienceReaction.alpha =
                    1.0f
                getDetailPageBaseView().parentRating.isClickable =
                    true
                getDetailPageBaseView().userRatingParent.isClickable =
                    true
                getDetailPageBaseView().audienceRatingSection.isClickable =
                    true
            }

            // Only live items (shoType 4) with publishStatus 0, 1 or 2 show the live title here.
            // Live items with monetization 1 and isAllowed 0, or with monetization 2, are taken by
            // the branch above first.
            !shoDetailData.scheduled && shoDetailData.shoType == 4 && (shoDetailData.publishStatus == 0 || shoDetailData.publishStatus == 1 || shoDetailData.publishStatus == 2) -> {

                getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                setTextView(
                    getDetailPageBaseView().tvVideoPrice,
                    liveTitle(shoDetailData.publishStatus)
                )
                setTextView(
                    getDetailPageBaseView().tvVideoPriceFooter,
                    liveTitle(shoDetailData.publishStatus)
                )
                // The price buttons stop taking clicks, but the rating views below stay enabled.
                getDetailPageBaseView().moviePrice.isClickable = false
                getDetailPageBaseView().moviePriceFooter.isClickable = false
                getDetailPageBaseView().audienceReaction.alpha =
                    1.0f
                getDetailPageBaseView().parentRating.isClickable =
                    true
                getDetailPageBaseView().userRatingParent.isClickable =
                    true
                getDetailPageBaseView().audienceRatingSection.isClickable =
                    true
            }

            else -> extendedMonetizationDetails()
        }
    }


    private fun extendedMonetizationDetails() {
        // Playable when unscheduled with monetization 5, allowed with monetization 1, or monetization 9
        var isMonetizedAccess: Boolean
        // This reads the field, not a parameter, so it throws if shoDetailData has not been set.
        with(shoDetailData!!) {
            isMonetizedAccess = !this.scheduled && this.monetization == 5
        }
        // Each later check runs only if the earlier ones failed. Once a test passes, access stays
        // granted.
        if (isMonetizedAccess.not()) {
            with(shoDetailData!!) {
                isMonetizedAccess =
                    (this.monetization == 1 && this.isAllowed == 1)
            }
        }
        if (isMonetizedAccess.not()) {
            shoDetailData?.let {
                isMonetizedAccess = it.monetization == 9
            }
        }
        if (isMonetizedAccess) {
            isVideoAvailable = true
            getDetailPageBaseView().tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_play, 0, 0, 0
            )
            getDetailPageBaseView().tvVideoPriceFooter.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_play, 0, 0, 0
            )
            resumeVideo()
            getDetailPageBaseView().audienceReaction.alpha =
                1.0f
            getDetailPageBaseView().parentRating.isClickable =
                true
            getDetailPageBaseView().userRatingParent.isClickable =
                true
            getDetailPageBaseView().audienceRatingSection.isClickable =
                true

            // This only ever shows the subscriber section. Hiding it is left to
            // scheduledCondition.
            setSubscriptionVisible(shoDetailData!!)

        } else {
            scheduledCondition()
        }

    }

    private fun scheduledCondition() {
        // The section is hidden before the checks below. If monetization is neither 8 with
        // isAllowed 0 nor 6 or 7, only this hide happens and isVideoAvailable is unchanged.
        getDetailPageBaseView().subscriberSection.visibility = View.GONE
        if (shoDetailData != null && shoDetailData!!.monetization == 8 && shoDetailData!!.isAllowed == 0) {
            isVideoAvailable = false
            setTextView(getDetailPageBaseView().tvVideoPrice, getString(R.string.subscribe_title))
            setTextView(getDetailPageBaseView().tvVideoPriceFooter, getString(R.string.subscribe_title))
            getDetailPageBaseView().audienceReaction.alpha = 1.0f
            getDetailPageBaseView().parentRating.isClickable = true
            getDetailPageBaseView().userRatingParent.isClickable = true
            getDetailPageBaseView().audienceRatingSection.isClickable = true
        } else if (shoDetailData != null && (shoDetailData!!.monetization == 6 || shoDetailData!!.monetization == 7)) {
            isVideoAvailable = false
            getDetailPageBaseView().tvScheduleOn.visibility = View.VISIBLE
            getDetailPageBaseView().tvScheduleOnFooter.visibility = View.VISIBLE
            // INVISIBLE keeps the payment views' layout space while the schedule text takes their
            // place.
            getDetailPageBaseView().paymentSection.visibility = View.INVISIBLE
            getDetailPageBaseView().moviePriceFooter.visibility = View.INVISIBLE
            getDetailPageBaseView().clScheduledOn.visibility = View.GONE
            setTextView(
                getDetailPageBaseView().tvScheduleOn,
                getString(R.string.monitization_not_available)
            )
            setTextView(
                getDetailPageBaseView().tvScheduleOnFooter,
                getString(R.string.monitization_not_available)
            )
            getDetailPageBaseView().audienceReaction.alpha =
                0.3f
            getDetailPageBaseView().parentRating.isClickable =
                false
            getDetailPageBaseView().userRatingParent.isClickable =
                false
            getDetailPageBaseView().audienceRatingSection.isClickable =
                false
        }
    }

    private fun subscriptionMessage(shoDetailData: Data) {
        if (shoDetailData.isSubscription) {
            if (shoDetailData.isUserSubscribed.not()) {
                setSubscriptionMessage(shoDetailData)
                setSubscriptionVisible(shoDetailData)
            }
        }
    }

    /**
     * Status 2 and any unknown status give the same text.
     */
    private fun liveTitle(status: Int): String = when (status) {
        0 -> {
            getString(R.string.will_be_soon)
        }

        1 -> {
            getString(R.string.upcoming_live_caps)
        }

        2 -> {
            getString(R.string.host_upcoming)
        }

        else -> {
            getString(R.string.host_upcoming)
        }
    }

    /**
     * Example: scheduled=true with isAllowed=1 and monetization=5 gives true. Scheduled=false
     * gives false whatever the other values are.
     */
    private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean =
        shoDetailData.scheduled && shoDetailData.isAllowed == 0 || shoDetailData.scheduled && shoDetailData.monetization == 5


    private fun setSubscriptionMessage(shoDetailData: Data) {
        val message = when (shoDetailData.shoType) {
            1 -> getString(R.string.to_watch_unlimited_sho)
            4 -> getString(R.string.to_watch_unlimited_live)
            6 -> getString(R.string.to_watch_micro_series)
            else -> getString(R.string.to_watch_unlimited_series)
        }
        getDetailPageBaseView().tvSubscriptionMessage.text = message
    }

    private fun setSubscriptionVisible(shoDetailData: Data) {
        // This never hides the section. A subscribed user or a non-subscription item leaves its
        // visibility as it was.
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed.not()) {
            getDetailPageBaseView().subscriberSection.visibility = View.VISIBLE
        }
    }

    /**
     * When true, resumeVideo shows resume details instead of the watch-now state.
     */
    private var isVideoToResume = false

    private fun resumeVideo() {
        if (isVideoToResume) {
            updateResumeDetails()
        } else
            videoPriceUpdate()
    }

    private fun videoPriceUpdate() {
        // requireContext() throws if the fragment is not attached. The colour calls below are
        // skipped when mActivity is null.
        setTextView(
            getDetailPageBaseView().tvVideoPrice,
            requireContext().getString(R.string.watch_now)
        )
        getDetailPageBaseView().dividerDetailOne.visibility = View.GONE
        getDetailPageBaseView().dividerDetailTwo.visibility = View.GONE
        getDetailPageBaseView().tvEpisodeDetails.visibility = View.GONE
        getDetailPageBaseView().tvEpisodeDetailsFooter.visibility = View.GONE
        getDetailPageBaseView().watchDurationBar.visibility = View.GONE
        getDetailPageBaseView().watchDurationBarBottom.visibility = View.GONE
        getDetailPageBaseView().moviePrice.visibility = View.VISIBLE
        mActivity?.let {
            getDetailPageBaseView().tvVideoPrice.setTextColor(
                ContextCompat.getColor(
                    it, R.color.day_night_white_both
                )
            )
        }
        getDetailPageBaseView().moviePrice.setBackgroundResource(R.drawable.coming_soon_background)
        getDetailPageBaseView().tvVideoPriceFooter.setBackgroundResource(R.drawable.coming_soon_background)
        setTextView(
            getDetailPageBaseView().tvVideoPriceFooter,
            requireContext().getString(R.string.watch_now)
        )
        mActivity?.let {
            getDetailPageBaseView().tvVideoPriceFooter.setTextColor(
                ContextCompat.getColor(
                    it, R.color.day_night_white_both
                )
            )
        }
        // The coin footer is styled on every call, although it only becomes visible in the
        // monetization 2 case below.
        getDetailPageBaseView().moviePriceCoinFooter.setBackgroundResource(R.drawable.coin_watchnow_button)

        shoDetailData?.let {
            validationMsg(it)
        }
        getDetailPageBaseView().watchedTime.visibility = View.VISIBLE
        getDetailPageBaseView().watchedTimeFooter.visibility = View.VISIBLE
        // For monetization 2 the coin buttons replace the plain price button. The footer is made
        // INVISIBLE rather than GONE so that it keeps its layout space.
        if (shoDetailData != null && shoDetailData!!.monetization == 2) {
            getDetailPageBaseView().moviePriceCoin.visibility = View.VISIBLE
            getDetailPageBaseView().moviePriceCoinFooter.visibility = View.VISIBLE
            getDetailPageBaseView().moviePrice.visibility = View.GONE
            getDetailPageBaseView().moviePriceFooter.visibility = View.INVISIBLE
            getDetailPageBaseView().tvSubscriptionMessage.text =
                getString(R.string.to_watch_without_ads)
        }

    }
}
