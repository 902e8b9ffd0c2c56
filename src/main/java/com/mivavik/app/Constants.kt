/*
 * Holds the fixed string keys and values that separate parts of the app must agree on: request
 * header and device values, social sign-in settings and result keys, server field names, date
 * patterns, intent and argument extras, and broadcast action names. The object keeps no state and
 * needs no setup or call order. Code that writes an extra or sends a broadcast stays in step with
 * the code that reads it only while both use the same constant rather than a copied literal, so a
 * changed value has to hold at both ends.
 */
package com.mivavik.app

/**
 * App-wide keys. Broadcast actions and extra keys carry their own name as value, so every action
 * is distinct. Values that meet something outside the app (server fields, date patterns) are
 * noted where they are declared.
 */
object Constants {

    // Request header and device values sent to the server
    const val MOBILE_HEADER = "mobile"
    const val DEVICE_NAME = "android"

    // Google token exchange; placeholders, like the client id given to GoogleSignInOptions
    const val GOOGLE_WEB_CLIENT = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    const val GOOGLE_WEB_CLIENT_SECRET = "YOUR_CLIENT_SECRET"

    // Facebook profile picture: prefix + profile id + quality suffix
    const val FACEBOOK_PROFILE_URL = "https://graph.facebook.com/"
    /**
     * Appended after the profile id, so the full picture address is FACEBOOK_PROFILE_URL, then the
     * id, then this suffix; with id 42 the middle part is 42 and the request asks for the large
     * picture type.
     */
    const val FACEBOOK_PROFILE_PICTURE_QUALITY = "/picture?type=large"
    const val FACEBOOK_SET_REQUEST = 1001

    // Login types, as the server's "login_type" field spells them
    const val NORMAL_LOGIN = "normal"
    const val USING_FACEBOOK = "facebook"
    const val USING_GOOGLE_PLUS = "google"

    // Social login result keys
    const val LOGIN_TYPE = "login_type"
    /**
     * Several names differ from their values (EMAIL_ID carries email, USER_NAME carries name), so
     * match a server field by the value, not by the constant's name.
     */
    const val EMAIL_ID = "email"
    const val FIRST_NAME = "first_name"
    const val USER_NAME = "name"
    const val SOCIAL_LOGIN_ACCESS_TOKEN = "access_token"
    const val SOCIAL_LOGIN_USER_ID = "social_user_id"
    const val DEVICE_TOKEN = "device_token"
    const val DEVICE_TYPE = "device_type"
    const val TYPE = "type"

    // The server's profile picture field, also the multipart part name
    const val PROFILE_PICTURE = "profile_picture"

    // Preference key
    const val MOBILE_DEVICE_ID = "MOBILE_DEVICE_ID"

    // Date patterns; UTC_DATE_FORMAT is the server's timestamp form
    const val UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * A single d leaves the day unpadded (day 5 prints as 5), while the dd patterns below print
     * 05.
     */
    const val REQUIRED_DATE_FORMAT_DMMMYYYY = "d MMM yyyy"
    /**
     * hh is the 12-hour clock and a adds the AM/PM marker, so 14:05 prints as 02:05 PM.
     */
    const val REQUIRED_DATE_FORMAT_DMMMYYYY_HH = "d MMM yyyy, hh:mm a"
    const val REQUIRED_DATE_FORMAT_DDMMMYYYY_HH = "dd MMM yyyy, hh:mm a"
    const val REQUIRED_DATE_FORMAT_DDMMMYYYY_HH_DIVIDER = "dd MMM yyyy | hh:mm a"
    const val REQUIRED_DATE_FORMAT_MMMYYYY = "MMM yyyy"
    /**
     * Numeric month padded to two digits, a slash, then the four-digit year: month 3 prints as 03.
     */
    const val REQUIRED_DATE_FORMAT_MMYYY = "MM/yyyy"

