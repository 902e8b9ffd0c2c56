/*
 * Fragment that lists the user's profiles in a two-column grid and toggles the list between view
 * and edit modes. onViewCreated wires the view model, adapter and click listeners, then asks for
 * the profile list and observes both the loading flag and the response. Each successful response
 * rebuilds apiUpdatedData, may store a local default profile, may append an "add" placeholder
 * entry, and hands the result to ShowAdapter. isLogin comes from the arguments and hides the back
 * and confirm controls. isProfileEdit is shared by the confirm button, adapter clicks and the
 * profile-added callback, so they all flip one edit state.
 */
package com.mivavik.profile.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvofen.R
import com.solvofen.databinding.FragmentMultiprofileBaseViewBinding
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.interfaces.OnClickActionAdapterItem
import com.mivavik.profile.adapter.ShowAdapter
import com.mivavik.profile.model.MultiProfileResponse
import com.mivavik.profile.model.ProfileData
import com.mivavik.profile.viewmodel.MultiProfileViewModel
import com.mivavik.profile.viewmodelfactory.MultiProfileViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground

class MultiProfileBaseView : BaseFragment(), View.OnClickListener, OnClickActionAdapterItem {

    private lateinit var fragmentMultiProfileBinding: FragmentMultiprofileBaseViewBinding
    private lateinit var multiViewModel: MultiProfileViewModel
    private lateinit var showAdapter: ShowAdapter
    /**
     * Owned list passed to the adapter; it is cleared and refilled on every successful response,
     * and it may end with a placeholder entry whose profile is 3.
     */
    private val apiUpdatedData: ArrayList<ProfileData> = arrayListOf()

    /**
     * Starts false, so the screen first shows in view mode; only profileEdit and
     * onMultiProfileAdded change it.
     */
    private var isProfileEdit: Boolean = false
    private var isLogin: Boolean = false

    private lateinit var progressLoading: ProgressDialogDarkBackground

