/*
 * Suspend wrapper that passes its arguments unchanged to Utils.hitLogoutApi, only reordering them
 * to match that call's parameters.
 */
package com.mivavik.app

import android.app.Activity
import android.view.View

internal suspend fun logoutUserBlock(
    context: Activity,
    view: View,
    isLoginBottomSheetRequired: Boolean,
    deviceRestricted: Boolean,
    showToastMessage: Boolean
) {
    Utils.hitLogoutApi(context, view,
        isLoginBottomSheetRequired , deviceRestricted, showToastMessage)
}
