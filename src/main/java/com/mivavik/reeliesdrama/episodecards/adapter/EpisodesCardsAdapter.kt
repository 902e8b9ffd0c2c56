package com.mivavik.reeliesdrama.episodecards.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.model.Data
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.reeliesdrama.episodecards.EpisodeHolder

/**
 * Every row receives the same currentPosition and its own lock flag; the holder is not passed the
 * bound position.
 */
class EpisodesCardsAdapter(
    private val currentPosition: Int, private val episodeData: ArrayList<Data>,
    private val bottomSheetCallBack: BottomSheetStateCallBack,
) : RecyclerView.Adapter<EpisodeHolder>() {

    /**
     * Return the view holder
     *
     * @param parent The parent group view
     * @param viewType The item view type
     * @return EpisodeHolder The EpisodeHolder object
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        return EpisodeHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_episode_cards, parent, false)
        )
    }

    /**
     * Bind the view holder
     *
     * @param holder The EpisodeHolder object
     * @param position The item position
     */
    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        val item = episodeData[position]
        // Runs on every bind, including rebinds while scrolling; the episode number is position
        // plus one, so position 0 logs as ep1.
        Log.d("PAYWALL_TRACE", "EpisodeList bind pos=$position(ep${position+1}) pid=${item.pid} isLocked=${item.isLocked} isCurrent=${position == currentPosition}")
        holder.bind(
            currentPosition,
            bottomSheetCallBack,
            episodeData[position].isLocked
        )
    }

    /**
     * Get item count
     *
     * @return Int The item count
     */
    override fun getItemCount(): Int {
        // episodeData is held by reference, so changes to that list need a notify call to show.
        return episodeData.size
    }
}
