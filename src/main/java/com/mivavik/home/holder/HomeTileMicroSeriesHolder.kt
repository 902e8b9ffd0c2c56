/*
 * Binds one micro-series tile on the home screen: title, a "by" line with the studio name partly
 * tinted, a poster loaded through Utils, and a yellow type badge. A tap on the tile opens the
 * series through Utils.checkMicroSeriesRedirection, and taps within 500 ms of the last accepted
 * one are ignored. Last in bind, the monetization badge is chosen from data.monetization (1, 4, 8
 * or any other value) and the purchase flag. Each branch sets only the views it names, so the
 * other views keep whatever state an earlier bind of this recycled holder left.
 */
package com.mivavik.home.holder

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.views.customview.CustomTypefaceSpan

/**
 * check Micro series data and show in main Screen (HomeScreen)
 */
class HomeTileMicroSeriesHolder(
    itemView: View,
    private var onAudioPlayerClicked: OnAudioPlayerClicked?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, and nullable so later safe calls skip a view the layout lacks.
     * The exception is studioName, which bind forces with !!.
     */
    private var microSeriesTitle: TextView? = itemView.findViewById(R.id.tv_title)
    private var monitization: TextView? = itemView.findViewById(R.id.tv_monitization)
    private var monitizationSection: RelativeLayout? = itemView.findViewById(R.id.rl_monitization_section)
    private var monitizationOther: TextView? = itemView.findViewById(R.id.tv_monitization_others)
    private var studioName: TextView? = itemView.findViewById(R.id.tv_studio_name)
    private var videoType: TextView? = itemView.findViewById(R.id.iv_type)
    private var mPosterImage: ImageView? = itemView.findViewById(R.id.iv_poster_image)
    private var mSectionType: CardView? = itemView.findViewById(R.id.cv_type)
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. It starts at 0, so the
     * first tap passes unless it comes within 500 ms of boot.
     */
    private var mLastClickTime = 0L
    /**
     * Only setHomeMonetizationStatusTypeOne shows or hides this view.
     */
    private var mSubscriptionImageView = itemView.findViewById<ImageView>(R.id.iv_monitization_subscription)


    /**
     * Needs a non-null context, because the context!! on the studio line throws otherwise. A null
     * isPurchase is treated like false.
     */
    @Throws(Exception::class)
    fun bind(
        context: Context?,
        data: Data,
        onClickActionAdapterItem: OnClickActionAdapterItem?,
        isPurchase: Boolean? = false
    ) {
        microSeriesTitle?.text = data.title
        // The tint starts at character 3 of the joined "by" string and studio name, so the first
        // three characters keep the default color.
        setSelectedTextColors(studioName!!, context?.getString(R.string.by) + data.studioName, context!!)
        Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.VIDEOSERIES), mPosterImage)
        mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_yellow))
        videoType?.text = context.getString(R.string.my_micro_series)

        // Only accepted taps update mLastClickTime, so ignored taps don't extend the window. For
        // example, taps at 1000, 1300 and 1600 ms: the tap at 1000 is handled, 1300 is dropped
        // (300 < 500), and 1600 is handled (600 ≥ 500).
        itemView.setOnClickListener {
            // if check double click then return
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            onAudioPlayerClicked?.onClickedVideo()
            Intent().putExtra(Constants.INTENT_KEY_SLUG, data.slug)
            val slug = data.slug
            // Without a slug the tap does nothing more, but onClickedVideo has already been
            // called.
            if (slug != null) {
                Utils.checkMicroSeriesRedirection(
                    6,
                    slug,
                    data.episodeSlug,
                    onClickActionAdapterItem,
                    null,
                    false,
                    "HomeTileMicroSeriesHolder"
                )
            }

        }
        setHomeMonetizationStatus(data, context, isPurchase)
    }

    /**
     * Puts the text into the view as a SPANNABLE buffer, so reading textView.text back and casting
     * it to Spannable works. The blue color span is then added to that stored copy. Text shorter
     * than 3 characters makes setSpan throw, because start would be greater than end.
     */
    private fun setSelectedTextColors(
        textView: TextView,
        text: String,
        context: Context
    ) {
        val builder = SpannableStringBuilder(text)

        builder.setSpan(true, 3, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.setText(builder, TextView.BufferType.SPANNABLE)

        val wordToSpan: Spannable = textView.text as Spannable
        wordToSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue_color)),
            3,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Monitization check 1,4 and 8
     */
    private fun setHomeMonetizationStatus(
        shoDetailData: Data,
        context: Context,
        isPurchase: Boolean?
    ) {

        // With monetization 1, a purchased item hides all three badge views, and an unpurchased
        // one goes to the price and subscription logic.
        if (shoDetailData.monetization == 1) {
            if (isPurchase == true) {
                monitization?.visibility = GONE
                monitizationOther?.visibility = GONE
                monitizationSection?.visibility = GONE
            } else {
                setHomeMonetizationStatusTypeOne(shoDetailData, context)
            }
        } else if (shoDetailData.monetization == 4) {

            val finalText = SpannableStringBuilder()
            // Reads the language preference, defaulting to "en". Only "pt" uses the single
            // coming_soon string; every other language joins two separate strings.
            if (AppController.getStringPreference(
                    "language",
                    "en"
                ) == "pt"
            ) {
                val coming_soon = context.getString(R.string.coming_soon)

                val comingSoonSpannable = SpannableString(coming_soon)

                // Styled with the card_green color and the rubik_semibold font across the whole
                // string. The !! throws if the font resource can't be loaded.
                comingSoonSpannable.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.card_green),
                        ResourcesCompat.getFont(context, R.font.rubik_semibold)!!,
                        true,
                        17.toFloat()
                    ), 0, comingSoonSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                finalText.append(comingSoonSpannable)

            } else {

                val monetizationComing = context.getString(R.string.monitization_coming)
                val comingSpannable = SpannableString(monetizationComing)
                val monetizationSoon = context.getString(R.string.monitization_soon)
                val soonSpannable = SpannableString(monetizationSoon)

                comingSpannable.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.card_green),
                        ResourcesCompat.getFont(context, R.font.rubik_semibold)!!,
                        true,
                        17.toFloat()
                    ), 0, comingSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                soonSpannable.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.card_green),
                        ResourcesCompat.getFont(context, R.font.rubik_semibold)!!,
                        true,
                        17.toFloat()
                    ), 0, soonSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // No separator is appended between the two parts, so any space must come from the
                // string resources themselves.
                finalText.append(comingSpannable).append(soonSpannable)

            }
            // Shows only the primary badge text on the "soon" background. The green text color is
            // set again here over the whole view.
            monitization?.setText(finalText, TextView.BufferType.SPANNABLE)
            monitizationSection?.visibility = VISIBLE
            monitizationOther?.visibility = GONE
            monitization?.visibility = VISIBLE
            monitizationSection?.setBackgroundResource(R.drawable.ic_background_monitization_soon)
            monitization?.setTextColor(ContextCompat.getColor(context, R.color.card_green))

        } else if (shoDetailData.monetization == 8) {
            // Monetization 8 hides the badge entirely, whatever isPurchase is.
            monitization?.visibility = GONE
            monitizationOther?.visibility = GONE
            monitizationSection?.visibility = GONE
        } else {
            // For any other value, an unpurchased item hides only the section, and the two text
            // views keep their earlier visibility.
            if (isPurchase == true) {
                monitization?.visibility = GONE
                monitizationOther?.visibility = GONE
                monitizationSection?.visibility = GONE
            } else {
                monitizationSection?.visibility = GONE
            }
        }


    }


    /**
     * Monitization Status for Home Page
     */
    private fun setHomeMonetizationStatusTypeOne(
        shoDetailData: Data,
        context: Context
    ) {
        // Does nothing when prices is null. The visibility logic runs only when prices is
        // non-empty or shoType is 6. For example, empty prices with shoType 3 skip straight to the
        // color and background lines below.
        val prices = shoDetailData.prices
        if (prices != null) {
            if (prices.size > 0 || shoDetailData.shoType == 6) {
                // Subscribed users see no badge. For others, the section and subscription icon
                // appear only when isSubscription is set.
                if (shoDetailData.isUserSubscribed) {
                    monitizationSection?.visibility = GONE
                    monitizationOther?.visibility = GONE
                } else {
                    if (shoDetailData.isSubscription) {
                        monitizationSection?.visibility = View.VISIBLE
                        mSubscriptionImageView?.visibility = View.VISIBLE
                        monitizationOther?.visibility = GONE
                    } else {
                        monitizationSection?.visibility = GONE
                        monitizationOther?.visibility = GONE
                        mSubscriptionImageView?.visibility = View.GONE
                    }
                }
                monitization?.visibility = GONE
            }
            // Runs whenever prices is non-null, even when the visibility logic above was skipped.
            monitizationOther?.setTextColor(ContextCompat.getColor(context, R.color.card_yellow))
            monitizationSection?.setBackgroundResource(R.drawable.ic_monitization_price)
        }
    }


}
