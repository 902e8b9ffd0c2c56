/*
 * Runs the change-password screen through two view models: submit and forgot-password clicks
 * validate input here, then hand a request to ChangePasswordViewModel or OTPViewModel. Each result
 * comes back through LiveData and is handled by onChangeResult or onResetCodeResult, which share
 * one progress dialog that is shown on LOADING and dismissed on any other status. The binding is
 * set in onCreateView and the view models, dialog and listeners in onViewCreated, so none of the
 * lateinit fields may be touched before the view exists.
 */
package com.mivavik.changepassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentChangePasswordBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.model.UserResponse
import com.mivavik.otp.OTPViewModel
import com.mivavik.otp.OTPViewModelFactory
import com.mivavik.otp.view.EmailOtpBaseView
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Change password, opened from the drawer's password row: the current password, the new one
 * (at least 8 characters) twice. A wrong current password is reported by the server. "Forgot
 * password" mails a code to the account's e-mail and opens EmailOtpBaseView, which leads on to
 * ResetPasswordBaseView.
 */
class ChangePasswordFragment : BaseFragment() {

    private lateinit var changePasswordBinding: FragmentChangePasswordBinding
    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    private lateinit var otpViewModel: OTPViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        changePasswordBinding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return changePasswordBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same instance is kept across a configuration change and
        // the initializer runs only when none exists yet.
        changePasswordViewModel = ViewModelProvider(this, viewModelFactory {
            initializer { ChangePasswordViewModel(ChangePasswordRepository()) }
        })[ChangePasswordViewModel::class.java]
        otpViewModel = ViewModelProvider(this, OTPViewModelFactory(UserResponse()))[OTPViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        changePasswordBinding.ivBackPress.setOnClickListener { mActivity?.onBackPressed() }
        changePasswordBinding.btnSubmit.setOnClickListener { submit() }
        changePasswordBinding.tvForgotPassword.setOnClickListener { sendResetCode() }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // re-created view does not stack a second one.
        changePasswordViewModel.getChangePasswordResponse().observe(viewLifecycleOwner) { onChangeResult(it) }
        otpViewModel.emailResendOtpResponse.observe(viewLifecycleOwner) { onResetCodeResult(it) }
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows: an empty current
     * password together with a 5-character new one reports just the current password.
     */
    private fun submit() {
        val oldPassword = changePasswordBinding.oldPassword.text.toString()
        val newPassword = changePasswordBinding.newPassword.text.toString()
        val confirmPassword = changePasswordBinding.confirmPassword.text.toString()
        // Cleared first so a field fixed since the last attempt no longer shows its old error.
        changePasswordBinding.tilOldPassword.error = null
        changePasswordBinding.tilNewPassword.error = null
        changePasswordBinding.tilConfirmPassword.error = null
        when {
            oldPassword.isEmpty() -> changePasswordBinding.tilOldPassword.error = getString(R.string.empty_password)
            // Length counts characters: a 7-character password is refused and an 8-character one
            // passes.
            newPassword.length < 8 ->
                changePasswordBinding.tilNewPassword.error = getString(R.string.required_password_eight_characters)
            // Exact, case-sensitive comparison: Abcdefgh and abcdefgh count as a mismatch.
            confirmPassword != newPassword ->
                changePasswordBinding.tilConfirmPassword.error = getString(R.string.password_mismatch)
            // Connectivity is checked last, so field errors still show while offline.
            !Utils.checkNetConnection(requireContext()) -> showMessage(getString(R.string.msg_no_internet), false)
            else -> {
                // All three fields go to the server under these names, the confirmation included.
                val map = HashMap<String, String>()
                map["old_password"] = oldPassword
                map["new_password"] = newPassword
                map["confirm_password"] = confirmPassword
                changePasswordViewModel.hitChangePassword(map)
            }
        }
    }

    private fun onChangeResult(it: Resource<UserResponse>) {
        if (it.status == Resource.ErrorStatus.LOADING) {
            progressLoading.showProgress()
            return
        }
        progressLoading.dismiss()
        val body = it.errorResponse?.body()
        // Success needs both an HTTP 200 and a body whose error flag is false; a 200 with error
        // true or with no body falls through to the branches below.
        if (it.errorResponse?.code() == 200 && body?.error == false) {
            showMessage(body.message ?: getString(R.string.password_changed), true)
            changePasswordBinding.oldPassword.text = null
            changePasswordBinding.newPassword.text = null
            changePasswordBinding.confirmPassword.text = null
            mActivity?.onBackPressed()
        } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse != null) {
            Utils.onSuccessError(changePasswordBinding.root, requireActivity(), it.errorResponse!!)
        } else {
            showMessage(it.message ?: getString(R.string.something_went_wrong), false)
        }
    }

    private fun sendResetCode() {
        val email = DatabaseHelper().currentUserDetails?.email
        // With no stored e-mail no request is sent; the check covers both null and empty.
        if (email.isNullOrEmpty()) {
            showMessage(getString(R.string.no_email_for_reset), false)
        } else {
            // reset_otp is the same text later put into the OtpType extra for EmailOtpBaseView.
            otpViewModel.hitResendEmailOtpResponse(email, "reset_otp")
        }
    }

    private fun onResetCodeResult(it: Resource<UserResponse>) {
        if (it.status == Resource.ErrorStatus.LOADING) {
            progressLoading.showProgress()
            return
        }
        progressLoading.dismiss()
        // Unlike onChangeResult, the error flag is read from data rather than from the response
        // body.
        if (it.errorResponse?.code() == 200 && it.data?.error == false) {
            val intent = Intent(requireActivity(), EmailOtpBaseView::class.java)
            // The e-mail is read from the database again here, not carried over from the request.
            intent.putExtra("Email", DatabaseHelper().currentUserDetails?.email)
            intent.putExtra("OtpType", "reset_otp")
            startActivity(intent)
        } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse != null) {
            Utils.onSuccessError(changePasswordBinding.root, requireActivity(), it.errorResponse!!)
        } else {
            showMessage(it.message ?: getString(R.string.something_went_wrong), false)
        }
    }

    private fun showMessage(message: String, success: Boolean) {
        // The icon follows success; make may return null, in which case nothing is shown.
        SimpleCustomSnackbar.make(
            changePasswordBinding.root, message, Snackbar.LENGTH_SHORT, null,
            if (success) R.drawable.ic_order_success else R.drawable.ic_order_failed, null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }
}
