/*
 * Activity that finishes account sign-up by collecting a first name plus either an email or a
 * phone number, depending on AppController.keyLoginType, and a country picked from a dialog. A tap
 * on the sign-up button stamps a start time and logs analytics, then sends one of two paths. The
 * mobile path validates the fields and posts a field map through SignUpAndroidViewModel. The email
 * path posts its map through ProfileViewModel. Each view model's LiveData has its own observer
 * that shows progress, stores the returned user, logs signup_complete with a duration, and then
 * opens the multi-profile screen or marks the user logged in and closes. countryCode and dialCode
 * are shared state, set by the picker and read by both paths.
 */
package com.mivavik.signup.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.solvofen.R
import com.solvofen.databinding.ActivitySignUpNewBaseViewBinding
import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.BaseActivity
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.AppDatabase
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.hideKeyBoard
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.extentions.validateEmail
import com.mivavik.extentions.validateFirstName
import com.mivavik.extentions.validatePhone
import com.mivavik.model.UserResponse
import com.mivavik.profile.MultiProfileLoginBaseView
import com.mivavik.profile.ProfileViewModel
import com.mivavik.profile.ProfileViewModelFactory
import com.mivavik.signup.SignUpAndroidViewModel
import com.mivavik.signup.SignUpFactory
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.util.HashMap
import java.util.Locale

/**
 * All lateinit fields are set in onCreate before any listener or observer can read them. loginType
 * is fixed to Constants.NORMAL_LOGIN and never reassigned.
 */
