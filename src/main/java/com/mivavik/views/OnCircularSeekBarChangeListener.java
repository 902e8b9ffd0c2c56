/*
 * Callback for progress changes on a CircularImageProgressBar, including whether the user caused
 * them.
 */
package com.mivavik.views;

public interface OnCircularSeekBarChangeListener
{
    void onProgressChanged(CircularImageProgressBar seekBar, int progress, boolean fromUser);
}
