/*
 * Binds one episode row of a series list in a RecyclerView. It shows the row's lock state, title,
 * watch progress or price, release date, poster and offline-download indicator. The view
 * references are looked up once in the constructor and reused each time the holder is rebound to
 * another episode, so most branches set visibility explicitly. bind runs checkEpisodeIsLocked
 * first, then picks one of three playback states, then fills the date and poster and rounds the
 * image corners. Last, it reads the episode's stored download record through
 * OfflineDownloadDbHelper and draws the matching indicator.
 */
package com.mivavik.shodetailpage.holder

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.model.Data
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.views.customview.CustomTypefaceSpan

import kotlin.math.roundToLong

/**
 * Every view field is nullable because findViewById returns null when the id is missing from the
 * inflated layout; each use goes through a safe call, so a missing view is simply skipped.
 */
class SeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mEpisodeName: TextView? = itemView.findViewById(R.id.episode_name)
    var mEpisodeDescription: TextView? = itemView.findViewById(R.id.episode_description)
    var mEpisodePoster: ImageView? = itemView.findViewById(R.id.iv_episode_poster)
    var mEpisodeBackground: ImageView? = itemView.findViewById(R.id.iv_bg)
    private var mEpisodeDuration: TextView? = itemView.findViewById(R.id.episode_duration)
    private var mEpisodeCount: TextView? = itemView.findViewById(R.id.episode_count)
    private var mPlayStatus: TextView? = itemView.findViewById(R.id.play_status)
    private var mEpisodeLeftTime: TextView? = itemView.findViewById(R.id.episode_time_left)
    private var mEpisodeDate: TextView? = itemView.findViewById(R.id.episode_date)
    private var mPlaySymbol: ImageView? = itemView.findViewById(R.id.play_symbol)
    private var durationSeekbar: ProgressBar? = itemView.findViewById(R.id.watch_duration_bar)
    var downloadingStatus: TextView? = itemView.findViewById(R.id.download_episode)
    /**
     * Circular ring whose color, progress and companion icon together show the download state;
     * only the three download-status methods and the no-record branch change it.
     */
    var tvProgressBar: CircularProgressIndicator? =
        itemView.findViewById(R.id.iv_option_downloads)
    var tvProgressBarIcon: ImageView? = itemView.findViewById(R.id.iv_option_icon)
    var downloadIcon: ImageView? = itemView.findViewById(R.id.download_episode_icon)
    private var lockBackground: View? = itemView.findViewById(R.id.lock_background)
    private var ivEpisodeLock: ImageView? = itemView.findViewById(R.id.iv_episode_lock)
    var downloadSection: ConstraintLayout? =
        itemView.findViewById(R.id.download_episode_icon_section)
    var ppvLayout: LinearLayout? = itemView.findViewById(R.id.ppv_layout)
    var ppvTxt: TextView? = itemView.findViewById(R.id.ppv_txt)

    /**
     * All steps run inside one try. An exception part way through skips every later step,
     * including date, poster, outline and download state.
     */
    fun bind(
        episodeDetails: Data,
        position: Int,
        context: Context,
        shoDetailDetail: Data,
    ) {
        try {
            // Runs first so the later branch can override it: a locked episode with isAllow true
            // or null has its play symbol and status hidden here, then made visible again by one
            // of the two branches below.
            checkEpisodeIsLocked(shoDetailDetail, episodeDetails, position)
            // Comparing with false means a null isAllow counts as allowed. Only a locked episode
            // that is explicitly not allowed gets the pay-per-view layout.
            if (episodeDetails.isLocked && episodeDetails.isAllow == false) {
                ppvLayout?.visibility = View.VISIBLE
                mPlaySymbol?.visibility = View.GONE
                mPlayStatus?.visibility = View.GONE
                durationSeekbar?.visibility = View.GONE
                mEpisodeLeftTime?.visibility = View.GONE

                ppvTxt?.let {
                    // Without a first price that has a currency, only the watch label is shown.
                    val price = episodeDetails.prices.firstOrNull()
                    val currency = price?.currency
                    // When a price with a currency exists, the text is the watch label, " | ",
                    // then the styled price from planAmount; otherwise it is the watch label
                    // alone.
                    it.text = if (price != null && currency != null) {
                        AppController.getInstance().getString(R.string.watch_now) + " | " +
                                planAmount(
                                    context,
                                    Utils.isolateCurrencySymbol(currency),
                                    Utils().decimalFormat(price.amount)
                                )
                    } else AppController.getInstance().getString(R.string.watch_now)
                }
            } else if (episodeDetails.videoDuration != null && episodeDetails.watchedDuration != null) {
                mPlaySymbol?.visibility = View.VISIBLE
                mPlayStatus?.visibility = View.VISIBLE
                ppvLayout?.visibility = View.GONE
                // Progress is the watched share of the total as a percentage, truncated: total
                // 1500.7 and watched 300.9 give 20.05, so the bar shows 20.
                val totalDuration = episodeDetails.videoDuration!!.toDouble()
                val videoDuration = episodeDetails.watchedDuration!!.toDouble()
                val durationLeft = 100 * videoDuration / totalDuration
                durationSeekbar?.progress = durationLeft.toInt()

                // Both values are truncated before subtracting, so 1500.7 and 300.9 give 1500 -
                // 300 = 1200. The result is passed on as the remaining amount despite its name.
                val minutes =  (totalDuration.toInt() - videoDuration.toInt()).toLong()
                // Only an exact zero counts as not started: the row reads start watching with no
                // icon, and the bar and time-left views are hidden.
                if (videoDuration == 0.0) {
                    itemView.context?.let {
                        mPlayStatus?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.dark_white
                            )
                        )
                    }
                    mPlayStatus?.text = context.getString(R.string.start_watching)
                    mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    mEpisodeLeftTime?.visibility = View.GONE
                    durationSeekbar?.visibility = View.GONE
                } else {
                    // Any watched amount above zero is either completed or in progress, decided by
                    // how the remaining amount formats.
                    onPlayerStateUpdate(minutes, context, episodeDetails)
                }
            } else {
                // Reached when either duration is null and the row is not pay-per-view, so it
                // falls back to the not-started look.
                mPlaySymbol?.visibility = View.VISIBLE
                mPlayStatus?.visibility = View.VISIBLE
                ppvLayout?.visibility = View.GONE

                itemView.context?.let {
                    mPlayStatus?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.dark_white
                        )
                    )
                }
                mPlayStatus?.text = context.getString(R.string.start_watching)
                mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                durationSeekbar?.visibility = View.GONE
                mEpisodeLeftTime?.visibility = View.GONE
            }

            // Converts from the UTC date pattern to the day-month-year pattern named in Constants;
            // a null release date clears the text.
            mEpisodeDate?.text = if (episodeDetails.releaseDate != null){
                Utils().getConvertedSimpleDateFormat(episodeDetails.releaseDate,
                    Constants.UTC_DATE_FORMAT, Constants.REQUIRED_DATE_FORMAT_DMMMYYYY)
            }else ""

            Utils().updateEpisodeImageUsingGlide(
                Utils().imageURL(episodeDetails, VideoCardType.EPISODE), mEpisodePoster
            )
            // The outline providers are replaced on every bind rather than once in the
            // constructor.
            setOutlineForEpisodeThumbnail()
                // Looks up the stored download record by the episode's pid; a null result hides
                // the download indicator.
                uiUpdateDownloadStatus(
                    OfflineDownloadDbHelper().getSelectedEpisodeDetails(
                        episodeDetails.pid,
                    ), episodeDetails
                )

        } catch (ex: Exception) {
            // The stack trace is printed and nothing is rethrown, so the adapter keeps running
            // while this row keeps whatever the earlier steps set.
            ex.printStackTrace()
        }
    }

    /**
     * Chooses between the completed and continue-watching looks. In both, the bar is hidden for
     * locked episodes, and in the continue state the time-left view is hidden too.
     */
    private fun onPlayerStateUpdate(minutes: Long, context: Context, episodeDetails: Data) {
        // The row counts as completed when the remaining amount formats to "0", even if it is not
        // exactly zero.
        if (Utils().convertSecToMinutesOnly(minutes) == "0") {
            mPlayStatus?.text = context.getString(R.string.completed)
            mEpisodeLeftTime?.visibility = View.GONE

            if(episodeDetails.isLocked){
                durationSeekbar?.visibility = View.GONE
            }else{
                durationSeekbar?.visibility = View.VISIBLE
            }
            // Draws the completed icon at the start of the status text; the other states pass 0s
            // to remove any icon left from an earlier binding.
            mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_episode_completed,
                0,
                0,
                0
            )
        } else {
            itemView.context?.let {
                mPlayStatus?.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.dark_white
                    )
                )
            }
            mPlayStatus?.text = context.getString(R.string.continue_watching)
            mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if(episodeDetails.isLocked){
                durationSeekbar?.visibility = View.GONE
                mEpisodeLeftTime?.visibility = View.GONE
            }else {
                mEpisodeLeftTime?.visibility = View.VISIBLE
                durationSeekbar?.visibility = View.VISIBLE
            }
            // Set in both lock cases, in parentheses, e.g. "(<formatted 1200> <min left label>)".
            mEpisodeLeftTime?.text =
                "(${Utils().convertDurationhrsmmWithLong(minutes)} ${context.getString(R.string.min_left)})"
        }
    }


    /**
     * Sets the lock overlay, numbering, name, description and duration. It runs before any
     * playback state is chosen.
     */
    private fun checkEpisodeIsLocked(
        shoDetailDetail: Data,
        episodeDetails: Data,
        position: Int,
    ) {
        if (episodeDetails.isLocked) {
            lockBackground?.visibility = View.VISIBLE
            ivEpisodeLock?.visibility = View.VISIBLE
            mPlayStatus?.visibility = View.GONE
            mEpisodeCount?.visibility = View.GONE
            mPlaySymbol?.visibility = View.GONE
            mEpisodeDate?.visibility = View.GONE
            // The download section is hidden whether or not the episode is locked.
            downloadSection?.visibility = View.GONE
        } else {
            lockBackground?.visibility = View.GONE
            ivEpisodeLock?.visibility = View.GONE
            mPlayStatus?.visibility = View.VISIBLE
            mPlaySymbol?.visibility = View.VISIBLE
            mEpisodeCount?.visibility = View.VISIBLE
            mEpisodeDate?.visibility = View.VISIBLE
            downloadSection?.visibility = View.GONE
        }
        // position is zero-based, so the first row shows "1" and its name becomes the episode
        // prefix, "1", a space and the title.
        mEpisodeCount?.text = "${position + 1}"
        mEpisodeName?.text =
            "${AppController.getInstance().getString(R.string.e)}${position + 1} ${episodeDetails.title}"

        // An empty or null description clears and hides the view.
        if (episodeDetails.description != null && episodeDetails.description != "" &&
            itemView.context != null
        ) {
            mEpisodeDescription?.visibility = View.VISIBLE
            mEpisodeDescription?.text = episodeDetails.description
        } else {
            mEpisodeDescription?.text = ""
            mEpisodeDescription?.visibility = View.GONE
        }
        // With a null videoDuration this view's visibility and text are left as they were.
        // Otherwise the duration is rounded, e.g. 1500.6 becomes 1501, before formatting.
        if (episodeDetails.videoDuration != null) {
            mEpisodeDuration?.visibility = View.VISIBLE
            mEpisodeDuration?.text =
                Utils().convertDurationhrsmmWithLong(episodeDetails.videoDuration!!.toDouble().roundToLong())
        }
    }

    @OptIn(UnstableApi::class)
    private fun uiUpdateDownloadStatus(
        seriesListToDownload: EpisodeOfflineDownloadDetails?,
        episodeDetails: Data
    ) {
        if (seriesListToDownload != null) {
            // A record whose episodeId differs from this episode's pid changes nothing, so the
            // indicator keeps its previous state.
            if (episodeDetails.pid == seriesListToDownload.episodeId) {
                when (seriesListToDownload.downloadStatus) {
                    // paused download that can be resumed
                    1 -> {
                        updateDownloadedResumeStatus(seriesListToDownload.downloadProgress)
                    }

                    // download in progress
                    2 -> {
                        updateDownloadingProgressStatus(seriesListToDownload.downloadProgress)
                    }
                    else -> {
                        updateDownloadedStatus()
                    }
                }
            }
        } else {
            tvProgressBar?.visibility = View.GONE
            tvProgressBarIcon?.visibility = View.GONE
            downloadIcon?.visibility = View.GONE
        }
    }


    /**
     * Gives the poster and background a rounded rectangle outline of radius 1 and clips drawing to
     * it.
     */
    private fun setOutlineForEpisodeThumbnail() {
        val curveRadius = 1.0f
        mEpisodePoster?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View?, outline: Outline?) {
                if (outline != null) {
                    // The rectangle runs one radius past the bottom, e.g. height 200 gives 201.0,
                    // then 201. The lower rounded corners fall outside the view and only the top
                    // corners look rounded.
                    outline.setRoundRect(0, 0, view!!.width, (view.height).toFloat()
                        .plus(curveRadius).toInt(), curveRadius)
                }
            }
        }
        // Without clipToOutline the outline would only shape shadows and the image would not be
        // clipped.
        mEpisodePoster?.clipToOutline = true
        mEpisodeBackground?.outlineProvider = object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(view: View?, outline: Outline?) {
                if (outline != null) {
                    outline.setRoundRect(0, 0, view!!.width, (view.height).toFloat()
                        .plus(curveRadius).toInt(), curveRadius)
                }
            }
        }
        mEpisodeBackground?.clipToOutline = true
    }


    /**
     * Shows the downloading label and percentage, e.g. 45 gives "<label> 45%", plus a ring at that
     * progress in the downloading color and the downloading icon.
     */
    private fun updateDownloadingProgressStatus(download_progress: Int) {
        downloadingStatus?.text =
            AppController.getInstance().getString(R.string.downloading_space) + " " + download_progress + "%"
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(),
                R.color.downloading
            )
        )
        val downloadingStatusColor = ContextCompat.getColor(
            AppController.getInstance(),
            R.color.downloading
        )

        tvProgressBar?.setIndicatorColor(downloadingStatusColor)
        tvProgressBar?.setProgress(download_progress)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    /**
     * Shows the downloaded label in green, a full ring in the tick color and the tick icon. It
     * hides the plain download icon.
     */
    private fun updateDownloadedStatus() {
        downloadingStatus?.text = AppController.getInstance().getString(R.string.downloaded)
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(),
                R.color.success_green
            )
        )
        // Passing 0 removes any background drawable from the ring.
        tvProgressBar?.setBackgroundResource(0)
        val downloadedColor = ContextCompat.getColor(AppController.getInstance(), R.color.tick_circle)

        tvProgressBar?.setIndicatorColor(downloadedColor)

        tvProgressBar?.setProgress(100)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    /**
     * Shows the resume label and ring in the yellow card color at the saved percentage, with the
     * resume icon.
     */
    private fun updateDownloadedResumeStatus(downloadPercentage: Int) {
        downloadingStatus?.text = AppController.getInstance().getString(R.string.resume)
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(),
                R.color.card_yellow
            )
        )
        tvProgressBar?.setBackgroundResource(0)
        val pausedDownloadColor = ContextCompat.getColor(
            AppController.getInstance(),
            R.color.card_yellow
        )
        tvProgressBar?.setIndicatorColor(pausedDownloadColor)

        tvProgressBar?.setProgress(downloadPercentage)
        tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    /**
     * Builds the price as currency symbol then amount, each in white with its own font through
     * CustomTypefaceSpan. The result is never null despite the nullable return type.
     */
    private fun planAmount(
        context: Context,
        currencySymbol: String,
        decimalFormat: String,
    ): CharSequence? {
        val spannableStringBuilder = SpannableStringBuilder()
        val currencyValue = SpannableString(currencySymbol)
        val amountString = SpannableString(decimalFormat)
        val col = ContextCompat.getColor(context, R.color.white)
        // The non-null assertion throws if the font cannot be loaded. bind's catch stops the rest
        // of that binding.
        currencyValue.setSpan(
            CustomTypefaceSpan(
                "", col, ResourcesCompat.getFont(context, R.font.rubik_medium)!!, true, 10f
            ), 0, currencyValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val amountColor = ContextCompat.getColor(context, R.color.white)
        amountString.setSpan(
            CustomTypefaceSpan(
                "", amountColor, ResourcesCompat.getFont(context, R.font.sofia_pro_medium)!!, true, 10f
            ), 0, amountString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
            // Symbol and amount are appended with nothing between them, so "$" and "4.99" give
            // "$4.99".
            spannableStringBuilder.append(currencyValue)
        spannableStringBuilder.append(amountString)

        return spannableStringBuilder
    }



}
