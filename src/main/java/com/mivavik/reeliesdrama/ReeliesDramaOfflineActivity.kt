/*
 * Plays the downloaded episodes of one season as a vertical swipe feed, with one
 * ReelsOfflineFragment per stored episode inside a ViewPager2. onCreate reads the season, video
 * and episode ids from the launching intent and loads the matching downloads from
 * OfflineDownloadDbHelper. It then fills the adapter and moves to the requested episode. A page
 * change callback stops the previous page and starts the new one, and currentPage is shared with
 * onPause and onBottomSheetDismissed so they can find the fragment to stop or resume. Fragment
 * callbacks open track selection bottom sheets and add overlay fragments on frame_layout with
 * slide transitions.
 */
package com.mivavik.reeliesdrama

import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.annotation.OptIn
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.transition.Slide
import androidx.viewpager2.widget.ViewPager2
import com.zalderio.vplayer.VPlayer
import com.solvofen.databinding.ActivityReeliesDaramaBinding
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.interfaces.OnClickActionReplaceFragment
import com.mivavik.player.interfaces.BottomSheetStateCallBack
import com.mivavik.reeliesdrama.adapter.ViewPagerReelsAdapter
import com.mivavik.reeliesdrama.reelsPlayer.ReelsOfflineFragment
import com.mivavik.shodetailpage.offlinedownload.helper.OfflineDownloadDbHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call

