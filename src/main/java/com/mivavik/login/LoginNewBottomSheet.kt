/*
 * Shows a login bottom sheet where the user signs in with a phone number or email OTP, or with
 * Google or Facebook, and sends the server's answer on to the next screen. Taps call the view
 * model, and the view model's phone, email and social LiveData feed handlers that branch first on
 * HTTP code 200, 202 or 203, then on loading or error status. Social sign-ins first save the
 * account to the local database; successResult then builds the social login request from those
 * saved details and getCurrentUserData sends it. State shared across calls includes the new-user
 * and Facebook-cancel flags, the companion's newUserEmailId and newFirstName, and the static
 * BaseActivity.isDialogClose flag. A local broadcast receiver registered in onCreate is
 * unregistered in both onDismiss and onCancel.
 */
package com.mivavik.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.solvofen.R
import com.solvofen.databinding.FragmentLoginNewBottomSheetBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseActivity
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.AppDatabase
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.SocialLogin
import com.mivavik.extentions.isInvalidEmail
import com.mivavik.extentions.validateEmail
import com.mivavik.extentions.validateMobileNumberEditText
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.login.properties.DataProperties
import com.mivavik.login.properties.EmailLoginProperties
import com.mivavik.logout.view.LogoutUsersFragment
import com.mivavik.model.User
import com.mivavik.model.UserResponse
import com.mivavik.otp.view.PhoneOTPBaseView
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.playerhelper.players.AudioPlayerManager
import com.mivavik.profile.MultiProfileLoginBaseView
import com.mivavik.shodetailpage.view.DetailPageBaseView
import com.mivavik.sociallogin.view.FacebookLogIn
import com.mivavik.termsandservice.PrivacyAndPolicy
import com.mivavik.termsandservice.TermsOfService
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Also acts as the LogoutUsersFragment listener, so the device-limit sheet shown on a 202 response
 * can call back into onContinue to send the social login again.
 */
class LoginNewBottomSheet : BottomSheetDialogFragment(), LogoutUsersFragment.ContinueLoginListener {
    private val TAG = LoginNewBottomSheet::class.simpleName
    /**
     * countryCode is an upper-case region code used to parse the phone number and passed on to the
     * OTP screen, and dialCode is the matching prefix; onCreateView sets them to IN and +91, and
     * the country picker replaces them.
     */
    private var countryCode = ""
    private var dialCode = ""

    private lateinit var activityLogin: FragmentLoginNewBottomSheetBinding
    private lateinit var loginViewModelFactory: LoginViewModelFactory
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Holds the ARG_NAME_EMAIL argument; only the exact value "fullscreen" opens the sheet at full
     * height, and a missing argument becomes the text "null", which takes the normal path.
     */
    private var isOpenWithFullScreen: String? = null
    private lateinit var loadingProgressbar: ProgressDialogDarkBackground
    private lateinit var successResultMap: HashMap<String, String>
    private var inviteMailId: String = ""
    private var bottomLoginSheet: FrameLayout? = null
    /**
     * Counts setupFullHeight calls with flag 1, so that the slide-up animation runs only on the
     * first of them.
     */
    private var fullscreenAnimated: Int = 0

    /* Google Login*/
    private var registerActivityResult: ActivityResultLauncher<Intent>? = null
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Last server auth token emitted by the view model's getAccessToken; handleSignInResult gets
     * the same value directly as accessToken.
     */
    var serverAuthToken: String? = null

    /* Facebook Login*/
    private var isFacebookLoginCancelled = false

    /* Check Social Login Users*/
    private var isNewShocialLoginUser = false
    /**
     * Set only by showLogoutUserBottomSheet; every use checks isInitialized first, because the
     * sheet exists only after a 202 response.
     */
    lateinit var logOutBottomSheet: LogoutUsersFragment

    /**
     * Logs a login_start event with the method, then validates whichever field
     * AppController.keyLoginType selects; the validators return true when the input is wrong, so a
     * false result starts the request and a true result greys out the Get OTP button.
     */
    private fun onClickGetOtpCheck() {
        val metricsMap = mapOf("method" to (if (AppController.keyLoginType == "mobile") "mobile" else "email"))
        AnalyticsManager.trackEvent("login_start", metricsMap)
        if (AppController.keyLoginType == "mobile") {
            if (!requireContext().validateMobileNumberEditText(
                    activityLogin.userPhone.text.toString().trim(),
                    activityLogin.mtilLoginPhone,
                    activityLogin.userPhone,
                    activityLogin.tvErrorMobile!!,
                    countryCode
                )
            )
                // The check is made with countryCode, so a number valid for one region can fail
                // after a different country is picked.
                onPhoneLoginWithOtp() else disableButton(0)
        } else {
            if (!requireContext().validateEmail(
                    activityLogin.mtilLoginEmail,
                    activityLogin.userEmail?.text.toString().trim()
                )
            )
                // Both branches end in a view model call whose answer arrives through an observer
                // registered in initObserver, not as a return value.
                onLoginWithOTPClick() else disableButton(0)
        }
    }

    private fun onLoginWithOTPClick() {
        if (Utils.checkNetConnection(requireContext())) {
            val gson = Gson()
            val emailLoginJson = gson.toJson(EmailLoginProperties(activityLogin.userEmail?.text.toString().trim()))
            // The email is first serialised to JSON through EmailLoginProperties, then
            // AES-encrypted, and the ciphertext is wrapped in DataProperties as the request body.
            val dataKeyEncrypted = AESEncryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", emailLoginJson)
            Logger().logInfo("KEY::$dataKeyEncrypted")
            loginViewModel.hitEmailLoginResponse(DataProperties(dataKeyEncrypted))
        } else {
            val strMessage = resources.getString(R.string.msg_no_internet)
            snackbar(strMessage, R.drawable.ic_order_failed)
        }
    }

