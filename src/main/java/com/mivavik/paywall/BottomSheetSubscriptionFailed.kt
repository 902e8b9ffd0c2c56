/*
 * Shows a bottom sheet that reports a failed coin purchase or subscription. The header and icon
 * depend on failureSource, and a support message colors the email address inside it. Each of the
 * three buttons stores a DismissAction and then dismisses. onDismiss reads that action and resets
 * it. It always calls onDismissed first, then one outcome callback. The view binding is only
 * usable between onCreateView and onDestroyView.
 */
package com.mivavik.paywall

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.solvofen.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.databinding.BottomSheetSubscriptionFailedBinding

class BottomSheetSubscriptionFailed(
    private val failureSource: FailureSource = FailureSource.SUBSCRIPTION,
    private val onBackToSource: (() -> Unit)? = null,
    private val onTryAgain: (() -> Unit)? = null,
    private val onUserDismissed: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSubscriptionFailedBinding? = null
    private val binding
        get() = requireNotNull(_binding) { "Binding is only valid between onCreateView and onDestroyView." }

    /**
     * Stays NONE when the sheet closes by back press, outside tap or swipe, and onDismiss sends
     * NONE to onUserDismissed.
     */
    private var dismissAction: DismissAction = DismissAction.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back press and outside taps dismiss the sheet; these paths do not set
        // dismissAction.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSubscriptionFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The listener runs once the dialog is shown, when the design_bottom_sheet container can
        // be found; if it is not found, no behavior changes are made.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Height wraps the content, and peekHeight is set to the full screen height with
                // the state forced to expanded, so the sheet opens fully.
                it.layoutParams = it.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                it.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = resources.displayMetrics.heightPixels
                // With skipCollapsed, a downward drag hides the sheet instead of stopping at a
                // collapsed height, which counts as a NONE dismissal.
                behavior.skipCollapsed = true
                behavior.isDraggable = true
            }
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog window exists, making it full width with a transparent
        // window background.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
        // The action must be stored before dismissing, because onDismiss reads it.
        // dismissAllowingStateLoss also dismisses after state has been saved.
        binding.ivBack.setOnClickListener {
            dismissAction = DismissAction.BACK_TO_SOURCE
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAction = DismissAction.USER_DISMISSED
            dismissAllowingStateLoss()
        }
        binding.clTryAgainContent.setOnClickListener {
            dismissAction = DismissAction.TRY_AGAIN
            dismissAllowingStateLoss()
        }
    }

    private fun bindContent() {
        // Both `when` expressions must cover every FailureSource value, so a new enum value will
        // not compile until it has a header and an icon here.
        val headerRes = when (failureSource) {
            FailureSource.BUY_COINS -> com.solvofen.R.string.coin_purchase_failed
            FailureSource.SUBSCRIPTION -> com.solvofen.R.string.subscription_failed
        }
        val iconRes = when (failureSource) {
            FailureSource.BUY_COINS -> com.solvofen.R.drawable.ic_paywall_coin_purchase_failed
            FailureSource.SUBSCRIPTION -> com.solvofen.R.drawable.ic_paywall_subscription_failed
        }

        binding.tvHeader.setText(headerRes)
        binding.ivStatusIcon.setImageResource(iconRes)
        binding.tvQuery.text = buildSupportText()
    }

    private fun buildSupportText(): SpannableString {
        val emailText = getString(com.solvofen.R.string.in_case_of_any_query_email_us_at_support_solvofen_tv)
        val emailAddress = getString(com.solvofen.R.string.support_solvofen_tv)
        val spannable = SpannableString(emailText)
        // indexOf returns -1 when the message does not contain the address, and the text is then
        // left uncolored. For example, a start of 12 with an 18-character address colors range 12
        // until 30.
        val emailStart = emailText.indexOf(emailAddress)
        if (emailStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), com.solvofen.R.color.text_payment_start_color)
                ),
                emailStart,
                emailStart + emailAddress.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun show(fragmentManager: FragmentManager) {
        // The fixed TAG lets callers find this sheet with findFragmentByTag.
        show(fragmentManager, TAG)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The action is copied and reset before any callback runs, so a later dismissal of the
        // same instance falls back to NONE.
        val action = dismissAction
        dismissAction = DismissAction.NONE
        onDismissed?.invoke()
        when (action) {
            DismissAction.BACK_TO_SOURCE -> onBackToSource?.invoke()
            DismissAction.TRY_AGAIN -> onTryAgain?.invoke()
            DismissAction.USER_DISMISSED,
            DismissAction.NONE -> onUserDismissed?.invoke()
        }
        // super.onDismiss runs only after all callbacks have been called.
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // After this, the binding getter throws until onCreateView inflates the views again.
        _binding = null
        super.onDestroyView()
    }

    enum class FailureSource {
        BUY_COINS,
        SUBSCRIPTION
    }

    enum class DismissAction {
        NONE,
        BACK_TO_SOURCE,
        TRY_AGAIN,
        USER_DISMISSED
    }

    companion object {
        const val TAG = "BottomSheetSubscriptionFailed"

        /**
         * Forwards every argument unchanged to the constructor, using the same defaults.
         */
        fun newInstance(
            failureSource: FailureSource = FailureSource.SUBSCRIPTION,
            onBackToSource: (() -> Unit)? = null,
            onTryAgain: (() -> Unit)? = null,
            onUserDismissed: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null
        ): BottomSheetSubscriptionFailed {
            return BottomSheetSubscriptionFailed(
                failureSource = failureSource,
                onBackToSource = onBackToSource,
                onTryAgain = onTryAgain,
                onUserDismissed = onUserDismissed,
                onDismissed = onDismissed
            )
        }
    }
}
