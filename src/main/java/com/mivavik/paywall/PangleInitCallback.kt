/*
 * Receives the Pangle SDK's init outcome for one app ID, logs it through PangleSdkInitializer's
 * trace helpers, and passes it to dispatchInitializationResult, which releases every caller
 * waiting in ensureInitialized.
 */
package com.mivavik.paywall

import com.bytedance.sdk.openadsdk.api.init.PAGSdk

internal class PangleInitCallback(
    private val appId: String
) : PAGSdk.PAGInitCallback {
    override fun success() {
        PangleSdkInitializer.trace(
            "2_PANGLE_INIT_RESULT",
            "result" to "success",
            "appId" to appId
        )
        PangleSdkInitializer.dispatchInitializationResult(
            isSuccess = true,
            errorMessage = null
        )
    }

    override fun fail(code: Int, msg: String?) {
        PangleSdkInitializer.traceError(
            "2_PANGLE_INIT_RESULT",
            "result" to "failed",
            "appId" to appId,
            "code" to code,
            "message" to msg.orEmpty()
        )
        // A null msg becomes empty, so code 3 with msg null gives "Pangle init failed [3]: ".
        PangleSdkInitializer.dispatchInitializationResult(
            isSuccess = false,
            errorMessage = "Pangle init failed [$code]: ${msg.orEmpty()}"
        )
    }
}
