/*
 * Reports the position of a clicked home banner item to the implementer.
 */
package com.mivavik.interfaces

interface OnHomeBannerClick {
    fun isClick(onItemClickPosition: Int)
}
