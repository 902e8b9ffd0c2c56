package com.mivavik.player.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.model.Data

/**
 * One season row of the player's season list: its title. The adapter styles the selected row.
 */
class SeasonListPlayerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val seasonName: TextView = itemView.findViewById(R.id.season_name)

    fun bind(season: Data) {
        seasonName.text = season.title
    }
}
