/*
 * Binds one coin package row in a RecyclerView. The price label gets the currency symbol from
 * Utils.isolateCurrencySymbol followed by the package price. The coin label gets a sentence built
 * from three spannable pieces, where only the coin count is styled. Both views are looked up once
 * in the constructor and may be null, so every write uses a safe call.
 */
package com.mivavik.payment.holder

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.model.Data
import com.mivavik.views.customview.CustomTypefaceSpan

class BasicIntroCoinHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var tvPackagePrice: TextView? = itemView.findViewById(R.id.tv_package_price)
    private var tvPackageCoin: TextView? = itemView.findViewById(R.id.tv_package_coin)

    fun bindView(activity: Activity, data: Data) {
        tvPackagePrice?.text =
            Utils.isolateCurrencySymbol(data.coinId.currency).plus(data.price)
        // The count is passed as text so it can carry its own span; for example, 120 becomes a
        // styled "120" between the two plain parts.
        setBasicCoinSection(activity, data.totalCoins.toString())
    }

    private fun setBasicCoinSection(
        activity: Activity,
        totalCoins: String,
    ) {
        val stringBuilder = SpannableStringBuilder()
        val spannableContentStart = SpannableString("Includes ")
        val spannableCoinCount = SpannableString(totalCoins)
        val spannableContentEnd = SpannableString(" gud coins to \nWatch 1 - 5 Films")
        // The span runs from index 0 to the count's length, so only the number gets the
        // CustomTypefaceSpan built from the coin color and the semi-bold font. EXCLUSIVE_EXCLUSIVE
        // keeps the text appended on either side unstyled.
        spannableCoinCount.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(activity, R.color.coin_color),
                ResourcesCompat.getFont(activity, R.font.sofia_pro_semi_bold)!!,
                true,
                40F
            ),
            0,
            spannableCoinCount.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.apply {
            append(spannableContentStart)
            append(spannableCoinCount)
            append(spannableContentEnd)
        }
        // BufferType.SPANNABLE keeps the spans when the builder is set on the view.
        tvPackageCoin?.setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }

}
