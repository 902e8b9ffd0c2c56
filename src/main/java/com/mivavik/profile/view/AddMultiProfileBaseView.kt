/*
 * Lets the user create a new profile from a first name, an optional PIN confirmed twice in a
 * bottom sheet, and an optional picture picked on a separate upload screen. onFragmentCreated
 * builds the view model, wires the clicks and registers two LiveData observers. Pressing confirm
 * checks the name and the network, then sends a details map. If a picture was picked (editing set
 * by onMutiProfileImageUpdated), the returned profile id feeds the picture upload, whose observer
 * closes the screen; otherwise the details observer closes it. PIN state lives in otpText and the
 * swAddPin switch, which is enabled only by pinAddDismiss or onPinSetRedirection.
 */
package com.mivavik.profile.view

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentAddProfileViewBinding
import com.solvofen.databinding.FragmentPinBottomSheetBinding
import com.solvofen.databinding.SheetSelectProfilePictureBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.extentions.validateEmpty
import com.mivavik.otpcustomview.otpedittext.OTPListener
import com.mivavik.profile.model.AddProfileResponse
import com.mivavik.profile.viewmodel.MultiProfileViewModel
import com.mivavik.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.io.File

class AddMultiProfileBaseView : BaseFragment(), View.OnClickListener, OTPListener {

