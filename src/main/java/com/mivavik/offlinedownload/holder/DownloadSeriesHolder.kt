/*
 * Holds one row's selection icon and label, looked up once when the holder is built so that bind
 * only has to set the label text.
 */
package com.mivavik.offlinedownload.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Logger

class DownloadSeriesHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {


    private var offlineDownloadHigh: ImageView? = null
    private var tvOfflineDownloadHigh: TextView? = null

    init {
        offlineDownloadHigh = itemView.findViewById(R.id.offdownload_high)
        tvOfflineDownloadHigh = itemView.findViewById(R.id.tv_offdownload_high)



    }

    /**
     * Replaces the label with the given name; the icon's selected state is handled by the adapter.
     */
    fun bind(
        name:String
    ) {
        try {
            tvOfflineDownloadHigh?.text =name
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }


}
