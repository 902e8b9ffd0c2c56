/*
 * Reports the position of a tapped tab in a tab strip.
 */
package com.mivavik.studiodetailpage.view

interface TabsListener {
    fun tabClicked(position: Int)
}
