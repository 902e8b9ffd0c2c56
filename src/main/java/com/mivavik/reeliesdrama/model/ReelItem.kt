/*
 * Holds one reel's video URL and title as an immutable value.
 */
package com.mivavik.reeliesdrama.model

data class ReelItem(
    val videoUrl: String,
    val title: String
)