class SignUpNewBaseView : BaseActivity() {
    private lateinit var registerBinding: ActivitySignUpNewBaseViewBinding
    private lateinit var mSignUpFactory: SignUpFactory
    private lateinit var mSignUpAndroidViewModelModel: SignUpAndroidViewModel
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private val loginType = Constants.NORMAL_LOGIN
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    /**
     * Stays zero until the first sign-up tap. The observers then report a duration of 0 instead of
     * measuring from the epoch.
     */
    private var signUpStartTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        registerBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_new_base_view)
        // phoneTemp and emailTemp are null when the launching intent lacks the extra.
        // newShocialLoginUser falls back to false.
        phoneTemp = intent.getStringExtra("phoneNumber")
        emailTemp = intent.getStringExtra("email")
        newShocialLoginUser = intent.getBooleanExtra("shocialloginnewuser", false)

        // Defaults to India before any pick: countryCode "IN" and dialCode "+91", so a user who
        // never opens the picker still sends these values.
        countryCode = "in".uppercase()
        dialCode = "+91"
        // The flag is looked up by drawable name, so a flag file must exist under the same name
        // the picker reports.
        val drawableResourceId: Int = resources.getIdentifier("in", "drawable", this.packageName)
        registerBinding.ivFlagIcon.setImageResource(drawableResourceId)
        // A "mobile" login type shows only the email field, because the phone number came from the
        // intent. Any other value, null included, shows the phone field and the country picker.
        if (AppController.keyLoginType == "mobile") {
            registerBinding.mtrlUserEmail.visibility = View.VISIBLE
            registerBinding.mtrlUserPhone.visibility = View.GONE
            registerBinding.selectCountry.visibility = View.GONE
        } else {
            registerBinding.mtrlUserEmail.visibility = View.GONE
            registerBinding.mtrlUserPhone.visibility = View.VISIBLE
            registerBinding.selectCountry.visibility = View.VISIBLE
        }


        // The sign-up factory is seeded with an empty UserResponse.
        val errorResponse = UserResponse()
        mSignUpFactory = SignUpFactory(errorResponse)
        profileViewModelFactory = ProfileViewModelFactory()
        // Both view models must exist before initObserver and initProfileUpdateObserver run, since
        // those observe their LiveData.
        profileViewModel = ViewModelProvider(this, profileViewModelFactory).get(ProfileViewModel::class.java)
        mSignUpAndroidViewModelModel = ViewModelProvider(this, mSignUpFactory).get(SignUpAndroidViewModel::class.java)
        progressLoading = ProgressDialogDarkBackground(this)
        // Lets the binding observe LiveData with this activity's lifecycle.
        registerBinding.lifecycleOwner = this
        onClickItems(registerBinding)
        // Runs after the binding is inflated because it writes into its text fields.
        setSocialUserDetails(newShocialLoginUser)

        registerBinding.userNewPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clears the error only once the field has text. An emptied field keeps whatever error
            // validation set.
            override fun afterTextChanged(s: Editable?) {
                if (registerBinding.userNewPhone.text?.isNotEmpty()!!) {
                    registerBinding.userNewPhone.error = null
                }
            }
        })

        registerBinding.userNewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (registerBinding.userNewEmail.text?.isNotEmpty()!!) {
                    registerBinding.mtrlUserEmail.error = null
                }
            }
        })

        registerBinding.newUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // A leading space is removed by re-setting the trimmed text. That re-fires this
                // watcher, which then sees no leading space. For example, " Ann" becomes "Ann",
                // and the error is then cleared on that second pass.
                if (!registerBinding.newUserName.text!!.startsWith(" ")) {
                    if (registerBinding.newUserName.text!!.isNotEmpty()) {
                        registerBinding.mtilUserFirstName.error = null
                    }
                } else {
                    registerBinding.newUserName.setText(registerBinding.newUserName.text.toString().trim())
                }
            }
        })
        registerBinding.userSignupBtn.setOnClickListener {
            onSignUpClickEvent()
        }
        initObserver()
        initProfileUpdateObserver(profileViewModel, this)

        // The selection callback overwrites countryCode (uppercased) and dialCode, and updates the
        // flag and dial-code label. Both request paths read these fields later.
        registerBinding.selectCountry.setOnClickListener {
            val picker = CountryPicker.Builder(this).setCountrySelectionListener { country ->
                Logger().logInfo("name::" + country.code)
                Logger().logInfo("flag::" + country.flagName)
                countryCode = country.code?.uppercase(Locale.ROOT)
                dialCode = country.dialCode
                val drawableResourceId: Int = resources.getIdentifier(
                    country.flagName, "drawable", this.packageName
                )
                registerBinding.ivFlagIcon.setImageResource(drawableResourceId)
                registerBinding.tvCountryCode.text = country.dialCode
            }.showingDialCode(true).showingFlag(true).enablingSearch(true)
                .setStyle(R.style.CountryPickerDarkStyle).build()
            picker.show(this)
        }

    }

    /**
     * This only runs for configuration changes the activity handles itself. It reapplies
     * theme-dependent colours, text style and logo so a day/night switch takes effect without
     * recreating the screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        registerBinding.scrollView2?.setBackgroundColor(ContextCompat.getColor(this, R.color.background_day_night_primary))
        registerBinding.materialTextView29.setTextAppearance(this, R.style.TextAppearance_App_TextView_Bold)
        registerBinding.appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mivavik_logo_splash))
        changeTextColor(registerBinding.newUserName, R.color.text_day_night_primary)
        changeTextColor(registerBinding.userNewPhone, R.color.text_day_night_primary)
        changeTextColor(registerBinding.userNewEmail, R.color.text_day_night_primary)
    }

    private fun changeTextColor(editText: TextInputEditText, color: Int) {
        editText.setTextColor(ContextCompat.getColor(this, color))
    }

    /**
     * Set from the intent in onCreate and passed into setSocialUserDetails, whose parameter
     * shadows it.
     */
    private var newShocialLoginUser = false
    /**
     * Prefills only when the screen was opened for a new social-login user and the social DAO
     * returns a stored record. A non-empty email is filled in, disabled and dimmed to 0.3 alpha so
     * it cannot be changed. Both branches do the same thing.
     */
    private fun setSocialUserDetails(newShocialLoginUser: Boolean) {
        val socialUser = AppDatabase.getInstance().socialLoginDao().currentSocialUserDetails
        if (newShocialLoginUser && socialUser != null) {
            if (socialUser.email != "") {
                if (AppController.keyLoginType == "mobile") {
                    registerBinding.userNewEmail.setText(socialUser.email)
                    registerBinding.userNewEmail.isEnabled = false
                    registerBinding.userNewEmail.alpha = 0.3F
                } else {
                    registerBinding.userNewEmail.setText(socialUser.email)
                    registerBinding.userNewEmail.isEnabled = false
                    registerBinding.userNewEmail.alpha = 0.3F
                }
            }
            if (socialUser.firstName != "") {
                registerBinding.newUserName.setText(socialUser.firstName)
                // Places the cursor after the prefilled name.
                registerBinding.newUserName.setSelection(registerBinding.newUserName.length())
            }
        }
    }

    /**
     * Every tap restarts the timer, so the reported duration counts from the last tap before the
     * response arrives.
     */
    private fun onSignUpClickEvent() {
        signUpStartTime = System.currentTimeMillis()
        val loginMethod = if (AppController.keyLoginType == "mobile") "mobile" else "email"
        AnalyticsManager.trackEvent("signup_start", mapOf("method" to loginMethod))
        if (AppController.keyLoginType == "mobile") {
            onClickRegisterPhone()
        } else {
            onClickRegisterEmail()
        }
    }

    private var emailTemp: String? = ""
    private var phoneTemp: String? = ""
    /**
     * Phone path: the phone number itself is not typed here; it arrives with the intent.
     */
    private fun onClickRegisterPhone() {
        val firstName = registerBinding.newUserName.text.toString().trim()
        // Continues only when the validator returns false. The code treats false as a pass and
        // leaves any error display to the helper and the text layout.
        if (!validateFirstName(firstName, registerBinding.mtilUserFirstName)) {
            if (!validateEmail(
                    registerBinding.mtrlUserEmail, registerBinding.userNewEmail.text.toString()
                )
            ) {
                hideKeyBoard()
                // When offline, a snackbar is shown and no request is made.
                if (Utils.checkNetConnection(this)) {
                    // The mobile path sends the picker's values, e.g. iso "IN" and country_code
                    // "+91". The email path below sends the picker's values as lowercase iso and
                    // digits only, e.g. "in" and "91", under different keys.
                    val map = HashMap<String, String>()
                    map["first_name"] = registerBinding.newUserName.text.toString().trim()
                    // PhoneOTPBaseView passes the verified number in the "email" extra.
                    map["phone"] = emailTemp.toString()
                    map["email"] = registerBinding.userNewEmail.text.toString()
                    map["iso"] = countryCode.toString()
                    map["country_code"] = dialCode.toString()
                    // Sent as already verified, since this path's number comes from the previous
                    // screen.
                    map["is_phone_verified"] = "1"
                    map["login_type"] = "normal"
                    registerMobile(map)

                } else {
                    SimpleCustomSnackbar.make(registerBinding.root,
                        resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1))
                        ?.show()
                }
            }
        }
    }


    /**
     * Email path: sends the typed name and phone to the profile-update call instead of the sign-in
     * call, so its result arrives in initProfileUpdateObserver.
     */
    private fun onClickRegisterEmail() {
        val firstName = registerBinding.newUserName.text.toString().trim()
        if (!validateFirstName(firstName, registerBinding.mtilUserFirstName)) {
            if (!validatePhone(
                    registerBinding.mtrlUserPhone, registerBinding.userNewPhone.text.toString()
                )
            ) {
                hideKeyBoard()
                if (Utils.checkNetConnection(this)) {
                    val map = HashMap<String, String>()
                    map["first_name"] = registerBinding.newUserName.text.toString().trim()
                    map["phone"] = registerBinding.userNewPhone.text.toString()
                    map["is_phone_verified"] = "1"
                    // These come from the country picker, lowercase iso and dial code digits.
                    map["country_iso_code"] = countryCode.orEmpty().lowercase(Locale.ROOT)
                    map["country_code"] = dialCode.orEmpty().removePrefix("+")
                    // The outcome is not handled here. It comes back through
                    // profileDetailsResponse.
                    profileVerify(map)

                } else {
                    SimpleCustomSnackbar.make(registerBinding.root,
                        resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1))
                        ?.show()
                }
            }
        }
    }


    private fun profileVerify(hashMap: HashMap<String, String>) {
        profileViewModel.hitUploadProfileDetails(hashMap)
    }

    private fun registerMobile(map: HashMap<String, String>) {
        mSignUpAndroidViewModelModel.hitSigninResponse(map)
    }

    /**
     * Branches are tested in order: LOADING, then HTTP 200, then ERROR, then anything else. A 200
     * whose body has error not false only dismisses the progress dialog and shows the message, and
     * the user stays on this screen.
     */
    private fun initProfileUpdateObserver(profileViewModel: ProfileViewModel, context: Context) {
        profileViewModel.profileDetailsResponse.observe(this) {
            when {
                it.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }

                it.errorResponse != null && it.errorResponse.code() == 200 -> {
                    progressLoading.dismiss()
                    it.data?.message?.let { message ->
                        SimpleCustomSnackbar.make(registerBinding.root,
                            message,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1))
                            ?.show()
                    }
                    if (it.errorResponse.body() != null && it.errorResponse?.body()?.error == false) {
                        val res = it.data?.userDetails
                        // Whole seconds, truncated. For example, a tap at 10,000 ms and a response
                        // at 13,900 ms give (3,900)/1000 = 3.
                        val duration = if (signUpStartTime > 0) (System.currentTimeMillis() - signUpStartTime) / 1000 else 0
                        AnalyticsManager.setUser(res?.email)
                        // The method falls back to "email" when keyLoginType is null, while the
                        // sign-in observer falls back to "mobile".
                        AnalyticsManager.trackEvent("signup_complete", mapOf("method" to (AppController.keyLoginType ?: "email"), "duration_seconds" to duration))
                        if (res != null) {
                            // This write only happens when name, email and phone are all non-null.
                            // The unconditional write below then runs as well, with dob and
                            // gender, so its values are the ones that remain.
                            if (res.firstName != null && res.email != null && res.phone != null) {
                                DatabaseHelper().updateProfileWithoutImage(
                                    res.firstName!!, "", res.email!!, res.phone!!, "", 0, res.phoneVerified)
                            }
                        }

                        // Missing fields become empty strings, gender defaults to 1 and
                        // phoneVerified defaults to 0.
                        DatabaseHelper().updateProfileWithoutImage(
                            res?.firstName ?: "",
                            "",
                            res?.email ?: "",
                            res?.phone ?: "",
                            res?.dob ?: "",
                            res?.gender ?: 1,
                            res?.phoneVerified ?: 0)
                        // userDetails must be present here, because a null throws at the !! call.
                        // With profileCout 2 or more the user picks a profile next. With 0 or 1
                        // the login is marked done, the success notification is sent and the
                        // screen closes.
                        if (res!!.profileCout > 1) {
                            setIntent()
                        } else {
                            DatabaseHelper().updateLogInStatus(true)
                            Utils().sendLoginSuccessNotification(this, true)
                            finish()
                        }

                    }
                }

                it.status == Resource.ErrorStatus.ERROR -> {
                    progressLoading.dismiss()
                    // An ERROR with no errorResponse only dismisses the progress dialog.
                    it.errorResponse?.let { errorResponse ->
                        Utils.onSuccessError(registerBinding.root, this, errorResponse)
                    }
                }

                else -> {
                    // Any other status shows it.message, which must be non-null because of the !!
                    // call.
                    progressLoading.dismiss()
                    SimpleCustomSnackbar.make(registerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(context, R.color.black_1))
                        ?.show()
                }
            }
        }
    }

    /**
     * The back button does the same as onBackPressed: it drops the pending social-login record,
     * shows a failure message and closes.
     */
    fun onClickItems(registerBinding: ActivitySignUpNewBaseViewBinding) {

        registerBinding.signupBackButton.setOnClickListener {
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            snackBarBuilder(this, "failure", this.getString(R.string.signin_unsuccessful))
            finish()
        }
    }

    private fun initObserver() {

        // Here the HTTP 200 check runs before LOADING, unlike the profile observer. A LOADING
        // value that carries a 200 errorResponse is handled as success.
        mSignUpAndroidViewModelModel.siginResponse.observe(this) {

            when {

                it.errorResponse != null && it.errorResponse.code() == 200 -> {
                    progressLoading.dismiss()
                    setResponesuccess(it)
                    it.data?.message?.let { message ->
                        SimpleCustomSnackbar.make(registerBinding.root,
                            message,
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1))
                            ?.show()
                    }
                }

                it.status == Resource.ErrorStatus.LOADING -> {
                    progressLoading.showProgress()
                }

                it.status == Resource.ErrorStatus.ERROR -> {
                    progressLoading.dismiss()
                    // An ERROR status must carry an errorResponse; a null throws at the !! call.
                    Utils.onSuccessError(registerBinding.root,
                        this, it.errorResponse!!)
                }

                else -> {
                    progressLoading.dismiss()
                    SimpleCustomSnackbar.make(registerBinding.root,
                        it.message!!,
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(this, R.color.black_1))
                        ?.show()
                }
            }
        }
    }

    /**
     * Stores the signed-in user and chooses the next screen, using the same profileCout rule as
     * the profile observer.
     */
    private fun setResponesuccess(it: Resource<UserResponse>) {
        val res = it.data?.userDetails
        val duration = if (signUpStartTime > 0) (System.currentTimeMillis() - signUpStartTime) / 1000 else 0
        AnalyticsManager.setUser(res?.email)
        AnalyticsManager.trackEvent("signup_complete", mapOf("method" to (AppController.keyLoginType ?: "mobile"), "duration_seconds" to duration))
        if (res != null) {
            // Derives the boolean flags from the presence of roles and studio lists. A null or
            // empty list gives false.
            res.isRolesUser = !res.rolesUser.isNullOrEmpty()
            res.isStudioUser = !res.studioUser.isNullOrEmpty()
        }
        // Previous user details are deleted before the new record is stored, so the stored record
        // reflects this response.
        DatabaseHelper().deleteUserDetailsFromDb()
        DatabaseHelper().storeLoginUserDetails(res)

        // userDetails must be present; a null throws here, after the null record has already been
        // passed to storeLoginUserDetails.
        if (res!!.profileCout > 1) {
            setIntent()
        } else {
            DatabaseHelper().updateLogInStatus(true)
            Utils().sendLoginSuccessNotification(this, true)
            finish()
        }

    }

    /**
     * Leaving without signing up discards the social-login details so they are not reused for a
     * later prefill.
     */
    override fun onBackPressed() {
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        snackBarBuilder(this, "failure", this.getString(R.string.signin_unsuccessful))
        finish()
    }

    /**
     * Start empty, are set to the India defaults in onCreate, and are replaced on each picker
     * selection.
     */
    private var dialCode: String? = ""
    private var countryCode: String? = ""
    /**
     * Takes no arguments, so it is a separate overload and not Activity.setIntent(Intent).
     */
    private fun setIntent() {
        val intent = Intent(this, MultiProfileLoginBaseView::class.java).apply {
            putExtra("inviteMailId", "")
            // The screen finishes after launching, so Back from the profile chooser does not
            // return to sign-up.
            putExtra("is_from_login", true)
        }
        startActivity(intent)
        finish()
    }


}
