/*
 * Runs one-time-code verification for a login by phone or by email, chosen by
 * AppController.keyLoginType. In mobile mode, onCreate builds Firebase phone-auth callbacks and
 * asks Firebase to send an SMS; the returned verification id and resend token are kept in fields.
 * The typed code then becomes a PhoneAuthCredential, and a successful Firebase sign-in posts the
 * number to the backend through LoginViewModel.hitPhoneLoginResponse. In email mode, the
 * identifier and code are serialized with Gson, AES-encrypted and sent through
 * hitVerifyLoginResponse. The phoneResponse observer branches on HTTP codes 200, 202 and 203 to
 * store the user, show the device-limit sheet, or route to sign-up or social profile completion,
 * while a 60-second CountDownTimer switches between the countdown and the resend control.
 */
package com.mivavik.otp.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthSettings
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solvofen.R
import com.solvofen.databinding.ActivityOtpBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.validateEmpty
import com.mivavik.login.LoginViewModel
import com.mivavik.login.LoginViewModelFactory
import com.mivavik.login.properties.DataProperties
import com.mivavik.login.properties.EmailLoginProperties
import com.mivavik.login.properties.EmailVerifyProperties
import com.mivavik.logout.view.LogoutUsersFragment
import com.mivavik.model.User
import com.mivavik.model.UserResponse
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.profile.MultiProfileLoginBaseView
import com.mivavik.profile.ProfileViewModel
import com.mivavik.profile.ProfileViewModelFactory
import com.mivavik.signup.view.SignUpNewBaseView
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Receives clicks for its buttons and code-entry changes through OTPListener.addTextChange. As the
 * logout sheet's ContinueLoginListener, it gets onContinue, which re-sends the backend login, plus
 * changeNumber and onUserLoginSucceed.
 */
