/*
 * Decorates every outgoing OkHttp request with language and device headers, plus authorization and
 * profile headers when a stored access token exists. Requests to two protected path patterns are
 * answered locally with a 401 when no token is stored. A real 401 from any URL not ending in
 * refresh-token starts a refresh under a lock on this instance. If another thread already stored a
 * new token, the request is replayed with it; otherwise the stored refresh token is exchanged
 * synchronously, saved, and the request replayed. A refresh that fails with 401 or 406 logs the
 * user out.
 */
package com.mivavik.server.rest

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.database.DatabaseHelper
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.UserResponse
import com.mivavik.workmanagers.NetworkChangeWorker

import java.io.IOException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SessionRequestInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read before sending and kept so that, after a 401, it can be compared with the stored
        // token to tell whether another thread has refreshed meanwhile.
        val odlAccessToken = DatabaseHelper().userAccessToken

        val languageCode = AppController.getStringPreference("language", "en")

        val originalRequest = chain.request()
        val request = newRequestWithAccessToken(originalRequest, odlAccessToken!!, languageCode!!)
        // The synthetic 401 never reaches the refresh branch below, so a missing token on these
        // paths fails fast without a network call.
        if (odlAccessToken.isEmpty() && requiresAuthorization(request)) {
            Log.w(
                "HTTP_HEADERS",
                "Blocking unauthenticated request for protected endpoint ${request.method} ${request.url}"
            )
            return buildMissingTokenResponse(request)
        }
        val originalResponse = chain.proceed(request)
        // Set just before the original response is closed. The catch blocks rethrow only then,
        // because a closed response can no longer be returned; otherwise the original 401 is
        // returned unchanged.
        var originalClosed = false
        try {
            if (extendedUrlCase(originalResponse, request)) {
                synchronized(this) {
                    val newAccessToken = DatabaseHelper().userAccessToken
                    // Example: threads A and B both get a 401 with token t1, and A refreshes to t2
                    // first. B then reads t2, which differs from t1, and replays with t2 without a
                    // second refresh.
                    if (odlAccessToken != newAccessToken) {
                        originalClosed = true
                        originalResponse.close() // refresh completed by other thread
                        return chain.proceed(
                            newRequestWithAccessToken(
                                request,
                                newAccessToken!!,
                                languageCode
                            )
                        )
                    }

                    val refreshToken = DatabaseHelper().refreshToken
                    // With no stored refresh token nothing is attempted, and the original 401 is
                    // returned at the end.
                    if (extendedTokenCase(refreshToken)) {
                        // A blocking call made on the interceptor's own thread while the lock is
                        // held, so other 401s wait for it.
                        val tokenResponse = AppController.restClient!!.gudShoServices.getRefreshToken(refreshToken).execute()!!
                        if (extendedRefreshTokenResponse(tokenResponse)) {
                            val newAccessToken: String? = tokenResponse.body()!!.userDetails!!.accesstoken
                            extendedRefreshToken(newAccessToken)
                            originalClosed = true
                            originalResponse.close() // refresh completed by us
                            return chain.proceed(
                                newRequestWithAccessToken(
                                    request,
                                    newAccessToken!!,
                                    languageCode
                                )
                            )
                        }
                        // Other failure codes leave the session in place and just hand back the
                        // original 401.
                        if (tokenResponse.code() == 401 || tokenResponse.code() == 406) {
                            redirectToHome()
                        }
                        return originalResponse
                    }
                }
            }
        } catch (ex: UnknownHostException) {
            ex.message?.let { Log.e("UnknownHostException", it) }
            if (originalClosed) throw ex
        } catch (ex: IllegalStateException) {
            ex.message?.let { Log.e("IllegalStateException", it) }
            // As an IOException, so OkHttp reports it to the caller instead of throwing it on its
            // dispatcher thread.
            if (originalClosed) throw IOException(ex)
        }
        return originalResponse
    }

    /**
     * The toast flag is decided before the token is cleared, so it is set only when a session was
     * still active. Clearing the token to an empty string makes later requests go out
     * unauthenticated.
     */
    private fun redirectToHome() {
        val intent = Intent("LOGOUT_USER")
        intent.putExtra("device_restricted", true)
        if (DatabaseHelper().userAccessToken != null && DatabaseHelper().userAccessToken!!.isNotEmpty()) {
            intent.putExtra("show_toast_message", true)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        if (DatabaseHelper().userAccessToken != null && DatabaseHelper().userAccessToken!!.isNotEmpty()) {
            DatabaseHelper().updateAccessToken("")
            val homeActivity = Intent(context, DashboardBaseView::class.java)
            // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TASK removes
            // the existing back stack.
            homeActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(homeActivity)
        }
    }

    private fun extendedRefreshTokenResponse(refreshTokenResponse: retrofit2.Response<UserResponse>): Boolean {
        // Success needs a 2xx status, a body, and an error field that is exactly false.
        return refreshTokenResponse.isSuccessful && (refreshTokenResponse.body() != null && refreshTokenResponse.body()?.error == false)
    }

    private fun extendedRefreshToken(token: String?) {
        if (token != null && !token.isEmpty()) {
            DatabaseHelper().updateAccessToken(token)
        }
    }

    private fun extendedUrlCase(response: Response, request: Request?): Boolean {
        // Excluding URLs ending in refresh-token keeps a 401 from the refresh call itself from
        // starting another refresh.
        return response.code == 401 && request != null && !request.url.toString().endsWith("refresh-token")
    }

    private fun extendedTokenCase(refreshToken: String?): Boolean {
        return refreshToken != null && refreshToken.isNotEmpty()
    }

    private fun requiresAuthorization(request: Request): Boolean {
        // Matched on the encoded path: either exactly /mediaview/api/v1/ad-config, or a path such
        // as /v/episodes/12/paywall-options, which contains /episodes/ and ends with
        // /paywall-options.
        val path = request.url.encodedPath
        return path == "/mediaview/api/v1/ad-config" ||
            (path.contains("/episodes/") && path.endsWith("/paywall-options"))
    }

    private fun buildMissingTokenResponse(request: Request): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(401)
            .message("Missing Authorization header for protected endpoint")
            .body(
                "{\"error\":true,\"message\":\"Missing Authorization header for protected endpoint\"}"
                    .toResponseBody("application/json".toMediaType())
            )
            .build()
    }

    private fun newRequestWithAccessToken(request: Request, accessToken: String, languageCode: String): Request {
        val deviceId = Utils().getDeviceId(context)
        // header() replaces any existing value, so replaying an already decorated request with a
        // new token overwrites the old Authorization header instead of adding a second one.
        val newRequest = if (accessToken.isEmpty()) {
            val accessTokenRequest = request.newBuilder()
                .header("Accept", "application/json")
                .header("X-REQUEST-TYPE", Constants.MOBILE_HEADER)
                .header("app_version", "1.0.22")
                .header("device_type", "android")
                .header("X-LANGUAGE-CODE", languageCode)
                .header("device_id", deviceId)
                .build()
            Log.d(
                "HTTP_HEADERS",
                ">>> ${request.method} ${request.url} [unauthenticated] " +
                    "Accept=application/json " +
                    "X-REQUEST-TYPE=${Constants.MOBILE_HEADER} " +
                    "app_version=1.0.22 " +
                    "device_type=android " +
                    "X-LANGUAGE-CODE=$languageCode " +
                    "device_id=$deviceId"
            )
            accessTokenRequest
        } else {
            // profile_id may be an empty string when no default profile is stored.
            val profileId = multiProfileId()
            val bearerToken = NetworkChangeWorker.geoRestrictionKey
            val accessTokenRequest = request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .header("Accept", "application/json")
                .header("profile_id", profileId)
                .header("x-bearer-token", bearerToken)
                .header("X-REQUEST-TYPE", Constants.MOBILE_HEADER)
                .header("app_version", "1.0.22")
                .header("device_type", "android")
                .header("X-LANGUAGE-CODE", languageCode)
                .header("device_id", deviceId)
                .build()
            // Tokens are masked so that no credential reaches the log
            Log.d(
                "HTTP_HEADERS",
                ">>> ${request.method} ${request.url} " +
                    "Authorization=Bearer ***... " +
                    "Accept=application/json " +
                    "profile_id=$profileId " +
                    "x-bearer-token=*** " +
                    "X-REQUEST-TYPE=${Constants.MOBILE_HEADER} " +
                    "app_version=1.0.22 " +
                    "device_type=android " +
                    "X-LANGUAGE-CODE=$languageCode " +
                    "device_id=$deviceId"
            )
            accessTokenRequest
        }
        return newRequest
    }


    private fun multiProfileId(): String {
        val currentUser = DatabaseHelper().currentUserDetails
        // Returns an empty string when the user, the default profile or its id is missing or
        // empty.
        return if (currentUser?.defaultProfile?.id?.isNotEmpty() == true)
            currentUser!!.defaultProfile!!.id.toString()
        else ""
    }
}
