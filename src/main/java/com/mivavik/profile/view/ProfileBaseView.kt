/*
 * Shows and edits the signed-in user's profile (name, phone with dial code, email, date of birth,
 * gender and picture) and shows the active subscription. Stored user details from DatabaseHelper
 * fill the fields. Text watchers and bottom sheets check and collect edits, and saving sends a
 * field map through ProfileViewModel. Its LiveData results are observed here and written back to
 * the database. Pictures come from the photo picker, a content chooser or the camera; each is
 * copied into a local file and uploaded through the same view model, with the dialog handles,
 * file-source marker and image URIs shared between these paths.
 */
package com.mivavik.profile.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.util.UnstableApi
import com.ehsanmashhadi.library.view.CountryPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solvofen.R
import com.solvofen.databinding.DobBottomSheetBinding
import com.solvofen.databinding.FragmentProfileBaseViewBinding
import com.solvofen.databinding.GenderBottomSheetBinding
import com.solvofen.databinding.SheetSelectProfilePictureBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.extentions.validateEmail
import com.mivavik.extentions.validateEmpty
import com.mivavik.extentions.validatePhone
import com.mivavik.me.view.deleteaccount.DeleteAccount
import com.mivavik.model.Subscription
import com.mivavik.model.User
import com.mivavik.model.UserResponse
import com.mivavik.profile.ProfileViewModel
import com.mivavik.profile.ProfileViewModelFactory
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.views.DOBValidation
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.io.copyTo
import kotlin.io.use

/**
 * Handles the back arrow and picture taps through onClick; every other button gets its own lambda
 * in onViewCreated.
 */
