/*
 * Renders one notification row in a RecyclerView list: it picks which image area to show (studio
 * card, circular profile picture, or sho/micro thumbnail) and builds a styled description from
 * several text spans, all chosen by data.type, data.action and the presence of fields such as
 * mediaDetailsId, episodeId and bulkPurchaseDetails. bind is the only entry point: it calls
 * extendedActionData for the images, then dataAction (which calls coinsColor, purchaseTitle,
 * extendedPurchaseTitle, validity or SubscriptionValidity), then appends spanContent, the
 * updateTitleDetails subject and a type-specific suffix into one SpannableStringBuilder shown in
 * mDesc. The holder's fields spanContent, coinsCount and shoType carry text and flags between
 * these helpers, so dataAction must run before bind reads them. Because holders are reused, every
 * view or field that a branch does not set keeps the value from the previous item. The
 * more-options icon opens a menu whose click removes the row through the adapter.
 */
package com.mivavik.home.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.solvofen.R
import com.skydoves.powermenu.OnMenuItemClickListener
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.home.adapter.NotificationAdapter
import com.mivavik.home.model.NotificationMenuItem
import com.mivavik.home.view.NotificationFragment
import com.mivavik.model.Data
import com.mivavik.player.holder.customview.CustomImageView
import com.mivavik.views.customview.CustomTypefaceSpan

/**
 * The adapter is kept only so the menu callback at the bottom can remove this row.
 */
