/*
 * Mutable property reference bound to a receiver that must be a DetailPageBaseView, reading and
 * writing its screenRestrictionBottomSheet. set fails unless given a non-null
 * ScreenRestrictionDialog.
 */
package com.mivavik.shodetailpage.view

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ScreenRestrictionBottomSheetProperty(receiver: Any?) : MutablePropertyReference0Impl(
    receiver,
    DetailPageBaseView::class.java,
    "screenRestrictionBottomSheet",
    "getScreenRestrictionBottomSheet()Lcom/mivavik/shodetailpage/view/ScreenRestrictionDialog;",
    0
) {
    override fun get(): Any = (this.receiver as DetailPageBaseView).screenRestrictionBottomSheet

    override fun set(value: Any?) {
        (this.receiver as DetailPageBaseView).screenRestrictionBottomSheet = value as ScreenRestrictionDialog
    }
}
