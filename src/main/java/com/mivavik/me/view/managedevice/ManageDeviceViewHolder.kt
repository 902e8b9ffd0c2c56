/*
 * Binds one device row, showing the device name and a last-logged-in time. The time is first
 * converted from the UTC pattern to the display pattern through Utils, then parsed and shifted
 * forward by 5 hours 30 minutes on a Calendar. It is then turned into Date text, parsed back with
 * a matching pattern, formatted again and placed into the last_logged_in string.
 */
package com.mivavik.me.view.managedevice

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.R
import com.mivavik.app.Constants
import com.mivavik.app.Utils
import com.mivavik.model.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ManageDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    private var mDeviceName: TextView? = null
    private var mLastLoggedIn: TextView? = null

    init {
        mDeviceName = itemView.findViewById(R.id.tv_device_name)
        mLastLoggedIn = itemView.findViewById(R.id.tv_last_logged_in)
    }

    fun bind(context: Context?, data: User.DeviceDetail) {
        val dateString =
            Utils().getConvertedSimpleDateFormat(
                data.updatedAt,
                Constants.UTC_DATE_FORMAT,
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH
            )
        val validTill =
            SimpleDateFormat(Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH).parse(dateString)
        val c = Calendar.getInstance()
        c.time = validTill
        // The Calendar is lenient, so overflow rolls over. For example, 23:45 first becomes 00:15
        // on the next day; the hour step then makes it 05:15.
        c[Calendar.MINUTE] = c.get(Calendar.MINUTE) + 30
        c[Calendar.HOUR_OF_DAY] = c.get(Calendar.HOUR_OF_DAY) + 5

        val inputUTCFormat =
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        val outPutDateFormat = SimpleDateFormat(Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH)
        inputUTCFormat.timeZone = TimeZone.getTimeZone("UTC")
        // The Date is turned into text and parsed back with a pattern that matches that text
        // before the final formatting.
        val date = inputUTCFormat.parse(c.time.toString())
        val updatedValidThrough = outPutDateFormat.format(date)
        mDeviceName?.text = data.deviceName
        mLastLoggedIn?.text = itemView.context.getString(R.string.last_logged_in, updatedValidThrough)
    }
}
