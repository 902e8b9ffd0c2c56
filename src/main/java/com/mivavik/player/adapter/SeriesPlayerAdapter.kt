/*
 * Shows a series' episodes as cards and handles taps on them. When a card is tapped, an item with
 * shoType 2 first gets mediaId copied into pid and replaces whatever
 * AppController.episodeArrayList held. For a show whose monetization is 8 and whose isAllowed is
 * 0, the episode goes back through the SeasonSelectorList callback. In every other case its
 * subtitles go into the shared companion field and SeriesPlayerBaseView is started from that field
 * and the item. The current activity then closes. updateAdapter swaps the whole list.
 */
package com.mivavik.player.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.model.Data
import com.mivavik.model.SubtitleList
import com.mivavik.player.holder.SeriesPlayerHolder
import com.mivavik.player.players.SeriesPlayerBaseView

import java.util.concurrent.TimeUnit

class SeriesPlayerAdapter(
    val context: Context,
    private var continueWatchingData: List<Data>,
    val seasonSelectionList: SeriesSeasonListPlayerAdapter.SeasonSelectorList,
    private val shoDetailDatail: Data
) : RecyclerView.Adapter<SeriesPlayerHolder>() {

    companion object {
        /**
         * This is shared across all instances and is written on each non-gated tap just before
         * playerRedirection reads it. It is lateinit, so reading it before any tap throws.
         */
        lateinit var subtitleListsAdapter: ArrayList<SubtitleList>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesPlayerHolder {
        return SeriesPlayerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_player_series, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return continueWatchingData.size
    }

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: SeriesPlayerHolder, position: Int) {
        holder.bind(continueWatchingData[position], context)
        holder.itemView.findViewById<MaterialCardView>(R.id.cardView).setOnClickListener {
            if (continueWatchingData[position].shoType == 2) {
                // This changes the shared Data object, so the "id" extra sent later carries
                // mediaId for these items.
                continueWatchingData[position].pid = continueWatchingData[position].mediaId
                // Clearing first leaves the list holding only the tapped episode.
                if (!AppController.episodeArrayList.isEmpty()) {
                    AppController.episodeArrayList.clear()
                }
                AppController.episodeArrayList.add(continueWatchingData[position])
            }
            // In this gated case no player is launched. The episode takes its subscription flags
            // from the show detail so the callback receiver has them.
            if (shoDetailDatail.monetization == 8 && shoDetailDatail.isAllowed == 0) {
                val data = continueWatchingData[position]
                data.isSubscription = shoDetailDatail.isSubscription
                data.isUserSubscribed = shoDetailDatail.isUserSubscribed
                seasonSelectionList.onEpisodeSelected(data, shoDetailDatail)
            } else {
                // Null subtitles become an empty list, so the "sub_title_list" extra is never
                // null.
                subtitleListsAdapter = continueWatchingData[position].subtitles?: ArrayList()
                playerRedirection(position)
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun playerRedirection(position: Int) {
        context.startActivity(Intent(context, SeriesPlayerBaseView::class.java).apply {
            putExtra("id", continueWatchingData[position].pid)
            putExtra("slug", continueWatchingData[position].slug)
            putExtra("master_title", continueWatchingData[position].title)
            putExtra("series_name", continueWatchingData[position].masterDetailsId.genreTitle)
            // The "title" extra carries the same genreTitle as "series_name", not the episode
            // title.
            putExtra(
                "title",
                continueWatchingData[position].masterDetailsId.genreTitle
            )
            putExtra(
                "shoType",
                continueWatchingData[position].masterDetailsId.genreShoType.toString()
            )
            putExtra("promo", false)
            putExtra("position", position)
            putExtra("sub_title_list", subtitleListsAdapter)
            putExtra(
                "watched_duration",
                if (continueWatchingData[position].watchedDuration != null) {
                    TimeUnit.SECONDS.toMillis(
                        continueWatchingData[position].watchedDuration!!.toLong()
                    )
                } else 0L
            )
        })
        (context as Activity).finish()
    }

    /**
     * The whole list is replaced and every row is rebound, with no diffing.
     */
    fun updateAdapter(continueWatchingData: List<Data>) {
        this.continueWatchingData = continueWatchingData
        notifyDataSetChanged()
    }

}
