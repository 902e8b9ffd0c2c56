/*
 * Drives an email one-time-code screen: it reads the email, code type and origin flags from the
 * launching intent, shows the address, and wires the code field and the verify, resend, back and
 * password-login controls. Verify and resend taps check connectivity, then hand requests to the
 * view model, whose two LiveData streams are observed here. Loading, success and error states from
 * those streams become progress dialog, snackbar and navigation changes. A 60-second countdown
 * hides the resend link and the password-login option, and restarts after each successful resend.
 * A verified "reset_otp" code opens the password reset screen; any other type stores the returned
 * user locally and finishes.
 */
package com.mivavik.otp.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.ActivityOtpBinding
import com.mivavik.app.BaseActivity
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.validateEmpty
import com.mivavik.login.LoginNewBottomSheet
import com.mivavik.model.UserResponse
import com.mivavik.otp.OTPViewModel
import com.mivavik.otp.OTPViewModelFactory
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.resetpassword.view.ResetPasswordBaseView
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Registered as the code field's listener, so addTextChange receives the field's enable or disable
 * signal for the verify button.
 */
class EmailOtpBaseView : BaseActivity(), OTPListener {
    private lateinit var emailOtpBinding: ActivityOtpBinding
    private var emailId: String? = null
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    private lateinit var emailOtpViewModel: OTPViewModel
    private lateinit var otpViewModelFactory: OTPViewModelFactory
    private var fromDetailsPage = false
    private var isConfigChanged = false
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Sent as "type" in both the verify and resend requests, and compared with "reset_otp" to pick
     * the post-verify path; the click handlers unwrap it with !!, so the "OtpType" extra must be
     * supplied.
     */
    private var loginOtpType: String? = null
    /**
     * When true, setLoginPassword keeps the password-login link invisible.
     */
    private var fromLoginPage = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userResponse = UserResponse()
        // The factory receives a fresh, empty UserResponse; ViewModelProvider returns the same
        // view model for this activity across configuration changes.
        otpViewModelFactory = OTPViewModelFactory(userResponse)
        emailOtpViewModel =
            ViewModelProvider(this, otpViewModelFactory).get(OTPViewModel::class.java)
        // The binding must exist before the snackbar below, which needs its root view.
        emailOtpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        loadingProgress = ProgressDialogDarkBackground(this)

        // Set SnackBar Message
        val snackBar = SimpleCustomSnackbar.make(
            emailOtpBinding.root,
            "OTP sent successfully",
            Snackbar.LENGTH_SHORT, null,
            R.drawable.ic_order_success,
            null,
            ContextCompat.getColor(this, R.color.black_1)
        )
        snackBar?.show()

        // Started before the extras are read; the first tick hides the resend link and shows the
        // countdown label.
        setOtpTimer()

        val intent: Intent = intent
        // Intent keys are "Email", "OtpType", "from_detail_page" and "from_login"; both booleans
        // default to false.
        emailId = intent.getStringExtra("Email")
        loginOtpType = intent.getStringExtra("OtpType")
        fromDetailsPage = intent.getBooleanExtra("from_detail_page", false)
        fromLoginPage = intent.getBooleanExtra("from_login", false)

        emailOtpBinding.apply {
            txtUserOtpId.text = emailId
            // Lets the code field call addTextChange as the user types, which switches the verify
            // button's look and enabled state.
            editOtp.textOnChangeListener(this@EmailOtpBaseView)
            ivBackPress.setOnClickListener { onBackPressed() }

            loginWithPassword.setOnClickListener {
                // Login Clicked
                val loginBottomSheet = LoginNewBottomSheet.newInstance(emailId, "")
                // Opens the login sheet prefilled with this email and an empty second argument,
                // under the tag "add_to_album".
                loginBottomSheet?.show(supportFragmentManager, "add_to_album")
            }

            tvChangeNumber.setOnClickListener {
                onBackPressed()
            }
        }

        // isConfigChanged starts false, so both LiveData observers are attached here, bound to
        // this activity's lifecycle.
        if (!isConfigChanged) {
            loginViaEmailObserver()
            verifyOtpObserver()
        }


