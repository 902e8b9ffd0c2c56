/*
 * Holds the 35 identified views of one inflated subscription-card layout and hands them to its
 * parent binding. The static table gives each view ID a slot, and mapBindings fills a 36-slot
 * array from the root view. The private constructor then casts each slot to its view type. No
 * variables or observable fields are declared, so the dirty flag is the only mutable state:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class AdapterCoinSubscriptionBindingImpl extends AdapterCoinSubscriptionBinding  {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view ID with its slot in the bindings array. Slots must be unique and
        // below the 36 passed to mapBindings, because slot 0 is kept for the root. For example,
        // R.id.header_txt goes to slot 1, which the constructor casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_txt, 1);
        sViewsWithIds.put(R.id.planTitle, 2);
        sViewsWithIds.put(R.id.trail_period, 3);
        sViewsWithIds.put(R.id.plantrail, 4);
        sViewsWithIds.put(R.id.tvMostRecommaned, 5);
        sViewsWithIds.put(R.id.planDescription, 6);
        sViewsWithIds.put(R.id.priceSection, 7);
        sViewsWithIds.put(R.id.originalPrice, 8);
        sViewsWithIds.put(R.id.discountedPrice, 9);
        sViewsWithIds.put(R.id.yearmonthtxt, 10);
        sViewsWithIds.put(R.id.tvCurrentPlan, 11);
        sViewsWithIds.put(R.id.divider_plan, 12);
        sViewsWithIds.put(R.id.device_layout, 13);
        sViewsWithIds.put(R.id.device_limit_img, 14);
        sViewsWithIds.put(R.id.device_limit, 15);
        sViewsWithIds.put(R.id.device_limit_count, 16);
        sViewsWithIds.put(R.id.screen_layout, 17);
        sViewsWithIds.put(R.id.screen_limit_img, 18);
        sViewsWithIds.put(R.id.screen_limit, 19);
        sViewsWithIds.put(R.id.screen_limit_count, 20);
        sViewsWithIds.put(R.id.video_quality_layout, 21);
        sViewsWithIds.put(R.id.video_quality_img, 22);
        sViewsWithIds.put(R.id.video_quality, 23);
        sViewsWithIds.put(R.id.video_quality_count, 24);
        sViewsWithIds.put(R.id.offline_device_layout, 25);
        sViewsWithIds.put(R.id.offline_device_img, 26);
        sViewsWithIds.put(R.id.offline_device, 27);
        sViewsWithIds.put(R.id.offline_device_count, 28);
        sViewsWithIds.put(R.id.watch_ads_layout, 29);
        sViewsWithIds.put(R.id.watch_ads_img, 30);
        sViewsWithIds.put(R.id.watch_ads, 31);
        sViewsWithIds.put(R.id.live_streaming_layout, 32);
        sViewsWithIds.put(R.id.live_streaming_img, 33);
        sViewsWithIds.put(R.id.live_streaming, 34);
        sViewsWithIds.put(R.id.expiryDate, 35);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L sets every bit, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the value to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public AdapterCoinSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root at 0 plus 35 mapped IDs. An ID added to the table with
        // slot 36 or higher would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The super call lists slots in the parent constructor's parameter order, not in slot order.
     * The first view passed is slot 13 (device_layout) and the last is slot 10 (yearmonthtxt).
     * Each cast must match that view's class in the layout, or construction fails with
     * ClassCastException.
     */
    private AdapterCoinSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[14]
            , (TextView) bindings[9]
            , (View) bindings[12]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[34]
            , (ImageView) bindings[33]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[31]
            , (ImageView) bindings[30]
            , (LinearLayout) bindings[29]
            , (TextView) bindings[10]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared once mapping is done, and setRootTag
        // then tags the root with this binding so DataBindingUtil.getBinding can find it later.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this object's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see the same value from any thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings runs, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