    companion object {
        const val ISLOGIN = "islogin"

        @JvmStatic
        fun newInstance(isLogin: Boolean): Fragment? {
            val fragment = MultiProfileBaseView()
            val bundle = Bundle()
            bundle.putBoolean(ISLOGIN, isLogin)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        fragmentMultiProfileBinding =
            FragmentMultiprofileBaseViewBinding.inflate(inflater, container, false)
        // With no arguments, the screen behaves as the non-login variant.
        isLogin = arguments?.getBoolean(ISLOGIN) ?: false
        return fragmentMultiProfileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        multiViewModel = ViewModelProvider(
            this, MultiProfileViewModelFactory()
        )[MultiProfileViewModel::class.java]
        progressLoading = ProgressDialogDarkBackground(view.context)

        initView()
        viewEditOption(isProfileEdit)

        fragmentMultiProfileBinding.rvStreaming.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // This grid layout manager replaces the linear one assigned just before, so the list is
        // shown in two columns.
        fragmentMultiProfileBinding.rvStreaming.layoutManager = GridLayoutManager(
            context, 2
        )
        // The adapter starts empty and is filled only through updateApiData in
        // showSuccessResponse.
        showAdapter = ShowAdapter(context, this, arrayListOf())
        fragmentMultiProfileBinding.rvStreaming.adapter = showAdapter

        fragmentMultiProfileBinding.ivBackPress.setOnClickListener(this)
        fragmentMultiProfileBinding.llConfirm.setOnClickListener(this)
        // The request is made before the observers are attached; LiveData still hands the latest
        // value to an observer once it becomes active.
        multiViewModel.hitShowProfile(true)
        onInitApiObserver()
    }


    private fun initView() {
        fragmentMultiProfileBinding.ivBackPress.visibility = viewCheck(View.VISIBLE)
        fragmentMultiProfileBinding.llConfirm.visibility = viewCheck(View.VISIBLE)
    }

    /**
     * In login mode every control routed through here is hidden whatever is requested. For
     * example, viewCheck(View.VISIBLE) gives GONE when isLogin is true and VISIBLE otherwise.
     */
    private fun viewCheck(visiblity: Int): Int {
        return if (isLogin) View.GONE
        else visiblity
    }

    /**
     * Edit mode tints the confirm button with the primary color and shows the "done" text; view
     * mode uses gray and the "edit" text.
     */
    private fun viewEditOption(profileEdit: Boolean) {
        if (profileEdit) {
            fragmentMultiProfileBinding.llConfirm.background.setTint(
                ContextCompat.getColor(
                    requireActivity(), R.color.app_primary_color
                )
            )
            fragmentMultiProfileBinding.tvPrice.text = getString(R.string.done_profile)
        } else {
            fragmentMultiProfileBinding.llConfirm.background.setTint(
                ContextCompat.getColor(
                    requireActivity(), R.color.gray_5
                )
            )
            fragmentMultiProfileBinding.tvPrice.text = getString(R.string.edit_profile)
        }
    }

    private fun onInitApiObserver() {
        // A null or false loading value counts as finished, so the list is shown.
        multiViewModel.loadingStatus.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) startHomeStudioShimmer()
            else stopHomeStudioShimmer()
        }
        multiViewModel.getProfileShowResponse().observe(viewLifecycleOwner) {
            showSuccessResponse(it)
        }
    }

    /**
     * Success is detected by an HTTP code of 200 on errorResponse. Any other result takes one of
     * two paths: errors other than 401 go to Utils.onSuccessError, and failures go to the
     * connection handler. Any other outcome changes nothing on screen.
     */
    private fun showSuccessResponse(resource: Resource<MultiProfileResponse>?) {
        if (resource != null && resource.errorResponse != null
            && resource.errorResponse!!.code() == 200
        ) {
            showAdapter.clearData()
            apiUpdatedData.clear()
            val resData = resource.data!!.response.resData
            val data = ProfileData()
            if (resData != null && resData.isNotEmpty()) {
                // The default profile is resolved from the raw server list before the placeholder
                // entry is appended.
                profileEditUpdate(resData)
                apiUpdatedData.addAll(resource.data!!.response.resData)
                fragmentMultiProfileBinding.llConfirm.visibility = viewCheck(View.VISIBLE)
            } else {
                fragmentMultiProfileBinding.llConfirm.visibility = viewCheck(View.GONE)
            }
            // Outside login mode, a placeholder with profile = 3 is appended while the list is
            // below profileMaxLimit. For example, with 2 profiles and a limit of 5 the adapter
            // gets 3 items. With 5 of 5 it gets none extra, and an empty list gets only the
            // placeholder.
            if (!isLogin) {
                if (apiUpdatedData.isNotEmpty()) {
                    if (apiUpdatedData.size < resource.data!!.response.profileMaxLimit!!) {
                        data.profile = 3
                        apiUpdatedData.add(data)
                    }
                } else {
                    data.profile = 3
                    apiUpdatedData.add(data)
                }
            }
            // The count passed here includes the placeholder, if one was added.
            showAdapter.updateApiData(apiUpdatedData, apiUpdatedData.size, isLogin)
        } else if (resource!!.status == Resource.ErrorStatus.ERROR
            && resource.errorResponse?.code() != 401
        ) {
            Utils.onSuccessError(
                fragmentMultiProfileBinding.root, requireActivity(), resource.errorResponse!!
            )
        } else if (resource.status == Resource.ErrorStatus.FAILURE) {
            Utils().handlingInternetConnection(
                requireActivity(), resource, onClickActionReplaceFragment!!
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_press -> {
                activity?.onBackPressed()
            }
            R.id.ll_confirm -> {
                profileEdit()
            }
        }
    }

    /**
     * Flips the shared edit flag, then pushes the new state to the adapter and to the confirm
     * button so that both stay in step.
     */
    private fun profileEdit() {
        isProfileEdit = !isProfileEdit
        showAdapter.upateEditOption(isProfileEdit)
        viewEditOption(isProfileEdit)
    }

    /**
     * The fragment in frame_layout is replaced with a fresh non-login instance with no animation,
     * and the replacement goes on the back stack. commitAllowingStateLoss lets these transactions
     * run even after the state has been saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val currentFragment =
            parentFragmentManager.findFragmentById(R.id.frame_layout)

        currentFragment?.let {
            parentFragmentManager.beginTransaction().remove(it)
                .setCustomAnimations(0, 0).commitAllowingStateLoss()
        }
        currentFragment?.let {
            val newFragment = newInstance(false)
            newFragment?.let {
                parentFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, newFragment)
                    .addToBackStack(newFragment.javaClass.simpleName)
                    .setCustomAnimations(0, 0).commitAllowingStateLoss()
            }
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // An edit request from an item toggles edit mode before the target fragment is passed on
        // to the host listener.
        if (fragment is EditMultiProfile) {
            profileEdit()
        }
        onClickActionReplaceFragment?.onItemClicked(fragment)
    }

    /**
     * While loading, the list is hidden and the shimmer placeholder animates in its place;
     * stopHomeStudioShimmer reverses both steps.
     */
    private fun startHomeStudioShimmer() {
        fragmentMultiProfileBinding.rvStreaming.visibility = View.GONE
        fragmentMultiProfileBinding.shimmerHomeStudios.visibility = View.VISIBLE
        fragmentMultiProfileBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .startShimmer()
    }

    private fun stopHomeStudioShimmer() {
        fragmentMultiProfileBinding.rvStreaming.visibility = View.VISIBLE
        fragmentMultiProfileBinding.shimmerHomeStudios.visibility = View.GONE
        fragmentMultiProfileBinding.shimmerHomeStudios.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            .stopShimmer()
    }

    override fun onInternetAvailable(): Boolean {
        super.onInternetAvailable()
        multiViewModel.hitShowProfile(true)
        return true
    }

    override fun onMultiProfileAdded() {
        super.onMultiProfileAdded()
        // Setting the flag to true just before profileEdit makes the toggle land on false, so the
        // screen always leaves edit mode before the list is reloaded.
        isProfileEdit = true
        profileEdit()
        multiViewModel.hitShowProfile(true)
    }

    override fun onMultiProfileList() {
        super.onMultiProfileList()
        Log.e("MUltiProfiel", "MUltiProfiel1")
        Utils().sendMultiProfileSelected(context, isLogin)
        // The top entry is popped from the activity's back stack right away; any exception is
        // logged instead of being thrown.
        try { activity?.supportFragmentManager!!.popBackStackImmediate() } catch (ex: Exception) {
            Logger().logError(ex)
        }
    }

    // Picks the profile to store as the local default and stores it when it is the current one
    // (or when the user's default profile id is empty).
    private fun profileEditUpdate(userList: ArrayList<ProfileData>?) {
        try {
            var profile: ProfileData?
            val profileId = DatabaseHelper().getCurrentUserDetails()!!.defaultProfile.id
            // A value of -1 means no matching item has been found yet.
            var defaultProfileIndexed = -1
            var currentProfileIndexed = -1
            // Later matches overwrite earlier ones. When profileId is null, every non-current item
            // sets defaultProfileIndexed, so the last one wins.
            userList?.forEachIndexed { pIndex, item ->
                if (Utils.isCurrentProfile(userList[pIndex]?.id!!)) {
                    currentProfileIndexed = pIndex
                } else if (profileId == null) {
                    defaultProfileIndexed = pIndex
                } else if (profileId.isEmpty() && item.isDefaultProfile == 1) {
                    defaultProfileIndexed = pIndex
                }
            }
            // A default match is preferred; without a current match the first item is used;
            // otherwise the current one is used.
            profile = when {
                defaultProfileIndexed != -1 -> {
                    userList!![defaultProfileIndexed]
                }
                currentProfileIndexed == -1 -> {
                    userList!![0]
                }
                else -> {
                    userList!![currentProfileIndexed]
                }
            }
            // For example, with ids A, B, C, the current one B, and profileId null, C is chosen. C
            // is not current, so nothing is stored. An empty profileId skips this check.
            if (profileId == null || profileId.isNotEmpty()) {
                if (!Utils.isCurrentProfile(profile?.id!!)) {
                    return
                }
            }
            DatabaseHelper().updateDefaultProfile(profile)
            if (!isLogin) Utils().sendMultiProfileEdited(context)
        } catch (ex: Exception) {
            Log.e("Testing_value", ex.toString())
        }
    }
}
