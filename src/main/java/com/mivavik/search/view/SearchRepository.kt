/*
 * Runs search and trending-title requests off the main thread and reports each outcome as a
 * Resource through LiveData. Each public request method posts loading, launches a coroutine in the
 * caller's scope, fetches on ioDispatcher through services(), then posts a success, error response
 * or failure on the same LiveData it returns. Searches share an AtomicInteger counter so that only
 * the most recently sent search posts its outcome, while trending requests have no such guard. The
 * services come from the constructor when given, else from AppController's rest client, and a
 * missing service makes a request yield null.
 */
package com.mivavik.search.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.search.pojo.SearchResult
import com.mivavik.server.GudShoServices

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.atomic.AtomicInteger

import retrofit2.Response

class SearchRepository(
    private val injectedServices: GudShoServices? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    //Search
    var searchResponse: MutableLiveData<Resource<SearchResult>> =
        MutableLiveData()
    var searchTrendingResponse: MutableLiveData<Resource<SearchResult>> = MutableLiveData()
    /** Counts the searches sent; only the latest one may post its answer. */
    private val searchRequestId = AtomicInteger(0)


    /**
     * Prefers the injected services and falls back to AppController.restClient; when both are null
     * the request helpers return null instead of calling anything.
     */
    private fun services(): GudShoServices? = injectedServices ?: AppController.restClient?.gudShoServices


    fun hitApiRequestSearch(
        coroutineScope: CoroutineScope,
        name: String, searchType: Int
    )
            : LiveData<Resource<SearchResult>> {
        searchResponse.postValue(Resource.loading())
        // The id is taken before launch: search A gets 1, then search B gets 2, so when A answers
        // the counter reads 2 and A's outcome is dropped.
        val requestId = searchRequestId.incrementAndGet()

        coroutineScope.launch {
            try {
                val response = requestApiSearch(name, searchType)
                // An older search that answers after a newer one was sent posts nothing.
                if (requestId != searchRequestId.get()) return@launch


                when {

                    // A non-null body becomes successResp only when isSuccessful is true; a body
                    // on an unsuccessful response becomes errorresponse.
                    response?.body() != null -> {


                        if (response?.isSuccessful == true) {
                            searchResponse.postValue(Resource.successResp(response))
                        } else {
                            searchResponse.postValue(Resource.errorresponse(response))
                        }

                    }
                    else -> {
                        // With a response but no body this posts errorresponse; with a null
                        // response, when no service was available, it posts null.
                        searchResponse.postValue(response?.let { Resource.errorresponse(it) })
                    }
                }
            } catch (e: Exception) {
                // Exceptions pass the same id check, so a failed older search cannot overwrite the
                // state of a newer one.
                if (requestId != searchRequestId.get()) return@launch
                searchResponse.postValue(Resource.failurestatus(e.message ?: e.toString(), e, null))
            }

        }
        // Returns the one shared LiveData on every call, so an observer registered once sees every
        // later search.
        return searchResponse
    }

    fun hitApiRequestSearchTrendingTitle(
        coroutineScope: CoroutineScope
    ): LiveData<Resource<SearchResult>> {
        // No request counter here, so overlapping trending calls post their outcomes in the order
        // they complete.
        searchTrendingResponse.postValue(Resource.loading())

        coroutineScope.launch {
            try {

                val response = requestApiSearchTrending()
                when {

                    response?.body() != null -> {


                        if (response?.isSuccessful == true) {
                            searchTrendingResponse.postValue(Resource.successResp(response))
                        } else {
                            searchTrendingResponse.postValue(Resource.errorresponse(response))
                        }

                    }
                    else -> {
                        searchTrendingResponse.postValue(response?.let { Resource.errorresponse(it) })
                    }
                }

            } catch (e: Exception) {
                searchTrendingResponse.postValue(Resource.failurestatus(e.message ?: e.toString(), e, null))
            }

        }
        return searchTrendingResponse
    }

    private suspend fun requestApiSearch(
        name: String, searchType: Int
    )
            : Response<SearchResult>? {
        // searchType 0 calls the overload that takes only the name; any other value is passed to
        // the service with it.
        return if (searchType == 0) {
            withContext(ioDispatcher) {
                services()?.getSearchResult(
                    name
                )
            }
        } else {
            withContext(ioDispatcher) {
                services()?.getSearchResult(
                    name, searchType
                )
            }
        }
    }

    private suspend fun requestApiSearchTrending(): Response<SearchResult>? {
        return withContext(ioDispatcher) {
            services()?.getSearchTrendingResult(
            )
        }
    }


    /**
     * Despite the name, this only returns the existing LiveData and changes nothing.
     */
    fun setSearchResultApiResponse(): MutableLiveData<Resource<SearchResult>> {
        return searchResponse
    }

    fun setSearchTrendingResultApiResponse(): MutableLiveData<Resource<SearchResult>> {
        return searchTrendingResponse
    }

    /**
     * Posting null clears both streams, so observers must accept a null value.
     */
    fun setEmptyMutableDataForSearch() {
        searchResponse.postValue(null)
        searchTrendingResponse.postValue(null)
    }
}
