/*
 * Binds one subscription plan row: name, description, original and final price, and the
 * recommended, current-plan and expiry labels, which follow the user's subscription state. Views
 * are looked up once in the constructor and stay nullable, so each write uses safe calls. A plan
 * marked default is styled as selected. For that plan, bindView also reports the plan and its
 * adapter position through OnClickActionSubscription, so binding alone fires the callback.
 */
package com.mivavik.payment.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.model.Subscription
import com.mivavik.payment.view.OnClickActionSubscription

class SubscriptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvTitleName: TextView? = itemView.findViewById(R.id.title_name)
    private var tvPrice: TextView? = itemView.findViewById(R.id.tv_price)
    private var tvOriginalPrice: TextView? = itemView.findViewById(R.id.tv_price_original_price)
    private var tvTitleDescription: TextView? = itemView.findViewById(R.id.title_description)
    private var ivSelectedPlanHighlight: RelativeLayout? =
        itemView.findViewById(R.id.selected_plan_highlght)
    private var ivUnSelectedPlanHighlight: RelativeLayout? =
        itemView.findViewById(R.id.un_selected_plan_highlght)
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent_section)
    private var currentPlan: TextView? = itemView.findViewById(R.id.tv_current_plan)
    private var mostRecommanded: TextView? = itemView.findViewById(R.id.tv_most_recommaned)
    private var tvExpiryDate: TextView? = itemView.findViewById(R.id.tv_expiry_date)
    private var expiryDate: TextView? = itemView.findViewById(R.id.expiry_date)

    @SuppressLint("SetTextI18n")
    fun bindView(
        activity: Activity,
        data: Subscription?,
        mostRecommendedPlan: String,
        userSubscriptionDetails: Subscription?,
        clickAction: OnClickActionSubscription
    ) {
        tvTitleName?.text = data?.name
        // A bitwise or adds the strike-through flag and keeps the paint flags already set.
        tvOriginalPrice?.paintFlags = tvOriginalPrice?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
        tvTitleDescription?.text = data?.description
        // The struck-through original price shows only when discountedPrice is not 0.0. A zero
        // discount clears it, so only the final price appears.
        if (data?.prices?.discountedPrice != 0.0) tvOriginalPrice?.text =
            data?.prices?.currency?.let { Utils.isolateCurrencySymbol(it) }
                .plus(Utils().decimalFormat(data?.prices?.amount)) else tvOriginalPrice?.text = ""
        // The final price is amount minus discountedPrice. For example, amount 9.99 with discount
        // 2.0 passes 7.99 to decimalFormat, after the currency symbol.
        val price = ((data?.prices?.currency?.let {
            Utils.isolateCurrencySymbol(
                it
            )
        }).plus(
            Utils().decimalFormat(data?.prices?.amount?.minus(data.prices.discountedPrice))
        ))
        tvPrice?.text = price
        // The recommended badge shows only on the row whose pid equals mostRecommendedPlan.
        if (mostRecommendedPlan == data?.pid) mostRecommanded?.visibility = View.VISIBLE else mostRecommanded?.visibility =
            View.GONE
        // For a subscribed user, the badge is hidden again when the recommended plan is the active
        // one. Only the row matching the active subscriptionId shows the current-plan and expiry
        // labels.
        if (userSubscriptionDetails?.isUserSubscribed == true) {
            if (mostRecommendedPlan == userSubscriptionDetails.activeSubscription.subscriptionId) mostRecommanded?.visibility =
                View.GONE
            if (data?.pid == userSubscriptionDetails.activeSubscription.subscriptionId) {
                currentPlan?.visibility = View.VISIBLE
                tvExpiryDate?.visibility = View.VISIBLE
                expiryDate?.visibility = View.VISIBLE
            } else {
                tvExpiryDate?.visibility = View.GONE
                expiryDate?.visibility = View.GONE
                currentPlan?.visibility = View.GONE

            }
            // This is set on every row of a subscribed user, but it is visible only on the active
            // plan's row.
            expiryDate?.text =
                Utils().getExpiryDateInDhmm(
                    activity,
                    userSubscriptionDetails.activeSubscription.endEate
                )
        } else {
            // The labels are reset here because recycled holders can keep visibility from an
            // earlier bind.
            currentPlan?.visibility = View.GONE
            tvExpiryDate?.visibility = View.GONE
            expiryDate?.visibility = View.GONE
        }
        // For the default plan, the callback runs during binding with the current adapterPosition,
        // and the row gets the selected highlight and background. Other rows get the unselected
        // pair, which also resets recycled views.
        if (data?.isDefault == true) {
            clickAction.onClicked(data, userSubscriptionDetails!!, adapterPosition)
            ivSelectedPlanHighlight?.visibility = View.VISIBLE
            ivUnSelectedPlanHighlight?.visibility = View.GONE
            parent?.background = ContextCompat.getDrawable(
                activity,
                R.drawable.ic_select_plan_selected_background
            )
        } else {
            ivSelectedPlanHighlight?.visibility = View.GONE
            ivUnSelectedPlanHighlight?.visibility = View.VISIBLE
            parent?.background =
                ContextCompat.getDrawable(activity, R.drawable.ic_select_plan_background)
        }
    }
}
