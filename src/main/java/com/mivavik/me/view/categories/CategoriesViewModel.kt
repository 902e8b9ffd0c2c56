/*
 * Forwards request calls to CategoriesRepository and exposes that repository's LiveData to the
 * screen. The hit methods ignore what the repository returns, so results reach the UI only through
 * the getter properties. That works because the repository hands back the same instance on every
 * call. Each getter stores the repository's object in a private field before returning it.
 */
package com.mivavik.me.view.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

/**
 * categoriesRepository is a public var, so after it is replaced, later getter reads point at the
 * new repository's LiveData, while existing observers stay attached to the old objects.
 */
class CategoriesViewModel(var categoriesRepository: CategoriesRepository) : ViewModel() {

        /**
         * These initial objects are overwritten on the first read of the matching getter and are
         * never returned themselves.
         */
        private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
        private var commonApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData<Resource<DetailsResponse>>()
        private var genreApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData<Resource<DetailsResponse>>()
        private var genreAllApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData<Resource<DetailsResponse>>()
        private var genreMoreApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData<Resource<DetailsResponse>>()
        private var languageListApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData<Resource<DetailsResponse>>()

        fun hitMoviesApiRequest(type: String, pageNumber: String, isLoadingRequired : Boolean){
            categoriesRepository.hitMoviesApiResponse(type,pageNumber,isLoadingRequired)
        }

        fun hitMoreGenreApiRequest(){
            categoriesRepository.hitGenresApiResponse()
        }

        fun hitMoreAllGenreApiRequest(isLoadingRequired:Boolean,pageNumber: Int){
            categoriesRepository.hitGenresALlApiResponse(isLoadingRequired,pageNumber)
        }


        fun hitMoreGenreApiResponse(slug: String,isLoadingRequired: Boolean,pageNumber: Int){
            categoriesRepository.hitGenresApiResponse(slug,isLoadingRequired,pageNumber)
        }


        fun hitLanguageListApi(){
            categoriesRepository.hitLanguageList()
        }


        /**
         * Re-reads the repository on each access; repeated reads yield the same shared flag, not a
         * copy.
         */
        val loadingStatus: MutableLiveData<Boolean> get() {
            progressBarStatus = categoriesRepository.getLoadingStatus()
            return progressBarStatus
        }

        val moviesResponse: MutableLiveData<Resource<DetailsResponse>> get() {
            commonApiResponse = categoriesRepository.setMoviesApiResponse()
            return commonApiResponse
        }


        val genreResponse: MutableLiveData<Resource<DetailsResponse>> get() {
                genreApiResponse = categoriesRepository.setGenreApiResponse()
                return genreApiResponse
        }

        val allTitleGenreResponse: MutableLiveData<Resource<DetailsResponse>> get() {
                genreAllApiResponse = categoriesRepository.setGenreAllApiResponse()
                return genreAllApiResponse
        }

        val moreGenreResponse: MutableLiveData<Resource<DetailsResponse>> get() {
                genreMoreApiResponse = categoriesRepository.setGenreTabApiResponse()
                return genreMoreApiResponse
        }

        val languageListResponse: MutableLiveData<Resource<DetailsResponse>> get() {
                languageListApiResponse = categoriesRepository.setLanguageListApiResponse()
                return languageListApiResponse
        }


        /**
         * Clears only the movies result by posting null to it; genre and language results are
         * untouched.
         */
        fun clearMutableMoviesData(){
            categoriesRepository.clearMutableData()
        }


    }
