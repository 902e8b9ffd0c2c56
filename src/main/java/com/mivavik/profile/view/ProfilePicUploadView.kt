/*
 * Shows a screen of profile pictures and lets the user pick a new one. The list has two sections:
 * up to four previously used image URLs taken from the fragment arguments, and default images
 * loaded through MultiProfileViewModel. Tapping the profile area opens a bottom sheet that offers
 * the gallery or the camera. Every result path ends in handleSelectedImageUri, which copies the
 * image into a new local file, hands it to Utils().setMultiProfileImage and pops this screen.
 * cameraImageUri is shared state: launchCamera sets it before starting the camera, and the camera
 * callback reads it afterwards.
 */
package com.mivavik.profile.view

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.FragmentProfilePicViewBinding
import com.solvofen.databinding.SheetSelectProfilePictureBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.profile.adapter.ProfilePicListAdapter
import com.mivavik.profile.model.ImageList
import com.mivavik.profile.model.MultiProfileImageResponse
import com.mivavik.profile.viewmodel.MultiProfileViewModel
import com.mivavik.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.mivavik.views.customview.SimpleCustomSnackbar
import java.io.File

/**
 * Build it with newInstance so the arguments that onCreateView reads are present. It also receives
 * adapter item clicks through OnClickActionAdapterItem.
 */
