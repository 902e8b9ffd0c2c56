/*
 * Mutable record of one download's slug, title, shoType and episodeId.
 */
package com.mivavik.offlinedownload.model

data class BasicDataDownload(
    var slug: String,
    var title: String,
    var shoType: Int,
    var episodeId : String

)
