/*
 * Wraps Android Log, writing under one shared tag that the two-argument logInfo replaces for all
 * later calls.
 */
package com.mivavik.app

import android.text.TextUtils
import android.util.Log

class Logger {
    private var tag = "Class:::"
    fun logError(e: Exception?) {
        if (e == null || TextUtils.isEmpty(e.message)) {
            print("Reached Test")
            return
        }
        Log.e(tag, e.message.toString())
    }
    fun logInfo(message: String): String {
        Log.i(tag, message)
        return message
    }

    fun logInfo(tag: String?, message: String) {
        // A null tag is stored as the text "null".
        this.tag = tag.toString()
        Log.i(tag, message)
    }

    fun logErrorThrowable(msg: String,th: Throwable) {
        Log.e(tag,msg, th)
    }
}
