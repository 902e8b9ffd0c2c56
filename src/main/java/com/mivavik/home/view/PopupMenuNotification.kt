/*
 * Builds the rows of a PowerMenu popup: each row reuses the recycled view or inflates the popup
 * row layout, gets the title of the item at its index, and lets the base adapter return the
 * finished row.
 */
package com.mivavik.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.skydoves.powermenu.MenuBaseAdapter
import com.solvofen.R
import com.mivavik.home.model.NotificationMenuItem

/**
 * Rows of the notification's more menu: one title per NotificationMenuItem.
 */
class PopupMenuNotification : MenuBaseAdapter<NotificationMenuItem>() {

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View {
        val itemView = view ?: LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.notification_popup_window, viewGroup, false)
        // The cast throws if an item in the menu is not a NotificationMenuItem; a layout without
        // txt_title leaves the row blank.
        itemView.findViewById<TextView>(R.id.txt_title)?.text = (getItem(index) as NotificationMenuItem).title
        return super.getView(index, itemView, viewGroup)
    }
}