    // Intent and argument extras
    const val INTENT_KEY_SLUG = "INTENT_KEY_SLUG"
    const val INTENT_KEY_STUDIO_ID = "INTENT_KEY_STUDIO_ID"
    const val INTENT_KEY_TITLE = "INTENT_KEY_TITLE"
    const val INTENT_KEY_TYPE = "INTENT_KEY_TYPE"
    const val INTENT_KEY_VIDEO = "INTENT_KEY_VIDEO"
    const val INTENT_IS_PROMO = "INTENT_IS_PROMO"
    const val INTENT_REDIRECTION = "INTENT_REDIRECTION"
    const val INTENT_STUDIO_ID = "INTENT_STUDIO_ID"
    const val INTENT_VIDEO_ID = "INTENT_VIDEO_ID"
    const val KEY_TYPE_TILE = "KEY_TYPE_TILE"
    const val PID = "PID"
    const val REQUEST_FROM = "REQUEST_FROM"
    const val KEY_SERIES_TYPE = "KEY_SERIES_TYPE"
    const val KEY_SHO_ID = "KEY_SHO_ID"
    const val EPISODE_DATA = "EPISODE_DATA"
    const val SHO_DETAIL_DATA = "SHO_DETAIL_DATA"
    const val INDEX = "INDEX"
    const val KEY_EPISODE_ID = "KEY_EPISODE_ID"
    const val KEY_IS_BANNER_ENABLE = "KEY_IS_BANNER_ENABLE"
    const val KEY_IS_RECONNECTED = "KEY_IS_RECONNECTED"
    const val KEY_IS_COUNT = "KEY_IS_COUNT"
    const val IS_PLAYING = "IS_PLAYING"
    const val DOWNLOAD_PROGRESS = "DOWNLOAD_PROGRESS"
    const val SCREEN_RESTRICTION = "SCREEN_RESTRICTION"
    const val SCREEN_RESTRICTION_TITLE = "SCREEN_RESTRICTION_TITLE"
    const val SCREEN_RESTRICTION_VIDEO_ID = "SCREEN_RESTRICTION_VIDEO_ID"
    const val SCREEN_RESTRICTION_STUDIO_ID = "SCREEN_RESTRICTION_STUDIO_ID"
    const val SCREEN_RESTRICTION_VIDEO_SLUG = "SCREEN_RESTRICTION_VIDEO_SLUG"

