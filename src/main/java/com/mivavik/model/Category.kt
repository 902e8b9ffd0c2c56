/*
 * Decodes the JSON data array into a list of Data items exposed as categoryData.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("data")
    val categoryData: List<Data>
)
