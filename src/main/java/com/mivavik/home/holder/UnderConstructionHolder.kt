/*
 * Placeholder view holder whose bind only writes an UNDER CONSTRUCTION info log and changes no
 * views.
 */
package com.mivavik.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivavik.app.Logger

class UnderConstructionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind() {
        Logger().logInfo("UNDER CONSTRUCTION")
    }
}
