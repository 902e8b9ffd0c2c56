/*
 * Runs the coupon list and coupon validation network calls through Retrofit and publishes their
 * outcomes into LiveData that callers observe. The list call first posts the caller's loading
 * choice to isCouponLoading and posts false when it ends. The validation calls share that loading
 * flag but only reset it on failure. Each outcome is wrapped as a Resource success, error or
 * failure and posted to the matching LiveData, whose instances the getters return unchanged.
 */
package com.mivavik.coupon

import androidx.lifecycle.MutableLiveData

import com.mivavik.app.AppController
import com.mivavik.app.Resource
import com.mivavik.server.GudShoServices
import com.mivavik.shodetailpage.model.DetailsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponRepository(private val injectedServices: GudShoServices? = null) {

    /**
     * Created on first use and then reused, so every getter call and every request feeds the same
     * instance.
     */
    private val couponListResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val couponValidationResponse: MutableLiveData<Resource<DetailsResponse>> by lazy {
        MutableLiveData<Resource<DetailsResponse>>()
    }

    private val isCouponLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }


    /**
     * An injected service wins; otherwise the app's shared rest client is used. When both are null
     * the safe calls below skip the request and no result is ever posted.
     */
    private fun getServices(): GudShoServices? {
        return injectedServices ?: AppController.restClient?.gudShoServices
    }

    fun hitCouponListApi(subsId: String, isUpgrade: Boolean, isLoadingRequired: Boolean) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread handles them, observers see only the last.
        isCouponLoading.postValue(isLoadingRequired)
        // isUpgrade picks the endpoint; only the upgrade endpoint receives the flag itself.
        val callCouponList: Call<DetailsResponse>? = if (isUpgrade) {
            getServices()?.getCouponList(subsId, isUpgrade)
        } else {
            getServices()?.getCouponListWithoutUpgrade(subsId)
        }
        hitCouponListAPI(callCouponList)
    }

    private fun hitCouponListAPI(apiCall: Call<DetailsResponse>?) {
        apiCall?.enqueue(object : Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isCouponLoading.postValue(false)
                couponListResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {

                // A non-2xx status is not a failure: it goes to errorresponse, while onFailure
                // covers network or conversion errors where no response exists.
                if (response.isSuccessful) {
                    isCouponLoading.postValue(false)
                    couponListResponse.postValue(Resource.successResp(response))
                } else {
                    isCouponLoading.postValue(false)
                    couponListResponse.postValue(Resource.errorresponse(response))
                }
            }
        })
    }

    fun hitCouponValidationApi(couponText: String, subsId: String, isUpgrade: Boolean) {

        getServices()?.hitCouponValidation(couponText, subsId, isUpgrade)?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isCouponLoading.postValue(false)
                couponValidationResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {

                // Success and error responses leave isCouponLoading unchanged here.
                if (response.isSuccessful) {
                    couponValidationResponse.postValue(Resource.successResp(response))
                } else
                    couponValidationResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    /**
     * Same flow as hitCouponValidationApi but for the endpoint that takes no upgrade flag.
     */
    fun hitCouponValidationApiWithoutUpgrade(couponText: String, subsId: String) {

        getServices()?.hitCouponValidationWithoutUpgrade(couponText, subsId)?.enqueue(object :
            Callback<DetailsResponse> {
            override fun onFailure(call: Call<DetailsResponse>, t: Throwable) {
                isCouponLoading.postValue(false)
                couponValidationResponse.postValue(Resource.failureresponse(t, call))
            }

            override fun onResponse(
                call: Call<DetailsResponse>,
                response: Response<DetailsResponse>
            ) {

                if (response.isSuccessful) {
                    couponValidationResponse.postValue(Resource.successResp(response))
                } else
                    couponValidationResponse.postValue(Resource.errorresponse(response))
            }
        })
    }

    fun getCouponApiValidationResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return couponValidationResponse
    }

    fun getCouponListApiResponse(): MutableLiveData<Resource<DetailsResponse>> {
        return couponListResponse
    }

    fun getLoadingRequired(): MutableLiveData<Boolean> {
        return isCouponLoading
    }

}
