/*
 * Backs a RecyclerView of downloaded episodes for one show and picks the row layout by shoType.
 * Each row either toggles a delete checkbox or opens an offline player. Download updates reach
 * rows through updateDownloadingProgress and updateDownloadingStatus, which find rows by episode
 * id and send a Bundle payload to notifyItemChanged. The payload bind reads the bundle's
 * "progress" key and draws either a downloading state or a completed state. selectedFieldForDelete
 * is shared with the caller and filled by the row checkboxes. updateDeleteVisibility swaps the
 * list and redraws every row with the new checkbox visibility.
 */
package com.mivavik.offlinedownload.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.offlinedownload.holder.OfflineSeriesHolder
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.player.players.OfflineSeriesPlayer
import com.mivavik.reeliesdrama.ReeliesDramaOfflineActivity
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper

class DownloadSeriesAdapter(
    private var episodeDownloadedData: List<EpisodeOfflineDownloadDetails>?,
    private val fragmentManager: FragmentActivity?,
    private val selectedFieldForDelete: java.util.ArrayList<String>,
    private val downloadHandlerFragment: DownloadHandlerFragment,
    private val mActivity: Activity,
    private val shoType: Int,
    private val onClickActionAdapterItem: OnClickActionAdapterItem

) : RecyclerView.Adapter<OfflineSeriesHolder>() {
    /**
     * Passed to every holder.bind call; only updateDeleteVisibility changes it, and that method
     * also redraws all rows.
     */
    private var isVisibleDeleteButton: Boolean = false

    /**
     * shoType 2 gets the series row layout; any other value gets the micro-series layout, and the
     * same holder type binds both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineSeriesHolder {
        val view =  if (shoType == 2) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_offlinee_download_series, parent, false)
        }else{
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_offline_download_micro_series, parent, false)
        }
        return OfflineSeriesHolder(view)
    }

    /**
     * A null list counts as empty, so no rows are drawn until data arrives.
     */
    override fun getItemCount(): Int {
        return episodeDownloadedData?.size ?:0
    }

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: OfflineSeriesHolder, position: Int) {
        // Full bind: the holder draws the row from the item, its position, the delete-mode flag
        // and the shared selection list.
        holder.bind(
            episodeDownloadedData?.get(position),
            position,
            isVisibleDeleteButton,
            selectedFieldForDelete
        )
        holder.itemView.setOnClickListener {
            val checkBox = holder.deleteCheckBox
            // In delete mode a row tap only flips the checkbox, and the playback branch is
            // skipped.
            if (checkBox != null && checkBox.visibility == View.VISIBLE) {
                // The checked-change listener below keeps selectedFieldForDelete in sync
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                } else {
                    checkBox.isChecked = true
                }
            } else {
                // Read at click time because rows may have moved or been removed since binding;
                // NO_POSITION means the row is no longer in the adapter.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Playback needs a stored plan that allows downloads and whose end date passes
                // isDateRangeValid. A missing plan or a failed check goes to
                // onItemSubscriptionClick instead, and a null end date is checked as an empty
                // string.
                val currentPlan = DatabaseHelper().getCurrentSubscriptionDetails()
                if (currentPlan?.isDownloadable == true) {
                    if (Utils().isDateRangeValid(currentPlan.endDate ?: "")) {
                        // The status is read again from the database by episode id rather than
                        // taken from the list item, and only status 3 opens a player.
                        val details = OfflineDownloadDbHelper().getSelectedEpisodeDetails(
                            episodeDownloadedData?.get(position)?.episodeId
                        )
                        if (details != null && details.downloadStatus == 3) {
                            // Series rows pass the list index so the player can start at that
                            // episode; other show types pass the episode id instead.
                            if (shoType == 2) {
                                val intentToShorts =
                                    Intent(mActivity, OfflineSeriesPlayer::class.java)
                                intentToShorts.putExtra(
                                    "VIDEO_ID",
                                    details.seriesId
                                )
                                intentToShorts.putExtra(
                                    "KEY_SEASON_ID",
                                    details.seasonId
                                )
                                intentToShorts.putExtra(
                                    "CURRENT_INDEX_TO_PLAY",
                                    position
                                )
                                mActivity.startActivity(intentToShorts)
                            } else {
                                val intentToShorts =
                                    Intent(mActivity, ReeliesDramaOfflineActivity::class.java)
                                intentToShorts.putExtra(
                                    "VIDEO_ID", details.seriesId
                                )
                                intentToShorts.putExtra(
                                    "KEY_SEASON_ID", details.seasonId
                                )
                                intentToShorts.putExtra(
                                    "episode_id", details.episodeId
                                )

                                mActivity.startActivity(intentToShorts)
                            }
                        } else {
                            // Reached for any other stored status, or when no stored row is found.
                            snackBarBuilder(mActivity, "failure", "Please wait till the completion of download")
                        }
                    } else {
                        onClickActionAdapterItem.onItemSubscriptionClick()
                    }
                } else {
                    onClickActionAdapterItem.onItemSubscriptionClick()
                }
            }
        }
        // The listener keeps the position from this bind and stores each id as text; add keeps
        // duplicates, and remove drops only the first match.
        holder.deleteCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedFieldForDelete.add(episodeDownloadedData?.get(position)?.episodeId.toString())
            } else {
                selectedFieldForDelete.remove(episodeDownloadedData?.get(position)?.episodeId.toString())
            }
        }
    }
    /**
     * Partial bind for payload updates. The base implementation runs the full onBindViewHolder
     * first, so the listeners are registered again and the progress views set below override what
     * bind drew.
     */
    override fun onBindViewHolder(holder: OfflineSeriesHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        payloads.firstOrNull()?.let {
            // Only the first payload is read. Every payload this adapter sends is a Bundle, so the
            // cast holds for its own updates. A bundle without a progress key gives 0 from getInt,
            // so status-only payloads draw as 0%.
            val progress = (it as Bundle).getInt("progress")

            // Exactly 100 switches to the completed style. Any other value, for example 45, shows
            // "Downloading 45%" with the bar at 45 and the downloading icon.
            if (progress == 100) {
                updateVideoDownloadingState(holder, position)
            } else {
                holder.downloadingStatus?.text = AppController.instance.getString(R.string.downloading_space) + " " + "$progress%"
                holder.downloadingStatus?.setTextColor(
                    ContextCompat.getColor(
                        AppController.instance,
                        R.color.downloading
                    ))
                val downloadingColor = ContextCompat.getColor(AppController.instance, R.color.downloading)
                holder.tvProgressBar?.setIndicatorColor(downloadingColor)
                holder.tvProgressBar?.progress = progress
                holder.tvProgressBarIcon?.setImageResource(R.drawable.ic_downloading)

                // While a download is in progress, the bar and the status icon take the place of
                // the download icon.
                holder.tvProgressBar?.visibility = View.VISIBLE
                holder.tvProgressBarIcon?.visibility = View.VISIBLE
                holder.downloadIcon?.visibility = View.GONE
            }
        }
    }


    /**
     * Completed style: a green Downloaded label, a full green bar and a tick icon. The position
     * argument is not used.
     */
    private fun updateVideoDownloadingState(holder: OfflineSeriesHolder, position: Int) {
        holder.downloadingStatus?.text = AppController.instance.getString(R.string.downloaded)
            holder.downloadingStatus?.setTextColor(
                ContextCompat.getColor(
                    AppController.instance,
                    R.color.success_green
                )
            )
        // Resource id 0 removes any background drawable from the bar.
        holder.tvProgressBar?.setBackgroundResource(0) // No background drawable

        val completedColor = ContextCompat.getColor(AppController.instance, R.color.success_green)
        holder.tvProgressBar?.setIndicatorColor(completedColor)
            holder.tvProgressBar?.progress = 100
            holder.tvProgressBarIcon?.setImageResource(R.drawable.ic_tick_downloads)

            holder.tvProgressBar?.visibility = View.VISIBLE
            holder.tvProgressBarIcon?.visibility = View.VISIBLE
            holder.downloadIcon?.visibility = View.GONE
        }


    /**
     * Sends a progress payload to every row whose episode id matches. With a null list the !!
     * throws, and the catch logs the exception and drops the update.
     */
    fun updateDownloadingProgress(episodeId: String, progressValue: Int) {
        try {
            for (position in episodeDownloadedData?.indices!!) {
                if (episodeId == episodeDownloadedData?.get(position)?.episodeId) {
                    val bundle = Bundle()
                    bundle.putInt("progress", progressValue)
                    // Passing a payload routes the update through the payload overload of
                    // onBindViewHolder; for example, progress 45 redraws only that row at 45%.
                    notifyItemChanged(position, bundle)
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    /**
     * Records the new status on the in-memory item, then redraws or removes the matching row
     * through updateVideoDownloadingStatus; any exception is logged.
     */
    fun updateDownloadingStatus(episodeId: String?, status: Int) {
        try {
            for (position in episodeDownloadedData?.indices!!) {
                if(episodeId == episodeDownloadedData?.get(position)?.episodeId){
                    episodeDownloadedData?.get(position)?.downloadStatus = status
                    updateVideoDownloadingStatus(status, position)
                }
            }
        }catch (e: Exception){
            Logger().logError(e)
        }
    }

    @OptIn(UnstableApi::class)
    private fun updateVideoDownloadingStatus(status: Int, position: Int) {
        // Status codes map to payloads: 0 and 2 reset progress to 0, 1 sends no progress, 3 sends
        // 100 for the completed style, and 4 or 5 remove the row. Other values do nothing.
        when (status) {
            0 -> {
                val bundle = Bundle()
                bundle.putInt("progress", 0)
                bundle.putInt("status", 0)
                notifyItemChanged(position, bundle)
            }

            // With no progress key, this payload draws as 0% in the payload bind.
            1 -> {
                val bundle = Bundle()
                bundle.putInt("status", 1)
                notifyItemChanged(position, bundle)
            }

            2 -> {
                val bundle = Bundle()
                bundle.putInt("progress", 0)
                bundle.putInt("status", 2)
                notifyItemChanged(position, bundle)
            }

            // A progress of 100 triggers updateVideoDownloadingState; the status key is not read
            // by the payload bind.
            3 -> {
                val bundle = Bundle()
                bundle.putInt("progress", 100)
                bundle.putInt("status", 3)
                notifyItemChanged(position, bundle)
            }

            // Removal needs the list to be an ArrayList. Any other list type fails the cast, and
            // the exception reaches the caller's catch.
            4, 5 -> {
                (episodeDownloadedData as ArrayList<EpisodeOfflineDownloadDetails>?)?.removeAt(position)
                notifyItemRemoved(position)
            }


        }
    }

    /**
     * Replaces the data with downloadedList and redraws every row so each holder picks up the new
     * delete-button visibility. The list must be an ArrayList or null for the cast to succeed.
     */
    fun updateDeleteVisibility(deleteButtonVisibility: Boolean,downloadedList:List<EpisodeOfflineDownloadDetails>?) {
        isVisibleDeleteButton = deleteButtonVisibility
        episodeDownloadedData = downloadedList as ArrayList<EpisodeOfflineDownloadDetails>?
        notifyDataSetChanged()
    }
}
