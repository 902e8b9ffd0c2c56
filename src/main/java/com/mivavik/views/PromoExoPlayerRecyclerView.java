/*
 * Plays one promo video at a time inside a vertical list. A single ExoPlayer and a single player
 * view are built once, and the view is moved into whichever row's media container is chosen when
 * scrolling settles or a row is tapped. playVideo picks the target row, detaches the view from the
 * old row and calls onVideoPlay. onVideoPlay binds that row's holder widgets, wires the controls
 * and prepares a media source for the row's video. When the auto-scroll preference leaves the
 * listeners registered, player callbacks attach the view on buffering or ready, run a
 * once-per-second progress timer, report playback events over a socket, and at the end of a video
 * scroll to the next row and play it.
 */
package com.mivavik.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.vplayer.VPlayerView;
import com.solvofen.R;
import com.mivavik.app.AppController;
import com.mivavik.app.Logger;
import com.mivavik.app.Utils;
import com.mivavik.home.adapter.PromoMediaRecyclerAdapter;
import com.mivavik.home.holder.AllPromoRecyclerViewHolder;
import com.mivavik.interfaces.OnClickActionAdapterItem;
import com.mivavik.interfaces.OnItemRemoveAction;
import com.mivavik.model.Data;
import com.mivavik.model.SubtitleList;
import com.mivavik.player.PlayerRepository;
import com.mivavik.player.model.PlayerPromosDetails;
import com.mivavik.player.players.PromoPlayerBaseView;
import com.mivavik.player.security.CryptLib;
import com.mivavik.socket.DeviceRestrictionSocket;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the animator listener for the share-icon flip so mCanceled follows start and cancel, and
 * as the remove callback for the archived-promo dialog opened from onFullScreenClick.
 */
@OptIn(markerClass = UnstableApi.class)
public class PromoExoPlayerRecyclerView extends RecyclerView implements Animator.AnimatorListener, OnItemRemoveAction {


    private static final String TAG = "ExoPlayerRecyclerView";
    private FrameLayout mediaContainer;
    private ImageView mediaCoverImage;
    private ProgressBar progressBar;
    /**
     * Built once in init and shared by every row. releasePlayer sets it to null, and nothing in
     * this class builds it again.
     */
    private ExoPlayer videoPlayer;
    /**
     * Item view of the row now hosting the player view. The detach listener compares detached rows
     * against it to know when to reset playback.
     */
    private View viewHolderParent;
    /**
     * The only player view. addVideoView and removeVideoView move it between row media containers,
     * so it has at most one parent at a time.
     */
    private VPlayerView videoSurfaceView;
    public AnimatorSet set;
    private VolumeState volumeState;
    private OnClickActionAdapterItem onClickActionAdapterItem;
    private DefaultHttpDataSource.Factory httpDataSource = null;
    /**
     * Indexed by adapter position, with playPosition and updateGudsCountInPosition pointing into
     * it. setMediaObjects swaps the reference, so the order must match the adapter's rows.
     */
    private ArrayList<Data> mediaObjects = new ArrayList<>();
    /**
     * init sets this from the display width, although getVisibleVideoSurfaceHeight uses it as the
     * surface height. screenDefaultHeight is the display height.
     */
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;
    private Context context;
    public long stopPosition;
    /**
     * True while the user drags the seek bar, so the progress timer does not overwrite the thumb
     * mid-drag.
     */
    private boolean isSeekbarTouch;
    /**
     * -1 means no row is selected. totalItemCount is only compared against playPosition + 1 after
     * a video ends.
     */
    private int playPosition = -1, totalItemCount = 0;
    private boolean isVideoViewAdded;
    private ArrayList<SubtitleList> subtitleListsAdapter = new ArrayList<>();
    /**
     * Row whose full-screen player was last opened, or -1. updateGudsCountFromFullScreen reads it
     * to apply like-count changes made there.
     */
    private int updateGudsCountInPosition = -1;
    /**
     * Set by onVideoPlay and cleared by updateViewCount after it sends one view-count request, so
     * each started video counts at most once.
     */
    private boolean updateViewCount = false;
    private AllPromoRecyclerViewHolder holder;
    private SeekBar seekBar;
    private Timer durationTimer;
    private Boolean mCanceled = false;

