package com.mivavik.server

import backend.BackendServer
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test

class GeoLookupTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun geoLookupParsesIntoBaseResponse() {
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "json").build()).execute().body!!.string()
        val geo = Gson().fromJson(body, BaseResponse::class.java)
        assertEquals("127.0.0.1", geo.query)
        assertNotNull(geo.countryCode)
    }
}
