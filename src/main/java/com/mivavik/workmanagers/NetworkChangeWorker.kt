package com.mivavik.workmanagers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.mivavik.app.AppController
import com.mivavik.app.Logger

/**
 * Runs once the device is connected. It fetches the geo-restriction token for the current address
 * from the server, and keeps it with the address and its currency for the rest of the process.
 */
class NetworkChangeWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            // The last known address is sent; before any lookup it is empty and the server answers
            // for the address the call comes from.
            val ip = AppController.location?.ip ?: AppController.ip ?: ""
            val response = AppController.restClient!!.gudShoServices.getGeoRestrictionAccessKey(ip).execute()
            val body = response.body()
            if (response.isSuccessful && body != null && !body.error) {
                AppController.ip = body.ip
                // Gson leaves a missing geo_token null, and the header needs text.
                geoRestrictionKey = body.response.geoToken.orEmpty()
                geoLocationAfterDecoded = body.response.currency
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            Logger().logError(e)
            Result.failure()
        }
    }

    companion object {
        /**
         * Sent as the x-bearer-token header of signed-in calls; empty until the worker succeeds.
         */
        var geoRestrictionKey: String = ""

        /**
         * The currency of the current address, for example "INR".
         */
        var geoLocationAfterDecoded: String? = ""
    }
}
