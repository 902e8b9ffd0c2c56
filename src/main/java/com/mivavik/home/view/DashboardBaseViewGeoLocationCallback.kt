/*
 * Handles a Retrofit reply from a geolocation lookup. When the HTTP status is successful, it
 * copies the body's fields into a Location, publishes that through AppController.location and
 * sends the country as an analytics user property. Any exception during this is logged.
 * Non-success statuses and transport failures leave the stored location as it was.
 */
package com.mivavik.home.view

import com.mivavik.analytics.AnalyticsManager
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.server.BaseResponse
import com.mivavik.server.Location

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardBaseViewGeoLocationCallback : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // Non-2xx statuses skip the whole update, including the analytics call.
        if (response.isSuccessful) {
            try {
                // A location is stored even when the body is missing, with all fields empty
                val result = response.body()
                val location = Location(
                    city = result?.city,
                    country = result?.country,
                    countryCode = result?.countryCode,
                    timezone = result?.timezone,
                    zip = result?.zip,
                    lat = result?.lat,
                    lon = result?.lon,
                    ip = result?.query,
                    region = result?.region,
                    regionName = result?.regionName
                )
                // Replaces any earlier value, so the latest successful reply wins.
                AppController.location = location

                // Only a non-null country reaches analytics, so a missing body still updates the
                // location but sends no property.
                result?.country?.let {
                    AnalyticsManager.updateUserProperties(mapOf("country" to it))
                }

            } catch (exception: Exception) {
                exception.run {
                    Logger().logError(this)
                }
            }
        }

    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
    }
}
