/*
 * Runs Play Core immediate in-app updates for one activity. checkForUpdate asks the update manager
 * for update info asynchronously, and starts the update flow only when an update is available and
 * the immediate type is allowed. The activity has to forward its onActivityResult and onResume
 * calls here: the first repeats the check after a non-OK result, and the second resumes a flow
 * that is already in progress.
 */
package com.mivavik.helper

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateManagerHelper(private val activity: Activity) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * The request code tags the update flow so that onActivityResult can tell its result apart
     * from the activity's other requests.
     */
    private val UPDATE_REQUEST_CODE = 101

    fun checkForUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The listener runs only when the info task succeeds, so a failed lookup starts no flow
        // and gives no error.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                startUpdate(appUpdateInfo)
            }
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            activity,
            UPDATE_REQUEST_CODE
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The update flow's results are handled only when the code is 101, so results for other
        // requests leave the update state alone.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            // Update failed or cancelled, re-check for update
            checkForUpdate()
        }
    }

    fun onResume() {
        // If an in-app update is already running, resume the update flow
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(appUpdateInfo)
            }
        }
    }
}
