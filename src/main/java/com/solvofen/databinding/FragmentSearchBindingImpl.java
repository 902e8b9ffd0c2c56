/*
 * Concrete binding for fragment_search with no variables or expressions. A static table gives each
 * of thirty view ids a slot, and mapBindings fills a 31-slot array from the inflated tree. The
 * private constructor casts those slots and passes them to the parent in its alphabetical
 * parameter order. After construction the root carries this binding as its tag and a rebind is
 * pending; executeBindings only clears the dirty flag and writes to no view.
 */
package com.solvofen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvofen.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * The layout has no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order listed here, starting at 1 because slot 0 is the root
        // ConstraintLayout. For example, R.id.audio_selector takes slot 17, and the constructor
        // passes bindings[17] second, as audioSelector.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_search_layout, 3);
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_clear_text, 6);
        sViewsWithIds.put(R.id.iv_voice_text, 7);
        sViewsWithIds.put(R.id.ic_voice, 8);
        sViewsWithIds.put(R.id.selector_layout, 9);
        sViewsWithIds.put(R.id.radio_group, 10);
        sViewsWithIds.put(R.id.all_selector, 11);
        sViewsWithIds.put(R.id.video_selector, 12);
        sViewsWithIds.put(R.id.series_selector, 13);
        sViewsWithIds.put(R.id.micro_series_selector, 14);
        sViewsWithIds.put(R.id.live_selector, 15);
        sViewsWithIds.put(R.id.channel_selector, 16);
        sViewsWithIds.put(R.id.audio_selector, 17);
        sViewsWithIds.put(R.id.rv_search, 18);
        sViewsWithIds.put(R.id.trending_list_parent, 19);
        sViewsWithIds.put(R.id.search_title_parent, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.rv_trending_titles, 22);
        sViewsWithIds.put(R.id.search_view, 23);
        sViewsWithIds.put(R.id.ic_voice_close, 24);
        sViewsWithIds.put(R.id.search_listener_view, 25);
        sViewsWithIds.put(R.id.listening_view, 26);
        sViewsWithIds.put(R.id.search_listener_view_error, 27);
        sViewsWithIds.put(R.id.txt_voice_1, 28);
        sViewsWithIds.put(R.id.image_speck_again, 29);
        sViewsWithIds.put(R.id.txt_voice_2, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 31 is the root slot plus the thirty ids; it must stay one more than the highest
        // slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and parameter order differ: the table numbers views in its own order while
        // the parent takes them alphabetically. Each cast therefore picks its slot by id, not by
        // position. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag records this binding on the root view
        // so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // check from another thread sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only resets the flag to clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
