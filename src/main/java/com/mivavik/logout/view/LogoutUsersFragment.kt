/*
 * Drives the device-limit sign-out sheet. newInstance stores the devices, the limit and the
 * listener in fields. onViewCreated then wires the list and the buttons. signOut calls
 * LogoutUserRepository in the view's lifecycle scope, and updateContinue decides whether Continue
 * may be pressed. The fragment's devices list is the same object the adapter holds. The adapter's
 * removals and clears therefore shrink the count that updateContinue compares with the limit, and
 * updateContinue must run after each of them.
 */
package com.mivavik.logout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvofen.R
import com.solvofen.databinding.FragmentLogoutUsersBinding
import com.mivavik.app.Logger
import com.mivavik.extentions.snackBarBuilder
import com.mivavik.logout.adapter.LogoutUsersAdapter
import com.mivavik.logout.repository.LogoutUserRepository
import com.mivavik.model.User
import kotlinx.coroutines.launch

/**
 * Shown when a login answers 202 because the account is signed in on as many devices as it may
 * be: the devices with a sign-out button each, and "sign out of all devices". Once fewer devices
 * than the limit remain, Continue reports onContinue and the login is tried again. With a phone
 * number, "change" reports changeNumber.
 */
class LogoutUsersFragment : BottomSheetDialogFragment() {

    /**
     * Both callbacks are called right after dismiss(), so the sheet is already closing when the
     * login screen reacts.
     */
    interface ContinueLoginListener {
        fun onContinue()
        fun changeNumber()
    }

    private lateinit var logoutUsersBinding: FragmentLogoutUsersBinding
    private lateinit var logoutUsersAdapter: LogoutUsersAdapter
    /**
     * Built without injected services, so each call uses AppController's REST client as it is at
     * that moment.
     */
    private val logoutUserRepository = LogoutUserRepository()
    /**
     * Shared with the adapter once onViewCreated runs; removing from it elsewhere without
     * notifying the adapter would desync the rows.
     */
    private var devices: ArrayList<User.DeviceDetail> = arrayListOf()
    /**
     * Upper bound for Continue: enabled only while devices.size is below it.
     */
    private var deviceLimit = 0
    /**
     * Empty hides the current-number row and its change action.
     */
    private var phone = ""
    private var continueLoginListener: ContinueLoginListener? = null

    companion object {
        /**
         * Fields are set directly, not through arguments, so they exist only in this instance;
         * onCreate dismisses a recreated copy.
         */
        fun newInstance(
            devices: List<User.DeviceDetail>,
            deviceLimit: String,
            listener: ContinueLoginListener,
            phone: String = ""
        ): LogoutUsersFragment {
            val fragment = LogoutUsersFragment()
            // A copy, so the sheet's removals never change the caller's list and later changes by
            // the caller don't reach the sheet.
            fragment.devices = ArrayList(devices)
            // A limit that is not a number becomes 0. For example "3" gives 3, but "abc" gives 0,
            // and then no device count is below it, so Continue stays disabled.
            fragment.deviceLimit = deviceLimit.toIntOrNull() ?: 0
            fragment.continueLoginListener = listener
            fragment.phone = phone
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The devices and the listener are not saved; a recreated sheet has nothing to show.
        if (savedInstanceState != null && continueLoginListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logoutUsersBinding = FragmentLogoutUsersBinding.inflate(inflater, container, false)
        return logoutUsersBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logoutUsersBinding.logoutHeaderText.text = getString(R.string.device_limit_reached)
        logoutUsersBinding.logoutUserDescriptionText.text =
            getString(R.string.device_limit_description, deviceLimit)
        logoutUsersBinding.llCurrentPhoneNumber.visibility = if (phone.isEmpty()) View.GONE else View.VISIBLE
        logoutUsersBinding.changePhoneText.text = phone
        logoutUsersBinding.changeText.setOnClickListener {
            dismiss()
            continueLoginListener?.changeNumber()
        }
        logoutUsersBinding.iconClose.setOnClickListener { dismiss() }
        logoutUsersAdapter = LogoutUsersAdapter(devices, requireContext()) { device ->
            signOut(device.userName, device.accessToken, "1")
        }
        logoutUsersBinding.rvLoggedInUsers.layoutManager = LinearLayoutManager(requireContext())
        logoutUsersBinding.rvLoggedInUsers.adapter = logoutUsersAdapter
        logoutUsersBinding.logoutAllDevicesText.setOnClickListener {
            // Uses the first device's user name with a null token and preference "all"; with an
            // empty list nothing is sent.
            devices.firstOrNull()?.let { signOut(it.userName, null, "all") }
        }
        logoutUsersBinding.signoutContinue.setOnClickListener {
            dismiss()
            continueLoginListener?.onContinue()
        }
        updateContinue()
    }

    /**
     * A null access token signs out every device of the user.
     */
    private fun signOut(userName: String, accessToken: String?, preference: String) {
        // viewLifecycleOwner's scope cancels the call when the view is destroyed, so the binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = logoutUserRepository.logoutDevice(userName, accessToken, preference)
                // Success needs a response, a 2xx status and a body whose error is exactly false.
                // A missing body or null error counts as failure.
                if (response != null && response.isSuccessful && response.body()?.error == false) {
                    // After clearing, the count is 0, which enables Continue for any limit of 1 or
                    // more.
                    if (accessToken == null) logoutUsersAdapter.clearDevices()
                    else devices.firstOrNull { it.accessToken == accessToken }?.let { logoutUsersAdapter.removeDevice(it) }
                    updateContinue()
                    context.snackBarBuilder("success", response.body()?.message)
                } else {
                    // Without a REST client the response is null, so the snackbar gets a null
                    // message.
                    context.snackBarBuilder("failure", response?.message())
                }
            } catch (e: Exception) {
                // Network errors thrown by the repository land here; the list and Continue stay
                // unchanged.
                Logger().logError(e)
                context.snackBarBuilder("failure", getString(R.string.something_went_wrong))
            }
        }
    }

    private fun updateContinue() {
        // Example: limit 3 with 3 devices disables Continue and shows the restriction text; after
        // one sign-out, 2 < 3 enables it.
        val canContinue = devices.size < deviceLimit
        logoutUsersBinding.signoutContinue.isEnabled = canContinue
        logoutUsersBinding.signoutContinue.alpha = if (canContinue) 1f else 0.4f
        logoutUsersBinding.loginRestrictionText.visibility = if (canContinue) View.GONE else View.VISIBLE
    }
}
