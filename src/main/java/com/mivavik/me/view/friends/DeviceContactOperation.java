/*
 * Takes a contact cursor and a context and returns a new, empty, raw list on each call, whatever
 * the cursor holds; the constructor gives each instance its own empty name list.
 */
package com.mivavik.me.view.friends;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

class DeviceContactOperation {
    private static final String TAG = "DeviceContactOperation";
    private List<String> getUserName;

    public DeviceContactOperation() {
        getUserName = new ArrayList<>();
    }

    public List processRetrievedContact(Cursor c, Context context) {
        return new ArrayList<>();
    }
}
