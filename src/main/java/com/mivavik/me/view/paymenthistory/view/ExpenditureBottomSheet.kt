/*
 * Bottom-sheet dialog fragment that shows one Data entry's episode image, title, coins, date and
 * payment status. Construction puts the entry into the arguments, and onCreate applies the dialog
 * style. onCreateView inflates the binding and, once the dialog shows, expands it and watches its
 * state. onViewCreated then fills the views, and it must run after onCreateView because the
 * binding is assigned only there.
 */
package com.mivavik.me.view.paymenthistory.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.BottomSheetExpenditureBinding
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.model.Data

/**
 * Shows the details of one Data entry, held in the arguments so a sheet the system re-creates
 * shows it again. All fields are read in onViewCreated.
 */
class ExpenditureBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Wraps data under the key "data", which the lazy property reads back; Data has to be
     * Serializable for putSerializable to accept it.
     */
    constructor(data: Data) : this() {
        arguments = Bundle().apply { putSerializable("data", data) }
    }

    /**
     * Resolved on first use in onViewCreated; throws if no arguments were set, and the cast fails
     * if the key is absent.
     */
    private val data by lazy { requireArguments().getSerializable("data") as Data }

    private lateinit var bottomSheetExpenditureBinding: BottomSheetExpenditureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not onCreateView.
        setStyle(STYLE_NORMAL, R.style.RatingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bottomSheetExpenditureBinding = BottomSheetExpenditureBinding.inflate(inflater, container, false)
        // DialogFragment builds its dialog before onCreateView, so it is normally available here
        // for attaching the show listener.
        val bottomSheetDialog = dialog
        if (bottomSheetDialog != null) {
            // Expand the sheet fully once it is shown
            bottomSheetDialog.setOnShowListener { _ ->
                val handler = Handler()
                // Posting defers the lookup until after the show callback returns, when the
                // sheet's container view can be found.
                handler.post(Runnable {
                    val dialog = this@ExpenditureBottomSheet.dialog as? BottomSheetDialog
                    val bottomSheet =
                        dialog?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout
                    if (bottomSheet != null) {
                        // Opens straight to full height instead of the collapsed peek height.
                        BottomSheetBehavior.from(bottomSheet)
                            .setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        // Dragging resets the sheet height to wrap its content, and reaching the
                        // hidden state dismisses the fragment, so swiping the sheet away also
                        // removes the fragment.
                        behavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_DRAGGING -> {
                                        val layoutParams = bottomSheet.layoutParams
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        AnimationUtils.loadAnimation(
                                            context, R.anim.slide_up_login
                                        )
                                        bottomSheet.layoutParams = layoutParams
                                    }
                                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                                    else -> {
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }
                        })
                    }
                })
            }
        }

        // A tap outside the sheet cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)

        return bottomSheetExpenditureBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root's parent is the sheet container; clearing its background leaves only the
        // inflated layout's own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        // The thumbnail URL is a fixed prefix followed by the default thumbnail path stored on
        // episodeId.
        Utils().updateEpisodeImageUsingGlide(
            "https://media.example/" + data.episodeId.newNhumbnailImages.default.tc,
            bottomSheetExpenditureBinding.ivEpisodeImage
        )
        bottomSheetExpenditureBinding.txtEpisodeTitle.text = data.episodeId.seasonTitle
        bottomSheetExpenditureBinding.tvCoinRequired.text = data.coins.toString()
        // createdAt is parsed with the UTC pattern and re-formatted with the display pattern from
        // Constants.
        bottomSheetExpenditureBinding.tvDateTime.text =
            Utils().getConvertedSimpleDateFormat(
                data.createdAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DDMMMYYYY_HH_DIVIDER
            )
        // Only status 2.0 reads as success and every other value reads as failed; unlike the list
        // row, there is no refunded case here.
        bottomSheetExpenditureBinding.tvStatus.text = if (data.status == 2.0)
            context?.getString(R.string.payment_success)
        else
            context?.getString(R.string.payment_failed)
        // Both branches give null when the fragment has no context, in which case the status text
        // keeps its layout colour.
        val textColor = if (data.status == 2.0)
            context?.let { ContextCompat.getColor(it, R.color.success_green) } else
            context?.let {
                ContextCompat.getColor(
                    it,
                    R.color.failure_red
                )
            }
        if (textColor != null) {
            bottomSheetExpenditureBinding.tvStatus.setTextColor(textColor)
        }
    }
}
