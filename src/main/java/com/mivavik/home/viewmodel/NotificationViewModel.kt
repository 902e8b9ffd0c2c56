/*
 * Passes list, delete-all and clear requests straight to NotificationRepository and keeps no state
 * of its own. The hit methods return nothing, so a caller learns their outcome only by observing
 * notificationApiResponse and loadingStatus. Each read of these properties asks the repository for
 * its LiveData again.
 */
package com.mivavik.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.home.repository.NotificationRepository
import com.mivavik.shodetailpage.model.DetailsResponse

/**
 * Forwards to NotificationRepository and hands out its LiveData.
 */
class NotificationViewModel(private val notificationRepository: NotificationRepository) :
    ViewModel() {

    fun hitNotificationApiResponse(pageNumber: Int, loadingProgressRequired: Boolean) {
        notificationRepository.hitNotificationApi(pageNumber, loadingProgressRequired)
    }

    fun hitNotificationDeleteAllApiResponse() {
        notificationRepository.hitNotificationDeleteAll()
    }

    fun clearAllData() {
        notificationRepository.clearStoredData()
    }

    val notificationApiResponse: MutableLiveData<Resource<DetailsResponse>>
        get() = notificationRepository.setNotificationResponse()

    val loadingStatus: MutableLiveData<Boolean>
        get() = notificationRepository.getLoadingStatus()
}
