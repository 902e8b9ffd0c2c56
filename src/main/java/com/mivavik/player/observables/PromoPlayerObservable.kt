/*
 * Holds shared ViewModel LiveData carrying an integer item and a promo-finished flag for
 * observers.
 */
package com.mivavik.player.observables

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PromoPlayerObservable: ViewModel() {
    val data = MutableLiveData<Int>()
    val promoFinished = MutableLiveData<Boolean>()
    fun data(item: Int) {
        // Direct assignment must run on the main thread; isPromoCompleted posts, so it can be
        // called from any thread.
        data.value = item
    }
    fun isPromoCompleted(isFinished: Boolean) {
        promoFinished.postValue(isFinished)
    }
}
