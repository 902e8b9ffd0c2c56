/*
 * Lets the user edit one profile of a multi-profile account: rename it, toggle the two autoplay
 * switches, set or clear a PIN, pick a maturity rating, change the picture, or delete the profile.
 * onViewCreated builds the view model, requests the profile by the id from the arguments and
 * registers LiveData observers; userSuccessResponse then fills the form from the server reply.
 * Confirm validates the name and sends an update; on success the observer either uploads a newly
 * chosen picture or notifies and pops the back stack. Deletion runs through a confirmation sheet,
 * then a PIN check, then onPinSuccess, and the delete observer pops the screen. The fields
 * otpText, maturity_id, editing and the picture list intent carry state between these steps.
 */
package com.mivavik.profile.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentEditProfileViewBinding
import com.solvofen.databinding.FragmentPinBottomSheetBinding
import com.solvofen.databinding.SheetSelectProfilePictureBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseBottomSheetFragment
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.loadUserProfileImage
import com.mivavik.extentions.validateEmpty
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.player.interfaces.DonationPayment
import com.mivavik.profile.DataTransfer
import com.mivavik.profile.ForgotPin
import com.mivavik.profile.MaturityBottomSheet
import com.mivavik.profile.PinBottomSheet
import com.mivavik.profile.RemoveDialogBottomSheet
import com.mivavik.profile.model.AddProfileResponse
import com.mivavik.profile.model.ProfileData
import com.mivavik.profile.viewmodel.MultiProfileViewModel
import com.mivavik.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.mivavik.shodetailpage.view.GuestUserPaymentInfoBottomSheet
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.io.File

/**
 * Passes itself as the callback target to MaturityBottomSheet, PinBottomSheet,
 * GuestUserPaymentInfoBottomSheet and the OTP input, so their results come back through the
 * override methods near the end of the class.
 */
class EditMultiProfile : BaseFragment(), OTPListener, DataTransfer,ForgotPin,DonationPayment {

    lateinit var listener: DataTransfer
    private var isConfigChanged: Boolean = false
    private lateinit var profileBinding: FragmentEditProfileViewBinding
    /**
     * Profile id taken from the arguments; used by every request, by the current-profile checks
     * and by onThemeUpdated, which requires it to be non-null.
     */
    private var user_id: String? = ""
    /**
     * Binding for the PIN setup sheet; showGenderBottomSheet inflates a new one each time it
     * opens.
     */
    private var genderDialogView: FragmentPinBottomSheetBinding? = null
    /**
     * Non-null only while the PIN setup sheet exists; click handlers test for null so a second
     * sheet is not stacked, and both the dismiss listener and pinDismiss reset it.
     */
    var profilePinDialog: BottomSheetDialog? = null
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null
    private lateinit var profileViewModelFactory: MultiProfileViewModelFactory
    private lateinit var profileViewModel: MultiProfileViewModel
    /**
     * Remote picture path, set when the picker reports type 1; uploadProfilePicture uses it only
     * when profilePictureFilePath is null.
     */
    private var profilePictureImagePath: String? = ""
    /**
     * Local picture file, set for any picker type other than 1; when non-null it makes the upload
     * use mode 2.
     */
    private var profilePictureFilePath: File? = null
    private lateinit var progressLoading: ProgressDialogDarkBackground
    /**
     * Holds the first PIN entry during setup, which the confirmation entry must match;
     * updateProfileDetails sends it as PIN while the switch is on.
     */
    private var otpText: String? = ""
    /**
     * Picture paths handed to the picker and to newInstance; userSuccessResponse replaces the
     * contents with the server's list.
     */
    private var intent: ArrayList<String> = ArrayList()
    /**
     * Becomes true once a picture is picked, so a successful detail update continues with the
     * picture upload instead of closing the screen.
     */
    private var editing = false
    /**
     * Maturity rating code; getMaturityText gives labels for 1 to 4, and 1 is the default until
     * the server or the rating sheet sets it.
     */
    private var maturity_id: Int = 1
    var PinDialog: PinBottomSheet? = null