    private fun onPhoneLoginWithOtp() {
        if (Utils.checkNetConnection(requireContext())) {
            Log.e(TAG, "Target HITTTTT")
            val loginProperties = HashMap<String, String>()
            var mobileNumber = activityLogin.userPhone.text.toString().trim()
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                // libphonenumber reduces the input to its national significant number, e.g. "+91
                // 98765 43210" with region IN becomes "9876543210"; if parsing throws, the raw
                // trimmed text is sent as typed.
                val phoneNumberProto: Phonenumber.PhoneNumber? = phoneUtil.parse(mobileNumber, countryCode)
                mobileNumber = phoneNumberProto?.nationalNumber?.toString() ?: mobileNumber
            } catch (e: Exception) {
                Logger().logError(e)
            }
            loginProperties["deviceDetail"] = Build.BRAND + " " + Build.DEVICE
            loginProperties["browsername"] = ""
            loginProperties["phone"] = mobileNumber
            // Every phone request is sent with is_phone_verified set to "0"; verification happens
            // later on the OTP screen.
            loginProperties["is_phone_verified"] = "0"
            loginViewModel.hitPhoneLoginResponse(loginProperties)
        } else {
            val strMessage = resources.getString(R.string.msg_no_internet)
            snackbar(strMessage, R.drawable.ic_order_failed)
        }
    }

    //Receive dismiss intent
    val mLoginDismiss: BroadcastReceiver = object : BroadcastReceiver() {
        // A missing extra counts as false, so only a broadcast that explicitly sets
        // is_logged_in_dismiss to true closes the sheet.
        override fun onReceive(context: Context?, intent: Intent) {
            onLoginDismiss(intent.getBooleanExtra("is_logged_in_dismiss", false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pauses audio playback before the sheet builds its UI.
        AudioPlayerManager.playerPauseRequest()
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Registered against the activity's LocalBroadcastManager and removed in both onDismiss
        // and onCancel, so each closing path cleans up the receiver.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mLoginDismiss,
            IntentFilter(Constants.KEY_LOGIN_DISMISS)
        )
        // The androidx result API requires registering before the fragment is STARTED, which is
        // why the launcher is created here in onCreate and only launched later by
        // openGoogleSignIn.
        registerActivityResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                Log.e("requestCode1", result.resultCode.toString())
                activityLogin.blurBackground?.visibility = View.GONE
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK continues; the view model gets the fixed request code 2000
                    // and returns the sign-in task as LiveData, and initGoogleObserver then waits
                    // for the access token before handling the account.
                    loginViewModel.onValidatingActivityResult(
                        2000,
                        result.resultCode,
                        result.data
                    ).observe(this@LoginNewBottomSheet) {
                        initGoogleObserver(task = it)
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // set language
        DashboardBaseView.loadLocale()
        val language: String? = DashboardBaseView.getLanguage()
        if (language != null) Log.e("language", language)

        activityLogin = FragmentLoginNewBottomSheetBinding.inflate(inflater, container, false)
        // The value read here drives the full-height choice in setUiInBehaviour, setupFullHeight,
        // focusListener and onBackLoginButtonClicked.
        isOpenWithFullScreen = arguments?.getString(ARG_NAME_EMAIL).toString()
        inviteMailId = arguments?.getString(INVITE_EMAIL).toString()
        // Sets the default country before any user choice, so a number typed without opening the
        // picker is parsed as Indian.
        countryCode = ("in".uppercase())
        dialCode = "+91"
        // Set Country Flag by default country
        val drawableId: Int =
            requireActivity().getResources().getIdentifier(
                "in",
                "drawable", context?.packageName
            )
        // getIdentifier returns 0 when no drawable has that name; the flag image is set to that id
        // either way.
        activityLogin.ivFlagIcon?.setImageResource(drawableId)

        /*
        expand the bottom sheet once the dialog is shown
         */
        this.dialog?.setOnShowListener { _ ->
            Handler().post {
                // Runs one message-loop pass after the dialog is shown, when the bottom sheet
                // container can be found in the dialog's view tree.
                val sheetDialog: BottomSheetDialog? = dialog as? BottomSheetDialog
                val bottomSheet: FrameLayout? =
                    sheetDialog?.findViewById<View?>(com.appsflyer.R.id.design_bottom_sheet) as? FrameLayout

                if (bottomSheet != null) {
                    // Opens the sheet fully expanded right away instead of at its peek height.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                bottomLoginSheet = bottomSheet

                setUiInBehaviour()

                // handling the panel states change
                if (bottomSheet != null) {
                    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(sheet: View, newState: Int) {
                            // keep the sheet expanded instead of letting it collapse
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                // A collapse is turned straight back into an expand, so the sheet
                                // rests either expanded or dismissed, never collapsed.
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(sheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
        // Tapping outside the sheet cancels the dialog, which runs onCancel.
        this.dialog?.setCanceledOnTouchOutside(true) //Login close on outside tap

        return activityLogin.root
    }

    private fun setUiInBehaviour() {
        /*
       full height sheet when opened in fullscreen mode, otherwise only show the fields of the configured login type
        */
        if (isOpenWithFullScreen == "fullscreen") {
            // In fullscreen mode, setupFullHeight also runs visiblePhoneLoginBasedOnEnvironment,
            // so both branches show the right input field.
            bottomLoginSheet?.let { setupFullHeight(it, 1) }
        } else {
            visiblePhoneLoginBasedOnEnvironment()
        }
    }

    /**
     * @param booleanExtra to dismiss the login
     */
    fun onLoginDismiss(booleanExtra: Boolean) {
        // A false value is ignored; on true the sheet closes without checking saved state, the
        // detail page callback runs, and the static close flag is cleared so onResume does not
        // dismiss again.
        if (booleanExtra) {
            dismissAllowingStateLoss()
            DetailPageBaseView.callBack()
            BaseActivity.isDialogClose = false //Reset Login broadcast flag
        }
    }

    /*
    expands the sheet to full height; fullScreenFlag 1 also applies full dim and the matching header
     */
    private fun setupFullHeight(bottomSheet: View, fullScreenFlag: Int) {
        // Both flags set MATCH_PARENT height; flag 1 adds a full dim and a header that depends on
        // the social flags, while any other value uses a 0.8 dim and the default sign-in header.
        val layoutParams = bottomSheet.layoutParams
        if (fullScreenFlag == 1) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            visiblePhoneLoginBasedOnEnvironment()
            dialog?.window?.setDimAmount(1F)

            if (isNewShocialLoginUser || isFacebookLoginCancelled) {
                activityLogin.loginHeaderText.text = (getString(R.string.new_to_mivavik))
                activityLogin.dummyText.text = (getString(R.string.hint_create_new_account))
            } else activityLogin.loginHeaderText.text = (getString(R.string.new_signin_header_email))
            val animUp = AnimationUtils.loadAnimation(context, R.anim.slide_up_login)
            bottomSheet.layoutParams = layoutParams

            // Example: the sheet opened normally and the phone field is focused twice; the counter
            // becomes 1 and then 2, so the slide-up runs only the first time.
            fullscreenAnimated += 1

            // Not animated in fullscreen mode, since that sheet already starts at full height.
            if (isOpenWithFullScreen != "fullscreen" && fullscreenAnimated == 1) bottomSheet.startAnimation(
                animUp
            )
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            visiblePhoneLoginBasedOnEnvironment()
            dialog?.window?.setDimAmount(0.8F)
            activityLogin.loginHeaderText.text = (getString(R.string.new_signin_header_email))
            bottomSheet.layoutParams = layoutParams
        }
    }

    private fun onPhoneClicked() {
        Log.e("userPone", "setOnClickListener")

        // Leaving a new-social-user or Facebook-cancelled state clears the flags and the shared
        // name and email, so the later OTP intent does not carry stale sign-up data.
        if (activityLogin.gpShocialLoginOption.isVisible && isNewShocialLoginUser) {
            Log.e("userPone", "isNewShocialLoginUser")
            isNewShocialLoginUser = false
            newFirstName = ""
            newUserEmailId = ""
        }
        if (activityLogin.gpShocialLoginOption.isVisible && isFacebookLoginCancelled) {
            Log.e("userPone", "isFacebookLoginCancelled")
            isFacebookLoginCancelled = false
            newFirstName = ""
            newUserEmailId = ""
        }
        showMobileNumberOption()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val response: UserResponse = UserResponse()
        // The picker changes countryCode and dialCode, which are used by the next phone validation
        // and by the OTP intent extras.
        activityLogin.selectCountry.setOnClickListener {
            CountryPicker.Builder(activity)
                .setCountrySelectionListener { country ->
                    Logger().logInfo("name::" + country.getCode())
                    Logger().logInfo("flag::" + country.flagName)
                    // Upper-cased so it matches the region-code form that PhoneNumberUtil.parse
                    // and validateMobileNumberEditText receive.
                    countryCode = country.getCode().uppercase()
                    dialCode = country.dialCode
                    // Set Country Flag by name
                    val drawableId: Int =
                        requireActivity().getResources().getIdentifier(
                            country.flagName,
                            "drawable", context?.packageName
                        )
                    activityLogin.ivFlagIcon?.setImageResource(drawableId)
                    activityLogin.tvCountryCode.text = country.dialCode
                    // Only when the email field holds text are the mobile error and email error
                    // cleared and the button turned on.
                    if (activityLogin.userEmail?.text!!.length > 0) {
                        activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                        activityLogin.mtilLoginEmail?.error = null
                        disableButton(1)
                    }
                }
                .showingDialCode(true)
                .showingFlag(true)
                .enablingSearch(true)
                .setStyle(R.style.CountryPickerDarkStyle)
                .build().show(activity as AppCompatActivity)
        }
        // The view model must exist before initObserver and the click listeners run, because all
        // of them use loginViewModel.
        loginViewModelFactory = LoginViewModelFactory(response)
        loginViewModel =
            ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel::class.java)
        // Show Progress Loader
        loadingProgressbar = ProgressDialogDarkBackground(requireContext())
        // Observers are tied to viewLifecycleOwner, so they are removed when this view is
        // destroyed and added again when it is recreated.
        initObserver()
        onClickListener()
        mobileNumberTextChangeValidation()
        focusListener()
    }

    private fun focusListener() {
        // Focusing the phone field switches to the phone layout: it shows the phone group and back
        // arrow, hides the social buttons and goes to full height unless the sheet opened
        // fullscreen.
        activityLogin.userPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Log.e("userPonehasFocus", "setOnClickListener")
                activityLogin.choosePhone.visibility = View.VISIBLE
                activityLogin.gpShocialLoginOption.visibility = View.GONE
                activityLogin.ivBackLogin.visibility = View.VISIBLE

                // show bottom sheet in full screen
                if (isOpenWithFullScreen != "fullscreen") {
                    bottomLoginSheet?.let { setupFullHeight(it, 1) }
                }
            }
        }
        activityLogin.userEmail?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Log.e("userPonehasFocus", "setOnClickListener")
                if (isOpenWithFullScreen != "fullscreen") {
                    bottomLoginSheet?.let { setupFullHeight(it, 1) }
                }
            }
        }
    }

    private fun onClickListener() {
        // Runs the detail page callback as well; the dismiss also triggers onDismiss, which runs
        // that callback again and unregisters the receiver.
        activityLogin.iconClose.setOnClickListener {
            dismiss()
            DetailPageBaseView.callBack()
        }

        //On Click Phone number Get OTP button
        activityLogin.getOtp.setOnClickListener { onClickGetOtpCheck() }

        // On Click text to open EditText
        activityLogin.userPhone.setOnClickListener {
            onPhoneClicked()
        }

        activityLogin.ivBackLogin.setOnClickListener {
            onBackLoginButtonClicked()
        }

        //On Facebook Click
        activityLogin.loginFbBtn.setOnClickListener {
            // Both social buttons check the network before starting, and show the no-internet
            // snackbar otherwise.
            if (Utils.checkNetConnection(requireContext())) {
                onFacebookClick()
            } else {
                val strMessage = resources.getString(R.string.msg_no_internet)
                snackbar(strMessage, R.drawable.ic_order_failed)
            }
        }

        //On  Google plus Click
        activityLogin.loginGoogleBtn.setOnClickListener {
            if (Utils.checkNetConnection(requireContext())) {
                onGoogleSignInClick()
            } else {
                val strMessage = resources.getString(R.string.msg_no_internet)
                snackbar(strMessage, R.drawable.ic_order_failed)
            }
        }

        activityLogin.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(activity, PrivacyAndPolicy::class.java)
            activity?.startActivity(intent)
        }

        activityLogin.tvTermsOfUse.setOnClickListener {
            val intent = Intent(activity, TermsOfService::class.java)
            activity?.startActivity(intent)
        }
    }

    /**
     * Starts at portrait whatever the real orientation is, so the first change to portrait is
     * taken as a night-mode change rather than a rotation.
     */
    private var defaultOrientationConfiguration: Int = Configuration.ORIENTATION_PORTRAIT
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentOrientation = newConfig.orientation
        val currentNightMode: Int = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // A change to a new portrait or landscape orientation only records it; any other change
        // whose night-mode bits are set, e.g. switching to dark mode while staying landscape,
        // clears the view model data and rebuilds the view.
        if (defaultOrientationConfiguration != currentOrientation
            && (currentOrientation == Configuration.ORIENTATION_LANDSCAPE
                    || currentOrientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            defaultOrientationConfiguration = currentOrientation
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO
            || currentNightMode == Configuration.UI_MODE_NIGHT_YES
        ) {
            // Reset binding data
            loginViewModel.clearViewModelData()
            // Detaching and then attaching the fragment destroys and recreates its view, so
            // onCreateView and onViewCreated run again and pick up the new theme resources.
            parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
            parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
        }
    }

    /**
     * Shows exactly one input path: the phone field and country picker when keyLoginType is
     * "mobile", otherwise the email field, and makes the shown field focusable.
     */
    private fun visiblePhoneLoginBasedOnEnvironment() {
        if (AppController.keyLoginType == "mobile") {
            activityLogin.mtilLoginPhone.visibility = View.VISIBLE
            activityLogin.selectCountry.visibility = View.VISIBLE
            activityLogin.mtilLoginEmail?.visibility = View.GONE
            activityLogin.userPhone.isCursorVisible = true
            activityLogin.userPhone.isFocusable = true
            activityLogin.userPhone.isFocusableInTouchMode = true
        } else {
            activityLogin.mtilLoginPhone.visibility = View.GONE
            activityLogin.selectCountry.visibility = View.GONE
            activityLogin.mtilLoginEmail?.visibility = View.VISIBLE
            activityLogin.userEmail?.isCursorVisible = true
            activityLogin.userEmail?.isFocusable = true
            activityLogin.userEmail?.isFocusableInTouchMode = true
        }
    }


    private fun onBackLoginButtonClicked() {
        hideKeyboard()
        // Clearing focusability and text first keeps the email field from taking focus again and
        // firing its text watcher, which would reopen the phone layout.
        activityLogin.userEmail?.isFocusable = false
        activityLogin.userEmail?.text = null
        activityLogin.mtilLoginEmail?.error = null
        activityLogin.tvErrorMobile?.visibility = View.INVISIBLE

        if (isNewShocialLoginUser) {
            Log.e("userPone", "isNewShocialLoginUser")
            isNewShocialLoginUser = false
            newFirstName = ""
            newUserEmailId = ""
        }
        if (isFacebookLoginCancelled) {
            Log.e("userPone", "isFacebookLoginCancelled")
            isFacebookLoginCancelled = false
            newFirstName = ""
            newUserEmailId = ""
        }
        // Both branches set the same header texts; only the setupFullHeight flag differs, giving
        // full dim in fullscreen mode and 0.8 dim otherwise.
        if (isOpenWithFullScreen == "fullscreen") {
            activityLogin.loginHeaderText.text = (getString(R.string.new_signin_header_email))
            activityLogin.dummyText.text = (getString(R.string.new_signin_sub_header))
            bottomLoginSheet?.let { setupFullHeight(it, 1) }
        } else {

            activityLogin.loginHeaderText.text = (getString(R.string.new_signin_header_email))
            activityLogin.dummyText.text = (getString(R.string.new_signin_sub_header))
            bottomLoginSheet?.let { setupFullHeight(it, 0) }
        }
        // Returns to the start state: the social buttons are shown again and the phone group and
        // back arrow are hidden.
        activityLogin.choosePhone.visibility = View.GONE
        activityLogin.gpShocialLoginOption.visibility = View.VISIBLE
        activityLogin.ivBackLogin.visibility = View.INVISIBLE
    }

    private fun setErrorText(error: String) {
        activityLogin.tvErrorMobile?.visibility = View.VISIBLE
        activityLogin.tvErrorMobile?.text = error
    }

    private fun initObserver() {
        phoneLoginObserver(loginViewModel)
        socialLoginObserver(
            loginViewModel
        )
        emailLoginObserver(loginViewModel)
    }

    private fun showMobileNumberOption() {
        activityLogin.choosePhone.visibility = View.VISIBLE
        activityLogin.gpShocialLoginOption.visibility = View.GONE
        activityLogin.ivBackLogin.visibility = View.VISIBLE
        bottomLoginSheet?.let { setupFullHeight(it, 1) }
    }

    private fun phoneLoginObserver(loginViewModel: LoginViewModel) {
        loginViewModel.phoneResponse.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            phoneLoginResponse(resource)
        }
    }

    private fun emailLoginObserver(loginViewModel: LoginViewModel) {
        loginViewModel.emailResponse.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            emailLoginResponse(resource)
        }
    }

    private fun emailLoginResponse(it: Resource<UserResponse>?) {
        // The HTTP code is checked before status: 200 goes to OTP for an existing user, 203 goes
        // to OTP with new-user sign-up extras, 202 opens the device-limit sheet, and only when
        // none of these match do LOADING, ERROR or other statuses apply.
        if (it?.errorResponse?.code() == 200) {
            loadingProgressbar.dismiss()
            val intent = Intent(activity, PhoneOTPBaseView::class.java)
            intent.putExtra("PhoneNumber", activityLogin.userEmail?.text.toString())
            intent.putExtra("inviteMailId", inviteMailId)
            startActivity(intent)
        } else if (it?.errorResponse?.code() == 203) {
            loadingProgressbar.dismiss()
            val intent = Intent(activity, PhoneOTPBaseView::class.java)
            intent.putExtra("PhoneNumber", activityLogin.userEmail?.text.toString())
            intent.putExtra("shocialloginnewuser", isNewShocialLoginUser)
            intent.putExtra("redirecttoregister", isFacebookLoginCancelled)
            intent.putExtra("isNewLogin", true)
            intent.putExtra("newUserEmailId", newUserEmailId)
            intent.putExtra("newUserFirstName", newFirstName)
            intent.putExtra("inviteMailId", inviteMailId)
            startActivity(intent)
        } else if (it?.errorResponse?.code() == 202) {
            showLogoutUserBottomSheet(it)
        } else if (it?.status == Resource.ErrorStatus.LOADING) {
            loadingProgressbar.showProgress()
        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            loadingProgressbar.dismiss()
            it.errorResponse?.let { errorResponse ->
                Utils.onSuccessErrorCustomSnakbar(
                    activityLogin.root,
                    requireActivity(),
                    errorResponse
                )
            }
        } else {
            loadingProgressbar.dismiss()
            Log.e(TAG, "PhoneLoginFailed")
            it?.message?.let { message -> snackbar(message, R.drawable.ic_order_failed) }
        }
    }

    private fun phoneLoginResponse(it: Resource<UserResponse>?) {
        // A 200 means the number is already registered; it goes to OTP unless this run is a social
        // sign-up or a Facebook-cancelled sign-up, where an existing number is shown as an error.
        if (it?.errorResponse?.code() == 200) {
            loadingProgressbar.dismiss()
            val loginUser = it.data
            Log.e("loginUser", loginUser?.userDetails.toString())
            Log.e("loginObserver", "Login Observer")
            // The dial and country codes go to the OTP screen with the raw text as typed, not the
            // national number that was sent to the server.
            if (!isNewShocialLoginUser && !isFacebookLoginCancelled) {
                val intent = Intent(activity, PhoneOTPBaseView::class.java)
                    .putExtra("dial_code", dialCode)
                    .putExtra("country_code", countryCode)
                    .putExtra("PhoneNumber", activityLogin.userPhone.text.toString())
                    .putExtra("inviteMailId", inviteMailId)
                startActivity(intent)
            } else {
                setErrorText("Mobile number already exists")
            }
        } else if (it?.errorResponse?.code() == 203) {
            // New numbers carry the social flags and the shared name and email, so the OTP screen
            // can continue account creation with them.
            loadingProgressbar.dismiss()
            val intent = Intent(activity, PhoneOTPBaseView::class.java)
                .putExtra("dial_code", dialCode)
                .putExtra("country_code", countryCode)
                .putExtra("PhoneNumber", activityLogin.userPhone.text.toString())
                .putExtra("shocialloginnewuser", isNewShocialLoginUser)
                .putExtra("redirecttoregister", isFacebookLoginCancelled)
                .putExtra("isNewLogin", true)
                .putExtra("newUserEmailId", newUserEmailId)
                .putExtra("newUserFirstName", newFirstName)
                .putExtra("inviteMailId", inviteMailId)
            startActivity(intent)
        } else if (it?.errorResponse?.code() == 202) {
            Log.e(TAG, "phoneIntent")
            // Unlike the 200 and 203 branches, the loader is not dismissed here.
            showLogoutUserBottomSheet(it)
        } else if (it?.status == Resource.ErrorStatus.LOADING) {
            loadingProgressbar.showProgress()
            Log.e(TAG, "phoneIntent")
        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            loadingProgressbar.dismiss()
            Log.e(TAG, "phoneIntent")
            it.errorResponse?.let { errorResponse ->
                Utils.onSuccessErrorCustomSnakbar(
                    activityLogin.root,
                    requireActivity(),
                    errorResponse
                )
            }
        } else {
            loadingProgressbar.dismiss()
            Log.e(TAG, "phoneIntent")
            it?.message?.let { message -> snackbar(message, R.drawable.ic_order_failed) }
        }
    }

    /**
     * Show logout users bottom sheet.
     *
     */
    private fun showLogoutUserBottomSheet(it: Resource<UserResponse>) {
        // Creates a new sheet only when none exists yet or the last one is no longer visible, so
        // repeated 202 responses do not stack sheets.
        if (!this::logOutBottomSheet.isInitialized
            || this::logOutBottomSheet.isInitialized
            && !logOutBottomSheet.isVisible
        ) {
            val loginUser = it.data
            // Both the device list and the device limit must be present in the response to build
            // the sheet.
            logOutBottomSheet = loginUser?.userDetails?.devices?.let { devices ->
                it.data?.userDetails?.deviceLimit?.let { deviceLimit ->
                    LogoutUsersFragment.newInstance(
                        devices,
                        deviceLimit, this
                    )
                }
            }!!
            activity?.supportFragmentManager?.let { logOutBottomSheet.show(it, "add_to_album") }
        }
    }

    private fun hideKeyboard() {
        // Uses the email field's window token; the call needs only a token from the same window to
        // close the keyboard.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activityLogin.userEmail?.windowToken, 0)
    }

    /**
     * On facebook click.
     */
    private fun onFacebookClick() {
        val metricsMap = mapOf("method" to "facebook")
        AnalyticsManager.trackEvent("login_start", metricsMap)
        loadingProgressbar.showProgress()
        isFacebookLoginCancelled = false
        isNewShocialLoginUser = false
        val facebookLogIn = Intent(activity, FacebookLogIn::class.java)
        // The result comes back through onActivityResult under FACEBOOK_SET_REQUEST; the loader
        // shown above stays up until then.
        startActivityForResult(facebookLogIn, Constants.FACEBOOK_SET_REQUEST)
    }

    /**
     * On google sign in click.
     */
    private fun onGoogleSignInClick() {
        val metricsMap = mapOf("method" to "google")
        AnalyticsManager.trackEvent("login_start", metricsMap)
        loadingProgressbar.showProgress()
        isFacebookLoginCancelled = false
        isNewShocialLoginUser = false
        openGoogleSignIn()
        // launch only hands the intent off, so the loader is dismissed at once; the account
        // arrives later in the callback registered in onCreate.
        loadingProgressbar.dismiss()
    }

    /**
     * Open google sign in.
     */
    private fun openGoogleSignIn() {
        // Asks for email, an ID token and a server auth code; the view model is expected to
        // exchange these for the token that initGoogleObserver waits for.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        activity?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, gso)
            val signInIntent = mGoogleSignInClient.signInIntent
            // Does nothing if the launcher was never created.
            registerActivityResult?.launch(signInIntent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode", requestCode.toString())
        Log.e("requestCode", resultCode.toString())
        Log.e("data", data.toString())
        activityLogin.blurBackground?.visibility = View.GONE
        // For this request, result code 1 means the Facebook activity saved a social user and the
        // social login runs; RESULT_OK (-1) is handled as a cancelled Facebook login that falls
        // back to phone entry; anything else shows a failure snackbar.
        if (requestCode == Constants.FACEBOOK_SET_REQUEST && resultCode == 1) {
            successResult()
        } else if (requestCode == Constants.FACEBOOK_SET_REQUEST && resultCode == Activity.RESULT_OK) {
            // Dismissed only when showing, so a second dismiss is not issued after the loader has
            // already gone.
            if (loadingProgressbar.isShowing) {
                loadingProgressbar.dismiss()
            }
            // Setting this flag changes the phone flow: a 200 response then shows the "already
            // exists" error, and the 203 intent asks the OTP screen to redirect to registration.
            isFacebookLoginCancelled = true
            showMobileNumberOption()
        } else {
            if (loadingProgressbar.isShowing) {
                loadingProgressbar.dismiss()
            }
            snackbar("Failed to login. Try again", R.drawable.ic_order_failed)
            Log.e("OnResultCode", "FacebookResultcancelled")
        }
    }

    private fun successResult() {
        loadingProgressbar.showProgress()
        // Each field is read from the single saved social user, with null mapped to empty text, so
        // the map always holds every key.
        successResultMap = HashMap()
        successResultMap.put(
            Constants.LOGIN_TYPE,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getloginType().orEmpty()
        )
        successResultMap.put(
            Constants.EMAIL_ID,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getemail().orEmpty()
        )
        successResultMap.put(
            Constants.FIRST_NAME,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getfirstName().orEmpty()
        )
        successResultMap.put(
            Constants.USER_NAME,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getuserName().orEmpty()
        )
        successResultMap.put(
            Constants.SOCIAL_LOGIN_ACCESS_TOKEN,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getsocialLoginAccessToken().orEmpty()
        )
        successResultMap.put(
            Constants.PROFILE_PICTURE,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getprofilePicture().orEmpty()
        )
        successResultMap.put(
            Constants.SOCIAL_LOGIN_USER_ID,
            AppDatabase.getInstance()!!.socialLoginDao().currentSocialUserDetails.getid().orEmpty()
        )
        // Uses Build.MODEL here, while the phone request uses Build.DEVICE for the same key.
        successResultMap.put("deviceDetail", Build.BRAND + " " + Build.MODEL)
        successResultMap.put("browsername", "")
        // Falls back to the default "0" when no device id has been stored.
        successResultMap.put(
            Constants.DEVICE_TOKEN, AppController.getStringPreference(
                Constants.MOBILE_DEVICE_ID,
                "0"
            )!!
        )
        successResultMap.put(Constants.DEVICE_TYPE, Constants.DEVICE_NAME)
        // TYPE is set to "email" for every social login built here.
        successResultMap.put(Constants.TYPE, "email")
        getCurrentUserData()
    }

    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        accessToken: String
    ) {
        // getResult throws ApiException when the Google task failed, so nothing below runs and
        // nothing is saved for a failed sign-in.
        val account =
            completedTask.getResult(
                ApiException::class.java
            )
        val userName: String? = account?.displayName
        val emailId: String? = account?.email
        val id: String? = account?.id
        val firstName: String? = account?.displayName
        val token: String? = account?.idToken
        val profilePicture: String = account?.photoUrl.toString()
        Log.e("tokenlengt", token!!.length.toString())
        val socialLogin = SocialLogin(
            id!!,
            Constants.USING_GOOGLE_PLUS,
            "",
            "",
            emailId,
            userName,
            firstName,
            profilePicture,
            accessToken
        )
        // Deleting before storing leaves only this account as the current social user, which is
        // what successResult reads back.
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        DatabaseHelper().storeSocialLoginUserDetails(socialLogin)
        successResult()
        // Signs the Google client out after its details are copied to the database and the login
        // request has started.
        signOut()
    }

    private fun signOut() {
        mGoogleSignInClient.signOut()
    }

    // Activity Result observer for Google Login
    private fun initGoogleObserver(task: Task<GoogleSignInAccount>) {
        // Observed with the fragment as owner; each token the LiveData emits runs
        // handleSignInResult with this same task.
        loginViewModel.getAccessToken().observe(this) {
            serverAuthToken = it
            handleSignInResult(task, it)
        }
    }

    private fun getCurrentUserData() {
        // Sends the request only if the saved social user's email is not empty; otherwise asks the
        // user to log in again.
        if (AppDatabase.getInstance()?.socialLoginDao()?.currentSocialUserDetails?.getemail() != "") {
            if (loadingProgressbar.isShowing) {
                loadingProgressbar.dismiss()
            }
            loginViewModel.hitSocialLoginApi(successResultMap)
        } else {
            if (loadingProgressbar.isShowing) {
                loadingProgressbar.dismiss()
            }
            val strMessage = getString(R.string.login_again)
            snackbar(strMessage, R.drawable.ic_order_failed)
        }
    }

    /**
     * Social login observer.
     *
     * @param loginViewModel the login view model
     */
    fun socialLoginObserver(loginViewModel: LoginViewModel) {
        try {
            // Null values only close the loader; the handler runs for every non-null value.
            loginViewModel.socialLoginResponse.observe(viewLifecycleOwner) {
                if (it != null) {
                    onLoginApiResponse(it)
                } else {
                    loadingProgressbar.dismiss()
                }
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun onLoginApiResponse(it: Resource<UserResponse>) {
        // 200 completes the login and 202 opens the device-limit sheet; then LOADING, ERROR and
        // the rest are handled, and ERROR uses errorResponse directly.
        if (it.errorResponse?.code() == 200) {
            loadingProgressbar.dismiss()
            handleSuccessResponse(it)
        } else if (it.errorResponse?.code() == 202) {
            showLogoutUserBottomSheet(it)
            loadingProgressbar.dismiss()
        } else if (it?.status == Resource.ErrorStatus.LOADING) {
            loadingProgressbar.showProgress()
        } else if (it?.status == Resource.ErrorStatus.ERROR) {
            Log.e(TAG, "googleeeErrrorrr")
            loadingProgressbar.dismiss()
            Utils.onSuccessErrorCustomSnakbar(
                activityLogin.root,
                requireActivity(),
                it.errorResponse!!
            )

        } else {
            loadingProgressbar.dismiss()
            snackbar(it?.message ?: "Failed", R.drawable.ic_order_failed)
            Log.e(TAG, "googleFailed")
        }
    }

    /**
     * Handle success response.
     *
     * @param it
     * Resource<UserResponse>
     */
    private fun handleSuccessResponse(it: Resource<UserResponse>) {
        // Only a response body with error == false is acted on; any other 200 body leaves the
        // sheet as it is.
        if (it.errorResponse!!.body()!!.error == false) {
            if (this::logOutBottomSheet.isInitialized) {
                logOutBottomSheet.dismiss()
            }
            val loginUser = it.data
            val userDetail = loginUser?.userDetails
            Log.e("loginUser", userDetail.toString())
            if (userDetail != null) {
                // Sets the role and studio flags from whether those lists are non-empty; a null
                // list counts as false.
                userDetail.isRolesUser = userDetail.rolesUser?.isNotEmpty() ?: false
            }
            if (userDetail != null) {
                userDetail.isStudioUser = userDetail.studioUser?.isNotEmpty() ?: false
            }
            // The old user row is deleted before the new one is stored, so the database keeps one
            // current login user.
            DatabaseHelper().deleteUserDetailsFromDb()
            DatabaseHelper().storeLoginUserDetails(userDetail)
            // event for social login
            val userId = userDetail?.email ?: userDetail?.phone ?: "unknown_user"
            AnalyticsManager.setUser(userId)
            if (isNewShocialLoginUser) {
                AnalyticsManager.trackEvent(
                    "signup_complete",
                    mapOf("method" to (successResultMap[Constants.LOGIN_TYPE] ?: "social"))
                )
            } else {
                AnalyticsManager.trackEvent(
                    "login_success",
                    mapOf("method" to (successResultMap[Constants.LOGIN_TYPE] ?: "social"))
                )
            }
            // Example: profileCout 2 opens the profile picker and closes the sheet; 1 or a null
            // user saves the autoplay preference, marks the user logged in and goes through
            // setIntent.
            if ((userDetail?.profileCout ?: 0) > 1) {
                val intent = Intent(activity, MultiProfileLoginBaseView::class.java)
                intent.putExtra("inviteMailId", inviteMailId)
                intent.putExtra("is_from_login", true)
                startActivity(intent)
                dismiss()
            } else {
                AppController.storeBooleanPreference(
                    "PROFILE_AUTOPLAY_PROMO",
                    userDetail?.defaultProfile?.autoPlayPreview ?: false
                )
                DatabaseHelper().updateLogInStatus(true)
                Utils().sendExtendedOneSignalTag()
                setIntent()
            }
        }
    }


    /**
     * Sets an intent.
     */
    private fun setIntent() {
        // The root view and activity are taken before dismiss, so the delayed snackbar can still
        // show on the activity after this sheet is gone.
        val currentUser: User? = DatabaseHelper().currentUserDetails
        val rootView: View? = activity?.window?.decorView?.rootView
        val activity: Activity? = getActivity()
        try {
            // When an invite address was given and the logged-in email differs, a warning snackbar
            // appears one second later on the activity's root view.
            if (inviteMailId != null && inviteMailId != "") {
                if (currentUser?.email != inviteMailId) {
                    Handler().postDelayed(Runnable {
                        if (rootView != null && activity != null) {
                            var logoutMsg =
                                ("You have logged in as different user." + "  Please login using "
                                        + inviteMailId + " to continue.")

                            var simpleCustomSnackbar = SimpleCustomSnackbar.make(
                                rootView,
                                logoutMsg, BaseTransientBottomBar.LENGTH_SHORT, null,
                                R.drawable.ic_order_failed, null,
                                ContextCompat.getColor(
                                    activity,
                                    R.color.black_1
                                )
                            )
                            if (simpleCustomSnackbar != null) {
                                simpleCustomSnackbar.show()
                            }
                        }
                    }, 1000)
                }
            }
        } catch (exception: Exception) {
        }

        // Runs whether or not the invite check matched or threw.
        dismiss()
        DetailPageBaseView.callBack()
        Utils().sendLoginSuccessNotification(activity, true)
    }

    /**
     * @param flag 1 enables the Get OTP button, any other value disables it
     */

    private fun disableButton(flag: Int) {
        // The button's background, enabled state and text colour change together, so its look
        // always matches whether it can be tapped.
        if (flag == 1) {
            activityLogin.getOtp.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_gradient_background
                )
            )
            activityLogin.getOtp.setEnabled(true)
            activityLogin.getOtp.setTextColor(resources.getColor(R.color.day_night_white_both))
        } else {
            activityLogin.getOtp.setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_normal_background
                )
            )
            activityLogin.getOtp.setEnabled(false)
            activityLogin.getOtp.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * Dismisses the sheet when the dialog close flag is set
     * **/
    override fun onResume() {
        super.onResume()
        Log.e("Login_issue", BaseActivity.isDialogClose.toString())
        // The static flag lets a close request made elsewhere take effect when the sheet becomes
        // active again; it is cleared after use so the next sheet opens normally.
        if (BaseActivity.isDialogClose) {
            dismiss()
            DetailPageBaseView.callBack()
            BaseActivity.isDialogClose = false //Reset Login broadcast flag
        }
    }

    //Unregister the dismiss broadcast receiver
    override fun onDismiss(dialog: DialogInterface) {
        // Both onDismiss and onCancel unregister the receiver and run the detail page callback, so
        // a cancelled dialog is cleaned up the same way as a dismissed one.
        super.onDismiss(dialog)
        DetailPageBaseView.callBack()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mLoginDismiss)
    }

    //Unregister the dismiss broadcast receiver
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        DetailPageBaseView.callBack()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mLoginDismiss)
    }

    private fun mobileNumberTextChangeValidation() {
        activityLogin.userEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty email text validates the field and also runs onPhoneClicked, which
                // clears the social sign-up state and expands the sheet.
                if (!TextUtils.isEmpty(s)) {
                    validatePhoneText()

                    // Sets the bottom sheet to full height with flag 1 on each edit; the slide-up
                    // still runs only once because of fullscreenAnimated.
                    onPhoneClicked()
                }
            }

        })

        activityLogin.userPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including when the field is emptied; the validation below
                // then leaves the button as it was.
                validatePhoneText()
            }

        })
    }

    private fun validatePhoneText() {
        if (AppController.keyLoginType == "mobile") {
            // An empty field changes nothing, so the button keeps its last state.
            if (activityLogin.userPhone.text.toString().length > 0) {

                activityLogin.mtilLoginPhone.error = null
                activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                // A length of 7 or more turns the button on, e.g. "98765" has 5 characters and
                // keeps it off; the full number check happens only on tap, in onClickGetOtpCheck.
                if (activityLogin.userPhone.text!!.length >= 7) {
                    activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                    activityLogin.mtilLoginPhone.error = null
                    disableButton(1)
                } else {
                    disableButton(0)
                }
            }
        } else {
            if (activityLogin.userEmail?.text.toString().length > 0) {
                activityLogin.mtilLoginEmail?.error = null
                activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                // The button is turned on only when the email-format check passes.
                if (!isInvalidEmail(activityLogin.userEmail?.text.toString())) {
                    activityLogin.tvErrorMobile?.visibility = View.INVISIBLE
                    activityLogin.mtilLoginEmail?.error = null
                    disableButton(1)
                } else {
                    disableButton(0)
                }
            }
        }
    }

    /**
     * Shows a short snackbar on this sheet's root with a black background colour.
     */
    private fun snackbar(message: String, icon: Int) {

        val snackbar = SimpleCustomSnackbar.make(
            activityLogin.root,
            message,
            BaseTransientBottomBar.LENGTH_SHORT,
            null, icon, null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )
        if (snackbar != null) {
            snackbar.show()
        }
    }

    /**
     * Instantiates a new login btm sht.
     */
    companion object {
        /**
         * These keys are the argument names written by newInstance and read in onCreateView.
         */
        const val ARG_NAME = "phone"
        const val ARG_NAME_EMAIL = "email"
        const val INVITE_EMAIL = "inviteemail"
        var emailTemp: String = ""
        /**
         * Kept in the companion, so their values are shared by every instance and stay set after
         * this sheet closes until a flow clears them.
         */
        var newUserEmailId: String = ""
        var newFirstName = ""

        /**
         * Creates a new Fragment instance
         *
         * @param phone the phone number argument
         * @param fullScreen "fullscreen" to open the sheet in full height
         * @param inviteMailId the invited e-mail address
         * @return The new instance of the fragment.
         */
        fun newInstance(
            phone: String?,
            fullScreen: String?,
            inviteMailId: String = ""
        ): LoginNewBottomSheet? {
            // Each argument is put into the Bundle as given, null included; onCreateView turns a
            // missing string into "null".
            val fragment = LoginNewBottomSheet()
            val args = Bundle()
            args.putString(ARG_NAME, phone)
            args.putString(ARG_NAME_EMAIL, fullScreen)
            args.putString(INVITE_EMAIL, inviteMailId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called from the device-limit sheet; sends the social login again using the map that
     * successResult built earlier.
     */
    override fun onContinue() {
        getCurrentUserData()
    }

    override fun changeNumber() {
        TODO("Not yet implemented")
    }
}
