/*
 * Asks for a profile's PIN, sends it to the view model for checking, and on a verified result
 * either makes that profile the stored default or opens the profile edit screen. onCreateView
 * copies the newInstance arguments into fields. onViewCreated then builds the view model, wires
 * the click and text listeners, and registers two LiveData observers, so network results come back
 * through verifyOtpObserver and initProfileUpdateObserver. The forgot-PIN path opens
 * PinBottomSheet, whose onPinSuccess callback shows a two-step new-PIN sheet. That sheet's success
 * animation uploads the new PIN and then closes it.
 */
package com.mivavik.profile.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentPasswordViewBinding
import com.solvofen.databinding.FragmentPinBottomSheetBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.extentions.validateEmpty
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.profile.ForgotPin
import com.mivavik.profile.PinBottomSheet
import com.mivavik.profile.model.ProfileData
import com.mivavik.profile.viewmodel.MultiProfileViewModel
import com.mivavik.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar

class PasswordBaseView : BaseFragment(),View.OnClickListener,OTPListener, ForgotPin {

    companion object{
        /**
         * Packs the profile values into the arguments bundle. Four keys use the companion
         * constants and three use literal keys, which onCreateView reads back under the same
         * literals, so a key renamed here must also be renamed there. onThemeUpdated rebuilds the
         * fragment through this method with the current field values.
         */
        fun newInstance(id : String,img : String,name : String,isSelect : Boolean,isDefault : Int,isAutoPlayPromo : Boolean,isAutoPlayNext : Boolean):PasswordBaseView{
            val fragment = PasswordBaseView()
            val args = Bundle()
            args.putString(PROFILEID,id)
            args.putString(PROFILEIMG,img)
            args.putString(PROFILENAME,name)
            args.putBoolean(SELECT,isSelect)
            args.putInt("IS_DEFAULT_PROFILE",isDefault)
            args.putBoolean("PROFILE_AUTOPLAY_PROMO",isAutoPlayPromo)
            args.putBoolean("PROFILE_AUTOPLAY_PREVIEW",isAutoPlayNext)
            fragment.arguments = args
            return fragment
        }

        const val PROFILEID = "profileid"
        const val PROFILEIMG = "profileimg"
        const val PROFILENAME = "profilename"
        const val SELECT = "isselect"
    }

    private lateinit var fragmentMultiProfileBinding : FragmentPasswordViewBinding
    private lateinit var profileViewModel : MultiProfileViewModel
    private lateinit var profileViewModelFactory : MultiProfileViewModelFactory
    /**
     * Holds the sheet opened from the resend button; that sheet calls back into onPinSuccess
     * through the ForgotPin interface.
     */
    var pinDialog : PinBottomSheet? = null
    /**
     * Non-null only while the new-PIN sheet is showing. addTextChange uses this to decide whether
     * a completed entry is verified at once or only enables the sheet's button.
     */
    var pswdPinDialog: BottomSheetDialog? = null
    private var pawdPinDialogView : FragmentPinBottomSheetBinding? = null
    private var isSelect = false
    private lateinit var progressLoading : ProgressDialogDarkBackground
    private var intent : String = ""
    private var userID : String = ""
    private var userName : String = ""
    private var isDefaultProfile = 0
    /**
     * Keeps the first new-PIN entry so the confirmation step can compare against it. After a
     * match, updateProfileDetails sends this value as the PIN.
     */
    private var otpText : String? = ""
    private var isAutoPromo : Boolean? = false
    private var isAutoPlayNext : Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentMultiProfileBinding = FragmentPasswordViewBinding.inflate(inflater,container,false)
        // Calling toString on a null result gives the text "null", so a missing argument leaves
        // these fields holding "null" rather than an empty string.
        intent = arguments?.getString(PROFILEIMG).toString()
        userID = arguments?.getString(PROFILEID).toString()
        userName = arguments?.getString(PROFILENAME).toString()
        // Bundle.getBoolean and getInt already return false and 0 for a missing key, so the elvis
        // fallback applies only when the whole arguments bundle is null.
        isSelect = arguments?.getBoolean(SELECT) ?: false
        isDefaultProfile = arguments?.getInt("IS_DEFAULT_PROFILE") ?: 0
        isAutoPromo = arguments?.getBoolean("PROFILE_AUTOPLAY_PROMO") ?: false
        isAutoPlayNext = arguments?.getBoolean("PROFILE_AUTOPLAY_PREVIEW") ?: false
        return fragmentMultiProfileBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModelFactory = MultiProfileViewModelFactory()
        // The provider is scoped to this fragment, so both observers below and the later hit calls
        // share one view model instance.
        profileViewModel = ViewModelProvider(this, profileViewModelFactory)[MultiProfileViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        fragmentMultiProfileBinding.showPasswrd.setOnClickListener(this)
        fragmentMultiProfileBinding.hidePasswrd.setOnClickListener(this)
        fragmentMultiProfileBinding.ivBackPress.setOnClickListener(this)
        fragmentMultiProfileBinding.phoneResendOtp.setOnClickListener(this)
       loadImage()
        // Starts in the masked state, with the show button visible, the hide button gone and the
        // input masked; onClick swaps these three together.
        fragmentMultiProfileBinding.showPasswrd?.visibility = View.VISIBLE
        fragmentMultiProfileBinding.hidePasswrd?.visibility = View.GONE
        fragmentMultiProfileBinding.editOtp?.isPassword(true)
        fragmentMultiProfileBinding.editOtp.requestFocusOTP()
        fragmentMultiProfileBinding.editOtp.textOnChangeListener(this)
        // Both observers bind to viewLifecycleOwner, so they must be registered here, after the
        // view exists, and they stop when the view is destroyed.
        verifyOtpObserver()
        initProfileUpdateObserver(profileViewModel, requireContext())
    }

