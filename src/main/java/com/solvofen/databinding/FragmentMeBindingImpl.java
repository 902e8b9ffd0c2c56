/*
 * Connects an inflated view tree to the typed view fields declared by FragmentMeBinding, and
 * tracks whether a rebind is pending. A static table gives each known view id a slot number. The
 * public constructor has ViewDataBinding.mapBindings fill a 124-slot array from the root view, and
 * the private constructor casts each slot to its widget type and passes it to the superclass.
 * Nothing is bound from variables or observable fields, so the bind cycle updates no views:
 * invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings reads the flags, and
 * executeBindings clears them, all under the instance lock.
 */
package com.solvofen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvofen.R;

/**
 * Binds no data expressions, so apart from looking up views its work is bookkeeping on
 * mDirtyFlags; build it through the public constructor so the slot array matches sViewsWithIds.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * Null because no included layouts are declared, so mapBindings gets no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to the index in the bindings array where mapBindings stores that
     * view; it is filled once in the static block below and is only read after that, on every
     * construction.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are resource ids and values are slot numbers 1 through 123 in ascending order, one
        // id per slot. A number changed here must match the cast at the same index in the private
        // constructor, or the wrong view reaches the wrong field or the cast throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the app bar layout id maps to 1, so mapBindings places that view in
        // bindings[1], and the private constructor casts bindings[1] to AppBarLayout as the first
        // view argument to the superclass.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.card_profile, 2);
        sViewsWithIds.put(R.id.cv_profile, 3);
        sViewsWithIds.put(R.id.iv_profile_image, 4);
        sViewsWithIds.put(R.id.crown_badge, 5);
        sViewsWithIds.put(R.id.crown_icon, 6);
        sViewsWithIds.put(R.id.profile_view, 7);
        sViewsWithIds.put(R.id.iv_edit_profile, 8);
        sViewsWithIds.put(R.id.rl_header_profile, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.tv_guest_user, 11);
        sViewsWithIds.put(R.id.tv_uid, 12);
        sViewsWithIds.put(R.id.multi_profile_view, 13);
        sViewsWithIds.put(R.id.tv_update_edit, 14);
        sViewsWithIds.put(R.id.tv_icon, 15);
        sViewsWithIds.put(R.id.upgrade_layout, 16);
        sViewsWithIds.put(R.id.tv_upgrade_user, 17);
        sViewsWithIds.put(R.id.scroll, 18);
        sViewsWithIds.put(R.id.btn_login, 19);
        sViewsWithIds.put(R.id.cv_coin, 20);
        sViewsWithIds.put(R.id.tv_balance_coin, 21);
        sViewsWithIds.put(R.id.tv_coin_balance, 22);
        sViewsWithIds.put(R.id.tv_header_category, 23);
        sViewsWithIds.put(R.id.rl_category_section, 24);
        sViewsWithIds.put(R.id.iv_movies, 25);
        sViewsWithIds.put(R.id.tv_movies, 26);
        sViewsWithIds.put(R.id.tv_sub_movies, 27);
        sViewsWithIds.put(R.id.divider_movies, 28);
        sViewsWithIds.put(R.id.rl_web_series_section, 29);
        sViewsWithIds.put(R.id.iv_web_series, 30);
        sViewsWithIds.put(R.id.tv_web_series, 31);
        sViewsWithIds.put(R.id.tv_sub_web_series, 32);
        sViewsWithIds.put(R.id.divider_web_series, 33);
        sViewsWithIds.put(R.id.rl_micro_series_section, 34);
        sViewsWithIds.put(R.id.iv_micro_series, 35);
        sViewsWithIds.put(R.id.tv_micro_series, 36);
        sViewsWithIds.put(R.id.tv_micro_web_series, 37);
        sViewsWithIds.put(R.id.divider_micro_series, 38);
        sViewsWithIds.put(R.id.rl_more_section, 39);
        sViewsWithIds.put(R.id.iv_more, 40);
        sViewsWithIds.put(R.id.tv_more, 41);
        sViewsWithIds.put(R.id.tv_sub_more, 42);
        sViewsWithIds.put(R.id.rl_channel_section, 43);
        sViewsWithIds.put(R.id.iv_channel, 44);
        sViewsWithIds.put(R.id.tv_channel, 45);
        sViewsWithIds.put(R.id.tv_sub_channel, 46);
        sViewsWithIds.put(R.id.divider_more, 47);
        sViewsWithIds.put(R.id.divider_channel, 48);
        sViewsWithIds.put(R.id.rl_live_streaming, 49);
        sViewsWithIds.put(R.id.iv_live_streaming, 50);
        sViewsWithIds.put(R.id.tv_live_streaming, 51);
        sViewsWithIds.put(R.id.tv_sub_live_streaming, 52);
        sViewsWithIds.put(R.id.divider_live_streaming, 53);
        sViewsWithIds.put(R.id.divider_4, 54);
        sViewsWithIds.put(R.id.tv_header_my_update, 55);
        sViewsWithIds.put(R.id.rl_promo_section, 56);
        sViewsWithIds.put(R.id.tv_promo, 57);
        sViewsWithIds.put(R.id.rl_my_history_section, 58);
        sViewsWithIds.put(R.id.iv_watch_history, 59);
        sViewsWithIds.put(R.id.tv_my_history, 60);
        sViewsWithIds.put(R.id.tv_sub_my_history, 61);
        sViewsWithIds.put(R.id.divider_my_history, 62);
        sViewsWithIds.put(R.id.rl_my_like_section, 63);
        sViewsWithIds.put(R.id.iv_like, 64);
        sViewsWithIds.put(R.id.tv_my_likes, 65);
        sViewsWithIds.put(R.id.tv_sub_my_likes, 66);
        sViewsWithIds.put(R.id.divider_my_likes, 67);
        sViewsWithIds.put(R.id.rl_friends_section, 68);
        sViewsWithIds.put(R.id.iv_friends, 69);
        sViewsWithIds.put(R.id.tv_friends, 70);
        sViewsWithIds.put(R.id.tv_sub_friends, 71);
        sViewsWithIds.put(R.id.divider_friends, 72);
        sViewsWithIds.put(R.id.rl_payment_history_section, 73);
        sViewsWithIds.put(R.id.iv_payment_history, 74);
        sViewsWithIds.put(R.id.tv_transaction_history, 75);
        sViewsWithIds.put(R.id.tv_sub_transaction_history, 76);
        sViewsWithIds.put(R.id.tv_following_studio, 77);
        sViewsWithIds.put(R.id.tv_my_watch_list, 78);
        sViewsWithIds.put(R.id.divider_2, 79);
        sViewsWithIds.put(R.id.tv_social_connect, 80);
        sViewsWithIds.put(R.id.divider_3, 81);
        sViewsWithIds.put(R.id.tv_others, 82);
        sViewsWithIds.put(R.id.rl_password_section, 83);
        sViewsWithIds.put(R.id.iv_change_password, 84);
        sViewsWithIds.put(R.id.tv_change_password, 85);
        sViewsWithIds.put(R.id.tv_sub_password, 86);
        sViewsWithIds.put(R.id.divider_password, 87);
        sViewsWithIds.put(R.id.rl_activate_tv, 88);
        sViewsWithIds.put(R.id.iv_activate_tv, 89);
        sViewsWithIds.put(R.id.tv_activate_tv, 90);
        sViewsWithIds.put(R.id.tv_sub_activate_tv, 91);
        sViewsWithIds.put(R.id.divider_activate_tv, 92);
        sViewsWithIds.put(R.id.rl_settings, 93);
        sViewsWithIds.put(R.id.iv_settings, 94);
        sViewsWithIds.put(R.id.tv_settings, 95);
        sViewsWithIds.put(R.id.tv_sub_settings, 96);
        sViewsWithIds.put(R.id.divider_language, 97);
        sViewsWithIds.put(R.id.rl_language, 98);
        sViewsWithIds.put(R.id.iv_language, 99);
        sViewsWithIds.put(R.id.tv_language, 100);
        sViewsWithIds.put(R.id.tv_sub_language, 101);
        sViewsWithIds.put(R.id.divider_rate_us, 102);
        sViewsWithIds.put(R.id.rl_rate_us, 103);
        sViewsWithIds.put(R.id.iv_rate_us, 104);
        sViewsWithIds.put(R.id.tv_rate_us, 105);
        sViewsWithIds.put(R.id.tv_sub_rate_us, 106);
        sViewsWithIds.put(R.id.divider_privacy, 107);
        sViewsWithIds.put(R.id.rl_manage_device, 108);
        sViewsWithIds.put(R.id.iv_manage_device, 109);
        sViewsWithIds.put(R.id.tv_manage_device, 110);
        sViewsWithIds.put(R.id.tv_sub_manage_device, 111);
        sViewsWithIds.put(R.id.manage_device_settings, 112);
        sViewsWithIds.put(R.id.rl_privacy_policy, 113);
        sViewsWithIds.put(R.id.iv_privacy_policy, 114);
        sViewsWithIds.put(R.id.tv_privacy_policy, 115);
        sViewsWithIds.put(R.id.tv_sub_privacy_policy, 116);
        sViewsWithIds.put(R.id.divider_settings, 117);
        sViewsWithIds.put(R.id.rl_logout_section, 118);
        sViewsWithIds.put(R.id.iv_logout, 119);
        sViewsWithIds.put(R.id.tv_logout, 120);
        sViewsWithIds.put(R.id.tv_sub_logout, 121);
        sViewsWithIds.put(R.id.divider_logout, 122);
        // Slot 123 is the highest in the table, which is why the public constructor asks
        // mapBindings for 124 slots, indices 0 through 123; adding a view here means raising that
        // count too.
        sViewsWithIds.put(R.id.tv_app_version, 123);
    }

    /**
     * Entry point for an inflated root: mapBindings walks the view tree under root and returns an
     * array indexed as sViewsWithIds says, and the private constructor then turns that array into
     * fields.
     */
    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 124 must exceed every value in sViewsWithIds; slot 0 has no entry in the
        // table, yet the private constructor still reads it and casts it to ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 124, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; it is private so the array always comes from mapBindings with
     * this class's table and slot count.
     */
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, so no field listeners are registered and
        // onFieldChange has nothing to report. Each later argument is one slot cast to the type
        // the superclass parameter expects, in that parameter's order. A slot that mapBindings
        // left empty arrives as null, and a view of another type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[97]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[122]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[87]
            , (android.view.View) bindings[107]
            , (android.view.View) bindings[102]
            , (android.view.View) bindings[117]
            , (android.view.View) bindings[33]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[114]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[104]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[112]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[88]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[93]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[90]
            , (com.google.android.material.textview.MaterialTextView) bindings[123]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[85]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[77]
            , (com.google.android.material.textview.MaterialTextView) bindings[70]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[55]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[100]
            , (com.google.android.material.textview.MaterialTextView) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[120]
            , (com.google.android.material.textview.MaterialTextView) bindings[110]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[60]
            , (com.google.android.material.textview.MaterialTextView) bindings[65]
            , (com.google.android.material.textview.MaterialTextView) bindings[78]
            , (com.google.android.material.textview.MaterialTextView) bindings[82]
            , (com.google.android.material.textview.MaterialTextView) bindings[115]
            , (com.google.android.material.textview.MaterialTextView) bindings[57]
            , (com.google.android.material.textview.MaterialTextView) bindings[105]
            , (com.google.android.material.textview.MaterialTextView) bindings[95]
            , (com.google.android.material.textview.MaterialTextView) bindings[80]
            , (com.google.android.material.textview.MaterialTextView) bindings[91]
            , (com.google.android.material.textview.MaterialTextView) bindings[46]
            , (com.google.android.material.textview.MaterialTextView) bindings[71]
            , (com.google.android.material.textview.MaterialTextView) bindings[101]
            , (com.google.android.material.textview.MaterialTextView) bindings[52]
            , (com.google.android.material.textview.MaterialTextView) bindings[121]
            , (com.google.android.material.textview.MaterialTextView) bindings[111]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[61]
            , (com.google.android.material.textview.MaterialTextView) bindings[66]
            , (com.google.android.material.textview.MaterialTextView) bindings[86]
            , (com.google.android.material.textview.MaterialTextView) bindings[116]
            , (com.google.android.material.textview.MaterialTextView) bindings[106]
            , (com.google.android.material.textview.MaterialTextView) bindings[96]
            , (com.google.android.material.textview.MaterialTextView) bindings[76]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[75]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears navLayout's plain tag once mapBindings has already used the view tags to fill the
        // slots.
        this.navLayout.setTag(null);
        // Stores this binding on the root view, which is how the data binding library later finds
        // the existing binding for that view.
        setRootTag(root);
        // Runs last, so every field is already set when a rebind is requested; it also replaces
        // the all-ones starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale; after construction, 1 is the only nonzero value this class
     * assigns, since it has no variables or fields whose changes would need their own bits.
     */
    @Override
    public void invalidateAll() {
        // The write takes the instance lock that hasPendingBindings and executeBindings also hold,
        // so this write and their reads and resets happen one at a time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks the library to run executeBindings later
        // rather than running it inline here.
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is nonzero: from construction until the first
     * executeBindings, and again after each invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; with no included bindings to ask, the answer rests on this one
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached when the flags are 0, meaning executeBindings has run since the last
        // invalidateAll.
        return false;
    }

    /**
     * Accepts any variable id and any value, including null, stores nothing, and returns true for
     * every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         return true; 
    }

    /**
     * With zero local fields passed to the superclass, no observable is watched, so every call
     * returns false and so never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Has no expressions to evaluate and no views to update; it consumes the pending state by
     * resetting mDirtyFlags to 0, after which hasPendingBindings returns false until invalidateAll
     * runs again.
     */
    @Override
    public void executeBindings() {
        // Holds the same lock as invalidateAll, so a concurrent invalidate either lands before
        // this reset and is cleared by it, or lands after it and leaves the binding dirty again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
