/*
 * Gson-mapped Serializable model holding five string fields under the keys tc, tl, tm, mobile and
 * web.
 */
package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DefaultData(
    @SerializedName("tc"     ) var tc     : String,
    @SerializedName("tl"     ) var tl     : String,
    @SerializedName("tm"     ) var tm     : String,
    @SerializedName("mobile" ) var mobile : String,
    @SerializedName("web"    ) var web    : String
) : Serializable
