/*
 * Bottom sheet listener for season picks, episode picks and dismissal; every method defaults to a
 * no-op.
 */
package com.mivavik.player.interfaces

interface BottomSheetStateCallBack {
    fun onSeasonClicked(selectedSeasonId: String) {}
    fun onEpisodeClicked(
        position: Int, locked: Boolean
    ) {
    }

    fun onBottomSheetDismissed() {}
}
