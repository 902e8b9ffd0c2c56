// Stands in for com.google.firebase:firebase-appcheck (not served): only the members the app
// calls. No attestation happens here; the installed factory is only kept.
package com.google.firebase.appcheck

/** Creates the provider that attests this app to Firebase. */
interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    private var providerFactory: AppCheckProviderFactory? = null
    private var tokenAutoRefreshEnabled = false

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory, isTokenAutoRefreshEnabled: Boolean) {
        providerFactory = factory
        tokenAutoRefreshEnabled = isTokenAutoRefreshEnabled
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}
