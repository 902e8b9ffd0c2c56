/*
 * Wraps a network result with a status and whichever of data, message, throwable, raw response or
 * call applies; each companion factory fills only its own fields and leaves the rest null.
 */
package com.mivavik.app

import retrofit2.Call
import retrofit2.Response

data class Resource<T>(
    val status: ErrorStatus,
    val data: T?, val message: String?,
    val throwable: Throwable?,
    val errorResponse: Response<T>?,
    var call: Call<T>?
) {

    enum class ErrorStatus {
        SUCCESS,
        ERROR,
        FAILURE,
        LOADING
    }


    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(ErrorStatus.SUCCESS, data, null, null, null, null)
        }

        /**
         * Success also keeps the Response, so its message and headers stay reachable; the body may
         * be null.
         */
        fun <T> successResp(response: Response<T>): Resource<T> {
            return Resource(
                ErrorStatus.SUCCESS,
                response.body(),
                response.message(),
                null,
                response, null
            )
        }

        fun <T> failure(msg: String, data: T? = null): Resource<T> {
            return Resource(ErrorStatus.FAILURE, data, msg, null, null, null)
        }

        /**
         * Unlike failure, the data argument is ignored and data is always null.
         */
        fun <T> failurestatus(msg: String, throwable: Throwable, data: T? = null): Resource<T> {
            return Resource(ErrorStatus.FAILURE, null, msg, throwable, null, null)
        }

        /**
         * Only factory that stores the Call; call is also the one mutable field.
         */
        fun <T> failureresponse(throwable: Throwable, call: Call<T>?): Resource<T> {
            return Resource(ErrorStatus.FAILURE, null, null, throwable, null, call)
        }

        fun <T> error(data: T?): Resource<T> {
            return Resource(ErrorStatus.ERROR, data, null, null, null, null)
        }

        /**
         * Stores the whole Response in errorResponse and leaves data null.
         */
        fun <T> errorresponse(response: Response<T>): Resource<T> {
            return Resource(ErrorStatus.ERROR, null, null, null, response, null)
        }

        fun <T> loading(): Resource<T> {
            return Resource(ErrorStatus.LOADING, null, null, null, null, null)
        }
    }
}