    // Broadcast actions. INTENT_KEY_URL's receiver reads its extra as "intent_key_url".
    const val INTENT_KEY_URL = "intent_key_url"
    /**
     * From here on each action's text matches its identifier character for character, so a
     * receiver registered with a literal must copy the name exactly as written.
     */
    const val KEY_SEASON_ID = "KEY_SEASON_ID"
    const val KEY_LOGIN_SUCCESS = "KEY_LOGIN_SUCCESS"
    const val KEY_LOGIN_DISMISS = "KEY_LOGIN_DISMISS"
    const val KEY_REDIRECTION_MICRO_SERIES = "KEY_REDIRECTION_MICRO_SERIES"
    const val KEY_SOCKET_CONNECT = "KEY_SOCKET_CONNECT"
    const val KEY_SOCKET_COUNT = "KEY_SOCKET_COUNT"
    const val KEY_RESTRICTION = "KEY_RESTRICTION"
    const val KEY_IS_REQUIRED_TO_PLAY = "KEY_IS_REQUIRED_TO_PLAY"
    const val KEY_SHOW_CHECKOUT = "KEY_SHOW_CHECKOUT"
    const val KEY_CLOSE_BOTTOM_SHEET = "KEY_CLOSE_BOTTOM_SHEET"
    const val KEY_URI_DATA = "KEY_URI_DATA"
    const val KEY_FLICK_DATA = "KEY_FLICK_DATA"
    const val KEY_PLAYER_REDIRECTION = "KEY_PLAYER_REDIRECTION"
    const val KEY_DROPDOWN_CLICK = "KEY_DROPDOWN_CLICK"
    const val KEY_GRID_LAYOUT = "KEY_GRID_LAYOUT"
    const val KEY_AUTO_SCROLL_ENABLE = "KEY_AUTO_SCROLL_ENABLE"
    const val KEY_SUBCRIPTION_OPEN = "KEY_SUBCRIPTION_OPEN"
    const val KEY_UPDATE_TRANSCATION_PAYMENT = "KEY_UPDATE_TRANSCATION_PAYMENT"
    const val KEY_NOTIFICATION = "KEY_NOTIFICATION"
    const val KEY_NOTIFICATION_REFRESH = "KEY_NOTIFICATION_REFRESH"
    const val KEY_PIN_SET = "KEY_PIN_SET"
    const val KEY_AFTERVIDEO_WATCHED = "KEY_AFTERVIDEO_WATCHED"
    const val KEY_NOTIFY_PROMOTAB = "KEY_NOTIFY_PROMOTAB"
    const val KEY_PLAYERCLOSE_PROMOTAB = "KEY_PLAYERCLOSE_PROMOTAB"
    const val KEY_UNGUD_GIVEN = "KEY_UNGUD_GIVEN"
    const val WATCH_LATER_UPDATED = "WATCH_LATER_UPDATED"
    const val RATING_UPDATED = "RATING_UPDATED"
    const val UPDATE_PAYMENT = "UPDATE_PAYMENT"
    const val SUBSCIPTION_PAYMENT = "SUBSCIPTION_PAYMENT"
    const val UPDATE_COIN_BURN = "UPDATE_COIN_BURN"
    const val UPDATE_GUDS_COUNT = "UPDATE_GUDS_COUNT"
    const val PROFILE_UPDATE = "PROFILE_UPDATE"
    const val PROFILE_PICTURE_UPDATE = "PROFILE_PICTURE_UPDATE"
    const val ON_MULTI_PROFILE_SELECTION = "ON_MULTI_PROFILE_SELECTION"
    const val ON_MULTI_PROFILE_EDITED = "ON_MULTI_PROFILE_EDITED"
    const val ON_MULTI_PROFILE_LIST = "ON_MULTI_PROFILE_LIST"
    const val MULTI_PROFILE_ADD = "MULTI_PROFILE_ADD"
    const val MULTI_PROFILE_IMAGE_UPDATED = "MULTI_PROFILE_IMAGE_UPDATED"
    const val ON_COIN_PURCHASED = "ON_COIN_PURCHASED"
    const val ON_COIN_SPEND = "ON_COIN_SPEND"
    const val ON_COIN_SUBSCRIPTION_PURCHASED = "ON_COIN_SUBSCRIPTION_PURCHASED"
    const val OPEN_PAYMENT_BOTTOMSHEET = "OPEN_PAYMENT_BOTTOMSHEET"
    const val OPEN_RATING_DIALOG = "OPEN_RATING_DIALOG"
    const val DISMISS_RATING_DIALOG = "DISMISS_RATING_DIALOG"
    const val SHOW_LOGIN_OPTION = "SHOW_LOGIN_OPTION"
    const val PAGE_NOT_FOUND = "PAGE_NOT_FOUND"
    const val AUTO_PLAY_PROMO = "AUTO_PLAY_PROMO"
    const val ALL_PROMOS_TITLE_REDIRECTION = "ALL_PROMOS_TITLE_REDIRECTION"
    const val ALL_PROMOS_WATCHED_DURATION = "ALL_PROMOS_WATCHED_DURATION"
    const val AUDIO_PLAYING_STATE = "AUDIO_PLAYING_STATE"
    const val AUDIO_PLAY_BACK_STAE = "AUDIO_PLAY_BACK_STAE"
    const val REMOVE_AUDIO = "REMOVE_AUDIO"
    const val HEADPHONES_PLUGGED_OUT = "HEADPHONES_PLUGGED_OUT"
    const val PAUSE_DOWNLOAD = "PAUSE_DOWNLOAD"
    const val PAUSE_SINGLE_DOWNLOAD = "PAUSE_SINGLE_DOWNLOAD"
    const val DELETE_DOWNLOAD = "DELETE_DOWNLOAD"
}
