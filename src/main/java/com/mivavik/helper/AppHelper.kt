/*
 * Hands callers the AppController singleton through an instance method.
 */
package com.mivavik.helper

import com.mivavik.app.AppController

class AppHelper {

    fun getContextInstance(): AppController {
        return AppController.getInstance()
    }
}
