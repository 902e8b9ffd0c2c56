/*
 * A bound, writable property reference to `screenRestrictionBottomSheet` on one
 * `MicroSeriesDetailPage`, so that Kotlin reflection can read and replace that dialog.
 */
package com.mivavik.shodetailpage.view

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class MicroSeriesDetailPageScreenRestrictionBottomSheetProperty(
    receiver: Any
) : MutablePropertyReference0Impl(receiver, MicroSeriesDetailPage::class.java, "screenRestrictionBottomSheet", "getScreenRestrictionBottomSheet()Lcom/mivavik/shodetailpage/view/ScreenRestrictionDialog;", 0) {
    /**
     * The receiver must be a `MicroSeriesDetailPage`; any other object makes this cast throw.
     */
    override fun get(): Any? = (receiver as MicroSeriesDetailPage).screenRestrictionBottomSheet

    /**
     * Casting to non-null `ScreenRestrictionDialog` throws when the value is null or of another
     * type.
     */
    override fun set(value: Any?) {
        (receiver as MicroSeriesDetailPage).screenRestrictionBottomSheet = value as ScreenRestrictionDialog
    }
}
