/*
 * Collects a guest's phone number and email in a bottom sheet, sends them with the chosen dial
 * code and the device id to updateGuestUser, and on success saves the returned user locally as a
 * logged-in guest. The sheet opens fully expanded. Edits to either field re-check both inputs and
 * enable or disable the submit button. A country picker changes the dial code and flag. The submit
 * result goes back to the caller through the DonationPayment callbacks, and which success callback
 * fires depends on paymentType, set through isDonation.
 */
package com.mivavik.shodetailpage.view

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvofen.R
import com.solvofen.databinding.BottomSheetGuestUserPaymentInfoBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseBottomSheetFragment
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.isValidationEmail
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.User
import com.mivavik.model.UserResponse
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.views.ProgressDialogDarkBackground
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * profileUpdate is nullable and every use goes through a safe call, so with null the sheet still
 * submits and saves but notifies nobody.
 */
class GuestUserPaymentInfoBottomSheet(private val profileUpdate: DonationPayment?) :
    BaseBottomSheetFragment(), View.OnClickListener {

    private lateinit var bottomSheetGuestUserPaymentInfoBinding: BottomSheetGuestUserPaymentInfoBinding
    private lateinit var loadingProgress: ProgressDialogDarkBackground
    /**
     * Stays 0 unless isDonation is called, and 0 leads to onProfileUpdateSuccess after a
     * successful save.
     */
    private var paymentType: Int = 0
    /**
     * Empty until onViewCreated sets the default. It is replaced on each country pick and sent as
     * country_code on submit.
     */
    private var dialCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the rounded style is set before the dialog is built.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppRoundedBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetGuestUserPaymentInfoBinding = BottomSheetGuestUserPaymentInfoBinding.inflate(inflater, container, false)

        val sheet: GuestUserPaymentInfoBottomSheet = this
        // Only the dialog's show listener is set here. The sheet view is looked up later, once the
        // dialog is actually shown.
        dialog?.apply {
            setOnShowListener {
                // Posting to the handler defers the lookup to a later pass of the main loop, after
                // the show callback returns.
                Handler().post {
                    val bottomSheetDialog = sheet.dialog as? BottomSheetDialog
                    val bottomSheet =
                        bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                    bottomSheet?.let {
                        BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    bottomSheet?.let {
                        val bottomSheetBehavior = BottomSheetBehavior.from(it)
                        // With collapse skipped, dragging the expanded sheet down moves it
                        // straight to hidden, which the callback below turns into a dismiss.
                        bottomSheetBehavior.skipCollapsed = true

                        bottomSheetBehavior.addBottomSheetCallback(object :
                            BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                when (newState) {
                                    BottomSheetBehavior.STATE_DRAGGING -> {
                                        val layoutParams = bottomSheet.layoutParams
                                        // While the user drags, the sheet height is reset to
                                        // WRAP_CONTENT so it sizes to its content.
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        AnimationUtils.loadAnimation(sheet.context, R.anim.slide_up_login)
                                        bottomSheet.layoutParams = layoutParams
                                    }

                                    BottomSheetBehavior.STATE_HIDDEN -> {
                                        sheet.dismiss()
                                    }
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                // to do nothing now
                            }
                        })
                    }
                }
            }
        }

        // A touch outside cancels the dialog, which runs onCancel and so onDialogDismiss.
        dialog?.setCanceledOnTouchOutside(true)
        return bottomSheetGuestUserPaymentInfoBinding.root
    }

    /**
     * Both fields must pass at once. The phone check counts raw characters without trimming, so
     * "98765" (5 chars) disables submit and "9876543" (7) passes. The email is trimmed of control
     * and space characters and then given to isValidationEmail.
     */
    private fun validateEmailPhoneNumber() {
        if (bottomSheetGuestUserPaymentInfoBinding.userPhone.text.toString().length >= 7 && isValidationEmail(
                bottomSheetGuestUserPaymentInfoBinding.userEmail.text.toString().trim { it <= ' ' }
            )
        ) {
            disableButton(1)
        } else {
            disableButton(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be attached to an activity here, otherwise the !! throws.
        loadingProgress = activity?.let { ProgressDialogDarkBackground(it) }!!
        bottomSheetGuestUserPaymentInfoBinding.submit.setOnClickListener(this)
        // The button state only changes on edits, so until the first keystroke it keeps the state
        // the layout gives it.
        mobileNumberTextChangeValidation()
        dialCode = "+91"
        // getIdentifier returns 0 when no drawable has that name.
        val id = requireActivity().resources.getIdentifier("in", "drawable", context?.packageName)
        bottomSheetGuestUserPaymentInfoBinding.ivFlagIcon.setImageResource(id)
        val sheet = this
        bottomSheetGuestUserPaymentInfoBinding.selectCountry.setOnClickListener {
            // Each selection replaces dialCode, which is the value later sent as country_code, and
            // updates the flag and the code label to match.
            CountryPicker.Builder(sheet.activity)
                .setCountrySelectionListener { country ->
                    Logger().logInfo("name::" + country.code)
                    Logger().logInfo("flag::" + country.flagName)
                    sheet.dialCode = country.dialCode
                    val flagResId = sheet.requireActivity().resources
                        .getIdentifier(country.flagName, "drawable", sheet.context?.packageName)

                    sheet.bottomSheetGuestUserPaymentInfoBinding.ivFlagIcon.setImageResource(flagResId)
                    sheet.bottomSheetGuestUserPaymentInfoBinding.tvCountryCode.text = country.dialCode
                }
                .showingDialCode(true)
                .showingFlag(true)
                .enablingSearch(true)
                .setStyle(R.style.CountryPickerDarkStyle)
                .build()
                .show(sheet.activity as AppCompatActivity?)
        }

    }


    override fun onClick(v: View?) {
        v?.apply {
            when (v.id) {
                // Only the submit button is registered with this listener, so other ids fall
                // through.
                R.id.submit -> hitUpdateGuestUserData()
            }
        }
    }


    private fun mobileNumberTextChangeValidation()
    {
        bottomSheetGuestUserPaymentInfoBinding.userEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                validateEmailPhoneNumber()
            }
        })

        bottomSheetGuestUserPaymentInfoBinding.userPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                validateEmailPhoneNumber()
            }
        })

    }


    /**
     * 1 enables the button with the gradient background. Any other value disables it and greys out
     * its text.
     */
    private fun disableButton(type: Int) {
        when (type) {
            1 -> {
                bottomSheetGuestUserPaymentInfoBinding.submit.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_gradient_background
                    )
                bottomSheetGuestUserPaymentInfoBinding.submit.isEnabled = true
                bottomSheetGuestUserPaymentInfoBinding.submit.setTextColor(resources.getColor(R.color.day_night_white_both))
            }
            else -> {
                bottomSheetGuestUserPaymentInfoBinding.submit.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_normal_background
                    )
                bottomSheetGuestUserPaymentInfoBinding.submit.isEnabled = false
                bottomSheetGuestUserPaymentInfoBinding.submit.setTextColor(resources.getColor(R.color.text_hint_color))
            }
        }
    }


    /**
     * The progress dialog shown here is dismissed in both enqueue callbacks. The two verification
     * flags are always sent as "1", whatever was entered.
     */
    private fun hitUpdateGuestUserData() {
        loadingProgress.showProgress()
        val map = HashMap<String, String>()
        map["phone"] = bottomSheetGuestUserPaymentInfoBinding.userPhone.text.toString()
        map["country_code"] = dialCode
        map["is_phone_verified"] = "1"
        map["is_email_verified"] = "1"
        map["email"] = bottomSheetGuestUserPaymentInfoBinding.userEmail.text.toString().trim()
        // Without a context the let yields null, and toString() then sends the text "null" as
        // uuid.
        map["uuid"] = context?.let { Utils().getDeviceId(it) }.toString()

        // If restClient or its services are null, the call is null and no request goes out.
        val updateMobileResponseCall =
            AppController.restClient?.gudShoServices?.updateGuestUser(map)

        updateMobileResponseCall?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {

                // Only 200 and 202 count as success, so a 201 also takes the error path even
                // though isSuccessful is true.
                if (response.isSuccessful && (response.code() == 200 || response.code() == 202)) {
                    apiResponseSuccess(response)
                } else {
                    apiResponseError(response)
                }
                loadingProgress.dismiss()
            }

            // On a network failure the sheet closes and the caller gets onError, and no server
            // message is shown.
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                loadingProgress.dismiss()
                this@GuestUserPaymentInfoBottomSheet.dismiss()
                profileUpdate?.onError()
            }
        })
    }

    /**
     * A 200/202 reply still fails here when the body is null or its error flag is not false, and
     * it then goes to apiResponseError.
     */
    private fun apiResponseSuccess(response: Response<UserResponse>) {

        val errResponse = response.body()

        if (errResponse?.error == false) {
            val userDetails: User? = response.body()?.userDetails

            // Order matters: social details are cleared first, and the profile is updated only
            // when firstName, email and phone are all non-null. The user record is then deleted
            // and stored again, and the login status is set last.
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            // Set before storeLoginUserDetails so the stored record carries the guest flag.
            userDetails?.isGuestUser = true

            if (userDetails != null) {
                val firstName = userDetails.firstName
                val email = userDetails.email
                val phone = userDetails.phone
                if (firstName != null && email != null && phone != null) {
                    // The empty strings and 0 fill fields the guest form does not collect.
                    // phoneVerified comes from the server's reply.
                    DatabaseHelper().updateProfileWithoutImage(
                        firstName, "", email,
                        phone, "", 0, userDetails.phoneVerified
                    )
                }
            }

            DatabaseHelper().deleteUserDetailsFromDb()
            // userDetails may be null here when the body had no user. It is stored anyway and
            // login is still marked true.
            DatabaseHelper().storeLoginUserDetails(userDetails)
            DatabaseHelper().updateLogInStatus(true)

            // 1 = donation, 2 = rating, anything else = plain profile update
            when (paymentType) {
                1 -> profileUpdate?.onDonationRequested()
                2 -> profileUpdate?.onRateRequested()
                else -> profileUpdate?.onProfileUpdateSuccess()
            }
            // The sheet closes only after the caller's success callback has run.
            this@GuestUserPaymentInfoBottomSheet.dismiss()
        } else {
            apiResponseError(response)
        }
    }

    /** Closes the sheet, tells the caller and shows the server's message on the dashboard. */
    private fun apiResponseError(response: Response<UserResponse>) {
        // The caller's onError and the message on the dashboard root depend on activity being
        // non-null. The dismiss above happens either way.
        this@GuestUserPaymentInfoBottomSheet.dismiss()
        activity?.apply {
            profileUpdate?.onError()
            Utils.onSuccessError(
                DashboardBaseView.dashboardBaseView.root,
                this,
                response
            )
        }
    }


    /**
     * Must be called before a successful response arrives to take effect. 1 requests donation, 2
     * requests rating, and any other value means a plain profile update.
     */
    fun isDonation(flag: Int) {
        paymentType = flag
    }

    /**
     * Runs on cancel, such as back or a touch outside, and not on the dismiss calls made in the
     * code above.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        profileUpdate?.onDialogDismiss()
    }

}
