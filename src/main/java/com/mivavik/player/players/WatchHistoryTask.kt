package com.mivavik.player.players

import kotlin.jvm.internal.Ref

internal class WatchHistoryTask(
    private val watchedDuration: Ref.ObjectRef<String?>,
    private val view: PlayerBaseView
) {
    suspend fun invokeSuspend() {
        // The duration is compared as a number; a missing or non-numeric duration counts as zero.
        if ((watchedDuration.element?.toDoubleOrNull() ?: 0.0) >= 1.0) {
            view.sendWatchHistory(view.applicationContext, true)
        }
    }
}

internal suspend fun watchHistoryRequest(watchedDuration: String?, view: PlayerBaseView) =
    WatchHistoryTask(Ref.ObjectRef<String?>().also { it.element = watchedDuration }, view).invokeSuspend()
