/*
 * Concrete binding for the multi-payment bottom sheet. It finds the root and 45 views with ids in
 * one walk of the tree and hands them to the parent's constructor as typed fields. No variables,
 * includes or observable fields are involved, so the dirty flag only marks that the first, empty
 * pass is still due. sViewsWithIds fixes the slot of each view, and the constructor's argument
 * list must read those same slots in the parent's parameter order.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

public class BottomSheetMultiPaymentOptionsBindingImpl extends BottomSheetMultiPaymentOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested bindings are created or forwarded to.
        sIncludes = null;
        // Each id gets its own slot, from 1 to 45; slot 0 is kept for the root, which mapBindings
        // finds by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clPaymentContent, 1);
        sViewsWithIds.put(R.id.viewHandle, 2);
        sViewsWithIds.put(R.id.nsvPaymentContent, 3);
        sViewsWithIds.put(R.id.ivPaymentLoader, 4);
        sViewsWithIds.put(R.id.tvBackToMainMenu, 5);
        sViewsWithIds.put(R.id.tvCoinCount, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.tvHeader, 8);
        sViewsWithIds.put(R.id.tvSubHeader, 9);
        sViewsWithIds.put(R.id.clContinueWatchContent, 10);
        sViewsWithIds.put(R.id.ivContinueWatch, 11);
        sViewsWithIds.put(R.id.tvContinueWatch, 12);
        sViewsWithIds.put(R.id.viewPaymentDivider, 13);
        sViewsWithIds.put(R.id.tvUnlockEpisode, 14);
        sViewsWithIds.put(R.id.clUnlockNow, 15);
        sViewsWithIds.put(R.id.tvAlmostThere, 16);
        sViewsWithIds.put(R.id.clSubUnlockNow, 17);
        sViewsWithIds.put(R.id.ivUnlockCoin, 18);
        sViewsWithIds.put(R.id.tvUnlockTitle, 19);
        sViewsWithIds.put(R.id.tvUnlockSubtitle, 20);
        sViewsWithIds.put(R.id.ivUnlockLoader, 21);
        sViewsWithIds.put(R.id.tvCoinUnlockCount, 22);
        sViewsWithIds.put(R.id.clBestValueContentMain, 23);
        sViewsWithIds.put(R.id.clBestValueContent, 24);
        sViewsWithIds.put(R.id.tvBestValue, 25);
        sViewsWithIds.put(R.id.clSubscribeCard, 26);
        sViewsWithIds.put(R.id.icSubscribe, 27);
        sViewsWithIds.put(R.id.tvSubscribeTitle, 28);
        sViewsWithIds.put(R.id.tvSubscribeSubtitle, 29);
        sViewsWithIds.put(R.id.viewSubsDivider, 30);
        sViewsWithIds.put(R.id.clHdStream, 31);
        sViewsWithIds.put(R.id.icHdStream, 32);
        sViewsWithIds.put(R.id.tvFeatures, 33);
        sViewsWithIds.put(R.id.clNoAds, 34);
        sViewsWithIds.put(R.id.icNoAds, 35);
        sViewsWithIds.put(R.id.tvNoAds, 36);
        sViewsWithIds.put(R.id.clCancel, 37);
        sViewsWithIds.put(R.id.icCancel, 38);
        sViewsWithIds.put(R.id.tvCancel, 39);
        sViewsWithIds.put(R.id.ivSubcscriptionUnlockLoader, 40);
        sViewsWithIds.put(R.id.clWatchAd, 41);
        sViewsWithIds.put(R.id.paywallAdLoadingView, 42);
        sViewsWithIds.put(R.id.icWatchAd, 43);
        sViewsWithIds.put(R.id.tvWatchAdTitle, 44);
        sViewsWithIds.put(R.id.tvWatchAdSubtitle, 45);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetMultiPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 46 slots cover the root plus the 45 mapped ids; a new entry in sViewsWithIds needs
        // this count raised above its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private BottomSheetMultiPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: clBestValueContent in
        // slot 24 comes first, and clBestValueContentMain in slot 23 comes second. Each cast must
        // match the view's class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.mivavik.views.customview.PaywallAdLoadingView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[30]
            );
        // The root comes from slot 0, the one slot not passed to the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that let mapBindings spot the root; the other views were found by
        // id, so they are left alone.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Sets the flag and asks for a rebind; the pass itself finds nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Posts the pass instead of running it inline, so repeated invalidations fold into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, because the layout declares no variables, yet every id reports
        // success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change marks the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This only resets the flag; the views were assigned once in the constructor, and no
            // expression updates them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
