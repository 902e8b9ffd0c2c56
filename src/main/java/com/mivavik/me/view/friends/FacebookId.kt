package com.mivavik.me.view.friends

import com.google.gson.annotations.SerializedName

/**
 * The body of the Facebook friends sync: the ids of the user's Facebook friends.
 */
data class FacebookId(@SerializedName("facebook_ids") val facebookIds: List<String>)