class NotificationTileOneHolder(
    private val adapter: NotificationAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * All view references are nullable and every use goes through a safe call, so a layout without
     * one of these ids silently skips that view.
     */
    private var studioTitle: TextView? = null
    private var duration: TextView? = null
    private var mDesc: TextView? = null
    /**
     * Shown for unread items and set to INVISIBLE for read ones, so the row layout keeps the same
     * width either way.
     */
    var mUnreadStatus: ImageView? = null
    private var mStudioProfile: ImageView? = null
    private var mShoSeriesThumbnail: ImageView? = null
    private var mMicroSeriesThumbnail: ImageView? = null
    /**
     * Custom view that either shows a loaded picture or, for the default avatar, a single initial
     * passed to updateText.
     */
    private var mProfileImage: CustomImageView? = null
    private var mCVProfileImage: CardView? = null
    private var ivMoreAction: ImageView? = null
    /**
     * Only actions 1, 3 and 13 set this button; for other actions it keeps the visibility and
     * label of the previous item.
     */
    private var actionButton: MaterialButton? = null
    private var cardView: CardView? = null
    /**
     * shoSeriesCardView is shown for thumbnail rows; shoCardView and microSeriesCardView are
     * switched against each other by AppController.videoContentType.
     */
    private var shoSeriesCardView: LinearLayout? = null
    private var shoCardView: CardView? = null
    private var microSeriesCardView: CardView? = null
    /**
     * Body text produced by dataAction and its helpers and appended by bind; it is not cleared
     * between binds, so it holds the previous item's text until a dataAction branch replaces it.
     */
    private var spanContent: SpannableString? = null
    private var clParentHeader: ConstraintLayout? = null
    /**
     * True when the helper that built spanContent already split it into separately styled ranges,
     * telling bind not to lay one uniform span over it.
     */
    private var coinsCount = false
    /**
     * Sho, series or plan label read by validity and purchaseTitle; it persists across binds and
     * is only replaced when a branch assigns it.
     */
    private var shoType: String? = null

    /**
     * Views are looked up once per holder; bind and the helpers only read these references.
     */
    init {
        studioTitle = itemView.findViewById(R.id.tv_studio_title)
        duration = itemView.findViewById(R.id.tv_time_duration)
        mDesc = itemView.findViewById(R.id.tv_content)
        mUnreadStatus = itemView.findViewById(R.id.iv_unread_status)
        mStudioProfile = itemView.findViewById(R.id.iv_studio_image)
        mShoSeriesThumbnail = itemView.findViewById(R.id.iv_sho_series_image)
        mMicroSeriesThumbnail = itemView.findViewById(R.id.iv_micro_series_image)
        mProfileImage = itemView.findViewById(R.id.iv_profile_image)
        mCVProfileImage = itemView.findViewById(R.id.cv_profile_picture)
        ivMoreAction = itemView.findViewById(R.id.iv_more_option)
        actionButton = itemView.findViewById(R.id.tv_button)
        cardView = itemView.findViewById(R.id.cardView)
        shoSeriesCardView = itemView.findViewById(R.id.cv_sho_series)
        shoCardView = itemView.findViewById(R.id.sho_card_view)
        microSeriesCardView = itemView.findViewById(R.id.micro_card_view)
        clParentHeader = itemView.findViewById(R.id.cl_notify_parent)
    }


    /**
     * Every step after the read-state check depends on context, which is forced with !!; a null
     * context throws and the catch below logs it, leaving the row partly updated.
     */
    fun bind(context: Context?, data: Data) {
        try {
            // Collects the description in display order: any friend name dataAction appends
            // directly, then spanContent, then the updateTitleDetails subject, then the type 7 or
            // type 16 suffix below.
            val spanBuilder = SpannableStringBuilder()
            // Unread rows show the dot on the tertiary background; read rows hide it on the
            // primary background.
            if (!data.isRead) {
                mUnreadStatus?.visibility = View.VISIBLE
                clParentHeader?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_day_night_tertiary))
            } else {
                mUnreadStatus?.visibility = View.INVISIBLE
                clParentHeader?.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_day_night_primary))
            }
            // Image areas are set first; this step only changes views and does not touch the text
            // fields used below.
            extendedActionData(context, data)
            // Must run before spanContent is styled and appended, because it replaces spanContent
            // and sets coinsCount for this item; for actions 6 and 7 it also writes the friend
            // name into spanBuilder so that name precedes spanContent.
            dataAction(data, spanBuilder, context)
            // The forced !! throws if getFont returns null, and the catch below then ends this
            // bind.
            val sofiaProLight = ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!
            // coinsCount is true only for actions 9, 10 and 12, whose helpers already style their
            // own ranges; for every other action one light, primary-colored span covers the whole
            // text. The safe call skips this while spanContent is still null.
            if (!coinsCount) {
                spanContent?.setSpan(
                   CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(context, R.color.text_day_night_primary),
                        sofiaProLight, false, 0f
                    ), 0, spanContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Appends spanContent as it stands after dataAction, including text kept from an
            // earlier bind when no branch replaced it.
            spanBuilder.append(spanContent)
            // Adds the bold subject (bulk purchase name, content title or studio name) after the
            // body; it must follow the append above to keep that order.
            updateTitleDetails(data, context, spanBuilder)
            // Payment-result suffix for type 7 items, skipped for action 12. Example: a type 7,
            // action 10 item with paymentStatus 2 ends in " is" light plus " SUCCESS" in bold
            // green.
            if (data.type == 7 && data.action != 12) {
                val isText = SpannableString(" is")
                val isSuccess = SpannableString(" SUCCESS")
                val isFailed = SpannableString(" FAILED")
                isText.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary), ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!,
                    false, 0f), 0, isText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                isSuccess.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context,
                    R.color.success_green), ResourcesCompat.getFont(context,
                    R.font.sofia_pro_bold)!!,
                    false, 0f), 0, isSuccess.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                isFailed.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                    context,
                    R.color.failure_red
                ), ResourcesCompat.getFont(context,
                    R.font.sofia_pro_bold)!!,
                    false, 0f), 0, isFailed.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Only paymentStatus 2 counts as success; every other value appends FAILED in bold
                // red.
                if (data.paymentStatus == 2) {
                    spanBuilder.append(isText)
                    spanBuilder.append(isSuccess)
                } else {
                    spanBuilder.append(isText)
                    spanBuilder.append(isFailed)
                }
            } else if (data.type == 16) {
                // Built by string concatenation, so a null reminingTime is shown as the text null;
                // the whole suffix uses the light primary style.
                val str = " has expires in " + data.reminingTime
                val expiresInText = SpannableString(str)
                expiresInText.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary), ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!,
                    false, 0f), 0, expiresInText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.append(expiresInText)
            }
            // The finished builder replaces the description text in one assignment.
            mDesc?.text = spanBuilder
            // When createdAt is null the time view is not cleared, so it keeps the text of this
            // holder's previous item.
            if (data.createdAt != null) {
                duration?.text = Utils().getRequiredFormat(context, data.createdAt)
            }
            // The listener is replaced on every bind; the menu it opens reports clicks to
            // onIconMenuItemClickListener, which removes the row.
            ivMoreAction?.setOnClickListener {
                Utils().notificationHideMenu(context, ivMoreAction, onIconMenuItemClickListener)
            }

        } catch (e: Exception) {
            // Any failure above ends the bind here; views updated before the failure keep their
            // new values and the rest keep the previous item's values.
            Log.e("NotificationOneHolder", e.message.toString())
        }

    }

    /**
     * function to update main title details
     * @param data notification list data,
     * @param context app context,
     * @param spanBuilder title
     */
    private fun updateTitleDetails(
        data: Data,
        context: Context,
        spanBuilder: SpannableStringBuilder
    ) {
        // At most one branch adds text, tried in this order: a bulk purchase always wins;
        // otherwise media details add the content title unless the action is 3 or 13; otherwise
        // action 3, or action 13 with media, get their own wording. Action 10 with neither bulk
        // details nor media, and any other action without media, add nothing.
        if (data.bulkPurchaseDetails != null) {
            // The leading space separates the name from the body text; the bulk purchase resource
            // is used when the name or its en field is null.
            val bulkPurchaseTitle = SpannableString(
                " " + (data.bulkPurchaseDetails?.name?.en ?: context.getString(R.string.bulk_purchase_caps))
            )
            bulkPurchaseTitle.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                context,
                R.color.signup_text), ResourcesCompat.getFont(
                context,
                R.font.sofia_pro_bold
            )!!,
                false, 0f), 0, bulkPurchaseTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(bulkPurchaseTitle)
        } else if (data.mediaDetailsId != null && data.action != 3 && data.action != 13) {
            // Capitalizes each space-separated word of genreTitle, e.g. "the long night" becomes
            // "The Long Night"; a null genreTitle makes the chain null and "Content" is used. No
            // leading space is added, so any spacing must come from the end of spanContent.
            val title = SpannableString(data.mediaDetailsId?.genreTitle?.split(" ")?.joinToString(" ") {
                it.capitalize()
            }?.trim().let { it } ?: "Content")
            // Items with an episode draw the title in dark_white, others in signup_text, both
            // bold.
            title.setSpan(CustomTypefaceSpan("", if (data.episodeId != null) ContextCompat.getColor(
                context,
                R.color.dark_white
            ) else ContextCompat.getColor(context,
                R.color.signup_text), ResourcesCompat.getFont(
                context,
                R.font.sofia_pro_bold
            )!!,
                false, 0f), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(title)
            // The fixed availability text follows the title in light dark_white.
            val spanDescription = SpannableString(context.getString(R.string.span_content_available_on_solvofen))
            spanDescription.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                context,
                R.color.dark_white), ResourcesCompat.getFont(
                context,
                R.font.sofia_pro_light
            )!!,
                false, 0f), 0, spanDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.append(spanDescription)
        } else if (data.action != 10) {
            if (data.action == 3) {
                // Only a null studioName falls back to "Studio"; a blank name trims to an empty
                // string, so only the leading space remains.
                val studioTitle = SpannableString(" " + data.studioName?.trim().let {
                    it
                        ?: "Studio"
                })
                studioTitle.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                    context,
                    R.color.signup_text), ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_bold
                )!!,
                    false, 0f), 0, studioTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                val spanDescription = SpannableString(" " + context.getString(R.string.has_been_added))
                spanDescription.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context,
                    R.color.text_day_night_primary), ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!,
                    false, 0f), 0, spanDescription.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The name and the "has been added" text each start with their own space, so they
                // read correctly after the body.
                spanBuilder.append(studioTitle)
                spanBuilder.append(spanDescription)
            } else if (data.mediaDetailsId != null && data.action == 13) {
                // Same capitalization and "Content" fallback as the media branch above, but always
                // in dark_white.
                val title = SpannableString(data.mediaDetailsId?.genreTitle?.split(" ")?.joinToString(" ") {
                    it.capitalize()
                }?.trim().let { it } ?: "Content")
                title.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(
                    context,
                    R.color.dark_white), ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_bold
                )!!,
                    false, 0f), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With the "The wait is over! " body that dataAction sets for action 13, a
                // genreTitle of "night city" reads "The wait is over! Night City is now live. Dive
                // in and enjoy."
                val description = SpannableString(" is now live. Dive in and enjoy.")
                description.setSpan(CustomTypefaceSpan("", ContextCompat.getColor(context,
                    R.color.text_day_night_primary), ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!,
                    false, 0f), 0, description.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanBuilder.append(title)
                spanBuilder.append(description)
            }
        }
    }

    /**
     * function to update 6 or 7 action data
     * @param context app context,
     * @param data notification list data
     */
    private fun action6or7(context: Context?, data: Data) {
        // Switches the row to the circular profile picture and hides the studio and thumbnail
        // areas.
        mCVProfileImage?.visibility = View.VISIBLE
        cardView?.visibility = View.INVISIBLE
        shoSeriesCardView?.visibility = View.INVISIBLE
        // The initial comes from the trimmed friendName; an empty or blank name makes first()
        // throw, which bind's catch logs.
        if (data.profilePicture.startsWith("https://static.example/Images/static/default-avator.png")) {
            // default avatar: show the friend's initial instead
            mProfileImage?.updateText(
                Character.toUpperCase(data.friendName.trim().first()).toString()
            )
        } else if (data.profilePicture.startsWith("http") || data.profilePicture.startsWith("https")) {
            // Any other value beginning with http goes to updateImageUsingGlide as a URL; the
            // remaining values go to glideLoadDrawableCircularImage together with the context.
            Utils().updateImageUsingGlide(data.profilePicture, mProfileImage)
        } else {
            Utils.glideLoadDrawableCircularImage(
                context, data.profilePicture, mProfileImage
            )
        }
    }

    /**
     * function to update extended cases
     * @param context app context,
     * @param data notificaton list data
     */
    private fun extendedActionData(context: Context?, data: Data) {
        // Branches match in order, so type 17 with media wins over every action check, and action
        // 1 or 14 with media wins over the later action cases. Each branch sets only some
        // visibilities; views it leaves alone keep the state from this holder's previous item.
        when {
            (data.type == 17) && (data.mediaDetailsId != null) -> {
                // Type 17 collapses the studio card and profile image with GONE, while the action
                // 1 or 14 branch below uses INVISIBLE and keeps their space.
                cardView?.visibility = View.GONE
                shoSeriesCardView?.visibility = View.VISIBLE
                mProfileImage?.visibility = View.GONE
                // A videoContentType of 2 selects the micro card and its thumbnail; any other
                // value selects the sho card. The same media thumbnail URL is loaded either way.
                if (AppController.videoContentType != 2) {
                    shoCardView?.visibility = View.VISIBLE
                    microSeriesCardView?.visibility = View.GONE
                    Utils().updateImageUsingGlide(
                        Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mShoSeriesThumbnail
                    )
                } else {
                    shoCardView?.visibility = View.GONE
                    microSeriesCardView?.visibility = View.VISIBLE
                    Utils().updateImageUsingGlide(
                        Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mMicroSeriesThumbnail
                    )
                }
            }
            ((data.action == 1) || (data.action == 14)) && data.mediaDetailsId != null -> {
                // Same inner-card choice as the type 17 branch; only the outer visibilities
                // differ.
                cardView?.visibility = View.INVISIBLE
                shoSeriesCardView?.visibility = View.VISIBLE
                mProfileImage?.visibility = View.INVISIBLE
                if (AppController.videoContentType != 2) {
                    shoCardView?.visibility = View.VISIBLE
                    microSeriesCardView?.visibility = View.GONE
                    Utils().updateImageUsingGlide(
                        Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mShoSeriesThumbnail
                    )
                } else {
                    shoCardView?.visibility = View.GONE
                    microSeriesCardView?.visibility = View.VISIBLE
                    Utils().updateImageUsingGlide(
                        Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mMicroSeriesThumbnail
                    )
                }
            }
            // Shows the expired drawable in the sho thumbnail; the sho and micro inner cards are
            // not switched here.
            data.action == 12 -> {
                cardView?.visibility = View.INVISIBLE
                mCVProfileImage?.visibility = View.INVISIBLE
                shoSeriesCardView?.visibility = View.VISIBLE
                Utils().updateImageResource(
                    R.drawable.ic_notification_expired,
                    mShoSeriesThumbnail
                )
            }
            // Only the studio image is replaced with the coin drawable; no visibility changes, so
            // the previous item's layout stays.
            data.action == 9 -> {
                mStudioProfile?.setImageDrawable(ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_gud_coin
                ))
            }
            // Opens the thumbnail area and leaves the choice of image and inner card to
            // updateAction10Data.
            data.action == 10 -> {
                cardView?.visibility = View.INVISIBLE
                mCVProfileImage?.visibility = View.INVISIBLE
                shoSeriesCardView?.visibility = View.VISIBLE
                updateAction10Data(data)
            }
            // Actions 6 and 7 always go to action6or7.
            data.action == 6 || data.action == 7 -> {
                if (data.action == 6 || data.action == 7) {
                    action6or7(context, data)
                } else {
                    mCVProfileImage?.visibility = View.INVISIBLE
                    shoSeriesCardView?.visibility = View.INVISIBLE
                    cardView?.visibility = View.VISIBLE
                    Utils().updateImageUsingGlide(
                        "https://cdn.example/", mStudioProfile
                    )
                }
            }
            else -> {
                // Default layout: the studio card with the image loaded from the fixed base URL
                // joined with studioImage.
                mCVProfileImage?.visibility = View.INVISIBLE
                cardView?.visibility = View.VISIBLE
                shoSeriesCardView?.visibility = View.INVISIBLE
                Utils().updateImageUsingGlide(
                    "https://cdn.example/" + data.studioImage, mStudioProfile
                )
            }
        }
    }

    /**
     * function to update action 10 data
     * @param data notification list data
     */
    private fun updateAction10Data(data: Data) {
        // Sources are tried in order: bulk purchase thumbnail, then a payment-result icon when
        // subscriptionName is non-empty, then the episode or media thumbnail. With none of these
        // the thumbnail keeps its previous image.
        if (data.bulkPurchaseDetails != null) {
            if (!data.bulkPurchaseDetails!!.thumbnailImage.startsWith("https://")
                && !data.bulkPurchaseDetails!!.thumbnailImage.startsWith("http://")
            ) {
                if (AppController.videoContentType != 2) {
                    shoCardView?.visibility = View.VISIBLE
                    microSeriesCardView?.visibility = View.GONE
                    Utils().updatePrivateImageUsingGlide(
                       "https://cdn.example/" + data.bulkPurchaseDetails!!.thumbnailImage, mShoSeriesThumbnail
                    )
                } else {
                    shoCardView?.visibility = View.GONE
                    microSeriesCardView?.visibility = View.VISIBLE
                    Utils().updatePrivateImageUsingGlide(
                        "https://cdn.example/" + data.bulkPurchaseDetails!!.thumbnailImage, mMicroSeriesThumbnail
                    )
                }

            } else {
                // A full URL is loaded as given on the sho card, but the micro card loads the
                // media thumbnail from mediaDetailsId instead of the bulk image.
                if (AppController.videoContentType != 2) {
                    shoCardView?.visibility = View.VISIBLE
                    microSeriesCardView?.visibility = View.GONE
                    Utils().updatePrivateImageUsingGlide(
                        data.bulkPurchaseDetails!!.thumbnailImage, mShoSeriesThumbnail
                    )
                } else {
                    shoCardView?.visibility = View.GONE
                    microSeriesCardView?.visibility = View.VISIBLE
                    Utils().updateImageUsingGlide(
                        Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mMicroSeriesThumbnail
                    )
                }
            }
        } else if (!TextUtils.isEmpty(data.subscriptionName)) {
            // paymentStatus 2 picks the success icon and any other value the failure icon; only
            // the sho thumbnail is set and the inner cards are not switched.
            if (data.paymentStatus == 2) {
                Utils().updateImageResource(
                    R.drawable.ic_notification_pay_success,
                    mShoSeriesThumbnail
                )
            } else {
                Utils().updateImageResource(
                    R.drawable.ic_notification_pay_fail,
                    mShoSeriesThumbnail
                )
            }
        } else if (data.mediaDetailsId != null) {
            // Items with an episode use that episode's thumbnail set; otherwise the media
            // thumbnail is used.
            if (data.episodeId != null) {
                Utils().updateImageUsingGlide(
                    Utils().getEpisodeImageUrl(data.episodeId!!.newNhumbnailImages), mShoSeriesThumbnail
                )
            } else {
                Utils().updateImageUsingGlide(
                    Utils().imageTranscationAndNotificationURL(data.mediaDetailsId), mShoSeriesThumbnail
                )
            }
        }
    }

    /**
     * function to set actions data
     * @param data notification list data,
     * @param spanBuilder main title
     * @param context app context
     */
    private fun dataAction(
        data: Data,
        spanBuilder: SpannableStringBuilder,
        context: Context?
    ) {
        // Reset for each item so a previous item's true value does not suppress the default
        // styling in bind.
        coinsCount = false
        // Shared by the branches below that style spanContent themselves.
        val sofiaProLight = ResourcesCompat.getFont(context!!, R.font.sofia_pro_light)!!
        // Actions with no branch here, for example 14, change neither the header, the button nor
        // spanContent, so those keep what the previous item set.
        when (data.action) {
            1 -> {
                data.studioName
                // Type 1 gives the sho wording; otherwise shoType 4 gives the live wording and any
                // other value the series wording. All three show the action button.
                if (data.type == 1) {
                    actionButton?.visibility = View.VISIBLE
                    actionButton?.text = context.getString(R.string.watch_sho)
                    studioTitle?.text =
                        context.getString(R.string.sho_caps)
                    spanContent =
                        SpannableString(context.getString(R.string.added_new_sho))
                    spanContent?.setSpan(
                        CustomTypefaceSpan(
                            "",
                            ContextCompat.getColor(
                                context,
                                R.color.text_day_night_primary
                            ),
                            sofiaProLight, false, 0f
                        ),
                        0, spanContent?.length!!,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    data.shoType
                    if (data.shoType == 4) {
                        actionButton?.visibility = View.VISIBLE
                        actionButton?.text = context.getString(R.string.watch_live)
                        studioTitle?.text =
                            context.getString(R.string.live_caps)
                        spanContent =
                            SpannableString(context.getString(R.string.added_new_live))
                        spanContent?.setSpan(
                            CustomTypefaceSpan(
                                "",
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_day_night_primary
                                ),
                                sofiaProLight, false, 0f
                            ),
                            0, spanContent?.length!!,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        actionButton?.visibility = View.VISIBLE
                        actionButton?.text =
                            context.getString(R.string.watch_series)
                        studioTitle?.text =
                            context.getString(R.string.series_caps)
                        spanContent =
                            SpannableString(context.getString(R.string.added_new_series))
                        spanContent?.setSpan(
                            CustomTypefaceSpan(
                                "",
                                ContextCompat.getColor(
                                    context,
                                    R.color.text_day_night_primary
                                ),
                                sofiaProLight, false, 0f
                            ),
                            0, spanContent?.length!!,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            // spanContent is left unstyled here; bind adds the light style because coinsCount is
            // false.
            3 -> {
                actionButton?.visibility = View.VISIBLE
                actionButton?.text =
                    context.getString(R.string.view_studio)
                studioTitle?.text =
                    context.getString(R.string.new_studio)
                spanContent =
                    SpannableString(context.getString(R.string.new_studio_has_been_added))
            }

            6 -> {
                studioTitle?.text =
                    context.getString(R.string.new_friend)
                // The friend name goes straight into spanBuilder, ahead of spanContent, with no
                // span of its own and without trimming.
                spanBuilder.append(data.friendName + " ")
                spanContent =
                    SpannableString(context.getString(R.string.now_your_friend))
            }

            7 -> {
                studioTitle?.text =
                    context.getString(R.string.ratings_caps)
                // shoType changes only when media details exist; otherwise the value from an
                // earlier item stays.
                if (data.mediaDetailsId != null) {
                    shoType = if (data.mediaDetailsId?.genreShoType == 1) {
                        context.getString(R.string.sho)
                    } else {
                        context.getString(R.string.series)
                    }
                }
                // Unlike action 6, the name is trimmed before the separating space is added.
                spanBuilder.append(data.friendName.trim() + " ")
                spanContent =
                    SpannableString(context.getString(R.string.rating_given))
            }

            9 -> {
                studioTitle?.text =
                    context.getString(R.string.purchase_caps)
                // Set before coinsColor so bind keeps the three ranges that coinsColor styles.
                coinsCount = true
                val purchaseText: String =
                    context.getString(R.string.you_have_Added)
                val inYourAccountText: String =
                    context.getString(R.string.in_your_account)
                coinsColor(
                    context,
                    data, purchaseText, inYourAccountText
                )
            }

            10 -> {
                // Header priority: bulk purchase, then the donation text in upper case for type 7,
                // then the generic purchase header.
                if (data.bulkPurchaseDetails != null) {
                    studioTitle?.text =
                        context.getString(R.string.bulk_purchase_caps)
                } else {
                    if (data.type == 7) {
                        studioTitle?.text =
                            context.getString(R.string.txt_donation).uppercase()
                    } else {
                        studioTitle?.text =
                            context.getString(R.string.purchase_caps)
                    }
                }
                coinsCount = true
                // purchaseTitle fills and styles spanContent for this action.
                purchaseTitle(context, data)
            }

            12 -> {
                studioTitle?.text =
                    context.getString(R.string.subscription_caps)
                // planType stores the sho, series or plan label that validity reads for its "for
                // this" text.
                shoType = planType(context, data)
                coinsCount = true
                // Type 6 shows the plan validity date built from createdAt; any other type shows
                // the fixed one-day-remaining text.
                if (data.type == 6) {
                    SubscriptionValidity(context, data)
                } else {
                    validity(context)
                }
            }

            13 -> {
                actionButton?.visibility = View.GONE
                // The header is the item title followed by an exclamation mark.
                studioTitle?.text = (data.title + "!")
                // The light style is added in bind, and updateTitleDetails then appends the
                // live-now sentence when media details exist.
                spanContent = SpannableString("The wait is over! ")
            }
        }

    }

    /**
     * function to get the plan type label
     * @param context app context
     * @param data notification list data
     * @return plan type(String)
     */
    private fun planType(context: Context?, data: Data): String? {
        // Media details decide between sho (genreShoType 1) and series; items without media get
        // the plan label. A null context returns null.
        return when {
           (data.mediaDetailsId != null) -> {
               if (data.mediaDetailsId?.genreShoType == 1) {
                   context?.getString(R.string.sho)
               } else {
                   context?.getString(R.string.series)
               }
            }
            else -> {
                context?.getString(R.string.plan)
            }
        }
    }

    /**
     * function to set purchase titles based on sho type
     * @param context app context
     * @param data notification list data
     */
    private fun purchaseTitle(
        context: Context,
        data: Data
    ) {
        // Within action 10: type 16 gets the bulk purchase text, type 7 with media gets the
        // donation text for a sho (genreShoType 1) or a series, and everything else goes to
        // extendedPurchaseTitle. Each text here is one light primary span, since bind skips its
        // own styling for this action.
        if (data.action == 10) {
            if (data.type == 16) {
                spanContent = SpannableString(
                    context.getString(R.string.bulk_purchase)
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        ResourcesCompat.getFont(
                            context,
                            R.font.sofia_pro_light
                        )!!, false, 0f
                    ), 0, spanContent?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            } else if (data.type == 7 && data.mediaDetailsId != null) {
                if (data.mediaDetailsId != null
                    && data.mediaDetailsId!!.genreShoType == 1
                ) {
                    spanContent =
                        SpannableString(context.getString(R.string.added_new_donation))
                    spanContent?.setSpan(
                        CustomTypefaceSpan(
                            "",
                            ContextCompat.getColor(
                                context,
                                R.color.text_day_night_primary
                            ),
                            ResourcesCompat.getFont(
                                context,
                                R.font.sofia_pro_light
                            )!!, false, 0f
                        ), 0, spanContent?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spanContent =
                        SpannableString(
                            context.getString(R.string.added_new_donation_series)
                        )
                    spanContent?.setSpan(
                        CustomTypefaceSpan(
                            "",
                            ContextCompat.getColor(
                                context,
                                R.color.text_day_night_primary
                            ),
                            ResourcesCompat.getFont(
                                context,
                                R.font.sofia_pro_light
                            )!!, false, 0f
                        ), 0, spanContent?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                extendedPurchaseTitle(data, context)
            }
        } else {
            if (data.mediaDetailsId != null) {
                shoType = if (data.mediaDetailsId!!.genreShoType == 1) {
                    context.getString(R.string.sho)
                } else {
                    context.getString(R.string.series)
                }
            }
            coinsCount = true
            val purchaseText: String =
                context.getString(R.string.you_have_spent)
            coinsColor(context, data, purchaseText, context.getString(R.string.for_this) + shoType + ":")
        }
    }

    /**
     * function to set the remaining purchase titles
     * @param data notification list data
     * @param context app context
     */
    private fun extendedPurchaseTitle(
        data: Data,
        context: Context
    ) {
        // Cases match in order: a type 6 subscription with a non-empty name and no bulk details,
        // then any bulk purchase, then an episode purchase, then a coin purchase without media,
        // and finally a generic text.
        when {
            (data.type == 6) && !TextUtils.isEmpty(
                data
                    .subscriptionName
            ) && data.bulkPurchaseDetails == null -> {
                // The plan name gets a space on each side, and those spaces fall inside the bold
                // range. Example: a 9-character lead-in and the name "Gold" make " Gold " of
                // length 6, so bold covers 9 to 15 and the light tail starts at 15.
                val planName =
                    " " + (data.subscriptionName?.trim() ?: "Plan") + " "
                val subscriptionPurchaseBeforeText =
                    context.getString(R.string.subscription_purchase_before)
                val subscriptionPurchaseAfterText =
                    context.getString(R.string.subscription_purchase_after)
                val purchaseText =
                    subscriptionPurchaseBeforeText + planName + subscriptionPurchaseAfterText
                spanContent = SpannableString(purchaseText)
                val sofiaProLight = ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        sofiaProLight, false, 0f
                    ), 0, subscriptionPurchaseBeforeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(context, R.color.signup_text),
                        ResourcesCompat.getFont(context, R.font.sofia_pro_bold)!!, false, 0f
                    ),
                    subscriptionPurchaseBeforeText.length, subscriptionPurchaseBeforeText
                        .length + planName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        sofiaProLight, false, 0f
                    ),
                    subscriptionPurchaseBeforeText.length + planName.length,
                    spanContent?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            data.bulkPurchaseDetails != null -> {
                spanContent = SpannableString(
                    context.getString(R.string.added_new_purchase_donate)
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        ResourcesCompat.getFont(
                            context,
                            R.font.sofia_pro_light
                        )!!, false, 0f
                    ), 0, spanContent?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Builds lead-in, season title and "from ", bolding the season title with its trailing
            // space. Example: a 6-character lead-in plus a space gives 7, season "S2 " adds 3, so
            // bold covers 7 to 10 and "from " is light from 10; updateTitleDetails then appends
            // the media title after it.
            data.episodeId != null -> {
                val addedNewPurchase = context.getString(R.string.added_episode_purchase_success) + " "
                val planName = data.episodeId!!.seasonTitle + " "
                val newTitle = addedNewPurchase + planName + "from "
                spanContent = SpannableString(newTitle)
                val sofiaProLight =
                    ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        sofiaProLight, false, 0f
                    ), 0, addedNewPurchase.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            context,
                            R.color.signup_text
                        ),
                        ResourcesCompat.getFont(
                            context,
                            R.font.sofia_pro_bold
                        )!!, false, 0f
                    ),
                    addedNewPurchase.length, addedNewPurchase.length + planName
                        .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        sofiaProLight, false, 0f
                    ),
                    (addedNewPurchase.length + planName.length), spanContent?.length!!,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Shows the transaction's coin count in bold between two light texts; coinStr carries
            // its own spaces, e.g. 50 gives " 50 " plus the lowercase coins word and a trailing
            // space.
            data.mediaDetailsId == null && data.transaction != null -> {
                val newBal = data.transaction?.coins
                val tempTitle =
                    context.getString(R.string.coin_purchase_before)
                val coinStr =
                    " " + newBal + " " + context.getString(R.string.coins_lowercase) + " "
                val afterTitle =
                    context.getString(R.string.coin_purchase_after)
                val newTitle = tempTitle + coinStr + afterTitle
                spanContent = SpannableString(newTitle)
                val sofiaProLight =
                    ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        sofiaProLight, false, 0f
                    ), 0, tempTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            context,
                            R.color.signup_text
                        ),
                        ResourcesCompat.getFont(
                            context,
                            R.font.sofia_pro_bold
                        )!!, false, 0f
                    ),
                    tempTitle.length, (tempTitle.length + coinStr.length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanContent?.setSpan(
                    CustomTypefaceSpan(
                        "",
                        ContextCompat.getColor(
                            context,
                            R.color.text_day_night_primary
                        ),
                        sofiaProLight, false, 0f
                    ),
                    (tempTitle.length + coinStr.length), spanContent?.length!!,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else -> {
            // Fallback: no space is inserted between the resource text and the sho, series or coin
            // balance label, and one trailing space is added.
            val addedNewPurchaseText =
                context.getString(R.string.added_new_purchase)
            val extra = if (data.mediaDetailsId != null) {

                if (data.mediaDetailsId!!.genreShoType == 1) {
                    context.getString(R.string.sho)
                } else {
                    context.getString(R.string.series)
                }
            } else {
                context.getString(R.string.coin_balance)
            }

            val newTitle = "$addedNewPurchaseText$extra "
            spanContent = SpannableString(newTitle)
            spanContent?.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(
                        context,
                        R.color.text_day_night_primary
                    ),
                    ResourcesCompat.getFont(
                        context, R.font.sofia_pro_light
                    )!!, false, 0f
                ), 0, spanContent?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        }
    }

    /**
     * function to display validity of sho sub type
     * @param context app context
     */
    private fun validity(context: Context) {
        // The validity part always comes from the one-day-remaining resource, not from the item.
        val validity = context.getString(R.string.one_day_remaining)
        val watchTime = context.getString(R.string.watch_time_validity_of)
        // shoType is read from the field, which dataAction sets through planType just before
        // calling this for action 12.
        val forThis = context.getString(R.string.for_this) + shoType + ":"
        val message = watchTime + validity  + forThis
        spanContent = SpannableString(message)
        val sofiaProLight = ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!
        // Three ranges, all in the primary color: the lead-in light, the validity text bold, and
        // the rest light.
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                sofiaProLight, false, 0f
            ), 0, watchTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_bold
                )!!, false, 0f
            ), watchTime.length, watchTime.length + validity.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                sofiaProLight, false, 0f
            ), watchTime.length + validity.length, spanContent?.length!!,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }

    /**
     * function to display subscription sho type validity
     * @param context app context
     * @param data notification list data
     */
    private fun SubscriptionValidity(context: Context, data: Data) {
        // Converts createdAt from the UTC format constant to the REQUIRED_DATE_FORMAT_DMMMYYYY
        // pattern for display.
        val validity = Utils().getConvertedSimpleDateFormat(
                data.createdAt, Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY
        )
        val watchTime = context.getString(R.string.plan_validity_of)
        val message = watchTime + validity + context.getString(R.string.expiry_message)
        spanContent = SpannableString(message)
        val sofiaProLight = ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                sofiaProLight, false, 0f
            ), 0, watchTime.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // If the conversion returned null, validity!! throws here; spanContent already holds the
        // text, but bind's catch stops before the description is set.
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_bold
                )!!, false, 0f
            ), watchTime.length, watchTime.length + validity!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                sofiaProLight, false, 0f
            ), watchTime.length + validity.length, spanContent?.length!!,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }

    /**
     * function to add coin specifications in balance
     * @param context app context
     * @param data notification list data
     * @param purchasedText purchased coin specification
     * @param balanceText transaction success balance coin specification
     */
    private fun coinsColor(
        context: Context,
        data: Data,
        purchasedText: String,
        balanceText: String
    ) {
        // Only the exact codes INR and USD get rupees or dollars wording; any other or missing
        // currency is shown as coins, with a missing count shown as 0. Example: 100 coins with no
        // currency gives "100 coins".
        val coinsBalance: String = if (data.transaction?.currency != null
            && data.transaction?.currency == "INR"
        ) {
            data.transaction?.coins.toString() + " rupees"
        } else if (data.transaction?.currency != null
            && data.transaction?.currency == "USD"
        ) {
            data.transaction?.coins.toString() + " dollars"
        } else {
            (data.transaction?.coins?:0).toString() + " coins"
        }
        // Example: a 15-character purchasedText with "100 coins" makes the bold range 15 to 24,
        // with light ranges 0 to 15 and 24 to the end. No spaces are added around the amount, so
        // the passed texts must carry them.
        val purchaseText = purchasedText + coinsBalance + balanceText
        spanContent = SpannableString(purchaseText)
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_bold
                )!!, false, 0f
            ), purchasedText.length, purchasedText.length + coinsBalance.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "",
                ContextCompat.getColor(
                    context,
                    R.color.text_day_night_primary
                ),
                ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!, false, 0f
            ), 0, purchasedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent?.setSpan(
            CustomTypefaceSpan(
                "", ContextCompat.getColor(context,
                    R.color.text_day_night_primary),
                ResourcesCompat.getFont(
                    context,
                    R.font.sofia_pro_light
                )!!, false, 0f
            ), purchasedText.length + coinsBalance.length,
            purchasedText.length + coinsBalance.length + balanceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }


    //onclick listener for notification hide
    private val onIconMenuItemClickListener: OnMenuItemClickListener<NotificationMenuItem> =
        OnMenuItemClickListener { _, _ ->
            adapter.removeSelectedItemNotification(adapterPosition, itemView)
            // The row is removed at adapterPosition as read at click time, so it follows moves
            // made since binding; the menu is held in a static field on NotificationFragment and
            // is dismissed only when that field is set.
            if (NotificationFragment.customPowerMenu != null) {
                NotificationFragment.customPowerMenu!!.dismiss()
            }
        }
}
