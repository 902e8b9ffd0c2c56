/*
 * Converts an amount in a given currency code to US dollars with a rate table fetched over the
 * network and reused for the rest of the local calendar day. It falls back to the unchanged amount
 * for an unknown currency, a bad rate or any fetch or parse failure.
 */
package com.mivavik.utils

import android.util.Log
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Helper to convert any currency to USD using daily exchange rates,
 * cached for the current day.
 */
object ExchangeRateHelper {

    private const val RATE_URL = "https://cdn.moneyconvert.net/api/latest.json"

    private var cachedRates: JSONObject? = null
    private var cacheDate: String = ""

    suspend fun convertToUSD(amount: Double, fromCurrency: String): Double {
        val currency = fromCurrency.uppercase(Locale.ROOT)
        if (currency == "USD") return amount

        return withContext(Dispatchers.IO) {
            try {
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                // The cache is keyed by the device's local date string, so the first call on a new
                // day fetches the table again.
                if (cachedRates == null || cacheDate != today) {
                    val json = JSONObject(URL(RATE_URL).readText())
                    cachedRates = json.getJSONObject("rates")
                    cacheDate = today
                }

                val rates = cachedRates ?: return@withContext amount

                val fromRate = if (rates.has(currency)) rates.getDouble(currency) else return@withContext amount
                val usdRate  = rates.optDouble("USD", 1.0)

                // Example: with fromRate 0.9 and usdRate 1.0, an amount of 90 becomes 90 * (1.0 /
                // 0.9) = 100. A zero or negative rate would make this result meaningless, so the
                // amount is returned unchanged.
                if (fromRate <= 0) return@withContext amount

                // Convert through the common base currency of the rate table
                amount * (usdRate / fromRate)
            } catch (e: Exception) {
                Log.e("ExchangeRateHelper", "Currency conversion failed: ${e.message}")
                amount
            }
        }
    }
}
