package com.mivavik.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import backend.Store
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.mivavik.AppStart
import com.mivavik.home.view.DashboardBaseView
import com.mivavik.model.Data

/**
 * What the payment tests share: fresh users of the backend stand-in (its state lives as long as
 * the test JVM, so each test makes its own user), waiting for the app's answers, store purchases
 * as Play would hand them to the app, and the stand-in's coin packs in the app's model.
 */
object PaymentTest {

    private var users = 0

    /** A new signed-up user of the stand-in with [coins], signed in on this device. */
    fun newUser(coins: Int = 0): Store.User {
        users++
        val stamp = System.nanoTime() % 100000
        val user = AppStart.backend.store().addUser("Payer$users", "payer$users.$stamp@mail.test", "55577$users$stamp")
        user.coins = coins
        AppStart.signIn(user.id)
        return user
    }

    /** Runs the main looper until [done] holds for the stream's value, or [millis] have passed. */
    fun <T> await(data: LiveData<T>, millis: Long = 8000, done: (T?) -> Boolean): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done(data.value)) return data.value
            AppStart.settle(50)
        }
        return data.value
    }

    /** Runs the main looper until [done] holds, or [millis] have passed. */
    fun until(millis: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppStart.settle(50)
        }
        return done()
    }

    /** A purchase as the Play library reports it (purchaseState 0 is purchased, 4 pending). */
    fun purchase(token: String, productId: String, state: Int = 0, acknowledged: Boolean = true): Purchase =
        Purchase(
            """{"orderId":"GPA.$token","packageName":"com.solvofen","productId":"$productId","productIds":["$productId"],""" +
                """"purchaseTime":1700000000000,"purchaseState":$state,"purchaseToken":"$token","acknowledged":$acknowledged}""",
            "signature"
        )

    /** The stand-in's coin pack [id] in the app's model, as the coin screens receive it. */
    fun coinPack(id: String): Data = Gson().fromJson(AppStart.backend.store().coinPack(id), Data::class.java)

    /** The dashboard's fragments of type [T], the screens opened over the tabs first. */
    inline fun <reified T : Fragment> DashboardBaseView.shown(): List<T> =
        supportFragmentManager.fragments.filterIsInstance<T>().reversed()
}