class ReeliesDramaOfflineActivity : BaseActivity(), DramaInterfaces,
    BottomSheetStateCallBack, OnClickActionReplaceFragment {
    var reeliesDaramaBinding: ActivityReeliesDaramaBinding? = null
    /**
     * Time in elapsedRealtime milliseconds of the last accepted player state change; only
     * onclickDelay reads or writes it.
     */
    private var mLastClickTime: Long = 0
    private lateinit var reelsAdapter: ViewPagerReelsAdapter
    private var seasonId = ""
    private var videoId = ""
    private var episodeId = ""
    private var playerPlayingState = false
    /**
     * Index of the page whose fragment was last started; it is -1 until the first onPageSelected,
     * so that first call skips stopping a previous page.
     */
    private var currentPage: Int = -1
    private var videoPresetBottomSheet: TrackSelectionVideoBottomSheet? = null
    private var audioSubtitleBottomSheet: TrackSelectionAudioSubtitleBottomSheet? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps only the night bits of uiMode, so the status bar gets dark icons in day mode and
        // light icons in night mode.
        val currentMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).apply {
            isAppearanceLightStatusBars = currentMode != Configuration.UI_MODE_NIGHT_YES
        }
        reeliesDaramaBinding = ActivityReeliesDaramaBinding.inflate(layoutInflater)
        setContentView(reeliesDaramaBinding?.root)
        //lay out the content behind the system bars
        with(window) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null", so these fields are never Kotlin null.
        seasonId = intent.getStringExtra("KEY_SEASON_ID").toString()
        videoId = intent.getStringExtra("VIDEO_ID").toString()
        episodeId = intent.getStringExtra("episode_id").toString()
        val offlineDownloadDbHelper = OfflineDownloadDbHelper()
        val episodeDownloadedDetails =
            offlineDownloadDbHelper.getDownloadedEpisodeDetails(videoId, seasonId)
        reelsAdapter = ViewPagerReelsAdapter(this)
        with(reeliesDaramaBinding) {
            this?.reelsFragmentViewPager?.adapter = reelsAdapter
            this?.reelsFragmentViewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
            // Keeps two pages on each side of the visible one created, so neighbouring fragments
            // are ready before a swipe.
            this?.reelsFragmentViewPager?.offscreenPageLimit = 2
            this?.reelsFragmentViewPager?.setPageTransformer(VerticalSwipePageTransformer())
            this?.reelsFragmentViewPager?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        episodeDownloadedDetails?.indices!!.let {
            // addFragment runs before the id check, so the target fragment has already been handed
            // to the adapter when setCurrentItem asks for index i.
            for (i in it.first..it.last) {
                episodeDownloadedDetails.let { addFragment(it[i]) }
                if (episodeId == episodeDownloadedDetails?.get(i)?.episodeId) {
                    // Smooth scrolls only when the target is one page from the current item; with
                    // current item 0, a match at i = 1 animates, while a match at i = 4 jumps
                    // there without animation.
                    if (reeliesDaramaBinding?.reelsFragmentViewPager?.currentItem?.minus(i) == 1 || reeliesDaramaBinding?.reelsFragmentViewPager?.currentItem?.minus(
                            i
                        ) == -1
                    ) {
                        reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(
                            i,
                            true
                        )
                    } else {
                        reeliesDaramaBinding?.reelsFragmentViewPager?.setCurrentItem(
                            i,
                            false
                        )
                    }
                }
            }
        }
        reeliesDaramaBinding?.reelsFragmentViewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @OptIn(UnstableApi::class)
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try {
                    if (currentPage != -1) {
                        (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter).getOfflineMicroFragment(
                            currentPage
                        ).stopPlayback()
                    }
                    (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter).getOfflineMicroFragment(
                        position
                    ).startPlayback()
                } catch (e: Exception) {
                    Logger().logError(e)
                }
                currentPage = position
            }
        })
    }

    override fun onPause() {
        // Stops the selected page whenever the activity leaves the foreground; an exception is
        // logged instead of being thrown.
        super.onPause()
        try {
            (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter).getOfflineMicroFragment(
                currentPage
            ).stopPlayback()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onPIPStatusCreate() {
        super.onPIPStatusCreate()
        try {
            // In picture-in-picture mode the activity finishes and removes its whole task.
            if (isInPictureInPictureMode) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun <T> onApiFailure(call: Call<T>) {

    }

    override fun onPlayerPlayingState(playingState: Boolean) {
        super<DramaInterfaces>.onPlayerPlayingState(playingState)
        // A state change arriving less than 200 ms after the last accepted one is dropped, so
        // playerPlayingState keeps its older value.
        val isDoubleClick= onclickDelay()
        if (isDoubleClick) {
            return
        }
        Logger().logInfo("PLAYING_STATE::$playingState")
        playerPlayingState = playingState
    }

    override fun onInternetFailure(message: String?) {

    }

    /**
     * Returns true when under 200 ms have passed since the last accepted call, and moves
     * mLastClickTime only on acceptance; with calls at 1000, 1150 and 1300 ms, the second is
     * rejected (150 ms) and the third accepted (300 ms after 1000).
     */
    private fun onclickDelay(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    @OptIn(UnstableApi::class)
    private fun addFragment(apiData: EpisodeOfflineDownloadDetails) {
        val fragment = ReelsOfflineFragment(apiData, this)
        reelsAdapter.addFragment(fragment)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @OptIn(UnstableApi::class)
    override fun onSettingsPresetClick(vPlayer: VPlayer?) {
        super<DramaInterfaces>.onSettingsPresetClick(vPlayer)
        // A new sheet is built on every click, and the field keeps only the latest one.
        videoPresetBottomSheet = TrackSelectionVideoBottomSheet(this, vPlayer)
        videoPresetBottomSheet!!.show(supportFragmentManager, "add_to_album")
    }

    @OptIn(UnstableApi::class)
    override fun onSubtitlesAudioClick(vPlayer: VPlayer?) {
        super<DramaInterfaces>.onSubtitlesAudioClick(vPlayer)
        audioSubtitleBottomSheet =
            TrackSelectionAudioSubtitleBottomSheet(this, vPlayer)
        audioSubtitleBottomSheet!!.show(supportFragmentManager, "add_to_album")
    }

    @OptIn(UnstableApi::class)
    override fun onBottomSheetDismissed() {
        // Resumes the page recorded in currentPage, the same fragment onPageSelected last started;
        // errors are logged.
        super<BottomSheetStateCallBack>.onBottomSheetDismissed()
        try {
            (reeliesDaramaBinding?.reelsFragmentViewPager?.adapter as ViewPagerReelsAdapter).getOfflineMicroFragment(
                currentPage
            ).startPlayback()
        } catch (e: Exception) {
            Logger().logError(e)
        }
    }

    override fun onItemClicked(fragment: Fragment) {
        // Adds the fragment on top of frame_layout instead of replacing it, and puts it on the
        // back stack under its class simple name so Back removes it. commitAllowingStateLoss lets
        // the commit proceed after the state is saved.
        val ft = supportFragmentManager.beginTransaction()
        fragment.enterTransition = Slide(Gravity.END)
        fragment.exitTransition = Slide(Gravity.START)
        ft.add(
            com.solvofen.R.id.frame_layout,
            fragment,
            fragment.javaClass.simpleName
        )
        ft.addToBackStack(fragment.javaClass.simpleName)
        ft.commitAllowingStateLoss()
    }

    override fun onItemClickedAddFragmentWithAnimationTransition(fragment: Fragment,bundle: Bundle?) {
        reeliesDaramaBinding?.frameLayout?.id?.let {
            addChildWithSlideAnimationFragments(
                it,fragment,bundle )
        }
    }
    private fun addChildWithSlideAnimationFragments(
        frameLayout: Int,
        fragment: Fragment,
        bundle: Bundle?,
    ) {
        // Launching on Dispatchers.Main from the main thread posts the block, so the transaction
        // runs after this call returns.
        val ioScope = CoroutineScope(Dispatchers.Main)
        ioScope.launch {
            val ft = supportFragmentManager.beginTransaction()
            // Arguments are replaced only when a bundle is given; with null, the fragment keeps
            // any arguments it already had.
            if (bundle!=null){
                fragment.setArguments(bundle)
            }
            fragment.enterTransition = Slide(Gravity.END)
            fragment.exitTransition = Slide(Gravity.START)
            ft.add(
                frameLayout,
                fragment,
                fragment.javaClass.simpleName
            )
            ft.addToBackStack(fragment.javaClass.simpleName)
            ft.commitAllowingStateLoss()
        }
    }
}
