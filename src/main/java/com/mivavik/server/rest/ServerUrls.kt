/*
 * Holds the backend's address strings as compile-time constants in a companion object, so they are
 * read as ServerUrls.NAME without creating an instance.
 */
package com.mivavik.server.rest

class ServerUrls {

    companion object {
        //Base URL
        const val BASE_URL_DEV = "https://api.streaming.example/"

        const val USER_DETAILS = "users/api/v1/"
        const val USER_ACTIONS = "useractions/api/v1/"
        const val USER_DETAILS_AUTH = "users/api/v1/auth/"
        const val MEDIA_DETAILS = "mediaview/api/v1/"
        const val MEDIA_DETAILS_VIEW = "mediadetails/api/v1/"

        const val PAYMENT = "payment/api/v1/"

        const val DOWNLOAD = "api/v1/download/"


        /**
         * Ends with "?" rather than "/", so query parameters are appended directly after it.
         */
        const val RAZOR_PAYMENT = "payment/api/v1/razorpay?"

        /**
         * These three carry no trailing slash, unlike most fragments here, so any segment joined
         * after them needs its own separator.
         */
        const val SHOCIAL = "shocial"
        const val FEELERS = "feelers"
        const val FEEDS = "feeds"
        const val STUDIO = "studios/"
        const val STUDIO_DETAILS = "studios/api/v1/"
        const val STREAM_DETAILS = "streamingview/api/v1/"
        const val HOME = "home"
        const val HOME_ALL = "home/all/"
        const val STUDIO_ALL = "studio-categories/all/"
        const val AUDIO_COUNT = "mediaview/api/v1/watch/audio/"


        const val SHOCIAL_ACTIVITIES = "shocialactivities/api/v1/"

        const val COIN_PURCHASE = "mediaview/api/v1/coins/"

        /**
         * A complete path down to its last segment, with no trailing slash.
         */
        const val VIDEO_COUNT = "mediaview/api/v1/watch/shoseries/playcount"

        const val WATCH_SERIES = "watch/series/series-data/"

        const val WATCH_SERIES_PROMOS = "watch/series-promos/promo/"

        const val WATCH_SHOW = "watch/sho/sho-data/"

        const val WATCH_SHOW_PROMOS = "watch/sho-promos/promo/"

        const val SEARCH="search/api/v1/elastic/search"

        const val WATCH_DELETE_SCREEN="watch/delete-screen"

        const val WATCH_HISTORY_PROMOS="watch-history/promos/"

        const val GEO_RESTRICTION = "common/geo-data/"
    }

}
