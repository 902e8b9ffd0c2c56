/*
 * Pulls coin balances and transaction lists out of payment responses whose layout varies, and
 * rebuilds a transaction page into the legacy DetailsResponse shape. Every lookup goes through
 * findArray or findInt, which try a list of candidate keys and then search nested objects, so one
 * code path accepts several payload layouts. toLegacyTransactionDetailsResponse takes total, page
 * count and next page from the payload when present and computes them otherwise. It then assembles
 * a legacy JSON envelope and lets Gson convert it.
 */
package com.mivavik.payment.v2

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.mivavik.model.Data
import com.mivavik.payment.v2.model.PaymentV2ApiResponse
import com.mivavik.shodetailpage.model.DetailsResponse
import kotlin.math.ceil

object PaymentV2LegacyMapper {

    private val gson = Gson()
    /**
     * Captures the generic ArrayList<Data> type so Gson can build a typed list; a plain class
     * literal would lose the element type to erasure.
     */
    private val dataListType = object : TypeToken<ArrayList<Data>>() {}.type

    /**
     * Keys are tried in list order, so an earlier name wins when a response carries more than one
     * of them.
     */
    private val transactionArrayKeys = listOf("data", "transactions", "items", "results", "docs")
    private val coinBalanceKeys = listOf("coins", "coin_balance", "coinBalance", "balance")
    private val totalKeys = listOf("total", "count", "total_count", "totalItems")
    private val totalPageKeys = listOf("totalPages", "last_page", "lastPage", "pages")
    private val nextKeys = listOf("next", "nextPage")

    /**
     * Returns null when no candidate key or nested object yields an integer, which keeps a missing
     * balance distinct from a balance of zero.
     */
    fun extractCoinBalance(responseObject: JsonObject?): Int? {
        return findInt(responseObject, coinBalanceKeys)
    }

    /**
     * Returns null when no array is found anywhere; an empty array present in the payload yields
     * an empty list instead.
     */
    fun extractTransactions(responseObject: JsonObject?): ArrayList<Data>? {
        val array = findArray(responseObject, transactionArrayKeys) ?: return null
        return gson.fromJson(array, dataListType)
    }

    fun toLegacyTransactionDetailsResponse(
        apiResponse: PaymentV2ApiResponse<JsonObject>,
        page: Int,
        limit: Int
    ): DetailsResponse? {
        // A missing response payload gives null rather than an empty page.
        val response = apiResponse.response ?: return null
        // When no array is found, an empty one is used, so a page is still built with count 0.
        val transactionArray = findArray(response, transactionArrayKeys) ?: JsonArray()
        // Without a server total, the number of items on this page stands in for the total.
        val total = findInt(response, totalKeys) ?: transactionArray.size()
        // Example: total 45 with limit 20 gives ceil(2.25) = 3 pages; a limit of 0 or less, or a
        // total of 0, gives 1.
        val pages = findInt(response, totalPageKeys)
            ?: if (limit > 0 && total > 0) ceil(total.toDouble() / limit).toInt() else 1
        // Without a server value, a next page is offered only when this page is before the last
        // and came back full: page 2 of 3 with 20 of 20 items gives 3, while a short page gives
        // null.
        val next = findInt(response, nextKeys)
            ?: if (page < pages && transactionArray.size() >= limit) page + 1 else null

        val legacyResponse = JsonObject().apply {
            // deepCopy keeps the new object from sharing the array instance with the source
            // response.
            add("data", transactionArray.deepCopy())
            addProperty("total", total)
            addProperty("totalPages", pages)
            // totalPages and last_page carry the same value, so both keys are filled.
            addProperty("last_page", pages)
            addProperty("currentPage", page)
            addProperty("count", transactionArray.size())
            if (next != null) {
                addProperty("next", next)
            } else {
                // The next key is always present, written as JSON null when there is no next page.
                add("next", JsonNull.INSTANCE)
            }
        }

        // Missing envelope fields fall back to false, empty strings and status code 200; ip is
        // always empty.
        val legacyBody = JsonObject().apply {
            addProperty("error", apiResponse.error ?: false)
            addProperty("message", apiResponse.message ?: "")
            add("response", legacyResponse)
            addProperty("status", apiResponse.status ?: "")
            addProperty("ip", "")
            addProperty("statusCode", apiResponse.statusCode ?: 200)
        }

        // Gson maps this body onto DetailsResponse by serialized name, so the keys built above
        // must match that class's fields.
        return gson.fromJson(legacyBody, DetailsResponse::class.java)
    }

    // Checks the candidate keys first, then any nested object, down to depth 3.
    private fun findArray(
        responseObject: JsonObject?,
        candidateKeys: List<String>,
        depth: Int = 0
    ): JsonArray? {
        // A key at response.a.b.c is reached at depth 3; anything nested deeper is not searched.
        if (responseObject == null || depth > 3) return null

        for (key in candidateKeys) {
            // Keys holding primitives or arrays are skipped here, so a string-valued "data" does
            // not stop the search.
            val value = responseObject.get(key) ?: continue
            if (value.isJsonArray) return value.asJsonArray
            if (value.isJsonObject) {
                // A candidate key that holds an object is searched first, so
                // {"data":{"items":[...]}} yields the inner items array.
                findArray(value.asJsonObject, candidateKeys, depth + 1)?.let { return it }
            }
        }

        // Objects under candidate keys may be searched a second time here; the object's own key
        // order decides which nested match is found first.
        for ((_, value) in responseObject.entrySet()) {
            if (value.isJsonObject) {
                findArray(value.asJsonObject, candidateKeys, depth + 1)?.let { return it }
            }
        }

        return null
    }

    // Checks the candidate keys first, then any nested object, down to depth 3.
    private fun findInt(
        responseObject: JsonObject?,
        candidateKeys: List<String>,
        depth: Int = 0
    ): Int? {
        if (responseObject == null || depth > 3) return null

        for (key in candidateKeys) {
            val value = responseObject.get(key) ?: continue
            // A number, or a string that parses as an integer, counts as a match; booleans, arrays
            // and unparseable strings fall through to the nested search.
            val directValue = value.toIntOrNull()
            if (directValue != null) return directValue
            if (value.isJsonObject) {
                findInt(value.asJsonObject, candidateKeys, depth + 1)?.let { return it }
            }
        }

        for ((_, value) in responseObject.entrySet()) {
            if (value.isJsonObject) {
                findInt(value.asJsonObject, candidateKeys, depth + 1)?.let { return it }
            }
        }

        return null
    }

    /**
     * Returns null for a missing element, JSON null, arrays, objects and booleans.
     */
    private fun JsonElement?.toIntOrNull(): Int? {
        if (this == null || isJsonNull) return null
        return try {
            when {
                isJsonPrimitive && asJsonPrimitive.isNumber -> asInt
                // Kotlin's String.toIntOrNull turns "12" into 12, while "12.5" or "abc" give null.
                isJsonPrimitive && asJsonPrimitive.isString -> asString.toIntOrNull()
                else -> null
            }
        } catch (e: Exception) {
            // Any conversion error counts as no value, so the caller keeps searching other keys.
            null
        }
    }
}
