/*
 * Binds one continue-watching entry into a RecyclerView row. It sets the layout direction from the
 * saved language, fills in the name and image, and either shows progress views with remaining-time
 * text or hides them all. bind hands the durations to progressUpdate, which falls back to
 * progressHide when nothing is left to watch, so every path puts each progress view in a defined
 * state for a recycled holder. The row whose pid equals SeriesPlayerBaseView.currentVideoSeriesPid
 * also shows a playing-state icon and shadow.
 */
package com.mivavik.home.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.helper.LanguageHelper
import com.mivavik.helper.RTLHelper
import com.mivavik.model.Data
import com.mivavik.player.players.SeriesPlayerBaseView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ContinueWatchingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    //region    === VARIABLES ===
    private var mName: MaterialTextView?
    private var mShoImage: ImageView?
    private var tvTimeRemaining: MaterialTextView?
    private var durationSeekbar: ProgressBar?

    private var mBackgroundShadow: ImageView? = null
    /**
     * This view is assigned in init along with the other views, which is why it can be declared
     * without an initializer.
     */
    private var mAudioPlayingState: ImageView?
    private var mBackgroundProgress: ImageView? = null
    private var mTextProgress: TextView? = null
    private var mPlayIcon: ImageView? = null
    /**
     * This field is public, and bind never attaches a listener to it.
     */
    public var ivMore: ImageView? = null
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)
    //endregion ===    VARIABLES  ===

    init {
        mName = itemView.findViewById(R.id.watch_movie_name)
        mShoImage = itemView.findViewById(R.id.watch_image)
        tvTimeRemaining = itemView.findViewById(R.id.tv_time_remaining)
        durationSeekbar = itemView.findViewById(R.id.watch_duration_bar)
        mBackgroundShadow = itemView.findViewById(R.id.back_ground_shadow)
        mAudioPlayingState = itemView.findViewById(R.id.iv_playing_state)
        mBackgroundProgress = itemView.findViewById(R.id.progress_bg)
        mTextProgress = itemView.findViewById(R.id.textView4)
        mPlayIcon = itemView.findViewById(R.id.imageView11)
        ivMore = itemView.findViewById(R.id.iv_more_option)

    }

    //region    === PUBLIC_FUNCTIONS ===
    @OptIn(markerClass = [UnstableApi::class])
    @Throws(Exception::class)
    fun bind(continueWatchDetails: Data, context: Context?, position: Int) {
        
        // The direction is only set when context is non-null. With a null context, the row keeps
        // whatever direction an earlier bind gave it.
        if (context != null) {
            RTLHelper.setupViewForDirection(itemView, context)
            val languageCode = LanguageHelper.getLanguage(context)
            val isRTL = LanguageHelper.isRTLLanguage(languageCode)
            if (isRTL) {
                parent?.layoutDirection=View.LAYOUT_DIRECTION_RTL
                itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                parent?.layoutDirection=View.LAYOUT_DIRECTION_LTR
                itemView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
        // The comparison uses shoType's string form, so any value that prints as "1" takes this
        // branch. Both branches load the image the same way and differ only in where the name
        // comes from.
        if (continueWatchDetails.shoType.toString()=="1"){
            mName?.text =continueWatchDetails.masterDetailsId.genreTitle
            Utils().updateImageUsingGlide(Utils().continuousWatchingImageURL(continueWatchDetails,continueWatchDetails.shoType),mShoImage)
        }
        else{
            mName?.text =continueWatchDetails.title
            Utils().updateImageUsingGlide(Utils().continuousWatchingImageURL(continueWatchDetails,continueWatchDetails.shoType),mShoImage)
        }
        // Progress is shown only when both durations are present. If either is null, all progress
        // views are hidden.
        if(continueWatchDetails.videoDuration !=null && continueWatchDetails.watchedDuration !=null){
            progressUpdate(context,continueWatchDetails.videoDuration!!.toDouble(), continueWatchDetails.watchedDuration!!.toDouble())

        }else{
            progressHide()
        }

        // Only the matching row shows the icon and shadow. Every other row hides them, so a
        // recycled row does not keep them.
        if (continueWatchDetails.pid==SeriesPlayerBaseView.currentVideoSeriesPid){
            mAudioPlayingState?.visibility = View.VISIBLE
            mBackgroundShadow?.visibility = View.VISIBLE

        }else{
            mAudioPlayingState?.visibility = View.GONE
            mBackgroundShadow?.visibility = View.GONE
        }


    }

    /**
     * Durations are treated as seconds and compared after rounding. A watched time that rounds to
     * the total or above hides the progress views instead of showing an empty remainder.
     */
    private fun progressUpdate(context: Context?,totalDuration: Double, watchedDuration: Double) {
        if (watchedDuration.roundToInt() < totalDuration.roundToInt()) {
            mBackgroundProgress?.visibility = View.VISIBLE
            durationSeekbar?.visibility = View.VISIBLE
            tvTimeRemaining?.visibility = View.VISIBLE
            mTextProgress?.visibility = View.VISIBLE
            mPlayIcon?.visibility = View.VISIBLE
            // Progress uses the unrounded values and truncates with toInt(). For a total of 600.4
            // and a watched time of 150, this gives 24.98, shown as 24.
            var progress =
                100 * watchedDuration / totalDuration
            durationSeekbar?.progress = progress.toInt()
            // The remainder uses the rounded values. For a total of 600.4 and a watched time of
            // 150, that is 600 - 150 = 450 seconds.
            var remainingDuration = (totalDuration.roundToInt() - watchedDuration.roundToInt()).toLong()
            var convertedHrAndMin = Utils().convertDurationhrsmmWithLong(remainingDuration)

            // If the converted duration is an empty string, the label is cleared. Otherwise the
            // text_left string is appended to it.
            tvTimeRemaining?.text =(if(convertedHrAndMin != "") convertedHrAndMin + (context?.getString(R.string.text_left)) else "")
            // Under one whole minute left, the seconds text replaces the text set above. For a
            // total of 100 and a watched time of 55, the remainder is 45 and the label reads "45"
            // plus the text_sec_left string. At 450 seconds, toMinutes gives 7 and this branch is
            // skipped.
            if (TimeUnit.SECONDS.toMinutes(remainingDuration) == 0L) {
                remainingDuration = (totalDuration.roundToInt() - watchedDuration.roundToInt()).toLong()
                remainingDuration = TimeUnit.SECONDS.toSeconds(remainingDuration)

                if (remainingDuration != 0L) {
                    tvTimeRemaining?.text = remainingDuration.toString() + (context?.getString( R.string.text_sec_left))
                }
            }
        } else {
            progressHide()
        }
    }

    /**
     * All five progress-related views are hidden together, so no part of an earlier item's
     * progress stays visible.
     */
    private fun progressHide() {
        mBackgroundProgress?.visibility = View.GONE
        durationSeekbar?.visibility = View.GONE
        tvTimeRemaining?.visibility = View.GONE
        mTextProgress?.visibility = View.GONE
        mPlayIcon?.visibility = View.GONE
    }


}
