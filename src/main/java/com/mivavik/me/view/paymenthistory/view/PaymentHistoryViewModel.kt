/*
 * A ViewModel that forwards payment and coins history requests to the repository and exposes the
 * repository's LiveData. The request methods return nothing; the UI observes the objects returned
 * by getPaymentHistoryApiResponse and getLoadingStatus, which are the repository's shared
 * instances.
 */
package com.mivavik.me.view.paymenthistory.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

class PaymentHistoryViewModel(var paymentHistoryRepository: PaymentHistoryRepository): ViewModel() {

    private var progressBarStatus: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private var commonApiResponse: MutableLiveData<Resource<DetailsResponse>> = MutableLiveData<Resource<DetailsResponse>>()


    /*Hit Payment History API response*/
    public fun hitApiRequest(limit: Int, pageNumber: Int, to: String, dataType: String, isLoadingRequired: Boolean) {
        // The returned LiveData is ignored; results arrive through the shared instance from
        // getPaymentHistoryApiResponse.
        paymentHistoryRepository.hitPaymentHistoryApiRequest(limit, pageNumber, to, dataType, isLoadingRequired)
    }

    /*Hit Coins Payment API response*/
    public fun hitCoinsApiRequest(limit: Int, pageNumber: Int, isLoadingRequired: Boolean) {
        paymentHistoryRepository.hitCoinsPaymentHistoryApiRequest(limit, pageNumber, isLoadingRequired)
    }

    /*Get Loading Status*/
    public fun getLoadingStatus(): MutableLiveData<Boolean> {
        // Replaces the field with the repository's instance, so the MutableLiveData created at
        // construction is discarded.
        progressBarStatus = paymentHistoryRepository.getLoadingStatus()
        return progressBarStatus
    }

    /*get API response*/
    public fun getPaymentHistoryApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        commonApiResponse = paymentHistoryRepository.setPaymentHistoryApiResponse()
        return commonApiResponse
    }

    /**
     * Posts null into the shared response LiveData, which any active observer will receive.
     */
    public fun clearAllDataInLiveData() {
        paymentHistoryRepository.clearLiveDataVale()
    }
}
