package com.mivavik.livestreaming

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.model.LiveData

/**
 * The live screen's sections (ongoing, upcoming, recently streamed): a title, the section's first
 * page in a row, and "see all" opening the whole section.
 */
class LiveStreamListAdapter(
    private val context: Context?,
    private val liveDataList: ArrayList<LiveData>,
    private val onAudioPlayerClicked: OnAudioPlayerClicked,
    private val onClickActionAdapterItem: OnClickActionAdapterItem?,
    private val supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<LiveStreamListAdapter.LiveSectionHolder>(), OnScrollPagination {

    companion object {
        /**
         * Shared by every instance; set while a further page of live streams is expected.
         */
        var streamLoadingRequired = false
    }

    class LiveSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sectionTitle: TextView? = itemView.findViewById(R.id.tv_live_section_title)
        val seeAll: TextView? = itemView.findViewById(R.id.tv_live_see_all)
        val sectionList: RecyclerView? = itemView.findViewById(R.id.rv_live_section)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveSectionHolder {
        return LiveSectionHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.holder_live_type_one, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return liveDataList.size
    }

    override fun onBindViewHolder(holder: LiveSectionHolder, position: Int) {
        val liveData = liveDataList[position]
        holder.sectionTitle?.text = liveData.title
        holder.sectionList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.sectionList?.adapter = LiveSeeAllAdapter(
            context, ArrayList(liveData.data.orEmpty()), this, onAudioPlayerClicked, onClickActionAdapterItem
        )
        holder.seeAll?.setOnClickListener {
            val seeAllFragment = LiveSeeAllBaseViewFragment()
            seeAllFragment.arguments = Bundle().apply { putSerializable("see_all_data_list", liveData) }
            onClickActionAdapterItem?.onItemClicked(seeAllFragment)
        }
    }

    /**
     * Adds the given sections after the ones already shown.
     */
    fun updateApiData(data: ArrayList<LiveData?>) {
        liveDataList.addAll(data.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * A section's row shows its first page only; the rest is on the see-all page.
     */
    override fun onPaginate() {
    }
}
