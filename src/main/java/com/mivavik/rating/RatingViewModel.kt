/*
 * Exposes the rating repository to the UI layer: each hit method forwards its arguments unchanged,
 * and each getter returns the repository's LiveData. Before returning, every getter reassigns a
 * private field to the repository instance. The LiveData objects created at construction are
 * therefore replaced on the first call and never receive values themselves. Requests and results
 * stay decoupled: a screen triggers a hit method, then observes what the matching getter returns.
 */
package com.mivavik.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

/**
 * The repository is passed in rather than created here, so a ViewModel factory must supply it.
 */
class RatingViewModel(private val ratingRepository: RatingRepository) : ViewModel() {

    /**
     * Overwritten by the matching getter; nothing ever posts to this initial instance.
     */
    private var addRatingResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var overAllAudienceRating = MutableLiveData<Resource<DetailsResponse>>()
    private var friendsRatingsList = MutableLiveData<Resource<DetailsResponse>>()
    private var friendsRatingLikeResponse = MutableLiveData<Resource<DetailsResponse>>()
    private var progressBarStatus = MutableLiveData<Boolean>()
    private var userRatingCommentsResponse = MutableLiveData<Resource<DetailsResponse>>()

    fun hitAddRatingApi(id: String, ratingPoint: Int, shoType: String, comments: String) {
        ratingRepository.hitAddRatingApi(id, ratingPoint, shoType, comments)
    }

    fun hitAddRatingApiWithoutFeedBack(id: String, ratingPoint: Int, shoType: String) {
        ratingRepository.hitAddRatingApiWithoutComments(id, ratingPoint, shoType)
    }

    fun getRatingResponse(): MutableLiveData<Resource<DetailsResponse>> {
        // Returns the repository's instance, so repeated calls hand out the same LiveData rather
        // than a new one each time.
        addRatingResponse = ratingRepository.getCreatedRatingResponse()
        return addRatingResponse
    }

    fun hitAudienceRating(id: String) {
        ratingRepository.hitAudienceRatingResponse(id)
    }

    fun getAudienceRatingResponse(): MutableLiveData<Resource<DetailsResponse>> {
        overAllAudienceRating = ratingRepository.getOverAllAudienceRatingResponse()
        return overAllAudienceRating
    }

    /**
     * tabPosition is passed as the repository's position argument.
     */
    fun hitFriendsRatingsResponse(id: String, tabPosition: String) {
        ratingRepository.hitFriendsListResponse(id, tabPosition)
    }

    fun getFriendsListResponse(): MutableLiveData<Resource<DetailsResponse>> {
        friendsRatingsList = ratingRepository.getFriendsListResponse()
        return friendsRatingsList
    }

    /**
     * filter here becomes the repository's position parameter.
     */
    fun hitFriendsRatingsCommentsResponse(id: String, limit: Int, filter: String, loadingRequired: Boolean,
                                          pageNumber: Int) {
        ratingRepository.hitFriendsListCommentsResponse(id, limit, filter, loadingRequired, pageNumber)
    }

    fun hitUserRatingComments(id: String, limit: Int, filter: String, loadingRequired: Boolean, pageNumber: Int) {
        ratingRepository.hitUserCommentsResponse(id, limit, filter, loadingRequired, pageNumber)
    }

    fun getUserRatingComments(): MutableLiveData<Resource<DetailsResponse>> {
        userRatingCommentsResponse = ratingRepository.getUserCommentsList()
        return userRatingCommentsResponse
    }

    /**
     * Stores into friendsRatingsList, the same field getFriendsListResponse uses; the caller still
     * receives the comments LiveData, because the repository object is returned directly.
     */
    fun getFriendsListCommentsResponse(): MutableLiveData<Resource<DetailsResponse>> {
        friendsRatingsList = ratingRepository.getFriendsListCommentsResponse()
        return friendsRatingsList
    }

    fun hitRatingLikeResponse(id: String) {
        ratingRepository.hitFriendsRatingCommentsLikeAndUnlike(id)
    }

    fun getFriendsLikeResponse(): MutableLiveData<Resource<DetailsResponse>> {
        friendsRatingLikeResponse = ratingRepository.getRatingLikeResponse()
        return friendsRatingLikeResponse
    }

    /**
     * A single flag covers both the friends and the user comment requests.
     */
    fun getLoadingStatus(): MutableLiveData<Boolean> {
        progressBarStatus = ratingRepository.getLoadingStatus()
        return progressBarStatus
    }
}
