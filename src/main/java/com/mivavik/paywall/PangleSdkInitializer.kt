/*
 * Starts the Pangle ad SDK once at a time and passes its outcome to every caller that asked in the
 * meantime. configure must store an app ID before warmUp or ensureInitialized can start anything.
 * ensureInitialized queues each caller's callback under lock, and only the caller that sets
 * isInitializing launches PAGSdk.init with a PangleInitCallback. That callback calls
 * dispatchInitializationResult, which resets the flag and drains the queue, so a call made after a
 * failure starts a new attempt.
 */
package com.mivavik.paywall

import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.solvofen.R
import com.mivavik.database.DatabaseHelper

object PangleSdkInitializer {

    private const val logTag = "PAYWALL_ADS"
    @Volatile
    private var configuredAppId: String? = null

    private val lock = Any()
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()
    private var isInitializing = false

    /**
     * Builds a multi-line entry with one " - key=value" line per field, printing null values as
     * "null"; traceError does the same at error level.
     */
    internal fun trace(
        section: String,
        vararg fields: Pair<String, Any?>
    ) {
        val builder = StringBuilder()
        builder.append("[TRACE] ").append(section)
        fields.forEach { field ->
            builder.append("\n - ").append(field.first).append("=").append(field.second ?: "null")
        }
        Log.d(logTag, builder.toString())
    }

    internal fun traceError(
        section: String,
        vararg fields: Pair<String, Any?>
    ) {
        val builder = StringBuilder()
        builder.append("[TRACE] ").append(section)
        fields.forEach { field ->
            builder.append("\n - ").append(field.first).append("=").append(field.second ?: "null")
        }
        Log.e(logTag, builder.toString())
    }

    fun configure(appId: String) {
        // A blank ID is stored as null, so warmUp and ensureInitialized treat it as not
        // configured.
        configuredAppId = appId.ifBlank { null }
    }

    fun warmUp(context: Context) {
        if (!configuredAppId.isNullOrBlank()) {
            // The empty callbacks mean warmUp only starts init early and ignores the result.
            ensureInitialized(context = context, onSuccess = {}, onFailure = {})
        }
    }

    fun ensureInitialized(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        val userData = resolveUserData()
        trace(
            "2_PANGLE_INIT_REQUEST",
            "alreadyInitialized" to PAGSdk.isInitSuccess(),
            "appId" to configuredAppId,
            "userData" to userData
        )
        // An SDK that has already initialized answers at once without queuing, so a callback never
        // waits on a finished init.
        if (PAGSdk.isInitSuccess()) {
            onSuccess()
            return
        }

        val resolvedAppId = configuredAppId
        if (resolvedAppId.isNullOrBlank()) {
            onFailure("Pangle App ID not configured — call PangleSdkInitializer.configure(appId) first")
            return
        }

        // Only the first caller starts the SDK init; later callers wait for its result.
        var shouldInit = false
        synchronized(lock) {
            // The callback is queued even while init is running; on failure it passes a fixed
            // message, not the SDK's code.
            pendingCallbacks.add { success ->
                if (success) onSuccess() else onFailure("Pangle SDK initialization failed")
            }
            if (!isInitializing) {
                isInitializing = true
                shouldInit = true
            }
        }
        // Callers that only queued return here, and their callbacks run later from
        // dispatchInitializationResult.
        if (!shouldInit) return

        val config = PAGConfig.Builder()
            .appId(resolvedAppId)
            .appIcon(R.mipmap.ic_launcher)
            .debugLog(false)
            .supportMultiProcess(false)
            .build()

        PAGSdk.init(
            context.applicationContext,
            config,
            PangleInitCallback(resolvedAppId)
        )
    }

    internal fun dispatchInitializationResult(
        isSuccess: Boolean,
        errorMessage: String?
    ) {
        if (!isSuccess && !errorMessage.isNullOrBlank()) {
            Log.e("PangleSdkInitializer", errorMessage)
        }
        val callbacks: List<(Boolean) -> Unit>
        synchronized(lock) {
            isInitializing = false
            // The queue is copied and cleared under the lock and run outside it, so a callback
            // that calls ensureInitialized again adds to a fresh list instead of the one being
            // iterated.
            callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        callbacks.forEach { it(isSuccess) }
    }

    private fun resolveUserData(): String? {
        // A user ID that is blank or "0" after trimming counts as absent; the value is only
        // logged.
        return DatabaseHelper().getUserId()
            ?.trim()
            ?.takeIf { it.isNotEmpty() && it != "0" }
    }
}
