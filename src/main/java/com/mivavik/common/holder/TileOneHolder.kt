/*
 * Binds a tile with a title, a promo poster, a video or series badge and a monetization badge, and
 * sets a tap that redirects through Utils.checkMicroSeriesRedirection. bind fills the common views
 * first. Then, when a context is available, setTileOneMonitizationStatus picks the badge from
 * data.monetization: a price for 1, a styled Coming Soon text for 4, and no badge for any other
 * value. Because holders are recycled, each branch either hides the whole section or sets the
 * visibility of the section and both of its text views.
 */
package com.mivavik.common.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.model.Data
import com.mivavik.views.customview.CustomTypefaceSpan

class TileOneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mTitle: TextView? = null
    private var mType: TextView? = null
    private var mMonitizationSeeAllSection :RelativeLayout? = null
    private var mMonitizationSeeAllOther: TextView? = null
    private var mMonitization: TextView? = null
    private var mPosterImage: ImageView? = null
    private var mSectionType :CardView ? = null

    init {
        mTitle = itemView.findViewById(R.id.tv_title)
        mType = itemView.findViewById(R.id.iv_type)
        mMonitizationSeeAllSection= itemView.findViewById(R.id.rl_monitization_section)
        mMonitizationSeeAllOther = itemView.findViewById(R.id.tv_monitization_others)
        mMonitization = itemView.findViewById(R.id.tv_monitization)
        mPosterImage = itemView.findViewById(R.id.iv_poster_image)
        mSectionType= itemView.findViewById(R.id.cv_type)

    }
    fun bind( context: Context?, data: Data, onClickActionAdapterItem: OnClickActionAdapterItem,) {

        mTitle?.text = data.title
        Utils().updateImageUsingGlide(Utils().imageURL(data,VideoCardType.PROMO), mPosterImage)
        when {
                    // shoType 1 gets the light blue video badge, and any other value gets the
                    // light yellow series badge. context must be non-null here.
                    data.shoType==1-> {
                        mSectionType?.setCardBackgroundColor( ContextCompat.getColor(context!!, R.color.light_blue))
                        mType?.text = context?.getString(R.string.video)
                    }
                  else->{
                      mSectionType?.setCardBackgroundColor( ContextCompat.getColor(context!!, R.color.light_yellow))
                      mType?.text = context?.getString(R.string.series)
                  }

        }
        context?.let { setTileOneMonitizationStatus(data, it) }

        // The listener is replaced on every bind, so it always redirects with the data bound last.
        itemView.setOnClickListener {

            Utils.checkMicroSeriesRedirection(data.shoType, data.slug, data.episodeSlug,
                onClickActionAdapterItem, null, false, "TileOneHolder 1")

        }

    }

    private fun setTileOneMonitizationStatus(datas: Data, context: Context) {
        // The paid case needs a non-null, non-empty prices list. A null or empty list hides the
        // whole section.
        if (datas.monetization == 1) {
            if (datas.prices != null) {
                if(datas.prices!!.isNotEmpty()){
                    mMonitizationSeeAllSection?.visibility = View.VISIBLE
                    mMonitization?.visibility = View.GONE
                    mMonitizationSeeAllOther?.visibility = View.VISIBLE
                    // Only the first price is shown, as its currency symbol followed by coinValue
                    // passed through decimalFormat as a Double.
                    mMonitizationSeeAllOther?.setText(Utils.isolateCurrencySymbol(datas.prices!![0].currency) + Utils().decimalFormat(datas.prices!![0].coinValue.toDouble()))

                } else {
                    mMonitizationSeeAllSection?.visibility = View.GONE
                }
                // These lines run for an empty list too, even though the section has just been
                // hidden.
                mMonitizationSeeAllOther?.setTextColor(ContextCompat.getColor(context, R.color.card_yellow))
                mMonitizationSeeAllSection?.setBackgroundResource(R.drawable.ic_monitization_price)

            } else {
                mMonitizationSeeAllSection?.visibility = View.GONE
            }
        } else if (datas.monetization == 4) {
            // Builds two lines, Coming and Soon, each with the same green CustomTypefaceSpan in
            // rubik_semibold at 17f across its whole text. The newline at the start of soonText
            // breaks the line.
            val commingSoonString= SpannableStringBuilder()
            val comingText= SpannableString("Coming ")
            val soonText= SpannableString("\nSoon")
            val colorGreen=  ContextCompat.getColor(context, R.color.card_green)
            comingText.setSpan(CustomTypefaceSpan("", colorGreen ,
                ResourcesCompat.getFont(context,R.font.rubik_semibold)!!,true,17f), 0, comingText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            soonText.setSpan(CustomTypefaceSpan("", colorGreen ,
                ResourcesCompat.getFont(context,R.font.rubik_semibold)!!,true,17f), 0, soonText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            commingSoonString.append(comingText)
            commingSoonString.append(soonText)
            // Coming Soon shows mMonitization and hides the price view, the reverse of the paid
            // case.
            mMonitizationSeeAllSection?.visibility = View.VISIBLE
            mMonitizationSeeAllOther?.visibility = View.GONE
            mMonitization?.visibility = View.VISIBLE
            mMonitizationSeeAllSection?.setBackgroundResource(R.drawable.ic_background_monitization_soon)
            mMonitization?.setTextColor(ContextCompat.getColor(context, R.color.card_green));
            mMonitization?.setText(commingSoonString, TextView.BufferType.SPANNABLE)

        } else {
            // Any other monetization value hides the badge section.
            mMonitizationSeeAllSection?.visibility = View.GONE

        }

    }

    }
