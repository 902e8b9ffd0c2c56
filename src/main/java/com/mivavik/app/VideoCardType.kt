/*
 * Kinds of video card, including two micro-series variants.
 */
package com.mivavik.app

enum class VideoCardType {
    VIDEOSERIES,
    SPECIALSCREENING,
    PROMO,
    AUDIO,
    BANNER,
    EPISODE,
    NEXTEPISODE,
    MICROSERIES,MICERO_SERIES_HOME_PAGE
}
