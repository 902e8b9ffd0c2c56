/*
 * Lists seasons and highlights the selected one with a larger white label. The selection starts
 * from EpisodesFragment.position and is written back there on every tap, so a later adapter opens
 * on the same season. A tap reports the season's pid and title through SeasonSelectorList and
 * rebinds every row so the old highlight goes away.
 */
package com.mivavik.player.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.shodetailpage.view.EpisodesFragment

class SeriesSeasonListPlayerAdapter(
    val context: Context?,
    private val continueWatchingData: List<Data>,
    val seasonSelectionList: SeasonSelectorList
) : RecyclerView.Adapter<SeasonListPlayerHolder>() {

    /**
     * This is read once, when the adapter is built. Later changes to EpisodesFragment.position
     * made elsewhere do not reach it.
     */
    var selectedPosition: Int = EpisodesFragment.position
    companion object {
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonListPlayerHolder {
        return SeasonListPlayerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_player_seasons, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return continueWatchingData.size
    }

    override fun onBindViewHolder(holder: SeasonListPlayerHolder, position: Int) {
        holder.bind(continueWatchingData[position])
        val seasonText: TextView = holder.itemView.findViewById(R.id.season_name)
        // Both branches set both size and colour, because recycled holders keep whatever was set
        // last.
        if (selectedPosition == position) {
            seasonText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                25F

            ) // Set text size for larger font
            // This throws if the adapter was built with a null context.
            seasonText.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        } else {
            seasonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F) // Set default text size
            seasonText.setTextColor(ContextCompat.getColor(context!!, R.color.half_white))
        }
        holder.itemView.setOnClickListener {
            // The field and the static are both updated, so this adapter and any later one agree.
            selectedPosition = position
            EpisodesFragment.position = position
            seasonSelectionList.onSeasonSelected(
                continueWatchingData[position].pid!!,
                continueWatchingData[position].title
            )
            // A full rebind is needed because the previously selected row must shrink back to
            // 17sp.
            notifyDataSetChanged()
        }
    }

    /**
     * SeriesPlayerAdapter also uses this callback for gated episode taps.
     */
    interface SeasonSelectorList {
        fun onSeasonSelected(id: String, title: String)
        fun onEpisodeSelected(episodeData: Data, detailData: Data)
    }

}