    /**
     * Both constructors run the same one-time setup of player, view and listeners in init.
     */
    public PromoExoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PromoExoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Picks the row to play and moves the shared player to it. isEndOfList forces the last item.
     * Returns with no change when that row already plays or the visible range is invalid.
     * playPosition and the adapter's play position are updated before the view is checked, so a
     * row without a laid-out child still counts as selected.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void playVideo(boolean isEndOfList) {
        try {
            int targetPosition;

            if (!isEndOfList) {
                // With no rows laid out these calls return RecyclerView.NO_POSITION (-1), which
                // the check below rejects.
                int startPosition = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
                int endPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

                // if there are more than 2 list-items on the screen, set the difference to be 1
                if (endPosition - startPosition > 1) {
                    // Only the first two visible rows compete. For example, start 3 and end 5
                    // becomes end 4.
                    endPosition = startPosition + 1;
                }

                // something is wrong. return.
                if (startPosition < 0 || endPosition < 0) {
                    return;
                }

                // if there is more than 1 list-item on the screen
                if (startPosition != endPosition) {
                    // Whichever row shows more of its surface wins, and a tie goes to the later
                    // row. For example, 780 visible for row 3 against 740 for row 4 picks row 3.
                    int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                    int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);
                    targetPosition = startPositionVideoHeight > endPositionVideoHeight ? startPosition : endPosition;
                } else {
                    targetPosition = startPosition;
                }
            } else {
                // With an empty list this gives -1, which equals the unselected playPosition, so
                // the method returns early.
                targetPosition = mediaObjects.size() - 1;
            }

            // video is already playing so return
            if (targetPosition == playPosition) {
                Log.d(TAG, "playVideo: target position: " + targetPosition);
                return;
            }
            // set the position of the list-item that is to be played
            playPosition = targetPosition;
            // Publishes the chosen row to the adapter so it can bind rows against the same
            // position.
            PromoMediaRecyclerAdapter.Companion.setAdapterPlayPosition(targetPosition);
            if (videoSurfaceView == null) {
                return;
            }
            // remove any old surface views from previously playing videos
            videoPlayer.seekTo(0);
            // Rewinding and pausing before detaching leaves the previous video stopped at its
            // start if its row is chosen again.
            videoPlayer.pause();
            videoSurfaceView.setVisibility(View.INVISIBLE);
            removeVideoView(videoSurfaceView);

            // getChildAt counts only attached children, so the adapter position is made relative
            // to the first visible row. For example, playPosition 5 with first visible 4 gives
            // child 1.
            int currentPosition =
                    playPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();

            View child = getChildAt(currentPosition);

            if (child == null) {
                return;
            }

            Log.e("PROMO_PREVIEW", AppController.Companion.getBooleanPreference("PROFILE_AUTOPLAY_PROMO") + "");
            // When autoplay is off, the old video is still detached and playPosition moves, but no
            // new video starts until a row is tapped via onVideoClickVideo.
            if (AppController.Companion.getBooleanPreference("PROFILE_AUTOPLAY_PROMO")) {
                onVideoPlay(child);
            }

        } catch (Exception e) {
            Log.e("RecyclerException",e.getMessage());
        }

    }


    /**
     * Stored only for the end-of-video handlers, which compare it with the row after playPosition.
     */
    public void onTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    /**
     * Returns the visible region of the video surface on the screen.
     * if some is cut off, it will return less than the @videoSurfaceDefaultHeight
     */
    private int getVisibleVideoSurfaceHeight(int playPosition) {
        // Same offset rule as in playVideo: adapter position minus first visible position gives
        // the child index.
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();

        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition());

        View child = getChildAt(at);
        // A row that is not attached scores 0, so the other candidate row wins the comparison in
        // playVideo.
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        Log.d(TAG, "getVisibleVideoSurfaceHeight: locat: " + location[0]);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: locat: " + location[1]);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: surface: " + videoSurfaceDefaultHeight);
        Log.d(TAG, "getVisibleVideoSurfaceHeight: screenDefa: " + screenDefaultHeight);
        // A row whose top is above the window shows its surface height minus the hidden part: top
        // -300 with 1080 gives 780. Otherwise it scores the space from its top to the screen
        // bottom: 2340 - 1600 gives 740.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    private void init(Context context) {
        // The application context is kept for broadcasts, resources and activity starts. That is
        // why onFullScreenClick adds FLAG_ACTIVITY_NEW_TASK and uses getContext() for its dialog.
        this.context = context.getApplicationContext();
        Display display = ((WindowManager) Objects.requireNonNull(getContext().getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        videoSurfaceDefaultHeight = point.x;
        screenDefaultHeight = point.y;

        Log.e("mediaObjects", String.valueOf(mediaObjects.size()));

        // The player view is built with the constructor's context, not the stored application
        // context.
        videoSurfaceView = new VPlayerView(context);
        // resize mode 4: zoom
        videoSurfaceView.setResizeMode(4);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        // A byte target of -1 (C.LENGTH_UNSET) lets the load control derive the buffer size from
        // the selected tracks, and time thresholds take priority over that size.
        DefaultLoadControl mLoadControl = new DefaultLoadControl.Builder().setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).build();

        // One HTTP factory feeds every media source built in onVideoPlay, which also sets its user
        // agent before each use.
        httpDataSource = new DefaultHttpDataSource.Factory();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build();
        // Passing true with the audio attributes lets ExoPlayer manage audio focus itself, pausing
        // or ducking when another app takes focus.
        videoPlayer = new ExoPlayer.Builder(context).setLoadControl(mLoadControl).setTrackSelector(trackSelector).setAudioAttributes(audioAttributes, true).setBandwidthMeter(bandwidthMeter).build();
        videoSurfaceView.setUseController(true);
        videoSurfaceView.setControllerHideOnTouch(true);
        // Once shown, the controller hides itself after 10000 ms, that is 10 seconds.
        videoSurfaceView.setControllerShowTimeoutMs(10000);
        videoSurfaceView.setPlayer(videoPlayer);

        // A false or missing preference starts muted, and true starts with sound. setVolumeControl
        // also refreshes the volume icon.
        if (!AppController.Companion.getBooleanPreference("PROMO_MUTE_OPTION")) {
            setVolumeControl(VolumeState.OFF);
        } else {
            setVolumeControl(VolumeState.ON);
        }

        // Every scroll, detach and player listener is added only here. With auto-scroll disabled,
        // rows never switch on scroll, and buffering or ready states never attach the view or
        // start the progress timer.
        if (!AppController.Companion.getBooleanPreference("AUTO_SCROLL_DISABLED")) {

            this.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Selection runs only once scrolling stops, so a fling is evaluated once at
                    // its resting place. The old row's poster is shown again first.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            if (mediaCoverImage != null) {
                                mediaCoverImage.setVisibility(View.VISIBLE);
                            }
                            if (!recyclerView.canScrollVertically(1)) {
                                playVideo(false);
                            } else {
                                playVideo(false);
                            }
                        } catch (Exception e) {
                            Log.e("Exceptions", e.getMessage());
                        }
                    } else {
                        Log.e("newState", String.valueOf(newState));
                    }
                }

                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                }
            });

            this.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // Only the detach of the row hosting the player matters. resetVideoView clears
                    // playPosition, so the same row can be picked again when it scrolls back in.
                    if (viewHolderParent != null && viewHolderParent.equals(view)) {
                        resetVideoView();
                    }

                }
            });


            videoPlayer.addListener(new Player.Listener() {
                @Override
                public void onIsLoadingChanged(boolean isLoading) {


                    // Loading changes happen often during playback, so this is where the armed
                    // view count is checked. updateViewCount itself waits until 30 seconds have
                    // played.
                    if (updateViewCount) {
                        try {
                            if (holder.getMViewCount() != null) {
                                updateViewCount(holder.getMViewCount());
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // Loading can change exactly at the end of the media. That case runs the same
                    // end sequence as STATE_ENDED: broadcast watched details, rewind, pause, then
                    // scroll to the next row.
                    if (videoPlayer.getCurrentPosition() == videoPlayer.getDuration()) {
                        getAFterWatchDetails();
                        videoPlayer.seekTo(0);
                        videoPlayer.pause();
                        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(playPosition + 1, 0);
                        // After 50 ms, once the scroll to playPosition + 1 has laid out rows,
                        // playVideo measures again and normally picks that next row.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            if (totalItemCount - 1 == (playPosition + 1)) {
                                playVideo(false);
                            } else {
                                Log.e("PlayerScrollPosition", "PlayerScrollPosition");
                                playVideo(false);
                            }
                        }, 50);
                    }

                    Log.e(TAG, "onPlayerStateChanged: onLoadingChanged.");
                }

                @Override
                public void onPlaybackStateChanged(@Player.State int state) {

                    switch (state) {

                        case ExoPlayer.STATE_BUFFERING:
                            Log.e(TAG, "onPlayerStateChanged: Buffering video.");
                            playerSocketEvent("buffer");
                            // The view is attached while buffering so the row's progress bar and
                            // surface show before the first frame. The flag stops a second addView
                            // on the same parent.
                            if (!isVideoViewAdded) {
                                addVideoView();
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            break;

                        // Reports completion, then broadcasts the watched position before
                        // rewinding, because the broadcast reads the current position.
                        case ExoPlayer.STATE_ENDED:
                            playerSocketEvent("completed");
                            Log.d(TAG, "onPlayerStateChanged: Video ended.");
                            getAFterWatchDetails();
                            videoPlayer.seekTo(0);
                            videoPlayer.pause();
                            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(playPosition + 1, 0);
                            Handler handler = new Handler();
                            handler.postDelayed(() -> {
                                if (totalItemCount - 1 == (playPosition + 1)) {
                                    playVideo(false);
                                } else {
                                    Log.e("PlayerScrollPosition", "PlayerScrollPosition");
                                    playVideo(false);
                                }
                            }, 50);
                            break;
                        case ExoPlayer.STATE_IDLE:
                            Log.e("STATE_IDLE", "STATE_IDLE");
                            break;

                        case ExoPlayer.STATE_READY:

                            Log.e(TAG, "onPlayerStateChanged: Ready to play.");
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (!isVideoViewAdded) {
                                addVideoView();
                            }
                            // Each ready state restarts the seek-bar timer. updateProgress cancels
                            // any earlier timer first, so only one ticks.
                            updateProgress();

                            break;

                        default:
                            break;
                    }
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                    // Play and pause are reported by the player's playWhenReady flag, not by
                    // whether frames are moving, so buffering while set to play still counts as
                    // playing.
                    if (playWhenReady) {
                        playerSocketEvent("playing");
                    } else {
                        playerSocketEvent("paused");
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    playerSocketEvent("error");
                }

                @Override
                public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                    // Only seeks are reported. Other discontinuities, such as automatic
                    // transitions, send nothing.
                    if (reason == Player.DISCONTINUITY_REASON_SEEK)
                        playerSocketEvent("seeked");
                }

            });
        }
    }

    /**
     * Needs seekBar, which onVideoPlay looks up, so it only works after a row is bound. The bar's
     * max is the content duration in ms. The timer starts at once and repeats every 1000 ms on its
     * own thread, posting to the main looper because the player and views must be touched there.
     */
    private void updateProgress() {
        seekBar.setMax((int) videoPlayer.getContentDuration());
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        durationTimer = new Timer();
        durationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                mainHandler.post(() -> {
                    try {
                        if (videoPlayer.isPlaying()) {
                            playerSocketEvent("timeupdate");
                        }
                        try {
                            if (!isSeekbarTouch) {
                                seekBar.setProgress((int) videoPlayer.getCurrentPosition());
                            }
                        } catch (Exception e) {
                            new Logger().logError(e);
                        }

                    } catch (Exception e) {

                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Broadcasts the current row's id, type and position locally. Any failure, such as
     * playPosition being -1, is swallowed.
     */
    private void getAFterWatchDetails() {
        try {
            Intent intent = new Intent("KEY_AFTERVIDEO_WATCHED");
            intent.putExtra("mediaId", mediaObjects.get(playPosition).getPid());
            intent.putExtra("shoType", mediaObjects.get(playPosition).getShoType());
            intent.putExtra("watchedDuration", videoPlayer.getCurrentPosition());
            if (context != null) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Stops the share animation even when the view has no parent. The flag and the old row's click
     * listener are cleared only when the view is actually found in its parent.
     */
    private void removeVideoView(VPlayerView videoView) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        stopWhatsAppAnimation();
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if (parent == null) {
            return;
        }

        int index = parent.indexOfChild(videoView);
        if (index >= 0) {

            parent.removeViewAt(index);
            isVideoViewAdded = false;
            viewHolderParent.setOnClickListener(null);
        }
    }

    /**
     * Uses the media container and poster bound by the last onVideoPlay. Adding the view while it
     * still has a parent would throw, which is why callers check isVideoViewAdded.
     */
    private void addVideoView() {
        mediaContainer.addView(videoSurfaceView);
        isVideoViewAdded = true;
        videoSurfaceView.requestFocus();
        videoSurfaceView.setVisibility(View.VISIBLE);
        videoSurfaceView.setAlpha(1);
        mediaCoverImage.setVisibility(View.GONE);
        startWhatsAppAnmation();

    }

    /**
     * Does nothing unless the view is attached. Otherwise it returns the row to its poster and
     * clears playPosition.
     */
    private void resetVideoView() {
        if (isVideoViewAdded) {
            removeVideoView(videoSurfaceView);
            playPosition = -1;
            videoSurfaceView.setVisibility(INVISIBLE);
            mediaCoverImage.setVisibility(View.VISIBLE);
        }
    }

    public enum VolumeState {
        ON, OFF
    }

    /**
     * Listeners are kept as fields so onVideoPlay reattaches the same instances each time a row is
     * bound.
     */
    private OnClickListener videoViewClickListener = v -> toggleVolume();

    private OnClickListener videoFullScreenViewListener = v -> onFullScreenClick();

    private OnClickListener playPauseListener = v -> {
        Utils utils = new Utils();
        utils.dispatchPlayPause(videoPlayer, false, videoSurfaceView.findViewById(R.id.exo_play_pause));
    };

    /**
     * Works only when auto-scroll is enabled and a row is selected. It opens the row's detail
     * based on type, genre slug and episode slug.
     */
    private OnClickListener onClickTitleRedirection = v -> {
        if (!AppController.Companion.getBooleanPreference("AUTO_SCROLL_DISABLED") && playPosition != -1) {
            Utils.Companion.checkMicroSeriesRedirection(mediaObjects.get(playPosition).getShoType(), mediaObjects.get(playPosition).getMasterDetailsId().getGenreSlug(), mediaObjects.get(playPosition).getEpisodeSlug(),
                    onClickActionAdapterItem, null, false, "PromoExoPlayerRecyclerView");
        }
    };

    /**
     * Flips between the two states. volumeState is set in init before any click can happen.
     */
    private void toggleVolume() {
        if (videoPlayer != null) {

            if (volumeState == VolumeState.OFF) {
                Log.d(TAG, "togglePlaybackState: enabling volume.");
                setVolumeControl(VolumeState.ON);

            } else if (volumeState == VolumeState.ON) {
                Log.d(TAG, "togglePlaybackState: disabling volume.");
                setVolumeControl(VolumeState.OFF);

            }
        }
    }

    /**
     * Volume 0 mutes and 1 restores full sound. The stored option is true when sound is on and
     * false when muted.
     */
    private void setVolumeControl(VolumeState state) {
        volumeState = state;
        if (state == VolumeState.OFF) {
            videoPlayer.setVolume(0f);
            AppController.Companion.storePromosTabMutedOption(false);
            animateVolumeControl();
        } else if (state == VolumeState.ON) {
            AppController.Companion.storePromosTabMutedOption(true);
            videoPlayer.setVolume(1f);
            animateVolumeControl();
        }
    }

    /**
     * The icon is looked up inside the player view layout, so it follows the view into whichever
     * row it is attached to.
     */
    private void animateVolumeControl() {
        if (volumeState == VolumeState.OFF) {
            ((ImageView) videoSurfaceView.findViewById(R.id.ivVolumeControl)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_volume_off));

        } else if (volumeState == VolumeState.ON) {
            ((ImageView) videoSurfaceView.findViewById(R.id.ivVolumeControl)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_volume_on));

        }
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are seen here too.
     */
    public void setMediaObjects(ArrayList<Data> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }


    private Boolean checkEncryptionDecryption() {
        CryptLib _crypt = new CryptLib();
        String key = "your key"; //according to the key the data should decrypt

        //encrypt data by key
        String encrypt = null;
        try {
            encrypt = _crypt.encryptPlainTextWithRandomIV("this is my plain text", key);
        } catch (Exception e) {
        }
        Log.e("ERROR", encrypt);

        //decrypt data by key
        try {
            _crypt.decryptCipherTextWithRandomIV(encrypt, key);
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Does nothing offline. Archived promos open a removal dialog. Others open the full-screen
     * player at the current position, and the row is remembered so like changes can be copied
     * back. playPosition must be a valid index.
     */
    private void onFullScreenClick() {
        if (Utils.Companion.checkNetConnection(context)) {
            if (mediaObjects.get(playPosition).isArchived() != null) {
                if ((Boolean) mediaObjects.get(playPosition).isArchived()) {
                    // The dialog needs the screen's context; the field holds the application's.
                    Utils utils = new Utils();
                    utils.removeDeletedShoSeriesData(getContext(), mediaObjects.get(playPosition).getPid(), "gudpromo", (OnItemRemoveAction) this, false, false).show();

                } else {
                    // Subtitles are kept in a field and not added to the intent.
                    subtitleListsAdapter = mediaObjects.get(playPosition).getSubtitles();
                    Intent intent = new Intent(context, PromoPlayerBaseView.class);
                    intent.putExtra("id", mediaObjects.get(playPosition).getPid());
                    intent.putExtra("slug", mediaObjects.get(playPosition).getSlug());
                    intent.putExtra("shoType", String.valueOf(mediaObjects.get(playPosition).getShoType()));
                    intent.putExtra("watched_duration", videoPlayer.getCurrentPosition());
                    intent.putExtra("isPromoPage", true);
                    // Starting an activity from the application context requires the new-task
                    // flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    updateGudsCountInPosition = playPosition;
                }
            } else {
                subtitleListsAdapter = mediaObjects.get(playPosition).getSubtitles();
                Intent intent = new Intent(context, PromoPlayerBaseView.class);
                intent.putExtra("id", mediaObjects.get(playPosition).getPid());
                intent.putExtra("slug", mediaObjects.get(playPosition).getSlug());
                intent.putExtra("shoType", String.valueOf(mediaObjects.get(playPosition).getShoType()));
                intent.putExtra("watched_duration", videoPlayer.getCurrentPosition());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isPromoPage", true);
                context.startActivity(intent);
                updateGudsCountInPosition = playPosition;

            }
        }
    }

    /**
     * Remove on an archived promo's dialog takes the promo out of the user's liked promos, as
     * Remove on a home tile's "gudpromo" does.
     */
    @Override
    public void onItemRemovedClicked(@NonNull String id, @NonNull String type, @NonNull Context context) {
        // Ignores the id and type it receives and unlikes the promo at playPosition.
        new PlayerRepository().requestLikePromoApi(mediaObjects.get(playPosition), false);
    }

    /**
     * Binds the shared view and player to the row in child. playPosition must already point to
     * that row, because title, URL and counts are read from mediaObjects at that index. A row
     * without a holder tag clears playPosition so a later selection can retry it.
     */
    @UnstableApi
    private void onVideoPlay(View child) {
        try {
            holder = (AllPromoRecyclerViewHolder) child.getTag();

            if (holder == null) {
                playPosition = -1;
                return;
            }
            mediaCoverImage = holder.getMPosterImage();
            progressBar = holder.getProgressBar();
            viewHolderParent = holder.itemView;
            mediaContainer = holder.getMediaContainer();
            // The seek bar belongs to the player view layout, not to the row, so it is looked up
            // again after each move.
            seekBar = videoSurfaceView.findViewById(R.id.exo_progress_bar);
            if (durationTimer != null) {
                durationTimer.cancel();
            }
            durationTimer = new Timer();
            // Seeking is applied only when the drag ends. Until then isSeekbarTouch holds the
            // timer off the thumb.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isSeekbarTouch = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    isSeekbarTouch = false;
                    videoPlayer.seekTo(seekBar.getProgress());
                }
            });
            // A title image, when present, replaces the text title. Both are wired to the same
            // redirect listener below.
            if (mediaObjects.get(playPosition).getMasterDetailsId().getTitleImage() != null) {
                videoSurfaceView.findViewById(R.id.tv_master_title).setVisibility(View.GONE);
                videoSurfaceView.findViewById(R.id.iv_master_title_image).setVisibility(View.VISIBLE);
                new Utils().updateImageUsingGlideWithoutErrorImage("https://cdn.example/" + mediaObjects.get(playPosition).getMasterDetailsId().getTitleImage(), (ImageView) videoSurfaceView.findViewById(R.id.iv_master_title_image));
            } else {
                videoSurfaceView.findViewById(R.id.tv_master_title).setVisibility(View.VISIBLE);
                videoSurfaceView.findViewById(R.id.iv_master_title_image).setVisibility(View.GONE);
                ((TextView) videoSurfaceView.findViewById(R.id.tv_master_title)).setText(mediaObjects.get(playPosition).getMasterDetailsId().getGenreTitle());
            }
            videoSurfaceView.setPlayer(videoPlayer);
            videoSurfaceView.findViewById(R.id.ivVolumeControl).setOnClickListener(videoViewClickListener);
            videoSurfaceView.findViewById(R.id.iv_full_screen).setOnClickListener(videoFullScreenViewListener);
            videoSurfaceView.findViewById(R.id.play_layout).setOnClickListener(playPauseListener);
            // Replaces the view's touch handling with a gesture detector for single and double
            // taps.
            doubleTabClickListener();
            videoSurfaceView.findViewById(R.id.tv_master_title).setOnClickListener(onClickTitleRedirection);
            videoSurfaceView.findViewById(R.id.iv_master_title_image).setOnClickListener(onClickTitleRedirection);

            String mediaUrl = "https://cdn.example/" + mediaObjects.get(playPosition).getVideoUrl();
            if (mediaUrl != null) {
                checkEncryptionDecryption();
                MediaItem mediaItem = new MediaItem.Builder().setUri(mediaUrl).build();
                MediaSource mediaSource = null;
                Uri uri = Uri.parse(mediaUrl);
                // Chooses the source factory by the URL's last dot-separated part, for example
                // m3u8 gives HLS.
                int type = getFileTypeFromURL(uri.toString());

                if (httpDataSource != null) {
                    httpDataSource.setUserAgent("vplayer_sdk");
                }

                // Smooth streaming and HLS are both built with the HLS factory; DASH is not supported here
                switch (type) {
                    case C.CONTENT_TYPE_SS:
                    case C.CONTENT_TYPE_HLS:
                        if (httpDataSource != null) {
                            HlsMediaSource.Factory mediaSourceFactory;
                            mediaSourceFactory = new HlsMediaSource.Factory(httpDataSource);
                            mediaSourceFactory.setAllowChunklessPreparation(false);
                            mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
                        }
                        break;
                    case C.CONTENT_TYPE_OTHER:
                        if (httpDataSource != null) {
                            ProgressiveMediaSource.Factory mediaSourceFactory;
                            mediaSourceFactory = new ProgressiveMediaSource.Factory(httpDataSource);
                            mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
                        }
                        break;
                    default:
                        // DASH and any other type land here. The throw is caught at the end of
                        // this method and only logged, so no new media is prepared.
                        throw new IllegalStateException("Unsupported type: " + type);
                }

                if (videoPlayer != null) {
                    if (mediaSource != null) {
                        videoPlayer.setMediaSource(mediaSource);
                    } else {
                        // A plain media item is used only when no HTTP factory exists, because
                        // only then does the source stay null.
                        videoPlayer.setMediaItem(mediaItem);
                    }
                    videoPlayer.prepare();
                    // prepare plus playWhenReady moves the player into buffering, and that
                    // listener attaches the view to the row's container.
                    videoPlayer.setPlayWhenReady(true);
                }

                updateViewCount = true;
            }
        } catch (Exception exception) {
            Log.e("Exception", exception.getMessage());
        }
    }


    /**
     * Takes the text after the last dot and compares it exactly. For example, clip.mp4 gives
     * "mp4", so the progressive source is used.
     */
    private int getFileTypeFromURL(String stringUri) {
        String lowerCaseUri = stringUri.split("\\.")[stringUri.split("\\.").length - 1];

        if ("m3u8".equals(lowerCaseUri)) {
            return C.CONTENT_TYPE_HLS;
        } else if ("isml".equals(lowerCaseUri) || "ism".equals(lowerCaseUri)) {
            return C.CONTENT_TYPE_SS;
        } else if ("mpd".equals(lowerCaseUri)) {
            return C.CONTENT_TYPE_DASH;
        } else {
            return C.CONTENT_TYPE_OTHER;
        }
    }

    /**
     * Plays a tapped row even when autoplay is off. playPosition is set at once. After 50 ms the
     * row is scrolled to the top, the old view detached, and the row's view found by adapter
     * position before binding. The adapter's play position is not updated here.
     */
    @OptIn(markerClass = UnstableApi.class)
    public void onVideoClickVideo(int position) {
        this.playPosition = position;
        try {
            videoPlayer.seekTo(0);
            videoPlayer.pause();
            android.os.Handler handler = new android.os.Handler();
            final int postDelayedValue = 50;
            handler.postDelayed(() -> {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(playPosition, 0);

                if (videoSurfaceView == null) {
                    return;
                }

                // remove any old surface views from previously playing videos
                videoPlayer.seekTo(0);
                videoPlayer.pause();
                videoSurfaceView.setVisibility(View.INVISIBLE);
                if (mediaCoverImage != null) {
                    mediaCoverImage.setVisibility(View.VISIBLE);
                }
                removeVideoView(videoSurfaceView);

                // findViewByPosition takes the adapter position directly, unlike the child-index
                // arithmetic in playVideo.
                View child = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(playPosition);

                if (child == null) {
                    return;
                }

                onVideoPlay(child);
            }, postDelayedValue);

        } catch (Exception exception) {
            Log.e("Prin", exception.getMessage());
        }
    }

    /**
     * Inflates the flip animator and aims it at the share icon in the current holder's row. This
     * view is registered as listener so start and cancel update mCanceled.
     */
    private void startWhatsAppAnmation() {
        if (holder != null) {
            set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_imag);
            set.setTarget(holder.itemView.findViewById(R.id.iv_whatsapp_share));
            if (set.isRunning()) {
                set.end();
                set.cancel();
                set.removeListener(this);
                set = null;
                mCanceled = true;
                set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.flip_imag);
                set.setTarget(holder.itemView.findViewById(R.id.iv_whatsapp_share));
            }
            set.addListener(this);
            set.start();
        }
    }

    /**
     * end jumps to the final values before cancel, so the icon stops in its end pose, not
     * mid-flip.
     */
    private void stopWhatsAppAnimation() {
        if (holder != null && set != null) {
            set.end();
            set.cancel();
        }
    }

    /**
     * The touch listener returns true for every event, so all touches on the player view go
     * through this detector. Single taps toggle the controller, and double taps send the same
     * watched-details broadcast as the end of a video.
     */
    private void doubleTabClickListener() {
        videoSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector listener = new GestureDetector(PromoExoPlayerRecyclerView.this.context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(@NonNull MotionEvent e) {
                    try {
                        Intent intent = new Intent("KEY_AFTERVIDEO_WATCHED");
                        intent.putExtra("mediaId", mediaObjects.get(playPosition).getPid());
                        intent.putExtra("shoType", mediaObjects.get(playPosition).getShoType());
                        intent.putExtra("watchedDuration", videoPlayer.getCurrentPosition());
                        if (context != null) {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    } catch (Exception exception) {
                        exception.getMessage();
                    }
                    return true;
                }


                @OptIn(markerClass = UnstableApi.class)
                @Override
                public boolean onSingleTapConfirmed(MotionEvent event) {
                    if (PromoExoPlayerRecyclerView.this.videoSurfaceView.isControllerFullyVisible()) {
                        PromoExoPlayerRecyclerView.this.videoSurfaceView.hideController();
                    } else {
                        PromoExoPlayerRecyclerView.this.videoSurfaceView.showController();
                    }
                    return true;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listener.onTouchEvent(event);
                return true;
            }

        });
    }


    /**
     * mCanceled is reset on each start and set on cancel. onAnimationEnd only reads it.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        mCanceled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mCanceled) {
            return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        mCanceled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }


    /**
     * The item-action callback passed to the title redirect in onClickTitleRedirection.
     */
    public void setOnClickItems(@NotNull OnClickActionAdapterItem onClickActionAdapterItem) {
        this.onClickActionAdapterItem = onClickActionAdapterItem;
    }


    /**
     * Waits until more than 30000 ms (30 s) have played. It then adds one to the local count,
     * shows it, and requests the type-specific details endpoint. Type 1 uses the sho call, all
     * other types the series call. For example, 41 views becomes 42 followed by the views string,
     * and the flag clears so this runs once per bound video.
     */
    private void updateViewCount(final TextView mViewCount) {
        try {
            if (videoPlayer != null && playPosition != -1 && videoPlayer.getCurrentPosition() > 30000) {
                Log.e("View_Count", holder.getMViewCount().getText().toString());
                if (mediaObjects.get(playPosition).getShoType() == 1) {
                    mediaObjects.get(playPosition).setViewCount(mediaObjects.get(playPosition).getViewCount() + 1);
                    mViewCount.setText(mediaObjects.get(playPosition).getViewCount() + context.getString(R.string.text_views));
                    Call<PlayerPromosDetails> call = AppController.Companion.getRestClient().getGudShoServices().getWatchShoPromosDetails(mediaObjects.get(playPosition).getSlug());
                    callUpdateViewCountApi(call);
                    updateViewCount = false;
                } else {
                    mediaObjects.get(playPosition).setViewCount(mediaObjects.get(playPosition).getViewCount() + 1);
                    mViewCount.setText(mediaObjects.get(playPosition).getViewCount() + context.getString(R.string.text_views));
                    Call<PlayerPromosDetails> call = AppController.Companion.getRestClient().getGudShoServices().getWatchSeriesPromosDetails(mediaObjects.get(playPosition).getSlug());
                    callUpdateViewCountApi(call);
                    updateViewCount = false;
                }
            }
        } catch (Exception e) {
            Log.e("UpdateViewCount", String.valueOf(e.getMessage()));
        }

    }

    /**
     * Sends asynchronously and only logs the outcome. The local count already shown is not rolled
     * back when the request fails.
     */
    private void callUpdateViewCountApi(Call<PlayerPromosDetails> call) {
        call.enqueue(new Callback<PlayerPromosDetails>() {
            @Override
            public void onResponse(Call<PlayerPromosDetails> call, Response<PlayerPromosDetails> response) {
                if (response.body() != null) {
                    Log.e("UpdateViewCountSuCCESS", "UpdateViewCountSuCCESS");
                } else {
                    Log.e("UpdateViewCountFailed", "UpdateViewCountFailed");
                }
            }

            @Override
            public void onFailure(Call<PlayerPromosDetails> call, Throwable t) {
                Log.e("UpdateViewCountFailed", "UpdateViewCountFailed");

            }
        });
    }

    /**
     * init runs only from the constructors, so nothing here builds a new player after this. The
     * progress timer is stopped too, and the hosting row is forgotten.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        if (durationTimer != null) {
            durationTimer.cancel();
        }
        viewHolderParent = null;
    }

    /**
     * Saves the current position in the public stopPosition before pausing.
     */
    public void onPausePlayer() {
        try {
            if (videoPlayer != null) {
                stopPosition = videoPlayer.getCurrentPosition();
                videoPlayer.pause();
            }
        } catch (Exception e) {
            Log.e("ExceptionPauesePromo", e.getMessage());
        }
    }

    public void onPausePlayerIfPlaying() {

        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        }
    }

    /**
     * Seeks the shared player to the position, in ms, reached in the full-screen player so the
     * preview continues from there.
     */
    public void onUpdateWatchedDurationFromFullScreen(Long watchedDuration) {
        if (videoPlayer != null) {
            Log.e("onDurationDuration", String.valueOf(watchedDuration));
            try {
                videoPlayer.seekTo(watchedDuration);
            } catch (Exception ignored) {
            }
        }
    }

    public void onResumePlayer() {
        try {
            if (videoPlayer != null)
                videoPlayer.play();
        } catch (Exception e) {
            Log.e("onResumePlayer", e.getMessage());
        }
    }

    /**
     * Copies a like made in the full-screen player back to the remembered row, then clears both
     * static flags. The int addition runs before joining the text: a count of 10 shows 11 followed
     * by the likes suffix, and 11 is stored. A decrease shows and stores 9.
     */
    public void updateGudsCountFromFullScreen() {
        if (!AppController.Companion.getBooleanPreference("AUTO_SCROLL_DISABLED")) {
            if (holder != null && updateGudsCountInPosition != -1) {

                if (PromoPlayerBaseView.Companion.getUpdateGudsCountIncPromoTab()) {

                    ((TextView) holder.itemView.findViewById(R.id.tv_promo_like)).setText(
                            mediaObjects.get(updateGudsCountInPosition).getGudsCount() + 1 + new Utils().promoLikes(context, mediaObjects.get(updateGudsCountInPosition).getGudsCount())
                    );
                    PromoPlayerBaseView.Companion.setUpdateGudsCountDecPromoTab(false);
                    PromoPlayerBaseView.Companion.setUpdateGudsCountIncPromoTab(false);
                    mediaObjects.get(updateGudsCountInPosition).setGudsCount(mediaObjects.get(updateGudsCountInPosition).getGudsCount() + 1);
                } else if (PromoPlayerBaseView.Companion.getUpdateGudsCountDecPromoTab()) {
                    ((TextView) holder.itemView.findViewById(R.id.tv_promo_like)).setText(
                            mediaObjects.get(updateGudsCountInPosition).getGudsCount() - 1 + new Utils().promoLikes(context, mediaObjects.get(updateGudsCountInPosition).getGudsCount())
                    );
                    mediaObjects.get(updateGudsCountInPosition).setGudsCount(mediaObjects.get(updateGudsCountInPosition).getGudsCount() - 1);
                    PromoPlayerBaseView.Companion.setUpdateGudsCountDecPromoTab(false);
                    PromoPlayerBaseView.Companion.setUpdateGudsCountIncPromoTab(false);
                }
            }
        }
    }

    /**
     * Sends the event with the row's studio, genre, id and content duration as text. Any failure,
     * such as playPosition being -1 before a row is chosen, is logged and the event is dropped.
     */
    private void playerSocketEvent(String event) {
        try {
            Data data = mediaObjects.get(playPosition);
            DeviceRestrictionSocket.INSTANCE.playerEventEmit(context, event, data.getMasterDetailsId().getStudioId(), data.getMasterDetailsId().getGenreId(), data.getPid(), videoPlayer.getContentDuration() + "", "promo");
        } catch (Exception e) {
            new Logger().logError(e);
        }
    }

}
