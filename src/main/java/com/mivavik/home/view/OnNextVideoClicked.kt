/*
 * Declares one callback receiving an Int position; each implementer decides what it does.
 */
package com.mivavik.home.view

interface OnNextVideoClicked {

    fun onNextVideoClickedItem(position: Int)
}
