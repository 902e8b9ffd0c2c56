package com.mivavik.workmanagers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.database.DatabaseHelper

/**
 * Sends one notification setting to the server: the field named by "notificationStatusKey" with
 * the value "notificationStatusValue". On success the stored settings take the server's values.
 */
class AppSettingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val params = HashMap<String, String>()
        params[inputData.getString("notificationStatusKey") ?: ""] =
            inputData.getString("notificationStatusValue") ?: ""
        return try {
            val response = AppController.restClient!!.gudShoServices.updateUserProfileDetails(params).execute()
            val user = response.body()?.userDetails
            if (response.isSuccessful && response.body()?.error == false) {
                if (user != null) {
                    DatabaseHelper().updateSettings(user.pushNotification, user.emailNotification, user.notificationStatus)
                }
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Logger().logError(e)
            Result.failure()
        }
    }
}
