/*
 * Binds one home-feed tile in a RecyclerView to a Data item: the title, rank number, studio line,
 * poster, type badge, price or subscription badge and a tap handler. The views are looked up once
 * in init and cached in fields, and bind then sets every part again on each call because the
 * holder is reused for other items. bind logs an impression first, then sets the text, image and
 * badges. It installs a debounced click listener that opens a live detail fragment or passes the
 * item on to the shared redirection helper. Finally it sets the monetization badge through a chain
 * of private helpers.
 */
package com.mivavik.home.holder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.solvofen.R
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.interfaces.OnAudioPlayerClicked
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.livestreaming.LiveStreamingDetailPage
import com.mivavik.model.Data
import com.mivavik.views.customview.CustomTypefaceSpan

class HomeTileOneHolder(itemView: View, private var onAudioPlayerClicked: OnAudioPlayerClicked?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime; it belongs to this holder
     * and is kept across rebinds.
     */
    private var mLastClickTime: Long = 0
    private var mMonitization: TextView? = null
    private var mMonitizationSection: RelativeLayout? = null
    private var mMonitizationOther: TextView? = null
    var mTitle: TextView? = null
    var mTopTenText: TextView? = null
    var mCardView: CardView? = null
    var mGuideline: Guideline? = null
    private var mType: TextView? = null
    private var mStudioName: TextView? = null
    private var mPosterImage: ImageView? = null
    private var mSectionType: CardView? = null
    private var mLiveIcon: LottieAnimationView? = null
    private var mSubscriptionImageView: ImageView? = null

    /**
     * Each view is looked up once here, so bind never searches the hierarchy again; an id missing
     * from the layout leaves its field null, and the safe calls below then skip that view.
     */
    init {
        mMonitization = itemView.findViewById(R.id.tv_monitization)
        mMonitizationSection = itemView.findViewById(R.id.rl_monitization_section)
        mMonitizationOther = itemView.findViewById(R.id.tv_monitization_others)
        mTitle = itemView.findViewById(R.id.tv_title)
        mTopTenText = itemView.findViewById(R.id.rankNumber)
        mCardView = itemView.findViewById(R.id.cardView)
        mGuideline = itemView.findViewById(R.id.guideline)
        mType = itemView.findViewById(R.id.iv_type)
        mStudioName = itemView.findViewById(R.id.tv_studio_name)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mSectionType = itemView.findViewById(R.id.cv_type)
        mLiveIcon = itemView.findViewById(R.id.iv_playing_live)
        mSubscriptionImageView = itemView.findViewById(R.id.iv_monitization_subscription)
    }

    /**
     * Order matters. The impression is logged before any view work. Visibility is reset before the
     * type branches, so state left from a previous item does not leak through. The monetization
     * badge is set last, and it can show or hide the subscription image that the type and price
     * branches do not touch.
     */
    @Throws(Exception::class)
    fun bind(
        context: Context?, position: Int, data: Data,
        onClickActionAdapterItem: OnClickActionAdapterItem?, isImageUpdateForSeries: Boolean,
        isPurchase: Boolean? = false,
        isTopTenPick: Boolean? = false, comeFrom: String,
    ) {
        // ── Analytics: track series impression ──
        val analyticsProps = mutableMapOf(
            "placement" to if (comeFrom != "categories") "home_feed" else "categories",
            "position_index" to position,
            "series_id" to data.slug,
            "series_title" to data.title
        )
        // The slug is passed separately as the key for this event, alongside the property map.
        AnalyticsManager.trackOnce("series_impression", data.slug, analyticsProps)

        mTitle?.text = data.title
        // The title shows only for type 7 items or when the video content type is 2, and even then
        // not on a top-ten tile, where the rank number takes its place.
        if (data.type == 7 || AppController.getVideoContentType() == 2) {
            if (isTopTenPick == false) {
                mTitle?.visibility = VISIBLE
            } else {
                mTitle?.visibility = GONE
            }

        } else {
            mTitle?.visibility = GONE
        }
        // Ranks are 1-based: the item at adapter position 0 shows "1", and position 9 shows "10",
        // which also gets the wider guideline.
        if (isTopTenPick == true) {
            mTopTenText?.visibility = VISIBLE
            mTopTenText?.text = (position + 1).toString()
            setGuidline(true, position + 1)
        } else {
            mTopTenText?.visibility = GONE
            setGuidline(false, position + 1)
        }
        // The studio line is the "by" string plus the studio name, and its text from index 3
        // onward is colored blue.
        setSelectedTextColor(mStudioName!!, context?.getString(R.string.by) + data.studioName, context!!)
        // Micro-series artwork is used only for shoType 6 items with type 0 or 1 while the video
        // content type is not 2; every other case uses the video-series artwork.
        if (data.shoType == 6 && (data.type == 1 || data.type == 0) && AppController.getVideoContentType() != 2) Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.MICROSERIES), mPosterImage)
        else Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.VIDEOSERIES), mPosterImage)
        // This call is issued after the one above, so when the flag is set the video-series URL is
        // the last one requested for the poster.
        if (isImageUpdateForSeries) Utils().updateImageUsingGlide(Utils().imageURL(data, VideoCardType.VIDEOSERIES), mPosterImage)
        // These three are reset on every bind because a live item hides them, and a reused holder
        // would otherwise keep them hidden for the next item.
        mLiveIcon?.visibility = GONE
        mSectionType?.visibility = VISIBLE
        mType?.visibility = VISIBLE
        if (data.shoType == 1) {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_blue))
            mType?.text = context!!.getString(R.string.video)
        } else if (data.shoType == 4) {
            mLiveIcon?.visibility = VISIBLE
            liveCardBinding(context!!, data)
        } else {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context!!, R.color.light_yellow))
            mType?.text = context!!.getString(R.string.series)
        }
        // A new listener replaces the old one on each bind, so the closure always captures the
        // current data and comeFrom.
        itemView.setOnClickListener {
            // Ignore taps within 500 ms of the previous one
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500L) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            // The audio-player callback fires for every accepted tap, before the slug is checked,
            // so it still runs even when a null slug means no navigation follows.
            onAudioPlayerClicked?.onClickedVideo()
            Log.e("Sho_type", data.slug + " " + data.shoType)
            // Live items (shoType 4) open LiveStreamingDetailPage through the adapter callback;
            // every other shoType goes to Utils.checkMicroSeriesRedirection with the episode slug
            // and comeFrom.
            if (data.shoType == 4) {
                val mIntent = Intent()
                mIntent.putExtra(Constants.INTENT_KEY_SLUG, data.slug)
                if (data.slug != null) {
                    onClickActionAdapterItem?.onItemClicked(onLiveDetailFragment(data.slug!!, 4))
                }
            } else {
                val mIntent = Intent()
                mIntent.putExtra(Constants.INTENT_KEY_SLUG, data.slug)
                if (data.slug != null) Utils.checkMicroSeriesRedirection(data.shoType, data.slug!!, data.episodeSlug, onClickActionAdapterItem, null, false, comeFrom)
            }
        }
        setHomeMonitizationStatus(data, context, isPurchase)
    }

    /**
     * Moves the guideline as a fraction of the parent. Rank 10 gets 0.4, probably to make room for
     * its two digits, other top-ten ranks get 0.24, and a non-ranked tile gets 0, which removes
     * the offset.
     */
    private fun setGuidline(value: Boolean, position: Int) {
        if (mGuideline != null) {
            val params: ConstraintLayout.LayoutParams = (mGuideline?.layoutParams as ConstraintLayout.LayoutParams)
            // Trace: value true and position 3 give 0.24; value false gives 0 whatever the
            // position.
            params.guidePercent = if (value) if (position == 10) .4f else .24f else 0f
            // The params are assigned back so the guideline change is applied to the layout.
            mGuideline?.layoutParams = params
        }
    }

    /**
     * Maps publishStatus to the live badge. 4 hides the badge entirely, 0, 1 and 2 show grey with
     * three different labels, and any other value shows green with the live label.
     */
    private fun liveCardBinding(context: Context, dataValue: Data) {
        if (dataValue.publishStatus == 4) {
            mSectionType?.visibility = GONE
            mType?.visibility = GONE
        } else if (dataValue.publishStatus == 0) {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_live))
            mType?.text = context.getString(R.string.will_be_soon)
        } else if (dataValue.publishStatus == 1) {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_live))
            mType?.text = context.getString(R.string.upcoming)
        } else if (dataValue.publishStatus == 2) {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_live))
            mType?.text = context.getString(R.string.yet_upcoming)
        } else {
            mSectionType?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green_live))
            mType?.text = context.getString(R.string.live)
        }
    }

    /**
     * Setting arguments replaces any bundle newInstance attached, so the slug is written again
     * here along with the shoType.
     */
    private fun onLiveDetailFragment(slug: String, shoType: Int): Fragment {
        val fragment = LiveStreamingDetailPage.newInstance(slug)
        val args = Bundle()
        args.putString(Constants.INTENT_KEY_SLUG, slug)
        args.putInt(Constants.INTENT_KEY_TYPE, shoType)
        fragment!!.arguments = args
        return fragment
    }

    /**
     * The span runs from index 3 to the end, so fullText must be at least 3 characters long or
     * setSpan throws.
     */
    private fun setSelectedTextColor(txtViews: TextView, fullText: String, context: Context) {
        val builder = SpannableStringBuilder(fullText)
        builder.setSpan(true, 3, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        txtViews.setText(builder, TextView.BufferType.SPANNABLE)
        // The color span is set on the Spannable the TextView holds after setText, so it colors
        // the text that is actually displayed.
        val str = txtViews.getText() as Spannable
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue_color)), 3, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The branches are tested top to bottom and only the first match runs. For example,
     * monetization 9 with isSubscription true and isUserSubscribed true matches neither 9 branch,
     * then hides everything if isPurchase is true, or otherwise falls to else.
     */
    private fun setHomeMonitizationStatus(shoDetailData: Data, context: Context?, isPurchase: Boolean?) {
        Log.e("Monitization", shoDetailData.monetization.toString())
        when {
            // A purchased type-1 item hides the badge; an unpurchased one is decided by its price
            // list.
            shoDetailData.monetization == 1 -> {
                if (isPurchase == true) {
                    mMonitization?.visibility = GONE
                    mMonitizationOther?.visibility = GONE
                    mMonitizationSection?.visibility = GONE
                } else setHomeMonitizationStatusTypeOne(shoDetailData, context)
            }

            shoDetailData.monetization == 4 -> {
                val builderText = SpannableStringBuilder()
                // The language preference defaults to "en". Portuguese uses one coming-soon string
                // at 17 sp, while every other language joins two strings at 20 sp, both in green
                // Rubik semibold.
                if (AppController.getStringPreference("language", "en") == "pt") {
                    val spannable = SpannableString(context!!.getString(R.string.coming_soon))
                    spannable.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.card_green), ResourcesCompat.getFont(context, R.font.rubik_semibold)!!, true, 17f), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builderText.append(spannable)

                } else {
                    val comingSpannable = SpannableString(context!!.getString(R.string.monitization_coming))
                    val soonSpannable = SpannableString(context.getString(R.string.monitization_soon))
                    comingSpannable.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.card_green), ResourcesCompat.getFont(context, R.font.rubik_semibold)!!, true, 20f), 0, comingSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    soonSpannable.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.card_green), ResourcesCompat.getFont(context, R.font.rubik_semibold)!!, true, 20f), 0, soonSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builderText.append(comingSpannable)
                    builderText.append(soonSpannable)
                }
                mMonitization?.setText(builderText, TextView.BufferType.SPANNABLE)
                mMonitizationSection?.visibility = VISIBLE
                mMonitizationOther?.visibility = GONE
                mMonitization?.visibility = VISIBLE
                mMonitizationSection?.setBackgroundResource(R.drawable.ic_background_monitization_soon)
                // The text color is set again on the TextView itself, in addition to the colors
                // the spans carry.
                mMonitization?.setTextColor(ContextCompat.getColor(context!!, R.color.card_green))
            }

            // Monetization 8, or 9 without a subscription, shows no badge at all.
            shoDetailData.monetization == 8 || (shoDetailData.monetization == 9 && !shoDetailData.isSubscription) -> {
                mMonitization?.visibility = GONE
                mMonitizationOther?.visibility = GONE
                mMonitizationSection?.visibility = GONE
            }

            // Only monetization 9 items with a subscription reach here, since the branch above
            // catches the rest, and an unsubscribed user sees the subscription icon.
            shoDetailData.monetization == 9 && !shoDetailData.isUserSubscribed -> {
                mMonitizationSection?.visibility = VISIBLE
                mSubscriptionImageView?.visibility = VISIBLE
                mMonitizationOther?.visibility = GONE
            }

            isPurchase == true -> {
                mMonitization?.visibility = GONE
                mMonitizationOther?.visibility = GONE
                mMonitizationSection?.visibility = GONE
            }

            else -> {
                // Only the container is hidden here; the visibility of the views inside it is left
                // as it was.
                mMonitizationSection?.visibility = GONE
            }
        }
    }

    /**
     * A null price list leaves the badge exactly as the previous bind set it. A non-empty list
     * shows a price or a subscription icon, and an empty list falls back to the micro-series
     * rules.
     */
    private fun setHomeMonitizationStatusTypeOne(shoDetailData: Data, context: Context?) {
        if (shoDetailData.prices != null) {
            if (shoDetailData.prices!!.isNotEmpty()) priceStatus(shoDetailData)
            else monitizationForMicroSeries(shoDetailData)
            // The yellow text and the price background are applied in both the non-empty and empty
            // cases.
            mMonitizationOther?.setTextColor(ContextCompat.getColor(context!!, R.color.card_yellow))
            mMonitizationSection?.setBackgroundResource(R.drawable.ic_monitization_price)
        }
    }

    private fun priceStatus(shoDetailData: Data) {
        // Subscription items show the icon only to unsubscribed users. Non-subscription items show
        // the price text and hide the icon.
        if (shoDetailData.isSubscription) {
            if (shoDetailData.isUserSubscribed) {
                mMonitizationSection?.visibility = GONE
                mMonitizationOther?.visibility = GONE
            } else {
                mMonitizationSection?.visibility = VISIBLE
                mSubscriptionImageView?.visibility = VISIBLE
                mMonitizationOther?.visibility = GONE
            }
        } else {
            mMonitizationSection?.visibility = VISIBLE
            mMonitizationOther?.visibility = VISIBLE
            mSubscriptionImageView?.visibility = GONE
        }
        mMonitization?.visibility = GONE
        if (!shoDetailData.isSubscription) {
            // Only the first entry in prices is shown, as an isolated currency symbol followed by
            // the formatted amount.
            mMonitizationOther?.text = Utils.isolateCurrencySymbol(shoDetailData.prices!![0].currency) + Utils().decimalFormat(shoDetailData.prices!![0].amount)
        }
    }

    private fun monitizationForMicroSeries(shoDetailData: Data) {
        // Acts only for shoType 6 with type 0 or 1. Any other item keeps the visibility left by an
        // earlier bind, since nothing here resets it.
        if (shoDetailData.shoType == 6 && (shoDetailData.type == 1 || shoDetailData.type == 0)) {
            if (shoDetailData.isUserSubscribed) {
                mMonitizationSection?.visibility = GONE
                mMonitizationOther?.visibility = GONE
            } else {
                // An unsubscribed user sees the subscription icon only if the item is a
                // subscription item; otherwise the badge is hidden.
                if (shoDetailData.isSubscription) {
                    mMonitizationSection?.visibility = VISIBLE
                    mSubscriptionImageView?.visibility = VISIBLE
                    mMonitizationOther?.visibility = GONE
                } else {
                    mMonitizationSection?.visibility = GONE
                    mMonitizationOther?.visibility = GONE
                }
            }
        }
    }

}
