package com.mivavik.views

import android.content.Context

/**
 * Holds what an avatar drawable is built from: the context for resources and the profile name.
 */
open class BaseDrawable {
    private var context: Context? = null
    private var profileDetails: String? = null

    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context? {
        return context
    }

    fun setProfileDetails(profileDetails: String?) {
        this.profileDetails = profileDetails
    }
}
