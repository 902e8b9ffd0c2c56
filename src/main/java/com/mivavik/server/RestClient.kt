package com.mivavik.server

import android.content.Context

import com.mivavik.server.rest.ServerUrls
import com.mivavik.server.rest.SessionRequestInterceptor

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit service. Every call carries the session headers from
 * SessionRequestInterceptor. The base URL is the "mivavik.base_url" system property when it is
 * set, so a local server can stand in, and ServerUrls.BASE_URL_DEV otherwise.
 */
class RestClient(context: Context) {

    val gudShoServices: GudShoServices

    init {
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(SessionRequestInterceptor(context))
        gudShoServices = getRetrofit(httpClient).create(GudShoServices::class.java)
    }

    companion object {
        /**
         * The property is read on every call, so a client built later picks up a changed URL.
         * Model fields that need TagsDeserializer or FlexibleIntDeserializer name them through
         * @JsonAdapter, so the plain Gson converter applies them.
         */
        fun getRetrofit(httpClient: OkHttpClient.Builder): Retrofit {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("mivavik.base_url") ?: ServerUrls.BASE_URL_DEV)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build()
        }
    }
}
