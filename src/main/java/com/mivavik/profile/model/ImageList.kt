package com.mivavik.profile.model

/**
 * One section of the picture list: type 1 holds the pictures the profile used before
 * (profilePicture), type 2 the default avatars (defaultProfileImg).
 */
class ImageList {
    var title: String? = null
    var type: Int = 0
    var profilePicture: ArrayList<String>? = null
    var defaultProfileImg: ArrayList<String>? = null
}
