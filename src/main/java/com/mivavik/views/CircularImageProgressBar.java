/*
 * A round image view whose picture is clipped to a circle inside an optional progress ring.
 * setValue animates progress from 0 toward a target and reports whole-number steps to the
 * listener. The border setters change the ring and redraw. onDraw clips and draws the image first,
 * then draws the full ring and the filled arc on top. Any fill still running is cancelled when the
 * view leaves the window.
 */
package com.mivavik.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * A round image with a ring around it. The ring is drawn in borderColor, and the part of it that
 * progress has filled (clockwise from the top) in borderProgressColor. A ring width of 0 hides
 * the ring.
 */
public class CircularImageProgressBar extends AppCompatImageView {

    /** setValue fills the ring over this many milliseconds. */
    private static final long FILL_DURATION_MS = 5000;

    /**
     * One paint serves both ring passes, and onDraw sets its width and colour each time.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF ringRect = new RectF();
    private int borderColor = Color.GRAY;
    private int borderProgressColor = Color.WHITE;
    private int borderWidth = 0;
    /**
     * Percent of the ring that is filled, 0 at start. Only setValue's animation changes it.
     */
    private float progress = 0f;
    private ValueAnimator animator;
    private OnCircularSeekBarChangeListener listener;

    public CircularImageProgressBar(Context context) {
        this(context, null);
    }

    public CircularImageProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Loads into the given imageView, which need not be this view, using Glide with this view's
     * context.
     */
    public void setImageUrl(String url, ImageView imageView) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    /**
     * Fills the ring from empty up to value (0..100) over FILL_DURATION_MS. The listener hears
     * each whole step with fromUser false. A new call replaces a fill still running.
     */
    public void setValue(float value) {
        // Cancelling first stops two animators from writing progress at once. The new fill starts
        // again from 0, not from the current progress.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, value);
        // Duration scales with the target: value 50 runs 2500 ms and value 100 runs 5000 ms.
        animator.setDuration((long) (FILL_DURATION_MS * value / 100f));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            // Compares whole percents before and after, so the listener hears 37 once while
            // progress passes 37.1, 37.6 and so on. Whole steps skipped within one frame are not
            // reported.
            int before = (int) progress;
            progress = (float) animation.getAnimatedValue();
            invalidate();
            if (listener != null && (int) progress != before) {
                listener.onProgressChanged(this, (int) progress, false);
            }
        });
        animator.start();
    }

    public void setOnCircularBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public int getBorderProgressColor() {
        return borderProgressColor;
    }

    public void setBorderProgressColor(int borderProgressColor) {
        this.borderProgressColor = borderProgressColor;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates progress or calls the listener once the view
        // is off screen.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Uses the smaller half-side, so the circle fits a view that is not square.
        float radius = Math.min(cx, cy);
        // The image sits inside the ring.
        clipPath.reset();
        // The clip radius shrinks by borderWidth so the picture stays inside the ring. With
        // borderWidth 0 the image fills the whole circle.
        clipPath.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
        // save and restore limit the clip to the image, so the ring is drawn outside the clipped
        // circle.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth <= 0) return;
        float half = borderWidth / 2f;
        // Inset by half the stroke because a stroke straddles its path. With radius 50 and
        // borderWidth 10, the oval's radius is 45 and the ring covers 40 to 50, meeting the 40
        // clip.
        ringRect.set(cx - radius + half, cy - radius + half, cx + radius - half, cy + radius - half);
        ringPaint.setStrokeWidth(borderWidth);
        ringPaint.setColor(borderColor);
        canvas.drawOval(ringRect, ringPaint);
        ringPaint.setColor(borderProgressColor);
        // Starts at -90 degrees, the top, and sweeps clockwise. Progress 25 gives a 90 degree arc.
        canvas.drawArc(ringRect, -90f, 360f * progress / 100f, false, ringPaint);
    }
}
