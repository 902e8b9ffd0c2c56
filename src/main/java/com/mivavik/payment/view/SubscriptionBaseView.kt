package com.mivavik.payment.view

import androidx.fragment.app.Fragment

class SubscriptionBaseView: SubscriptionFragment() {
    /**
     * Detaches and re-attaches whatever sits in frame_layout with no animation, so its view is
     * rebuilt under the new theme and the back stack stays as it was. State loss is allowed, so
     * this can run after state is saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragmentToRemove: Fragment? = parentFragmentManager.findFragmentById(com.solvofen.R.id.frame_layout)

        // Detach the fragment in the transaction
        if (fragmentToRemove != null) {
            parentFragmentManager.beginTransaction()
                .detach(fragmentToRemove)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }

        // Nothing is re-attached when frame_layout was empty.
        if (fragmentToRemove != null) {
            parentFragmentManager.beginTransaction()
                .attach(fragmentToRemove)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }
}
