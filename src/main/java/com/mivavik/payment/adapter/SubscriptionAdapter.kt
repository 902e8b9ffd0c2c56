/*
 * Lists subscription plans, passing each holder its plan, mostRecommendedPlan, the user's current
 * subscription and the click action. Tapping a row asks SubscriptionFragment for a list for that
 * position, swaps it in as the adapter's data and redraws every row.
 */
package com.mivavik.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.model.Subscription
import com.mivavik.payment.holder.SubscriptionHolder
import com.mivavik.payment.view.OnClickActionSubscription
import com.mivavik.payment.view.SubscriptionFragment

class SubscriptionAdapter(
    private var subscriptionListData: ArrayList<Subscription>?,
    private var userSubscriptionDetails: Subscription?,
    private val mostRecommendedPlan: String,
    private val mActivity: FragmentActivity,
    private val clickAction: OnClickActionSubscription,
    private val subscriptionFragment: SubscriptionFragment
) :
    RecyclerView.Adapter<SubscriptionHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.holder_select_plan_one, parent, false)
        return SubscriptionHolder(view)
    }

    override fun onBindViewHolder(holder: SubscriptionHolder, position: Int) {
        holder.bindView(
            mActivity,
            subscriptionListData?.get(position),
            mostRecommendedPlan,
            userSubscriptionDetails,
            clickAction
        )
        holder.itemView.setOnClickListener {
            // The fragment's returned list, which may be null, replaces the adapter's data.
            subscriptionListData = subscriptionFragment.onSelectedPosition(position)
            // Every row is rebound against the returned list, not only the tapped one.
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return subscriptionListData?.size ?: 0
    }

}
