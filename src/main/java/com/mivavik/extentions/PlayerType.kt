/*
 * Enumerates the four player types: movie, promo, live and streamed.
 */
package com.mivavik.extentions

enum class PlayerType {
    MOVIE,
    PROMO,
    LIVE ,
    STREAMED
}
