/*
 * Shows a bottom sheet confirming a report, with a subtitle built from the reported message and
 * name passed in as arguments. newInstance stores the message, name and an orientation flag in the
 * fragment's arguments, and onCreate reads the message and name back. onCreateView inflates the
 * binding and records the current orientation. onViewCreated sets a plain subtitle, then textSpan
 * replaces it with a four-part styled string. The close button, or a touch outside the sheet,
 * dismisses it.
 */
package com.mivavik.studiodetailpage.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.LayoutThankYouBinding
import com.mivavik.app.Utils
import com.mivavik.studiodetailpage.view.adapter.ReportAdapter
import com.mivavik.views.customview.CustomTypefaceSpan

class ThankyouBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it can only be used from onViewCreated onward; textSpan runs
     * after that point.
     */
    private lateinit var thankYouBinding: LayoutThankYouBinding
    private var reportAdapter: ReportAdapter? = null
    /**
     * Portrait is only the value before the view exists; onCreateView overwrites it with the live
     * orientation.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT
    /**
     * Becomes null if the argument key is missing, because onCreate replaces this empty default
     * with getString's result.
     */
    private var message: String? = ""
    private var name: String? = ""

    companion object {
        const val MESSAGE = "Thankyou"
        const val SCREENORIENTATION = "orientation"
        const val NAME = "name"

        /**
         * The keys written here must match the ones read in onCreate. Arguments are kept by the
         * framework when the fragment is recreated, unlike constructor parameters.
         */
        fun newInstance(
            message: String?,
            name: String?,
            screenOrientation: Boolean
        ): ThankyouBottomSheet {
            val fragment = ThankyouBottomSheet()
            val bundle = Bundle()
            bundle.putString(MESSAGE, message)
            bundle.putString(NAME, name)
            bundle.putBoolean(SCREENORIENTATION, screenOrientation)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it belongs in onCreate rather
        // than in the later view callbacks.
        setStyle(STYLE_NORMAL, R.style.followerStyle)
        message = arguments?.getString(MESSAGE)
        name = arguments?.getString(NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        defaultOrientationConfiguration = resources.configuration.orientation
        thankYouBinding =
            LayoutThankYouBinding.inflate(inflater, container, false)
        // The dialog is handed to Utils only when one exists; a fragment used without a dialog
        // skips this step.
        dialog?.let {
            Utils().setOnShowBottomDialogListener(it, true)
        }
        return thankYouBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        thankYouBinding.ivThankStatusSuccess.visibility = View.VISIBLE
        // The plain text is set first so the subtitle still shows something if the context is null
        // or textSpan fails partway.
        thankYouBinding.thankyouSubTitle.text =
            resources.getString(R.string.txt_studio_reported)
        context?.let { textSpan(it) }
        thankYouBinding.thankyouClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Joins four pieces and gives each its own span. Each span range starts where the previous one
     * ended, as a running sum of lengths. For example, a 10-character prefix and a 6-character
     * quoted message put the message span at 10..16. The message is in the primary colour and the
     * other three pieces use the secondary colour. Any exception, such as a missing font hitting
     * one of the !! checks, is swallowed and leaves the plain subtitle in place.
     */
    private fun textSpan(context: Context) {
        try {
            val youHaveReported = resources.getString(R.string.txt_you_have_reported) + " "
            // Kotlin string concatenation turns a null message into the text null, so the sheet
            // would show that word in quotes.
            val messageNew = "\"" + message + "\""
            val forTheStudio = resources.getString(R.string.txt_for_the_studio)
            // toString on a null String? returns "null" rather than throwing, so a missing name
            // shows as that word.
            val nameNew = name.toString()
            val mSpanString = SpannableString(youHaveReported + messageNew + forTheStudio + nameNew)

            mSpanString.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.text_day_night_secondary),
                    ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!,
                    false,
                    0F
                ),
                0,
                youHaveReported.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This is the only span in the primary colour, which sets the quoted message apart
            // from the surrounding text.
            mSpanString.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.text_day_night_primary),
                    ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!,
                    false,
                    0F
                ),
                youHaveReported.length,
                (youHaveReported.length + messageNew.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mSpanString.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.text_day_night_secondary),
                    ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!,
                    false,
                    0F
                ),
                (youHaveReported.length + messageNew.length),
                (youHaveReported.length + messageNew.length + forTheStudio.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mSpanString.setSpan(
                CustomTypefaceSpan(
                    "",
                    ContextCompat.getColor(context, R.color.text_day_night_secondary),
                    ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!,
                    false,
                    0F
                ),
                (youHaveReported.length + messageNew.length + forTheStudio.length),
                (youHaveReported.length + messageNew.length + forTheStudio.length + nameNew.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The spanned text is wrapped in a builder before assignment, and this replaces the
            // fallback subtitle set in onViewCreated.
            thankYouBinding.thankyouSubTitle.text =
                SpannableStringBuilder().append(mSpanString)
        } catch (e: Exception) {
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
