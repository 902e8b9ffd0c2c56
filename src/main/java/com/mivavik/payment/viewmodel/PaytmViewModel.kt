/*
 * Forwards transaction JSON from the screen to PaytmRepository and hands back the repository's
 * response LiveData as read-only, adding no logic of its own.
 */
package com.mivavik.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.mivavik.app.Resource
import com.mivavik.payment.PaytmRepository
import com.mivavik.payment.model.OrderResponse

class PaytmViewModel(var order: OrderResponse, var paytmRepository: PaytmRepository) : ViewModel() {
    private var transActionRazorPayResponse = MutableLiveData<Resource<OrderResponse>>()


    fun saveRazorPayTransaction(jsonObject: JsonObject) {
        paytmRepository.hitSaveRazorPayTransaction(jsonObject)
    }


    fun getSaveRazorPayTransactionResponse(): LiveData<Resource<OrderResponse>> {
        // The field is overwritten on every call, so it only ever holds the object that the
        // repository returned most recently.
        transActionRazorPayResponse = paytmRepository.getSaveRazorPayTransactionResponse()
        return transActionRazorPayResponse
    }

    fun saveInAppTransaction(jsonObject: JsonObject) {
        paytmRepository.hitSaveInAppTransaction(jsonObject)
    }
}
