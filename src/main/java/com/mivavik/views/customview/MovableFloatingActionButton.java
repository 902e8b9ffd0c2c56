/*
 * Floating button built on CircularImageProgressBar that the user can drag inside its parent. The
 * view is its own touch listener. ACTION_DOWN records the raw touch point and the offset to the
 * view's position. ACTION_MOVE moves the view with the finger using that offset. ACTION_UP keeps
 * the vertical position within the parent's margins, snaps the view to the left or right edge by
 * its centre and animates rotation to 360 degrees. A release within the drag tolerance is treated
 * as a click.
 */
package com.mivavik.views.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.mivavik.views.CircularImageProgressBar;

public class MovableFloatingActionButton extends CircularImageProgressBar implements View.OnTouchListener {


    private static final float DURATION_MILLIS = 250;
    /**
     * Measured in raw pixels on each axis separately. Both deltas must be under 10 for the touch
     * to count as a click.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10; // Often, there will be a slight, unintentional, drag when the user taps the FAB, so we need to account for this.
    /**
     * Offset from the raw touch point to the view's x/y at ACTION_DOWN, added to later raw points
     * so the same spot stays under the finger. For example, view x 100 and raw x 300 give dX -200,
     * so a finger at 350 puts the view at 150.
     */
    private float dX, dY;
    private float downRawX, downRawY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View parentView = (View) view.getParent();
        int screenWidthMax = parentView.getWidth();
        int screenHeightMax = parentView.getHeight();
        // Example: parent width 1000 and view width 200 give a right-edge x of 800 and a middle of
        // 500. A view centre at 450 snaps to x 0, while 500 or more snaps to x 800.
        final int FINAL_RIGHT_X = screenWidthMax - view.getWidth();
        // middle is measured in parent coordinates and is compared with the view's centre in
        // parent coordinates on release.
        int middle = screenWidthMax / 2;
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        int action = event.getAction();

        Log.i("XY Cordinates", (int) event.getX() + "x          " + (int) event.getY() + "y           ");


        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;

            return true; // Consumed

        }
        else if (action == MotionEvent.ACTION_MOVE) {

            // The position is not clamped while moving, so the view can leave the parent until it
            // is released.
            float x = (event.getRawX() + dX);
            float y = (event.getRawY() + dY);



            // A duration of 0 moves the view immediately instead of animating.
            view.animate()
                    .x(x)
                    .y(y)
                    .setDuration(0)
                    .start();
            return true; // Consumed


        }
        else if (action == MotionEvent.ACTION_UP) {
            float upRawX = event.getRawX();
            float upRawY = event.getRawY();

            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;

            int viewHeight = view.getHeight();

            float y = (event.getRawY() + dY);
            y = Math.max(marginParams.topMargin, y); // Don't allow the FAB past the top of the parent
            y = Math.min(screenHeightMax -  viewHeight - marginParams.bottomMargin, y); // Don't allow the FAB past the bottom of the parent.

            // Snap to the nearer side of the parent
            if (event.getRawX() + dX + view.getWidth() / 2f >= middle) {
                view.animate()
                       .x((float) FINAL_RIGHT_X)
                        .y(y)
                        .setDuration((long) DURATION_MILLIS)
                        .rotation(360)
                        .start();
            } else {
                view.animate()
                        .x(0.0f)
                        .y(y)
                        .setDuration((long) DURATION_MILLIS)
                        .rotation(360)
                        .start();
            }

            // A click returns performClick's result. The snap animation above has already started
            // either way.
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
                return performClick();
            } else { // A drag
                return true; // Consumed
            }

        }
        else {
            // Other actions, such as cancel, go to the view's own touch handling, so a cancelled
            // drag is not snapped.
            return super.onTouchEvent(event);
        }

    }
    /**
     * Slides in from one parent width to the right to the resting position over 500 ms,
     * accelerating.
     */
    private Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,  +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT,   0.0f
        );
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

}
