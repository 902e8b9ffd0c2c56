/*
 * Callback that opens a bottom sheet with a message, made Parcelable by defaults that write no
 * data.
 */
package com.mivavik.studiodetailpage.view

import android.os.Parcel
import android.os.Parcelable

interface OpenBottomSheetListener : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun openBottomSheet(message: String)

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
