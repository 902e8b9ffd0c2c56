/*
 * Sets up the call-to-action views on a show or series detail screen from one Data record,
 * choosing among proxy, geo-restriction, scheduled, coin-priced, coming-soon, free, ad-free,
 * subscription and resume states. Control passes from updateShoSeriesMonitizationData to
 * monitizationBuyCheck to handlingExtendingCondition, and reaches updateResumeDetails only when
 * the caller sets isVideoToResume. No state is kept between calls: results are written straight
 * into the nullable views passed in, and any view a branch does not touch keeps whatever it showed
 * before. Several branches force-unwrap specific text views, so callers must pass non-null ones
 * for those states.
 */
package com.mivavik.playerhelper

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.setTextView
import com.mivavik.model.Data
import kotlin.math.roundToLong

class ShoSeriesHelper {

    /**
     * Entry point. Because the when takes the first true branch, a record flagged both proxy and
     * geo restricted is shown as proxy. The login status only picks which message text appears.
     */
    fun updateShoSeriesMonitizationData(
        context: Context,
        shoDetailsData: Data,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        geoRestrictionText: TextView?,
        shoSeriesPrice: TextView?,
        shoSeriesCoins: TextView?,
        tvScheduedOn: TextView?,
        isVideoToResume: Boolean,
        totalDuration: String?,
        watchedDuration: String?,
        episodeDetails: TextView?,
        view: View?,
        seasonIndex: Int?,
        episodeIndex: Int?,
        durationLeft: TextView?,
        progressBar: ProgressBar?
    ) {
        // A new DatabaseHelper is created on each call, and loggedInStatus is read once here for
        // both restriction branches.
        val databaseHelper = DatabaseHelper()
        val loginStatus = databaseHelper.loggedInStatus
        when {
            // Both the price card and the coin section are hidden, so the only thing shown is the
            // restriction message.
            shoDetailsData.isProxy -> {
                // Video is proxy, hide price CTA
                cvMovePrice?.visibility = View.GONE

                cvCoinSection?.visibility = View.GONE
                geoRestrictionText?.visibility = View.VISIBLE
                // If Logged in and connected to VPN
                if (loginStatus) {
                    geoRestrictionText?.text =
                        context.getString(R.string.geo_restriction_video_not_vpn)
                } else {
                    geoRestrictionText?.text =
                        context.getString(R.string.geo_restriction_video_not_logged)
                }
            }
            // Here the price card becomes a release-request button. An isReleaseRequested of 0
            // leaves it clickable; any other value disables it and widens it from 150dp to 160dp
            // for the longer label.
            shoDetailsData.isGeoRestricted -> {

                cvCoinSection?.visibility = View.GONE
                cvMovePrice?.visibility = View.VISIBLE
                // Video is geo restricted, Check if user has requested release
                var textWidth = 150
                if (shoDetailsData.isReleaseRequested == 0) {
                    // Allow user to demand release
                    shoSeriesPrice?.text = context.getString(R.string.request_release)
                } else {
                    // User requested release, card is disabled
                    cvMovePrice?.isClickable = false
                    cvMovePrice?.isEnabled = false
                    shoSeriesPrice?.text = context.getString(R.string.release_requested)
                    textWidth = 160
                }

                // Converts dp to pixels using the screen density, and toInt truncates. For
                // example, 160dp at density 2.0 gives 320 px.
                val widthInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, textWidth.toFloat(),
                    context.resources.displayMetrics
                ).toInt()

                // Apply the width in pixels to the ConstraintLayout's width
                cvMovePrice?.layoutParams?.width = widthInPixels
                // Ensure the layout requests the new width
                cvMovePrice?.requestLayout()
                geoRestrictionText?.visibility = View.VISIBLE
                // Puts the location icon to the left of the button text.
                updateDrawableTint(shoSeriesPrice, R.drawable.ic_location)
                // If Logged in and not connected to specific region
                if (loginStatus) {
                    geoRestrictionText?.text =
                        context.getString(R.string.geo_restriction_video_not_available)
                } else {
                    geoRestrictionText?.text =
                        context.getString(R.string.geo_restriction_video_not_logged)
                }
            }
            else -> {
                // The restriction message is hidden here because this path shows none; otherwise a
                // message set by an earlier call would stay visible.
                geoRestrictionText?.visibility = View.GONE
                monitizationBuyCheck(
                    shoDetailsData,
                    cvMovePrice,
                    cvCoinSection,
                    shoSeriesPrice,
                    shoSeriesCoins,
                    tvScheduedOn,
                    isVideoToResume,
                    totalDuration,
                    watchedDuration,
                    context,
                    episodeDetails,
                    view,
                    seasonIndex,
                    episodeIndex,
                    durationLeft,
                    progressBar)
            }
        }

    }

    /**
     * Sets the given visibility constant on the view, and does nothing when the view is null.
     */
    private fun accessVisiblity(viewVisibility: Int, accessValidity: TextView?) {
        accessValidity?.visibility = viewVisibility
    }

    /**
     * Checks run in this order: a scheduled item that is not allowed, then a coin-priced item
     * (monetization 1 and not allowed), then coming soon (4). Anything else goes to
     * handlingExtendingCondition. For example, monetization 1 with isAllowed 1 falls through and
     * gets a watch-now button there.
     */
    private fun monitizationBuyCheck(
        shoDetailData: Data,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        shoSeriesPrice: TextView?,
        shoSeriesCoins: TextView?,
        tvScheduedOn: TextView?,
        isVideoToResume: Boolean,
        shoTotalDuration: String?,
        shoWatchedDuration: String?,
        context: Context,
        tvEpidoseDetails: TextView?,
        markerView: View?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        tvDurationLeft: TextView?,
        progressResume: ProgressBar?
    ) {
        // A scheduled item that is not allowed shows its schedule date whatever its monetization
        // value is.
        if (shoDetailData.scheduled && shoDetailData.isAllowed == 0) {
            setScheduledSho(
                tvScheduedOn,
                cvMovePrice,
                cvCoinSection,
                shoDetailData,
                context
            )
        } else if (!shoDetailData.scheduled && shoDetailData.monetization == 1 && shoDetailData.isAllowed == 0) {
            // Show the coin section with the price
            cvCoinSection?.visibility = View.VISIBLE
            cvMovePrice?.visibility = View.GONE
            // Only the coins text gets the price. checkPrice does not touch shoSeriesPrice.
            checkPrice(shoDetailData, cvMovePrice, shoSeriesCoins)
        } else if (shoDetailData.monetization == 4) {
            // Coming Soon case...

            // Show Coming soon CTA
            cvCoinSection?.visibility = View.GONE
            cvMovePrice?.visibility = View.VISIBLE
            // Coming soon is chosen for monetization 4 regardless of the scheduled and isAllowed
            // flags. This branch needs a non-null shoSeriesPrice.
            shoSeriesPrice!!.setTextView(context.getString(R.string.coming_soon))
            cvMovePrice?.isClickable = false
            cvCoinSection?.isClickable = false
            updateDrawableTint(shoSeriesPrice, R.drawable.ic_notify_me)
        } else {
            handlingExtendingCondition(
                shoDetailData,
                tvScheduedOn,
                cvMovePrice,
                cvCoinSection,
                shoSeriesPrice,
                isVideoToResume,
                shoTotalDuration,
                shoWatchedDuration,
                context,
                tvEpidoseDetails,
                markerView,
                seasonNumber,
                episodeNumber,
                tvDurationLeft,
                progressResume
            )
        }
    }

    /**
     * If no branch matches, for example monetization 3, or monetization 8 with isAllowed 1, no
     * view is changed. The showResume lambda overwrites the watch-now text with resume details
     * only when isVideoToResume is true.
     */
    private fun handlingExtendingCondition(
        shoDetailData: Data,
        tvScheduedOn: TextView?,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        shoSeriesPrice: TextView?,
        isVideoToResume: Boolean,
        shoTotalDuration: String?,
        shoWatchedDuration: String?,
        context: Context,
        tvEpidoseDetails: TextView?,
        markerView: View?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        tvDurationLeft: TextView?,
        progressResume: ProgressBar?
    ) {
        // A partly watched item that plays shows the resume button, its progress and time left.
        val showResume = {
            if (isVideoToResume) updateResumeDetails(
                shoDetailData.shoType, shoSeriesPrice, cvMovePrice, shoTotalDuration, shoWatchedDuration,
                context, tvEpidoseDetails, markerView, seasonNumber, episodeNumber, tvDurationLeft, progressResume
            )
        }
        when {
            // INVISIBLE keeps the price card's layout space, while GONE removes the coin section.
            // This branch needs a non-null tvScheduedOn.
            shoDetailData.monetization == 6 || shoDetailData.monetization == 7 -> {
                // Monetization not available in the app
                tvScheduedOn?.visibility = View.VISIBLE
                cvMovePrice?.visibility = View.INVISIBLE
                cvCoinSection?.visibility = View.GONE
                tvScheduedOn!!.setTextView(
                    context.getString(R.string.monitization_not_available)
                )
            }
            // Scheduled items that are not allowed were already caught in monitizationBuyCheck, so
            // this branch is only reached for items with a non-zero isAllowed.
            shoDetailData.scheduled && shoDetailData.monetization == 5 -> {
                setScheduledSho(
                    tvScheduedOn,
                    cvMovePrice,
                    cvCoinSection,
                    shoDetailData,
                    context
                )
            }
            // Watch now is set first, so a resumable item ends up showing the resume label
            // instead.
            !shoDetailData.scheduled && shoDetailData.monetization == 5 -> {
                cvCoinSection?.visibility = View.GONE
                cvMovePrice?.visibility = View.VISIBLE
                shoSeriesPrice!!.setTextView(context.getString(R.string.watch_now))
                showResume()
            }
            ((shoDetailData.monetization == 1) && (shoDetailData.isAllowed == 1)) || shoDetailData.monetization == 2 -> {
                // Reached for monetization 1 with isAllowed 1, or for any monetization 2. Only 2
                // gets the without-ads label.
                cvCoinSection?.visibility = View.GONE
                cvMovePrice?.visibility = View.VISIBLE
                if (shoDetailData.monetization == 2) {
                    shoSeriesPrice!!.setTextView(context.getString(R.string.watch_now_without_ads))
                }else{
                    shoSeriesPrice!!.setTextView(context.getString(R.string.watch_now))
                }
                showResume()
            }

            ((shoDetailData.monetization == 9) && (!shoDetailData.isSubscription)) -> {
                // A non-subscription monetization 9 plays whatever isAllowed is, so the next
                // branch sees 9 only for subscription items.
                cvCoinSection?.visibility = View.GONE
                cvMovePrice?.visibility = View.VISIBLE
                shoSeriesPrice!!.setTextView(context.getString(R.string.watch_now))
                showResume()
            }
            (((shoDetailData.monetization == 9) || (shoDetailData.monetization == 8)) && (shoDetailData.isAllowed == 0)) -> {
                // Subscription required
                cvCoinSection?.visibility = View.GONE
                // A subscribe button is shown with no resume details, even when isVideoToResume is
                // true.
                cvMovePrice?.visibility = View.VISIBLE
                shoSeriesPrice!!.setTextView(context.getString(R.string.subscribe_title))
            }

        }
    }

    /**
     * An empty price list disables the price card. Otherwise only the first price is shown, as its
     * isolated currency symbol followed by its formatted amount.
     */
    private fun checkPrice(
        shoDetailData: Data,
        cvMovePrice: ConstraintLayout?,
        shoSeriesCoins: TextView?
    ) {
        if (shoDetailData.prices.isEmpty()) {
            cvMovePrice?.isClickable = false
            cvMovePrice?.isEnabled = false
        } else {
            shoSeriesCoins!!.setTextView(
                Utils.isolateCurrencySymbol(shoDetailData.prices[0].currency) +
                        Utils().decimalFormat(shoDetailData.prices[0].amount)
            )
        }
    }

    /**
     * Durations arrive as strings, which are parsed as floats. A null or non-numeric value throws.
     * For series (shoType 2), it also shows the season and episode label and the marker, and
     * shrinks the button text to 10sp.
     */
    private fun updateResumeDetails(
        shoType: Int,
        shoSeriesPrice: TextView?,
        cvMovePrice: ConstraintLayout?,
        shoTotalDuration: String?,
        shoWatchedDuration: String?,
        context: Context,
        tvEpidoseDetails: TextView?,
        markerView: View?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        tvDurationLeft: TextView?,
        progressResume: ProgressBar?
    ) {
        // For Series change text size of resume
        if (shoType == 2) {
            tvEpidoseDetails?.visibility = View.VISIBLE

            markerView?.visibility = View.VISIBLE

            shoSeriesPrice?.textSize = 10f
            tvEpidoseDetails?.text = AppController.getInstance()
                .getString(R.string.episode_format, seasonNumber, episodeNumber)

        }

        progressResume?.visibility = View.VISIBLE
        tvDurationLeft?.visibility = View.VISIBLE
        // Each duration is rounded before subtracting. For example, a total of "1805.6" becomes
        // 1806 and a watched time of "600.4" becomes 600, which leaves 1206.
        val leftDurationInSec =
            shoTotalDuration!!.toFloat().roundToLong() - shoWatchedDuration!!.toFloat()
                .roundToLong()
        // When the converted minutes truncate to 0, the raw remaining number is shown with the
        // seconds label instead of the minutes label.
        if (Utils().convertSecToMinutes(leftDurationInSec)?.toInt() == 0) {
            tvDurationLeft?.text = StringBuilder().append(leftDurationInSec)
                .append(context.getString(R.string.text_sec))
                .append(context.getString(R.string.text_left))
        } else {
            tvDurationLeft?.text = StringBuilder().append(
                Utils().convertSecToMinutes(leftDurationInSec)
            )
                .append(context.getString(R.string.text_min))
                .append(context.getString(R.string.text_left))
        }
        // The unrounded values are used here: 600.4 * 100 / 1805.6 ≈ 33.25, which gives progress
        // 33. A total of 0 makes the quotient infinite or NaN, which toInt turns into
        // Int.MAX_VALUE or 0.
        val watchedPercentage =
            (shoWatchedDuration.toFloat().toDouble() * 100 /
                    shoTotalDuration.toFloat().toDouble())
        progressResume?.progress = watchedPercentage.toInt()
        // Background, play icon and white text are applied before the label. Setting the resume
        // text last replaces any watch-now text set earlier.
        cvMovePrice?.setBackgroundResource(R.drawable.resume_cta_button_bg)
        shoSeriesPrice?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_play_white,
            0,
            0,
            0
        )
        shoSeriesPrice?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.day_night_white_both
            )
        )
        shoSeriesPrice!!.setTextView(context.getString(R.string.resume))
    }

    /**
     * Shows the schedule label followed by scheduledAt converted by Utils from the UTC format to
     * the day-month-year format. It needs a non-null tvScheduedOn, and INVISIBLE keeps the price
     * card's space.
     */
    private fun setScheduledSho(
        tvScheduedOn: TextView?,
        cvMovePrice: ConstraintLayout?,
        cvCoinSection: ConstraintLayout?,
        shoDetailData: Data,
        context: Context
    ) {
        tvScheduedOn?.visibility = View.VISIBLE
        cvMovePrice?.visibility = View.INVISIBLE
        cvCoinSection?.visibility = View.GONE
        tvScheduedOn!!.setTextView(
            context.getString(
                R.string.scheduled_on_next
            ) + Utils().getConvertedSimpleDateFormat(
                shoDetailData.scheduledAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
            )
        )
    }

    /**
     * Places the drawable on the left of the text and clears the top, right and bottom drawables.
     * No tint is applied.
     */
    private fun updateDrawableTint(textView: TextView?, @DrawableRes drawable: Int) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
    }
}
