/*
 * Callback contract for audio item clicks, carrying the item, its whole list, its position and the
 * paging state, while video clicks carry nothing.
 */
package com.mivavik.interfaces

import com.mivavik.model.Data

import java.util.ArrayList

interface OnAudioPlayerClicked {

    fun onClickAudioPlayer(
        audioDetails: Data,
        homePageData: ArrayList<Data>,
        itemId: String?,
        position: Int,
        updateFrom: Int,
        currentPageNumber: Int,
        shocialAudioNextPageNumber: String?, totalPageNumber: Int
    )

    fun onClickedVideo()
}
