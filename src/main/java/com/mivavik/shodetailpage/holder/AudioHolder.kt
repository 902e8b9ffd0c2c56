/*
 * Binds one audio row: title, artist name, a cover image loaded through Utils, and a playing
 * indicator. The indicator state is read only when bind runs, by comparing the row's pid with
 * AudioPlayerFragment.videoId and checking AudioPlayerManager.playingStatus. A row therefore
 * changes only when it is bound again.
 */
package com.mivavik.shodetailpage.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.model.Data
import com.mivavik.playerhelper.AudioPlayerFragment
import com.mivavik.playerhelper.players.AudioPlayerManager

class AudioHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mAudioName = itemView.findViewById<TextView>(R.id.tv_audio_title)
    private val mArtistName = itemView.findViewById<TextView>(R.id.tv_artist_name)
    private val mAudioImage = itemView.findViewById<ImageView>(R.id.iv_audio_image)
    private val mBackgroundShadow = itemView.findViewById<ImageView>(R.id.back_ground_shadow)
    private val mAudioPlayingState =
        itemView.findViewById<LottieAnimationView>(R.id.iv_playing_state)

    fun bind(audioData: Data, isAnimationNeed: Int, context: Context) {
        mAudioName?.text = audioData.title
        // TextUtils.isEmpty is true for both null and "", so either case shows "Unknown".
        mArtistName?.text = if (TextUtils.isEmpty(audioData.artistName)) {
            "Unknown"
        } else {
            audioData.artistName
        }
        Utils().updateImageUsingGlide(
            Utils().imageURL(audioData, VideoCardType.AUDIO),
            mAudioImage
        )

        // Only the row matching the player's current item shows the animation and the shadow. The
        // else branch pauses and hides both, because a recycled view may still carry another row's
        // indicator.
        if (audioData.pid == AudioPlayerFragment.videoId) {
            mAudioPlayingState?.visibility = View.VISIBLE
            // When playback is paused, the animation stays visible but frozen.
            if (AudioPlayerManager.playingStatus) {
                mAudioPlayingState?.playAnimation()
            } else {
                mAudioPlayingState?.pauseAnimation()
            }
            mBackgroundShadow?.visibility = View.VISIBLE
        } else {
            mAudioPlayingState?.pauseAnimation()
            mAudioPlayingState?.visibility = View.GONE
            mBackgroundShadow?.visibility = View.GONE
        }
    }
}
