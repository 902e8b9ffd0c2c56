package com.mivavik.logout.repository

import com.mivavik.app.AppController
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices
import retrofit2.Response

/**
 * Signs a device out of an account that reached its device limit: the device's access token, or
 * every device of the user when the token is null.
 */
class LogoutUserRepository(private val injectedServices: GudShoServices? = null) {

    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices

    /**
     * Null when there is no REST client; network errors are thrown to the caller.
     */
    suspend fun logoutDevice(userName: String, accessToken: String?, preference: String): Response<UserResponse>? {
        return services?.logoutDevice(userName, accessToken, preference)
    }
}
