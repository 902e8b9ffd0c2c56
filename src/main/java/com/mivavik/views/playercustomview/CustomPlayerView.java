package com.mivavik.views.playercustomview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

/**
 * The app's PlayerView. With double tap active, a double tap on the left or right half is passed
 * to the DoubleTapView listener, and for doubleTapDelay ms after each such tap single taps keep
 * seeking the same way; any other single tap shows or hides the controller as usual. A locked
 * controller ignores taps, so it neither opens nor seeks until it is unlocked.
 */
public class CustomPlayerView extends PlayerView {

    /** onSeekClick moves this many milliseconds. */
    private static final long SEEK_STEP_MS = 10000;

    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean doubleTapEnabled = false;
    private boolean isDoubleTapping = false;
    private boolean controllerLocked = false;
    private long doubleTapDelay = 650;
    private DoubleTapView doubleTapListener;
    private final Runnable endDoubleTap = () -> {
        isDoubleTapping = false;
        if (doubleTapListener != null) doubleTapListener.onDoubleTapFinished();
    };

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // While a double-tap run is going, every tap seeks again.
                if (isDoubleTapping) {
                    doubleTap(e.getX());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!isDoubleTapping) performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) {
                    isDoubleTapping = true;
                    doubleTap(e.getX());
                }
                return true;
            }
        });
    }

    private void doubleTap(float x) {
        doubleTapListener.onDoubleTap(x, getWidth());
        handler.removeCallbacks(endDoubleTap);
        handler.postDelayed(endDoubleTap, doubleTapDelay);
    }

    public CustomPlayerView activateDoubleTap(boolean enabled) {
        doubleTapEnabled = enabled;
        return this;
    }

    public CustomPlayerView setDoubleTapListener(DoubleTapView listener) {
        doubleTapListener = listener;
        return this;
    }

    public long getDoubleTapDelay() {
        return doubleTapDelay;
    }

    public void setDoubleTapDelay(long doubleTapDelay) {
        this.doubleTapDelay = doubleTapDelay;
    }

    /** Taps stop opening the controller until unLockController. */
    public void lockController() {
        controllerLocked = true;
    }

    public void unLockController() {
        controllerLocked = false;
    }

    /** Seeks SEEK_STEP_MS forward or back, kept within the media. */
    public void onSeekClick(boolean forward) {
        Player player = getPlayer();
        if (player == null) return;
        long position = player.getCurrentPosition() + (forward ? SEEK_STEP_MS : -SEEK_STEP_MS);
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) position = Math.min(position, duration);
        player.seekTo(Math.max(position, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controllerLocked) return true;
        if (!doubleTapEnabled) return super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(endDoubleTap);
        super.onDetachedFromWindow();
    }
}
