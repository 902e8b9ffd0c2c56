/*
 * Lists string entries as single-choice rows and tracks which row is selected, so the hosting
 * bottom sheet can read the choice through position. Binding a row restores its icon state from
 * the stored index. While nothing is selected yet, binding also preselects either the row matching
 * a saved preference or the second row. Taps and preselection both go through resetCheckBox, which
 * enables the sheet's button, records the index and moves the selected state from the previous
 * icon to the new one.
 */
package com.mivavik.offlinedownload.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.holder.DownloadSeriesHolder

class OfflineDownloadsSeriesAdapter(
    private var context: Context?,
    private var data: ArrayList<String>,
    private val offlineDownloadBottomSheetFragment: OfflineDownloadBottomSheetFragment? = null,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type that onCreateViewHolder maps to the shimmer loading layout; getItemViewType
     * returns 1 for every other case.
     */
    private val loader = -1

    /**
     * Icon of the row currently shown as selected, kept so resetCheckBox can clear it when another
     * row is chosen.
     */
    private var lastCheckedBox: ImageView? = null
    /**
     * Index of the selected row; it stays null until the first tap or preselection, and that null
     * is what gates preselection in onBindViewHolder.
     */
    private var positionOfBox: Int? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        if (viewType == loader) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.shimmer_notification_type_one, parent, false)
            holder = LoadingHolder(
                view
            )
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_offlinedownloads, parent, false)
            holder = DownloadSeriesHolder(
                view
            )
        }

        return holder
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    override fun getItemViewType(position: Int): Int {
        if (data != null && position == data!!.size && position != 0) {
            return loader
        }
        return 1
    }


    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DownloadSeriesHolder) {
            try {
                holder.bind(data?.get(position)!!)
                holder.itemView.setOnClickListener { resetCheckBox(it, position) }
                val high: ImageView? = holder.itemView.findViewById(R.id.offdownload_high)
                // Rows are recycled, so every bind sets the icon from positionOfBox instead of
                // trusting the view's previous state.
                high?.isSelected = position == positionOfBox
                if (position == positionOfBox) {
                    lastCheckedBox = high
                }
                // Preselection runs only while no row has been selected yet.
                var value = AppController.getQualityPreference("downloadQuality")

                // Example: with the flag "true" and a saved value of 2, binding row 2 while
                // nothing is selected selects it; later binds see positionOfBox = 2 and skip this.
                if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                    offlineDownloadBottomSheetFragment?.downloadButtonText()
                    if (value != null && value != -1 && positionOfBox == null) {
                        if (position == value) {
                            resetCheckBox(holder.itemView, position)
                        }
                    }
                } else {
                    // Without the flag, the row at index 1 becomes the default choice.
                    if (position == 1 && positionOfBox == null) {
                        resetCheckBox(holder.itemView, position)
                    }
                }


            } catch (e: Exception) {
                Logger().logError(e)
            }
        }
    }


    fun resetCheckBox(view: View?, positionBx: Int) {
        // Any selection, tapped or preselected, makes the sheet's button usable.
        offlineDownloadBottomSheetFragment?.enableButton()
        positionOfBox = positionBx
        val high: ImageView? = view?.findViewById(R.id.offdownload_high)
        // Only a different icon is cleared, so tapping the already selected row keeps it selected.
        if (lastCheckedBox != null && lastCheckedBox != high) {
            lastCheckedBox?.isSelected = false
        }
        lastCheckedBox = high
        view?.findViewById<ImageView>(R.id.offdownload_high)?.isSelected = true



    }

    /**
     * Selected index for the caller, or null if no row has been chosen.
     */
    val position: Int? get() {
        return positionOfBox
    }


}
