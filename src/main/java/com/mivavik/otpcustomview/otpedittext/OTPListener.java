package com.mivavik.otpcustomview.otpedittext;

/**
 * Hears an OtpTextView's input: true once every box is filled, false after any other change.
 */
public interface OTPListener {
    void addTextChange(boolean isEnableButton);
}
