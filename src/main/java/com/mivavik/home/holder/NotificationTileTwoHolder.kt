/*
 * Binds one notification row, choosing between a promo card and a regular card by data.action and
 * composing the description as one styled SpannableStringBuilder. bind first sets card visibility
 * and the image, then the header title and action phrase for each action, then appends the genre,
 * title and closing phrase, and finally sets the timestamp and the more-options click. Holders are
 * recycled, so the non-promo branch restores the card height and hides the button and play icon
 * that the promo branch shows. The menu listener removes the row through the adapter and dismisses
 * the menu held by NotificationFragment.
 */
package com.mivavik.home.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solvofen.R
import com.skydoves.powermenu.OnMenuItemClickListener
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.extentions.capitalizeWords
import com.mivavik.home.adapter.NotificationAdapter
import com.mivavik.home.model.NotificationMenuItem
import com.mivavik.home.view.NotificationFragment
import com.mivavik.model.Data
import com.mivavik.views.customview.CustomTypefaceSpan

class NotificationTileTwoHolder(private val adapter: NotificationAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var studioTitle: TextView? = null
    private var mDesc: TextView? = null
    private var mStudioProfile: ImageView? = null
    var mUnreadStatus: ImageView? = null
    private var ivMoreAction: ImageView? = null
    private var duration: TextView? = null
    private var actionButton: MaterialButton? = null
    private var cardView: CardView? = null

    private var cvPromo: CardView? = null
    private var promoLogo: ImageView? = null
    private var ivPromoThumbnail: ImageView? = null
    private var ivPlay: ImageView? = null
    /**
     * Holds the action phrase between the when block and its styling; as a field it keeps its
     * value from one bind of this holder to the next.
     */
    private var spanContent: SpannableString? = null
    /**
     * Card height captured once at construction, before any bind can change it; it is null if the
     * card had no layout params then, and in that case it is never restored.
     */
    private var defaultCardHeight: Int? = null

    init {
        studioTitle = itemView.findViewById(R.id.tv_studio_title)
        mDesc = itemView.findViewById(R.id.tv_content)
        mStudioProfile = itemView.findViewById(R.id.iv_studio_image)
        mUnreadStatus = itemView.findViewById(R.id.iv_unread_status)
        ivMoreAction = itemView.findViewById(R.id.iv_more_option)
        duration = itemView.findViewById(R.id.tv_time_duration)
        actionButton = itemView.findViewById(R.id.tv_button)
        cardView = itemView.findViewById(R.id.cardView)
        defaultCardHeight = cardView?.layoutParams?.height

        cvPromo = itemView.findViewById(R.id.cv_promo)
        promoLogo = itemView.findViewById(R.id.iv_studio_promo)
        ivPromoThumbnail = itemView.findViewById(R.id.iv_promo)
        ivPlay = itemView.findViewById(R.id.iv_play)
    }

    @SuppressLint("SetTextI18n")
    fun bind(context: Context?, data: Data) {
        try {
            // Set to 1 only for promos, which skips the quoted genre further down.
            var promoFlag = 0
            // Text is assembled in order: studio name (promo and new episodes), action phrase, quoted genre
            // (non-promo), bold title, closing phrase.
            val spanContent1 = SpannableStringBuilder()
            // Both branches set the visibility of both cards, because a recycled holder may come
            // from the other kind of row.
            if (data.action == 2) {
                this.cvPromo?.visibility = View.VISIBLE
                cardView?.visibility = View.INVISIBLE
                Utils().updateImageUsingGlide(Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), ivPromoThumbnail)
            } else {
                this.cvPromo?.visibility = View.INVISIBLE
                cardView?.visibility = View.VISIBLE
                // Undoes the fixed height that the promo branch gives cardView.
                defaultCardHeight?.let { cardView?.layoutParams?.height = it }
                actionButton?.visibility = View.GONE
                ivPlay?.visibility = View.GONE
                Utils().updateImageUsingGlide(Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mStudioProfile)
            }
            // A null context throws here, and the catch logs it, so the row keeps only the card
            // and image changes made above.
            val fontRegular: Typeface = ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!

            // Only actions 2, 4 and 5 set the header title and the phrase here.
            when (data.action) {
                // New promo released
                2 -> {
                    cardView?.layoutParams?.height = 100
                    actionButton?.visibility = View.VISIBLE
                    ivPlay?.visibility = View.VISIBLE
                    promoFlag = 1
                    Logger().logInfo("WORKING:::" + data.studioName)
                    actionButton?.text = context.getString(R.string.watch_promo_caps)
                    studioTitle?.text = context.getString(R.string.promo_caps)
                    // In a promo the trimmed studio name leads the text as plain text; unlike
                    // action 5, it gets no span of its own.
                    spanContent1.append(data.studioName.trim() + " ")
                    spanContent = SpannableString(context.getString(R.string.has_released_new_promo))
                }
                // Newly added season series
                4 -> {
                    studioTitle?.text = context.getString(R.string.season_caps)
                    spanContent = SpannableString(context.getString(R.string.added_new_season_series))
                }
                // Newly added episodes
                5 -> {
                    val boldTypesFont: Typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_semi_bold)!!
                    // For new episodes the studio name gets its own semi-bold span and is appended
                    // first, and spanContent is then reused for the phrase.
                    spanContent = SpannableString(data.studioName).apply {
                        setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_primary), boldTypesFont, false, 0F), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    spanContent1.append(spanContent).append(" ")
                    studioTitle?.text = context.getString(R.string.episode_caps)
                    spanContent = SpannableString(context.getString(R.string.new_episodes_series))
                }
            }

            if (!data.isRead) {
                this.mUnreadStatus?.visibility = View.VISIBLE
            } else {
                this.mUnreadStatus?.visibility = View.INVISIBLE
            }


            // The safe call skips the whole call, arguments included, when spanContent is null, so
            // the !! runs only on a non-null value. EXCLUSIVE_EXCLUSIVE keeps the light font from
            // spreading onto text appended after it.
            spanContent?.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_primary), fontRegular, false, 0F), 0, spanContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (spanContent != null) {
                spanContent1.append(spanContent)
            }

            // Add Genre Series
            if (promoFlag == 0 && data.mediaDetailsId != null) {
                spanContent1.append("\"" + data.mediaDetailsId!!.genreTitle.trim() + "\"" + "  ")
            }
            // Fond style related code start..
            val appName = capitalizeWords(data.title)
            val boldTypesFont: Typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!

            // The title is bold and colored signup_text so it stands out from the light text
            // around it. For action 5 with studio Nova, genre Drama and title Blue Sky, the text
            // reads Nova, the new-episodes phrase, "Drama", Blue Sky, then the closing phrase.
            val spanTitle = SpannableString(appName).apply {
                setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.signup_text), boldTypesFont, false, 0F), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Fond style related code end..
            spanContent1.append(spanTitle)

            val spanContent2 = SpannableString(context.getString(R.string.span_content_available_on_solvofen))
            val fontLight: Typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!
            spanContent2.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_primary), fontLight, false, 0F), 0, spanContent2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanContent1.append(spanContent2)


            mDesc?.text = spanContent1


            // With no createdAt the duration view is not written, so it keeps the text from its
            // previous bind.
            if (data.createdAt != null) {
                duration?.text = Utils().getRequiredFormat(context, data.createdAt)
            }
            if (ivMoreAction != null) {
                // Each bind replaces the click listener, and every bind of this holder passes the
                // same menu handler field.
                ivMoreAction?.setOnClickListener {
                    Utils().notificationHideMenu(context, ivMoreAction, onIconMenuItemClickListener)
                }
            }
        } catch (e: Exception) {
            // Any exception stops the bind partway, so views set before the failure show the new
            // item and views after it keep their old values.
            Log.e("NotificatiTwoTileHolder", e.message.toString())
        }
    }

    /**
     * pos and item are ignored, so any menu entry removes the row at adapterPosition, which is
     * read at click time and so reflects moves made since the bind. customPowerMenu is reached
     * through the NotificationFragment class, and dismiss is skipped when it is null.
     */
    private val onIconMenuItemClickListener = OnMenuItemClickListener<NotificationMenuItem> { pos, item ->
        adapter.removeSelectedItemNotification(adapterPosition, itemView)
        NotificationFragment.customPowerMenu?.dismiss()

    }
}
