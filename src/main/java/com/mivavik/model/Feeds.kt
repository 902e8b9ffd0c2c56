/*
 * Carries a Data list with total and totalPages counts; unannotated en maps to JSON key en.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Feeds(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("total")
    val total: Int,
    @SerializedName("totalPages")
    val totalPages: Int,
    val en: String
) : Serializable