    private fun loadImage(){
        // An absolute http or https value is used as is, and any other non-empty value is appended
        // to a fixed base URL. For example, "a.png" becomes the base followed by "a.png". An empty
        // value passes "" to the loader together with userName.
        val imageUrl = if (intent.isNotEmpty()) {
            if (intent.startsWith("http://") || intent.startsWith("https://")) {
                intent
            } else {
                "https://cdn.example/" + intent
            }
        } else {
            ""
        }

        fragmentMultiProfileBinding.profileImage?.loadUserProfileImage(
            requireContext(),
            imageUrl,
            userName
        )
    }


    private fun verifyOtpObserver() {
        profileViewModel.verifyOtpResponse.observe(viewLifecycleOwner) {
            // The success path needs a response wrapper carrying HTTP 200. The body's pinVerified
            // flag then decides between moving on and shaking the field with an error snackbar.
            // Any other result is sorted by status: LOADING shows progress, ERROR hands the raw
            // response to Utils.onSuccessError, and everything else shows the message text.
            if (it != null && it.errorResponse != null && it.errorResponse.code() == 200) {
                progressLoading.dismiss()
                val responseBase = it.errorResponse.body()!!
                if (responseBase.response.resData.pinVerified == true) {
                    // Runs setIntent 300 ms later on the looper of the observing thread, after the
                    // progress dialog has been dismissed.
                    Handler().postDelayed({
                        setIntent()
                    }, 300)
                } else {
                    animViewer()
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root, getString(R.string.incorrect_number),
                        Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )?.show()
                }
            } else {
                if (it.status == Resource.ErrorStatus.LOADING) {
                    progressLoading.showProgress()
                } else if (it.status == Resource.ErrorStatus.ERROR) {
                    progressLoading.dismiss()
                    animViewer()
                    Utils.onSuccessError(fragmentMultiProfileBinding.root, requireActivity(),
                        it.errorResponse!!
                    )
                } else {
                    progressLoading.dismiss()
                    animViewer()
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root, it.message!!,
                        Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )?.show()
                }
            }
        }

    }

    /**
     * Shakes the PIN field; every failed-verification branch of verifyOtpObserver calls this.
     */
    private fun animViewer() {
        val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_pswd)
        fragmentMultiProfileBinding.editOtp.startAnimation(shakeAnimation)
    }

    fun initProfileUpdateObserver(
        profileViewModel: MultiProfileViewModel, context: Context
    ) {
        // LOADING is checked first, so a loading result never reaches the HTTP 200 test. A 200
        // response whose body has error set only dismisses progress and shows nothing.
        profileViewModel.profileDetailsResponse.observe(viewLifecycleOwner) {
            when {
                it.status == Resource.ErrorStatus.LOADING -> progressLoading.showProgress()
                (it.errorResponse != null && it.errorResponse.code() == 200) -> {
                    progressLoading.dismiss()
                    val responseBase = it.errorResponse.body()!!
                    if (!responseBase.error) {
                        SimpleCustomSnackbar.make(
                            fragmentMultiProfileBinding.root,
                            getString(R.string.confirm_pin_updated),
                            Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_success, null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )?.show()
                    }
                }
                it.status == Resource.ErrorStatus.ERROR -> {
                    progressLoading.dismiss()
                    Utils.onSuccessError(fragmentMultiProfileBinding.root, requireActivity(), it.errorResponse!!)
                }
                else -> {
                    progressLoading.dismiss()
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root, it.message!!,
                        Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(requireActivity(), R.color.black_1)
                    )?.show()
                }
            }
        }

    }

    /**
     * When isSelect is set, this overwrites the stored default profile with this fragment's
     * values, saves it, updates the play options, sends the profile list and pops this screen.
     * Otherwise it sends the profile-added notice, pops this screen and then asks the host to show
     * EditMultiProfile for userID with an empty list.
     */
    private fun setIntent() {
        if(isSelect) {
            val defaultProfile = DatabaseHelper().currentUserDetails!!.defaultProfile
            defaultProfile.id = userID
            defaultProfile.firstName = userName
            // Stores the raw intent value as the only picture, not the prefixed URL that loadImage
            // builds.
            defaultProfile.profilePicture = listOf(intent)
            defaultProfile.isDefaultProfile = isDefaultProfile
            // Null flags fall back to false before they are written to the stored profile.
            defaultProfile.autoPlayNextEpisode = isAutoPlayNext ?: false
            defaultProfile.autoPlayPreview = isAutoPromo ?: false
            DatabaseHelper().updateDefaultProfile(defaultProfile)
            storePreference(defaultProfile)
            Utils().sendMultiProfileList(context)
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        else{
            Utils().sendMultiProfileAdded(context)
            activity?.supportFragmentManager?.popBackStackImmediate()
            onClickActionReplaceFragment?.onItemClicked(EditMultiProfile.newInstance(userID,arrayListOf())!!)
        }
    }

    private fun storePreference(user: ProfileData?) {
        // The app-wide play options change only when Utils.isCurrentProfile reports that this
        // profile id is the current profile.
        if (user != null) {
            if ( Utils.isCurrentProfile(user.id!!)
            ) {
                AppController.storePlayOption(user.autoPlayPreview!!)
                AppController.storePreviewOption(user.autoPlayNextEpisode!!)
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches on view id. The two visibility branches must stay mirror images so that
        // exactly one of the show and hide buttons is visible.
        when (v?.id) {

            R.id.iv_back_press -> {

                activity?.onBackPressed()

            }

            R.id.show_passwrd -> {
                fragmentMultiProfileBinding.showPasswrd?.visibility = View.GONE
                fragmentMultiProfileBinding.hidePasswrd?.visibility = View.VISIBLE
                fragmentMultiProfileBinding.editOtp?.isPassword(false)

            }
            R.id.hide_passwrd -> {
                fragmentMultiProfileBinding.showPasswrd?.visibility = View.VISIBLE
                fragmentMultiProfileBinding.hidePasswrd?.visibility = View.GONE
                fragmentMultiProfileBinding.editOtp?.isPassword(true)
            }
            R.id.phone_resend_otp -> {
                 // Passes this fragment as the ForgotPin callback, so a successful flow in that
                 // sheet calls onPinSuccess.
                 pinDialog = PinBottomSheet.newInstance(userID,false,this)!!
                pinDialog!!.show(activity?.supportFragmentManager!!, "add_to_album")
            }
        }
    }

    override fun addTextChange(isEnableButton: Boolean) {
        // Both the main field and the new-PIN sheet's field register this listener. While no sheet
        // is open, a complete entry triggers verification straight away. While the sheet is open,
        // completeness only enables (1) or disables (0) the sheet's button.
        if (isEnableButton && pswdPinDialog==null) {
            verifyPin()
        }
        else {
            if (isEnableButton == true) {
                disablePwdPinVerifyOTPButton(1)
            } else {
                disablePwdPinVerifyOTPButton(0)
            }
        }
    }

    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Removes whatever fragment occupies frame_layout and then adds a fresh instance built
        // from the current fields, with no animations. commitAllowingStateLoss lets both
        // transactions commit even after the activity state has been saved.
        val currentFragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (currentFragment != null) {
            parentFragmentManager.beginTransaction()
                .remove(currentFragment)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        val newFragment = newInstance(userID, intent, userName, isSelect, isDefaultProfile,isAutoPromo ?: false, isAutoPlayNext ?: false)
        parentFragmentManager.beginTransaction()
            .add(R.id.frame_layout, newFragment)
            .addToBackStack(newFragment.javaClass.simpleName)
            .setCustomAnimations(0, 0)
            .commitAllowingStateLoss()
    }

    private fun verifyPin() {
        // Checks for a network connection before reading the field; with no connection it only
        // shows the no-internet snackbar.
        if (Utils.checkNetConnection(requireActivity())) {
            val pin = fragmentMultiProfileBinding.editOtp.otp.toString()
            val params = HashMap<String, Int>()
            // The PIN text is parsed into an Int before it is placed in the request map.
            params["PIN"] = pin.toInt()

            if (pin.validateEmpty()) {
                SimpleCustomSnackbar.make(
                    fragmentMultiProfileBinding.root, "OTP is required",
                    Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireActivity(), R.color.black_1)
                )?.show()
            } else {
                // The result arrives asynchronously through the verifyOtpResponse observer
                // registered in onViewCreated.
                profileViewModel.hitVerifyOtpResponse(userID, params)
            }
        }

        else{
            SimpleCustomSnackbar.make(
                fragmentMultiProfileBinding.root, resources.getString(R.string.msg_no_internet),
                Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                ContextCompat.getColor(requireActivity(), R.color.black_1)
            )?.show()
        }
    }


    // ForgotPin callback: let the user set a new pin
    override fun onPinSuccess() {
        showPasswordPinBottomSheet()
    }

    /**
     * Builds a new binding and dialog on every call. The sheet starts on the entry screen with the
     * new-PIN texts and a disabled button. Its field reports to addTextChange, which enables the
     * button once the entry is complete.
     */
    private fun showPasswordPinBottomSheet() {
        pawdPinDialogView = FragmentPinBottomSheetBinding.inflate(layoutInflater, null, false)
        pswdPinDialog = BottomSheetDialog(requireActivity())
        pawdPinDialogView?.passwordScreen?.visibility = View.VISIBLE
        pawdPinDialogView?.passwrdSuccess?.visibility = View.GONE
        pawdPinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_header)
        pawdPinDialogView?.subText?.text = getString(R.string.new_pin_subtxt)
        disablePwdPinVerifyOTPButton(0)
        pswdPinDialog?.setCanceledOnTouchOutside(true)
        pawdPinDialogView?.editOtp?.requestFocusOTP()
        pawdPinDialogView?.editOtp?.textOnChangeListener(this)

        pawdPinDialogView?.showPasswrd?.setOnClickListener {
            pawdPinDialogView?.showPasswrd?.visibility = View.GONE
            pawdPinDialogView?.hidePasswrd?.visibility = View.VISIBLE
            pawdPinDialogView?.editOtp?.isPassword(false)
        }

        pawdPinDialogView?.hidePasswrd?.setOnClickListener {
            pawdPinDialogView?.showPasswrd?.visibility = View.VISIBLE
            pawdPinDialogView?.hidePasswrd?.visibility = View.GONE
            pawdPinDialogView?.editOtp?.isPassword(true)
        }


        // The success animation drives the end of the flow: its start uploads the new PIN, and its
        // end or cancel closes the sheet.
        pawdPinDialogView?.successImg?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Starting the upload here means otpText already holds the confirmed PIN that
                // verifyOtp stored.
                updateProfileDetails(profileViewModel)
            }

            override fun onAnimationEnd(animation: Animator) {
                pinDismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                pinDismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logger().logInfo("OnAnimationRepeat")
            }
        })

        pawdPinDialogView?.buttonVerifyOtp?.setOnClickListener {
            verifyOtp()
        }

        pswdPinDialog?.setContentView(pawdPinDialogView?.root!!)
        pswdPinDialog?.show()
        // Clearing the reference on any dismissal lets a completed entry in the main field trigger
        // verifyPin again.
        pswdPinDialog?.setOnDismissListener {
            pswdPinDialog = null
        }
    }

    /**
     * Dismissing also fires the dismiss listener; the explicit null covers a dialog that was
     * already gone.
     */
    private fun pinDismiss() {
        pswdPinDialog?.dismiss()
        pswdPinDialog = null
    }

    @SuppressLint("SetTextI18n")
    private fun verifyOtp() {
        // Works as two steps keyed on the button label. With the new-PIN label, the entry is saved
        // in otpText, the texts switch to confirm and the field is cleared. With the confirm
        // label, the entry must equal otpText. For example, "1234" followed by "1234" shows the
        // success screen, while "1234" followed by "1243" shows the mismatch snackbar and stays on
        // the confirm step.
        if (pawdPinDialogView?.buttonVerifyOtp!!.text.toString()  == getString(R.string.new_pin_btn_title)) {
            val otp = pawdPinDialogView?.editOtp?.otp.toString()
            if (otp.validateEmpty()) {
                SimpleCustomSnackbar.make(
                    pawdPinDialogView?.root!!, "Pin is required",
                    Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            } else {
                otpText = otp
                pawdPinDialogView?.buttonVerifyOtp?.text = getString(R.string.confirm_pin_btn_title)
                pawdPinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_confrm_title)
                pawdPinDialogView?.subText?.text = getString(R.string.new_pin_confirm_subtxt)
                pawdPinDialogView?.editOtp?.setOTP("")
            }
        } else if (pawdPinDialogView?.buttonVerifyOtp?.text.toString() == getString(R.string.confirm_pin_btn_title)) {
            val otp = pawdPinDialogView?.editOtp?.otp.toString()
            if (otp.validateEmpty()) {
                SimpleCustomSnackbar.make(
                    pawdPinDialogView?.root!!, "Pin is required",
                    Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            } else if(otp == otpText)
            {
                otpText = otp
                // Also clears the main screen's PIN field so the old entry is not left behind
                // after the reset.
                fragmentMultiProfileBinding.editOtp.setOTP("")
                pawdPinDialogView?.passwordScreen?.visibility = View.GONE
                pawdPinDialogView?.passwrdSuccess?.visibility = View.VISIBLE
                // Starting this animation triggers the listener set above, which calls
                // updateProfileDetails and then pinDismiss.
                pawdPinDialogView?.successImg?.playAnimation()
            }
            else{
                SimpleCustomSnackbar.make(
                    pawdPinDialogView?.root!!, "Entered Pin Does Not Match",
                    Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
           }
        }
    }

    fun updateProfileDetails(profileViewModel: MultiProfileViewModel){
        // Always enables the PIN lock and adds PIN as a string only when otpText is non-empty. The
        // reply comes back through the profileDetailsResponse observer.
        val params = HashMap<String, Any>()
        params["is_pin_lock_enable"] = true
        if(otpText.toString().isNotEmpty())
        {
            params["PIN"] = otpText.toString()
        }
        profileViewModel.hitUploadPinDetails(userID, params)
    }



    private fun disablePwdPinVerifyOTPButton(flag: Int?) {

        // A flag of 1 enables the button with the gradient background and white text. Any other
        // value, including 0 or null, disables it with the normal background and hint-coloured
        // text. Before a sheet has been built, the safe calls make this do nothing.
        if (flag == 1) {
            pawdPinDialogView?.buttonVerifyOtp?.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.button_gradient_background))
            pawdPinDialogView?.buttonVerifyOtp?.isEnabled = true
            pawdPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        } else {
            pawdPinDialogView?.buttonVerifyOtp?.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.button_normal_background))
            pawdPinDialogView?.buttonVerifyOtp?.isEnabled = false
            pawdPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }



}
