/*
 * Holds an episode slug paired with its download percentage.
 */
package com.mivavik.offlinedownload

data class DownloadingDetails(var slug: String, var percentage: Int)
