/*
 * ViewPager that sets its height to the current page's height, plus a static helper that gives a
 * ViewPager2 a carousel look. onMeasure finds the current page's child by reading the position
 * field of its LayoutParams through reflection. It measures that child with unbounded height, then
 * measures the pager again with exactly that height. Selecting a page requests a layout, so the
 * height follows the page. Only the attribute constructor registers that listener.
 */
package com.mivavik.views.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * Wrap content height viewpager
 * Updated the viewpager height based on the page changes
 */
public class WrapContentHeightViewPager extends ViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageChangeListener();
    }

    // Page change listener to update the height on page change
    private void initPageChangeListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager measure its children with the incoming specs before the
        // current page is measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = getCurrentView(this);
        if (view != null) {
            // An UNSPECIFIED height lets the page report its full content height, which then
            // becomes the pager's exact height.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the child view showing the current page, or null if none is found.
     */
    public View getCurrentView(ViewPager viewPager) {
        try {
            final int currentItem = viewPager.getCurrentItem();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                final View child = viewPager.getChildAt(i);
                final ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();

                // The position field of ViewPager.LayoutParams is read through reflection. Any
                // exception is caught and the method returns null, so onMeasure keeps the incoming
                // height spec.
                Field f = layoutParams.getClass().getDeclaredField("position");
                f.setAccessible(true);
                int position = (Integer) f.get(layoutParams);

                // Decor children are skipped, because only real pages are matched to the current
                // item.
                if (!layoutParams.isDecor && currentItem == position) {
                    return child;
                }
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return null;
    }

    public static void addCarouselEffect(ViewPager2 viewPager, boolean isAnimation) {
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // Three offscreen pages are kept on each side, so the neighbours are laid out and can show
        // through the unclipped edges.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setPageTransformer(((page, position) -> {
            // The offset is minus one density in pixels, so translationX becomes density ×
            // position. At density 3, the page at position 1 shifts 3 px to the right.
            int nextItemVisibleOffset = (int) (-1 * Resources.getSystem().getDisplayMetrics().density);
            page.setTranslationX(-(nextItemVisibleOffset * position));
            if (isAnimation) {
                // Scale is 1.0 at the centre and 0.8 at position ±1. It keeps falling past that,
                // for example to 0.6 at position 2.
                page.setScaleY(0.8f + (1 - Math.abs(position)) * 0.2f);
            }
        }));
    }


}
