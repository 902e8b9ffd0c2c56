/*
 * Shows a horizontal strip of text tabs, one card per string, with one tab highlighted by
 * rowIndex. A tap moves rowIndex, rebinds every row so colours and clickability follow, and passes
 * the position to tabsListener. The static onClickSeeAll reaches the adapter that last created a
 * holder, moves the highlight back to the first tab and scrolls the strip there.
 */
package com.mivavik.studiodetailpage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.solvofen.databinding.FragmentStudioDetailBaseViewBinding
import com.mivavik.studiodetailpage.view.OnClickEmptySeeAll
import com.mivavik.studiodetailpage.view.TabsListener
import com.mivavik.studiodetailpage.view.holder.TablayoutHolder
import java.lang.ref.WeakReference

class TabViewlayoutAdapter(
    val context: Context,
    private var tabs: ArrayList<String>, private var leftMargin: Int,
    private var tabsListener: TabsListener?
) : RecyclerView.Adapter<TablayoutHolder>(), OnClickEmptySeeAll {

    /**
     * Position of the highlighted tab. It is 0 at start, so the first tab begins highlighted.
     */
    private var rowIndex = 0

    companion object {
        /**
         * Holds the adapter that most recently created a holder, weakly, so a closed screen's
         * adapter is not kept; the companion call resets that adapter.
         */
        private var listenerOnClickEmptySeeAll: WeakReference<OnClickEmptySeeAll>? = null

        /**
         * Does nothing when no adapter has created a holder yet, or when that adapter has been
         * collected.
         */
        fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
            listenerOnClickEmptySeeAll?.get()?.onClickSeeAll(studioDetailBaseViewBinding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TablayoutHolder {
        // This is set for each created holder, so with two strips alive the one that last created
        // a holder receives the call.
        listenerOnClickEmptySeeAll = WeakReference(this)
        return TablayoutHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tablayout_cardview, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Only the first tab takes the caller's leftMargin. Every later tab sits 18 pixels after the
     * one before it.
     */
    override fun onBindViewHolder(holder: TablayoutHolder, position: Int) {
        (holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams?)?.leftMargin =
            if (position == 0) leftMargin else 18
        holder.cardView?.setOnClickListener {
            // The click keeps the position it was bound with. Every row is rebound so the old tab
            // loses its highlight.
            rowIndex = position
            notifyDataSetChanged()
            tabsListener?.tabClicked(position)
        }
        // The selected tab is not clickable, so tapping it again does nothing.
        holder.cardView?.isSelected = rowIndex == position
        holder.cardView?.isClickable = rowIndex != position
        // Colour is set on every bind because reused holders may still carry the highlighted
        // colour.
        holder.tabName?.setTextColor(
            ContextCompat.getColor(
                context,
                if (rowIndex == position) R.color.background_day_night_primary else R.color.setting_text
            )
        )
        holder.tabName?.text = tabs[position]
    }

    /**
     * Contents are replaced in the set's iteration order. rowIndex is kept as it is.
     */
    fun updateData(tab: LinkedHashSet<String>) {
        tabs.clear()
        tabs.addAll(tab)
        notifyDataSetChanged()
    }

    override fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?) {
        rowIndex = 0
        notifyDataSetChanged()
        // A null binding only resets the highlight, with no scroll.
        studioDetailBaseViewBinding?.studioDetailTab?.scrollToPosition(0)
    }
}
