/*
 * Binds one row of the audio or subtitle track list shown in a
 * TrackSelectionAudioSubtitleBottomSheet. The row's checked state comes from comparing its index
 * with the selected index, and its label comes from resolveAudioTrackDisplayName. A click takes
 * one of two paths: the audio path selects a track by its language, and the subtitle path selects
 * by index and stores the user's choice in preferences. Either path then dismisses the sheet and
 * calls btnActionPlay on the player.
 */
package com.mivavik.reeliesdrama.holder

import android.view.View
import android.widget.CheckedTextView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.zalderio.vplayer.VPlayer
import com.zalderio.vplayer.helper.AudioTrack
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.reeliesdrama.TrackSelectionAudioSubtitleBottomSheet
import com.mivavik.reeliesdrama.util.resolveAudioTrackDisplayName

class AudioSubtitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var checkedTextView: CheckedTextView? = null

    init {
        checkedTextView = itemView.findViewById(R.id.checkedTextView)
    }

    @OptIn(UnstableApi::class)
    fun bind(
        position: Int,
        trackSelectedPosition: Int?,
        trackDetails: ArrayList<AudioTrack>?,
        vPlayer: VPlayer?,
        bottomSheet: TrackSelectionAudioSubtitleBottomSheet?,
        trackType: Int?=0
    ) {

            Logger().logInfo("SELECTED_POSITION::${trackSelectedPosition}")
            // A null selection leaves every row unchecked; otherwise only the row whose index
            // equals the selection is checked.
            checkedTextView?.isChecked = trackSelectedPosition != null &&  position == trackSelectedPosition

        // If the list or the entry is missing, an empty raw name is passed to the resolver.
        val trackName = trackDetails?.get(position)?.audioTrackName ?: ""

        checkedTextView?.text = resolveAudioTrackDisplayName(
            rawName = trackName,
            trackType = trackType ?: 0,
            position = position,
            originalLabel = itemView.context.getString(R.string.original)
        )

        checkedTextView?.setOnClickListener {
            // Only trackType 1 selects an audio track, by its language string; any other value,
            // including null, takes the subtitle path by row index.
            if (trackType != null && trackType == 1) {
                vPlayer?.onAudioTrackSelected(trackDetails?.get(position)?.audioTrackLanguage.toString())
            } else {
                vPlayer?.onSubtitleSelected(position)

                // Any exception while storing preferences is ignored, so the dismiss and play
                // calls below still run.
                try {
                    // Row 0 is stored as the user turning subtitles off; any other row clears that
                    // flag and stores its language if it is non-empty.
                    if (position == 0)
                        AppController.storeBooleanPreference("subtitlesDisabledByUser", true)
                    else {
                        AppController.storeBooleanPreference("subtitlesDisabledByUser", false)
                        // Persist the selected subtitle language
                        val subLang = trackDetails?.get(position)?.audioTrackLanguage
                        if (!subLang.isNullOrEmpty()) {
                            AppController.storeStringPreference("selectedSubtitleLanguage", subLang)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            bottomSheet?.dismiss()
            vPlayer?.btnActionPlay()

        }
    }

}
