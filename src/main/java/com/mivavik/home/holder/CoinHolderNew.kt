/*
 * Binds one coin pack into a RecyclerView row, in the same way as CoinHolder but with its own
 * layout ids and drawables. It has no highlight badge and adds a separate coin-count label. The
 * selection style depends on whether the given selected position equals this row's position. A tap
 * hands the item and its position at click time to OnClickCoinPlains.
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

class CoinHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are nullable lookups, so writes to a view missing from the layout are skipped through
     * ?.
     */
    private var parent: ConstraintLayout? = itemView.findViewById(R.id.parent)

    private var tvIncrementCoins: TextView? = itemView.findViewById(R.id.tvIncrementCoins)
    private var tvCoinCount: TextView? = itemView.findViewById(R.id.tvCoinCount)
    private var tvCoinsRewards: TextView? = itemView.findViewById(R.id.tvCoinsRewards)
    private var tvBonus: TextView? = itemView.findViewById(R.id.tvBonus)
    private var tvCoinPrice: TextView? = itemView.findViewById(R.id.tvCoinPrice)

    /**
     * Every visual state is set on each call, so a recycled row never keeps the previous item's
     * selection look.
     */
    fun bind(data: Data, selectedPosition: Int, onClickCoinPlains: OnClickCoinPlains) {

        // Handle Selection State
        if (selectedPosition == absoluteAdapterPosition) {
            // Selected rows use bg_unlock_card for the row, bg_coin_selected for the price and
            // bg_coin_unlock_border as the price text colour.
            parent?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.bg_unlock_card
            )

            tvCoinPrice?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.bg_coin_selected
            )
            tvCoinPrice?.setTextColor(
                ContextCompat.getColor(
                    AppController.getInstance(),
                    R.color.bg_coin_unlock_border
                )
            )
        } else {
            // The unselected branch sets the same three properties, so the selected style cannot
            // linger.
            parent?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.bg_coin_unselect
            )

            tvCoinPrice?.background = ContextCompat.getDrawable(
                AppController.getInstance(),
                R.drawable.bg_coin_un_selected
            )
            tvCoinPrice?.setTextColor(
                ContextCompat.getColor(
                    AppController.getInstance(),
                    R.color.text_payment_sub_title
                )
            )
        }

        // Set Data
        tvIncrementCoins?.text = "+" + Utils().decimalFormat(data.percentage) + "%"
        // tvCoinCount and tvCoinsRewards both show data.token. For a token of 100, one reads "100
        // " plus the coins_small string and the other reads "100".
        tvCoinCount?.text = "${data.token} ${AppController.getInstance().getString(R.string.coins_small)}"
        tvCoinsRewards?.text = data.token.toString()

        val bonusLabel = AppController.getInstance().getString(R.string.bonus_space)
        // For a bonusToken of 20, this reads "+20 " followed by the bonus_space string.
        tvBonus?.text = "+" + data.bonusToken + " " + bonusLabel

        // Price mapping
        tvCoinPrice?.text =
            Utils.isolateCurrencySymbol(data.prices[0].currency) + Utils().decimalFormat(data.prices[0].amount)

        // Click listener
        parent?.setOnClickListener {
            // The position is read when the click happens, so it reflects moves made after bind.
            onClickCoinPlains.onClickCoinPlains(data, absoluteAdapterPosition)
        }
    }
}
