package com.mivavik.server

/**
 * The geolocation lookup's answer; keys match these property names. lat and lon arrive as JSON
 * numbers and are kept as their text. query is the looked-up IP address.
 */
data class BaseResponse(
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val timezone: String? = null,
    val zip: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val query: String? = null,
    val region: String? = null,
    val regionName: String? = null
)
