/*
 * Shows a growing list of coupons and requests the next page when the last row is bound and fewer
 * coupons are held than the server total. New pages arrive through updateApiData, which appends
 * them, stores the total and resets the loading flag; clearAllData empties the list. The shared
 * isLoadingAdded flag makes the last row render as a skeleton. Taps on a row's apply area go to
 * the OnClickActionCoupon with that coupon's values.
 */
package com.mivavik.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.interfaces.OnScrollPagination
import com.mivavik.me.view.mygudpromos.holder.LoadingHolder
import com.mivavik.model.CouponData

class CouponListAdapter(
    couponListData: ArrayList<CouponData>,
    context: Context,
    planName: String,
    clickAction: OnClickActionCoupon,
    onScrollPagination: OnScrollPagination
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val couponListData = couponListData
    /**
     * Server-reported total; stays 0 until the first updateApiData, so no page is requested before
     * then.
     */
    private var itemTotalSize: Int = 0
    private val onScrollPagination = onScrollPagination
    val context = context
    val planName = planName
    private val clickAction = clickAction

    companion object {
        const val DATA = 1
        const val LOADING = 2
        /**
         * Lives in the companion, so its value is shared by every adapter instance.
         */
        var isLoadingAdded = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == LOADING) {
            viewHolder =
                LoadingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.skeleton_coupon_code, parent, false)
                )
        } else {
            viewHolder = CouponHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_coupon_list, parent, false)
            )
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return couponListData.size
    }

    override fun getItemViewType(position: Int): Int {
        // No extra item is counted for loading: when the flag is set, the last coupon's own
        // position is drawn as the skeleton.
        return if (position == couponListData.size - 1 && isLoadingAdded) {
            LOADING
        } else {
            DATA
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is CouponHolder -> {
                    holder.bind(context, couponListData[position], planName, clickAction)

                    // With 10 coupons held and a total of 25, binding position 9 calls onPaginate;
                    // at 25 of 25 nothing is requested.
                    if (position == couponListData.size - 1) {
                        onLoadMoreHistoryAdapter()
                    }

                    // position is captured at bind time and used to read the coupon's values when
                    // the tap happens.
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_apply).setOnClickListener {
                        clickAction.onCouponClicked(
                            couponListData[position].finalAmount.toString(),
                            couponListData[position].couponText,
                            couponListData[position].offerValue.amount
                        )

                    }
                }
                is LoadingHolder -> {
                    true
                }
                else -> false
            }
        } catch (e: Exception) {

        }
    }

    private fun onLoadMoreHistoryAdapter() {
        if (couponListData.size < itemTotalSize) {
            onScrollPagination.onPaginate()
        }
    }

    fun updateApiData(data: List<CouponData>, totalItemCount: Int) {
        isLoadingAdded = false
        itemTotalSize = totalItemCount
        couponListData.addAll(data)
        notifyDataSetChanged()
    }

    fun clearAllData() {
        couponListData.clear()
        notifyDataSetChanged()
    }
}
