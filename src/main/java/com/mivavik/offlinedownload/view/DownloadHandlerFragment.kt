/*
 * Defines a base fragment whose open methods for download sheets, screen restrictions, payment
 * redirection, playback and season display do nothing by default, apart from logging an info
 * message in some of them. Subclasses override only the hooks they need. The fragment also
 * implements Parcelable, but parceling it writes no state.
 */
package com.mivavik.offlinedownload.view

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.mivavik.app.BaseFragment
import com.mivavik.app.Logger
import com.mivavik.model.Data
import com.mivavik.model.OfflineDownload
import com.mivavik.shodetailpage.view.ScreenRestrictionDialog

/**
 * Parcelable normally requires a CREATOR field, and none is declared here; this annotation
 * silences the lint check for that.
 */
@SuppressLint("ParcelCreator")
open class DownloadHandlerFragment : BaseFragment(), Parcelable {
    private var screenRestrictionBottomSheet: ScreenRestrictionDialog? = null

    open fun showDownloadRestrictionBottomSheet(tag: ScreenRestrictionDialog.ScreenRestrictionTag) {

    }

    open fun showScreenRestrictionBottomSheet(screenRestrictionDialog: ScreenRestrictionDialog.ScreenRestrictionTag) {}
    open fun deleteOfflineDownload(slug: String) {
        // The default only logs, so a subclass must override it for any deletion to happen.
        Logger().logInfo("deleteOfflineDownload")
    }

    open fun paymentRedirection(episodeDetails: Data?, shoDetails: Data?, seasonIndex: Int) {}
    open fun pauseVideo() {

    }

    open fun playPromoPlayer() {
        Logger().logInfo("playVideo")
    }

    open fun seasonDropDown(isVisible: Boolean) {
    }

    open fun getDownloadBottomSheetId(position: Int) {
        Logger().logInfo("getDownloadBottomSheetId")
    }

    open fun getSeriesSingleDownloadBottomSheetId(episodeId: String, position: Int, downloadData: MutableList<OfflineDownload>?) {
        Logger().logInfo("getSeriesSingleDownloadBottomSheetId")
    }

    open fun seasonTitleCount(title: String?, eachSeasonEpisodesLength: Int, seasonCount: Int) {
    }

    open fun getDownloadSeriesBottomSheetId(position: Int) {
        Logger().logInfo("getDownloadSeriesBottomSheetId")
    }

    open fun openDeletepauseBottomSheetFragment(shoType: Int?, episodeId: String?, slug: String?, title: String?, isSingleDownloadRequest: Boolean) {
        Logger().logInfo("openDeletepauseBottomSheetFragment")
    }

    open fun deleteCurrentEpisode(episodeId: String?) {
        Logger().logInfo("deleteCurrentEpisode")
    }

    /**
     * Writes nothing, so a parcel made from this fragment carries none of its fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
