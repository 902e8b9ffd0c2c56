/*
 * Binds an episode grid tile: a zero-padded episode number, a lock icon, and card colours that
 * show watch progress. bind first sets the lock and the number. It then picks one of three
 * VideoStatus states from videoDuration and watchedDuration, and changeLayout applies that state's
 * colour pair. Any exception inside bind is printed and swallowed, which can leave the tile only
 * partly updated.
 */
package com.mivavik.shodetailpage.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.model.Data

class GridSeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private val mEpisodeCount = itemView.findViewById<TextView>(R.id.tv_date)
    private val episodeCard = itemView.findViewById<CardView>(R.id.parent_layout)
    private val ivEpisodeLock = itemView.findViewById<ImageView>(R.id.iv_lock)


    /**
     * position is zero-based, and the tile shows position + 1.
     */
    fun bind(episodeDetails:Data, position: Int, context: Context,shoDetailDetail:Data){
        try {
            checkEpisodeIsLocked(shoDetailDetail,episodeDetails,position)
            // If either duration is missing, the episode is treated as not started.
            if (episodeDetails.videoDuration != null && episodeDetails.watchedDuration != null) {
                val duration: Double = episodeDetails.videoDuration.toDouble()
                val dbWatchedTime: Double = episodeDetails.watchedDuration.toDouble()
                // Both values are cut to whole numbers before subtracting. For example, 125.7 and
                // 30.2 give 125 - 30 = 95 seconds remaining.
                val watchedTill: Long =
                    (duration.toInt() - dbWatchedTime.toInt()).toLong()
                // A watched time of exactly 0 counts as not started, whatever the remaining time
                // is.
                if (dbWatchedTime == 0.0) {
                    changeLayout(VideoStatus.STARTWATCHING, context)
                } else {
                    onPlayerStateUpdate(watchedTill, context,episodeDetails)
                }
            } else {
                if (itemView.context != null) {
                    changeLayout(VideoStatus.STARTWATCHING, context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPlayerStateUpdate(watchedTill: Long, context: Context, episodeDetails: Data) {
        // The episode counts as completed only when convertSecToMinutesOnly renders the remaining
        // seconds as the text "0". Any other text is treated as still in progress.
        val remaining = Utils().convertSecToMinutesOnly(watchedTill)
        if (remaining == "0") {
            changeLayout(VideoStatus.COMPLETED, context)
            if (episodeDetails.isLocked) {
                ivEpisodeLock?.visibility = View.VISIBLE
            } else {
                ivEpisodeLock?.visibility = View.GONE
            }
        } else {
            if (itemView.context != null) {
                changeLayout(VideoStatus.CONTINUOUSWATCHING, context)
            }
            if (episodeDetails.isLocked) {
                ivEpisodeLock?.visibility = View.VISIBLE
            } else {
                ivEpisodeLock?.visibility = View.GONE
            }

        }
    }

    /**
     * Lock visibility comes only from episode.isLocked, and the number text from position.
     */
    private fun checkEpisodeIsLocked(shoCategory: Data, episode: Data, position: Int) {
        if (episode.isLocked) {
            ivEpisodeLock?.visibility = View.VISIBLE
        } else {
            ivEpisodeLock?.visibility = View.GONE
        }

        mEpisodeCount?.text = this.setPositionTxt(position + 1)
    }

    /**
     * Numbers below 10 get a leading zero: 7 becomes "07", while 12 and 105 keep their digits.
     */
    private fun setPositionTxt(count: Int): String {
        return if (count < 10) {
            "0$count"
        } else "$count"
    }

    /**
     * Every status sets both the card background and the number colour, so a recycled tile never
     * mixes colours from two states.
     */
    fun changeLayout(videoStatus: VideoStatus, context: Context) {
        when(videoStatus){
            VideoStatus.STARTWATCHING ->{
                episodeCard?.setCardBackgroundColor(context.getColor(R.color.text_day_night_primary))
                mEpisodeCount?.setTextColor(context.getColor(R.color.background_day_night_primary))
            }
            VideoStatus.CONTINUOUSWATCHING ->{
                episodeCard?.setCardBackgroundColor(context.getColor(R.color.app_primary_color))
                mEpisodeCount?.setTextColor(context.getColor(R.color.white))
            }
            VideoStatus.COMPLETED ->{
                episodeCard?.setCardBackgroundColor(context.getColor(R.color.btn_grid_color))
                mEpisodeCount?.setTextColor(context.getColor(R.color.black))
            }
        }

    }

    enum class VideoStatus{
        STARTWATCHING, CONTINUOUSWATCHING, COMPLETED
    }
}