class ProfilePicUploadView : BaseFragment(), View.OnClickListener,
    OnClickActionAdapterItem {
    private lateinit var fragmentMultiProfileBinding: FragmentProfilePicViewBinding
    private var selectProfilePicDialogView: SheetSelectProfilePictureBinding? = null
    /**
     * Holds the previously used image URLs from the PROFILEIMGLIST argument, not an Intent.
     */
    private var intent = ArrayList<String>()
    private var photoUri: Uri? = null
    /**
     * Points at the file the camera writes into. It is kept in a field and in saved state because
     * the TakePicture result reports only success or failure, not the location.
     */
    private var cameraImageUri: Uri? = null
    private var userName = ""


    // Photo Picker launcher
    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
        uri?.let { handleSelectedImageUri(it) }
    }

    // Camera capture launcher
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            cameraImageUri?.let { handleSelectedImageUri(it) }
        }
    }

    // Fallback gallery launcher when the Photo Picker is unavailable
    private val legacyGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // result.data or its URI can be null even with RESULT_OK, and then the result is
            // ignored.
            result.data?.data?.let { uri ->
                handleSelectedImageUri(uri)
            }
        }
    }

    // Camera permission launcher
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            launchCamera()
        } else {
            // After a denial, a false rationale answer means the system will not show the dialog
            // again, so a toast asks the user to allow the permission themselves.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) {
                Toast.makeText(context, context?.getString(R.string.txt_allow_permission), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        fragmentMultiProfileBinding = FragmentProfilePicViewBinding.inflate(inflater, container, false)
        // The list argument is required: the cast does not accept a missing value.
        intent = arguments?.getSerializable(PROFILEIMGLIST) as ArrayList<String>
        // If PROFILENAME is absent, toString() on the null gives the text "null" rather than an
        // empty name.
        userName = arguments?.getString(PROFILENAME).toString()
        return fragmentMultiProfileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Restore URIs if available
        savedInstanceState?.getString("photo_uri")?.let {
            photoUri = Uri.parse(it)
        }
        savedInstanceState?.getString("camera_image_uri")?.let {
            cameraImageUri = Uri.parse(it)
        }
    }

    /**
     * This uses fragmentMultiProfileBinding, so it must run after onCreateView has assigned it.
     * The view model must exist before initGridViewThree, which starts the request and attaches
     * the observer.
     */
    override fun onFragmentCreated() {
        super.onFragmentCreated()
        val factory = MultiProfileViewModelFactory()
        liveViewModel =
            ViewModelProvider(this, factory)[MultiProfileViewModel::class.java]
        fragmentMultiProfileBinding.ivBackPress.setOnClickListener(this)
        fragmentMultiProfileBinding.clProfile.setOnClickListener(this)
        initGridViewThree()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save URIs for config change persistence
        photoUri?.let { outState.putString("photo_uri", it.toString()) }
        cameraImageUri?.let { outState.putString("camera_image_uri", it.toString()) }
    }

    private lateinit var adapter: ProfilePicListAdapter
    private lateinit var liveViewModel: MultiProfileViewModel

    /*  Profile picture list*/
    private fun initGridViewThree() {
        //set layout into recyclerview
        fragmentMultiProfileBinding.rvStreaming.setItemViewCacheSize(150)
        fragmentMultiProfileBinding.rvStreaming.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        fragmentMultiProfileBinding.rvStreaming.isNestedScrollingEnabled = false
        // The adapter is a lateinit field, so it must be created before it is attached or used in
        // recentImageList.
        initAdapter()
        fragmentMultiProfileBinding.rvStreaming.adapter = adapter
        recentImageList()
        initObserver()
    }

    private fun recentImageList() {
        // Clears old rows, then adds the "previously used" section (type 1) only when URLs were
        // passed. The default section (type 2) arrives later through setSuccessResponse.
        adapter.clearAllData()
        if (intent.isNotEmpty()) {
            val imageList = java.util.ArrayList<ImageList>()
            val listData = ImageList()
            listData.title = getString(R.string.previously_used)
            listData.type = 1
            // The list is capped at four. For example, six URLs give the first four.
            listData.profilePicture = profileImage(intent)
            imageList.add(listData)
            // post defers the update until the RecyclerView's message queue runs it, after the
            // current layout pass.
            fragmentMultiProfileBinding.rvStreaming.post { adapter.updateApiData(imageList) }
        }
        liveViewModel.hitDefaultProfileImage()
    }


    /**
     * Returns the input unchanged when it is null or empty. Otherwise it copies at most the first
     * four entries into a new list.
     */
    private fun profileImage(imgUrl: ArrayList<String>?): ArrayList<String>? {
        if (imgUrl.isNullOrEmpty()) {
            return imgUrl
        }
        val imageUrl = ArrayList<String>()
        for ((index, aImgUrl) in imgUrl.withIndex()) {
            if (imageUrl.size < 4) imageUrl.add(aImgUrl)
        }
        return imageUrl
    }

private fun initAdapter() {
    // Passes this fragment as the item click listener, which is why onItemClicked is implemented
    // below.
    adapter = ProfilePicListAdapter(context, ArrayList(), this,userName)
}

    private fun initObserver() {
        try {
            liveViewModel.defaultProfileImageResponse
                .observe(viewLifecycleOwner) { listResource ->
                    // Handle the result
                    if (null == listResource) return@observe
                    // errorResponse carries the HTTP response here, so a 200 code in it counts as
                    // success. ERROR or FAILURE status goes to the shared error handler instead.
                    if (null != listResource.errorResponse && listResource.errorResponse!!.code() == 200) {
                        setSuccessResponse(listResource)
                    } else if (listResource.status == Resource.ErrorStatus.ERROR || listResource.status == Resource.ErrorStatus.FAILURE) {
                        Utils.onSuccessError(
                            fragmentMultiProfileBinding.root, requireActivity(), listResource.errorResponse!!
                        )
                    }
                }

        } catch (e: Exception) {
            // This catch covers only registering the observer, not the later callbacks.
            Logger().logError(e)
        }
    }

    private fun setSuccessResponse(listResource: Resource<MultiProfileImageResponse>) {
        // No default section is added when data is missing, flagged as an error, or has an empty
        // response.
        if (null == listResource.data || listResource.data!!.error || listResource.data!!.response.isEmpty()) return
        val imageList = java.util.ArrayList<ImageList>()
        val listData = ImageList()
        listData.title = getString(R.string.default_img)
        listData.type = 2
        listData.defaultProfileImg =  listResource.data!!.response
        imageList.add(listData)
        fragmentMultiProfileBinding.rvStreaming.post { adapter.updateApiData(imageList) }
    }

    /**
     * Recolors the selection sheet if it was ever opened; the null-safe calls make this a no-op
     * otherwise. It then detaches and reattaches the fragment so its view is rebuilt with the new
     * theme colors. commitAllowingStateLoss lets this run even after state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        updateBackgroundColor(selectProfilePicDialogView?.viewParentSelectProfile)
        updateTextColor(selectProfilePicDialogView?.materialTextView28)
        parentFragmentManager.beginTransaction().detach(this).commitAllowingStateLoss()
        parentFragmentManager.beginTransaction().attach(this).commitAllowingStateLoss()
    }

    private fun updateBackgroundColor(view: ConstraintLayout?) {
        view?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(), R.color.background_day_night_primary
            )
        )
    }

    private fun updateTextColor(view: TextView?) {
        view?.setTextColor(
            ContextCompat.getColor(
                requireActivity(), R.color.text_day_night_primary
            )
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Press back button
            R.id.iv_back_press -> {
                activity?.onBackPressed()
            }
            R.id.cl_profile -> {
                // The sheet opens only when a network connection exists; otherwise a snackbar
                // reports no internet.
                if (Utils.checkNetConnection(requireContext())) {
                    checkProfileUpdate()
                } else {
                    SimpleCustomSnackbar.make(
                        fragmentMultiProfileBinding.root,
                        requireContext().resources.getString(R.string.msg_no_internet),
                        Snackbar.LENGTH_SHORT,
                        null,
                        R.drawable.ic_order_failed,
                        null,
                        ContextCompat.getColor(requireContext(), R.color.black_1)
                    )?.show()
                }
            }
        }
    }

    private fun openProfilePictureDialog() {
        val inflater: LayoutInflater = layoutInflater
        // A new binding is inflated each time. The field keeps the latest one so onThemeUpdated
        // can restyle the open sheet.
        selectProfilePicDialogView = SheetSelectProfilePictureBinding.inflate(inflater, null, false)
        val dialog = BottomSheetDialog(requireActivity())
        // The delete option is hidden on this screen.
        selectProfilePicDialogView?.selectDelete?.visibility = View.GONE
        dialog.setContentView(selectProfilePicDialogView?.root!!)
        dialog.show()

        // Open gallery (modern Photo Picker)
        selectProfilePicDialogView?.selectGallery?.setOnClickListener {
            openPhotoPicker()
            // The sheet is dismissed after the picker is launched, so its result comes back to
            // this fragment, not the sheet.
            dialog.dismiss()
        }

        // Open camera
        selectProfilePicDialogView?.selectCamera?.setOnClickListener {
            checkCameraPermissionAndLaunch()
            dialog.dismiss()
        }
    }

    /**
     * Open the Photo Picker when available, else fall back to ACTION_GET_CONTENT
     */
    private fun openPhotoPicker() {
        // Falls back to ACTION_GET_CONTENT on devices without the system Photo Picker.
        if (PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
            pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        } else {
            // Fallback when the Photo Picker is unavailable
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                // CATEGORY_OPENABLE limits results to URIs that openInputStream can read in
                // handleSelectedImageUri.
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            legacyGalleryLauncher.launch(intent)
        }
    }

    /**
     * Check camera permission and launch camera
     */
    private fun checkCameraPermissionAndLaunch() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                // With the permission already held, the camera starts directly. Otherwise the
                // permission launcher starts it after the user grants access.
                launchCamera()
            }
            else -> {
                // Request camera permission
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Launch camera to take photo
     */
    private fun launchCamera() {
        try {
            val photoFile = createImageFile()
            // The authority must match a FileProvider declared for this package that covers the
            // external pictures folder. If it does not, getUriForFile throws, and the catch below
            // shows a toast.
            cameraImageUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                photoFile
            )
            cameraImageUri?.let { takePicture.launch(it) }
        } catch (e: Exception) {
            Logger().logError(e)
            Toast.makeText(context, context?.getString(R.string.unable_to_open_camera), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Create a temporary image file for camera
     */
    private fun createImageFile(): File {
        // createTempFile adds random digits after the prefix, so two files made in the same second
        // get different names.
        val timeStamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // getExternalFilesDir may return null. In that case createTempFile uses the default
        // temporary directory.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Handle the selected image URI from either gallery or camera
     */
    private fun handleSelectedImageUri(uri: Uri) {
        try {
            // Copy the image into a temporary file in the app's pictures folder
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            val imageFile = createImageFile()
            
            inputStream?.use { input ->
                imageFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            // Set the copied file as the profile image and close this screen
            Utils().setMultiProfileImage(context, 2, "", imageFile)
            // Closes this screen right away once the new image has been handed off.
            activity?.supportFragmentManager?.popBackStackImmediate()
        } catch (e: Exception) {
            Logger().logError(e)
            Toast.makeText(context, context?.getString(R.string.failed_to_process_image), Toast.LENGTH_SHORT).show()
        }
    }

    private fun checkProfileUpdate() {
        openProfilePictureDialog()
    }

    companion object {
        const val PROFILEIMGLIST = "profileimglist"
        const val PROFILENAME = "profilename"

        /**
         * Puts the list in as Serializable because onCreateView reads it back with getSerializable
         * and casts it.
         */
        fun newInstance(img: ArrayList<String>, username: String): ProfilePicUploadView {
            val fragment = ProfilePicUploadView()
            val arg = Bundle().apply {
                putSerializable(PROFILEIMGLIST, img)
                putString(PROFILENAME, username)
            }
            fragment.arguments = arg
            return fragment
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Forwards the adapter's fragment to onClickActionReplaceFragment; nothing happens when
        // that is null.
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }
}
