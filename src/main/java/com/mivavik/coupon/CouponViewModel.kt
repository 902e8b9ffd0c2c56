/*
 * Passes coupon list and coupon validation requests to CouponRepository and hands the screen the
 * repository's own LiveData. Results posted by the repository therefore reach observers directly.
 */
package com.mivavik.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivavik.app.Resource
import com.mivavik.shodetailpage.model.DetailsResponse

class CouponViewModel(private val couponRepository: CouponRepository) :
    ViewModel() {

    /**
     * Placeholders until the matching getter runs; nothing posts to these initial instances.
     */
    private var couponResponseList = MutableLiveData<Resource<DetailsResponse>>()

    private var couponValidation = MutableLiveData<Resource<DetailsResponse>>()

    private var isLoadingRequired = MutableLiveData<Boolean>()

    fun hitCouponList(subscriptionId: String, page: String, isUpgrade: Boolean, isLoadingRequired: Boolean) {
        couponRepository.hitCouponListApi(subscriptionId, isUpgrade, isLoadingRequired)
    }

    fun hitCouponValidation(couponText: String, subscriptionId: String, isUpgrade: Boolean) {
        // isUpgrade selects which repository validation method runs; the without-upgrade one gets
        // no flag.
        if (isUpgrade) {
            couponRepository.hitCouponValidationApi(couponText, subscriptionId, isUpgrade)
        } else {
            couponRepository.hitCouponValidationApiWithoutUpgrade(couponText, subscriptionId)
        }
    }

    fun getCouponList(): MutableLiveData<Resource<DetailsResponse>> {
        // Replaces the field's initial LiveData with the repository's instance, so repeated calls
        // return the same object.
        couponResponseList = couponRepository.getCouponListApiResponse()
        return couponResponseList
    }

    fun getCouponValidation(): MutableLiveData<Resource<DetailsResponse>> {
        couponValidation = couponRepository.getCouponApiValidationResponse()
        return couponValidation
    }

    fun getLoadingStatus(): MutableLiveData<Boolean> {
        isLoadingRequired = couponRepository.getLoadingRequired()
        return isLoadingRequired
    }
}
