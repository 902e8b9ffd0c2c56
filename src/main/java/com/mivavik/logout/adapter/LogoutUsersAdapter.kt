package com.mivavik.logout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.solvofen.R
import com.mivavik.app.Logger
import com.mivavik.me.view.managedevice.ManageDeviceViewHolder
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.User

/**
 * The devices signed in to an account that reached its device limit, each with a sign-out button
 * that reports the device to the listener.
 */
class LogoutUsersAdapter(
    private val devices: ArrayList<User.DeviceDetail>,
    val context: Context,
    private val onSignOut: (User.DeviceDetail) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val USERSDATA = 1
        const val USERSLOADING = 2

        /**
         * Set while a sign-out is in progress; the last row then shows a skeleton.
         */
        var loading: Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == USERSLOADING) {
            LoadingHolder(LayoutInflater.from(parent.context).inflate(R.layout.skeleton_coupon_code, parent, false))
        } else {
            ManageDeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manage_device_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ManageDeviceViewHolder) {
            // As in ManageDeviceAdapter: a device time that does not parse leaves the row's texts.
            try {
                holder.bind(context, devices[position])
            } catch (e: Exception) {
                Logger().logError(e)
            }
            val signOut = holder.itemView.findViewById<MaterialTextView>(R.id.button_sign_out)
            signOut.visibility = View.VISIBLE
            signOut.setOnClickListener {
                val index = holder.bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) onSignOut(devices[index])
            }
        }
    }

    override fun getItemCount(): Int = devices.size

    override fun getItemViewType(position: Int): Int {
        return if (position == devices.size - 1 && loading) USERSLOADING else USERSDATA
    }

    fun removeDevice(device: User.DeviceDetail) {
        val index = devices.indexOf(device)
        if (index >= 0) {
            devices.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clearDevices() {
        devices.clear()
        notifyDataSetChanged()
    }
}
