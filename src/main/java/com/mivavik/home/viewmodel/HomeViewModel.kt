/*
 * Thin layer between a screen and HomeRepository: the request method passes the page and loading
 * flag on unchanged. Both properties read the repository's LiveData on every access, so observers
 * see whatever the repository posts.
 */
package com.mivavik.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.home.model.HomeResponse
import com.mivavik.home.repository.HomeRepository

/**
 * Forwards the continue-watching request to HomeRepository and hands out its LiveData.
 */
class HomeViewModel(private val homeRepository: HomeRepository) : ViewModel() {

    fun hitContinueWatchApi(page: String, isLoadingRequired: Boolean) {
        homeRepository.hitContinueWatchingApi(page, isLoadingRequired)
    }

    val continueWatchResponse: MutableLiveData<Resource<HomeResponse>>
        get() = homeRepository.responseContinueWatching

    val continueWatchingLoadingStatus: MutableLiveData<Boolean>
        get() = homeRepository.continueLoadingStatus
}
