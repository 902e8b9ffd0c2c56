package com.mivavik.player.players

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.solvofen.R
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.extentions.setTextView
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(),
    Player.Listener, View.OnTouchListener,
    PlayerView.ControllerVisibilityListener,
    View.OnClickListener {

    companion object {
        @NotNull
        private var masterDetailsId = ""
    }

    @Nullable
    private var shoSpeedControlButton: TextView? = null

    @Nullable
    private var durationSeries: Group? = null

    @Nullable
    private var episodeName: TextView? = null

    @Nullable
    private var episodeSeriesName: TextView? = null

    @Nullable
    private var episodePrice: TextView? = null

    @Nullable
    private var episodeAmount: TextView? = null

    private fun updateEpisodeScreen(shoDetailData: com.mivavik.player.model.Data?) {
        // Any exception, including one from the !! asserts below, ends the update early and is
        // dropped, so only the steps before the failing one take effect.
        try {
            Utils()
                .updateImageUsingGlide(
                    shoDetailData?.let {
                        Utils().imagePlayerURL(
                            it, VideoCardType.EPISODE
                        )
                    },
                    activitySeriesPlayerBinding.episodePosterImage
                )
            // A null title is turned into the text "null" by toString() before trimming.
            episodeName!!.setTextView(shoDetailData?.title.toString().trim())
            episodeSeriesName!!.setTextView(
                shoDetailData?.masterDetailsId?.title.toString().trim()
            )
            episodePrice?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_play,
                0,
                0,
                0
            )
            episodePrice!!.setTextView(
                getString(R.string.watch_now)
            )
            // A null shoDetailData throws here, after the poster, names and play label are already
            // set. With no prices, episodeAmount keeps its previous text.
            if (!shoDetailData!!.prices.isEmpty()) {
                // Only the first price is shown: its currency symbol followed by the formatted
                // amount.
                episodeAmount!!.setTextView(
                    Utils.isolateCurrencySymbol(
                        shoDetailData.prices[0].currency
                    ) + Utils().decimalFormat(
                        shoDetailData.prices[0].amount
                    )
                )
            }

            // The next-episode control is shown only when nextEpisode is non-null.
            activitySeriesPlayerBinding.paymentEpisodeLayout.findViewById<View>(R.id.exo_next_episode).visibility =
                if (shoDetailData.nextEpisode != null) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

    @Nullable
    fun getShoSpeedControlButton(): TextView? {
        return shoSpeedControlButton
    }

    fun setShoSpeedControlButton(@Nullable shoSpeedControlButton: TextView?) {
        this.shoSpeedControlButton = shoSpeedControlButton
    }

    @Nullable
    fun getDurationSeries(): Group? {
        return durationSeries
    }

    fun setDurationSeries(@Nullable durationSeries: Group?) {
        this.durationSeries = durationSeries
    }
}
