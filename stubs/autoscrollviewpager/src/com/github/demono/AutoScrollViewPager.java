// Stand-in for com.github.demono:autoscrollviewpager (AutoScrollViewPager), which no served
// repository has. Only the members the app calls: a ViewPager that, between startAutoScroll and
// stopAutoScroll, moves to the next page every few seconds and wraps round at the end.
package com.github.demono;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private static final long SLIDE_INTERVAL_MS = 5000;
    private boolean autoScrolling = false;

    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!autoScrolling || adapter == null || adapter.getCount() == 0) return;
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            postDelayed(this, SLIDE_INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        stopAutoScroll();
        autoScrolling = true;
        postDelayed(slide, SLIDE_INTERVAL_MS);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(slide);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
