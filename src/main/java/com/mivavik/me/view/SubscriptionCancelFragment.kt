/*
 * Shows a bottom sheet that asks for a cancellation reason and cancels a subscription by its id.
 * The id and end date go into the fragment arguments, and the result listener is kept in a field.
 * onCreate dismisses the sheet when the listener is missing. When shown, the sheet opens at full
 * screen height and snaps back to expanded whenever it is dragged. Submitting checks the comment
 * length and posts the reason through Retrofit. A success response calls cancelSuccess and closes
 * the sheet, while an error calls cancelFailure and shows a snackbar.
 */
package com.mivavik.me.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.solvofen.R
import com.solvofen.databinding.FragmentSubscriptionCancelBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The empty primary constructor lets the fragment manager re-create the sheet, but a sheet built
 * that way has no listener.
 */
class SubscriptionCancelFragment() : BottomSheetDialogFragment() {

    // The ids travel in the arguments; the listener can't survive a restore, so a sheet the system
    // re-creates without it is dismissed in onCreate.
    constructor(subscriptionID: String, cancelCallBack: CancelCallBackListener, endDate: String) : this() {
        this.cancelCallBack = cancelCallBack
        arguments = Bundle().apply {
            putString("subscriptionID", subscriptionID)
            putString("endDate", endDate)
        }
    }

    /**
     * Read lazily from the arguments and asserted non-null, so a missing id throws on first use,
     * which happens when the cancel request is built.
     */
    private val subscriptionID by lazy { requireArguments().getString("subscriptionID")!! }
    private lateinit var cancelCallBack: CancelCallBackListener
    /**
     * First read in onViewCreated to build the plan note.
     */
    private val endDate by lazy { requireArguments().getString("endDate")!! }

    companion object {
        fun newInstance(subscriptionValue: String, cancelListener: CancelCallBackListener,endDateTime: String): SubscriptionCancelFragment {
            return SubscriptionCancelFragment(subscriptionValue,cancelListener,endDateTime)
        }
    }

    private var bottomSheetView: FrameLayout? = null
    lateinit var binding : FragmentSubscriptionCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // A sheet re-created after a restore comes through the no-argument constructor, so
        // cancelCallBack is never set and the sheet closes itself.
        if (!::cancelCallBack.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionCancelBinding.inflate(inflater, container, false)
        // The dialog already exists when onCreateView runs, so the show listener can be attached
        // here.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as? BottomSheetDialog
            bottomSheetView =
                bottomSheetDialog?.findViewById<View>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            bottomSheetView?.let {
                // Setting the peek height to the full display height makes the first resting
                // position fully open; for example, a 2400-pixel-tall display gives a 2400-pixel
                // peek.
                BottomSheetBehavior.from(bottomSheetView!!).peekHeight =
                    displayMetrics.heightPixels
                BottomSheetBehavior.from(bottomSheetView!!).state = BottomSheetBehavior.STATE_EXPANDED

            }


            bottomSheetView?.let {
                BottomSheetBehavior.from(bottomSheetView!!)
            }?.apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    // Keep the sheet expanded instead of letting it be dragged down
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
            }
        }
        // A tap outside the sheet closes it without sending anything.
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    interface CancelCallBackListener{
        fun cancelSuccess()
        fun cancelFailure()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.planNote.text = getPlanNote(endDate)

        binding.btnOk.setOnClickListener {
           dismiss()
        }

        binding.llBuy.setOnClickListener {
           // An empty comment shows the reason prompt, one or two characters (for example "ok")
           // show the length message, and three or more send the request.
           if (binding.commentEdt.text != null && binding.commentEdt.text.length > 0){
                if (binding.commentEdt.text.length >= 3) {
                    makeSubscriptionCancel()
                }else{
                    snackBarBuilder(context, "failure", getString(R.string.comments_should_be_atleast_3_characters_long))
                }
            } else{
                snackBarBuilder(context, "failure", getString(R.string.please_provide_a_reason_for_cancellation_before_proceeding))
            }
        }
    }

    private fun getPlanNote(endDate : String): CharSequence {
        // The end date is reformatted to dd-MM-yyyy, a ten-character string, before it goes into
        // the note.
        val startEndDate = Utils().getDateTimeFormat(endDate, "dd-MM-yyyy")
        val note = "Don\u2019t worry\u2014you can still enjoy your\nbenefits until [$startEndDate]."
        val spannableString = SpannableString(note)

        // Position right after the opening bracket, where the date starts
        val startIndex = 53
        // The bold span covers exactly the date; a ten-character date spans 53 to 63, so the
        // closing bracket stays regular. Any edit to the text before the bracket changes where the
        // date starts.
        val endIndex = startIndex + startEndDate.length
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun makeSubscriptionCancel() {
        // The click handler has already required at least three characters, so the empty fallback
        // is not reached from the buy button.
        val comments = if (binding.commentEdt.text != null && binding.commentEdt.text.length > 0) binding.commentEdt.text.toString() else ""
        val jsonObject = JsonObject()
        jsonObject.addProperty("reason_description", comments)
        cancelSubscriptionLegacy(jsonObject)
    }

    private fun cancelSubscriptionLegacy(jsonObject: JsonObject) {
        // When the rest client or its service is null, the call is null and nothing is sent: no
        // listener call, no snackbar, and the sheet stays open.
        val call: Call<DetailsResponse>? = AppController.getRestClient()?.gudShoServices?.hitCancelSubscriptionApi(subscriptionID, jsonObject)
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(call: Call<DetailsResponse?>, response: Response<DetailsResponse?>) {
                // Success depends only on the HTTP status; the response body is not read.
                if (response.isSuccessful) {
                    handleCancelSuccess()
                } else {
                    handleCancelFailure(response.message())
                }
            }
            override fun onFailure(call: Call<DetailsResponse?>, throwable: Throwable) {
                handleCancelFailure(throwable.message)
            }
        })
    }

    private fun handleCancelSuccess() {
        // If the listener or dismiss throws, the error is logged and sent down the failure path,
        // so the listener can receive cancelSuccess followed by cancelFailure.
        try {
            cancelCallBack.cancelSuccess()
            dismiss()
        } catch (e: java.lang.Exception) {
            Logger().logError(e)
            handleCancelFailure(e.message)
        }
    }

    private fun handleCancelFailure(errorMsg: String?) {
        // The snackbar shows the HTTP status message or the exception message, either of which may
        // be null.
        cancelCallBack.cancelFailure()
        snackBarBuilder(context, "failure", errorMsg)
    }



}
