/*
 * Fills one episode row of a RecyclerView list from a Data item: lock overlay, number and title,
 * description, watch progress, release date, poster and offline download state. bind is the only
 * entry point. It runs checkEpisodeIsLocked first, then the watch-progress branch (which may call
 * onPlayerStateUpdate), then the date, poster and outline. Last, it reads the stored download
 * record for the episode and hands it to uiUpdateDownloadStatus, which picks one of three update
 * helpers. The views are found once per holder and reused when the row is recycled, so a view
 * keeps the state an earlier bind gave it unless the current branch sets it again.
 */
package com.mivavik.me.view.mylikes.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.devs.readmoreoption.ReadMoreOption
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.model.Data
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper

import kotlin.math.roundToLong

class MyFavouriteSeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up once when the holder is created and is nullable. Every use goes
     * through ?., so if an id is absent from the layout, updates to that view are just skipped.
     */
    var mEpisodeName: TextView? = itemView?.findViewById(R.id.episode_name)
    var mEpisodeDescription: TextView? = itemView?.findViewById(R.id.episode_description)
    var mEpisodePoster: ImageView? = itemView?.findViewById(R.id.iv_episode_poster)
    var mEpisodeBackground: ImageView? = itemView?.findViewById(R.id.iv_bg)

    private var mEpisodeDuration: TextView? = itemView?.findViewById(R.id.episode_duration)
    private var mEpisodeCount: TextView? = itemView?.findViewById(R.id.episode_count)
    private var mPlayStatus: TextView? = itemView?.findViewById(R.id.play_status)
    private var mEpisodeLeftTime: TextView? = itemView?.findViewById(R.id.episode_time_left)
    private var mEpisodeDate: TextView? = itemView?.findViewById(R.id.episode_date)
    private var mPlaySymbol: ImageView? = itemView?.findViewById(R.id.play_symbol)
    private var durationSeekbar: ProgressBar? = itemView?.findViewById(R.id.watch_duration_bar)

    /**
     * These download views are switched between four looks: plain download, paused, downloading
     * and downloaded.
     */
    var downloadingStatus: TextView? = itemView?.findViewById(R.id.download_episode)
    var tvProgressBar: CircularProgressIndicator? =
        itemView?.findViewById(R.id.iv_option_downloads)
    var tvProgressBarIcon: ImageView? = itemView?.findViewById(R.id.iv_option_icon)

    var downloadIcon: ImageView? = itemView?.findViewById(R.id.download_episode_icon)

    private var lockBackground: View? = itemView?.findViewById(R.id.lock_background)
    private var ivEpisodeLock: ImageView? = itemView?.findViewById(R.id.iv_episode_lock)
    private var downloadSection: ConstraintLayout? = itemView?.findViewById(R.id.download_episode_icon_section)




    /**
     * position is the adapter position and only feeds the visible episode number. context supplies
     * the status strings.
     */
    fun bind(
        episodeDetails: Data,
        position: Int,
        context: Context
    ) {

        try {
                // This runs first and sets the lock-dependent visibilities. The progress branches
                // below may then hide or show durationSeekbar and mEpisodeLeftTime again.
                checkEpisodeIsLocked(episodeDetails, position)

                /** For seekbar and continue watching and completed */

                if (episodeDetails.videoDuration != null && episodeDetails.watchedDuration != null) {
                    val videoDuration = episodeDetails.videoDuration!!.toDouble()
                    val watchedDuration = episodeDetails.watchedDuration!!.toDouble()

                    // Example: a video of 1200 s with 300 s watched gives 25.0, so the bar shows
                    // 25.
                    val watchedPercent = (100 * watchedDuration) / videoDuration
                    durationSeekbar?.progress = watchedPercent.toInt()
                    // Both values are truncated to Int before subtracting, so 1200.7 and 300.9
                    // give 1200 - 300 = 900 seconds left.
                    val remainingTime = (videoDuration.toInt() - watchedDuration.toInt()).toLong()

                    // A watched duration of exactly zero counts as not started. The row then shows
                    // the start label, no icon, no time left and no bar.
                    if (watchedDuration == 0.0) {
                        itemView.context?.let {
                            mPlayStatus?.setTextColor(
                                ContextCompat.getColor(
                                    it, R.color.dark_white
                                )
                            )
                        }
                        mPlayStatus?.text = context.getString(R.string.start_watching)
                        mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        mEpisodeLeftTime?.text = ""
                        durationSeekbar?.setVisibility(View.GONE)
                    } else {
                        // Any progress above zero goes to onPlayerStateUpdate, which picks
                        // completed or continue from the remaining seconds.
                        onPlayerStateUpdate(
                            remainingTime, context, episodeDetails
                        )
                    }
                }else {
                    // If either duration is missing, the row is shown like an unstarted episode.
                    itemView.context?.let {
                        mPlayStatus?.setTextColor(
                            ContextCompat.getColor(
                                it, R.color.dark_white
                            )
                        )
                    }
                    mPlayStatus?.text = context.getString(R.string.start_watching)
                    mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    mEpisodeLeftTime?.text = ""
                    durationSeekbar?.setVisibility(View.GONE)
                }

                // A null release date gives empty text. Otherwise the string is converted from the
                // UTC format to the display format set in Constants.
                mEpisodeDate?.text =
                    if (episodeDetails.releaseDate != null) Utils().getConvertedSimpleDateFormat(episodeDetails.releaseDate!!, Constants.UTC_DATE_FORMAT,
                        Constants.REQUIRED_DATE_FORMAT_DMMMYYYY) else ""

                // The poster URL is chosen for the EPISODE card type and loaded into the poster
                // view.
                Utils().updateEpisodeImageUsingGlide(Utils().imageURL(episodeDetails, VideoCardType.EPISODE), mEpisodePoster)

                setOutlineForEpisodeThumbnail()

                // download selected episode
                val seriesListForDownload = OfflineDownloadDbHelper().getSelectedEpisodeDetails(episodeDetails.pid!!)
                // The record is looked up by pid. A null pid throws at the !! above, the catch
                // below swallows it, and the download views keep whatever an earlier bind left.
                uiUpdateDownloadStatus(seriesListForDownload, episodeDetails)

        } catch (e: Exception) {
            // Failures are only printed, so a row can stay part-filled.
            e.printStackTrace()
        }
    }

    /** UI Updates for episode based on the watched duration and video duration */
    private fun onPlayerStateUpdate(
        count: Long,
        context: Context,
        episode: Data
    ) {
        // count is remaining seconds. The episode counts as completed only when
        // convertSecToMinutesOnly returns the text "0" for it.
        if (Utils().convertSecToMinutesOnly(count) == "0") {
            mPlayStatus?.text = context.getString(R.string.completed)
            // A locked episode never shows the bar, even when completed.
            if (episode.isLocked) {
                durationSeekbar?.setVisibility(View.GONE)
            } else {
                durationSeekbar?.setVisibility(View.VISIBLE)
            }
            mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_episode_completed, 0, 0, 0)
            mEpisodeLeftTime?.text = ""
        } else {
            itemView.context?.let {
                mPlayStatus?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.dark_white
                    )
                )
            }
            mPlayStatus?.text = context.getString(R.string.continue_watching)
            mPlayStatus?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // When locked, both the bar and the time-left label are hidden, but the label text
            // below is still set.
            if (episode.isLocked) {
                durationSeekbar?.setVisibility(View.GONE)
                mEpisodeLeftTime?.setVisibility(View.GONE)
            } else {
                mEpisodeLeftTime?.setVisibility(View.VISIBLE)
                durationSeekbar?.setVisibility(View.VISIBLE)
            }
            // Builds text of the form "(<duration> <min_left string>)" from the same remaining
            // seconds.
            mEpisodeLeftTime?.text = "(" + Utils().convertDurationhrsmmWithLong(count) +
                    " ${context.getString(R.string.min_left)})"
        }
    }

    /**
     * Apart from the lock state, this also sets the number, name, description and duration. The
     * same six views it hides for a locked episode are shown again for an unlocked one, so a
     * recycled row gets both states right.
     */
    @SuppressLint("SetTextI18n")
    private fun checkEpisodeIsLocked(
        episodeDetails: Data, position: Int
    ) {

        if (episodeDetails.isLocked) {
            lockBackground?.setVisibility(View.VISIBLE)
            ivEpisodeLock?.setVisibility(View.VISIBLE)

            mPlayStatus?.visibility = View.GONE
            mEpisodeCount?.visibility = View.GONE
            mPlaySymbol?.visibility = View.GONE
            mEpisodeDuration?.visibility = View.GONE
            mEpisodeDate?.visibility = View.GONE
            downloadSection?.visibility = View.GONE

        } else {
            lockBackground?.setVisibility(View.GONE)
            ivEpisodeLock?.setVisibility(View.GONE)

            mPlayStatus?.visibility = View.VISIBLE
            mPlaySymbol?.visibility = View.VISIBLE
            mEpisodeCount?.visibility = View.VISIBLE
            mEpisodeDuration?.visibility = View.VISIBLE
            mEpisodeDate?.visibility = View.VISIBLE
            downloadSection?.visibility = View.VISIBLE
        }
        // Position is zero-based, so the first row reads 1. The name is the e string followed by
        // the number and title, for example position 0 gives "<e>1 <title>".
        mEpisodeCount?.text = "${position + 1}"
        mEpisodeName?.text = AppController.getInstance().getString(R.string.e) + "${position + 1} " + "${episodeDetails.title}"

        // With a null or empty description the view is hidden.
        if (episodeDetails.description != null && episodeDetails.description != "" && itemView.context != null) {
            mEpisodeDescription?.setVisibility(View.VISIBLE)
            // The builder gets black, non-underlined more and less labels with no expand
            // animation, and is attached only when the description has text.
            val readMoreOption = ReadMoreOption.Builder(itemView.context)
                .textLength(100, 2).moreLabel(" more").lessLabel(" less").moreLabelColor(
                    Color.BLACK).lessLabelColor(Color.BLACK).labelUnderLine(false).expandAnimation(false).build()

            mEpisodeDescription?.let {
                readMoreOption.addReadMoreTo(
                    it, episodeDetails.description!!
                )
            }
        } else {
            mEpisodeDescription?.setVisibility(View.GONE)
        }

        // The duration is rounded to the nearest whole second before formatting, so 1799.6 becomes
        // 1800.
        if (episodeDetails.videoDuration != null) {
            mEpisodeDuration?.text = Utils().convertDurationhrsmmWithLong(
                episodeDetails.videoDuration?.toDouble()?.roundToLong())
        } else {
            mEpisodeDuration?.text = ""
        }
    }

    /** UI Updates for download icons; resume / in process / downloaded */
    @OptIn(UnstableApi::class)
    private fun uiUpdateDownloadStatus(seriesListToDownload: EpisodeOfflineDownloadDetails?, episodeDetails: Data) {
        // A null record means the episode was never queued, so the plain download state is shown.
        if (seriesListToDownload != null) {
            // If the stored episodeId does not match this pid, nothing here changes and the views
            // keep their earlier state.
            if (episodeDetails.pid == seriesListToDownload.episodeId) {
                // 1: paused, 2: in progress, anything else: completed
                when (seriesListToDownload.downloadStatus) {
                    1 -> {
                        // Paused downloads keep showing their stored percentage in yellow.
                        updateDownloadedResumeStatus(seriesListToDownload.downloadProgress)
                    }
                    2 -> {
                        updateDownloadingProgressStatus(seriesListToDownload.downloadProgress)
                    }
                    else -> {
                        updateDownloadedStatus()
                    }
                }
            }
        } else {
            // With no stored record only the plain download icon shows, under the plain label.
            tvProgressBar?.visibility = View.GONE
            // Hiding the ring and its icon undoes any paused, downloading or downloaded look left
            // from an earlier bind.
            tvProgressBarIcon?.visibility = View.GONE
            downloadIcon?.visibility = View.VISIBLE
            downloadingStatus?.text = AppController.getInstance().getString(R.string.download)
            downloadingStatus?.setTextColor(
                ContextCompat.getColor(
                    AppController.getInstance(), R.color.sho_series_offline_text
                )
            )
        }
    }

    /** Clip/Outline for episode thumbnail */
    private fun setOutlineForEpisodeThumbnail() {
        // A new provider is set on every bind. The outline is a rectangle over the full width and
        // one pixel past the height, with a 1 px corner radius.
        mEpisodePoster?.setOutlineProvider(object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(
                view: View?, out: Outline?
            ) {
                if (null != out) {
                    out.setRoundRect(
                        0, 0, view!!.width, view.height + 1, 1.0f
                    )
                }
            }

        })
        // Clipping to the outline makes the poster draw only inside that rounded rectangle.
        mEpisodePoster?.setClipToOutline(true)

        mEpisodeBackground?.setOutlineProvider(object : ViewOutlineProvider() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun getOutline(
                view: View?, out: Outline?
            ) {
                if (null != out) {
                    out.setRoundRect(
                        0, 0, view!!.width, view.height + 1, 1.0f
                    )
                }
            }

        })
        // The background image gets the same rounded clip as the poster.
        mEpisodeBackground?.setClipToOutline(true)
    }

    // Download in progress
    private fun updateDownloadingProgressStatus(progress: Int) {
        // The label reads the downloading string followed by the percentage, for example "...
        // 42%".
        downloadingStatus?.text = "${AppController.getInstance().getString(R.string.downloading_space)} $progress%"
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(), R.color.downloading
            )
        )
        val downloadingColor = ContextCompat.getColor(
            AppController.getInstance(), R.color.downloading
        )
        // The ring uses the same downloading color as the label and fills to the given percentage.
        tvProgressBar?.setIndicatorColor(downloadingColor)
        tvProgressBar?.progress = progress
        tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        // The plain download icon is hidden so that only the ring and its icon show.
        downloadIcon?.visibility = View.GONE
    }

    // Download completed
    private fun updateDownloadedStatus() {
        downloadingStatus?.text = AppController.getInstance().getString(R.string.downloaded)
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(), R.color.success_green
            )
        )
        // Unlike the in-progress state, this clears the ring's background.
        tvProgressBar?.setBackgroundResource(0)
        val downloadCompletedColor = ContextCompat.getColor(
            AppController.getInstance(), R.color.tick_circle
        )
        tvProgressBar?.setIndicatorColor(downloadCompletedColor)
        // A completed download always shows a full ring, whatever progress was stored.
        tvProgressBar?.progress = 100
        tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        downloadIcon?.visibility = View.GONE
    }

    // Download paused, can be resumed
    private fun updateDownloadedResumeStatus(downloadPercentage: Int) {
        downloadingStatus?.text =
            AppController.getInstance().getString(R.string.resume)
        downloadingStatus?.setTextColor(
            ContextCompat.getColor(
                AppController.getInstance(), R.color.card_yellow
            )
        )
        // The background is cleared here too, and the ring keeps the paused percentage.
        tvProgressBar?.setBackgroundResource(0)
        val downloadResumeColor = ContextCompat.getColor(
            AppController.getInstance(), R.color.card_yellow
        )
        tvProgressBar?.setIndicatorColor(downloadResumeColor)
        tvProgressBar?.progress = downloadPercentage
        tvProgressBarIcon?.setImageResource(R.drawable.ic_download_resume)
        tvProgressBar?.visibility = View.VISIBLE
        tvProgressBarIcon?.visibility = View.VISIBLE
        // Each of the three state helpers ends by hiding the plain icon, so only one download look
        // is visible at a time.
        downloadIcon?.visibility = View.GONE
    }
}
