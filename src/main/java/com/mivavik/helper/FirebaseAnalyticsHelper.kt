/*
 * Wraps Firebase Analytics and Crashlytics in one object so screens can log events, user identity
 * and crash context without handling SDK errors. Both SDK instances are read from AppController on
 * each access, so whatever AppController holds at call time is used. The typed helpers build a
 * Bundle of parameters and pass it through logEvent. Each SDK call sits in a try block that prints
 * and swallows exceptions, so callers never see them.
 */
package com.mivavik.helper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivavik.app.AppController

object FirebaseAnalyticsHelper {
    
    /**
     * This is a getter rather than a stored value, so the object keeps no SDK state of its own.
     */
    private val analytics: FirebaseAnalytics
        get() = AppController.firebaseAnalytics
    
    private val crashlytics: FirebaseCrashlytics
        get() = AppController.firebaseCrashlytics
    
    // Analytics Events
    object Events {
        /**
         * Shared constants keep the custom event names identical across all callers of logEvent.
         */
        const val VIDEO_PLAY = "video_play"
        const val VIDEO_COMPLETE = "video_complete"
        const val VIDEO_PAUSE = "video_pause"
        const val VIDEO_RESUME = "video_resume"
        const val CONTENT_FAVORITE = "content_favorite"
        const val CONTENT_UNFAVORITE = "content_unfavorite"
        const val SUBSCRIPTION_INITIATED = "subscription_initiated"
        const val SUBSCRIPTION_COMPLETED = "subscription_completed"
        const val PROFILE_VIEW = "profile_view"
        const val PROFILE_EDIT = "profile_edit"
        const val THEME_CHANGED = "theme_changed"
        const val LANGUAGE_CHANGED = "language_changed"
    }
    
    // Event Parameters
    object Params {
        /**
         * These are keys for custom events. Standard events such as screen view or purchase use
         * Firebase's own Param constants instead.
         */
        const val CONTENT_ID = "content_id"
        const val CONTENT_TYPE = "content_type"
        const val VIDEO_ID = "video_id"
        const val VIDEO_TITLE = "video_title"
        const val VIDEO_TYPE = "video_type"
        const val DURATION = "duration"
        const val SUBSCRIPTION_TYPE = "subscription_type"
        const val PROFILE_NAME = "profile_name"
        const val THEME = "theme"
        const val LANGUAGE = "language"
        const val QUALITY = "quality"
    }
    
    /**
     * Log custom event
     */
    fun logEvent(eventName: String, params: Bundle? = null) {
        // A null params Bundle is passed through and logs the event without parameters.
        try {
            analytics.logEvent(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Log screen view
     */
    fun logScreenView(screenName: String, screenClass: String) {
        // The reserved screen_view event and keys make this report as a screen view rather than as
        // a custom event.
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
    
    /**
     * Log video play event
     */
    fun logVideoPlay(videoId: String, videoTitle: String, videoType: String) {
        val params = Bundle().apply {
            putString(Params.VIDEO_ID, videoId)
            putString(Params.VIDEO_TITLE, videoTitle)
            putString(Params.VIDEO_TYPE, videoType)
        }
        logEvent(Events.VIDEO_PLAY, params)
    }
    
    /**
     * Log video complete event
     */
    fun logVideoComplete(videoId: String, videoTitle: String, watchDuration: Long) {
        val params = Bundle().apply {
            putString(Params.VIDEO_ID, videoId)
            putString(Params.VIDEO_TITLE, videoTitle)
            // watch_duration is a literal key rather than one of the Params constants. It is
            // stored as a Long in whatever unit the caller passes.
            putLong("watch_duration", watchDuration)
        }
        logEvent(Events.VIDEO_COMPLETE, params)
    }
    
    /**
     * Log search event
     */
    fun logSearch(searchTerm: String, resultCount: Int = 0) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
            // resultCount defaults to 0, so a search logged without a count still sends the key,
            // with the value zero.
            putInt("result_count", resultCount)
        }
        logEvent(FirebaseAnalytics.Event.SEARCH, params)
    }
    
    /**
     * Log login event
     */
    fun logLogin(loginMethod: String) {
        val params = Bundle().apply {
            // Login and sign-up both put the method under the standard METHOD key. Only the event
            // name differs.
            putString(FirebaseAnalytics.Param.METHOD, loginMethod)
        }
        logEvent(FirebaseAnalytics.Event.LOGIN, params)
    }
    
    /**
     * Log sign up event
     */
    fun logSignUp(signUpMethod: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, signUpMethod)
        }
        logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
    }
    
    /**
     * Log share event
     */
    fun logShare(contentType: String, contentId: String, shareMethod: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            // contentId goes under the standard item ID key, so shares line up with other
            // item-based events.
            putString(FirebaseAnalytics.Param.ITEM_ID, contentId)
            putString(FirebaseAnalytics.Param.METHOD, shareMethod)
        }
        logEvent(FirebaseAnalytics.Event.SHARE, params)
    }
    
    /**
     * Log purchase event
     */
    fun logPurchase(transactionId: String, value: Double, currency: String, itemName: String) {
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            // The value and currency are sent as separate fields, for example 4.99 with "USD", so
            // the amount carries its unit.
            putDouble(FirebaseAnalytics.Param.VALUE, value)
            putString(FirebaseAnalytics.Param.CURRENCY, currency)
            putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        }
        logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }
    
    /**
     * Set user ID for analytics
     */
    fun setUserId(userId: String) {
        try {
            // The same ID goes to both SDKs, so analytics users can be matched to crash reports.
            // If the analytics call throws, the Crashlytics call is skipped.
            analytics.setUserId(userId)
            crashlytics.setUserId(userId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Set user property
     */
    fun setUserProperty(propertyName: String, propertyValue: String) {
        try {
            analytics.setUserProperty(propertyName, propertyValue)
            // The property is also set as a Crashlytics custom key, so crash reports carry the
            // same user attributes. An exception from the analytics call skips this line.
            crashlytics.setCustomKey(propertyName, propertyValue)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Log exception to Crashlytics
     */
    fun logException(exception: Throwable) {
        try {
            // This records a non-fatal exception; the app keeps running after the report is
            // queued.
            crashlytics.recordException(exception)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Log custom message to Crashlytics
     */
    fun logMessage(message: String) {
        try {
            // The message is kept as a log line attached to later crash or non-fatal reports.
            crashlytics.log(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Set custom key for Crashlytics
     */
    fun setCrashlyticsKey(key: String, value: String) {
        try {
            // The String, Int and Boolean overloads let Kotlin choose the matching setCustomKey by
            // argument type. Setting the same key again replaces its earlier value.
            crashlytics.setCustomKey(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Set custom key for Crashlytics (Int)
     */
    fun setCrashlyticsKey(key: String, value: Int) {
        try {
            // The Int overload keeps the number typed in the report instead of turning it into
            // text.
            crashlytics.setCustomKey(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Set custom key for Crashlytics (Boolean)
     */
    fun setCrashlyticsKey(key: String, value: Boolean) {
        try {
            // The Boolean overload follows the same catch-and-print rule as the other overloads.
            crashlytics.setCustomKey(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
