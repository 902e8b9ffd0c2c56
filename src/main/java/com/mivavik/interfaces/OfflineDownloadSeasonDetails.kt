/*
 * Callback contract that passes the chosen season's id to the implementer as a String.
 */
package com.mivavik.interfaces

interface OfflineDownloadSeasonDetails{
    fun onSeasonSelected(seasonId:String)
}
