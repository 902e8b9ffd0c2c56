/*
 * Fills one episode row of a series list with its title, artwork, episode number, release date,
 * duration and watched progress. bind runs checkShoType first and then fills the progress views
 * through updateWatchedData, but only when both durations are present; otherwise it clears them.
 * Whether the progress bar, playing icon and shadow are shown depends on the shared static
 * SeriesPlayerBaseView.currentVideoSeriesPid, so rows keep their old state until they are rebound
 * after that value changes. Conversion failures are logged instead of being thrown.
 */
package com.mivavik.player.holder

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.model.Data
import com.mivavik.player.players.SeriesPlayerBaseView

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt
import kotlin.math.roundToLong

class SeriesPlayerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mName: MaterialTextView? = itemView.findViewById(R.id.watch_movie_name)
    private val mShoImage: ImageView? = itemView.findViewById(R.id.watch_image)
    private val episodeCount: TextView? = itemView.findViewById(R.id.episode_count)
    private val tvTimeRemaining: MaterialTextView? = itemView.findViewById(R.id.tv_time_remaining)
    private val durationSeekbar: ProgressBar? = itemView.findViewById(R.id.watch_duration_bar)
    private val mBackgroundShadow: ImageView? = itemView.findViewById(R.id.back_ground_shadow)
    private val mAudioPlayingState: ImageView? = itemView.findViewById(R.id.iv_playing_state)
    private val mEpisodeDate: TextView? = itemView.findViewById(R.id.episode_date)
    private val mEpisodeDuration: TextView? = itemView.findViewById(R.id.episode_duration)

    fun bind(watchDetails: Data, context: Context) {

        checkShoType(watchDetails)

        // The episode number comes from the adapter position, not from the data, so position 0
        // shows "1" and numbering follows list order.
        episodeCount?.text = (absoluteAdapterPosition + 1).toString()

        if ((watchDetails.videoDuration != null) && (watchDetails.watchedDuration != null)) {
            updateWatchedData(watchDetails, context)
        } else {
            // Reset explicitly because recycled holders would otherwise keep the previous
            // episode's progress.
            tvTimeRemaining?.text = ""
            durationSeekbar?.progress = 0
        }
        // Only the episode that is currently playing shows its progress and playing state
        if (watchDetails.pid == SeriesPlayerBaseView.currentVideoSeriesPid) {
            durationSeekbar?.visibility = View.VISIBLE
            mAudioPlayingState?.visibility = View.VISIBLE
            mBackgroundShadow?.visibility = View.VISIBLE
        } else {
            durationSeekbar?.visibility = View.GONE
            mAudioPlayingState?.visibility = View.GONE
            mBackgroundShadow?.visibility = View.GONE
        }

        val bulletSymbol = Utils().addBulletSymbol(AppController.instance)

        // A date such as the UTC release value is shown as space, bullet, space, then the
        // converted date; a null release date gives an empty label.
        mEpisodeDate?.text =
            watchDetails.releaseDate?.let {
                " " + bulletSymbol + " " + Utils().getConvertedSimpleDateFormat(
                    it,
                    Constants.UTC_DATE_FORMAT,
                    Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
                )
            }
                ?: ""

        watchDetails.videoDuration?.let {

            // If the conversion throws, the error is logged and the label keeps whatever text it
            // had from an earlier bind.
            try {
                mEpisodeDuration?.text = Utils().convertDurationhrsmmWithLong(it.toDouble().roundToLong())
            } catch (e: Exception) {
                Logger().logError(e)
            }

        }

    }

    private fun updateWatchedData(
        watchDetails: Data,
        context: Context
    ) {
        try {
            // The non-null assertions hold because bind calls this only after checking both
            // durations.
            val totalDuration: Double = watchDetails.videoDuration!!.toDouble()
            val watchedDuration: Double = watchDetails.watchedDuration!!.toDouble()
            // Percentage watched, for example 300 of 1200 seconds gives 25.0; toInt then
            // truncates, so 25.9 becomes 25.
            val watchFinalDurations: Double = (watchedDuration * 100) / totalDuration
            Log.e(
                "watchFinalDurations",
                watchFinalDurations.toString()
            )

            durationSeekbar?.progress = watchFinalDurations.toInt()

            // Each duration is rounded before subtracting, so 1200.4 and 1140.6 give 1200 - 1141 =
            // 59 seconds left.
            val durationLeft =
                ((totalDuration.roundToInt()) - (watchedDuration.roundToInt())).toLong()

            val finalDuration = Utils().convertDurationhrsmmWithLong(durationLeft)

            // The "left" suffix is appended only when the formatter returns a non-empty string.
            tvTimeRemaining?.text = when {
                finalDuration != "" -> {
                    finalDuration + context?.getString(R.string.text_left)
                }
                else -> {
                    ""
                }
            }

            // Less than a minute left: show the remaining seconds instead
            if (durationLeft in 0..59) {
                val remainingDuration =
                    ((totalDuration.roundToInt()) - (watchedDuration.roundToInt())).toLong()
                // Converting seconds to seconds returns the same value.
                val totalSecondLeft = TimeUnit.SECONDS.toSeconds(remainingDuration)
                // With exactly 0 seconds left, the text set by the when block above stays in
                // place.
                if (totalSecondLeft.toString() != "0") {
                    tvTimeRemaining?.text =
                        totalSecondLeft.toString() + context?.getString(R.string.text_sec_left)
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * When shoType is "1", the title comes from masterDetailsId.genreTitle, otherwise from title;
     * both use the R.string.e prefix plus position + 1, and both load the same episode image.
     */
    private fun checkShoType(watchDetails: Data) {
        if (watchDetails.shoType.toString() == "1") {
            mName?.text = AppController.instance.getString(R.string.e) + (absoluteAdapterPosition + 1) + " " + watchDetails.masterDetailsId.genreTitle
            Utils().updateImageUsingGlide(Utils().imageURL(watchDetails, VideoCardType.EPISODE), mShoImage)
        } else {
            mName?.text = AppController.instance.getString(R.string.e) + (absoluteAdapterPosition + 1) + " " + watchDetails.title
            Utils().updateImageUsingGlide(Utils().imageURL(watchDetails, VideoCardType.EPISODE), mShoImage)
        }
    }


}
