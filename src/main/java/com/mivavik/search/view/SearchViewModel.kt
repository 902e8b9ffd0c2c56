/*
 * Forwards each search call to SearchRepository and hands it viewModelScope, so the repository can
 * launch its requests there. The two properties expose the repository's result streams for the
 * screen to observe.
 */
package com.mivavik.search.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivavik.app.Resource
import com.mivavik.search.pojo.SearchResult

/**
 * Runs the search requests in viewModelScope, so they stop when the screen's view model is
 * cleared.
 */
class SearchViewModel(private val searchRepository: SearchRepository) : ViewModel() {

    fun hitApiRequest(name: String, searchType: Int) {
        searchRepository.hitApiRequestSearch(viewModelScope, name, searchType)
    }

    fun hitTrendingApiRequest() {
        searchRepository.hitApiRequestSearchTrendingTitle(viewModelScope)
    }

    fun removeMutableDataForSearch() {
        searchRepository.setEmptyMutableDataForSearch()
    }

    /**
     * The getter asks the repository on every read instead of storing the stream, so each access
     * returns whatever the repository hands back.
     */
    val apiResponseSearchResult: MutableLiveData<Resource<SearchResult>>
        get() = searchRepository.setSearchResultApiResponse()

    val apiResponseTrending: MutableLiveData<Resource<SearchResult>>
        get() = searchRepository.setSearchTrendingResultApiResponse()
}
