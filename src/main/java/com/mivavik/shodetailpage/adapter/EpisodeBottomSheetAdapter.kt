/*
 * Lists Media entries as episode rows using one fixed layout. Each row gets its own Media plus the
 * same seasonIndex and OnSeasonSelected callback, and EpisodeListHolder handles the display and
 * selection.
 */
package com.mivavik.shodetailpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.interfaces.OnSeasonSelected
import com.mivavik.payment.model.Media
import com.mivavik.shodetailpage.holder.EpisodeListHolder

class EpisodeBottomSheetAdapter(
    private val starsLeads: List<Media>,
    private val seasonIndex: Int,
    private val onItemClick: OnSeasonSelected
) :
    RecyclerView.Adapter<EpisodeListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_episode_list, parent, false)
        return EpisodeListHolder(view)
    }

    override fun getItemCount(): Int = starsLeads.size

    override fun onBindViewHolder(holder: EpisodeListHolder, position: Int) {
        // Every row receives the same seasonIndex and callback; only the Media entry differs by
        // position.
        holder.bind(starsLeads[position], seasonIndex, onItemClick)
    }
}
