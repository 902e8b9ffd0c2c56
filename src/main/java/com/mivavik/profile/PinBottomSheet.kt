/*
 * Sends a code as soon as the sheet first opens, then watches two streams from a
 * MultiProfileViewModel scoped to this sheet: one for send and resend answers, one for verify
 * answers, both handled by onResult. The verify button stays disabled until the OTP field, which
 * reports to this sheet as its OTPListener, calls addTextChange. The profile id, mode and listener
 * are plain fields set by newInstance rather than arguments, so they must be set before the sheet
 * is shown.
 */
package com.mivavik.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentPinBottomSheetBinding
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.profile.model.AddProfileResponse
import com.mivavik.profile.viewmodel.MultiProfileViewModel
import com.mivavik.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Confirms a profile action with a code mailed to the account's e-mail address: a forgotten PIN
 * (the listener then lets the user set a new one) or the removal of the profile (the listener then
 * deletes it). The code is sent when the sheet opens and can be sent again; onPinSuccess is called
 * once the server accepts the code.
 */
class PinBottomSheet : BottomSheetDialogFragment(), OTPListener {

    private lateinit var pinBinding: FragmentPinBottomSheetBinding
    private lateinit var pinViewModel: MultiProfileViewModel
    /**
     * Empty until newInstance sets it, and not kept when the sheet is recreated, since it lives
     * outside the arguments bundle.
     */
    private var profileId = ""
    private var isRemoveProfile = false
    private var forgotPin: ForgotPin? = null

    companion object {
        fun newInstance(profileId: String, isRemoveProfile: Boolean, listener: ForgotPin): PinBottomSheet {
            val sheet = PinBottomSheet()
            sheet.profileId = profileId
            sheet.isRemoveProfile = isRemoveProfile
            sheet.forgotPin = listener
            return sheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is not saved; a recreated sheet could not report back.
        if (savedInstanceState != null && forgotPin == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pinBinding = FragmentPinBottomSheetBinding.inflate(inflater, container, false)
        return pinBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this sheet, so the send and verify answers last as long as the sheet does.
        pinViewModel = ViewModelProvider(this, MultiProfileViewModelFactory())[MultiProfileViewModel::class.java]
        pinBinding.passwordScreen.visibility = View.VISIBLE
        pinBinding.passwrdSuccess.visibility = View.GONE
        pinBinding.loginHeaderText.text =
            getString(if (isRemoveProfile) R.string.remove_profile_code_header else R.string.forgot_pin_code_header)
        pinBinding.subText.text = getString(R.string.profile_code_subtxt)
        pinBinding.showPasswrd.visibility = View.GONE
        pinBinding.hidePasswrd.visibility = View.GONE
        pinBinding.buttonVerifyOtp.text = getString(R.string.account_verify)
        pinBinding.phoneResendOtp.visibility = View.VISIBLE
        pinBinding.editOtp.textOnChangeListener(this)
        pinBinding.editOtp.requestFocusOTP()
        // Verify starts disabled until the OTP field enables it.
        addTextChange(false)
        pinBinding.buttonVerifyOtp.setOnClickListener {
            // The typed code goes out as an integer with the profile id, and the answer comes back
            // through the verify stream observed below.
            pinViewModel.hitProfileVerifyApi(profileId, pinBinding.editOtp.otp.toInt())
        }
        pinBinding.phoneResendOtp.setOnClickListener {
            // The field is emptied first, because the code being resent replaces any code already
            // typed.
            pinBinding.editOtp.setOTP("")
            pinViewModel.hitProfileSendApi(profileId)
        }
        pinViewModel.getProfileSendOTPResponse().observe(viewLifecycleOwner) {
            // Loading states are skipped. False tells onResult that this is a send answer, so
            // success only shows a message.
            if (it.status != Resource.ErrorStatus.LOADING) onResult(it, false)
        }
        pinViewModel.getProfileVerifyOTPResponse().observe(viewLifecycleOwner) {
            if (it.status != Resource.ErrorStatus.LOADING) onResult(it, true)
        }
        // Skipped when the view is rebuilt from saved state, so restoring the sheet does not mail
        // another code.
        if (savedInstanceState == null) pinViewModel.hitProfileSendApi(profileId)
    }

    /**
     * Success needs the raw HTTP answer to be 200 with a body whose error flag is false. A 200
     * with error true falls to the error branch when the status is ERROR, and to a plain failure
     * message otherwise.
     */
    private fun onResult(it: Resource<AddProfileResponse>, isVerify: Boolean) {
        val body = it.errorResponse?.body()
        if (it.errorResponse?.code() == 200 && body != null && !body.error) {
            if (isVerify) {
                dismiss()
                forgotPin?.onPinSuccess()
            } else {
                showMessage(body.message ?: getString(R.string.profile_code_sent), R.drawable.ic_order_success)
            }
        } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse != null) {
            pinBinding.editOtp.setOTP("")
            Utils.onSuccessError(pinBinding.root, requireActivity(), it.errorResponse!!)
        } else {
            // The message is taken from the Resource first, then from the body, then from the
            // generic text.
            showMessage(it.message ?: body?.message ?: getString(R.string.something_went_wrong), R.drawable.ic_order_failed)
        }
    }

    private fun showMessage(message: String, icon: Int) {
        SimpleCustomSnackbar.make(
            pinBinding.root, message, Snackbar.LENGTH_SHORT, null, icon, null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    /**
     * The OTP field calls this as the code changes; the background is swapped together with the
     * enabled flag so that the button also looks disabled.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        pinBinding.buttonVerifyOtp.isEnabled = isEnableButton
        pinBinding.buttonVerifyOtp.background = ContextCompat.getDrawable(
            requireContext(),
            if (isEnableButton) R.drawable.button_gradient_background else R.drawable.button_normal_background
        )
    }
}