        emailOtpBinding.buttonVerifyOtp.setOnClickListener {
            val isOtpPrensentFlag = Utils.checkNetConnection(this)
            if (isOtpPrensentFlag) {
                // The request map carries the keys email, otp and type; a null emailId becomes the
                // text "null" through toString().
                val userEnterOTP = emailOtpBinding.editOtp.getOtp().toString()
                val userVerifyOtpBody = HashMap<String, String>()
                userVerifyOtpBody["email"] = emailId.toString()
                userVerifyOtpBody["otp"] = userEnterOTP
                userVerifyOtpBody["type"] = loginOtpType!!
                // When validateEmpty flags the entered code, only an error snackbar is shown and
                // no request is sent.
                if (userEnterOTP.validateEmpty()) {

                    // Set SnackBar Message
                    val snackBar = SimpleCustomSnackbar.make(
                        emailOtpBinding.root,
                        "OTP is required",
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                    snackBar?.show()
                } else {
                    emailOtpViewModel.hitVerifyOtpResponse(userVerifyOtpBody)
                }

            } else {

                // Set SnackBar Message
                val snackBar = SimpleCustomSnackbar.make(
                    emailOtpBinding.root,
                    resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                snackBar?.show()
            }
        }

        emailOtpBinding.phoneResendOtp.setOnClickListener {
            val isOtpPrensentFlag = Utils.checkNetConnection(this)
            if (isOtpPrensentFlag) {
                // The field is cleared and the verify button greyed before the resend request, so
                // the old code cannot be submitted while a new one is on its way.
                emailOtpBinding.editOtp.setOTP("") // Clear the text
                disableEmailVerifyOTPButton(0)
                emailOtpViewModel.hitResendEmailOtpResponse(emailId.toString(), loginOtpType!!)
            } else {

                // Set SnackBar Message
                val snackBar = SimpleCustomSnackbar.make(
                    emailOtpBinding.root,
                    resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                snackBar?.show()
            }
        }
    }

    // Resend Email OTP
    private fun loginViaEmailObserver() {
        // A response counts as delivered only when errorResponse reports code() 200; the body's
        // statusCode then decides between the success and failure snackbars.
        emailOtpViewModel.emailResendOtpResponse.observe(this) { response ->
            if (response != null && response.errorResponse?.code() == 200) {
                loadingProgress.dismiss()

                // statusCode goes through toInt(): for example "200" gives the success snackbar
                // and a restarted timer, while "400" shows the body's message as a failure.
                if (response.data?.statusCode != null && response.data?.statusCode?.toInt() == 200) {

                    // Set SnackBar Message
                    val snackBar = SimpleCustomSnackbar.make(
                        emailOtpBinding.root,
                        response.data!!.message!!,
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_success, null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                    snackBar?.show()
                    // The countdown restarts only after a confirmed resend, so the resend link
                    // hides again for another 60 seconds.
                    setOtpTimer()

                } else {

                    // Set SnackBar Message
                    val snackBar = SimpleCustomSnackbar.make(
                        emailOtpBinding.root, response.data?.message!!,
                        Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed,
                        null, ContextCompat.getColor(this, R.color.black_1)
                    )
                    snackBar?.show()
                }

            } else if (response.status == Resource.ErrorStatus.LOADING) {
                // The LOADING, ERROR and fallback branches only run when the first test fails;
                // ERROR passes errorResponse to Utils.onSuccessError, and any other status shows
                // response.message.
                loadingProgress.showProgress()
            } else if (response.status == Resource.ErrorStatus.ERROR) {
                loadingProgress.dismiss()
                Utils.onSuccessError(
                    emailOtpBinding.root,
                    this,
                    response.errorResponse!!
                )
            } else {

                // Set SnackBar Message
                val snackBar = SimpleCustomSnackbar.make(
                    emailOtpBinding.root,
                    response.message!!,
                    Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                snackBar?.show()
                loadingProgress.dismiss()
            }
        }
    }

    // Verify OTP
    private fun verifyOtpObserver() {
        // Uses the same 200 test as the resend observer; success either moves to reset-password or
        // logs the user in, and failures reveal the password-login option.
        emailOtpViewModel.verifyOtpResponse.observe(this) { response ->
            if (response != null && response.errorResponse?.code() == 200) {
                loadingProgress.dismiss()

                if (loginOtpType == "reset_otp") {
                    // The reset screen receives the email and the detail-page flag, and finish()
                    // takes this screen off the back stack.
                    val intent = Intent(this, ResetPasswordBaseView::class.java)
                    intent.putExtra("ResetEmail", emailId)
                    intent.putExtra("from_detail_page", fromDetailsPage)
                    startActivity(intent)
                    finish()
                } else {
                    val dbHelper = DatabaseHelper()
                    val userDetails = response?.data?.userDetails

                    // Derived flags: a null or empty rolesUser list gives false, and a list with
                    // at least one entry gives true; studioUser is handled the same way.
                    userDetails?.isRolesUser = userDetails?.rolesUser?.isNotEmpty() ?: false
                    userDetails?.isStudioUser = userDetails?.studioUser?.isNotEmpty() ?: false

                    // Any previously stored user is deleted before the new one is stored and the
                    // logged-in status is set, so only the latest login's details remain.
                    dbHelper.deleteUserDetailsFromDb()
                    dbHelper.storeLoginUserDetails(userDetails)
                    dbHelper.updateLogInStatus(true)

                    // Set SnackBar Message
                    val snackBar = SimpleCustomSnackbar.make(
                        emailOtpBinding.root,
                        response.data?.message!!,
                        Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_success,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )
                    snackBar?.show()
                    // setIntent runs 300 ms later, so the success snackbar is posted before the
                    // activity finishes.
                    Handler().postDelayed({
                        setIntent()
                    }, 300)
                }
            } else if (response.status == Resource.ErrorStatus.LOADING) {
                loadingProgress.showProgress()
            } else if (response.status == Resource.ErrorStatus.ERROR) {
                // A failed verification calls setLoginPassword, which shows the password-login
                // link even while the countdown is still running, unless the screen was opened
                // from login.
                setLoginPassword()
                loadingProgress.dismiss()
                Utils.onSuccessError(
                    emailOtpBinding.root,
                    this,
                    response.errorResponse!!
                )
            } else {
                setLoginPassword()
                loadingProgress.dismiss()

                // Set SnackBar Message
                val snackBar = SimpleCustomSnackbar.make(
                    emailOtpBinding.root,
                    response.data?.message ?: response.message.orEmpty(),
                    Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )
                snackBar?.show()
            }
        }
    }

    /**
     * Sends the login success notification through Utils with true, then closes this screen.
     */
    private fun setIntent() {
        Utils().sendLoginSuccessNotification(this, true)
        finish()
    }

    private fun setOtpTimer() {
        // Runs for 60,000 ms and ticks every 1,000 ms; the label shows whole seconds, so 59,400 ms
        // left displays "59s".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                emailOtpBinding.apply {
                    phoneResendOtp.visibility = View.GONE
                    timeoutPhoneOtp.visibility = View.VISIBLE
                    tvResendCode.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the link's space in the layout during the
                    // countdown.
                    loginWithPassword.visibility = View.INVISIBLE
                    timeoutPhoneOtp.text = "${millisUntilFinished / 1000}s"
                }
            }

            override fun onFinish() {
                emailOtpBinding.apply {
                    timeoutPhoneOtp.visibility = View.GONE
                    tvResendCode.visibility = View.GONE
                    phoneResendOtp.visibility = View.VISIBLE
                }

                // The password-login link only reappears here, when the countdown ends, or after a
                // failed verification.
                setLoginPassword()
            }
        }.start()
    }

    /**
     * Back only finishes this activity; the back arrow and the change link both route through
     * here.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from touching the binding after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun setLoginPassword() {
        if (fromLoginPage)
            emailOtpBinding.loginWithPassword.visibility = View.INVISIBLE
        else
            emailOtpBinding.loginWithPassword.visibility = View.VISIBLE
    }

    /**
     * Closes this screen whenever the callback fires, whatever flag value it receives.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        Log.e("Login_Sheet", "EmailOtpbaseVIew")
        finish()
    }

    // Handle Verify OTP Button States: 1 enables the button, anything else disables it
    private fun disableEmailVerifyOTPButton(state: Int) {
        if (state == 1) {
            emailOtpBinding.buttonVerifyOtp.background = resources.let {
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_gradient_background
                )
            }
            emailOtpBinding.buttonVerifyOtp.isEnabled = true
            // Enabled means gradient background with dark text; disabled means normal background
            // with hint-coloured text and no clicks.
            emailOtpBinding.buttonVerifyOtp.setTextColor(
                resources.getColor(R.color.dark_black)
            )
        } else {
            emailOtpBinding.buttonVerifyOtp.background = resources.let {
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_normal_background
                )
            }
            emailOtpBinding.buttonVerifyOtp.isEnabled = false
            emailOtpBinding.buttonVerifyOtp.setTextColor(
                resources.getColor(R.color.text_hint_color)
            )
        }
    }

    /**
     * Maps the listener's boolean to the button helper's codes: true to 1 and false to 0.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton) {
            disableEmailVerifyOTPButton(1)
        } else {
            disableEmailVerifyOTPButton(0)
        }
    }
}