    companion object {
        const val EDITPROFILEID = "editprofileid"
        const val EDITPROFILEIMGLIST = "editprofileimglist"

        @JvmStatic
        fun newInstance(id: String, img: ArrayList<String>): Fragment? {
            val args = Bundle()
            args.putString(EDITPROFILEID, id)
            args.putSerializable(EDITPROFILEIMGLIST, img)
            val fragment = EditMultiProfile()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileBinding = FragmentEditProfileViewBinding.inflate(inflater, container, false)
        // The picture list argument must be present, because the cast to a non-null list throws on
        // null; newInstance always supplies it.
        intent = arguments?.getSerializable(EDITPROFILEIMGLIST) as ArrayList<String>
        user_id = arguments?.getString(EDITPROFILEID)
        return profileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModelFactory = MultiProfileViewModelFactory()
        profileViewModel = ViewModelProvider(
            this, profileViewModelFactory
        )[MultiProfileViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        onClickListener()
        // The request goes out before the observers below are registered; LiveData hands a new
        // observer its latest value, so the reply still reaches initProfileDataObserver.
        profileViewModel.hitViewProfileDetails(user_id ?: "")
        if (!isConfigChanged) {
            // Each observer is bound to viewLifecycleOwner, so it stops when the view is
            // destroyed.
            initProfileDataObserver(profileViewModel)
            initProfileUpdateObserver(profileViewModel, requireContext())
            initProfilePictureUpload(profileViewModel)
            initProfileDeleteObserver(profileViewModel, requireContext())
            initMaturitySelection(profileViewModel)
        }
        // Attaches the name watcher, which enables the confirm button once the name is valid.
        validation()
    }

    private fun onClickListener() {

        profileBinding.ivBackPress.setOnClickListener {
            mActivity?.onBackPressed()
        }


        // This view and the two below all open the same picture picker with the current list and
        // trimmed name; the chosen picture comes back through onMutiProfileImageUpdated.
        profileBinding.editSelectPicture.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(intent, profileBinding.userName.text.toString().trim())
            )
        }

        profileBinding.editProfileImage.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(intent, profileBinding.userName.text.toString().trim())
            )
        }

        profileBinding.editUploadProfile.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(intent, profileBinding.userName.text.toString().trim())
            )
        }

        // Guest users whose stored email contains the checked substring see the guest payment
        // sheet and stop there; every other user, including one with no stored user details, gets
        // the removal confirmation sheet.
        profileBinding.tvRemove.setOnClickListener {

            val dbHelper = DatabaseHelper()
            if (dbHelper.guestUserStatus) {
                val user = dbHelper.currentUserDetails ?: null
                if (user != null) {
                    val userName = user.email ?: ""
                    if (userName != null && userName.contains("@example")) {
                        val planBottomSheet: BaseBottomSheetFragment = GuestUserPaymentInfoBottomSheet(this)
                        activity?.supportFragmentManager?.let { planBottomSheet.show(it, "guest_user")
                        }
                        return@setOnClickListener
                    }
                }
            }

            val removeSheet = RemoveDialogBottomSheet.newInstance(
                "removeprofile",
                ""
            )
            activity?.supportFragmentManager?.let { removeSheet?.show(it, "removeprofile") }
        }

        // Tapping the row flips its switch, so the whole row acts as the switch.
        profileBinding.playLayer.setOnClickListener() {
            profileBinding.swPlay.isChecked = !profileBinding.swPlay.isChecked
        }

        profileBinding.previewLayer.setOnClickListener() {
            profileBinding.swPreview.isChecked = !profileBinding.swPreview.isChecked
        }

        // When the PIN is off and no sheet is open, the row starts PIN setup. When it is on, the
        // row turns it off and disables the switch. otpText is left as it is, but
        // updateProfileDetails sends it only while the switch is checked.
        profileBinding.pinLayer.setOnClickListener() {
            if (!profileBinding.swPin.isChecked) {
                if (profilePinDialog == null) {
                    showGenderBottomSheet()
                }
            }
            else {
                profileBinding.swPin.isChecked = false
                profileBinding.swPin.isEnabled=false
            }
        }

        profileBinding.ratingLayer.setOnClickListener() {
            onMaturityFragment(maturity_id)
        }

        // A tap has already toggled the switch, so it is forced back to unchecked; only pinDismiss
        // or onPinSetRedirection check it, after a PIN has been confirmed.
        profileBinding.swPin.setOnClickListener() {
            if (profilePinDialog == null) {
                profileBinding.swPin.isChecked = false
                showGenderBottomSheet()
            }
        }

        profileBinding.llConfirm.setOnClickListener {
            buttonClickValidation(requireContext())
        }

        // Any change to unchecked, whether from code or the user, also disables the switch;
        // pinDismiss and onPinSetRedirection enable it again. Setting isChecked to true never
        // reaches this branch.
        profileBinding.swPin.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                profileBinding.swPin.isChecked = false
                profileBinding.swPin.isEnabled = false
            }
        }

    }

    private fun initMaturitySelection(profileViewModel: MultiProfileViewModel) {
        // The view model sets this value from onItemPosition; each emission updates the stored
        // code and its label.
        profileViewModel.maturitySelection.observe(viewLifecycleOwner){
            position ->
            Log.e("Position_Selection",position.toString())
            maturity_id= position
            profileBinding.maturityTxt.text =getMaturityText(maturity_id)
        }
    }

    /**
     * Maps a rating code to its label, for example 2 gives "U/A 7+". Any other value, including
     * null or 5, gives an empty string.
     */
    private fun getMaturityText(maturityString: Int?): String {
        var maturityText= ""
        if(maturityString==1){
            maturityText="U"
        }
        else if(maturityString==2){
            maturityText="U/A 7+"
        }
        else if(maturityString==3){
            maturityText="U/A 13+"
        }
        else if(maturityString==4){
            maturityText="A 18+"
        }
        return maturityText
    }

    fun updateProfileDetails(profileViewModel: MultiProfileViewModel) {
        // Booleans are sent as the strings "true" or "false", and maturity_rating as an Int. For
        // example, with the switch on and otpText "1234", the map gets PIN "1234"; with a
        // server-loaded PIN that was never re-entered, otpText is empty and no PIN key is sent.
        val multiUserProfileDetailsRequest = HashMap<String, Any>()

        multiUserProfileDetailsRequest["first_name"] = profileBinding.userName.text.toString().trim()
        multiUserProfileDetailsRequest["is_pin_lock_enable"] = profileBinding.swPin.isChecked.toString()
        multiUserProfileDetailsRequest["auto_play_preview"] = profileBinding.swPreview.isChecked.toString()
        multiUserProfileDetailsRequest["auto_play_next_episode"] = profileBinding.swPlay.isChecked.toString()
        multiUserProfileDetailsRequest["maturity_rating"] = maturity_id

        if(profileBinding.swPin.isChecked && otpText.toString().length>0)
        { multiUserProfileDetailsRequest["PIN"] = otpText.toString() }

        // The result arrives through profileDetailsResponse and is handled by
        // initProfileUpdateObserver.
        profileViewModel.hitUploadProfileDetails(user_id!!, multiUserProfileDetailsRequest)
    }

    /**
     * Chooses the upload mode from which picture field is set: a local file gives mode 2 with an
     * empty path, otherwise mode 1 with the remote path. For example, a type-1 pick clears the
     * file, so mode 1 is used.
     */
    fun uploadProfilePicture(id: String, profileViewModel: MultiProfileViewModel) {

        if (profilePictureFilePath != null) {
            profileViewModel.hitUploadProfilePicture(id, profilePictureFilePath, 2, "")
        } else {
            profileViewModel.hitUploadProfilePicture(
                id,
                profilePictureFilePath,
                1,
                profilePictureImagePath!!
            )
        }

    }

    /**
     * LOADING shows progress. HTTP 200 with the body's error flag false saves preferences and then
     * finishes or uploads. HTTP 200 with the error flag true only hides progress. Other replies go
     * to setApiErrorMessage, with the wrapped response for ERROR status and the message text
     * otherwise.
     */
    fun initProfileUpdateObserver(profileViewModel: MultiProfileViewModel, context: Context) {
        profileViewModel.profileDetailsResponse.observe(viewLifecycleOwner) {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            }
            else if (it.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                if(!it.errorResponse!!.body()!!.error)
                {
                    val profileDetails = it.errorResponse?.body()?.response
                    storePreference(profileDetails)
                    // When a picture was picked, the upload follows and initProfilePictureUpload
                    // handles closing the screen; otherwise the screen closes here.
                    when (editing) {
                        true -> {
                            uploadProfilePicture(profileDetails!!.id!!, profileViewModel)
                        }

                        false ->{
                            Utils().sendMultiProfileAdded(context)
                            SimpleCustomSnackbar.make(
                                profileBinding.root, it.errorResponse?.body()?.message!!, Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_success,null,
                                ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                            activity?.supportFragmentManager?.popBackStackImmediate()                        }
                    }
                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }
    }

    /**
     * Follows the same status ladder as the update observer, but leaves only when the reply
     * reports isDeleted equal to 1.
     */
    fun initProfileDeleteObserver(profileViewModel: MultiProfileViewModel, context: Context) {
        profileViewModel.deleteProfileDetailsResponse.observe(viewLifecycleOwner) {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            }
            else if (it.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                if(!it.errorResponse!!.body()!!.error)
                {
                    val isDeleteProfile = it.errorResponse!!.body()!!.response.isDeleted
                    if (isDeleteProfile == 1) {
                        // If the deleted profile was the one in use, the stored default profile id
                        // is cleared before the others are notified.
                        if (Utils.isCurrentProfile(user_id!!)) {
                            multiProfileId()
                        }
                        Utils().sendMultiProfileAdded(context)
                        SimpleCustomSnackbar.make(
                            profileBinding.root, it.errorResponse?.body()?.message!!, Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_success,null,
                            ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                        activity?.supportFragmentManager?.popBackStackImmediate()
                    }
                }

            } else if (it.status == Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }
    }

    // Clears the stored default profile id once the current profile has been deleted
    private fun multiProfileId(): String {
        // The write happens only when the default profile has a non-empty id, so an already
        // cleared id is not written again.
        val dbHelper = DatabaseHelper()
        val user = dbHelper.currentUserDetails!!
        if (user.defaultProfile?.id != null && user.defaultProfile!!.id!!.isNotEmpty()) {
            user.defaultProfile!!.id = ""
            DatabaseHelper().updateDefaultProfile(user.defaultProfile!!)
        }
        return ""
    }


    /**
     * A successful load goes to userSuccessResponse; errors go through the same ladder as the
     * other observers.
     */
    fun initProfileDataObserver(profileViewModel: MultiProfileViewModel) {
        profileViewModel.userProfileDetailsResponse.observe(viewLifecycleOwner) {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            }
            else if (it.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                userSuccessResponse(it)
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }
    }

    /**
     * Runs only when the body's error flag is false. It fills the form from the server profile and
     * rebuilds the picture list.
     */
    private fun userSuccessResponse(it: Resource<AddProfileResponse>) {
        if(!it.errorResponse!!.body()!!.error)
        {
            intent.clear()
            val userResponse = it.errorResponse?.body()?.response!!
            profileBinding.userName.setText(userResponse.firstName)
            // If a loaded false unchecks a switch that was checked, the checked-change listener
            // above also disables the PIN switch.
            profileBinding.swPlay.isChecked = userResponse.autoPlayNextEpisode!!
            profileBinding.swPreview.isChecked = userResponse.autoPlayPreview!!
            profileBinding.swPin.isChecked = userResponse.isPinLockEnable!!
            maturity_id = userResponse.maturityRating!!
            profileBinding.maturityTxt.text = getMaturityText(maturity_id)
            // The remove option is hidden for the default profile (isDefaultProfile 1) and for the
            // profile in use; it is shown for any other profile.
            profileBinding.tvRemove.visibility = if(userResponse.isDefaultProfile == 1) {View.GONE} else if(Utils.isCurrentProfile(user_id!!)) {
                View.GONE
            } else {View.VISIBLE}
            userResponse.profilePicture?.let { intent.addAll(it) }
            storePreference(userResponse)
            var userImage: String? = ""

            if (userResponse.profilePicture != null && userResponse.profilePicture!!.isNotEmpty()) {
                val profilePic = userResponse.profilePicture!![0]
                if (profilePic?.startsWith("http://") == true || profilePic?.startsWith("https://") == true) {
                    userImage = profilePic
                } else if (!profilePic.isNullOrEmpty()) {
                    // relative picture paths are served from the image host
                    userImage = "https://cdn.example/" + profilePic
                }
            }
            loadImage(userImage,userResponse.firstName!!)
        }
    }

    /**
     * Writes the profile's two autoplay flags to AppController only when this profile is the one
     * in use, so editing another profile leaves the app settings unchanged.
     */
    private fun storePreference(user: ProfileData?) {
        if (user != null && Utils.isCurrentProfile(user_id!!)) {
            AppController.storePlayOption(user.autoPlayPreview!!)
            AppController.storePreviewOption(user.autoPlayNextEpisode!!)
        }
    }

    /**
     * Always hides progress first. With apiStatus true it passes the wrapped response to
     * Utils.onSuccessError and returns quietly if there is none; otherwise it shows the Resource
     * message in a failure snackbar, or nothing if the message is null.
     */
    private fun setApiErrorMessage(it: Resource<AddProfileResponse>, apiStatus: Boolean) {
        progressLoading.dismiss()
        if (apiStatus) {
            val errorResponse = it.errorResponse ?: return
            Utils.onSuccessError(profileBinding.root!!, requireActivity(), errorResponse)
        } else {
            it.message?.let { message ->
                SimpleCustomSnackbar.make(profileBinding.root,message, Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_failed,null,
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_1
                    )
                )?.show()
            }

        }
    }

    /**
     * On HTTP 200 the server message is shown whatever the error flag says; the screen notifies
     * and pops only when the flag is false.
     */
    private fun initProfilePictureUpload(profileViewModel: MultiProfileViewModel) {
        profileViewModel.getProfilePicDetails().observe(viewLifecycleOwner) {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            }
            else if (it.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                SimpleCustomSnackbar.make(profileBinding.root, it.errorResponse?.body()?.message!!, Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_success,null,
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_1
                    )
                )?.show()
                if(!it.errorResponse!!.body()!!.error) {
                    Utils().sendMultiProfileAdded(context)
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            }
            else if (it.status == Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        }

    }

    /**
     * Builds a new PIN setup sheet at its first step. The verify button stays disabled until the
     * OTP view calls addTextChange with true. When the success animation ends or is cancelled,
     * pinDismiss closes the sheet and turns the switch on.
     */
    private fun showGenderBottomSheet() {

        genderDialogView = FragmentPinBottomSheetBinding.inflate(layoutInflater, null, false)
        profilePinDialog = BottomSheetDialog(requireActivity(), R.style.BottomDialogStyle)
        genderDialogView?.passwordScreen?.visibility = View.VISIBLE
        genderDialogView?.passwrdSuccess?.visibility = View.GONE
        genderDialogView?.loginHeaderText?.setText(getString(R.string.new_pin_header))
        genderDialogView?.subText?.setText(getString(R.string.new_pin_subtxt))
        disableEmailVerifyOTPButton(0)
        profilePinDialog!!.setCanceledOnTouchOutside(true)
        genderDialogView?.editOtp?.requestFocusOTP()
        // The OTP view reports input completeness to addTextChange, which enables or disables the
        // verify button.
        genderDialogView?.editOtp?.textOnChangeListener(this)

        genderDialogView?.showPasswrd?.setOnClickListener {
            genderDialogView?.showPasswrd?.visibility = View.GONE
            genderDialogView?.hidePasswrd?.visibility = View.VISIBLE
            genderDialogView?.editOtp?.isPassword(false)
        }

        genderDialogView?.hidePasswrd?.setOnClickListener {
            genderDialogView?.showPasswrd?.visibility = View.VISIBLE
            genderDialogView?.hidePasswrd?.visibility = View.GONE
            genderDialogView?.editOtp?.isPassword(true)
        }

        genderDialogView?.successImg?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Logger().logInfo("onAnimationStart")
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

        genderDialogView?.buttonVerifyOtp?.setOnClickListener{
            verifyPin()
        }

        profilePinDialog?.setContentView(genderDialogView!!.root)
        profilePinDialog?.show()
        // Focus leaves the name field only when it holds text.
        clearEditTextFocus()

        // Any dismissal, including a touch outside the sheet, clears the reference so the PIN row
        // can open a new sheet.
        profilePinDialog?.setOnDismissListener {
            profilePinDialog = null
        }
    }

    /**
     * Enables the switch before checking it and clears the sheet reference even though the dismiss
     * listener also does, so later taps see no open sheet.
     */
    private fun pinDismiss() {
        profileBinding.swPin.isEnabled = true
        profilePinDialog?.dismiss()
        profilePinDialog = null
        profileBinding.swPin.isChecked=true
    }


    /**
     * A two-step flow keyed on the button label. The new-PIN step stores the entry in otpText,
     * switches the texts to the confirm step and clears the field. For example, 1234 then 1235
     * shows the mismatch message and stays on confirm, and 1234 then 1234 plays the success
     * animation.
     */
    private fun verifyPin(){
        if (!profileBinding.swPin.isChecked) {
            if (genderDialogView?.buttonVerifyOtp?.text.toString() == getString(R.string.new_pin_btn_title)) {
                val otp = genderDialogView?.editOtp?.otp.toString()
                if (validateEmpty(otp))
                    SimpleCustomSnackbar.make(
                        genderDialogView!!.root, "Pin is required", Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_failed,null,
                        ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
                else {
                    otpText = otp
                    genderDialogView?.buttonVerifyOtp?.setText(getString(R.string.confirm_pin_btn_title))
                    genderDialogView?.loginHeaderText?.setText(getString(R.string.new_pin_confrm_title))
                    genderDialogView?.subText?.setText(getString(R.string.new_pin_confirm_subtxt))
                    genderDialogView?.editOtp?.setOTP("")
                }
            } else if (genderDialogView?.buttonVerifyOtp?.text.toString() == getString(R.string.confirm_pin_btn_title)) {
                val confirmOtp = genderDialogView?.editOtp?.otp.toString()
                confirmPin(confirmOtp)
            }
        }
        else{
            profileBinding.swPin.isChecked=false
            otpText = ""
        }
    }

    /**
     * An empty entry and a mismatch each show a failure snackbar and leave the sheet open; a match
     * swaps to the success view, whose animation then finishes setup.
     */
    private fun confirmPin(otp: String) {
        if (validateEmpty(otp)) {
            SimpleCustomSnackbar.make(
                genderDialogView?.root!!, "Pin is required", Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_failed,null,
                ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
        } else if (otp == otpText) {
            otpText = otp
            genderDialogView?.passwordScreen?.visibility = View.GONE
            genderDialogView?.passwrdSuccess?.visibility = View.VISIBLE
            genderDialogView?.successImg?.playAnimation()
        } else {
            SimpleCustomSnackbar.make(genderDialogView!!.root,"Entered Pin Does Not Match", Snackbar.LENGTH_SHORT, null,R.drawable.ic_order_failed,null,
                ContextCompat.getColor(requireContext(), R.color.black_1))?.show()
        }
    }


    private fun validation() {

        // A leading space is removed by writing back the trimmed text, which also drops trailing
        // spaces and fires the watcher again. For example, " Ann" becomes "Ann", which passes the
        // 3-character check and enables confirm.
        profileBinding.userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!profileBinding.userName.text!!.startsWith(" ")) {
                    buttonValidation(profileBinding.userName.text.toString())
                } else {
                    profileBinding.userName.setText(profileBinding.userName.text.toString().trim())
                }
            }
        })

        // Brings back the cursor that buttonClickValidation hides before submitting.
        profileBinding.userName.setOnClickListener {
            profileBinding.userName.isCursorVisible = true
        }
    }


    /**
     * validateFirstName returns true on error, so the update is sent only for a valid name and
     * when a network connection is present.
     */
    fun buttonClickValidation(context: Context) {
        if (!validateFirstName(profileBinding.userName.text.toString().trim())
        ) {
            if (Utils.checkNetConnection(context)) {
                profileBinding.userName.isCursorVisible = false
                updateProfileDetails(profileViewModel)
            } else {
                SimpleCustomSnackbar.make(
                    profileBinding.root,
                    requireContext().resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Returns true when the name is invalid and shows one snackbar for the first failed rule: the
     * empty check, then fewer than 3 characters. For example, "Al" reports the minimum length
     * message.
     */
    fun validateFirstName(name: String): Boolean {
        var error: Boolean = false
        when {
            validateEmpty(name) -> {
                error = true
                snackBar(getString(R.string.empty_user_name))
            }
            name.length < 3 -> {
                error = true
                snackBar(getString(R.string.min_name_length))
            }
        }
        return error
    }

    fun snackBar(name: String) {
        SimpleCustomSnackbar.make(
            profileBinding.root,
            name,
            Snackbar.LENGTH_SHORT, null, R.drawable.ic_order_failed, null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )?.show()
    }

    /**
     * Removes the fragment in frame_layout and adds a new instance built from the same id and
     * picture list, which reloads the profile from the server. commitAllowingStateLoss lets this
     * run even after state has been saved, and an open PIN sheet is dismissed.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val container = R.id.frame_layout
        var fragment = parentFragmentManager.findFragmentById(container)
        if (fragment != null) {
            parentFragmentManager
                .beginTransaction()
                .remove(fragment)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }

        fragment = newInstance(user_id!!,intent)
        if (fragment != null) {
            parentFragmentManager
                .beginTransaction()
                .add(container, fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        if (profilePinDialog?.isShowing == true){
            Logger().logInfo("NOT_WORKING:::")
            profilePinDialog?.dismiss()
        }

    }

    private fun clearEditTextFocus() {
        if (profileBinding.userName.getText().toString().length > 0) {
            profileBinding.userName.clearFocus()
        }
    }

    /**
     * Value 1 enables the verify button with the gradient style and white text; any other value
     * disables it with the plain style and hint colour.
     */
    private fun disableEmailVerifyOTPButton(positionValue: Int) {
        if (positionValue == 1) {
            genderDialogView?.buttonVerifyOtp?.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.button_gradient_background
                )
            genderDialogView?.buttonVerifyOtp?.isEnabled = true
            genderDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        } else {
            genderDialogView?.buttonVerifyOtp?.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.button_normal_background
                )
            genderDialogView?.buttonVerifyOtp?.isEnabled = false
            genderDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    override fun addTextChange(isEnable: Boolean) {
        if (isEnable) {
            disableEmailVerifyOTPButton(1)
        } else {
            disableEmailVerifyOTPButton(0)
        }

    }

    /**
     * Accepts a PIN set elsewhere: it turns the switch on and stores the PIN so the next update
     * sends it.
     */
    override fun onPinSetRedirection(pin: String?) {
        super.onPinSetRedirection(pin)
        profileBinding.swPin.isEnabled=true
        profileBinding.swPin.isChecked=true
        otpText = pin
    }

    /**
     * Any pick marks the profile for a picture upload. Type 1 stores the server path with the
     * image host prefix and clears the file; any other type stores the local file and shows it as
     * a circular image, leaving the path unchanged.
     */
    override fun onMutiProfileImageUpdated(type:Int,img: String?, imgUri: File?) {
        super.onMutiProfileImageUpdated(type,img, imgUri)
        editing = true
        if(type == 1) {
            profilePictureImagePath = "https://cdn.example/" + img
            profilePictureFilePath = null
            loadImage(profilePictureImagePath,profileBinding.userName.text.toString().trim())

        }
        else{
            profilePictureFilePath = imgUri
            Utils.glideLoadLocalCircularImage(activity,imgUri,profileBinding.editProfileImage)
            }
    }

    private fun loadImage(img: String?,title:String) {
       profileBinding.editProfileImage .let {
            it.loadUserProfileImage(requireContext(), img, title)
        }
    }

    /**
     * Opens the rating sheet with the current code under MATURITY_ID; the choice returns through
     * onItemPosition.
     */
    private fun onMaturityFragment(id:Int) {

        val bottomSheetFragment = MaturityBottomSheet(this)
        val bundle = Bundle()
        bundle.putInt("MATURITY_ID", id)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(mActivity!!.supportFragmentManager, "maturity_rating")
    }

    /**
     * Routes the choice through the view model so the maturitySelection observer updates the code
     * and its label.
     */
    override fun onItemPosition(position: Int) {
        Log.e("Position_Selection",position.toString())
        profileViewModel.hitMaturitySelection(position)
    }

    /**
     * Opens a PinBottomSheet for this profile before deletion; onPinSuccess below then sends the
     * delete request.
     */
    override fun commonBottomSheetConfirmation(position: String) {
        super.commonBottomSheetConfirmation(position)
            PinDialog = PinBottomSheet.newInstance(user_id ?: "",true,this)
            PinDialog!!.show(activity?.supportFragmentManager!!, "add_to_album")
    }

    override fun onPinSuccess() {
        profileViewModel.hitDeleterofileDetails(user_id ?: "")
    }

    private fun buttonValidation(name: String) {
        if (validateUserName(name)) {
            disableUserButton(0)
        } else {
            disableUserButton(1)
        }
    }

    /**
     * Uses the same rules as validateFirstName but without a snackbar, and returns true when the
     * name is invalid.
     */
    fun validateUserName(name: String): Boolean{
        var error = false
        if (validateEmpty(name)) {
            error = true
        }else if (name.length < 3) {
            error = true
        }
        return error
    }

    /**
     * Value 1 enables confirm with the gradient style and white label; any other value disables it
     * with the plain style and hint colour.
     */
    private fun disableUserButton(positionValue: Int) {
        if (positionValue == 1) {
            profileBinding.llConfirm?.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.button_gradient_background
                )
            profileBinding.llConfirm?.isEnabled = true
            profileBinding.tvPrice?.setTextColor(resources.getColor(R.color.white))
        } else {
            profileBinding.llConfirm?.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.button_normal_background
                )
            profileBinding.llConfirm?.isEnabled = false
            profileBinding.tvPrice?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }

    /**
     * Opens the same removal confirmation sheet that the Remove option shows.
     */
    override fun onProfileUpdateSuccess() {
        super.onProfileUpdateSuccess()
        val removeSheet = RemoveDialogBottomSheet.newInstance("removeprofile", "")
        activity?.supportFragmentManager?.let { removeSheet?.show(it, "removeprofile") }
    }


}
