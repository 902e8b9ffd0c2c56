/*
 * Binds one row of the payment history tab: credited tokens, bonus tokens with a plus sign, the
 * paid amount with its currency symbol, and a success or failure status in matching colours.
 * Tapping the row opens a PaymentHistoryBottomSheet for its Data. Strings and colours come from
 * AppController.instance, and the passed activity is used only for its fragment manager.
 */
package com.mivavik.home.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.me.view.paymenthistory.view.PaymentHistoryBottomSheet
import com.mivavik.model.Data

class TransactionHistoryTabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var parent: ConstraintLayout? = null
    private var tvCreditCoin: TextView? = null
    private var txtBonusReward: TextView? = null
    private var txtAmount: TextView? = null
    private var mTransactionStatus: TextView? = null

    init {
        parent = itemView.findViewById(R.id.parent) as ConstraintLayout
        tvCreditCoin = itemView.findViewById(R.id.tv_credit_coin) as TextView
        txtBonusReward = itemView.findViewById(R.id.txt_bonus_reward) as TextView
        txtAmount = itemView.findViewById(R.id.txt_amount) as TextView
        mTransactionStatus = itemView.findViewById(R.id.txt_payment_status) as TextView
    }

    fun bind(context: FragmentActivity, data: Data) {
        tvCreditCoin?.text = data.token.toString()
        // A bonus of 5 is shown as +5.
        txtBonusReward?.text = "+" + data.bonusToken.toString()

        // When currency is null the amount text is cleared, so a reused holder does not keep the
        // previous row's value.
        if (data.currency != null) {
            // Payment type 2 or USD amounts are formatted as stored; any other currency divides
            // the amount by 100 first, so a stored 1250 is formatted from 1250 / 100.
            if (data.paymentType == 2|| data.currency=="USD"
            ) {
                txtAmount?.text = Utils.isolateCurrencySymbol (data
                    .currency)+" "+
                        Utils().decimalFormat(data.amount)} else {
                         txtAmount?.text = Utils.isolateCurrencySymbol(data
                             .currency)+" "+
                                 Utils().decimalFormat(data.amount / 100) }} else {
            txtAmount?.text = ""
        }

        // Only a status of exactly 2.0 counts as success; every other value shows the failed text.
        mTransactionStatus?.text =
            if (data.status == 2.0) AppController.instance.getString(R.string.success)
            else AppController.instance.getString(R.string.failed)

        // The colour uses the same 2.0 test, so text and colour always agree.
        mTransactionStatus?.setTextColor(
            if (data.status == 2.0) ContextCompat.getColor(
                AppController.instance,
                R.color.success_green
            ) else ContextCompat.getColor(AppController.instance, R.color.failure_red)
        )

        // Replaced on each bind, so the sheet always gets the current row's data.
        parent?.setOnClickListener {
            PaymentHistoryBottomSheet(data).show(context.supportFragmentManager, "tag")
        }
    }


}