    /**
     * Inflated in onCreateView and read by nearly every other method, so those methods rely on
     * onCreateView having run first.
     */
    private lateinit var addProfileBinding: FragmentAddProfileViewBinding
    /**
     * Non-null while a PIN sheet is open; the pinLayer and switch handlers check it to avoid
     * stacking a second sheet, and both the dismiss listener and pinAddDismiss reset it to null.
     */
    var addPinDialog: BottomSheetDialog? = null
    /**
     * Replaced with a fresh binding each time addPinBottomSheet runs; it keeps the last sheet's
     * binding after that sheet closes.
     */
    private var addPinDialogView: FragmentPinBottomSheetBinding? = null
    /**
     * While false, onFragmentCreated registers both response observers.
     */
    private var isConfigChanged = false
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null
    /**
     * Set to true once a picture arrives through onMutiProfileImageUpdated; it decides whether a
     * successful details call continues with the picture upload or closes the screen.
     */
    private var editing = false
    private lateinit var addProfileViewModel: MultiProfileViewModel
    private lateinit var profileViewModelFactory: MultiProfileViewModelFactory
    /**
     * A picked local file; when non-null, uploadProfilePicture sends upload type 2. It is cleared
     * when a remote image is chosen instead.
     */
    private var profilePictureFilePath: File? = null
    /**
     * Holds the prefixed remote image path written by onMutiProfileImageUpdated for type 1 images.
     */
    private var profilePictureImagePath: String? = ""
    private lateinit var addLoading: ProgressDialogDarkBackground
    /**
     * First PIN entry, later compared with the confirmation entry; addProfileDetails sends it as
     * "PIN" only when the switch is on and this text is not empty.
     */
    private var otpText: String? = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        addProfileBinding = FragmentAddProfileViewBinding.inflate(inflater, container, false)
        return addProfileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches the confirm button to the initial name text, so an empty field starts with the
        // button disabled.
        buttonValidation(addProfileBinding.addUserName.text.toString())
    }

    override fun onFragmentCreated() {
        super.onFragmentCreated()
        profileViewModelFactory = MultiProfileViewModelFactory()
        // The view model is scoped to this fragment, so its LiveData lives as long as this
        // fragment does.
        addProfileViewModel =
            ViewModelProvider(this, profileViewModelFactory).get(MultiProfileViewModel::class.java)
        addLoading = ProgressDialogDarkBackground(requireActivity())
        addProfileBinding.ivBackPress.setOnClickListener(this)
        addProfileBinding.selectPicture.setOnClickListener {
            // Opens the picture upload screen with an empty list and an empty string; the chosen
            // picture comes back through onMutiProfileImageUpdated.
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(
                    arrayListOf(),
                    ""
                )
            )
        }

        addProfileBinding.profileImage.setOnClickListener(this)
        addProfileBinding.uploadProfile.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(
                    arrayListOf(),
                    ""
                )
            )
        }
        addProfileBinding.llConfirm.setOnClickListener {
            buttonClickValidation(requireContext())
        }

        // Tapping the row while the switch is off opens the PIN sheet unless one is already open.
        // Tapping it while the switch is on turns the switch off and disables it, so a PIN must be
        // set again before it can be re-enabled.
        addProfileBinding.pinLayer.setOnClickListener {
            if (!addProfileBinding.swAddPin.isChecked) {
                if (addPinDialog == null) {
                    addPinBottomSheet()
                }
            } else {
                addProfileBinding.swAddPin.isChecked = false
                addProfileBinding.swAddPin.isEnabled = false
            }

        }
        // Starts disabled; it becomes enabled only after a PIN is confirmed or handed in.
        addProfileBinding.swAddPin.isEnabled = false
        addProfileBinding.swAddPin.setOnClickListener {
            if (addPinDialog == null) {
                addPinBottomSheet()
            }
        }
        // Any uncheck, by the user or by code, also disables the switch, so the switch can only be
        // on together with a set PIN.
        addProfileBinding.swAddPin.setOnCheckedChangeListener { view, isChecked ->
            if (!isChecked) {
                addProfileBinding.swAddPin.isChecked = false
                addProfileBinding.swAddPin.isEnabled = false
            }
        }
        // Shows the default placeholder picture until one is chosen.
        Utils.glideLoadDrawableCircularImage(
            activity, ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_profile_pic_menu
            ), addProfileBinding.profileImage
        )


        // Both observers use viewLifecycleOwner, which needs an existing view, hence the check on
        // this.view.
        if (!isConfigChanged && this.view != null) {
            initProfileUpdateObserver(addProfileViewModel, requireContext())
            addProfilePictureUpload(addProfileViewModel)
        }

        validation()
    }

    /**
     * Builds the create request. Example: a name of "  Ann " with the switch off sends first_name
     * "Ann" and is_pin_lock_enable "false" and no PIN key. The flag is sent as the string form of
     * the Boolean, not as a Boolean.
     */
    fun addProfileDetails(addProfileViewModel: MultiProfileViewModel) {
        val map = hashMapOf<String, Any>()
        map["first_name"] = addProfileBinding.addUserName.text.toString().trim()
        map["is_pin_lock_enable"] = addProfileBinding.swAddPin.isChecked.toString()
        if (addProfileBinding.swAddPin.isChecked && otpText.toString().isNotEmpty()) {
            map["PIN"] = otpText.toString()
        }
        addProfileViewModel.hitMultiProfileDetails(map)
    }

    // Type 2 uploads the picked local file, type 1 sends the chosen image path instead
    fun uploadProfilePicture(id: String, addProfileViewModel: MultiProfileViewModel) {
        // A local file takes precedence: when one is present, type 2 is sent with an empty image
        // path.
        if (this.profilePictureFilePath != null) {
            addProfileViewModel.hitUploadProfilePicture(
                id,
                this.profilePictureFilePath,
                2, ""
            )
        } else {
            // Reached when the last picked picture was a remote image, because
            // onMutiProfileImageUpdated clears the file in that case.
            addProfileViewModel.hitUploadProfilePicture(
                id,
                this.profilePictureFilePath,
                1, this.profilePictureImagePath!!
            )
        }
    }

    fun initProfileUpdateObserver(
        addProfileViewModel: MultiProfileViewModel,
        context: Context
    ) {
        // Handles four outcomes in order. LOADING shows the loader. An HTTP 200 is then checked
        // for the body's error flag. ERROR status goes to Utils.onSuccessError. Anything else
        // shows the Resource message.
        addProfileViewModel.getMultiProfileDetailsResponse().observe(viewLifecycleOwner) {
            if (it.status == Resource.ErrorStatus.LOADING) {
                addLoading.showProgress()
            } else if (it.errorResponse != null && it.errorResponse.code() == 200) {
                addLoading.dismiss()

                if (!it.errorResponse.body()!!.error) {
                    val createdProfile = if (it.errorResponse != null && it.errorResponse.body() != null)
                        it.errorResponse.body()!!.response else null
                    // Refilling the name field with the server's first name also runs the name
                    // text watcher, which updates the confirm button again.
                    addProfileBinding.addUserName.setText(createdProfile!!.firstName)

                    // With a picked picture, the created id starts the upload, and the upload
                    // observer closes the screen instead of this one.
                    if (editing) {
                        uploadProfilePicture(createdProfile.id!!, addProfileViewModel)
                    } else {
                        // Notifies that a profile was added, shows the server's success message,
                        // then leaves the screen at once through popBackStackImmediate.
                        Utils().sendMultiProfileAdded(context)
                        val snackbar = SimpleCustomSnackbar.make(
                            addProfileBinding.root,
                            it.errorResponse?.body()?.message!!, Snackbar.LENGTH_SHORT, null,
                            R.drawable.ic_order_success, null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )
                        snackbar?.show()
                        activity?.apply {
                            this.supportFragmentManager?.apply {
                                this.popBackStackImmediate()
                            }
                        }
                    }
                } else {
                    // A 200 whose body reports an error shows the server message and keeps the
                    // screen open so the user can retry.
                    it.errorResponse.body()?.message?.let { msg -> snackBar(msg) }
                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                setAddApiErrorMessage(it, true)
            } else {
                setAddApiErrorMessage(it, false)
            }
        }
    }

    /**
     * Always dismisses the loader first. When isSucessError is true, the raw response goes to
     * Utils.onSuccessError. Otherwise a failure snackbar shows the Resource message, or nothing
     * when that message is null.
     */
    private fun setAddApiErrorMessage(
        it: Resource<AddProfileResponse>,
        isSucessError: Boolean
    ) {
        addLoading.dismiss()
        if (isSucessError) {
            it.errorResponse?.let {
                Utils.onSuccessError(addProfileBinding.root, requireActivity(), it)
            }
        } else {
            if (it.message != null) {
                val snackbar = SimpleCustomSnackbar.make(
                    addProfileBinding.root, it.message!!, Snackbar.LENGTH_SHORT, null,
                    R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackbar?.show()
            }
        }
    }

    /**
     * Observes the picture upload result. Unlike the details observer, it shows the server message
     * as a success snackbar on any 200 before checking the body's error flag. Only an error-free
     * body sends the profile-added notice and closes the screen.
     */
    private fun addProfilePictureUpload(addProfileViewModel: MultiProfileViewModel) {
        addProfileViewModel.getProfilePicDetails()
            .observe(viewLifecycleOwner,
                {
                    if (it.status == Resource.ErrorStatus.LOADING) {
                        addLoading.showProgress()
                    } else if (it.errorResponse != null && it.errorResponse.code() == 200) {
                        addLoading.dismiss()
                        val snackbar = SimpleCustomSnackbar.make(
                            addProfileBinding.root,
                            it.errorResponse?.body()?.message!!, Snackbar.LENGTH_SHORT, null,
                            R.drawable.ic_order_success, null,
                            ContextCompat.getColor(requireContext(), R.color.black_1)
                        )

                        snackbar?.show()
                        if (!it.errorResponse.body()!!.error) {
                            Utils().sendMultiProfileAdded(context)
                            activity?.apply {
                                this.supportFragmentManager?.apply {
                                    this.popBackStackImmediate()
                                }
                            }
                        }
                    } else {
                        if (it.status == Resource.ErrorStatus.ERROR) {
                            setAddApiErrorMessage(it, true)
                        } else {
                            setAddApiErrorMessage(it, false)
                        }
                    }
                })
    }


    /**
     * Builds a new sheet and binding on every call and opens them in the new-PIN step with the
     * verify button disabled. This fragment, registered as OTPListener, enables the button through
     * addTextChange.
     */
    private fun addPinBottomSheet() {
        addPinDialogView = FragmentPinBottomSheetBinding.inflate(layoutInflater, null, false)
        addPinDialog = BottomSheetDialog(requireActivity(), R.style.BottomDialogStyle)
        addPinDialogView?.passwordScreen?.visibility = View.VISIBLE
        addPinDialogView?.passwrdSuccess?.visibility = View.GONE
        addPinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_header)
        addPinDialogView?.subText?.text = getString(R.string.new_pin_subtxt)
        // Disabled until the OTP view reports enough input through addTextChange.
        disableAddEmailVerifyOTPButton(0)
        addPinDialog?.setCanceledOnTouchOutside(true)
        addPinDialogView?.editOtp?.requestFocusOTP()
        addPinDialogView?.editOtp?.textOnChangeListener(this)
        addPinDialogView?.showPasswrd?.visibility = View.VISIBLE
        addPinDialogView?.hidePasswrd?.visibility = View.GONE
        // The PIN is masked by default; the show and hide icons swap visibility and toggle masking
        // together.
        addPinDialogView?.editOtp?.isPassword(true)
        addPinDialogView?.showPasswrd?.setOnClickListener {
            addPinDialogView?.showPasswrd?.visibility = View.GONE
            addPinDialogView?.hidePasswrd?.visibility = View.VISIBLE
            addPinDialogView?.editOtp?.isPassword(false)
        }
        addPinDialogView?.hidePasswrd?.setOnClickListener {
            addPinDialogView?.showPasswrd?.visibility = View.VISIBLE
            addPinDialogView?.hidePasswrd?.visibility = View.GONE
            addPinDialogView?.editOtp?.isPassword(true)
        }
        // The success animation is the only path from a confirmed PIN to a checked switch: its end
        // or cancel calls pinAddDismiss.
        addPinDialogView?.successImg?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Logger().logInfo("OnAnimationRepeat")
            }

            override fun onAnimationEnd(animation: Animator) {
                pinAddDismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                pinAddDismiss()
            }

            override fun onAnimationStart(animation: Animator) {
                Logger().logInfo("onAnimationStart")
            }
        })
        addPinDialogView?.buttonVerifyOtp?.setOnClickListener {
            verifyAddPin()
        }
        // The content must be set before show so that the sheet opens with the PIN layout.
        addPinDialog?.setContentView(addPinDialogView!!.root)
        addPinDialog?.show()
        clearEditTextFocus()
        // Clearing the reference on any dismissal, including a tap outside, lets the pinLayer and
        // switch handlers open a new sheet later.
        addPinDialog?.setOnDismissListener {
            addPinDialog = null
        }
    }

    /**
     * Enables the switch before checking it, marks the PIN as set and drops the sheet reference.
     * Setting isChecked to true does not trigger the uncheck branch of the change listener.
     */
    private fun pinAddDismiss() {
        addProfileBinding.swAddPin.isEnabled = true
        addPinDialog?.dismiss()
        addPinDialog = null
        addProfileBinding.swAddPin.isChecked = true
    }


    /**
     * Runs a two-step flow chosen by the button label. With the new-PIN label, a non-empty entry
     * is stored in otpText, the field is cleared and the sheet switches to the confirm labels.
     * With the confirm label, the entry goes to confirmAddPin. Example: 1234 then 1234 succeeds;
     * 1234 then 1243 shows a mismatch and stays in the confirm step.
     */
    private fun verifyAddPin() {
        if (!addProfileBinding.swAddPin.isChecked) {
            if (addPinDialogView?.buttonVerifyOtp!!.text.toString() == getString(R.string.new_pin_btn_title)) {
                val newAddPin = addPinDialogView?.editOtp?.otp.toString()
                if (validateEmpty(newAddPin)) {
                    val snackbar = SimpleCustomSnackbar.make(
                        addPinDialogView?.root!!, "Pin is required", Snackbar.LENGTH_SHORT, null,
                        R.drawable.ic_order_failed, null,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_1
                        )
                    )
                    snackbar?.show()
                } else {
                    otpText = newAddPin
                    addPinDialogView?.buttonVerifyOtp?.text =
                        getString(R.string.confirm_pin_btn_title)
                    addPinDialogView?.loginHeaderText?.text = getString(R.string.new_pin_confrm_title)
                    addPinDialogView?.subText?.text = getString(R.string.new_pin_confirm_subtxt)
                    addPinDialogView?.editOtp?.setOTP("")
                }
            } else if (addPinDialogView?.buttonVerifyOtp?.text.toString() == getString(R.string.confirm_pin_btn_title)) {
                confirmAddPin(addPinDialogView?.editOtp?.otp.toString())
            }
        } else {
            // When the switch is already on, this branch turns it off and forgets the stored PIN.
            addProfileBinding.swAddPin.isChecked = false
            otpText = ""
        }
    }

    /**
     * An empty entry and a mismatch each show a snackbar and leave the sheet open. A match swaps
     * in the success view, and the end of its animation closes the sheet through pinAddDismiss.
     */
    private fun confirmAddPin(otpValue: String) {
        if (validateEmpty(otpValue)) {
            val snackbar = SimpleCustomSnackbar.make(
                addPinDialogView?.root!!, "Pin is required", Snackbar.LENGTH_SHORT, null,
                R.drawable.ic_order_failed, null,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_1
                )
            )
            snackbar?.show()
        } else if (otpValue.toString() == otpText) {
            otpText = otpValue
            addPinDialogView?.passwordScreen?.visibility = View.GONE
            addPinDialogView?.passwrdSuccess?.visibility = View.VISIBLE
            addPinDialogView?.successImg?.playAnimation()
        } else {
            val snackbar = SimpleCustomSnackbar.make(
                addPinDialogView?.root!!,
                "Entered Pin Does Not Match",
                Snackbar.LENGTH_SHORT,
                null,
                R.drawable.ic_order_failed,
                null,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_1
                )
            )
            snackbar?.show()
        }

    }


    /**
     * Keeps the confirm button in step with every edit of the name field.
     */
    private fun validation() {
        addProfileBinding.addUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A leading space makes the watcher replace the text with its trimmed form, which
                // also drops trailing spaces. That setText runs this watcher again with the
                // trimmed text, which then updates the button.
                if (!addProfileBinding.addUserName.text.toString().startsWith(" ")) {
                    buttonValidation(addProfileBinding.addUserName.text.toString())
                } else {
                    addProfileBinding.addUserName.setText(
                        addProfileBinding.addUserName.text.toString().trim()
                    )
                }
            }
        })
        addProfileBinding.addUserName.setOnClickListener {
            addProfileBinding.addUserName.isCursorVisible = true
        }
    }


    /**
     * validateAddName returns true for an invalid name, so true disables the button. Example: "Al"
     * (2 characters) disables it, and "Ann" enables it.
     */
    private fun buttonValidation(toString: String) {
        if (validateAddName(toString)) {
            disableAddButton(0)
        } else {
            disableAddButton(1)
        }
    }

    /**
     * An invalid name stops here with the message from validateAddFirstName. With no network, a
     * snackbar is shown and no request is sent. The cursor is hidden only when the request is
     * actually sent.
     */
    fun buttonClickValidation(context: Context) {
        if (validateAddFirstName(addProfileBinding.addUserName.text.toString().trim())) {
            return
        } else {
            if (Utils.checkNetConnection(context)) {
                addProfileBinding.addUserName.isCursorVisible = false
                addProfileDetails(addProfileViewModel)
            } else {

                val snackbar = SimpleCustomSnackbar.make(
                    addProfileBinding.root,
                    requireContext().resources.getString(R.string.msg_no_internet),
                    Snackbar.LENGTH_SHORT,
                    null, R.drawable.ic_order_failed, null,
                    ContextCompat.getColor(requireContext(), R.color.black_1)
                )
                snackbar?.show()
            }

        }
    }

    /**
     * Returns true when the name is invalid: either empty, or shorter than 3 characters after the
     * caller's trim. Each case shows its own message.
     */
    fun validateAddFirstName(firstName: String): Boolean {
        return if (validateEmpty(firstName)) {
            snackBar(getString(R.string.empty_user_name))
            true
        } else if (firstName.length < 3) {
            snackBar(getString(R.string.min_name_length))
            true
        } else false
    }


    /**
     * Applies the same rule as validateAddFirstName without a message; it only drives the button
     * state.
     */
    fun validateAddName(firstName: String): Boolean {
        return validateEmpty(firstName) || firstName.length < 3
    }

    /**
     * Shows a failure-styled snackbar on the main layout.
     */
    fun snackBar(message: String) {
        val snackbar = SimpleCustomSnackbar.make(
            addProfileBinding.root, message, Snackbar.LENGTH_SHORT, null,
            R.drawable.ic_order_failed, null,
            ContextCompat.getColor(requireContext(), R.color.black_1)
        )
        snackbar?.show()
    }


    /**
     * The back arrow defers to the activity's back handling. The profile image opens the same
     * upload screen as the other two picture controls.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back_press) {
            mActivity?.onBackPressed()
        } else if (v?.id == R.id.profile_image) {
            onClickActionReplaceFragment?.onItemClicked(
                ProfilePicUploadView.newInstance(
                    arrayListOf(),
                    ""
                )
            )
        }
    }

    // Replaces the current screen with a fresh instance so the new theme is applied
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        // Only when a fragment sits in frame_layout is it removed and a new instance added; both
        // commits allow state loss.
        val fragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        fragment?.run {
            this@AddMultiProfileBaseView.parentFragmentManager.beginTransaction()
                .remove(this)
                .setCustomAnimations(0, 0)

                .commitAllowingStateLoss()
        }

        if (fragment != null) {
            AddMultiProfileBaseView().let {
                this.parentFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, it)
                    .addToBackStack(AddMultiProfileBaseView::class.java.simpleName)
                    .setCustomAnimations(0, 0)
                    .commitAllowingStateLoss()
            }
        }

        if (addPinDialog != null && addPinDialog!!.isShowing) {
            pinAddDismiss()
        }
    }

    /**
     * Clears focus only when the name field has text, leaving an empty field focused.
     */
    private fun clearEditTextFocus() {
        if (addProfileBinding.addUserName.text.toString().isNotEmpty()) {
            addProfileBinding.addUserName.clearFocus()
        }
    }

    /**
     * Flag 1 enables the verify button with the gradient style; any other value disables it and
     * uses the hint color.
     */
    private fun disableAddEmailVerifyOTPButton(flag: Int) {
        if (flag == 1) {
            addPinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_gradient_background
            )
            addPinDialogView?.buttonVerifyOtp?.isEnabled = true
            addPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.white))
        } else {
            addPinDialogView?.buttonVerifyOtp?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_normal_background
            )
            addPinDialogView?.buttonVerifyOtp?.isEnabled = false
            addPinDialogView?.buttonVerifyOtp?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }


    /**
     * Uses the same flag pattern for the confirm control, whose label is tvPrice.
     */
    private fun disableAddButton(flag: Int) {
        if (flag == 1) {
            addProfileBinding.llConfirm?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_gradient_background
            )
            addProfileBinding.llConfirm?.isEnabled = true
            addProfileBinding.tvPrice?.setTextColor(resources.getColor(R.color.white))
        } else {
            addProfileBinding.llConfirm?.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.button_normal_background
            )
            addProfileBinding.llConfirm?.isEnabled = false
            addProfileBinding.tvPrice?.setTextColor(resources.getColor(R.color.text_hint_color))
        }
    }


    /**
     * Called by the OTP view as input changes; it enables verify only when the view reports that
     * the entry is ready.
     */
    override fun addTextChange(isEnableButton: Boolean) {
        if (isEnableButton) {
            disableAddEmailVerifyOTPButton(1)
        } else {
            disableAddEmailVerifyOTPButton(0)
        }
    }

    /**
     * A PIN set elsewhere is accepted without the sheet: the switch is enabled and checked, and
     * the PIN is stored so addProfileDetails sends it.
     */
    override fun onPinSetRedirection(pin: String?) {
        super.onPinSetRedirection(pin)
        addProfileBinding.swAddPin.isEnabled = true
        addProfileBinding.swAddPin.isChecked = true
        otpText = pin
    }

    /**
     * Setting editing to true makes a successful create continue with the picture upload. Type 1
     * stores and shows a prefixed remote image and clears the file. Any other type stores and
     * shows the local file, and the file then takes precedence in uploadProfilePicture.
     */
    override fun onMutiProfileImageUpdated(type: Int, img: String?, file: File?) {
        super.onMutiProfileImageUpdated(type, img, file)
        editing = true
        if (type == 1) {
            profilePictureImagePath = "https://images.example/" + img
            this.profilePictureFilePath = null
            Utils.glideLoadCircularImage(
                activity,
                "https://images.example/" + img,
                addProfileBinding.profileImage
            )
        } else {
            this.profilePictureFilePath = file
            Utils.glideLoadLocalCircularImage(
                activity, file,
                addProfileBinding.profileImage,
            )
        }

    }
}
