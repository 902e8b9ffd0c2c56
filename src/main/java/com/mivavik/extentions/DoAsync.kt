/*
 * Starts the given handler on an AsyncTask background thread as soon as the object is constructed.
 */
package com.mivavik.extentions

import android.os.AsyncTask

class DoAsync(val handler:()->Unit): AsyncTask<Void,Void,Void>() {
    init {
        execute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
