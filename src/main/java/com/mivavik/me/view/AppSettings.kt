/*
 * Shows the app settings screen, with switches for push notifications, in-app notifications and
 * autoplay, plus rows that open subscription management and account deletion. The push and in-app
 * switches start from the locally stored user record in onViewCreated. The autoplay switch, the
 * delete-account row and the switch listeners are set up in onFragmentCreated. One
 * onCheckedChanged callback handles every switch. Notification changes become a
 * network-constrained WorkManager job, and autoplay changes go to an inverted app preference. When
 * the theme changes, the fragment in the frame is swapped for a fresh AppSettings.
 */
package com.mivavik.me.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.solvofen.R
import com.solvofen.databinding.FragmentAppSettingsBinding
import com.mivavik.app.AppController
import com.mivavik.app.BaseFragment
import com.mivavik.database.DatabaseHelper
import com.mivavik.me.view.deleteaccount.DeleteAccount
import com.mivavik.profile.ProfileViewModel
import com.mivavik.profile.ProfileViewModelFactory
import com.mivavik.views.ProgressDialogDarkBackground
import com.mivavik.views.customview.SwitchButton
import com.mivavik.workmanagers.AppSettingWorker

/**
 * Implements the switch listener itself, so all three active switches share one callback that
 * tells them apart by view id.
 */
class AppSettings : BaseFragment(), SwitchButton.OnCheckedChangeListener {
    private var progressLoading: ProgressDialogDarkBackground? = null
    private lateinit var appSettingBinding: FragmentAppSettingsBinding

    private lateinit var profileViewModelFactory: ProfileViewModelFactory
    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        appSettingBinding = FragmentAppSettingsBinding.inflate(inflater, container, false)
        return appSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val databaseHelper = DatabaseHelper()
        val userData = databaseHelper.getCurrentUserDetails()
        // A missing user record turns both switches off, and only the value 1 counts as on, so 0
        // or any other number leaves the switch unchecked.
        val isPushStatusActive = userData != null && userData.pushNotification == 1

        appSettingBinding.swPush.setChecked(isPushStatusActive)
        val isInappStatusActive =
            userData != null && userData.notificationStatus == 1
        appSettingBinding.swInapp.setChecked(isInappStatusActive)
        appSettingBinding.ivSettingBackPress.setOnClickListener {
            mActivity?.onBackPressed()
        }

        appSettingBinding.rlManageSubscription.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(ManageSubscription.newInstance())
        }

        appSettingBinding.rlDeleteAccount.setOnClickListener {
            onClickActionReplaceFragment?.onItemClicked(DeleteAccount.newInstance(false, false))
        }
    }


    override fun onFragmentCreated() {
        super.onFragmentCreated()
        profileViewModelFactory = ProfileViewModelFactory()
        // The provider is scoped to this fragment, so the same ProfileViewModel is returned for as
        // long as this fragment's view model store lives.
        profileViewModel = ViewModelProvider(this, profileViewModelFactory)[ProfileViewModel::class.java]
        if (mActivity != null) progressLoading = ProgressDialogDarkBackground(mActivity!!)
        // Only an exact false for "auto scroll disabled" turns autoplay on; true, or a result that
        // is not false, leaves it off.
        if (AppController.getBooleanPreference("AUTO_SCROLL_DISABLED") == false) appSettingBinding.swAutoplay.setChecked(
            true
        ) else appSettingBinding.swAutoplay.setChecked(false)
        val databaseHelper = DatabaseHelper()
        val isguest = databaseHelper.getGuestUserStatus()
        // Guest users never see the delete-account row, while every other user does.
        if (isguest) {
            appSettingBinding.rlDeleteAccount.visibility = View.GONE
        } else {
            appSettingBinding.rlDeleteAccount.visibility = View.VISIBLE
        }

        // Listeners are attached after the autoplay switch is seeded above, so that initial
        // setChecked does not write the preference back.
        appSettingBinding.swAutoplay.setOnCheckedChangeListener(this)
        appSettingBinding.swPush.setOnCheckedChangeListener(this)
        appSettingBinding.swInapp.setOnCheckedChangeListener(this)

        // Email and SMS switches get no listener and are disabled and drawn at half opacity, so
        // they only display a state.
        appSettingBinding.swEmail.setClickable(false)
        appSettingBinding.swEmail.setEnabled(false)
        appSettingBinding.swEmail.setAlpha(0.5f)

        appSettingBinding.swSms.setClickable(false)
        appSettingBinding.swSms.setEnabled(false)
        appSettingBinding.swSms.setAlpha(0.5f)

    }


    /**
     * A null button gives a null id, which matches no branch, so nothing happens.
     */
    override fun onCheckedChanged(compoundButton: SwitchButton?, checked: Boolean) {
        when (compoundButton?.id) {
            R.id.sw_push -> {
                callProfileDetailsApi(checked, "push")
            }

            R.id.sw_inapp -> {
                callProfileDetailsApi(checked, "inapp")
            }

            R.id.sw_autoplay -> {
                // The stored preference is the inverse of the switch: "auto scroll disabled"
                if (checked == true) {
                    AppController.storeAutoScrollBooleanPreference(false)
                } else {
                    AppController.storeAutoScrollBooleanPreference(true)
                }
            }
        }
    }

    /**
     * Maps the switch type to the server field name and a "1"/"0" value; for example, push turned
     * on becomes push_notification_status = "1", and in-app turned off becomes notification_status
     * = "0".
     */
    private fun callProfileDetailsApi(isChecked: Boolean, type: String) {
        val notificationStatusKey: String
        val notificationStatusValue: String
        when (type) {
            "email" -> {
                notificationStatusKey = "email_notification_status"
                notificationStatusValue = if (isChecked) "1" else "0"
            }
            "push" -> {
                notificationStatusKey = "push_notification_status"
                notificationStatusValue = if (isChecked) "1" else "0"
            }
            "inapp" -> {
                notificationStatusKey = "notification_status"
                notificationStatusValue = if (isChecked) "1" else "0"
            }
            else -> {
                notificationStatusKey = ""
                notificationStatusValue = ""
            }
        }

        // The job runs only once a connected network is available, so a change made offline waits
        // in WorkManager instead of being sent right away.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workData = workDataOf(
            "notificationStatusKey" to notificationStatusKey,
            "notificationStatusValue" to notificationStatusValue

        )
        val workRequest = OneTimeWorkRequestBuilder<AppSettingWorker>()
            .setInputData(workData)
            .setConstraints(constraints)
            .build()
        // When the fragment has no context, no work is enqueued, even though the switch already
        // shows the new state.
        context?.let { WorkManager.getInstance(it).enqueue(workRequest) }
    }

    /**
     * Replaces whatever fragment sits in frame_layout with a new AppSettings, so the views are
     * inflated again under the updated theme. Both commits allow state loss, so they still go
     * through after state has been saved. Nothing is replaced when the frame is empty.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val currentFragment = parentFragmentManager.findFragmentById(R.id.frame_layout)
        if (currentFragment != null) {
            parentFragmentManager.beginTransaction()
                .remove(currentFragment)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
        currentFragment?.let {
            parentFragmentManager.beginTransaction()
                .add(R.id.frame_layout, AppSettings())
                .addToBackStack(AppSettings::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }

}
