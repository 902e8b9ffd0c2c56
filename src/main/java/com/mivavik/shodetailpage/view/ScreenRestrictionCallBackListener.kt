/*
 * Callbacks for an upgrade-plan action and a retry with data.
 */
package com.mivavik.shodetailpage.view

interface ScreenRestrictionCallBackListener {
    fun onUpgradePlan(videoID: String, studioID: String)
    fun onTryAgainClick(data: String)
}
