/*
 * Binds one coin pack from a Data item into a RecyclerView row. It shows a badge when isHighlights
 * is set and paints the row and price label in a selected or unselected style by comparing the
 * given selected position with this row's position. It then fills in the percentage, token count,
 * bonus and price text. Tapping the row passes the item and its current position to the
 * OnClickCoinPlains callback.
 */
package com.mivavik.home.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickCoinPlains
import com.mivavik.model.Data

class CoinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    /**
     * Each view is looked up once per holder and is nullable, so every later write goes through ?.
     * and is skipped if the inflated layout lacks that id.
     */
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)
    private var txtIncrementCoin: TextView? = itemView.findViewById(R.id.tv_increment_coins)
    private var txtCoinsRewards: TextView? = itemView.findViewById(R.id.txt_coins_rewards)
    private var txtBonus: TextView? = itemView.findViewById(R.id.txt_bonus)
    private var txtCoinPrice: TextView? = itemView.findViewById(R.id.txt_coin_price)
    private var txtMostRecommended: TextView? = itemView.findViewById(R.id.txt_most_recommended)

    /**
     * Both branches of each choice set the same views, because a recycled holder keeps what the
     * previous item left. A selectedPosition that matches no row leaves every row unselected.
     */
    fun bind(data: Data, selectedPosition: Int, onClickCoinPlains: OnClickCoinPlains) {

        if (data.isHighlights) {
            txtMostRecommended?.visibility = View.VISIBLE
        } else {
            txtMostRecommended?.visibility = View.GONE
        }
        // The selected style replaces three things together: the row background, the price
        // background and the price text colour.
        if (selectedPosition == absoluteAdapterPosition) {
            parent?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.coin_list_background_selected
            )

            txtCoinPrice?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.coin_price_selected
            )
            txtCoinPrice?.setTextColor(
                ContextCompat.getColor(
                    AppController.getInstance(),
                    R.color.coins_price_text_color
                )
            )
        } else {

            parent?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.coin_list_background_un_selected
            )
            txtCoinPrice?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.coin_price_un_selected
            )
            txtCoinPrice?.setTextColor(
                ContextCompat.getColor(
                    AppController.getInstance(),
                    R.color.price_text_color_un_selected
                )
            )
        }

        // The percentage goes through Utils().decimalFormat and is wrapped as "+<value>%".
        txtIncrementCoin?.text = "+" + Utils().decimalFormat(data.percentage) + "%"
        txtCoinsRewards?.text = data.token.toString()

        val bonusLabel = AppController.getInstance().getString(R.string.bonus_space)

        // bonusToken is concatenated as is, so a bonusToken of 50 gives "+50 " followed by the
        // bonus_space string.
        txtBonus?.text = "+" + data.bonusToken + " " + bonusLabel

        // Only the first price is shown. A pack with no price shows no price.
        txtCoinPrice?.text = data.prices.firstOrNull()?.let {
            // The currency field is reduced by isolateCurrencySymbol before the formatted amount
            // is appended. The empty-string fallback overwrites any price left from a recycled
            // item.
            Utils.isolateCurrencySymbol(it.currency) + Utils().decimalFormat(it.amount) } ?: ""
        // absoluteAdapterPosition is read when the click happens, not at bind time, so the
        // reported position stays current if rows shift after binding.
        parent?.setOnClickListener {
            onClickCoinPlains.onClickCoinPlains(data, absoluteAdapterPosition)
        }
    }

}
