/*
 * Binds one episode card in the list and chooses one of three looks. The current episode gets the
 * active background, the playing icon and black text. A locked episode gets the lock icon and lock
 * background, and any other episode gets the plain background with the icon hidden. A tap reports
 * the card's adapter position and its locked flag to BottomSheetStateCallBack.
 */
package com.mivavik.reeliesdrama.episodecards

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.player.interfaces.BottomSheetStateCallBack

class EpisodeHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    /**
     * The views are looked up once in init and may be null if the layout lacks an id. The ?. calls
     * then skip them.
     */
    private var episodeCount: TextView? = null
    private var episodeLayout: ConstraintLayout? = null
    private var waveImage: ImageView? = null

    init {
        episodeCount = itemView.findViewById(R.id.count_text)
        episodeLayout = itemView.findViewById(R.id.episode_layout)
        waveImage = itemView.findViewById(R.id.wave_image)
    }

    fun bind(currentPosition: Int, bottomSheetCallBack: BottomSheetStateCallBack, locked: Boolean) {
        // Numbering is 1-based, so position 0 shows "1".
        episodeCount?.text = (getAbsoluteAdapterPosition() + 1).toString()

        // The current-episode check comes first, so the current episode never shows the lock, even
        // when locked is true.
        if (getAbsoluteAdapterPosition() == currentPosition) {
            episodeLayout?.setBackgroundResource(com.solvofen.R.drawable.backgroud_episodecard_active)
            waveImage?.visibility = View.VISIBLE
            waveImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    AppController.instance,
                    com.solvofen.R.drawable.audio_playing
                )
            )
            episodeCount?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    com.solvofen.R.color.black
                )
            )
        }
        else{
            // Each branch sets the background, icon visibility and drawable, because recycled
            // holders would otherwise keep the look from their previous binding.
            if (locked){
                waveImage?.visibility = View.VISIBLE
                waveImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        AppController.instance,
                        R.drawable.ic_episode_lock
                    )
                )
                episodeLayout?.setBackgroundResource(com.solvofen.R.drawable.lock_episode_background)
            } else {
                episodeLayout?.setBackgroundResource(com.solvofen.R.drawable.backgroud_episodecard)
                waveImage?.visibility = View.GONE
                waveImage?.setImageDrawable(
                    ContextCompat.getDrawable(
                        AppController.instance,
                        com.solvofen.R.drawable.audio_playing
                    )
                )
            }
            episodeCount?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    com.solvofen.R.color.white
                )
            )
        }

        // The position is read when the card is clicked, not when it is bound. The locked value is
        // the one captured at bind time.
        episodeLayout?.setOnClickListener {
            bottomSheetCallBack.onEpisodeClicked(
                getAbsoluteAdapterPosition(),
                locked
            )
        }
    }

}
