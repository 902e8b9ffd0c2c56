/*
 * Shows a full-screen dialog with a transparent background when an ad fails, reading its title,
 * subtitle and button text from the arguments bundle. The close icon and the try-again area each
 * record a DismissAction and then dismiss the dialog. onDismiss reads that action and resets it.
 * It always calls onDismissed first, then onRetry for RETRY or onUserDismissed for NONE. Back
 * presses and taps outside leave the action at NONE, so they count as a user dismissal.
 */
package com.mivavik.paywall

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solvofen.databinding.BottomSheetAdFailedBinding

class BottomSheetAdFailed(
    private val onRetry: (() -> Unit)? = null,
    private val onUserDismissed: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null
) : DialogFragment() {

    private var _binding: BottomSheetAdFailedBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException with this message if the view is accessed
     * before onCreateView or after onDestroyView.
     */
    private val binding
        get() = requireNotNull(_binding) { "Binding is only valid between onCreateView and onDestroyView." }
    /**
     * Set by the two click listeners just before they dismiss, and read once in onDismiss.
     */
    private var dismissAction = DismissAction.NONE

    enum class DismissAction {
        NONE,
        RETRY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAdFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the window to the whole screen; with the transparent background, only the
            // inflated layout is visible.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each text is replaced only when its argument is present; otherwise the text from the
        // layout stays.
        arguments?.getString(ARG_TITLE)?.let { title ->
            binding.tvAdHeader.text = title
        }

        arguments?.getString(ARG_SUBTITLE)?.let { subtitle ->
            binding.tvSubHeader.text = subtitle
        }

        arguments?.getString(ARG_ACTION)?.let { actionLabel ->
            binding.tvTryAgain.text = actionLabel
        }

        binding.ivAdClose.setOnClickListener {
            dismissAction = DismissAction.NONE
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws once
            // the host has saved its state.
            dismissAllowingStateLoss()
        }
        binding.clTryAgainContent.setOnClickListener {
            dismissAction = DismissAction.RETRY
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The action is copied and reset first, so any later dismissal starts from NONE. Example:
        // Try again gives onDismissed and then onRetry, while a back press gives onDismissed and
        // then onUserDismissed.
        val action = dismissAction
        dismissAction = DismissAction.NONE
        onDismissed?.invoke()

        when (action) {
            DismissAction.RETRY -> onRetry?.invoke()
            DismissAction.NONE -> onUserDismissed?.invoke()
        }

        super.onDismiss(dialog)
    }

    fun show(fragmentManager: FragmentManager) {
        // The fixed TAG lets callers find this dialog with findFragmentByTag.
        show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "BottomSheetAdFailed"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBTITLE = "arg_subtitle"
        private const val ARG_ACTION = "arg_action"

        fun newInstance(
            onRetry: (() -> Unit)? = null,
            onUserDismissed: (() -> Unit)? = null,
            onDismissed: (() -> Unit)? = null,
            title: String? = null,
            subtitle: String? = null,
            actionLabel: String? = null
        ): BottomSheetAdFailed {
            // Callbacks go through the constructor while the strings go into arguments, and null
            // strings are left out of the bundle.
            return BottomSheetAdFailed(onRetry, onUserDismissed, onDismissed).apply {
                arguments = Bundle().apply {
                    title?.let { putString(ARG_TITLE, it) }
                    subtitle?.let { putString(ARG_SUBTITLE, it) }
                    actionLabel?.let { putString(ARG_ACTION, it) }
                }
            }
        }
    }
}
