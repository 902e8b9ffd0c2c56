/*
 * Forwards bulk purchase list and detail requests to the repository and gives observers the
 * repository's own LiveData for results and loading state. Each getter replaces its private field
 * with the repository's instance on every call, so the empty LiveData created at construction are
 * never the ones observed. Observers should get these objects before calling a hit method, so that
 * no posted value is missed.
 */
package com.mivavik.bulkpurchase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivavik.app.Resource
import com.mivavik.bulkpurchase.repository.BulkRepository
import com.mivavik.home.model.HomeResponse
import com.mivavik.model.BulkResponse

class BulkViewModel(private val bulkRepository: BulkRepository) : ViewModel() {
    private var bulkPurchase: MutableLiveData<Resource<HomeResponse>> = MutableLiveData()
    private var bulkProgressBarStatus: MutableLiveData<Boolean> = MutableLiveData()
    private var bulkDetailPurchase: MutableLiveData<Resource<BulkResponse>> = MutableLiveData()
    private var bulkDetailProgressBarStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The page goes to the repository as a String here, while the detail request takes an Int.
     */
    fun hitBulkApi(id: String, page: String, isLoadingRequired: Boolean, bulkChannel:Int) {
        bulkRepository.hitBulkPurchaseApi(id,page, isLoadingRequired, bulkChannel)
    }

    fun getPrivateScreeningResponse(): MutableLiveData<Resource<HomeResponse>> {
        // Returns the repository's shared instance, so every caller observes the same results.
        bulkPurchase = bulkRepository.responseBulkPurchase
        return bulkPurchase
    }

    fun getPrivateScreeningLoadingStatus(): MutableLiveData<Boolean> {
        bulkProgressBarStatus = bulkRepository.bulkPurchaseLoadingStatus
        return bulkProgressBarStatus
    }


    fun hitBulkDetailApi(id: String, page: Int, isLoadingRequired: Boolean) {
        bulkRepository.hitBulkDetailsPurchaseApi(id,page, isLoadingRequired)
    }

    fun getBulkDetailResponse(): MutableLiveData<Resource<BulkResponse>> {
        bulkDetailPurchase = bulkRepository.responseBulkDetailPurchase
        return bulkDetailPurchase
    }

    /**
     * Same pattern as the other getters: the detail loading flag lives in the repository.
     */
    fun getBulkDetailLoadingStatus(): MutableLiveData<Boolean> {
        bulkDetailProgressBarStatus = bulkRepository.bulkDetailLoadingStatus
        return bulkDetailProgressBarStatus
    }
}
