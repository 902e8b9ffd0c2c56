package com.mivavik.server

/**
 * The device's location as last reported by the geolocation lookup. ip holds the looked-up
 * address, which query returns under the lookup's own name.
 */
data class Location(
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val timezone: String? = null,
    val zip: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val ip: String? = null,
    val region: String? = null,
    val regionName: String? = null
) {
    val query: String?
        get() = ip
}
