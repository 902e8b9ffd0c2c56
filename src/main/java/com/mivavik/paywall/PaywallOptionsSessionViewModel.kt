/*
 * Holds paywall options per series for the ViewModel's lifetime, together with which series are
 * loading or have failed, so a screen can skip duplicate fetches and show errors. Every method is
 * synchronized on the instance and ignores null or blank series IDs. A loader calls beginLoading,
 * then cachePaywallOptions or markFailed, then finishLoading.
 */
package com.mivavik.paywall

import androidx.lifecycle.ViewModel

class PaywallOptionsSessionViewModel : ViewModel() {
    private val paywallOptionsBySeriesId = mutableMapOf<String, EpisodePaywallOptionsData>()
    private val loadingSeriesIds = mutableSetOf<String>()
    private val failedSeriesIds = mutableSetOf<String>()

    @Synchronized
    fun getPaywallOptions(seriesId: String?): EpisodePaywallOptionsData? {
        return if (seriesId.isNullOrBlank()) null else paywallOptionsBySeriesId[seriesId]
    }

    @Synchronized
    fun cachePaywallOptions(seriesId: String?, paywallOptions: EpisodePaywallOptionsData) {
        if (seriesId.isNullOrBlank()) return
        paywallOptionsBySeriesId[seriesId] = paywallOptions
        // A successful cache clears any earlier failure flag for the series.
        failedSeriesIds.remove(seriesId)
    }

    @Synchronized
    fun updatePaywallOptions(
        seriesId: String?,
        updater: (EpisodePaywallOptionsData) -> EpisodePaywallOptionsData
    ) {
        if (seriesId.isNullOrBlank()) return
        // Only existing entries are updated; a series with no cached options stays absent.
        val current = paywallOptionsBySeriesId[seriesId] ?: return
        paywallOptionsBySeriesId[seriesId] = updater(current)
    }

    @Synchronized
    fun beginLoading(seriesId: String?): Boolean {
        // Returns false while a series is already loading, so only one caller gets true and
        // fetches; starting a load also clears that series' failure flag.
        if (seriesId.isNullOrBlank() || loadingSeriesIds.contains(seriesId)) return false
        failedSeriesIds.remove(seriesId)
        loadingSeriesIds.add(seriesId)
        return true
    }

    @Synchronized
    fun finishLoading(seriesId: String?) {
        if (seriesId.isNullOrBlank()) return
        loadingSeriesIds.remove(seriesId)
    }

    @Synchronized
    fun isLoading(seriesId: String?): Boolean {
        return !seriesId.isNullOrBlank() && loadingSeriesIds.contains(seriesId)
    }

    @Synchronized
    fun markFailed(seriesId: String?) {
        if (seriesId.isNullOrBlank()) return
        failedSeriesIds.add(seriesId)
    }

    @Synchronized
    fun hasFailed(seriesId: String?): Boolean {
        return !seriesId.isNullOrBlank() && failedSeriesIds.contains(seriesId)
    }

    @Synchronized
    fun clearPaywallOptions(seriesId: String?) {
        if (seriesId.isNullOrBlank()) return
        // Drops the cache and both flags for one series, so the next beginLoading starts fresh.
        paywallOptionsBySeriesId.remove(seriesId)
        loadingSeriesIds.remove(seriesId)
        failedSeriesIds.remove(seriesId)
    }

    @Synchronized
    fun clearAllPaywallOptions() {
        paywallOptionsBySeriesId.clear()
        loadingSeriesIds.clear()
        failedSeriesIds.clear()
    }
}
