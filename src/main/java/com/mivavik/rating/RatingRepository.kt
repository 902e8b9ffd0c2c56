/*
 * Sends rating requests to the server through GudShoServices and publishes each outcome into its
 * own LiveData for screens to observe. Each hit method builds a Retrofit call, enqueues it, and in
 * the callback posts a Resource built from either the response or the throwable. The matching
 * getter returns that same LiveData instance, so observers get the latest value whether they
 * subscribe before or after the request. The two paged comment loaders also share one loading
 * flag: it is set when the request starts and cleared in every callback path.
 */
package com.mivavik.rating

import androidx.lifecycle.MutableLiveData
import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * injectedServices lets a caller supply the service interface directly; when it is null the
 * app-wide rest client is used.
 */
class RatingRepository(private val injectedServices: GudShoServices? = null) {
    /**
     * Custom getter with no backing field, so the fallback is re-read on every request. If both
     * sources are null, each hit method gets a null call, enqueues nothing and posts no result.
     */
    private val gudShoServices: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices
    /**
     * Lazy, so the LiveData is created once on first use; every later add-rating request posts
     * into this same instance and replaces the previous value.
     */
    private val addRatingResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val overAllAudienceResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val friendsListRating: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val friendsListRatingComments: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    private val ratingsLikeResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }
    /**
     * Shared by both comment-list loaders, so whichever request posts last decides the value
     * observers see.
     */
    private val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val userListRatingComments: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    /**
     * Sends a rating with a comment. The without-comments variant below calls a different
     * endpoint, but both report through addRatingResponse.
     */
    fun hitAddRatingApi(pid: String, ratingPoint: Int, shoType: String, comments: String) {
        val call = gudShoServices?.addRating(pid, ratingPoint, shoType, comments)
        addRatingCallback(call)
    }

    fun hitAddRatingApiWithoutComments(pid: String, ratingPoint: Int, shoType: String) {
        val call = gudShoServices?.addRatingWithoutFeedback(pid, ratingPoint, shoType)
        addRatingCallback(call)
    }

    /**
     * call is nullable because the service may be missing, and the safe call then skips the
     * request entirely. isSuccessful is true only for HTTP 2xx codes, so a 404, for example, still
     * reaches onResponse but is posted as an error resource built from the response.
     */
    private fun addRatingCallback(call: Call<DetailsResponse>?) {
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                // postValue is used because the callback may run off the main thread; if several
                // values are posted before the main thread runs, observers see only the last.
                if (response.isSuccessful)
                    addRatingResponse.postValue(Resource.successResp(response))
                else
                    addRatingResponse.postValue(Resource.errorresponse(response))
            }

            // Reached on transport errors or when the body cannot be converted. The throwable
            // message may be null, so orEmpty turns it into an empty string before wrapping.
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                addRatingResponse.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                t.printStackTrace()
            }
        })
    }

    /**
     * Returns the mutable instance itself, so callers can both observe it and set values into it.
     */
    fun getCreatedRatingResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return addRatingResponse
    }

    /**
     * Uses the same success, error and failure branching as addRatingCallback, but writes to
     * overAllAudienceResponse.
     */
    fun hitAudienceRatingResponse(pid: String) {
        val audienceRating = gudShoServices?.getAudienceRating(pid)
        audienceRating?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful)
                    overAllAudienceResponse.postValue(Resource.successResp(response))
                else
                    overAllAudienceResponse.postValue(Resource.errorresponse(response))
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                overAllAudienceResponse.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                t.printStackTrace()
            }
        })
    }

    fun getOverAllAudienceRatingResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return overAllAudienceResponse
    }

    /**
     * position is forwarded unchanged to getFriendsListRating; the view model passes a tab
     * position here.
     */
    fun hitFriendsListResponse(pid: String, position: String) {
        // This local shadows the field of the same name, which is why the callbacks below must
        // qualify the LiveData with this@RatingRepository.
        val friendsListRating = gudShoServices?.getFriendsListRating(pid, position)
        friendsListRating?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful)
                    this@RatingRepository.friendsListRating.postValue(Resource.successResp(response))
                else
                    this@RatingRepository.friendsListRating.postValue(Resource.errorresponse(response))
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                this@RatingRepository.friendsListRating.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                t.printStackTrace()
            }
        })
    }

    fun getFriendsListResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return friendsListRating
    }

    /**
     * Paged request: limit and pageNumber select the slice and position is passed through. Passing
     * false for loadingRequired posts false at the start, so the flag never turns true for that
     * request.
     */
    fun hitFriendsListCommentsResponse(pid: String, limit: Int, position: String, loadingRequired: Boolean,
                                       pageNumber: Int) {
        // Posted before the call is built so observers can show progress while the request is in
        // flight.
        isLoading.postValue(loadingRequired)
        // Shadows the field of the same name, hence the this@RatingRepository qualifier in the
        // callbacks.
        val friendsListRatingComments = gudShoServices?.getFriendsListRatingComments(pid, limit, position, pageNumber)
        friendsListRatingComments?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    // The flag is cleared for both 2xx and non-2xx responses, and also in
                    // onFailure.
                    isLoading.postValue(false)
                    this@RatingRepository.friendsListRatingComments.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    this@RatingRepository.friendsListRatingComments.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                this@RatingRepository.friendsListRatingComments.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                t.printStackTrace()
            }
        })
    }

    fun getFriendsListCommentsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return friendsListRatingComments
    }

    /**
     * The same call serves both like and unlike; only pid is sent, with no separate like or unlike
     * flag.
     */
    fun hitFriendsRatingCommentsLikeAndUnlike(pid: String) {
        val call = gudShoServices?.friendsRatingsCommentsLike(pid)
        call?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful)
                    ratingsLikeResponse.postValue(Resource.successResp(response))
                else
                    ratingsLikeResponse.postValue(Resource.errorresponse(response))
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                ratingsLikeResponse.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                t.printStackTrace()
            }
        })
    }

    fun getRatingLikeResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return ratingsLikeResponse
    }

    /**
     * Returns the flag shared by both comment loaders, so one observer covers both requests.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        return isLoading
    }

    /**
     * Mirrors hitFriendsListCommentsResponse, but calls getUserRatingCommentsList, posts to
     * userListRatingComments and sets the same isLoading flag.
     */
    fun hitUserCommentsResponse(pid: String, limit: Int, position: String, loadingRequired: Boolean,
                                pageNumber: Int) {
        isLoading.postValue(loadingRequired)
        val userRatingCommentsList = gudShoServices?.getUserRatingCommentsList(pid, limit, position, pageNumber)
        userRatingCommentsList?.enqueue(object : Callback<DetailsResponse> {
            override fun onResponse(call: Call<DetailsResponse>, response: Response<DetailsResponse>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    userListRatingComments.postValue(Resource.successResp(response))
                } else {
                    isLoading.postValue(false)
                    userListRatingComments.postValue(Resource.errorresponse(response))
                }
            }

            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isLoading.postValue(false)
                userListRatingComments.postValue(Resource.failurestatus(t.message.orEmpty(), t, null))
                t.printStackTrace()
            }
        })
    }

    fun getUserCommentsList(): MutableLiveData<Resource<DetailsResponse>> {
        return userListRatingComments
    }
}
