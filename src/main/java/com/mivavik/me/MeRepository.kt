/*
 * Wraps four GudShoServices calls (logout, invited friends, removing a friend and deleting an
 * invite) and runs each on Dispatchers.IO, so callers may start them from the main thread. The
 * service comes from the constructor when one is given, otherwise from AppController.restClient at
 * call time. Each method returns null instead of calling when neither source is available.
 */
package com.mivavik.me

import com.mivavik.app.AppController
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MeRepository(
    private val injectedServices: GudShoServices? = null
) {

    /**
     * Looked up on every call rather than cached, so a rest client set after construction is still
     * used.
     */
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.restClient?.gudShoServices
    }

    suspend fun hitLogoutApi(): Response<UserResponse>? {
        return withContext(Dispatchers.IO) {
            val svc = getServices() ?: return@withContext null
            svc.logout()
        }
    }

    suspend fun hitInvitesApi(sort:String): Response<DetailsResponse>? {
        return withContext(Dispatchers.IO) {
            val svc = getServices() ?: return@withContext null
            svc.getInvitedFriends(sort)
        }
    }

    suspend fun hitRemoveMyFriend(id: Any): Response<DetailsResponse>? {
        return withContext(Dispatchers.IO) {
            val svc = getServices() ?: return@withContext null
            svc.removeMyFriends(id)
        }
    }

    suspend fun hitDeleteInvite(id: Any): Response<DetailsResponse>? {
        return withContext(Dispatchers.IO) {
            val svc = getServices() ?: return@withContext null
            svc.deleteInvite(id)
        }
    }
}
