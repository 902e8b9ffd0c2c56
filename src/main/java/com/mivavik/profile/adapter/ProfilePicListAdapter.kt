/*
 * Feeds a list of ImageList entries into a RecyclerView, one ProfilePicHolder per row, and lets
 * callers append, remove or clear rows while keeping the adapter's notifications in step with the
 * backing list. Each bind hands the holder the whole list, the listener, the adapter itself, the
 * row position and the username.
 */
package com.mivavik.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.profile.holder.ProfilePicHolder
import com.mivavik.profile.model.ImageList

class ProfilePicListAdapter(
    private var context: Context?,
    private var data: ArrayList<ImageList>,
    private var onClickActionAdapterItem: OnClickActionAdapterItem?,
    private var username: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_profile_pic, parent, false)
        return ProfilePicHolder(mView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ProfilePicHolder -> {
                holder.bind(context, data, onClickActionAdapterItem, this, position, username)
            }
        }
    }

    fun updateApiData(newData: List<ImageList>) {
        // The insert start is read before appending: with 5 rows and 3 new items, rows 5 to 7 are
        // announced as inserted.
        val positionStart = data.size
        data.addAll(data.size, newData)
        notifyItemRangeInserted(positionStart, newData.size)

    }

    fun removeEmptyView(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
    }
    fun clearAllData() {
        data.clear()
        notifyDataSetChanged()
    }

}
