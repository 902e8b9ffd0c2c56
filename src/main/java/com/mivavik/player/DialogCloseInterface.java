/*
 * Single-method callback with no arguments and no result, named for a dialog closing.
 */
package com.mivavik.player;

public interface DialogCloseInterface {
    void onDialogClosed();
}
