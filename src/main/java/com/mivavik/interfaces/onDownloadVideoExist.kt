/*
 * Tells the implementer, as a Boolean, whether a video-exists check succeeded.
 */
package com.mivavik.interfaces

interface onDownloadVideoExist {
    fun onVideoExist(isSuccess: Boolean)
}
