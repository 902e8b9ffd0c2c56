/*
 * Shows one entry of the offline download options list. The holder finds its icon and label once,
 * and bind writes the entry's name into the label. A null entry passes a null name to setText. The
 * adapter is kept as a property, and the icon is looked up but not changed here.
 */
package com.mivavik.offlinedownload.holder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.model.OfflineDownload
import com.mivavik.offlinedownload.adapter.OfflineDownloadsAdapter

class OfflineDownloadsHolder(
    private val adapter: OfflineDownloadsAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private var offlineDownloadHigh: ImageView? = null
    private var tvOfflineDownloadHigh: TextView? = null

    init {
        offlineDownloadHigh = itemView.findViewById(R.id.offdownload_high)
        tvOfflineDownloadHigh = itemView.findViewById(R.id.tv_offdownload_high)
    }

    fun bind(data: OfflineDownload?) {
        try {
            tvOfflineDownloadHigh?.setText(data?.name)
        } catch (e: Exception) {
            // Only the exception message is logged, under the class name as tag.
            Log.e("OfflineDownloadsHolder", e.message.toString())
        }
    }

}
