package com.mivavik.shodetailpage.view

import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.google.android.material.appbar.AppBarLayout
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.model.Data
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.shodetailpage.adapter.ViewPagerAdapter
import com.mivavik.shodetailpage.model.ViewPagerModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.roundToLong

@UnstableApi
class MicroSeriesDetailPage : DownloadHandlerFragment(), View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener, Player.Listener,
    MicroPromoPlayerListener, DonationPayment, ScreenRestrictionCallBackListener, Parcelable {

    private var showhide: Any? = null
    private var watchedDuration: String? = null
    private var totalDuration: String? = null
    var shoDetailData: Data? = null
    private var shoType: String = ""
    private var seasonIndex: Int? = null
    private var episodeIndex: Int? = null
    private var isVideoToResume :Boolean = false
    private var isVideoAvailable = false


    private fun dpToPx(dp: Float): Int {
        // The result is truncated, not rounded: 2.5 dp at density 1.5 gives 3.75, stored as 3.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.context?.resources?.displayMetrics
        ).toInt()
    }

    /**
     * To chnage the proxy Switch TExt
     */
    private fun setProxyText(isLoggedIn: Boolean) {
        // Both this and setGeoRestrictionText write the same view; whichever runs last decides the
        // text, and logged-out users get the same message from both.
        val proxyMessage = if (isLoggedIn) {
            getString(R.string.geo_restriction_video_not_vpn)
        } else {
            getString(R.string.geo_restriction_video_not_logged)
        }
        detailPageBaseView.tvGeoRestrictionText.text = proxyMessage
    }

    /**
     * Set Geo restriction TEXT AS PER LOGIN STATE
     */
    private fun setGeoRestrictionText(isLoggedIn: Boolean) {
        val geoRestrictionText = if (isLoggedIn) {
            getString(R.string.geo_restriction_video_not_available)
        } else {
            getString(R.string.geo_restriction_video_not_logged)
        }
        detailPageBaseView.tvGeoRestrictionText.text = geoRestrictionText
    }

    private fun monitizationBuyCheck(shoDetailData: Data) {
        detailPageBaseView.moviePriceCoin.visibility = View.GONE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.paymentSection.visibility = View.VISIBLE
        // setPriceMonitization must run before downloadOption, since it sets the isVideoAvailable
        // flag that downloadOption reads.
        setPriceMonitization(shoDetailData)
        downloadOption(shoDetailData)
    }

    private fun validationMsg(shoDetailData: Data) {
        val info: String? = Utils().setExpiryTime(shoDetailData, context)
        Log.e("finalExpiryDate", info)
        val finalExpiryDate = info ?: ""
        // A subscribed user on a subscription item never sees the expiry message.
        if (shoDetailData.isSubscription && shoDetailData.isUserSubscribed) {
            hideMsg()
        } else {
            // Expiry text is shown only for non-empty text; a null result from setExpiryTime is
            // treated as empty.
            if (finalExpiryDate.isNotEmpty() && finalExpiryDate.isNotEmpty()) {
                detailPageBaseView.watchedTime.text = finalExpiryDate
                detailPageBaseView.watchedTime.visibility = View.VISIBLE
            } else {
                hideMsg()
            }
        }
    }

    private fun hideMsg() {
        detailPageBaseView.watchedTime.text = ""
        detailPageBaseView.watchedTime.visibility = View.GONE
    }

    private fun downloadOption(shoDetailData: Data) {
        // Only shoType 2 changes the download controls; other types keep their current enabled
        // state and alpha.
        if (shoDetailData.shoType == 2) {
            if (isVideoAvailable) {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.isEnabled = true
                detailPageBaseView.downloadsViewgroup.isEnabled = true
                detailPageBaseView.ivShoDownloads.alpha = 1F
            } else {
                detailPageBaseView.downloadsProgressViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.isEnabled = false
                detailPageBaseView.downloadsViewgroup.isEnabled = false
                detailPageBaseView.ivShoDownloads.alpha = 0.3F
            }
        }
    }

    /* This function is to check and set up the user price monitization */
    private fun setPriceMonitization(shoDetailData: Data) {
        // Branch order matters: monetization 4 wins even when scheduled, and the scheduled check
        // runs before the unscheduled branches below, so scheduled items never reach them.
        when {
            shoDetailData.monetization == 4 -> {
                isVideoAvailable = false
                setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.coming_soon))
                detailPageBaseView.moviePrice.isClickable = false
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_notify_me,
                    0,
                    0,
                    0
                )
                // A dimmed, non-clickable rating area marks content that cannot be played yet.
                detailPageBaseView.audienceReaction.alpha = 0.3F
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = false
            }
            setScheduledMonitizationCheck(shoDetailData) -> {
                setScheduledMonitization(shoDetailData)
                detailPageBaseView.audienceReaction.alpha = 0.3F
                detailPageBaseView.userRatingParent.isClickable = false
                detailPageBaseView.audienceRatingSection.isClickable = false
                isVideoAvailable = false
            }
            ((!shoDetailData.scheduled) && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) || shoDetailData.monetization == 2 -> {
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play,
                    0,
                    0,
                    0
                )
                setCoinsMonitization(shoDetailData)
                if (shoType != "6") {
                    validationMsg(shoDetailData)
                }
                detailPageBaseView.audienceReaction.alpha = 1F
                detailPageBaseView.userRatingParent.isClickable = true
                detailPageBaseView.audienceRatingSection.isClickable = true
            }
            //Show Setting for Upcoming hosts
            (shoDetailData.scheduled.not()) && (shoDetailData.shoType == 4) &&
                    (shoDetailData.publishStatus == 0 || shoDetailData.publishStatus == 1 || shoDetailData.publishStatus == 2) -> {
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                setTextView(
                    detailPageBaseView.tvVideoPrice,
                    liveTitle(shoDetailData.publishStatus)
                )
                detailPageBaseView.moviePrice.isClickable = false
                detailPageBaseView.audienceReaction.alpha = 1F
                detailPageBaseView.userRatingParent.isClickable = true
                detailPageBaseView.audienceRatingSection.isClickable = true
            }
            else -> {
                //handle more extended monetization details here
                extendedMonetizationDetails()
            }
        }
    }

    /* This function is to set up the extended user price monitization */
    private fun extendedMonetizationDetails() {
        // This branch reads the shoDetailData property rather than a parameter, so that property
        // must be set before setPriceMonitization falls through to here, or the !! throws.
        when {
            (!shoDetailData!!.scheduled && shoDetailData!!.monetization == 5) ||
                    (shoDetailData!!.monetization == 1 && shoDetailData!!.isAllowed == 1) -> {
                isVideoAvailable = true
                detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play,
                    0,
                    0,
                    0
                )
                resumeVideo()
                detailPageBaseView.audienceReaction.alpha = 1F
                detailPageBaseView.userRatingParent.isClickable = true
                detailPageBaseView.audienceRatingSection.isClickable = true
            }
            else -> {
                scheduledCondition()
            }
        }
    }

    /* This function is to handle the scheduled monitization based on configuration */
    private fun scheduledCondition() {
        // Monetization 8 or 9 with isAllowed 0 shows the subscribe button and returns early. Any
        // other isAllowed falls through to the 6/7 check, which then fails, so the view is left
        // unchanged.
        when {
            (shoDetailData?.monetization == 9) || (shoDetailData?.monetization == 8) -> {
                if (shoDetailData?.isAllowed == 0) {
                    isVideoAvailable = false
                    setTextView(
                        detailPageBaseView.tvVideoPrice,
                        getString(R.string.subscribe_title)
                    )
                    detailPageBaseView.moviePrice.isClickable = true
                    detailPageBaseView.moviePrice.isEnabled = true
                    detailPageBaseView.audienceReaction.alpha = 1F
                    detailPageBaseView.userRatingParent.isClickable = true
                    detailPageBaseView.audienceRatingSection.isClickable = true
                    return
                }
            }
        }
        // Any monetization other than 6, 7, 8 or 9 reaching this point changes nothing on screen.
        if ((shoDetailData?.monetization == 6) || (shoDetailData?.monetization == 7)) {
            isVideoAvailable = false
            detailPageBaseView.tvScheduleOn.visibility = View.VISIBLE
            detailPageBaseView.paymentSection.visibility = View.INVISIBLE
            detailPageBaseView.clScheduledOn.visibility = View.GONE
            setTextView(
                detailPageBaseView.tvScheduleOn,
                getString(R.string.monitization_not_available)
            )
            detailPageBaseView.audienceReaction.alpha = 0.3F
            detailPageBaseView.userRatingParent.isClickable = false
            detailPageBaseView.audienceRatingSection.isClickable = false
        }
    }

    /* This function is to return live status based on status int */
    private fun liveTitle(publishStatus: Int): String {
        return when (publishStatus) {
            0 -> getString(R.string.will_be_soon)
            1 -> getString(R.string.upcoming_live_caps)
            // Status 2 and any unknown status share the same label.
            2 -> getString(R.string.host_upcoming)
            else -> getString(R.string.host_upcoming)
        }
    }

    /* This function is to handle the condition for scheduled monitization */
    private fun setScheduledMonitizationCheck(shoDetailData: Data): Boolean {
        // True when scheduled and either not allowed or monetization 5.
        return ((shoDetailData.scheduled) && (shoDetailData.isAllowed == 0)
                || (shoDetailData.scheduled) && (shoDetailData.monetization == 5))
    }

    /* This function is to resume the video */
    private fun resumeVideo() {
        if (isVideoToResume) {
            updateResumeDetails()
        } else {
            videoPriceUpdate()
        }
    }

    /* This function is to handle the video price update */
    private fun videoPriceUpdate() {
        setTextView(
            detailPageBaseView.tvVideoPrice,
            requireContext().resources.getString(
                R.string.watch_now
            )
        )
        detailPageBaseView.dividerDetailOne.visibility = View.GONE
        detailPageBaseView.tvEpisodeDetails.visibility = View.GONE
        detailPageBaseView.watchDurationBar.visibility = View.GONE
        detailPageBaseView.moviePrice.visibility = View.VISIBLE
        detailPageBaseView.moviePrice.isClickable = true
        detailPageBaseView.moviePrice.isEnabled = true
        mActivity?.let { activity ->
            detailPageBaseView.tvVideoPrice.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.day_night_white_both
                )
            )
        }
        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.coin_watchnow_button)
        // validationMsg may hide watchedTime, but the next line makes it visible again, even with
        // empty text.
        shoDetailData?.let { validationMsg(it) }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        // For monetization 2 the coin button replaces the price button.
        if (shoDetailData?.monetization == 2) {
            detailPageBaseView.moviePriceCoin.visibility = View.VISIBLE
            detailPageBaseView.moviePrice.visibility = View.GONE
        }
    }

    /* This function is to update the resume video data */
    private fun updateResumeDetails() {
        // Season and episode labels apply only to shoType "2" and "6"; the smaller text size makes
        // room for both labels.
        if (shoType == "2" || shoType == "6") {
            detailPageBaseView.dividerDetailOne.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.visibility = View.VISIBLE
            detailPageBaseView.tvEpisodeDetails.textSize = 10F
            detailPageBaseView.tvVideoPrice.textSize = 10F
            detailPageBaseView.tvEpisodeDetails.text =
                "${getString(R.string.s)}${seasonIndex} ${getString(R.string.e)}${episodeIndex}"
        }
        detailPageBaseView.watchedTime.visibility = View.VISIBLE
        detailPageBaseView.watchDurationBar.visibility = View.VISIBLE
        val bullet = Utils().addBulletSymbol(requireContext())
        val info = shoDetailData?.let { Utils().setExpiryTime(it, context) }
        // The bullet separator is added only when there is expiry text to follow it.
        val restrictDetail =
            if (info == "" || info == null) "" else " $bullet $info"
        // Both durations must be non-null numeric strings, or this throws. Example: total "125.6"
        // and watched "60.2" round to 126 and 60, giving 66 remaining.
        val remainingDuration: Long =
            totalDuration!!.toFloat().roundToLong() - watchedDuration!!.toFloat().roundToLong()
        val totalSeconds: Double = totalDuration!!.toFloat().toDouble()
        val watchedSeconds: Double = watchedDuration!!.toFloat().toDouble()
        // Example: 100 * 60.2 / 125.6 = 47.9, truncated to 47. A total of 0 gives NaN (0) or
        // Infinity (Int.MAX_VALUE) after toInt.
        detailPageBaseView.watchDurationBar.progress = (100 * watchedSeconds / totalSeconds).toInt()
        val getDurationInMmSs = Utils().convertDurationhrsmmWithLong(remainingDuration)
        val durationText =
            if (getDurationInMmSs == "") restrictDetail else getDurationInMmSs + getString(R.string.text_left) + restrictDetail
        detailPageBaseView.watchedTime.text = durationText
        if (remainingDuration.toInt() == 0) {
            val timeLeft = TimeUnit.SECONDS.toSeconds(
                ((totalSeconds.roundToInt()) - (watchedSeconds.roundToInt())).toLong()
            )
            if (timeLeft.toString() != "0")
                detailPageBaseView.watchedTime.text =
                    "$timeLeft${getString(R.string.text_sec_left)}$restrictDetail"
        }
        detailPageBaseView.moviePrice.setBackgroundResource(R.drawable.resume_cta_button_bg)
        detailPageBaseView.tvVideoPrice.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white,
            0,
            0,
            0
        )
        detailPageBaseView.tvVideoPrice.setTextColor(
            ContextCompat.getColor(
                mActivity!!,
                R.color.day_night_white_both
            )
        )
        setTextView(detailPageBaseView.tvVideoPrice, getString(R.string.resume))
        detailPageBaseView.moviePrice.isClickable = true
        detailPageBaseView.moviePrice.isEnabled = true
    }

    /* This function is to set up the scheduled  monitization data based on configuration */
    private fun setScheduledMonitization(shoDetailData: Data) {
        detailPageBaseView.tvScheduleOn.visibility = View.GONE
        detailPageBaseView.clScheduledOn.visibility = View.VISIBLE
        detailPageBaseView.paymentSection.visibility = View.INVISIBLE
    }


    /* This function sets up the viewpager tabs for promos, audios, about and ratings */
    private fun setShoGenreListViewPager(shoDetailData: Data) {
        val viewPagerList = ArrayList<ViewPagerModel>()
        // Tab ids are 1, 3, 4 and 5; id 2 is not used in this list.
        val promosModel = ViewPagerModel(getString(R.string.promos), 1)
        val audiosModel = ViewPagerModel(getString(R.string.audios), 3)
        val aboutModel = ViewPagerModel(getString(R.string.tab_about), 4)
        val ratingsModel = ViewPagerModel(getString(R.string.user_ratings), 5)
        // Promos and audios tabs appear only when their counts are above zero; about and ratings
        // are always added, so the list is never empty.
        if (shoDetailData.promosCount > 0)
            viewPagerList.add(promosModel)
        if (shoDetailData.audioCount > 0)
            viewPagerList.add(audiosModel)
        viewPagerList.add(aboutModel)
        viewPagerList.add(ratingsModel)
        detailPageBaseView.pager.adapter =
            ViewPagerAdapter(childFragmentManager, viewPagerList, shoDetailData, showhide, this)
    }


}
