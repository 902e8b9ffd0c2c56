/*
 * A listener contract for promo playback: start the video, or send the user to the subscription
 * page.
 */
package com.mivavik.shodetailpage.view

interface PromoPlayerListener {
    fun redirectSubscriptionPage()
    fun playVideo()
}