class PhoneOTPBaseView : BaseActivity(), View.OnClickListener, OTPListener,
    LogoutUsersFragment.ContinueLoginListener {
    private var loadingProgress: ProgressDialogDarkBackground? = null

    /**
     * Starts as "dial-number" from the extras. When libphonenumber parses the number, it is
     * overwritten with the national number, so "$dialCode$phoneNumber" forms the number handed to
     * Firebase. For example, if dial_code is "+44", PhoneNumber is "07700900123" and country_code
     * is "GB", the national number is 7700900123 and Firebase gets "+447700900123".
     */
    private var phoneNumber: String? = null
    /**
     * Holds the number without its dial code, after parsing the national number. It is used as the
     * displayed id, the backend "phone" field and the "email" extra for sign-up, and in email mode
     * it is the identifier sent with the code.
     */
    private var phoneNumberWithoutCode: String? = null
    /**
     * When true, the title reads otp_new, the password-login option is hidden, and the code-sent
     * snackbar uses the "given number" text.
     */
    private var isNewLogin: Boolean = false
    /**
     * Assigned only by setCallback, which onCreate calls only in mobile mode. Both
     * startPhoneNumberVerification and resendVerificationCode read it, and resend is only reached
     * in mobile mode.
     */
    private lateinit var callbacks: OnVerificationStateChangedCallbacks
    /**
     * Stays empty until onCodeSent stores Firebase's id. verifyPhoneNumberWithCode passes it to
     * getCredential, and onVerifyPhoneNumber catches anything that call throws.
     */
    private var storedVerificationId: String? = ""
    private var fromDetailsPage: Boolean = false
    private var fromLoginPage: Boolean = false
    private var fromSignUpPage: Boolean = false
    /**
     * Set by onCodeSent. While it is null, resendVerificationCode builds its options without a
     * force-resend token.
     */
    private var resendToken: ForceResendingToken? = null
    private lateinit var auth: FirebaseAuth
    private var firebaseAuthSettings: FirebaseAuthSettings? = null
    private var logOutBottomSheet: LogoutUsersFragment? = null
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    /**
     * When true, a 203 response, or a 200 whose user lacks the identity fields, leads to profile
     * completion through updateSignupAuthStatus instead of opening sign-up.
     */
    private var newShocialLoginUser = false
    /**
     * Name and email for profile completion; updateSignupAuthStatus sends nothing unless both are
     * non-null and non-empty.
     */
    private var newUserFirstName: String? = null
    private var newUserEmailId: String? = null
    private var redirectToRegister = false
    /**
     * Taken with toString() on a nullable value, so a missing extra becomes the text "null" rather
     * than null.
     */
    private var dialCode: String =""
    /**
     * The extra's value is passed to libphonenumber as the region and sent to the backend as
     * "iso".
     */
    private var countryCode: String =""
    /**
     * When non-empty and different from the stored user's email, a "logged in as different user"
     * snackbar is shown after login or sign-up routing.
     */
    private var inviteMailId: String? =""

    private lateinit var phoneAuthScreenBinding: ActivityOtpBinding
    /**
     * Reads the extras, normalizes the number, wires the listeners, then starts the countdown and,
     * in mobile mode, the Firebase send. The view models and binding are created first because
     * observeVerifyOtpResponse and the binding-based UI code below need them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status-bar icons are drawn dark in day mode and light when night mode is active.
        val nightModeFlags: Int =
            this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars =
            nightModeFlags != Configuration.UI_MODE_NIGHT_YES
        val response = UserResponse()
        loginViewModelFactory = LoginViewModelFactory(response)
        loginViewModel =
            ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)
        loadingProgress = ProgressDialogDarkBackground(this)
        profileViewModelFactory = ProfileViewModelFactory()
        profileViewModel =
            ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel::class.java)
        phoneAuthScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        phoneAuthScreenBinding.lifecycleOwner = this
        auth = FirebaseAuth.getInstance()
        firebaseAuthSettings = auth.firebaseAuthSettings
        val getPhoneIntent: Intent = intent
        // Gives the "dial-number" form, which is kept only if parsing below throws.
        phoneNumber =
            getPhoneIntent.getStringExtra("dial_code") + "-" + getPhoneIntent.getStringExtra(
                "PhoneNumber"
            )

        dialCode = (getPhoneIntent.getStringExtra("dial_code") as String?).toString();
        countryCode = (getPhoneIntent.getStringExtra("country_code") as String?).toString()
        phoneNumberWithoutCode = getPhoneIntent.getStringExtra("PhoneNumber")
        newShocialLoginUser =
            getPhoneIntent.getBooleanExtra("shocialloginnewuser", false)
        redirectToRegister =
            getPhoneIntent.getBooleanExtra("redirecttoregister", false)
        newUserEmailId = getPhoneIntent.getStringExtra("newUserEmailId")
        newUserFirstName = getPhoneIntent.getStringExtra("newUserFirstName")
        inviteMailId = getPhoneIntent.getStringExtra("inviteMailId")
        Logger().logInfo("testing_number_1:$phoneNumberWithoutCode::country_code::$countryCode")
        // Parses with countryCode as the region, and nationalNumber drops both the country calling
        // code and any national trunk prefix. If parse throws, the catch leaves both fields at
        // their intent values.
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            val number = phoneUtil.parse(phoneNumberWithoutCode, countryCode)
            // If the parsed number or its national part is null, the raw extra is kept.
            phoneNumberWithoutCode = number?.nationalNumber?.toString()?:phoneNumberWithoutCode
            phoneNumber = phoneNumberWithoutCode
        }catch (e :Exception) {
            Logger().logError(e)
        }
        Logger().logInfo("testing_number_2:$phoneNumberWithoutCode")
        isNewLogin = getPhoneIntent.getBooleanExtra("isNewLogin", false)
        fromDetailsPage = getPhoneIntent.getBooleanExtra("from_detail_page", false)
        fromLoginPage = getPhoneIntent.getBooleanExtra("from_login", false)
        fromSignUpPage = getPhoneIntent.getBooleanExtra("from_signup", false)
        phoneAuthScreenBinding.buttonVerifyOtp.setOnClickListener(this)
        phoneAuthScreenBinding.phoneResendOtp.setOnClickListener(this)
        phoneAuthScreenBinding.loginWithPassword.setOnClickListener(this)
        phoneAuthScreenBinding.tvChangeNumber.setOnClickListener(this)
        // The "resend code" caption stays hidden until the first timer tick makes it visible.
        phoneAuthScreenBinding.tvResendCode.visibility = View.GONE
        phoneAuthScreenBinding.ivBackPress.setOnClickListener {
            onBackPressed()
        }
        phoneAuthScreenBinding.editOtp.requestFocusOTP()
        // Mobile mode shows "dial number"; other modes show only the identifier.
        if (AppController.keyLoginType == "mobile") {
            phoneAuthScreenBinding.txtUserOtpId.text = "$dialCode $phoneNumberWithoutCode"
        } else {
            phoneAuthScreenBinding.txtUserOtpId.text = phoneNumberWithoutCode
        }
        if (isNewLogin) {
            phoneAuthScreenBinding.titleText.text = getString(R.string.otp_new)
            phoneAuthScreenBinding.loginWithPassword.visibility = View.INVISIBLE
        }
        phoneAuthScreenBinding.editOtp.textOnChangeListener(this)
        // Registered before setCallback so the phoneResponse observer exists before any backend
        // call can post a result.
        observeVerifyOtpResponse()
        // Starts the countdown right away, and onCodeSent restarts it once Firebase confirms the
        // SMS.
        setOtpTimer()
        if (AppController.keyLoginType == "mobile") {
            setCallback()
        }
    }
    /**
     * Set when a configuration change is delivered to the running activity. It is never reset, and
     * once true it stops setOtpCallBackMethod from starting another verification.
     */
    private var isOTPConfigChanged = false

    /**
     * Called instead of recreation, so the already-inflated views still carry the old day/night
     * colours. Each themed view is repainted from the day-night resources.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isOTPConfigChanged = true
        phoneAuthScreenBinding.ivBackPress.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_arrow_back_24px_black_white
            )
        )
        phoneAuthScreenBinding.parent.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_day_night_primary
            )
        )
        phoneAuthScreenBinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_day_night_primary
            )
        )
        phoneAuthScreenBinding.nsScrollView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_day_night_primary
            )
        )
        changeTextColor(
            phoneAuthScreenBinding.timeoutPhoneOtp,
            R.color.text_day_night_primary
        )
        changeTextColor(
            phoneAuthScreenBinding.titleText,
            R.color.text_day_night_primary
        )
        changeTextColor(
            phoneAuthScreenBinding.phoneOtpText,
            R.color.text_day_night_secondary
        )
        changeTextColor(
            phoneAuthScreenBinding.txtUserOtpId,
            R.color.text_day_night_primary
        )
        changeTextColor(
            phoneAuthScreenBinding.tvResendCode,
            R.color.text_day_night_secondary
        )
        phoneAuthScreenBinding.editOtp.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_day_night_primary
            )
        )
        // Restores the button state from the box: an empty code disables it, and any code enables
        // it.
        if (phoneAuthScreenBinding.editOtp.getOtp().toString().validateEmpty()) disableOTPButton(
            0
        ) else disableOTPButton(1)
    }

    private fun changeTextColor(textView: TextView, color: Int) {
        textView.setTextColor(ContextCompat.getColor(this, color))
    }

    /**
     * Builds the four Firebase callbacks and then starts verification. callbacks must be assigned
     * before setOtpCallBackMethod because the PhoneAuthOptions builder reads it.
     */
    private fun setCallback() {
        callbacks = object : OnVerificationStateChangedCallbacks() {
            // Firebase calls this when it verifies without a typed code, for example by
            // auto-retrieval, and sign-in follows directly. updateUI is later called without this
            // credential, so the box is not filled here.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted:$credential")
                try {
                    if (loadingProgress?.isShowing == true) {
                        loadingProgress?.dismiss()
                    }
                    signInWithPhoneAuthCredential(credential)
                } catch (e: Exception) {
                }
            }

            // Delegates to verifyFailed, which decides between showing the message and showing the
            // resend control.
            override fun onVerificationFailed(e: FirebaseException) {
                try {
                    verifyFailed(e)
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }


            // Stores the id that getCredential needs and the token that resend needs, then
            // updateUI restarts the timer and shows the code-sent snackbar.
            override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken,
            ) {
                try {
                    if (loadingProgress?.isShowing == true) {
                        loadingProgress?.dismiss()
                    }
                    storedVerificationId = verificationId
                    resendToken = token
                    updateUI(STATE_CODE_SENT)
                } catch (e: Exception) {

                }

            }

            // Only hides the spinner; the stored verification id stays valid, so a manually typed
            // code can still be checked.
            override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                if (loadingProgress?.isShowing == true) {
                    loadingProgress?.dismiss()
                }
                super.onCodeAutoRetrievalTimeOut(verificationId)
            }

        }
        setOtpCallBackMethod()
    }

    /**
     * Skipped after a configuration change so rotating or switching theme doesn't trigger a second
     * SMS. The number sent is dialCode followed by phoneNumber.
     */
    private fun setOtpCallBackMethod() {
        if (!isOTPConfigChanged) {
            val phone = "$dialCode$phoneNumber"
            if (loadingProgress?.isShowing == false) {
                loadingProgress?.showProgress()
            }
            try {
                startPhoneNumberVerification(phone)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("OTPEXCEPTION", Unit.toString())
            }
            // Registers the observer again; removeObservers inside it keeps a single observer.
            observeVerifyOtpResponse()
        }
    }

    /**
     * Invalid credentials show the resend control, hide the timer and show Firebase's message. Too
     * many requests only shows the message, and any other failure only reveals the resend control;
     * the spinner is dismissed in every case.
     */
    private fun verifyFailed(e: FirebaseException) {
        if (e is FirebaseAuthInvalidCredentialsException) {
            // Invalid request
            updateUI(STATE_VERIFY_FAILED)
            showFirebaseException(e.message.toString())
        } else if (e is FirebaseTooManyRequestsException) {
            showFirebaseException(e.message.toString())
        } else {
            phoneAuthScreenBinding.phoneResendOtp.visibility = View.VISIBLE
        }
        if (loadingProgress?.isShowing == true) {
            loadingProgress?.dismiss()
        }
    }

    private fun showFirebaseException(message: String) {
        SimpleCustomSnackbar.make(
            phoneAuthScreenBinding.root,
            message,
            Snackbar.LENGTH_SHORT,
            null,
            R.drawable.ic_order_failed,
            null,
            ContextCompat.getColor(this, R.color.black_1)
        )?.show()
    }

    /**
     * A successful sign-in goes through updateUI(STATE_SIGNIN_SUCCESS) to verifyOtpStatus, which
     * makes the backend login call. On failure, only an invalid-credential error shows "Please
     * enter a valid otp", and the failure listener also hides the spinner; the isShowing check
     * keeps it from being dismissed twice.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "signInWithCredential:success")
                updateUI(STATE_SIGNIN_SUCCESS)
            } else {
                if (loadingProgress?.isShowing == true) {
                    loadingProgress?.dismiss()
                }
                Log.w(TAG, "signInWithCredential:failure", task.exception)
                if (task.exception is FirebaseAuthInvalidCredentialsException) {
                    showFirebaseException("Please enter a valid otp")
                }
            }

        }.addOnFailureListener(this) {
            if (loadingProgress?.isShowing == true) {
                loadingProgress?.dismiss()
            }
        }
    }

    /**
     * Ends only the Firebase session; the backend user is kept separately through DatabaseHelper.
     */
    private fun signOut() {
        try {
            auth.signOut()
        } catch (e: Exception) {
            Logger().logError(e)
        }

    }

    /**
     * STATE_VERIFY_SUCCESS and STATE_SIGNIN_SUCCESS take the same path. Any state without a
     * branch, such as STATE_INITIALIZED, changes nothing.
     */
    private fun updateUI(uiState: Int, cred: PhoneAuthCredential? = null) {
        if (uiState == STATE_VERIFY_FAILED) {
            phoneAuthScreenBinding.phoneResendOtp.visibility = View.VISIBLE
            phoneAuthScreenBinding.timeoutPhoneOtp.visibility = View.GONE
            phoneAuthScreenBinding.tvResendCode.visibility = View.GONE
        } else if (uiState == STATE_VERIFY_SUCCESS || uiState == STATE_SIGNIN_SUCCESS) {
            try {
                verifyOtpStatus(cred)
            } catch (e: Exception) {

            }
        } else if (uiState == STATE_CODE_SENT) {
            // Restarts the 60-second countdown and shows the resend caption after Firebase
            // confirms the send.
            phoneAuthScreenBinding.tvResendCode.visibility = View.VISIBLE
            setOtpTimer()
            if (isNewLogin) {
                SimpleCustomSnackbar.make(
                    phoneAuthScreenBinding.root,
                    getString(R.string.sen_otp_given_number),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            } else {
                SimpleCustomSnackbar.make(
                    phoneAuthScreenBinding.root,
                    getString(R.string.sent_otp_registered_number),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_success,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Sends the social user's name, email and verified phone as a profile update. If the name or
     * email is missing, nothing is sent, and checkErrorResponse has already hidden the spinner.
     */
    private fun updateSignupAuthStatus() {
        if (newShocialLoginUser) {
            val checkNetConnection = Utils.checkNetConnection(this)
            if (checkNetConnection) {
                if (newUserEmailId != "" && newUserFirstName != "" && newUserFirstName != null && newUserEmailId != null
                ) {
                    val signUpHashMap = HashMap<String, String>()
                    signUpHashMap["phone"] = phoneNumberWithoutCode!!
                    signUpHashMap["country_code"] = dialCode
                    signUpHashMap["login_type"] = "normal"
                    // Marks the phone as verified, which holds because this path only runs after a
                    // successful OTP check.
                    signUpHashMap["is_phone_verified"] = "1"
                    // Joins the manufacturer brand and the device codename with one space.
                    signUpHashMap["deviceDetail"] = Build.BRAND + " " + Build.DEVICE
                    signUpHashMap["first_name"] = newUserFirstName!!
                    signUpHashMap["email"] = newUserEmailId!!
                    signUpHashMap["iso"] = countryCode

                    profileViewModel.hitUploadProfileDetails(signUpHashMap)
                    // The observer is attached after the request is started. LiveData hands an
                    // active observer its latest value, so a result posted before this call still
                    // arrives.
                    initProfileUpdateObserver(profileViewModel, this)
                }
            } else {
                SimpleCustomSnackbar.make(
                    phoneAuthScreenBinding.root,
                    resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT,
                    null,
                    R.drawable.ic_order_failed,
                    null,
                    ContextCompat.getColor(this, R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * The LOADING check comes first, then HTTP 200, then ERROR status. A 200 reply is therefore
     * handled as success whatever its status, and the context parameter is only used for the
     * colour in the fallback branch.
     */
    fun initProfileUpdateObserver(profileViewModel: ProfileViewModel, context: Context) {
        profileViewModel.profileDetailsResponse.observe(this) {
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    loadingProgress?.showProgress()
                }
                it.errorResponse?.code() == 200 -> {
                    if (loadingProgress?.isShowing == true) {
                        loadingProgress?.dismiss()
                    }
                    it.data?.message?.let { message ->
                        SimpleCustomSnackbar.make(
                            phoneAuthScreenBinding.root,
                            message,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )?.show()
                    }
                    // Processes the successful profile update: storing the user, analytics and
                    // navigation.
                    errorResponse(it)
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    if (loadingProgress?.isShowing == true) {
                        loadingProgress?.dismiss()
                    }
                    it.errorResponse?.let { errorResponse ->
                        Utils.onSuccessError(phoneAuthScreenBinding.root, this, errorResponse)
                    }
                }
                else -> {
                    if (loadingProgress?.isShowing == true) {
                        loadingProgress?.dismiss()
                    }
                    SimpleCustomSnackbar.make(
                        phoneAuthScreenBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(context, R.color.black_1)
                    )?.show()
                }
            }
        }
    }


    /**
     * Acts only when a response body exists and its error flag is false. It clears the social
     * details, stores the profile and records the signup event. A user with at most one profile is
     * marked logged in and the screen closes; otherwise setIntent opens the profile picker.
     */
    private fun errorResponse(it: Resource<UserResponse>) {
        if (it.errorResponse != null && it.errorResponse?.body() != null && it.errorResponse?.body()?.error == false) {
            val userDetails = it.data?.userDetails
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            if (userDetails?.firstName != null && userDetails.email != null && userDetails.phone != null) {
                DatabaseHelper().updateProfileWithoutImage(
                    userDetails.firstName!!,
                    "", userDetails.email!!, userDetails.phone!!,
                    "", 0, userDetails.phoneVerified
                )
            }

            // Email is preferred over phone for the analytics identity; the fixed string is used
            // only when both are null.
            val identifier = userDetails?.email ?: userDetails?.phone ?: "unknown_social_user"
            AnalyticsManager.setUser(identifier)
            AnalyticsManager.trackEvent("signup_complete", mapOf("method" to "social_profile_completion"))

            // profileCout decides the route: 0 or 1 finishes here, and 2 or more goes to
            // MultiProfileLoginBaseView through setIntent.
            if (userDetails!!.profileCout <= 1) {
                DatabaseHelper().updateLogInStatus(true)
                Utils().sendLoginSuccessNotification(this, true)

                val userData = DatabaseHelper().getCurrentUserDetails()
                try {
                    val inviteId = inviteMailId
                    if (!inviteId.isNullOrEmpty() && userData?.email != inviteId) {
                        showFirebaseException("You have logged in as different user. Please login using $inviteId to continue.")
                        // Waits 1000 ms before finishing so the mismatch snackbar can be seen.
                        Handler().postDelayed({
                            finish()
                        }, 1000)
                    } else {
                        finish()
                    }
                }catch (ignored:Exception){
                    finish()
                }
            } else {
                val user = it.errorResponse?.body()!!.userDetails!!
                setIntent(user)

            }

        }
    }

    /**
     * removeObservers first, because this is called from onCreate and again from
     * setOtpCallBackMethod. Codes are tested before ERROR status, so 200 stores the user, 202
     * offers device logout and 203 routes to sign-up or profile completion.
     */
    private fun observeVerifyOtpResponse() {
        loginViewModel.phoneResponse.removeObservers(this)
        loginViewModel.phoneResponse.observe(this) {
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    loadingProgress?.showProgress()
                }
                it.errorResponse?.code() == 200 -> {
                        onApiSuccess(it)
                }
                it.errorResponse?.code() == 202 -> {
                    showLogoutUserBottomSheet(it)
                }
                it.errorResponse?.code() == 203 -> {
                    checkErrorResponse()
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    dismissDialog()
                    it.errorResponse?.let { errorResponse ->
                        Utils.onSuccessError(phoneAuthScreenBinding.root, this, errorResponse)
                    }
                }
                else -> {
                    dismissDialog()
                    it.message?.let { message ->
                        SimpleCustomSnackbar.make(
                            phoneAuthScreenBinding.root,
                            message,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_failed,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )?.show()
                    }
                }
            }
        }
    }

    /**
     * Expects a body with userDetails. In mobile mode, a user with no email and no Google,
     * Facebook or Apple id is stored and then sent through checkErrorResponse instead of logging
     * in. Email mode applies the same test to a missing phone, and every other user takes the
     * success path.
     */
    private fun onApiSuccess(it: Resource<UserResponse>) {
        logOutBottomSheet?.dismiss()
        val userDetails = it.errorResponse!!.body()!!.userDetails!!
        if (AppController.keyLoginType == "mobile") {
            if (TextUtils.isEmpty(userDetails.email) && TextUtils.isEmpty(userDetails.googleAuthId) && TextUtils.isEmpty(
                    userDetails.facebookAuthId
                )
                && TextUtils.isEmpty(userDetails.appleAuthId)
            ) {
                val user = it.errorResponse?.body()?.userDetails
                if (user != null) {
                    // True only when the list is non-null and has at least one entry; isStudioUser
                    // follows the same rule.
                    user.isRolesUser = user.rolesUser != null && user.rolesUser?.isNotEmpty()!!
                    user.isStudioUser = user.studioUser != null && user.studioUser?.isNotEmpty()!!
                }
                // Clears the stored user before writing the new one.
                DatabaseHelper().deleteUserDetailsFromDb()
                DatabaseHelper().storeLoginUserDetails(user)
                checkErrorResponse()
            } else {
                successResponse(it)
                // setIntent runs 300 ms later, after successResponse has stored the user and, for
                // a single profile, set the login flag.
                Handler().postDelayed({
                    val user = it.errorResponse!!.body()!!.userDetails!!
                    setIntent(user)
                }, 300)
            }
        } else {
            if (TextUtils.isEmpty(userDetails.phone) && TextUtils.isEmpty(userDetails.googleAuthId) && TextUtils.isEmpty(
                    userDetails.facebookAuthId
                )
                && TextUtils.isEmpty(userDetails.appleAuthId)
            ) {
                val user = it.errorResponse?.body()?.userDetails
                if (user != null) {
                    user.isRolesUser = user.rolesUser != null && user.rolesUser?.isNotEmpty()!!
                    user.isStudioUser = user.studioUser != null && user.studioUser?.isNotEmpty()!!
                }
                DatabaseHelper().deleteUserDetailsFromDb()
                DatabaseHelper().storeLoginUserDetails(user)
                checkErrorResponse()
            } else {
                successResponse(it)
                Handler().postDelayed({
                    val user = it.errorResponse!!.body()!!.userDetails!!
                    setIntent(user)
                }, 300)
            }
        }
    }

    private fun dismissDialog() {
        if (loadingProgress?.isShowing == true) {
            loadingProgress?.dismiss()
        }
    }

    /**
     * The sheet is built only when devices, deviceLimit and phoneNumber are all non-null.
     * Otherwise nothing is shown, but the spinner is still dismissed, and the sheet later reports
     * back through onContinue, changeNumber or onUserLoginSucceed.
     */
    private fun showLogoutUserBottomSheet(it: Resource<UserResponse>) {
        val logoutFragment = it.data?.userDetails?.devices?.let { devices ->
            it.data?.userDetails?.deviceLimit?.let { deviceLimit ->
                phoneNumber?.let { phone ->
                    LogoutUsersFragment.newInstance(devices, deviceLimit, this, phone)
                }
            }
        }
        logoutFragment?.show(supportFragmentManager, "add_to_album")
        if (loadingProgress?.isShowing == true) {
            loadingProgress?.dismiss()
        }
    }

    /**
     * Signs out of Firebase once the backend has accepted the login, stores the user and records
     * login_success with the login type. The login flag is set here only when profileCout is at
     * most 1.
     */
    private fun successResponse(it: Resource<UserResponse>) {
        if (loadingProgress?.isShowing == true) {
            loadingProgress?.dismiss()
        }

        signOut()
        val userDetails = it.errorResponse?.body()?.userDetails
        if (userDetails != null) {
            userDetails.isRolesUser = userDetails.rolesUser != null && userDetails.rolesUser?.isNotEmpty()!!
            userDetails.isStudioUser = userDetails.studioUser != null && userDetails.studioUser?.isNotEmpty()!!
        }
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(userDetails)

        val identifier = userDetails?.email ?: userDetails?.phone ?: "unknown_otp_user"
        AnalyticsManager.setUser(identifier)
        // The event's method is keyLoginType, or "otp" when that is null.
        AnalyticsManager.trackEvent("login_success", mapOf("method" to (AppController.keyLoginType ?: "otp")))

        if (userDetails!!.profileCout <= 1) {
            DatabaseHelper().updateLogInStatus(true)

            val userData = DatabaseHelper().getCurrentUserDetails()
            val rootView = phoneAuthScreenBinding.root
            try {
                val inviteId = inviteMailId
                // Warns when an invite address was supplied and the stored user's email differs
                // from it.
                if (!inviteId.isNullOrEmpty() && userData?.email != inviteId && rootView != null) {
                    SimpleCustomSnackbar.make(
                        rootView,
                        "You have logged in as different user.  Please login using " + inviteMailId + " to continue.",
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Used when the backend has no complete account for this identifier. A new social user goes to
     * profile completion, and anyone else is sent to SignUpNewBaseView with the verified
     * identifier; Firebase is signed out on both paths.
     */
    private fun checkErrorResponse() {
        if (loadingProgress?.isShowing == true) {
            loadingProgress?.dismiss()
        }
        signOut()
        if (newShocialLoginUser) {
            updateSignupAuthStatus()
        } else {
            val intent = Intent(this, SignUpNewBaseView::class.java)
            // The "email" extra carries the verified identifier, which is the phone number in
            // mobile mode.
            intent.putExtra("email", phoneNumberWithoutCode)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            val userData = DatabaseHelper().getCurrentUserDetails()

            val rootView = this.window?.decorView?.rootView
            try {
                val inviteId = inviteMailId
                if (!inviteId.isNullOrEmpty() && userData?.email != inviteId) {
                    // The mismatch snackbar is posted 1000 ms later on this window's root view.
                    Handler().postDelayed({
                        if (rootView != null && this != null) {
                            SimpleCustomSnackbar.make(
                                rootView,
                                "You have logged in as different user.  Please login using $inviteMailId" + " to continue.",
                                Snackbar.LENGTH_SHORT,
                                null,
                                R.drawable.ic_order_failed,
                                null,
                                ContextCompat.getColor(this, R.color.black_1)
                            )?.show()
                        }
                    }, 1000)

                }
            } catch (e: Exception) {
            }
            // Sends the login notification with false, unlike the true sent after a completed
            // login.
            Utils().sendLoginSuccessNotification(this, false)
        }

    }

    /**
     * With a profileCout above 1, the profile picker opens with the invite address and
     * is_from_login; otherwise the success notification is sent. For example, 3 opens the picker,
     * while 1 only notifies, and this screen finishes either way.
     */
    private fun setIntent(user: User) {
        if (user.profileCout > 1) {
            val intent = Intent(this, MultiProfileLoginBaseView::class.java)
            intent.putExtra("inviteMailId", inviteMailId)
            intent.putExtra("is_from_login", true)
            startActivity(intent)
            finish()
        } else {
            Utils().sendLoginSuccessNotification(this, true)
            finish()
        }

    }

    /**
     * The verify button is disabled first so repeated taps can't start a second check. An empty
     * code shows otp_required and re-enables it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_verify_otp -> {
                disableOTPButton(0)
                val code: String = phoneAuthScreenBinding.editOtp.getOtp().toString()
                if (code.validateEmpty()) {
                    SimpleCustomSnackbar.make(
                        phoneAuthScreenBinding.root,
                        getString(R.string.otp_required),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1)
                    )?.show()
                    disableOTPButton(1)
                    return
                }
                checkOtp(code)
            }
            R.id.phone_resend_otp -> {
                onClickResendOtp()
            }
            // Drops the Firebase session and returns to the previous screen to enter another
            // number.
            R.id.tv_change_number -> {
                signOut()
                finish()
            }
        }
    }

    /**
     * Resend is refused without a network connection; otherwise the login type picks SMS or email.
     */
    private fun onClickResendOtp() {
        if (Utils.checkNetConnection(this)) {
            if (AppController.keyLoginType == "mobile") {
                phoneOtpLoginResend()
            } else {
                emailOtpLoginResend()
            }
        } else {
            SimpleCustomSnackbar.make(
                phoneAuthScreenBinding.root,
                resources.getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    /**
     * Clears the box and disables verify before resending with the stored token. The countdown
     * restarts only when onCodeSent fires.
     */
    private fun phoneOtpLoginResend() {
        try {
            loadingProgress?.showProgress()
            phoneAuthScreenBinding.editOtp.setOTP("")
            disableOTPButton(0)
            resendVerificationCode("$dialCode$phoneNumber", resendToken)
        } catch (e: Exception) {
            if (loadingProgress?.isShowing == true) {
                loadingProgress?.dismiss()
            }
            Logger().logError(e)
        }
    }

    /**
     * Restarts the countdown immediately, because email resend has no Firebase callback. The
     * identifier is wrapped, turned into JSON, encrypted and sent inside DataProperties.
     */
    private fun emailOtpLoginResend() {
        try {
            setOtpTimer()
            phoneAuthScreenBinding.editOtp.setOTP("")
            disableOTPButton(0)
            val encryptProperties = EmailLoginProperties(phoneNumberWithoutCode)
            val encryptedData = Gson().toJson(encryptProperties)

            val key = AESEncryption.encrypt("AES_KEY_PLACEHOLDER", encryptedData)
            Logger().logInfo("KEY::"+key)
            loginViewModel.hitEmailLoginResponse(DataProperties(key))
        } catch (e: Exception) {
            if (loadingProgress?.isShowing == true) {
                loadingProgress?.dismiss()
            }
            Logger().logError(e)
        }
    }

    /**
     * Without a network, only a snackbar is shown, and the verify button stays disabled from
     * onClick.
     */
    private fun checkOtp(code: String) {
        if (Utils.checkNetConnection(this)) {
            if (AppController.keyLoginType == "mobile") {
                onVerifyPhoneNumber(code)
            } else {
                onVerifyEmail(phoneNumberWithoutCode, code)
            }
        } else {
            SimpleCustomSnackbar.make(
                phoneAuthScreenBinding.root,
                resources.getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    /**
     * Any exception from building the credential, such as one from a missing verification id,
     * shows otp_invalid and re-enables the button.
     */
    private fun onVerifyPhoneNumber(code: String) {
        try {
            verifyPhoneNumberWithCode(storedVerificationId, code)
        } catch (e: Exception) {
            SimpleCustomSnackbar.make(
                phoneAuthScreenBinding.root,
                getString(R.string.otp_invalid),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
            disableOTPButton(1)
            Logger().logError(e)
        }
    }

    /**
     * The null assertion throws when no code has been sent yet, and the catch rethrows to
     * onVerifyPhoneNumber.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
        try {
            val credential =
                PhoneAuthProvider.getCredential(verificationId!!, code)
            signInWithPhoneAuthCredential(credential)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * The spinner is shown here and stays until a response observer dismisses it.
     */
    private fun onVerifyEmail(phoneNumber: String?, code: String) {
        loadingProgress?.showProgress()
        val encryptProperties = EmailVerifyProperties(phoneNumber, code)
        val encryptedData = Gson().toJson(encryptProperties)
        val key = AESEncryption.encrypt("AES_KEY_PLACEHOLDER", encryptedData)
        Logger().logInfo("KEY::"+key)
        loginViewModel.hitVerifyLoginResponse(DataProperties(key))
    }

    /**
     * Uses the same 60-second auto-retrieval timeout and callbacks as the first send, adding the
     * token only when one was stored.
     */
    private fun resendVerificationCode(phoneNumber: String, token: ForceResendingToken?) {
        try {
            val optionsBuilder =
                PhoneAuthOptions.newBuilder(auth)
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(this)
                    .setCallbacks(callbacks)
            if (token != null) {
                optionsBuilder.setForceResendingToken(token)
            }
            PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
        } catch (e: Exception) {
            if (loadingProgress?.isShowing == true) {
                loadingProgress?.dismiss()
            }
            Logger().logError(e)
        }

    }

    /**
     * The activity is bound to the request, and the result arrives through callbacks.
     */
    private fun startPhoneNumberVerification(phoneNumber: String) {
        try {
            val options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(callbacks)
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        } catch (e: Exception) {
            if (loadingProgress?.isShowing == true) {
                loadingProgress?.dismiss()
            }
            Logger().logError(e)
        }

    }

    /**
     * Shared timer; setOtpTimer cancels the old one before creating a new one, so only one
     * countdown runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null
    private fun setOtpTimer() {
        countDownTimer?.cancel()
        // Runs 60000 ms with a tick every 1000 ms. The label uses integer division, so 45500 ms
        // left shows "45s".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                phoneAuthScreenBinding.phoneResendOtp.visibility = View.INVISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.visibility = View.VISIBLE
                phoneAuthScreenBinding.tvResendCode.visibility = View.VISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.text = "${millisUntilFinished / 1000}s"

            }

            // When the countdown ends, the resend control reappears and the timer and caption are
            // hidden.
            override fun onFinish() {
                phoneAuthScreenBinding.phoneResendOtp.visibility = View.VISIBLE
                phoneAuthScreenBinding.timeoutPhoneOtp.visibility = View.GONE
                phoneAuthScreenBinding.tvResendCode.visibility = View.GONE
            }
        }
        countDownTimer?.start()
    }

    /**
     * Stops the countdown and copies the credential's SMS code into the box when one is present,
     * then makes the backend login call.
     */
    private fun verifyOtpStatus(cred: PhoneAuthCredential?) {
        val checkNetConnection = Utils.checkNetConnection(this)
        if (checkNetConnection) {
            countDownTimer?.cancel()
            cred?.let {
                setOtp(it.smsCode)
            }
            updateVerifyStatus()
        } else {
            SimpleCustomSnackbar.make(
                phoneAuthScreenBinding.root,
                resources.getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    private fun setOtp(otp: String?) {
        otp?.let {
            phoneAuthScreenBinding.editOtp.setOTP(otp)
        }
    }

    /**
     * Builds the backend phone-login payload and posts it through hitPhoneLoginResponse;
     * onContinue sends the same payload again after the device sheet.
     */
    private fun updateVerifyStatus() {
        val checkNetConnection = Utils.checkNetConnection(this)
        if (checkNetConnection) {
            val signUpHashMap = HashMap<String, String>()
            signUpHashMap["deviceDetail"] = Build.BRAND + " " + Build.DEVICE
            signUpHashMap["browsername"] = ""
            signUpHashMap["phone"] = phoneNumberWithoutCode!!
            signUpHashMap["is_phone_verified"] = "1"
            loginViewModel.hitPhoneLoginResponse(signUpHashMap)
        } else {
            SimpleCustomSnackbar.make(
                phoneAuthScreenBinding.root,
                resources.getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(this, R.color.black_1)
            )?.show()
        }
    }

    /**
     * Leaving by back also ends the Firebase session.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        signOut()
        finish()
    }

    /**
     * The sheet completed the login itself, so this screen only closes.
     */
    override fun onUserLoginSucceed(booleanExtra: Boolean) {
        finish()
    }

    /**
     * 1 enables the verify button with the gradient and white text; any other value, such as 0,
     * disables it with the plain background and hint colour.
     */
    private fun disableOTPButton(i: Int) {
        if (i == 1) {
            phoneAuthScreenBinding.buttonVerifyOtp.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_gradient_background
                )
            phoneAuthScreenBinding.buttonVerifyOtp.isEnabled = true
            phoneAuthScreenBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.white))
        } else {
            phoneAuthScreenBinding.buttonVerifyOtp.background =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.button_normal_background
                )
            phoneAuthScreenBinding.buttonVerifyOtp.isEnabled = false
            phoneAuthScreenBinding.buttonVerifyOtp.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * @param isEnableButton
     * OTP Text change Listener
     */
    override fun addTextChange(isEnableButton: Boolean) {
        // Maps the listener's flag directly onto the button state.
        if (isEnableButton) {
            disableOTPButton(1)
        } else {
            disableOTPButton(0)
        }
    }


    /**
     * STATE values are the codes passed to updateUI.
     */
    companion object {
        const val TAG = "PhoneAuthActivity"
        const val STATE_INITIALIZED = 1
        const val STATE_CODE_SENT = 2
        const val STATE_VERIFY_FAILED = 3
        const val STATE_VERIFY_SUCCESS = 4
        const val STATE_SIGNIN_FAILED = 5
        const val STATE_SIGNIN_SUCCESS = 6
    }

    /**
     * Cancelling the timer stops its ticks from touching views after destruction, and the dialog
     * is dismissed if it is still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (loadingProgress?.isShowing == true) {
            loadingProgress?.dismiss()
        }
    }

    /**
     * Re-sends the backend phone login after the user logged out a device in the sheet.
     */
    override fun onContinue() {
        updateVerifyStatus()
    }

    /**
     * Same effect as the change-number link: sign out of Firebase and close.
     */
    override fun changeNumber() {
        signOut()
        finish()
    }
}
