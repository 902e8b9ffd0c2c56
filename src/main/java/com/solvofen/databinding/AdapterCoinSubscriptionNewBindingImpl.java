/*
 * Default concrete binding for the adapter_coin_subscription_new layout, with the same 31-entry
 * slot table as AdapterCoinSubscriptionNewBindingArImpl. The public constructor maps the root view
 * into a 32-slot array. The private one casts each slot into the parent's typed fields, tags the
 * root and marks the binding dirty. Because the layout has no variables or observed fields,
 * executeBindings has nothing to apply and only clears the flag.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class AdapterCoinSubscriptionNewBindingImpl extends AdapterCoinSubscriptionNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IDs are numbered top to bottom in slots 1 to 31. For example, R.id.clWatchAdLimit gets
        // slot 29, and that slot is cast to ConstraintLayout in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clBestValueContent, 1);
        sViewsWithIds.put(R.id.tvBestValue, 2);
        sViewsWithIds.put(R.id.clSubscribeCard, 3);
        sViewsWithIds.put(R.id.tvSubscribeTitle, 4);
        sViewsWithIds.put(R.id.tvSubscribeSubtitle, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.tvDays, 7);
        sViewsWithIds.put(R.id.viewSubsDivider, 8);
        sViewsWithIds.put(R.id.clDeviceLimit, 9);
        sViewsWithIds.put(R.id.ivDeviceLimit, 10);
        sViewsWithIds.put(R.id.tvDeviceLimit, 11);
        sViewsWithIds.put(R.id.tvDeviceLimitCount, 12);
        sViewsWithIds.put(R.id.clScreenLimit, 13);
        sViewsWithIds.put(R.id.ivScreenLimit, 14);
        sViewsWithIds.put(R.id.tvScreenLimit, 15);
        sViewsWithIds.put(R.id.tvScreenLimitCount, 16);
        sViewsWithIds.put(R.id.clVideoLimit, 17);
        sViewsWithIds.put(R.id.ivVideoLimit, 18);
        sViewsWithIds.put(R.id.tvVideoLimit, 19);
        sViewsWithIds.put(R.id.tvVideoLimitCount, 20);
        sViewsWithIds.put(R.id.clOfflineLimit, 21);
        sViewsWithIds.put(R.id.ivOfflineLimit, 22);
        sViewsWithIds.put(R.id.tvOfflineLimit, 23);
        sViewsWithIds.put(R.id.tvOfflineLimitCount, 24);
        sViewsWithIds.put(R.id.clLiveStreamLimit, 25);
        sViewsWithIds.put(R.id.ivLiveStreamLimit, 26);
        sViewsWithIds.put(R.id.tvLiveStreamLimit, 27);
        sViewsWithIds.put(R.id.tvLiveStreamLimitCount, 28);
        sViewsWithIds.put(R.id.clWatchAdLimit, 29);
        sViewsWithIds.put(R.id.ivWatchAdLimit, 30);
        sViewsWithIds.put(R.id.tvWatchAdLimit, 31);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AdapterCoinSubscriptionNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and places each view whose ID is in the table
        // into its slot, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AdapterCoinSubscriptionNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ConstraintLayouts, then ImageViews, then TextViews, then the divider,
        // so slots are taken out of order. clDeviceLimit is bindings[9], and tvSubscribeTitle is
        // bindings[4], coming after tvSubscribeSubtitle at bindings[5].
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[29]
            , (ImageView) bindings[10]
            , (ImageView) bindings[26]
            , (ImageView) bindings[22]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (ImageView) bindings[30]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[31]
            , (View) bindings[8]
            );
        // With its tag cleared and setRootTag called, the root view carries this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so it reports pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single bit in use, since there are no variables that would need
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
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
