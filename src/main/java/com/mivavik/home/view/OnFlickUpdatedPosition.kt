/*
 * Declares one no-argument callback that implementers must provide for this event.
 */
package com.mivavik.home.view

interface OnFlickUpdatedPosition {


    fun onFlickUpdatedPosition()
}
