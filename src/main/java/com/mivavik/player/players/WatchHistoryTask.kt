package com.mivavik.player.players

import kotlin.jvm.internal.Ref

internal class WatchHistoryTask(
    private val watchedDuration: Ref.ObjectRef<String?>,
    private val view: PlayerBaseView
) {
    suspend fun invokeSuspend() {
        // Strings compare lexicographically, not numerically; a null duration throws.
        if (watchedDuration.element!! >= "1") {
            view.sendWatchHistory(view.applicationContext, true)
        }
    }
}

internal suspend fun watchHistoryRequest(watchedDuration: String?, view: PlayerBaseView) =
    WatchHistoryTask(Ref.ObjectRef<String?>().also { it.element = watchedDuration }, view).invokeSuspend()
