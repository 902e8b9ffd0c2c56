/*
 * Lists download-quality options and keeps a single choice by toggling isSelected on each row's
 * offdownload_high image. The choice is exposed through position. On each bind it preselects the
 * saved quality when defaultDownloadQuality is "true", or row 1 otherwise, unless a different row
 * is already chosen. Every selection calls enableButton on the bottom sheet.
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
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.OfflineDownloadBottomSheetFragment
import com.mivavik.offlinedownload.holder.OfflineDownloadsHolder

class OfflineDownloadsAdapter(private var context: Context?, private var data: List<OfflineDownload>?, private val offlineDownloadBottomSheetFragment: OfflineDownloadBottomSheetFragment? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type used for the shimmer loading row.
     */
    private val loader = -1
    /**
     * The image last marked selected, kept so it can be cleared when another row is picked.
     */
    private var lastCheckedBox: ImageView? = null
    /**
     * Stays null until a row is first selected.
     */
    private var positionOfBox: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == loader) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.shimmer_notification_type_one, parent, false)
            LoadingHolder(itemView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_offlinedownloads, parent, false)
            OfflineDownloadsHolder(this, view)
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (data != null && position == data!!.size && position != 0) loader else 1
    }

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfflineDownloadsHolder -> {
                try {
                    holder.bind(data?.get(position))

                    // The click uses the position captured at bind time.
                    holder.itemView.setOnClickListener {
                        resetCheckBox(it, position)
                    }

                    val quality = AppController.getQualityPreference("downloadQuality")
                    if (AppController.getStringPreference("defaultDownloadQuality", "false") == "true") {
                        offlineDownloadBottomSheetFragment?.downloadButtonText()
                        // For example, with a saved quality of 2 and nothing chosen, binding row 2
                        // selects it. Once the user picks row 0, positionOfBox is 0, so rebinding
                        // row 2 does not take the selection back.
                        if (quality != null && quality != -1 && position == quality && (positionOfBox == null || positionOfBox == quality)) {
                            resetCheckBox(holder.itemView, position)
                        }

                    } else {
                        // Row 1 is the fallback choice when no default quality is set.
                        if (position == 1 && (positionOfBox == null || positionOfBox == 1)) {
                            resetCheckBox(holder.itemView, position)
                        }
                    }
                } catch (e: Exception) {
                    Logger().logError(e)
                }

            }

        }
    }


    /**
     * Clears the previously selected image only when it is a different view, then marks the new
     * one and records its position.
     */
    fun resetCheckBox(view: View?, positionBx: Int) {
        offlineDownloadBottomSheetFragment?.enableButton()
        positionOfBox = positionBx
        val newCheckedBox = view?.findViewById<ImageView>(R.id.offdownload_high)
        if (lastCheckedBox != null && lastCheckedBox != newCheckedBox) {
            lastCheckedBox?.isSelected = false
        }

        lastCheckedBox = newCheckedBox
        view?.findViewById<ImageView>(R.id.offdownload_high)?.isSelected = true
    }

    /**
     * Null until a row has been selected.
     */
    val position: Int? get() {
        return positionOfBox
    }

}
