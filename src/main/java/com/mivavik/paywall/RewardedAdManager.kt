/*
 * Loads and shows Pangle rewarded ads, caching at most one ad tagged with a key built from
 * placement, user and episode. loadAd returns early when a matching ad is cached or already
 * loading; otherwise it drops the cached ad, makes sure the SDK is initialized, builds the request
 * extras and starts the load. The load listener keeps the result only if its key is still the
 * newest requested one. showAd shows whatever ad is cached, records whether a reward was earned,
 * reports the outcome on dismissal and empties the cache. All state lives in plain vars shared by
 * these callbacks, with no locking.
 */
package com.mivavik.paywall

import android.app.Activity
import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest

import org.json.JSONObject

class RewardedAdManager(context: Context) {
    /**
     * Only the application context is kept and handed to SDK initialization, so the Context given
     * to the constructor is not held.
     */
    private val appContext = context.applicationContext

    private var rewardedAd: PAGRewardedAd? = null
    /**
     * Set together with rewardedAd in onAdLoaded and cleared together in clearLoadedAd, so it
     * names the ad that is currently cached.
     */
    private var loadedRequestKey: String? = null
    /**
     * One flag for the whole manager, not one per key; isLoading(...) pairs it with
     * lastRequestedRequestKey to tell which load it belongs to.
     */
    private var isLoading = false
    /**
     * Key of the newest load. Load callbacks compare their own key against it to detect that they
     * were superseded, and only clear() resets it to null.
     */
    private var lastRequestedRequestKey: String? = null

    private val logTag = "PAYWALL_ADS"

    /**
     * Builds the section name followed by one " - key=value" line per pair, writing null as
     * "null", and logs it at debug level.
     */
    private fun trace(section: String, vararg values: Pair<String, Any?>) {
        val message = buildString {
            append("[TRACE] ")
            append(section)
            values.forEach { (key, value) ->
                append("\n - ")
                append(key)
                append("=")
                append(value ?: "null")
            }
        }
        Log.d(logTag, message)
    }

    /**
     * Same format as trace but logged at error level.
     */
    private fun traceError(section: String, vararg values: Pair<String, Any?>) {
        val message = buildString {
            append("[TRACE] ")
            append(section)
            values.forEach { (key, value) ->
                append("\n - ")
                append(key)
                append("=")
                append(value ?: "null")
            }
        }
        Log.e(logTag, message)
    }
    /**
     * Ready only for the exact key. An ad loaded for "p|u|e1" reports false when asked about
     * episode "e2".
     */
    fun isAdReady(placementId: String, userId: String, episodeId: String): Boolean {
        return rewardedAd != null &&
                loadedRequestKey == buildRequestKey(
                    placementId = placementId,
                    userId = userId,
                    episodeId = episodeId
                )
    }

    /**
     * A load that is still running but was superseded by a newer key does not count.
     */
    fun isLoading(placementId: String, userId: String, episodeId: String): Boolean {
        return isLoading && lastRequestedRequestKey == buildRequestKey(
            placementId = placementId,
            userId = userId,
            episodeId = episodeId
        )
    }

