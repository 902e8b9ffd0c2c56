/*
 * Shows the offline downloads in a RecyclerView, lets rows be ticked for deletion, and sends a tap
 * to the series view, the player, a pause or delete sheet, a resume attempt or the subscription
 * prompt. A full bind attaches the checkbox and row listeners. Progress and status changes come in
 * through updateDownloadingStatus and updateDownloadedStatus. These post Bundle payloads that the
 * payload overload of onBindViewHolder applies on top of a full bind. The delete flag and the two
 * selection lists are shared state between the checkbox listener and outside callers, and
 * updateValue and clearDeletedList empty the lists.
 */
package com.mivavik.offlinedownload.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast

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
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.holder.DownloadsHolder
import com.mivavik.offlinedownload.model.BasicDataDownload
import com.mivavik.offlinedownload.view.DownloadHandlerFragment
import com.mivavik.offlinedownload.view.DownloadSeriesFragment
import com.mivavik.player.players.OfflineShoPlayer
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import com.mivavik.shodetailpage.offlinedownload.manager.OfflineDownloadHelper

class DownloadsAdapter(
    private var activity: Activity,
    private var data: ArrayList<OfflineDownloadDetails>,
    private var mActivity: FragmentActivity,
    private val onClickActionAdapterItem: OnClickActionAdapterItem,
    private val downloadHandlerFragment: DownloadHandlerFragment
) : RecyclerView.Adapter<DownloadsHolder>() {
    /**
     * Passed to holder.bind on every full bind and changed only through setDeleteButtonAction,
     * which rebinds all rows.
     */
    private var isDeleteEnabled: Boolean = false
    private var recyclerView: RecyclerView? = null
    /**
     * Ids of ticked rows, trimmed and lowercased, so callers must normalize ids the same way
     * before comparing.
     */
    val deletedList = arrayListOf<String>()
    /**
     * The whole entries of ticked rows whose videoType is 2 or 6, the types that
     * onClickPlayerRedirection opens as a series.
     */
    val deleteSeriesList = arrayListOf<OfflineDownloadDetails>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_downloads, parent, false)
        return DownloadsHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: DownloadsHolder, position: Int) {

        holder.bind(data[position], isDeleteEnabled)

        // The listener is set after bind and reads the row's current position. Unchecking removes one
        // matching entry from each list.
        holder.cbDelete?.setOnCheckedChangeListener { _, isChecked ->
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
            if (isChecked) {
                // For example, a videoId of " AB12 " is stored as "ab12".
                deletedList.add(data[position].videoId.trim().lowercase())

                if (data[position].videoType == 2 || data[position].videoType == 6) {
                    deleteSeriesList.add(data[position])
                }
            } else {
                // remove drops only the first equal entry.
                deletedList.remove(data[position].videoId.trim().lowercase())

                if (data[position].videoType == 2 || data[position].videoType == 6) {
                    deleteSeriesList.remove(data[position])
                }

            }

        }

        // Changing isChecked here fires the listener above, so selection goes through the same
        // path as a direct checkbox tap.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val checkBoxForSelected = holder.itemView.findViewById<CheckBox>(R.id.iv_select_itemtodelete)
            // A visible checkbox is taken to mean delete mode is on.
            if (checkBoxForSelected.visibility == View.VISIBLE) {
                checkBoxForSelected.isChecked = !checkBoxForSelected.isChecked
            } else {
                val subscriptionDetails = DatabaseHelper().currentSubscriptionDetails
                Logger().logInfo("download_progress", "${Utils().getCurrentTimeUtc()} ${subscriptionDetails?.endDate}")
                // A missing subscription, a non-downloadable plan or a failed isDateRangeValid
                // check on the end date goes to onItemSubscriptionClick instead of opening the
                // item.
                if (subscriptionDetails?.isDownloadable != true || !Utils().isDateRangeValid(subscriptionDetails.endDate ?: "")) {
                    onClickActionAdapterItem.onItemSubscriptionClick()
                } else {
                    onClickPlayerRedirection(position, holder.itemView)
                }
            }
        }
    }

    /**
     * The default super implementation calls the two-argument onBindViewHolder, so a full bind
     * runs first and the payload is applied on top of it. Only the first payload is read, and it
     * is cast to Bundle.
     */
    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: DownloadsHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // getInt returns 0 for a missing key. A progress-only bundle from updateDownloadingStatus
        // therefore takes the progress branch. A status 0 bundle shows "0%", and a status 3 bundle
        // (progress 100) gets the downloaded styling.
        if (payloads.firstOrNull() != null) {
            with(holder.itemView) {
                if ((payloads.first() as Bundle).getInt("status") == 1) {
                    holder.tvSubDownloadsStatus?.text = activity.getText(R.string.resume).toString()
                } else if ((payloads.first() as Bundle).getInt("status") == 2) {
                    holder.tvSubDownloadsStatus?.text = activity.getText(R.string.downloading).toString()
                } else {
                    val progressValue = (payloads.first() as Bundle).getInt("progress")
                    // Progress 100 changes only the look of the row. It does not change the
                    // entry's downloadStatus.
                    if (progressValue == 100) {
                        updateVideoDownloadingState(holder, position)
                    } else {
                        holder.tvOptionTitle?.visibility = View.VISIBLE
                        val value = "$progressValue%"
                        holder.tvSubDownloadsStatus?.text = activity.getText(R.string.exo_download_downloading).toString()
                        holder.tvProgressBar?.progress = progressValue
                        holder.tvOptionTitle?.text = value
                    }
                }
            }
        }
    }

    /**
     * Sets the bar to full with the green indicator and hides the percentage label.
     */
    private fun updateVideoDownloadingState(holder: DownloadsHolder, position: Int) {
        val context = AppController.instance
        val colorGreen = ContextCompat.getColor(context, R.color.tick_circle)
        holder.tvProgressBar?.setIndicatorColor(colorGreen)
        val color = ContextCompat.getColor(AppController.instance, R.color.success_green)
        holder.tvSubDownloadsStatus?.setTextColor(color)
        holder.tvProgressBar?.progress = 100
        holder.tvOptionTitle?.visibility = View.GONE
        holder.tvSubDownloadsStatus?.text = context.getString(R.string.downloaded)
    }

    /**
     * Sends a progress-only payload to every non-series row whose videoId matches exactly. Rows of
     * type 2 or 6 are skipped.
     */
    fun updateDownloadingStatus(videoId: String?, progressValue: Int) {

        for (i in data.indices) {
            if (videoId == data[i].videoId && data[i].videoType != 2 && data[i].videoType != 6) {
                val status = Bundle().apply {
                    putInt("progress", progressValue)
                }
                notifyItemChanged(i, status)
            }
        }

    }


    /**
     * Walks the list from the end, so a removal at index i does not shift the indexes still to be
     * visited. Every matching entry gets the new status before it is dispatched.
     */
    fun updateDownloadedStatus(videoId: String?, status: Int) {

        for (i in data.indices.reversed()) {
            // an item may have been removed in an earlier iteration
            if (i >= data.size) break
            Logger().logInfo("INDICES::$i")
            if (videoId == data[i].videoId) {
                data[i].downloadStatus = status
                updateVideoDownloadingStatus(status, i)
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun updateVideoDownloadingStatus(status: Int, i: Int) {
        // Status 0 resets to 0%, 1 shows the resume label, 2 shows the downloading label, 3 marks
        // the row downloaded, and 4 or 5 remove the row. Any other value is stored in the entry
        // but triggers no redraw.
        when (status) {
            0 -> {
                val value = Bundle().apply {
                    putInt("progress", 0)
                    putInt("status", status)
                }
                notifyItemChanged(i, value)
            }

            1 -> {
                val value = Bundle().apply {
                    putInt("status", status)
                }
                notifyItemChanged(i, value)
            }

            2 -> {
                val value = Bundle().apply {
                    putInt("progress", 0)
                    putInt("status", status)
                }
                notifyItemChanged(i, value)
            }

            3 -> {
                val value = Bundle().apply {
                    putInt("progress", 100)
                    putInt("status", status)
                }
                notifyItemChanged(i, value)
            }

            4, 5 -> {
                // The entry is removed from the list and the removal is notified at the same
                // index, keeping the adapter and the list in step.
                data.removeAt(i)
                notifyItemRemoved(i)
            }
        }
    }


    /**
     * A full rebind makes every visible holder pick up the new delete flag. The selection lists
     * are left as they are.
     */
    fun setDeleteButtonAction(recyclerView: RecyclerView, deleteEnabled: Boolean) {
        this.recyclerView = recyclerView
        isDeleteEnabled = deleteEnabled
        notifyDataSetChanged()
    }

    /**
     * This clears and refills the same list object passed to the constructor. Passing that same
     * list as apiData would empty it before addAll copies from it.
     */
    fun updateValue(apiData: List<OfflineDownloadDetails>, total: Int) {
        data.clear()
        data.addAll(apiData)
        deletedList.clear()
        deleteSeriesList.clear()
        notifyDataSetChanged()
    }

    /**
     * The selection lists are not cleared here, only the rows.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }


    fun clearDeletedList() {
        deletedList.clear()
        deleteSeriesList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns true when no row is selected for deletion.
     */
    fun deleteVideoList(): Boolean {
        return deletedList.isEmpty()
    }

    /**
     * Series types open DownloadSeriesFragment. Other rows act on downloadStatus: 3 plays by slug,
     * 2 opens the bottom sheet, and 1 tries to resume. Any other status does nothing.
     */
    @OptIn(UnstableApi::class)
    private fun onClickPlayerRedirection(position: Int, itemView: View) {
        try {
            val model = data[position]

            if (model.videoType == 2 || model.videoType == 6) {
                onClickActionAdapterItem.onItemClicked(
                    DownloadSeriesFragment.newInstance(model.videoId, model.seasonId, model.videoType)
                )
                return
            }
            when (model.downloadStatus) {
                3 -> {
                    val intent = Intent(activity, OfflineShoPlayer::class.java)
                    intent.putExtra("SLUG", data[position].videoSlug)
                    activity.startActivity(intent)
                }

                2 -> {
                    val basicDataDownload = BasicDataDownload(model.videoSlug, model.videoName, model.videoType, "")
                    val fragmentManager = mActivity.supportFragmentManager
                    OfflineDownloadBottomSheetFragment.newInstance(
                        "fragmentDeletepauseBottomBinding", true, downloadHandlerFragment, false, null, basicDataDownload, true
                    )?.show(fragmentManager, "add_to_album")
                }

                1 -> {
                    val downloadingList = OfflineDownloadDbHelper().queueVideoList
                    val progressPausedList = OfflineDownloadDbHelper().downloadingVideoDetails

                    // A null list makes this check false, so a null queue or a null in-progress
                    // list leads to the deferred-resume branch.
                    if (downloadingList?.isEmpty() == true && progressPausedList?.isEmpty() == true) {
                        if (Utils.checkNetConnection(AppController.instance)) {
                            OfflineDownloadHelper().resumeDownloadingVideo(AppController.instance, model.videoId)
                        } else {
                            Toast.makeText(AppController.instance, AppController.instance.getString(R.string.msg_no_internet), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(AppController.instance, AppController.instance.getString(R.string.download_will_resume_once_all_video_downloaded), Toast.LENGTH_SHORT).show()
                        // The status is reset to 0 in the database so the download waits for the
                        // active ones to finish.
                        OfflineDownloadDbHelper().updateDownloadingStatus(model.videoId, 0)
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception ends in a snackbar that says "Video" for videoType 1 and "Series" for
            // every other type.
            snackBarBuilder(
                activity,
                "failure",
                "Sorry, No video found for this ${Utils.checkResponse({ data[position].videoType == 1 }, { "Video" }, { "Series" })}"
            )
            Logger().logError(e)
        }
    }

}
