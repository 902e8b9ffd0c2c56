package com.mivavik.player.players

import android.animation.Animator
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.solvofen.databinding.ActivitySeriesPlayerBinding
import com.mivavik.app.AppController
import com.mivavik.app.Logger
import com.mivavik.app.Utils
import com.mivavik.app.VideoCardType
import com.mivavik.me.view.mylikes.MyLikesFragments
import com.mivavik.model.Data
import com.mivavik.player.model.MasterDetailsId
import com.mivavik.shodetailpage.model.DetailsResponse
import com.mivavik.socket.DeviceRestrictionSocket
import com.mivavik.views.customview.SimpleCustomSnackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.mivavik.player.model.Data as DataCommon

@UnstableApi
class SeriesPlayerBaseView : BasePlayerClass(), Player.Listener,
    View.OnTouchListener,
    PlayerView.ControllerVisibilityListener, View.OnClickListener {

    var seriesPlayer: ExoPlayer? = null
    private var currentWindow = 0
    lateinit var activitySeriesPlayerBinding: ActivitySeriesPlayerBinding
    private var isAlreadyFeelerInActive = false
    private var mFeelersLastClickTime: Long = 0
    private var btPlayPause: ImageButton? = null
    private var seriesTypeView: CardView? = null
    private var seriesTvTypeText: TextView? = null
    private var shoDetailData: Data? = null
    private lateinit var datas: ArrayList<DataCommon>
    private var masterVideoId: String? = null
    private var studioId: String = ""
    private var totalDuration: String? = null
    private var showRatingDialog = false
    private fun setShoTypeText(showType: Int) {
        // Only type 1 counts as video. Every other value, including 0 and unknown codes, is shown
        // as series.
        if (showType == 1) {
            seriesTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_blue
                )
            )
            seriesTvTypeText?.text = getString(R.string.video)
        } else {
            seriesTypeView?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_yellow
                )
            )
            seriesTvTypeText?.text = getString(R.string.series)
        }
    }

    fun updateProgress(duration: Long) {
        // Seeks inside currentWindow, then presses play/pause. That click toggles the state, so
        // what happens next depends on whether the player was paused.
        seriesPlayer?.seekTo(currentWindow, duration)
        btPlayPause?.performClick()
    }

    fun resumePlay() {
        btPlayPause?.performClick()
    }

    override fun onDismissBottomsheet() {
        super.onDismissBottomsheet()
        // Runs after the base dismissal, then closes the screen.
        onSafeExit()
        onDismissScreen()
    }

    fun onShowAddRatingBottomsheet() {
        Log.e("stateSowRatingDialog",showRatingDialog.toString())
        try {
            // Both branches leave the player first. The rating sheet opens only when
            // showRatingDialog is false.
            if (!showRatingDialog) {
                onSafeExit()
                onDismissScreen()
                val bannerUrl =
                    shoDetailData?.let { Utils().imageURL(it, VideoCardType.VIDEOSERIES) }
                masterDetailsId?.let {
                    // A missing show gives the text "null" for type, title and banner, because
                    // toString is called on null values.
                    Utils().onOpenBottomDialog(
                        this@SeriesPlayerBaseView,
                        it,
                        shoDetailData?.shoType.toString(), shoDetailData?.title.toString(),
                        bannerUrl.toString()
                    )
                }
            } else {
                onSafeExit()
                onDismissScreen()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    private fun playerSocketEvent(event: String) {
        // The content type is always sent as "series" for this player.
        DeviceRestrictionSocket.playerEventEmit(
            this@SeriesPlayerBaseView,
            event, studioId.toString(),
            masterDetailsId,
            masterVideoId,
            totalDuration, "series"
        )
    }

    override fun openPaymentBottomSheet() {
        // The price-click handler runs before the base class opens the payment sheet.
        onSeriesMoviePriceClick()
        super.openPaymentBottomSheet()
    }

    override fun onVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            activitySeriesPlayerBinding.clFavoriteSection.visibility = View.VISIBLE
            // Requires datas to be initialised and non-empty, otherwise this throws. Only the
            // first entry's like state is used.
            if (datas[0].masterDetailsId?.isUserLiked == true) {
                activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
                activitySeriesPlayerBinding.ivFavourite.visibility = View.VISIBLE
            } else {
                // When the item is not liked, the favourite icon's visibility is left as it was.
                activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
            }

        } else {
            activitySeriesPlayerBinding.clFavoriteSection.visibility = View.GONE
            activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lav_favourite, R.id.iv_favourite, R.id.tv_favourite_count -> {
                // Ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - mFeelersLastClickTime < 500) {
                    return
                }
                val like = datas[0].masterDetailsId
                isAlreadyFeelerInActive = true
                mFeelersLastClickTime = SystemClock.elapsedRealtime()
                // Reads the like state before the toggle. The views and the counter change right
                // away, before the request is sent.
                if (like?.isUserLiked == false) {
                    // This is a shared counter on the likes screen. Each toggle moves it by
                    // exactly one.
                    MyLikesFragments.count += 1
                    activitySeriesPlayerBinding.root?.let {
                        SimpleCustomSnackbar.make(
                            it,
                            getString(R.string.promo_liked_msg),
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                    }?.show()
                    like.isUserLiked = true
                    // The plus is null-safe, so a null count stays null and the label below falls
                    // back to the like text.
                    like.userLikedCount = like.userLikedCount?.plus(1)
                    activitySeriesPlayerBinding.tvFavouriteCount?.text =
                        if ((like.userLikedCount ?: 0L) == 0L) {
                            getString(R.string.like)
                        } else {
                            if ((like.userLikedCount ?: 0L) > 1L) {
                                like.userLikedCount.toString() + getString(R.string.text_guds)
                            } else {
                                like.userLikedCount.toString() + getString(R.string.text_gud)
                            }
                        }
                    activitySeriesPlayerBinding.ivFavourite.visibility = View.GONE
                    activitySeriesPlayerBinding.lavFavourite.visibility = View.VISIBLE
                    activitySeriesPlayerBinding.lavFavourite.playAnimation()
                    requestLikePromoApi(like)
                    // When the liked animation ends, the static icon is switched to the liked
                    // drawable. A later unlike, which shows the static icon again, then starts
                    // from the liked image.
                    activitySeriesPlayerBinding.lavFavourite.addAnimatorListener(object :
                        Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            activitySeriesPlayerBinding.let {
                                it.ivFavourite.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        applicationContext,
                                        R.drawable.ic_micro_promo_like
                                    )
                                )
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
                } else {
                    MyLikesFragments.count -= 1
                    activitySeriesPlayerBinding.root?.let {
                        SimpleCustomSnackbar.make(
                            it,
                            getString(R.string.promo_unlike_msg),
                            Snackbar.LENGTH_SHORT,
                            null,
                            R.drawable.ic_order_success,
                            null,
                            ContextCompat.getColor(this, R.color.black_1)
                        )
                    }?.show()
                    like?.isUserLiked = false
                    like?.userLikedCount = like?.userLikedCount?.minus(1)
                    activitySeriesPlayerBinding?.tvFavouriteCount?.text =
                        if ((like?.userLikedCount ?: 0L) == 0L) {
                            getString(R.string.like)
                        } else {
                            if ((like?.userLikedCount ?: 0L) > 1L) {
                                like?.userLikedCount.toString() + getString(R.string.text_guds)
                            } else {
                                like?.userLikedCount.toString() + getString(R.string.text_gud)
                            }
                        }
                    // The local like state has already been flipped. The request callbacks below
                    // only log, so a failed call leaves the changed state on screen.
                    requestLikePromoApi(like)
                    activitySeriesPlayerBinding.ivFavourite.visibility = View.VISIBLE
                    activitySeriesPlayerBinding.lavFavourite.visibility = View.GONE
                    activitySeriesPlayerBinding?.let {
                        it.ivFavourite.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_micro_promo_un_like
                            )
                        )
                    }
                }
            }
        }
    }

    private fun requestLikePromoApi(apiData: MasterDetailsId?) {
        val call = AppController.restClient?.gudShoServices?.likeUnLikeSeries(
            datas[0].id,
            masterDetailsId, datas[0].id, 2
        )
        call?.enqueue(object : Callback<DetailsResponse?> {
            override fun onResponse(
                call: Call<DetailsResponse?>,
                response: Response<DetailsResponse?>
            ) {
                try {
                    Logger().logError("Api Response " + response.message())
                } catch (e: Exception) {
                    Logger().logError(e)
                }
            }

            override fun onFailure(call: Call<DetailsResponse?>, t: Throwable) {
                Logger().logError("Api Error " + call.request().url)
            }
        })
    }

    /**
     * These values are shared by every instance and outlive the activity, so a new screen sees
     * whatever the last one set.
     */
    companion object {
        var resData = arrayListOf<Data>()
        var seasonTitle: String = ""
        var seasonId: String = ""
        var masterDetailsId: String = ""
        var currentVideoSeriesPid: String? = ""

    }
}