    fun loadAd(
        placementId: String,
        userId: String,
        episodeId: String,
        callbackUrl: String? = null,
        includeExtras: Boolean = true,
        onLoadStarted: (() -> Unit)? = null,
        onLoaded: () -> Unit,
        onFailed: (String?) -> Unit
    ) {
        val requestKey = buildRequestKey(
            placementId = placementId,
            userId = userId,
            episodeId = episodeId
        )

        Log.d(
            logTag,
            "rewarded_ad_load_attempt placementId=$placementId userId=$userId episodeId=$episodeId requestKey=$requestKey ready=${isAdReady(placementId, userId, episodeId)} loading=${isLoading(placementId, userId, episodeId)}"
        )

        // A cached match calls onLoaded synchronously without any SDK call.
        if (isAdReady(placementId, userId, episodeId)) {
            Log.d(logTag, "rewarded_ad_load_skipped_ready requestKey=$requestKey")
            onLoaded()
            return
        }

        // A duplicate call for the key already in flight only gets onLoadStarted. Its onLoaded and
        // onFailed are never called, because the result goes to the callbacks of the first call.
        if (isLoading(placementId, userId, episodeId)) {
            Log.d(logTag, "rewarded_ad_load_skipped_inflight requestKey=$requestKey")
            onLoadStarted?.invoke()
            return
        }

        // The key is recorded before the load starts so callbacks from any older load see a
        // mismatch. Clearing the cached ad makes isAdReady false for every key until this load
        // succeeds.
        lastRequestedRequestKey = requestKey
        clearLoadedAd()
        isLoading = true
        onLoadStarted?.invoke()

        Log.d(logTag, "rewarded_ad_load_started requestKey=$requestKey")

        PangleSdkInitializer.ensureInitialized(
            context = appContext,
            onSuccess = {
                Log.d(logTag, "rewarded_ad_sdk_initialized requestKey=$requestKey")

                val mediaExtra = if (includeExtras) {
                    // mediaExtra and extra hold the same JSON, e.g.
                    // {"episode_id":"ep3","user_id":"u9"}.
                    JSONObject(
                        mapOf(
                            "episode_id" to episodeId,
                            "user_id" to userId
                        )
                    ).toString()
                } else {
                    null
                }

                val extra = if (includeExtras) {
                    JSONObject(
                        mapOf(
                            "episode_id" to episodeId,
                            "user_id" to userId
                        )
                    ).toString()
                } else {
                    null
                }

                val extraInfo = hashMapOf<String, String>()
                if (includeExtras) {
                    // These !! assertions hold because both values are non-null exactly when
                    // includeExtras is true.
                    extraInfo["media_extra"] = mediaExtra!!
                    extraInfo["extra"] = extra!!
                    // The user id is stored under two key spellings.
                    extraInfo["user_id"] = userId
                    extraInfo["userId"] = userId
                    Log.d(logTag, "rewarded_ad_user_id_set requestKey=$requestKey rawUserId=$userId")
                } else {
                    Log.d(logTag, "rewarded_ad_extra_info_disabled requestKey=$requestKey")
                }
                if (includeExtras && !callbackUrl.isNullOrBlank()) {
                    extraInfo["server_verify_url"] = callbackUrl
                    Log.d(logTag, "rewarded_ad_ssv_url_set requestKey=$requestKey serverVerifyUrl=$callbackUrl")
                } else {
                    Log.w(logTag, "rewarded_ad_ssv_url_missing requestKey=$requestKey — callbackUrl was null/blank")
                }

                trace(
                    "3_PANGLE_LOAD_REQUEST",
                    "placementId" to placementId,
                    "requestKey" to requestKey,
                    "userId" to userId,
                    "includeExtras" to includeExtras,
                    "callbackUrl" to callbackUrl,
                    "serverVerifyUrl" to extraInfo["server_verify_url"],
                    "mediaExtra" to mediaExtra,
                    "extra" to extra
                )

                val request = PAGRewardedRequest()
                if (extraInfo.isNotEmpty()) {
                    // The map is empty exactly when includeExtras is false, in which case the
                    // request goes out with no extra info.
                    request.setExtraInfo(extraInfo)
                }

                PAGRewardedAd.loadAd(
                    placementId,
                    request,
                    object : PAGRewardedAdLoadListener {
                        override fun onError(code: Int, message: String?) {
                            // State is reset only if this request is still the newest, so a late
                            // failure from an older load leaves a newer load's flag alone.
                            // onFailed is called either way.
                            if (requestKey == lastRequestedRequestKey) {
                                clearLoadedAd()
                                isLoading = false
                            }

                            Log.e(
                                logTag,
                                "rewarded_ad_load_failed requestKey=$requestKey placementId=$placementId code=$code message=${message.orEmpty()}"
                            )

                            traceError(
                                "3_PANGLE_LOAD_RESULT",
                                "placementId" to placementId,
                                "requestKey" to requestKey,
                                "result" to "failed",
                                "code" to code,
                                "message" to (message.orEmpty())
                            )

                            // A code of 3 with message "no fill" gives "[3] no fill". A null
                            // message gives "[3]" after trim.
                            onFailed("[$code] ${message.orEmpty()}".trim())
                        }

                        override fun onAdLoaded(ad: PAGRewardedAd) {
                            // A superseded success throws its ad away and calls onFailed(null) so
                            // the caller is not left waiting, without touching the newer load's
                            // state.
                            if (requestKey != lastRequestedRequestKey) {
                                Log.w(logTag, "rewarded_ad_load_superseded requestKey=$requestKey")
                                onFailed(null)
                                return
                            }
                            // Storing the ad and its key together is what makes isAdReady match
                            // this request.
                            rewardedAd = ad
                            loadedRequestKey = requestKey
                            isLoading = false

                            Log.d(
                                logTag,
                                "rewarded_ad_load_success requestKey=$requestKey placementId=$placementId"
                            )

                            trace(
                                "3_PANGLE_LOAD_RESULT",
                                "placementId" to placementId,
                                "requestKey" to requestKey,
                                "result" to "success"
                            )

                            onLoaded()
                        }
                    }
                )
            },
            onFailure = { errorMessage ->
                clearLoadedAd()
                isLoading = false

                Log.e(
                    logTag,
                    "rewarded_ad_sdk_init_failed requestKey=$requestKey error=${errorMessage.orEmpty()}"
                )

                onFailed(errorMessage)
            }
        )
    }

