/*
 * Lists liked micro promos with PromoHolder and hands a tapped promo to the onPromoPlayerClicked
 * callback. updateData replaces the whole list and total without notifying the RecyclerView.
 * addPagination must be called before page requests can happen; without it, binding the last row
 * does nothing extra.
 */
package com.mivavik.me.view.myhistory.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.interfaces.onPromoPlayerClicked
import com.mivavik.model.Data
import com.mivavik.shodetailpage.holder.PromoHolder

class MicroPromoLikesAdapter(private val onPromoClicked: onPromoPlayerClicked) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var apiData: List<Data> = ArrayList()
    /**
     * Total passed to updateData; compared with the list size to decide whether another page
     * exists.
     */
    private var total = 0
    private var onScrollPagination: OnScrollPagination? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromoHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_my_like_micro_promo, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return apiData.size
    }

    fun updateData(apiData: List<Data>, total: Int) {
        this.apiData = apiData
        this.total = total
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromoHolder) {
            holder.bind(AppController.instance, apiData[position])

            // Example: with 10 of 30 items held, binding position 9 calls onPaginate; once size
            // equals total, no further request is made.
            if ((position == apiData.size - 1) && (apiData.size < total)) onScrollPagination?.onPaginate()

            holder.ccPlayerSection?.setOnClickListener {
                // Only the label shows the incremented count; apiData is left unchanged, so a
                // rebind shows the old value.
                holder.mViewCount?.text =
                    (apiData[position].viewCount + 1).toString() + AppController.instance?.getString(
                        R.string.text_views
                    )
                onPromoClicked.onClickPromoPlayer(
                    apiData[position],
                    0.00
                )
            }

        }
    }

    fun addPagination(onScrollPagination: OnScrollPagination) {
        this.onScrollPagination = onScrollPagination
    }

}
