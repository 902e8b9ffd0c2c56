/*
 * Shows a bottom sheet with the series title, an episode count, a list of episode cards and a
 * season spinner. Episode taps are handled by the card adapter through the shared
 * BottomSheetStateCallBack. Choosing a different season sends that season's pid to the same
 * callback, and cancelling or dismissing the sheet reports onBottomSheetDismissed. refreshAdapter
 * can be called later to redraw the rows once the episode data has changed.
 */
package com.mivavik.reeliesdrama.episodecards

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentEpisodeCardsBinding
import com.mivavik.model.Data
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.reeliesdrama.episodecards.adapter.EpisodesCardsAdapter
import com.mivavik.reeliesdrama.episodecards.adapter.SeasonSpinnerCustomAdapter

class EpisodeCardsBottomSheetFragment(private val bottomSheetCallBack: BottomSheetStateCallBack,
                                      private val seriesTitle: String,
                                      private val episodeData: ArrayList<Data>,
                                      private val seasonList: ArrayList<Data>,
                                      private val currentPosition: Int,
                                      private val currentSeasonId: String): BottomSheetDialogFragment() {

    private lateinit var fragmentEpisodeCardsBinding: FragmentEpisodeCardsBinding
    /**
     * Holds the episode adapter so refreshAdapter can reach it. It stays null until onCreateView
     * runs, and refreshAdapter then does nothing.
     */
    private var adapter: EpisodesCardsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentEpisodeCardsBinding = FragmentEpisodeCardsBinding.inflate(inflater, container, false)

        fragmentEpisodeCardsBinding.tvSeriesName.text = seriesTitle

        // A count of exactly 1 uses the singular string, for example "1" plus R.string.episode. A
        // count of 0 or 3 uses R.string.episodes.
        if (episodeData.size == 1) {
            fragmentEpisodeCardsBinding.tvEpisodesCount.text = episodeData.size.toString()+" "+getString(R.string.episode)
        }
        else {
            fragmentEpisodeCardsBinding.tvEpisodesCount.text = episodeData.size.toString()+" "+getString(R.string.episodes)
        }

        adapter = EpisodesCardsAdapter(currentPosition, episodeData, bottomSheetCallBack)
        fragmentEpisodeCardsBinding.rvEpisodeCards.adapter = adapter
        // Stays -1 when no season pid equals currentSeasonId. The listener below captures this
        // variable and updates it.
        var selectedSeasonPosition = -1

        // This local adapter shadows the field, so the field still refers to the episode adapter.
        val adapter = SeasonSpinnerCustomAdapter(requireContext(), seasonList)
        fragmentEpisodeCardsBinding.spSeason.adapter = adapter

        for (i in 0 until seasonList.size){
            if (seasonList[i].pid == currentSeasonId){
                selectedSeasonPosition = i
                break
            }
        }

        if (seasonList.size > 1){
            fragmentEpisodeCardsBinding.downArrow.visibility = View.VISIBLE
        }
        else {
            fragmentEpisodeCardsBinding.downArrow.visibility = View.GONE
        }
        // The selection is set before the listener is attached. If the spinner later reports this
        // same position, the guard in onItemSelected drops it, so the current season is not
        // requested again.
        fragmentEpisodeCardsBinding.spSeason.setSelection(selectedSeasonPosition)

        fragmentEpisodeCardsBinding.spSeason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Ignores a selection that matches the last known season. Other positions update
                // the tracker and notify the callback.
                if (position == selectedSeasonPosition) return
                selectedSeasonPosition = position
                val dataItem = seasonList[position]
                bottomSheetCallBack.onSeasonClicked(dataItem.pid)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        // Click entire row → open dropdown
        fragmentEpisodeCardsBinding.spinnerLayout.setOnClickListener {

            // The dropdown opens only when there is more than one season, which matches when the
            // down arrow is shown.
            if (seasonList.size > 1) {

                val parentWidth = fragmentEpisodeCardsBinding.spinnerLayout.width

                // If width available → equal width
                if (parentWidth > 0) {
                    fragmentEpisodeCardsBinding.spSeason.dropDownWidth = parentWidth
                }

                fragmentEpisodeCardsBinding.spSeason.performClick()
            }
        }

        return fragmentEpisodeCardsBinding.root
    }

    /**
     * Notifies the episode adapter so the already-rendered rows are redrawn.
     */
    fun refreshAdapter() {
        adapter?.let {
            it.notifyDataSetChanged()
            Log.d("PAYWALL_TRACE", "EpisodeCardsBottomSheet refreshAdapter notified size=${episodeData.size}")
        }
    }

    /**
     * Cancel covers back press or a tap outside the sheet. onDismiss below sends the same callback
     * for any dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheetCallBack.onBottomSheetDismissed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheetCallBack.onBottomSheetDismissed()
    }

}