    /**
     * Shows the cached ad whatever key it was loaded for; placementId is only used in logs.
     */
    fun showAd(
        activity: Activity,
        placementId: String,
        onRewarded: () -> Unit,
        onAdNotAvailable: () -> Unit,
        onAdDismissedWithoutReward: () -> Unit
    ) {
        val ad = rewardedAd

        // When unavailable, nothing is cleared, so a cached ad stays cached.
        if (ad == null || activity.isFinishing || activity.isDestroyed) {
            Log.w(
                logTag,
                "rewarded_ad_show_unavailable placementId=$placementId hasAd=${ad != null} finishing=${activity.isFinishing} destroyed=${activity.isDestroyed}"
            )
            onAdNotAvailable()
            return
        }

        // Captured by the listener: it is set on reward and read at dismissal, so the outcome is
        // reported once, when the ad closes.
        var rewardEarned = false

        Log.d(logTag, "rewarded_ad_show_started placementId=$placementId")
        trace(
            "4_PANGLE_SHOW_REQUEST",
            "placementId" to placementId,
            "activityFinishing" to activity.isFinishing,
            "activityDestroyed" to activity.isDestroyed
        )

        // The listener is attached before show so that events from this showing reach it.
        ad.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
            override fun onAdShowed() {
                Log.d(logTag, "rewarded_ad_showed placementId=$placementId")
                trace(
                    "4_PANGLE_SHOW_EVENT",
                    "placementId" to placementId,
                    "event" to "showed"
                )
            }

            override fun onAdClicked() {
                Log.d(logTag, "rewarded_ad_clicked placementId=$placementId")
                trace(
                    "4_PANGLE_SHOW_EVENT",
                    "placementId" to placementId,
                    "event" to "clicked"
                )
            }

            // Dismissal empties the cache, so the next showAd needs a fresh loadAd.
            // lastRequestedRequestKey is kept.
            override fun onAdDismissed() {
                clearLoadedAd()
                isLoading = false

                Log.d(
                    logTag,
                    "rewarded_ad_dismissed placementId=$placementId rewarded=$rewardEarned"
                )

                trace(
                    "4_PANGLE_SHOW_EVENT",
                    "placementId" to placementId,
                    "event" to "dismissed",
                    "rewarded" to rewardEarned
                )

                // Exactly one of onRewarded or onAdDismissedWithoutReward runs per dismissal.
                if (rewardEarned) {
                    onRewarded()
                } else {
                    onAdDismissedWithoutReward()
                }
            }

            override fun onUserEarnedReward(item: PAGRewardItem) {
                rewardEarned = true
                Log.d(logTag, "rewarded_ad_reward_earned placementId=$placementId")
                trace(
                    "4_PANGLE_SHOW_EVENT",
                    "placementId" to placementId,
                    "event" to "reward_earned"
                )
            }

            // A reward failure is only logged. rewardEarned keeps its value, so the dismissal
            // reports no reward unless a reward had already arrived.
            override fun onUserEarnedRewardFail(
                errorCode: Int,
                errorMsg: String?
            ) {
                Log.e(
                    logTag,
                    "rewarded_ad_reward_failed placementId=$placementId code=$errorCode message=${errorMsg.orEmpty()}"
                )

                traceError(
                    "4_PANGLE_SHOW_EVENT",
                    "placementId" to placementId,
                    "event" to "reward_failed",
                    "code" to errorCode,
                    "message" to (errorMsg.orEmpty())
                )
            }
        })

        ad.show(activity)
    }

    /**
     * Full reset. Because lastRequestedRequestKey becomes null, any load still in flight is
     * treated as superseded: its success calls onFailed(null), and its error leaves state
     * untouched.
     */
    fun clear() {
        clearLoadedAd()
        isLoading = false
        lastRequestedRequestKey = null
    }

    private fun clearLoadedAd() {
        rewardedAd = null
        loadedRequestKey = null
    }

    /**
     * Joins the three parts with "|", e.g. "p1|u9|ep3".
     */
    private fun buildRequestKey(placementId: String, userId: String, episodeId: String): String {
        return "$placementId|$userId|$episodeId"
    }
}
