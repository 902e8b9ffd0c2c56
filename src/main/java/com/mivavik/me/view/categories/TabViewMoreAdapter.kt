/*
 * Renders a row of tab labels, highlights the selected one and reports clicks to a TabsListener.
 * The selection lives in rowIndex: a click stores the position, rebinds every item and calls
 * tabClicked. The companion keeps a weak reference to the adapter that most recently attached or
 * created a view holder, so the static onClickSeeMore can reset that adapter to its first tab and
 * scroll the given binding's tab list back to the start. The listener type is the TabsListener
 * from the studiodetailpage package, not the one declared next to this file.
 */
package com.mivavik.me.view.categories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import com.solvofen.R
import com.solvofen.databinding.FragmentMoreBinding
import com.mivavik.studiodetailpage.view.holder.TablayoutHolder

class TabViewMoreAdapter(
    val context: Context,
    private var tabs: ArrayList<String>, private var leftMargin: Int,
    private var tabsListener: com.mivavik.studiodetailpage.view.TabsListener?
) :
    RecyclerView.Adapter<TablayoutHolder>(), OnClickSeeMore {

    /**
     * Starts at 0, so the first tab is selected before any click.
     */
    private var rowIndex = 0

    companion object {
        /**
         * Weak, so the static hook does not keep an adapter or its context alive; each new
         * registration replaces the previous adapter.
         */
        private var listenerOnClickEmptySeeAll: WeakReference<OnClickSeeMore>? = null

        /**
         * Does nothing if no adapter is registered or it has already been collected.
         */
        fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
            listenerOnClickEmptySeeAll?.get()?.onClickSeeMore(studioDetailBaseViewBinding)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        listenerOnClickEmptySeeAll = WeakReference(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clears the hook only if it still points to this adapter, so detaching an older adapter
        // does not drop a newer one's registration.
        if (listenerOnClickEmptySeeAll?.get() === this) {
            listenerOnClickEmptySeeAll = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TablayoutHolder {
        // Registering on every holder creation takes the hook back if another adapter claimed it
        // while this one stayed attached.
        listenerOnClickEmptySeeAll = WeakReference(this)
        return TablayoutHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tablayout_cardview, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onBindViewHolder(holder: TablayoutHolder, position: Int) {
        try {
            holder.let {
                // The first tab gets the caller's leftMargin and the rest get 18;
                // MarginLayoutParams margins are in pixels.
                if (position == 0) {
                    (holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin =
                        leftMargin
                } else {
                    (holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin =
                        18
                }

                // The lambda captures the bound position; since each click calls
                // notifyDataSetChanged, every holder is rebound and its captured position
                // refreshed.
                holder.cardView?.setOnClickListener {
                    rowIndex = position
                    notifyDataSetChanged()
                    tabsListener?.tabClicked(position)
                }
                // The selected tab is made non-clickable, so clicking it again fires no second
                // tabClicked.
                if (rowIndex == position) {
                    holder.cardView?.isSelected = true
                    holder.cardView?.isClickable = false
                    context?.let { context ->
                        holder.tabName?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.background_day_night_primary
                            )
                        )
                    }
                } else {
                    holder.cardView?.isSelected = false
                    holder.cardView?.isClickable = true
                    context?.let { context ->
                        holder.tabName?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.setting_text
                            )
                        )
                    }
                }
                holder.tabName?.text = tabs[position]
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Copies the set in iteration order; rowIndex is kept, so if the new list has no item at
     * rowIndex, no tab shows as selected.
     */
    fun updateData(tab: LinkedHashSet<String>) {
        tabs.clear()
        tabs.addAll(tab)
        notifyDataSetChanged()
    }

    /**
     * Resets the selection to the first tab without calling tabsListener, then scrolls the
     * binding's tab list to the start.
     */
    override fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding) {
        rowIndex = 0
        notifyDataSetChanged()
        studioDetailBaseViewBinding.studioDetailTab?.scrollToPosition(0)
    }
}
