package com.mivavik.profile.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.profile.adapter.ShowAdapter
import com.mivavik.profile.model.ProfileData

/**
 * The "add profile" tile at the end of the picker; the adapter opens the add screen on a tap.
 */
class ProfileAddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val mAddIcon: ImageView = itemView.findViewById(R.id.iv_add_profile)
    private val mAddTitle: TextView = itemView.findViewById(R.id.tv_add_profile)

    fun bind(position: Int, data: ProfileData, context: Context?, adapter: ShowAdapter) {
        mAddTitle.text = itemView.context.getString(R.string.add_profile)
        mAddIcon.setImageResource(R.drawable.ic_add_profile)
    }
}
