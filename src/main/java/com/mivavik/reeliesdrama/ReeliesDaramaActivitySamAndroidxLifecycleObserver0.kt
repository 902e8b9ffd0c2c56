/*
 * Adapts a Kotlin function to an androidx lifecycle Observer, so onChanged passes each emitted
 * value straight to the wrapped function. Equality and hashing both go by the wrapped function
 * rather than by the adapter instance.
 */
package com.mivavik.reeliesdrama

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

internal class ReeliesDaramaActivitySamAndroidxLifecycleObserver0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        this.function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when both wrap equal functions.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), other.getFunctionDelegate())
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the delegate's hash so that equal adapters also hash alike.
        return getFunctionDelegate().hashCode()
    }
}
