package com.mivavik.payment.view

import androidx.fragment.app.Fragment

class SubscriptionBaseView: SubscriptionFragment() {
    /**
     * Swaps whatever sits in frame_layout for a fresh SubscriptionBaseView with no animation.
     * State loss is allowed, so this can run after state is saved.
     */
    override fun onThemeUpdated() {
        super.onThemeUpdated()
        val fragmentToRemove: Fragment? = parentFragmentManager.findFragmentById(com.solvofen.R.id.frame_layout)

        // Remove the fragment from the transaction
        if (fragmentToRemove != null) {
            parentFragmentManager.beginTransaction()
                .remove(fragmentToRemove)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }

        // Nothing is re-added when frame_layout was empty.
        if (fragmentToRemove != null) {
            val itemDetailFragment = SubscriptionBaseView()
            parentFragmentManager.beginTransaction()
                .add(com.solvofen.R.id.frame_layout, itemDetailFragment)
                .addToBackStack(SubscriptionBaseView::class.java.simpleName)
                .setCustomAnimations(0, 0)
                .commitAllowingStateLoss()
        }
    }
}
