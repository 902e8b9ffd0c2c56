@file:JvmName("OfflineDownloadHelperKt")

package com.mivavik.shodetailpage.offlinedownload.manager

import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.model.Data

/**
 * This method is to handle the case where all series are removed.
 * @param downloadList List<OfflineDownloadDetails>?
 */
private fun handleAllSeriesRemoved(downloadList: List<OfflineDownloadDetails>?) {



}

/**
 * This method is to handle the removal of specific series.
 * @param downloadList List<OfflineDownloadDetails>
 * @param apiResponse List<Data>
 */
private fun handleSpecificSeriesRemove(
    downloadList: List<OfflineDownloadDetails>,
    apiResponse: List<Data>
) {


}
