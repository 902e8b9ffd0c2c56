/*
 * Room type converters that store a list of OfflineDownload values as one Gson JSON string and
 * read it back, giving an empty list for null or unparsable input.
 */
package com.mivavik.shodetailpage.offlinedownload.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mivavik.model.OfflineDownload

class Converters {


    @TypeConverter
    fun myListItemListToString(myListItemList: List<OfflineDownload?>?): String? {
        return Gson().toJson(myListItemList)
    }

    @TypeConverter
    fun stringToMyListItemList(data: String?): List<OfflineDownload?> {
        try {
            if (data == null) {
                return emptyList()
            }
            val listType = object : TypeToken<List<OfflineDownload?>?>() {}.getType()
            // A stored "null" string parses to null, so this cast throws and the catch below
            // returns an empty list instead.
            return Gson().fromJson<Any>(data, listType) as List<OfflineDownload?>
        } catch (e: Exception) {
            return ArrayList<OfflineDownload>()
        }
    }

}
