/*
 * Carries one nullable string that Gson reads and writes under the JSON key data.
 */
package com.mivavik.login.properties

import com.google.gson.annotations.SerializedName

data class DataProperties(@SerializedName("data") var data:String? = "")
