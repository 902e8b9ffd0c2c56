/*
 * Fills one coupon row with its code, a headline and a description worded for a flat amount
 * (offerType 1) or a percentage (offerType 2). bind builds the plain strings and passes the
 * description's three pieces to setFlatOffer. setFlatOffer styles only the middle value and joins
 * the pieces into one spannable text. Tapping the code copies it to the clipboard and shows a
 * confirmation snackbar.
 */
package com.mivavik.coupon

import android.content.ClipboardManager
import android.content.Context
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
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.model.CouponData
import com.mivavik.views.customview.CustomTypefaceSpan

class CouponHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder and reused across binds; every access uses ?. so a missing id just
     * skips that view.
     */
    private var mCouponDiscount: TextView? = itemView.findViewById(R.id.tv_coupon_offer)
    private var mCouponDescription: TextView? = itemView.findViewById(R.id.tv_coupon_desc)
    private var mCouponCode: TextView? = itemView.findViewById(R.id.tv_coupon_code)

    @Throws(Exception::class)
    fun bind(context: Context?, data: CouponData, planName: String, onClickActionCoupon: OnClickActionCoupon) {

        mCouponCode?.text = data.couponText

        // Currency symbol from Utils.isolateCurrencySymbol followed by the amount: if that returns
        // "$" and amount is 500, offerAmount is "$500". Only the flat branch uses it.
        val offerAmount =
            data.offerValue?.currency?.let { Utils.isolateCurrencySymbol(it) } + data.offerValue?.amount.toString()

        // Any other offerType leaves the headline and description views holding whatever text they
        // already had.
        if (data.offerType == 1) {

            mCouponDiscount?.text =
                context?.getString(R.string.coupon_flat) + offerAmount + context?.getString(R.string.coupon_text_off)

            setFlatOffer(
                context,
                SpannableString(
                    context?.getString(R.string.coupon_use_code) + data.couponText + " & " + context?.getString(
                        R.string.coupon_get_flat
                    ) + " "
                ),
                SpannableString(offerAmount),
                SpannableString((context?.getString(R.string.coupon_text_off_on) ?: null.toString()) + planName)
            )
        } else if (data.offerType == 2) {

            mCouponDiscount?.text =
                context?.getString(R.string.coupon_get) + data.offerPercentage + "%" + context?.getString(
                    R.string.coupon_text_off
                )

            // Same three-part split as the flat case, with the percentage as the styled value,
            // e.g. offerPercentage 15 gives "15%".
            setFlatOffer(
                context,
                SpannableString(
                    context?.getString(R.string.coupon_use_code) + data.couponText + " " +
                            context?.getString(R.string.coupon_amp_get) + " "
                ),
                SpannableString(data.offerPercentage.toString() + "%"),
                SpannableString((context?.getString(R.string.coupon_text_off_on) ?: null.toString()) + planName)
            )
        }
        // Copies the code as currently displayed, not data.couponText; the listener is replaced on
        // each bind.
        mCouponCode?.setOnClickListener {
            val myClipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClipboard.setText(mCouponCode?.text)
            snackBarBuilder(context, "success", context.getString(R.string.coupon_code_copied))
        }
    }

    /**
     * Shows the three parts in order, with a CustomTypefaceSpan (secondary text colour, semibold
     * font, size 20f) over the whole value part; with a null context the value appears unstyled.
     */
    private fun setFlatOffer(
        context: Context?,
        spannableString: SpannableString,
        spannableStringAmount: SpannableString,
        spannableStringPlanName: SpannableString
    ) {
        // If getFont returns null the !! throws; the catch only prints the trace, so the
        // description keeps its previous text.
        try {

            val builder = SpannableStringBuilder()

            context?.let {
                spannableStringAmount.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            it,
                            R.color.text_day_night_secondary
                        ), ResourcesCompat.getFont(
                            it,
                            R.font.rubik_semibold
                        )!!, false, 20f
                    ), 0, spannableStringAmount.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            builder.apply {
                append(spannableString)
                append(spannableStringAmount)
                append(spannableStringPlanName)
            }
            mCouponDescription?.setText(builder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
