/*
 * Runs the given callback on each onStart except the first, which only clears the isFirstStart
 * flag.
 */
package com.mivavik.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver(private val onAppResumed: () -> Unit) : DefaultLifecycleObserver {
    private var isFirstStart = true
    override fun onStart(owner: LifecycleOwner) {
        if (isFirstStart) {
            isFirstStart = false
            return
        }
        onAppResumed.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
