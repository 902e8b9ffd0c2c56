package com.mivavik.model

import java.io.Serializable

/**
 * One section of the live screen (ongoing, upcoming, recently streamed), built by the app from a
 * page of the live list. intentType tells the see-all screen which section it shows.
 */
class LiveData : Serializable {
    var videoType: Int = 0
    var data: ArrayList<Data>? = null
    var title: String? = null
    var intentType: Int? = null
    var total: Int? = null
    var next: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
}