class ProfileBaseView : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Companion flag shared by every instance. It is set to true after a picture upload
         * succeeds and to false after profile details are saved, and it can be read from outside
         * through the class name.
         */
        var isProfileUpdated = false
    }

    private lateinit var profileBinding : FragmentProfileBaseViewBinding
    /**
     * The gender and date-of-birth sheet handles stay null while no sheet is open. The edit
     * buttons open a sheet only when its handle is null, and every dismiss path resets the handle,
     * so repeated taps never stack duplicate sheets.
     */
    private var profileGenderDialog : BottomSheetDialog? = null
    private var genderDialogView : GenderBottomSheetBinding? = null
    private var profileDobDialog : BottomSheetDialog? = null
    private var dobDialogView : DobBottomSheetBinding? = null
    private var selectProfilePicDialogView : SheetSelectProfilePictureBinding? = null
    /**
     * Records where the pending picture came from: launchCamera sets "1" and openPhotoPicker sets
     * "2". The upload observer deletes the local copy only when the value is "1".
     */
    private var profilePictureFilePath : String? = null
    /**
     * The local file last passed to uploadProfilePicture; the upload observer may delete it once
     * the server replies.
     */
    private var profilePictureUrl : File? = null
    private lateinit var profileViewModel : ProfileViewModel
    private lateinit var profileViewModelFactory : ProfileViewModelFactory
    private lateinit var progressLoading: ProgressDialogDarkBackground
    private var isDobDelete = false
    private var dobFormat = "0000-00-00"
    private var is_role_user = false
    private var is_studio_user = false
    private var isConfigChanged = false
    /**
     * Re-entrancy guard for the date-of-birth watcher. It is set while afterTextChanged rewrites
     * the field, so the nested watcher calls caused by that rewrite skip their work.
     */
    private var editing = false
    /**
     * The reformatted date text, computed in onTextChanged and written into the field by
     * editingText.
     */
    private var updatedText : String? = null
    /**
     * Set by the key listener from onDeleteDOB when delete is pressed with the cursor past the
     * start. editingText then leaves that one edit as typed and clears the flag.
     */
    private var isDeleteKeyPressed = false
    /**
     * Upper bound on date-of-birth digits in ddMMyyyy form. MIN_LENGTH is the digit count up to
     * which only the day part is checked.
     */
    private val MAX_LENGTH = 8
    private val MIN_LENGTH = 2
    private var selectedDate = 0
    private var selectedMonth = 0
    private var selectedYear = 0
    /**
     * Verification flags copied from the stored user. The value 1 shows the success icon, and
     * isEmailVerified is sent back unchanged on save.
     */
    private var isEmailVerified =0
    private var isPhoneVerified =0
    /**
     * Gender code sent on save: "1" is male, "2" is female and "3" is other.
     */
    private var isSelectedGender = "3"//Default value is other
    /**
     * Server path or full URL of the current picture. A non-empty value is what makes the remove
     * option appear in the picture sheet.
     */
    private var profileURL : String? = ""
    private var photoUri: Uri? = null

    /**
     * Target file of the camera shot. It is saved in onSaveInstanceState so that takePicture can
     * still find the file if the fragment is recreated while the camera app is in front.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Dial code with a leading "+" and the upper-case country code. Both start from the fixed
     * defaults set in onCreateView and change through the country picker.
     */
    private var dialCode: String? = ""
    private var countryCode: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        profileBinding = FragmentProfileBaseViewBinding.inflate(inflater, container, false)
        // The flag drawable is looked up using the lower-case country code as the resource name.
        // getIdentifier returns 0 when no drawable of that name exists.
        countryCode = "sa".uppercase(Locale.getDefault())
        dialCode = "+966"
        val flagResId =
            resources.getIdentifier(countryCode!!.lowercase(Locale.getDefault()), "drawable", requireContext().packageName)
        profileBinding.ivFlagIcon?.setImageResource(flagResId)
        return profileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the URIs saved in onSaveInstanceState. Only their string form is stored, and
        // toUri turns it back into a Uri.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getString("photo_uri")?.toUri()
        }
        // Restore camera image URI if available
        if (savedInstanceState != null) {
            val uriString = savedInstanceState.getString("camera_image_uri")
            if (uriString != null) {
                cameraImageUri = uriString.toUri()
            }
        }
        UserResponse()

        // Choosing a country stores its upper-case code and dial code, swaps the flag by the
        // picker's flag name and shows the dial code. The phone field's error is cleared only when
        // the field already holds text.
        profileBinding.selectCountry?.setOnClickListener {
            val picker = CountryPicker.Builder(activity)
                .setCountrySelectionListener { country ->
                    Logger().logInfo("name::${country.code}")
                    Logger().logInfo("flag::${country.flagName}")
                    countryCode = country.code.uppercase(Locale.getDefault())
                    dialCode = country.dialCode
                    val flagResId =
                        requireActivity().resources.getIdentifier(country.flagName, "drawable", context?.packageName)
                    profileBinding.ivFlagIcon?.setImageResource(flagResId)
                    profileBinding.tvCountryCode?.setText(country.dialCode)
                    val phone = profileBinding.editMobileNo.text
                    if (phone!!.isNotEmpty()) {
                        profileBinding.mtilEditMobileNumber.error = null
                    }
                }
                .showingDialCode(true)
                .showingFlag(true)
                .enablingSearch(true)
                .setStyle(R.style.CountryPickerDarkStyle)
                .build()
            picker.show(activity as AppCompatActivity)
        }

        profileViewModelFactory = ProfileViewModelFactory()
        // The view model is scoped to this fragment, so both observers below watch the same
        // instance that updateProfileDetails and uploadProfilePicture call.
        profileViewModel = ViewModelProvider(this, profileViewModelFactory)[ProfileViewModel::class.java]
            // Starts the asynchronous subscription request; its callback fills the subscription
            // views later.
            getSubscriptionDetails()
        progressLoading = ProgressDialogDarkBackground(requireActivity())
        profileBinding.run {
            ivBackPress.setOnClickListener(this@ProfileBaseView)
            selectPicture.setOnClickListener(this@ProfileBaseView)
            profileImage.setOnClickListener(this@ProfileBaseView)
            // Guest users get a read-only screen: picture taps and the save button are disabled,
            // and the save button is restyled as inactive.
            if(DatabaseHelper().guestUserStatus)
            {
                profileImage.isEnabled = false
                selectPicture.isEnabled = false
                selectPicture.visibility = View.GONE
                saveProfile.isEnabled = false
                saveProfile.background = ContextCompat.getDrawable(requireContext(),R.drawable.button_normal_background)
                saveProfile.setTextColor(resources.getColor(R.color.text_hint_color))
            }

            saveProfile.setOnClickListener {
                buttonClickValidation(requireContext())
            }

            tvEditGender.setOnClickListener {
                if (profileGenderDialog == null) {
                    showGenderBottomSheet()
                }
            }

            deleteProfile.setOnClickListener {
                // Opens the delete-account screen through the host's replace-fragment callback. It
                // passes the role and studio flags, which setProfileDetails loads later in this
                // method, before any click can happen.
                onClickActionReplaceFragment?.onItemClicked(DeleteAccount.newInstance(is_studio_user,is_role_user))
            }
            tvEditDob.setOnClickListener {
                if (profileDobDialog == null) {
                    showDobBottomSheet()
                }
            }
        }
        // A placeholder image is shown first; setProfileDetails replaces it when a stored picture
        // exists.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_pic_menu)
        Utils.glideLoadDrawableCircularImage(activity,drawable,
            profileBinding.profileImage)
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are attached again on the next onViewCreated.
        if (!isConfigChanged) {
            initProfileUpdateObserver(profileViewModel,requireContext())
            initProfilePictureUpload(profileViewModel)
        }
        // The fields are filled before validation() adds its text watchers, so loading stored
        // values does not fire the watchers or mark fields with errors.
        setProfileDetails()
        validation()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the URIs survive recreation; the files they point to stay on disk.
        photoUri?.let { outState.putString("photo_uri", it.toString()) }
        // Save camera photo URI
        cameraImageUri?.let {
            outState.putString("camera_image_uri", it.toString())
        }
    }

    /**
     * With no stored user, nothing is filled in. The verification flags and profileURL are copied
     * into fields here, before setVerifiedEmailPhno and the picture sheet read them.
     */
    private fun setProfileDetails() {
       val userDetails = DatabaseHelper().currentUserDetails
        userDetails?.let {
            setProfileUserName(it)
            setProfilePhone(it)
            setProfileEmail(it)
            isEmailVerified = it.emailVerified
            isPhoneVerified = it.phoneVerified
            profileURL = it.profilePicture
            is_role_user = it.isRolesUser
            is_studio_user = it.isStudioUser
            // When a phone is stored, the dial code is derived and shown as fixed text, and the
            // country picker and flag are hidden, so the country cannot be changed. Without a
            // phone, the default dial code is shown and the picker stays available.
            if (it.phone != "" && it.phone != null) {
                dialCode = detectCountryCodeFromPhone(it.phone!!,it.countryCode)
                profileBinding.tvCountryCode.setText(dialCode)
                profileBinding.tvCountryCode.visibility = View.VISIBLE
                profileBinding.selectCountry.visibility = View.GONE
                profileBinding.ivFlagIcon?.visibility = View.GONE
            } else {
                dialCode = "+966"
                profileBinding.tvCountryCode.setText("+966")
                profileBinding.tvCountryCode.visibility = View.VISIBLE
                profileBinding.selectCountry.visibility = View.VISIBLE
                profileBinding.ivFlagIcon?.visibility = View.VISIBLE
            }

            setUserProfilePicture(it)
            setUserDOB(it)
            setUserGender(it)
            setVerifiedEmailPhno(it)
        }
    }

    /**
     * Returns a dial code with a leading "+". A stored code wins: "966" becomes "+966" and "+44"
     * is returned as it is. Otherwise the number is parsed against each listed region in order,
     * and the country code of the first parse that libphonenumber calls valid is returned. A
     * number written with a leading "+" carries its own code, so the region only matters for
     * numbers without one. If no parse is valid, the default is returned.
     */
    private fun detectCountryCodeFromPhone(phoneNumber: String, storedCountryCode: String?): String {
        // If we have a stored country code, use that first
        if (storedCountryCode != null && storedCountryCode.isNotEmpty()) {
            // Make sure it starts with +
            return if (!storedCountryCode.startsWith("+")) {
                "+$storedCountryCode"
            } else {
                storedCountryCode
            }
        }

        val phoneUtil = PhoneNumberUtil.getInstance()

        // Try common countries
        val regions = listOf("IN", "SA", "AE", "US", "GB")

        for (region in regions) {
            // A parse failure for one region simply moves on to the next region.
            try {
                val number = phoneUtil.parse(phoneNumber, region)
                if (phoneUtil.isValidNumber(number)) {
                    return "+${number.countryCode}"
                }
            } catch (e: NumberParseException) {
                // Continue to next region
            }
        }

        return "+966" // Default fallback
    }

    /**
     * isGuestUser is compared with false, so a null value takes the guest branch and clears both
     * end icons.
     */
    private fun setVerifiedEmailPhno(userDetails: User) {
        if (userDetails.isGuestUser == false) {
            updateClearButtonVisibility(isEmailVerified, profileBinding.editEmail)
            updateClearButtonVisibility(isPhoneVerified, profileBinding.editMobileNo)
        } else {
            profileBinding.editEmail.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
            profileBinding.editMobileNo.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
        }
    }

    /**
     * Only the value 1 counts as verified; any other value removes the field's end drawable.
     */
    private fun updateClearButtonVisibility(isVerified : Int, editText : TextInputEditText) {
        var endDrawable : Drawable? = null
        if (isVerified == 1) {
            endDrawable= ContextCompat.getDrawable(requireContext(), R.drawable.ic_success)!!
        }
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endDrawable, null)
    }

    /**
     * Guests see the guest label in both places. For other users, an empty name makes the header
     * show R.string.gudie followed by the user id, while the edit field gets the raw name.
     */
    private fun setProfileUserName(userDetails: User) {
        val name = userDetails.firstName

        if(userDetails.isGuestUser == true)
        {
            profileBinding.userName.setText(getString(R.string.guest))
            profileBinding.editFirstname.setText(getString(R.string.guest))
        }
        else{
            if (name != null && name.isNotEmpty()) {
                profileBinding.userName.text = name
            } else {
                profileBinding.userName.text = getString(R.string.gudie) + userDetails.userId
            }

            profileBinding.editFirstname.setText(name)
        }

    }

    /**
     * A stored phone is shown unless it is empty or the literal text "null". When
     * validatePhoneNumber returns false, the field is locked at 30 percent opacity and shows the
     * dial code, a space and the number. That dial code comes from the stored country code with
     * "+" added if missing ("91" gives "+91"), or "+966" when none is stored. Otherwise the bare
     * number is shown and stays editable. Guests always end with a locked field.
     */
    private fun setProfilePhone(userprofile : User) {
        if (userprofile.phone != null && userprofile.phone?.isNotEmpty() == true && userprofile.phone != "null") {

            if (!validatePhoneNumber(userprofile.phone!!)) {
                var  countryCode = ""
                if (!TextUtils.isEmpty(userprofile.countryCode)) {
                    countryCode = userprofile.countryCode!!.subSequence(0,1).toString()
                    if(countryCode != "+")
                    {
                        countryCode = "+${userprofile.countryCode}"
                    }
                    else{
                        countryCode = userprofile.countryCode!!
                    }
                }
                else{
                    countryCode = "+966"
                }
                profileBinding.editMobileNo.setAlpha(0.3f)
                profileBinding.editMobileNo.setEnabled(false)
                profileBinding.editMobileNo.setText(countryCode +" "+userprofile.phone)
                profileBinding.userMobileNumber.text = countryCode +" "+userprofile.phone
            } else {
                profileBinding.editMobileNo.setText(userprofile.phone)
                profileBinding.userMobileNumber.text = userprofile.phone
                profileBinding.editMobileNo.setAlpha(1.0f)
                profileBinding.editMobileNo.setEnabled(true)
            }
        } else {
            profileBinding.editMobileNo.setAlpha(1.0f)
            profileBinding.editMobileNo.setEnabled(true)
        }
        if(userprofile.isGuestUser == true){
            profileBinding.editMobileNo.setAlpha(0.3f)
            profileBinding.editMobileNo.setEnabled(false)
        }
    }

    private fun setProfileEmail(userprofile : User) {
        if (userprofile.email != null && userprofile.email!!.isNotEmpty() && !userprofile.email!!.contains("@example.com")) {
            profileBinding.editEmail.setAlpha(0.3f)
            profileBinding.editEmail.setEnabled(false)
            profileBinding.editEmail.setText(userprofile.email)
        } else {
            profileBinding.editEmail.setAlpha(1.0f)
            profileBinding.editEmail.setEnabled(true)
        }
        if(userprofile.isGuestUser == true){
            profileBinding.editEmail.setAlpha(0.3f)
            profileBinding.editEmail.setEnabled(false)
        }
    }

    /**
     * The first entry of defaultProfile's picture list is preferred, with the user's own
     * profilePicture as fallback. If neither is set, the placeholder from onViewCreated stays.
     * Guests use getUserImage instead.
     */
    private fun setUserProfilePicture(userprofile: User) {
        if(userprofile.isGuestUser == true)
        {
            Utils.glideLoadCircularImage(activity,userprofile.getUserImage,profileBinding.profileImage)
        }
        else{
            if (userprofile.defaultProfile != null && userprofile.defaultProfile!!.profilePicture != null && userprofile.defaultProfile!!.profilePicture!!.isNotEmpty()) {
                loadProfileImage(userprofile.defaultProfile!!.profilePicture?.get(0) ?: "")
            } else if (userprofile.profilePicture != null && userprofile.profilePicture != "" && userprofile.profilePicture!!.isNotEmpty()) {
                loadProfileImage(userprofile.profilePicture!!)
            }
        }

    }

    /**
     * Full http or https URLs are loaded as given. Anything else is treated as a path and appended
     * to the fixed image base address.
     */
    private fun loadProfileImage(imageUrl: String) {
        if (imageUrl.startsWith("https://") || imageUrl.startsWith("http://")) {
            Utils.glideLoadCircularImage(activity, imageUrl, profileBinding.profileImage)
        } else {
            Utils.glideLoadCircularImage(activity, "https://images.example/$imageUrl", profileBinding.profileImage)
        }
    }

    /**
     * Converts the stored ISO date to the field's day-first form; for example "1990-07-04" becomes
     * "04/07/1990".
     */
    private fun setUserDOB(userprofile : User) {
        if (userprofile.dob != null && userprofile.dob!!.isNotEmpty() && userprofile.dob != "") {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date = inputFormat.parse(userprofile.dob!!)
            val formattedDate = outputFormat.format(date)
            profileBinding.editAge.setText(formattedDate)
        }
    }

    /**
     * A null or 0 gender leaves the field empty and isSelectedGender at its default "3". 1 maps to
     * male, 2 to female, and every other value to other.
     */
    @SuppressLint("SetTextI18n")
    private fun setUserGender(userprofile : User) {
        if (userprofile.gender != null) {
            if (userprofile.gender != 0) {
                if (userprofile.gender == 1) {
                    profileBinding.editGender.setText(getString(R.string.male_gender))
                    isSelectedGender = "1"
                } else if (userprofile.gender == 2) {
                    profileBinding.editGender.setText(getString(R.string.female_gender))
                    isSelectedGender = "2"
                } else {
                    profileBinding.editGender.setText(getString(R.string.others_gender))
                    isSelectedGender = "3"
                }
            }
        }
    }

    /**
     * Builds and sends the save request. Spaces are removed from email and phone, so a phone shown
     * as dial code, space and number is sent as one string. The date field is converted from
     * "dd/MM/yyyy" back to "yyyy-MM-dd" ("04/07/1990" becomes "1990-07-04"). If that parse fails,
     * an error is shown on the date field and no request is sent. is_phone_verified is sent as "1"
     * on every save, while the email flag echoes the stored value.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun updateProfileDetails(profileViewModel : ProfileViewModel) {

        val email: String = profileBinding.editEmail.text.toString().replace(" ", "")
        val mobileNo: String = profileBinding.editMobileNo.text.toString().replace(" ", "")
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val dob  = try {
            val date = outputFormat.parse(profileBinding.editAge.text.toString())
            sdf.format(date)
        }
            catch (e:Exception) {
                Logger().logError(e)
                profileBinding.mtilEditAge.error = "Please enter a valid date"
                profileBinding.mtilEditAge.requestFocus()
                return
            }

        val postParamMap: HashMap<String, String> = HashMap()
        postParamMap["first_name"] = profileBinding.editFirstname.text.toString().trim()
        postParamMap["is_phone_verified"] = "1"
        postParamMap["phone"] = mobileNo
        postParamMap["dob"] = dob
        postParamMap["email"] = email
        postParamMap["gender"] = isSelectedGender
        postParamMap["is_email_verified"] = isEmailVerified.toString()

        profileViewModel.hitUploadProfileDetails(postParamMap)
    }


    /**
     * Keeps the file in profilePictureUrl so the upload observer can delete it once the server
     * replies.
     */
    private fun uploadProfilePicture(pictureUrl: File, profileViewModel : ProfileViewModel) {
        profileViewModel.hitUploadProfilePicture(pictureUrl)
        profilePictureUrl = pictureUrl
    }

    /**
     * Handles the save result. LOADING shows the progress dialog. An HTTP 200 hides it and, when
     * the body's error flag is false, pushes the returned user into the fields, settings and
     * database, then closes the screen. A 200 with the error flag set only hides the progress.
     * ERROR status passes the raw response to Utils.onSuccessError, and any other state shows the
     * message text.
     */
    private fun initProfileUpdateObserver(profileViewModel : ProfileViewModel, context: Context) {
        profileViewModel.profileDetailsResponse.observe(viewLifecycleOwner, Observer {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse?.code() == 200) {
                progressLoading.dismiss()
                if (it.errorResponse!!.body()!!.error == false) {
                    val userResponse = it.errorResponse?.body()
                    val settingsToCheck = listOf(
                        userResponse?.userDetails?.pushNotification,
                        userResponse?.userDetails?.emailNotification,
                        userResponse?.userDetails?.notificationStatus
                    )
                    // The three notification settings are written only when all three are present;
                    // filterNotNull then yields exactly three items for the destructuring below.
                    if (settingsToCheck.all { setting -> setting != null }) {
                        val (pushNotification, emailNotification, notificationStatus) = settingsToCheck.filterNotNull()
                        DatabaseHelper().updateSettings(pushNotification, emailNotification, notificationStatus)
                    }
                    profileBinding.editFirstname.setText(userResponse!!.userDetails!!.firstName)
                    profileBinding.userName.text = userResponse.userDetails!!.firstName
                    if(userResponse.userDetails!!.phone == "null")
                    {
                        profileBinding.userMobileNumber.visibility  = View.GONE
                    }
                    else{
                        profileBinding.userMobileNumber.text = userResponse.userDetails!!.phone
                    }
                    // The fields are locked and the database is updated before
                    // Utils().sendProfileUpdated broadcasts and before the back-stack pop closes
                    // this fragment.
                    disableEmailPhone(userResponse.userDetails!!)
                    DBUpdateProfileDetails(userResponse.userDetails!!)
                    // Clears the shared flag; the picture-upload observer is what sets it.
                    isProfileUpdated = false
                    Utils().sendProfileUpdated(context)
                    Utils().sendExtendedOneSignalTag()
                    SimpleCustomSnackbar.make(
                        profileBinding.root, it.errorResponse?.body()?.message!!, duration = -1,
                        iconLeft = null, iconRight = R.drawable.ic_order_success,centerIcon = null,ContextCompat.getColor(requireContext(),R.color.black_1)
                    )?.show()
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        })
    }

    /**
     * Requires a stored user; the !! throws otherwise. The name also goes into the default profile
     * when one exists. The flat user record is then overwritten with the server values, with null
     * strings replaced by empty ones and a null gender by 1.
     */
    private fun DBUpdateProfileDetails(user: User) {
        val currentUserDetails = DatabaseHelper().currentUserDetails!!
        val defaultProfile = currentUserDetails.defaultProfile

        if (defaultProfile != null) {
            defaultProfile.firstName = user.firstName ?: ""
            DatabaseHelper().updateDefaultProfile(defaultProfile)
        }

        DatabaseHelper().updateProfileWithoutImage(
            user.firstName ?: "",
            "",
            user.email ?: "",
            user.phone ?: "",
            user.dob ?: "",
            user.gender?.toInt() ?: 1,
            user.phoneVerified
        )
    }


    /**
     * Always hides the progress dialog first. error=true passes the HTTP response to
     * Utils.onSuccessError; false shows the Resource message in a failure snackbar. A null
     * response or message shows nothing.
     */
    private fun setApiErrorMessage(it: Resource<UserResponse>, error: Boolean) {
        progressLoading.dismiss()
        if (error) {
            it.errorResponse?.let {
                Utils.onSuccessError(
                    profileBinding.root,
                    requireActivity(),
                    it
                )
            }
        } else {
            it.message?.let {
                SimpleCustomSnackbar.make(
                    profileBinding.root,it, duration = -1, iconLeft = null,
                    iconRight = R.drawable.ic_order_failed, centerIcon = null, ContextCompat.getColor(requireContext(),R.color.black_1)
                )?.show()
            }
        }
    }

    /**
     * Called after a successful save: any non-null phone or email from the server locks that field
     * and shows the value, and a null leaves the field editable.
     */
    fun disableEmailPhone(user :User){

        //Phone
        if(user.phone != null ){
            profileBinding.editMobileNo.setAlpha(0.3f)
            profileBinding.editMobileNo.setEnabled(false)
            profileBinding.editMobileNo.setText(user.phone)
        }else{
            profileBinding.editMobileNo.setAlpha(1.0f)
            profileBinding.editMobileNo.setEnabled(true)
        }
        //Email
        if(user.email != null ){
            profileBinding.editEmail.setAlpha(0.3f)
            profileBinding.editEmail.setEnabled(false)
            profileBinding.editEmail.setText(user.email)
        }else{
            profileBinding.editEmail.setAlpha(1.0f)
            profileBinding.editEmail.setEnabled(true)
        }
    }
    /**
     * On HTTP 200 with a false error flag, the returned picture path becomes profileURL (null
     * becomes an empty string), is loaded with the image base prefix and is saved to the database.
     * For any 200, the local copy of a camera shot is deleted, the progress is hidden, the shared
     * flag is set and the server message is shown.
     */
    private fun initProfilePictureUpload(profileViewModel: ProfileViewModel) {
        profileViewModel.profilePicDetails.observe(viewLifecycleOwner, Observer {
            if (it.status == Resource.ErrorStatus.LOADING) {
                progressLoading.showProgress()
            } else if (it.errorResponse?.code() == 200) {
                if (it.errorResponse!!.body()!!.error == false) {
                    val responseDetails = it.errorResponse?.body()
                    profileURL =
                        if (responseDetails?.userDetails?.profilePicture == null) "" else responseDetails.userDetails?.profilePicture!!
                    Utils.glideLoadCircularImage(activity,"https://images.example/"+profileURL,profileBinding.profileImage)
                    DBUpdateProfileImage()
                }
                try {
                    if (profilePictureFilePath == "1") {
                        profilePictureUrl?.delete()
                    }
                } catch (e : Exception) {
                    Logger().logError(e)
                }
                progressLoading.dismiss()
                isProfileUpdated = true
                SimpleCustomSnackbar.make(
                    profileBinding.root,it.errorResponse?.body()?.message!!, duration = -1,
                    iconLeft = null, iconRight = R.drawable.ic_order_success,centerIcon = null,ContextCompat.getColor(requireContext(),R.color.black_1)
                )?.show()
            } else if (it.status == Resource.ErrorStatus.ERROR) {
                setApiErrorMessage(it, true)
            } else {
                setApiErrorMessage(it, false)
            }
        })
    }

    /**
     * Requires a stored user. With a default profile, the picture becomes a one-item list (an
     * empty list if profileURL is null); without one, the flat user record gets the path.
     */
    private fun DBUpdateProfileImage() {
        val currentUserDetails = DatabaseHelper().currentUserDetails!!
        val defaultProfile = currentUserDetails.defaultProfile

        if (defaultProfile != null) {
            defaultProfile.profilePicture = listOfNotNull(profileURL)
            DatabaseHelper().updateDefaultProfile(defaultProfile)
        } else {
            DatabaseHelper().updateProfilePicture(profileURL!!)
        }
    }

    /**
     * Builds a fresh sheet each time. The current choice is pre-checked by comparing the field
     * text with the localized labels. Taps only change the local selectedGender and uncheck the
     * other two options. OK commits the choice to isSelectedGender and the field, while Cancel
     * discards it.
     */
    @SuppressLint("SetTextI18n")
    private fun showGenderBottomSheet() {
        genderDialogView = GenderBottomSheetBinding.inflate(layoutInflater,null,false)
        profileGenderDialog = BottomSheetDialog(requireActivity())
        profileGenderDialog!!.setContentView(genderDialogView?.root!!)
        var selectedGender = isSelectedGender
        if (profileBinding.editGender.text!!.isNotEmpty()) {
            if (profileBinding.editGender.text.toString() == getString(R.string.male_gender)) {
                genderDialogView?.genderMale?.isChecked = true
            } else if (profileBinding.editGender.text.toString() == getString(R.string.female_gender)) {
                genderDialogView?.genderFemale?.isChecked = true
            } else {
                genderDialogView?.genderOthers?.isChecked = true
            }
        }
        genderDialogView?.genderMale?.setOnClickListener {
            genderDialogView?.genderFemale?.isChecked = false
            genderDialogView?.genderOthers?.isChecked = false
            selectedGender = "1"
        }
        genderDialogView?.genderFemale?.setOnClickListener {
            genderDialogView?.genderMale?.isChecked = false
            genderDialogView?.genderOthers?.isChecked = false
            selectedGender = "2"
        }
        genderDialogView?.genderOthers?.setOnClickListener {
            genderDialogView?.genderMale?.isChecked = false
            genderDialogView?.genderFemale?.isChecked = false
            selectedGender = "3"
        }

        genderDialogView?.genderCancel?.setOnClickListener {
            profileGenderDialog!!.dismiss()
            profileGenderDialog = null
        }

        genderDialogView?.genderOk?.setOnClickListener {
            profileBinding.mtilEditGender.error = null
            isSelectedGender = selectedGender
            when (selectedGender) {
                "1" -> profileBinding.editGender.setText(getString(R.string.male_gender))
                "2" -> profileBinding.editGender.setText(getString(R.string.female_gender))
                "3" -> profileBinding.editGender.setText(getString(R.string.others_gender))
                else -> profileBinding.editGender.setText("")
            }
            profileGenderDialog!!.dismiss()
            profileGenderDialog = null
        }
        profileGenderDialog?.show()
        clearEditTextFocus()

        // The key listener returns true for every key, so all keys are consumed while the sheet is
        // open. Back dismisses the sheet and clears its handle.
        profileGenderDialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                profileGenderDialog?.dismiss()
                profileGenderDialog = null
            }
            true
        }
        // Cancelling by an outside touch also clears the handle, which lets the edit button open a
        // new sheet.
        profileGenderDialog?.setOnCancelListener { dialog ->
            dialog.dismiss()
            profileGenderDialog = null
        }
    }

    /**
     * The DatePicker is capped at today, so future dates cannot be chosen. An existing field value
     * is parsed and passed back with the month reduced by one, because DatePicker months are
     * zero-based: "04/07/1990" opens on year 1990, month index 6, day 4. Text that fails to parse
     * is logged, and the picker stays on today.
     */
    @SuppressLint("SetTextI18n")
    private fun showDobBottomSheet() {
        val calendar = Calendar.getInstance()
        dobDialogView = DobBottomSheetBinding.inflate(layoutInflater,null,false)
        profileDobDialog = BottomSheetDialog(requireActivity())
        profileDobDialog!!.setContentView(dobDialogView?.root!!)
        profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)?.maxDate = calendar.timeInMillis
        if (profileBinding.editAge.text!!.isNotEmpty()) {
            try {
                val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val yearFormat : SimpleDateFormat = SimpleDateFormat("yyyy",Locale.getDefault())
                val monthFormat : SimpleDateFormat = SimpleDateFormat("MM",Locale.getDefault())
                val dayFormat : SimpleDateFormat = SimpleDateFormat("dd",Locale.getDefault())
                val date = inputFormat.parse(profileBinding.editAge.text.toString())
                selectedYear = yearFormat.format(date).toInt()
                selectedMonth = monthFormat.format(date).toInt()-1
                selectedDate = dayFormat.format(date).toInt()
                profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)?.updateDate(selectedYear,selectedMonth,selectedDate)
            } catch (e : Exception) {
                Logger().logError(e)
            }
        }

        profileDobDialog!!.findViewById<AppCompatButton>(R.id.dob_cancel)?.setOnClickListener {
            profileDobDialog!!.dismiss()
            profileDobDialog = null
        }

        // OK rebuilds the date from the picker: month index 6, day 4 and year 1990 give dobText
        // "7-4-1990". The "MM-d-yyyy" pattern accepts this, and outputFormat writes it as
        // "04/07/1990". dobFormat gets "1990-07-4", since only the month is padded.
        profileDobDialog!!.findViewById<AppCompatButton>(R.id.dob_ok)?.setOnClickListener {
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val inputFormat = SimpleDateFormat("MM-d-yyyy", Locale.getDefault())
            var paddedMonth = (profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)?.let { addZeroForSingleDigit(it.month+1) }).toString()
            var year =  profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)?.year.toString()
            var day =  profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)?.dayOfMonth.toString()
            dobFormat = year.toString() + "-" + paddedMonth + "-" + day
            var dobText = "${profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)
                ?.month?.plus(1)}-${profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)
                ?.dayOfMonth}-${profileDobDialog?.findViewById<DatePicker>(R.id.datePicker)?.year}"
            val date = inputFormat.parse(dobText)
            val formattedDate = outputFormat.format(date)
            profileBinding.editAge.setText(formattedDate)
            profileDobDialog!!.dismiss()
            profileBinding.mtilEditAge.error = null
            profileDobDialog = null
        }

        profileDobDialog?.show()
        clearEditTextFocus()

        profileDobDialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                profileDobDialog?.dismiss()
                profileDobDialog = null
            }
            true
        }
        profileDobDialog?.setOnCancelListener { dialog ->
            dialog.dismiss()
            profileDobDialog = null
        }
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12". Used for the month in the date sheet.
     */
    fun addZeroForSingleDigit(month: Int): String {
        return if (month < 10) {
            "0$month"
        } else {
            "$month"
        }
    }

    /**
     * Attaches live validators. The name watcher trims a leading space instead of validating; that
     * setText fires the watcher again with the trimmed text, which is then validated.
     */
    private fun validation() {
        profileBinding.editFirstname.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable) {

                if (!(profileBinding.editFirstname.text.toString().isNotEmpty() && profileBinding.editFirstname.text!!.startsWith(" "))) {
                    validateFirstName(profileBinding.editFirstname.text.toString(),profileBinding.mtilName)
                } else {
                    profileBinding.editFirstname.setText(profileBinding.editFirstname.text.toString().trim())
                }
            }
        })

        // Phone and email are checked on every change through the validatePhone and validateEmail
        // extensions on the activity, which receive the layout that displays the result.
        profileBinding.editMobileNo.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                requireActivity().validatePhone(
                    profileBinding.mtilEditMobileNumber,
                    profileBinding.editMobileNo.text.toString()
                )
            }
        })
        profileBinding.editEmail.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                requireActivity().validateEmail(profileBinding.mtilEditEmail,
                    profileBinding.editEmail.text.toString())
            }
        })

        profileBinding.editFirstname.setOnClickListener {
            profileBinding.editFirstname.setCursorVisible(true)
        }

        /*Valdiation For DOB*/

        profileBinding.editAge.addTextChangedListener(object : TextWatcher {
            // Works out the formatted text before afterTextChanged applies it. It is skipped while
            // editing is set, or when the text already equals updatedText, as happens right after
            // afterTextChanged inserts the formatted value. Only digits count: up to two digits go
            // through DOBValidation.validateday, and longer input goes through textChanged.
            override fun onTextChanged(
                text: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

                if (text.toString() != updatedText && !editing) {
                    Log.e("OnDeleteKeyPressed", "$isDeleteKeyPressed")
                    val digits =
                        text.toString().replace("\\D".toRegex(), "")

                    val length = digits.length
                    if (length <= MIN_LENGTH) {
                        updatedText = DOBValidation.validateday(digits)
                        return
                    }
                    textChanged(length, digits)

                }
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {
            }

            // Rewrites the field at most once per user edit, since editing blocks the watcher
            // calls that the clear and insert trigger. The digit count and cursor position are
            // read before the rewrite so editingText can restore the cursor. validateDob runs on
            // every non-nested change, including when the field is emptied.
            override fun afterTextChanged(editable: Editable) {
                if (editing) return

                editing = true

                if (profileBinding.editAge.text.toString().isNotEmpty()) {
                    val currentposition = profileBinding.editAge.selectionEnd
                    val prevLen = profileBinding.editAge.text!!.length
                    val digits =
                        profileBinding.editAge.text.toString().replace("\\D".toRegex(), "")
                            .length

                    editingText(
                        editable,
                        digits,
                        prevLen,
                        currentposition
                    )
                }

                validateDob(
                    profileBinding.editAge.text.toString(),
                    profileBinding.mtilEditAge
                )
                editing = false

            }


        })

        onDeleteDOB()
    }

    /**
     * Unless delete was just pressed, replaces the whole field with updatedText. The cursor stays
     * where it was when the digit count does not exceed the previous text length and the cursor
     * sits before that count; otherwise it moves to the end. After a delete, the edit is left as
     * typed and the flag is reset, so slashes are not put back over the deletion.
     */
    private fun editingText(
        editable: Editable?,
        modifiedlen: Int,
        prevlen: Int,
        cursorpos: Int,
    ) {
        if (!isDeleteKeyPressed) {
            editable?.clear()
            editable?.insert(0, updatedText)
            if (modifiedlen <= prevlen && cursorpos < modifiedlen) {
                profileBinding.editAge.setSelection(cursorpos)
            } else {
                profileBinding.editAge.setSelection(profileBinding.editAge.text!!.length)
            }

        } else {
            isDeleteKeyPressed = false
        }
    }

    /**
     * Caps the digits at MAX_LENGTH, while the branch still uses the original length. Up to four
     * digits, the first two are the day and the rest the month; the string returned by
     * validateMonth is split after its second character around a slash. Longer input is read as
     * ddMMyyyy: "04071990" gives day "04", month "07" and year "1990" passed to validateYear,
     * producing "04/07/" followed by what validateYear returns. A ninth digit is dropped first.
     */
    private fun textChanged(
        length: Int,
        digits: String,
    ) {
        var digits = digits
        if (length > MAX_LENGTH) {
            digits = digits.substring(0, MAX_LENGTH)
        }
        updatedText = if (length <= 4) {
            val month = digits.substring(2)
            val day = digits.substring(0, 2)
            DOBValidation
                .validateMonth(month, day, profileBinding.mtilEditAge)
                .run {
                    val month = substring(0, 2)
                    val day = substring(2)
                    String.format(Locale.US, "%s/%s", month, day)
                }
        } else {
            var dateText = digits.substring(0, 2)
            val month = digits.substring(2, 4)
            val year = digits.substring(4)
            dateText += month
            dateText += DOBValidation.validateYear(year)
            val days = dateText.substring(0, 2)
            val months = dateText.substring(2, 4)
            val years = dateText.substring(4)
            String.format(Locale.US, "%s/%s/%s", days, months, years)
        }
    }
    /**
     * Returns false so the key is still delivered to the field. Delete with the cursor at position
     * 0 removes nothing and does not set the flag; any other key clears it.
     */
    private fun onDeleteDOB() {
        profileBinding.editAge.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(
                v: View?,
                keyCode: Int,
                event: KeyEvent?,
            ): Boolean {
                Log.e("OnDeleteKeyPressed", "isDeleteKeyPressed")
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    isDeleteKeyPressed = if (profileBinding.editAge.selectionEnd == 0) {
                        false
                    } else {
                        true
                    }
                } else {
                    Log.e("isDeleteKeyPresed", "isDeleteKeyPressed")
                    isDeleteKeyPressed = false
                }
                return false
            }
        })
    }

        /**
         * Each call is negated, so && stops at the first call that returns true, and only the
         * checks up to that one run and show messages. The request goes out only when every call
         * returns false and the network is up. The date substrings assume "dd/MM/yyyy": in
         * "04/07/1990", positions 0-2 are the day, 3-5 the month and 6 onward the year. They are
         * evaluated only after validateDob and validateDateLength have returned false.
         */
        private fun buttonClickValidation(context: Context) {

            if (!validateFirstName(profileBinding.editFirstname.text.toString().trim(),profileBinding.mtilName)
                && !requireActivity().validatePhone(profileBinding.mtilEditMobileNumber,
                    profileBinding.editMobileNo.text.toString()) && !validateDob(profileBinding.editAge.text.toString(),profileBinding.mtilEditAge)
                && !DOBValidation.validateDateLength(profileBinding.editAge.text.toString(),profileBinding.mtilEditAge)
                && !DOBValidation.validateDOBMonth(profileBinding.editAge.text.toString().substring(3,5),profileBinding.mtilEditAge)
                && !DOBValidation.validateDays(profileBinding.editAge.text.toString().substring(3,5),
                    profileBinding.editAge.text.toString().substring(0,2),
                    profileBinding.editAge.text.toString().substring(6),
                    profileBinding.mtilEditAge)
                && !DOBValidation.validateDOBYear(profileBinding.editAge.text.toString().substring(6),
                    profileBinding.editAge.text.toString().substring(3,5),
                    profileBinding.mtilEditAge)
                && !validateGender(profileBinding.editGender.text.toString(), profileBinding.mtilEditGender)){
                if (Utils.checkNetConnection(context)) {
                    profileBinding.editFirstname.setCursorVisible(false)
                    updateProfileDetails(profileViewModel)
                }
                else{
                    SimpleCustomSnackbar.make(
                        profileBinding.root,requireContext().resources.getString(R.string.msg_no_internet), duration = -1,
                        iconLeft = null, iconRight = R.drawable.ic_order_failed,centerIcon = null,ContextCompat.getColor(requireContext(),R.color.black_1)
                    )?.show()
                }
            }
        }
    /**
     * The checks run in order (empty, special character, more than 49 characters, fewer than 3),
     * so "A." reports the special character before the length. Problems are shown by replacing the
     * hint text and colouring it red, not through the error property. A passing name restores the
     * normal hint and clears any error. Returns true when the name is rejected.
     */
    fun validateFirstName(name: String, id: TextInputLayout):Boolean {
        val errorColor = AppController.instance.resources.getColor(R.color.red_txt)
        val hintColor = AppController.instance.resources.getColor(R.color.text_hint_color)
        return when {
            validateEmpty(name) -> {
                id.hint = "Your Name is Required"
                id.requestFocus()
                id.setHintTextColor(ColorStateList.valueOf(errorColor ))
                true
            }
            name.matches(".*[!@#\$%^&*()_+=\\-{}\\[\\]:;\"'<>,.?/].*".toRegex()) -> {
                id.hint = getString(R.string.special_char_issues)
                id.requestFocus()
                id.setHintTextColor(ColorStateList.valueOf(errorColor))
                true
            }
            name.length > 49 -> {
                id.hint = getString(R.string.max_name_length)
                id.requestFocus()
                id.setHintTextColor(ColorStateList.valueOf(errorColor))
                true
            }
            name.length < 3 -> {
                id.hint = getString(R.string.min_name_length)
                id.requestFocus()
                id.setHintTextColor(ColorStateList.valueOf(errorColor))
                true
            }
            else -> {
                id.error = null
                id.hint = getString(R.string.your_name)
                id.setHintTextColor(ColorStateList.valueOf(hintColor))
                false
            }
        }
    }

    /**
     * Only checks for emptiness; the date's shape is checked by the DOBValidation calls in
     * buttonClickValidation. Returns true when the field is empty.
     */
    private fun validateDob(name:String, id: TextInputLayout):Boolean {
        val errorColor = AppController.instance.resources.getColor(R.color.red_txt)
        val hintColor = AppController.instance.resources.getColor(R.color.text_hint_color)
        return if (validateEmpty(name)) {
            id.hint = getString(R.string.dob_required)
            id.requestFocus()
            id.setHintTextColor(ColorStateList.valueOf(errorColor))
            true
        } else {
            id.error = null
            id.hint = getString(R.string.dob_dd_mm_yyyy)
            id.setHintTextColor(ColorStateList.valueOf(hintColor))
            false
        }
    }
    /**
     * Unlike the name and date checks, this one reports through the layout's error property, which
     * the gender sheet's OK button clears.
     */
    private fun validateGender(name:String, id: TextInputLayout):Boolean {
        return if (validateEmpty(name)) {
            id.error = getString(R.string.gender_required)
            id.requestFocus()
            true
        }
        else{
            false
        }
    }

    /**
     * Picture taps need a network connection, because a chosen image is uploaded as soon as it is
     * copied.
     */
    override fun onClick(v: View?) {
        if(v?.id == R.id.profile_image || v?.id == R.id.select_picture) {
            if (Utils.checkNetConnection(requireContext())) {
                checkProfileUpdate()
            }
            else{
                SimpleCustomSnackbar.make(
                    profileBinding.root,requireContext().resources.getString(R.string.msg_no_internet), duration = -1,
                    iconLeft = null, iconRight = R.drawable.ic_order_failed,centerIcon = null,ContextCompat.getColor(requireContext(),R.color.black_1)
                )?.show()
            }
        }

        if(v?.id == R.id.iv_back_press) {
            mActivity?.onBackPressed()
        }
    }

    private fun checkProfileUpdate() {
        openProfilePictureDialog()
    }

    /**
     * Runs only when a fragment sits in frame_layout. It removes that fragment and adds a fresh
     * ProfileBaseView to the back stack, so the new view is inflated with the updated theme.
     * commitAllowingStateLoss keeps the commits from throwing if state was already saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val currentFragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (currentFragment != null) {
            parentFragmentManager.beginTransaction().remove(currentFragment).setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
        if (currentFragment != null) {
            val frag = ProfileBaseView()
            parentFragmentManager.beginTransaction().add(R.id.frame_layout,frag).addToBackStack(ProfileBaseView::class.java.simpleName).setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
    }
    /**
     * Only fields that hold text lose focus; an empty focused field keeps it. Called right after a
     * sheet is shown.
     */
    private fun clearEditTextFocus() {
        if (profileBinding.editFirstname.text.toString().isNotEmpty()) {
            profileBinding.editFirstname.clearFocus()
        }
        if (profileBinding.editMobileNo.text.toString().isNotEmpty()) {
            profileBinding.editMobileNo.clearFocus()
        }
        if (profileBinding.editEmail.text.toString().isNotEmpty()) {
            profileBinding.editEmail.clearFocus()
        }
    }

    /**
     * Creates a new sheet and binding each time. onPicDeleteView reads that binding, so it must
     * run after the inflate. Each option starts its action and then dismisses the sheet.
     */
    private fun openProfilePictureDialog() {
        selectProfilePicDialogView = SheetSelectProfilePictureBinding.inflate(layoutInflater, null, false)
        val dialog = BottomSheetDialog(requireActivity())
        onPicDeleteView()
        dialog.setContentView(selectProfilePicDialogView?.root!!)
        dialog.show()
        selectProfilePicDialogView?.selectGallery?.setOnClickListener {
            openPhotoPicker()
            dialog.dismiss()
        }
        selectProfilePicDialogView?.selectCamera?.setOnClickListener {
            checkCameraPermissionAndLaunch()
            dialog.dismiss()
        }
        selectProfilePicDialogView?.selectDelete?.setOnClickListener {
            onShowAlertDialog(requireActivity())
            dialog.dismiss()
        }

    }

    /**
     * The result launchers are property initializers because registerForActivityResult must be
     * called before the fragment is started. All three image routes end in handleSelectedImageUri,
     * and a cancelled pick delivers null or false and does nothing.
     */
    private val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            handleSelectedImageUri(uri)
        }
    }

    /**
     * TakePicture only reports success, so the image is read from cameraImageUri, the file that
     * launchCamera gave to the camera.
     */
    private val takePicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            cameraImageUri?.let { uri ->
                handleSelectedImageUri(uri)
            }
        }
    }

    private val legacyGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                handleSelectedImageUri(uri)
            }
        }
    }

    /**
     * After a denial, a false result from shouldShowRequestPermissionRationale is treated as a
     * permanent denial and triggers the txt_allow_permission toast; otherwise nothing is shown.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            launchCamera()
        } else {
            // Check if user permanently denied
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )) {
                // Permanently denied - show message
                Toast.makeText(requireContext(), context?.getString(R.string.txt_allow_permission), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Uses the system photo picker, limited to images, when the device has one; otherwise falls
     * back to an ACTION_GET_CONTENT chooser for any image type.
     */
    private fun openPhotoPicker() {
        profilePictureFilePath = "2"
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            pickMedia.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            legacyGalleryLauncher.launch(intent)
        }
    }
    /**
     * With the permission already granted, the camera starts straight away; otherwise
     * cameraPermissionLauncher asks for it and decides.
     */
    private fun checkCameraPermissionAndLaunch() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                launchCamera()
            }
            else -> {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
    /**
     * The file is shared with the camera app through FileProvider, whose authority
     * "<package>.provider" has to match a provider declared in the manifest. The URI is stored in
     * cameraImageUri before launch so the result callback can read it. Any failure is logged and
     * reported with a toast.
     */
    private fun launchCamera() {
        try {
            profilePictureFilePath = "1"
            val photoFile = createImageFile()
            val photoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                photoFile
            )
            cameraImageUri = photoUri
            takePicture.launch(photoUri)
        } catch (e: Exception) {
            Logger().logError(e)
            Toast.makeText(requireContext(), context?.getString(R.string.unable_to_open_camera), Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Creates an empty file in the app's external Pictures folder. createTempFile adds a unique
     * part after the timestamp prefix, so two files made in the same second do not collide.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = requireContext().getExternalFilesDir("Pictures")
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Copies the chosen content into a fresh local file because the upload takes a File, shows it
     * as a preview, then starts the upload. On the camera route this creates a second file beside
     * the one the camera wrote. use closes both streams. Any failure is logged and shown as a
     * toast.
     */
    private fun handleSelectedImageUri(uri: Uri) {
        try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            val photoFile = createImageFile()

            inputStream?.use { input ->
                photoFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            Utils.glideLoadCircularImage(activity,photoFile.toString(),profileBinding.profileImage)
            uploadProfilePicture(photoFile,profileViewModel)
        } catch (e: Exception) {
            Logger().logError(e)
            Toast.makeText(requireContext(), context?.getString(R.string.failed_to_process_image), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The confirmation can only be closed with one of its buttons. Remove sends a File built from
     * an empty path through the same upload call used for new pictures. The dialog is shown only
     * while the activity is not finishing.
     */
    private fun onShowAlertDialog(activity: Activity?) {
        activity?.let {
            try {
                val dialog = AlertDialog.Builder(it,R.style.AlertDialogStyle)
                    .setMessage(it.getString(R.string.msg_are_you_sure_you_want_to_remove_photo))
                    .setNegativeButton(it.getString(R.string.logout_cancel)){ dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(it.getString(R.string.action_remove)){ dialog, _ ->
                        profilePictureUrl = File("")
                        uploadProfilePicture(profilePictureUrl!!,profileViewModel)
                        dialog.dismiss()
                    }
                    .setCancelable(false).create()
                if (!it.isFinishing) {
                    dialog.show()
                }
            } catch (e : Exception) {
                Logger().logError(e)
            }
        }
    }

    /**
     * The remove option is visible only when a picture path is known.
     */
    private fun onPicDeleteView() {
        selectProfilePicDialogView?.selectDelete!!.visibility = if (!profileURL.isNullOrEmpty() && profileURL?.length!! > 0) View.VISIBLE else View.GONE
    }
    /**
     * Parses the number against the region for the stored country code, or "IN" when none is
     * stored. Returns false when the number type is MOBILE or FIXED_LINE_OR_MOBILE, true for other
     * types, and false when parsing throws; setProfilePhone locks the field on false.
     */
    private fun validatePhoneNumber(phoneNumber: String): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {

            val currentUserDetails = DatabaseHelper().currentUserDetails
            val region = if (TextUtils.isEmpty(currentUserDetails?.countryCode)) {
                "IN"
            } else {
                PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(
                    (currentUserDetails?.countryCode?.toInt())!!
                )
            }
            Logger().logInfo("testing_code:$region")
            val phoneNumber = phoneUtil.parse(phoneNumber, region)
            val type = phoneUtil.getNumberType(phoneNumber)
            return !(type.toString() == "MOBILE" || type.toString() == "FIXED_LINE_OR_MOBILE")
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            return false
        }
    }

    /**
     * Runs asynchronously through Retrofit, whose Android callbacks arrive on the main thread, so
     * views are set directly. The section is shown only for subscribed users. The plan name comes
     * from the last list entry whose pid matches the active subscription id. The price is the
     * isolated currency symbol followed by the formatted price, and the expiry text comes from
     * Utils. Any exception is logged, and a failed call is ignored.
     */
    @OptIn(UnstableApi::class)
    private fun getSubscriptionDetails() {
        val client = AppController.restClient?.gudShoServices?.hitSubscriptionApiRequest()
        client?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>,
            ) {
                if (response.isSuccessful) {
                    try {
                        val subscriptions = response.body()?.response?.subscriptionList?.subscriptions as ArrayList<Subscription>?
                        val subscribed = response.body()?.response?.subscriptionList?.userSubscription?.activeSubscription
                        val subscribedStatus = response.body()?.response?.subscriptionList?.userSubscription?.isUserSubscribed
                        if (subscribedStatus == true) {
                            profileBinding.suscriptionSection.visibility = View.VISIBLE
                            profileBinding.tvCurrentPlan.visibility = View.VISIBLE
                        }

                        for (i in subscriptions!!.indices) {
                            if (subscriptions[i].pid == subscribed?.subscriptionId) {
                                profileBinding.titleName.text = subscriptions[i].name
                            }
                        }

                        val validity =
                            subscribed?.currency?.let { Utils.isolateCurrencySymbol(it) } + Utils().decimalFormat(subscribed?.price)
                        profileBinding.tvPrice.text = validity
                        var validityDate = Utils().getExpiryDateInDhmm(requireContext(),subscribed?.endEate)
                        profileBinding.expiryDate.text = validityDate.toString()

                    } catch (e: Exception) {
                        Logger().logError(e)
                    }

                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
            }
        })
    }

}
