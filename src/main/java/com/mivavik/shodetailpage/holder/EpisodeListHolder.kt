/*
 * Binds a season title row and highlights it when its position equals seasonIndex. A tap passes
 * the position, id and title to OnSeasonSelected.
 */
package com.mivavik.shodetailpage.holder

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.interfaces.OnSeasonSelected
import com.mivavik.payment.model.Media

class EpisodeListHolder (itemView: View):RecyclerView.ViewHolder(itemView){

    private val mEpisodeTitle = itemView.findViewById<TextView>(R.id.tv_episode_name)

    fun bind(episodeData: Media, seasonIndex : Int,onItemClick: OnSeasonSelected){
        mEpisodeTitle?.text = episodeData.title

        // Both branches set a colour, so a recycled row never keeps an old highlight.
        // AppController.instance must be non-null here, or the !! throws.
        if (seasonIndex == this.absoluteAdapterPosition){
            mEpisodeTitle?.setTextColor(ContextCompat.getColor(AppController.instance!!, R.color.app_primary_color))
        }else{
            mEpisodeTitle?.setTextColor(ContextCompat.getColor(AppController.instance!!, R.color.day_night_me_sub_title))
        }

        itemView.setOnClickListener {
            val id = episodeData.id
            val title = episodeData.title
            // Taps on an item with a null id or null title are ignored.
            if (id != null && title != null) {
                onItemClick.onSeasonTitleSelected(adapterPosition, id, title)
            }
        }
    }
}
