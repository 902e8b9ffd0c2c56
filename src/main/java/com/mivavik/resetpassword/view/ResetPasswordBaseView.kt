/*
 * Lets the user pick a new password for the e-mail address passed in the "ResetEmail" intent
 * extra. onCreate binds the layout, builds ResetPasswordViewModel through ResetPasswordFactory and
 * subscribes to its progress and reset-result streams. submit checks the two fields and sends a
 * map to the view model, and the answer comes back through onResult. A success shows a snackbar
 * and finishes the activity a second later. A failure goes either to the shared handling in
 * Utils.onSuccessError or to a plain snackbar.
 */
package com.mivavik.resetpassword.view

import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.ActivityResetPasswordBinding
import com.mivavik.app.BaseActivity
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.model.UserResponse
import com.mivavik.resetpassword.ResetPasswordFactory
import com.mivavik.resetpassword.ResetPasswordViewModel
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Sets a new password for the e-mail address ("ResetEmail") whose reset code EmailOtpBaseView has
 * just verified: the new password (at least 8 characters) twice. Closes after the server accepts
 * it.
 */
class ResetPasswordBaseView : BaseActivity() {

    private lateinit var resetPasswordBinding: ActivityResetPasswordBinding
    private lateinit var resetPasswordViewModel: ResetPasswordViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var resetEmail = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        resetPasswordViewModel =
            ViewModelProvider(this, ResetPasswordFactory(UserResponse()))[ResetPasswordViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(this)
        // A missing extra becomes an empty string, which is shown as is and later sent as the
        // email value.
        resetEmail = intent.getStringExtra("ResetEmail").orEmpty()
        resetPasswordBinding.tvResetEmail.text = resetEmail
        resetPasswordBinding.ivBackPress.setOnClickListener { onBackPressed() }
        resetPasswordBinding.btnSubmit.setOnClickListener { submit() }
        // it == true also treats a null emission as hidden, so the dialog is dismissed.
        resetPasswordViewModel.progressBarVisibility().observe(this) {
            if (it == true) progressLoading.showProgress() else progressLoading.dismiss()
        }
        resetPasswordViewModel.getResetPasswordResponse().observe(this) { onResult(it) }
    }

    private fun submit() {
        val newPassword = resetPasswordBinding.newPassword.text.toString()
        val confirmPassword = resetPasswordBinding.confirmPassword.text.toString()
        // Errors left from an earlier tap are cleared first, so only the current failure is shown.
        resetPasswordBinding.tilNewPassword.error = null
        resetPasswordBinding.tilConfirmPassword.error = null
        // Checks run in order and stop at the first failure. A 7-character password such as
        // "abcdefg" gets only the length error, even if the confirmation differs, and the network
        // is checked only after both fields pass.
        when {
            newPassword.length < 8 ->
                resetPasswordBinding.tilNewPassword.error = getString(R.string.required_password_eight_characters)
            confirmPassword != newPassword ->
                resetPasswordBinding.tilConfirmPassword.error = getString(R.string.password_mismatch)
            !Utils.checkNetConnection(this) -> showMessage(getString(R.string.msg_no_internet), false)
            else -> {
                val map = HashMap<String, String>()
                map["email"] = resetEmail
                map["password"] = newPassword
                map["confirm_password"] = confirmPassword
                resetPasswordViewModel.hitResetPwdResponse(map)
            }
        }
    }

    private fun onResult(it: Resource<UserResponse>) {
        val body = it.errorResponse?.body()
        // Success needs both an HTTP 200 and error == false in the body. A 200 whose body has
        // error true falls through to the later branches.
        if (it.errorResponse?.code() == 200 && body?.error == false) {
            showMessage(body.message ?: getString(R.string.password_reset_done), true)
            // Closing waits so the message is seen first.
            Handler().postDelayed({ finish() }, 1000)
        } else if (it.status == Resource.ErrorStatus.ERROR && it.errorResponse != null) {
            Utils.onSuccessError(resetPasswordBinding.root, this, it.errorResponse!!)
        } else {
            // Covers every other case, for example a 200 with error true when the status is not
            // ERROR, using the resource's message or a generic text.
            showMessage(it.message ?: getString(R.string.something_went_wrong), false)
        }
    }

    private fun showMessage(message: String, success: Boolean) {
        SimpleCustomSnackbar.make(
            resetPasswordBinding.root, message, Snackbar.LENGTH_SHORT, null,
            if (success) R.drawable.ic_order_success else R.drawable.ic_order_failed, null,
            ContextCompat.getColor(this, R.color.black_1)
        )?.show()
    }
}
