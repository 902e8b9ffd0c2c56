package com.mivavik.server

import android.content.Context

import com.mivavik.server.rest.ServerUrls
import com.mivavik.server.rest.SessionRequestInterceptor

import okhttp3.HttpUrl.Companion.toHttpUrl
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

    // The Java-style accessor that Kotlin callers use; its JVM name differs from the getter's.
    @JvmName("gudShoServicesOf") fun getGudShoServices(): GudShoServices = gudShoServices

    init {
        val httpClient = OkHttpClient.Builder()
        httpClient.addInterceptor(SessionRequestInterceptor(context))
        // A server named by "mivavik.base_url" also answers the absolute URLs (geo and IP lookups).
        System.getProperty("mivavik.base_url")?.toHttpUrl()?.let { base -> httpClient.addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()).build()) } }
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
