/*
 * Binds one notification row of a recycler list, filling in the read state, thumbnail, header,
 * styled body text, timestamp and an optional overflow menu. bind drives the work: it sets the
 * read styling and the image, then calls updateData to choose the header and body text by
 * notification type, then styles and shows the body. updateData leaves the body in the spanContent
 * field for bind to pick up, so the two must run in that order within one bind. The overflow menu
 * is offered only for types 8 and 9, and it asks the adapter to remove the row.
 */
package com.mivavik.home.holder

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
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

import com.solvofen.R
import com.skydoves.powermenu.OnMenuItemClickListener
import com.mivavik.app.Utils
import com.mivavik.home.adapter.NotificationAdapter
import com.mivavik.home.model.NotificationMenuItem
import com.mivavik.home.view.NotificationFragment
import com.mivavik.model.Data
import com.mivavik.player.holder.customview.CustomImageView
import com.mivavik.views.customview.CustomTypefaceSpan

class UnknownNotificationTileHolder(
    private val adapter: NotificationAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private var studioTitle: TextView? = null
    /**
     * Body text for the current bind; updateData replaces it on every call, so nothing carries
     * over between rows.
     */
    private var spanContent: SpannableString? = null
    private var tvStudioHighlight: TextView? = null
    private var duration: TextView? = null
    var mUnreadStatus: ImageView? = null
    private var mStudioProfile: ImageView? = null
    private var mDesc: TextView? = null
    private var ivMoreAction: ImageView? = null
    private var cardView: CardView? = null
    private var shoSeriesCardView: LinearLayout? = null
    private var mProfileImage: CustomImageView? = null
    private var shoType: String? = null
    private var clParentHeader: ConstraintLayout? = null

    init {
        studioTitle = itemView.findViewById(R.id.tv_studio_title)
        tvStudioHighlight = itemView.findViewById(R.id.tv_studio_highlight)
        duration = itemView.findViewById(R.id.tv_time_duration)
        mDesc = itemView.findViewById(R.id.tv_content)
        mUnreadStatus = itemView.findViewById(R.id.iv_unread_status)
        mStudioProfile = itemView.findViewById(R.id.iv_studio_image)
        ivMoreAction = itemView.findViewById(R.id.iv_more_option)
        cardView = itemView.findViewById(R.id.cardView)
        shoSeriesCardView = itemView.findViewById(R.id.cv_sho_series)
        mProfileImage = itemView.findViewById(R.id.iv_profile_image)
        clParentHeader = itemView.findViewById(R.id.cl_notify_parent)
    }

    /**
     * Any exception thrown while binding is caught and logged, leaving the row as far as binding
     * got.
     */
    fun bind(context: Context?, data: Data) {
        try {
            val spannableBuilder = SpannableStringBuilder()
            // A null isRead counts as unread, so only an explicit true gets the primary background
            // and a hidden dot.
            if (data.isRead != true) {
                mUnreadStatus?.visibility = View.VISIBLE
                clParentHeader?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.background_day_night_tertiary
                    )
                )

            } else {
                mUnreadStatus?.visibility = View.INVISIBLE
                clParentHeader?.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.background_day_night_primary
                    )
                )
            }
            // These visibilities are set on every bind because a recycled holder keeps whatever an
            // earlier row left.
            cardView?.visibility = View.VISIBLE
            shoSeriesCardView?.visibility = View.INVISIBLE
            mProfileImage?.visibility = View.INVISIBLE
            // Thumbnail priority is the media-details image, then the studio image, then the
            // launcher icon.
            if (data.mediaDetailsId != null) {
                Utils().updateImageUsingGlide(Utils().imageTranscationAndNotificationURL(data.mediaDetailsId),mStudioProfile)
            } else if (data.studioImage != null) {
                Utils().updateImageUsingGlide("https://media-cdn.example/" + data.studioImage,mStudioProfile)
            } else {
                mStudioProfile?.setImageDrawable(ContextCompat.getDrawable(context!!, R.mipmap.ic_launcher));
            }
            // This must run before the styling below because it assigns spanContent; for type 8
            // with media details it also appends the bold title to the builder.
            updateData(data, context, spannableBuilder)
            val mFont =
                ResourcesCompat.getFont(context!!, R.font.sofia_pro_light) as Typeface
            // The whole body gets the light font and the primary text colour.
            spanContent?.let {
                it.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            context, R.color.text_day_night_primary
                        ), mFont, false, 0f
                    ), 0, it.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableBuilder.append(spanContent)
            mDesc?.text = spannableBuilder
            if (data.createdAt != null) duration?.text =
                Utils().getRequiredFormat(context, data.createdAt)
            // Only types 8 and 9 get the menu; other types clear the listener so a recycled view
            // drops an old one.
            if (data.type == 8 || data.type == 9) ivMoreAction?.setOnClickListener {
                Utils().notificationHideMenu(context, ivMoreAction, onIconMenuItemClickListener)
            } else ivMoreAction?.setOnClickListener(null)
        } catch (e: Exception) {
            Log.e("NotificationUnknownH", e.message.toString())
        }
    }


    /**
     * Uses adapterPosition at click time rather than the menu's position argument, so the adapter
     * removes this row; then the fragment's shared menu is closed.
     */
    private val onIconMenuItemClickListener: OnMenuItemClickListener<NotificationMenuItem> =
        OnMenuItemClickListener { position, _ ->
            adapter.removeSelectedItemNotification(adapterPosition, itemView)
            NotificationFragment.customPowerMenu?.dismiss()
        }

    private fun updateData(
        data: Data,
        context: Context?,
        spannableBuilder: SpannableStringBuilder,
    ) {
        // Picks the header and body by type, and every branch assigns spanContent.
        if (data.type == 8) {
            studioTitle?.text = context?.getString(R.string.invite_caps)
            // Stays empty when type 8 has no media details, so only the header shows.
            spanContent = SpannableString("")
            if (data.mediaDetailsId != null) {
                // A genreShoType of 1 reads as Video, and any other value reads as Series.
                shoType = if (data.mediaDetailsId.genreShoType == 1) "Video" else "Series"
                spanContent =
                    SpannableString("You're invited to watch & Enjoy the $shoType:")
                // The trimmed genre title gets a leading space and the bold font in the signup
                // colour.
                val spannable =
                    SpannableString(" " + data.mediaDetailsId.genreTitle.trim().toString())
                val boldFont =
                    ResourcesCompat.getFont(context!!, R.font.sofia_pro_bold) as Typeface
                spannable.setSpan(
                    CustomTypefaceSpan(
                        "", ContextCompat.getColor(
                            context, R.color.signup_text
                        ), boldFont, false, 0f
                    ), 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.append(spannable)

            }

        } else if (data.type == 9) {
            studioTitle?.text = context?.getString(R.string.revoke_caps)
            spanContent = SpannableString(data.description)
        } else {
            // Other types show the title in upper case above the description.
            studioTitle?.text = data.title.uppercase()
            spanContent = SpannableString(data.description)
        }
    }
}
