/*
 * Callback that hands a selected ProfileData to its implementer through onProfileSelection.
 */
package com.mivavik.profile

import com.mivavik.profile.model.ProfileData

interface MultiLoginSelection {
    abstract fun onProfileSelection(data: ProfileData)
}
