package com.mivavik.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Thin layer over Firebase Analytics. Calls made before init are dropped.
 */
object AnalyticsManager {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    // "eventName:key" pairs already sent by trackOnce in this process
    private val trackedOnce = HashSet<String>()

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun trackEvent(eventName: String, parameters: Map<String, Any?>) {
        firebaseAnalytics?.logEvent(eventName, toBundle(parameters))
    }

    /**
     * Sends the event only the first time this event and key are seen in the process, so rebinding
     * the same item does not repeat it.
     */
    fun trackOnce(eventName: String, key: String?, parameters: Map<String, Any?>) {
        if (trackedOnce.add("$eventName:$key")) {
            trackEvent(eventName, parameters)
        }
    }

    /**
     * Sent as Firebase's purchase event with the amount and currency as its value.
     */
    fun trackRevenue(amount: Double, currency: String, parameters: Map<String, Any?>) {
        val bundle = toBundle(parameters)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    /**
     * A null id clears the user.
     */
    fun setUser(userId: String?) {
        firebaseAnalytics?.setUserId(userId)
    }

    /**
     * Values are sent as text; a null value clears that property.
     */
    fun updateUserProperties(properties: Map<String, Any?>) {
        properties.forEach { (name, value) ->
            firebaseAnalytics?.setUserProperty(name, value?.toString())
        }
    }

    fun logout() {
        setUser(null)
    }

    private fun toBundle(parameters: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        parameters.forEach { (name, value) ->
            when (value) {
                is Int -> bundle.putLong(name, value.toLong())
                is Long -> bundle.putLong(name, value)
                is Double -> bundle.putDouble(name, value)
                is Float -> bundle.putDouble(name, value.toDouble())
                is Boolean -> bundle.putString(name, value.toString())
                null -> {}
                else -> bundle.putString(name, value.toString())
            }
        }
        return bundle
    }
}
