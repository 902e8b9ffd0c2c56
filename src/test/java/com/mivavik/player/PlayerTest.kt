package com.mivavik.player

import android.app.Activity
import android.content.Intent

import backend.Store
import com.mivavik.AppStart

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * What the player tests share: fresh users of the backend stand-in (its state lives as long as the
 * test JVM, so each test makes its own user), waiting for the app's answers, and starting a player
 * screen with the intent the app's screens give it.
 */
object PlayerTest {

    private var users = 0

    /** A new signed-up user of the stand-in (no plan, no orders, no history), signed in here. */
    fun newUser(): Store.User {
        users++
        val stamp = System.nanoTime() % 100000
        val user = AppStart.backend.store().addUser("Viewer$users", "viewer$users.$stamp@mail.test", "55577$users$stamp")
        AppStart.signIn(user.id)
        return user
    }

    /** Runs the main looper until [done] holds, or [millis] have passed. */
    fun until(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            AppStart.settle(50)
        }
        return done()
    }

    /** Starts [type] with [extras] as its intent's extras, up to resumed. */
    fun <A : Activity> launch(type: Class<A>, vararg extras: Pair<String, Any>): ActivityController<A> {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        for ((key, value) in extras) {
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
            }
        }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The stand-in's URL of a media file the players stream. */
    fun media(path: String) = AppStart.backend.baseUrl() + "media/" + path

    fun views(titleSlug: String): Int = AppStart.backend.store().card(titleSlug).get("view_count").asInt
}
