// Stand-in for firebase-auth's PhoneAuthProvider (firebase-auth is not served here). There is no
// SMS here: verifyPhoneNumber issues a six-digit code for a well-formed number (a "+" and 8 to 15
// digits) and keeps it in an in-memory inbox that tests read with sentCode(phone); it then reports
// onCodeSent (or onVerificationFailed for a malformed number) on the main thread, and after the
// timeout onCodeAutoRetrievalTimeOut. A credential is good only with that code for that
// verification id.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODE_BY_VERIFICATION = new HashMap<>();
    private static final Map<String, String> CODE_BY_PHONE = new HashMap<>();

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber == null ? "" : options.phoneNumber.replaceAll("[\\s-]", "");
        if (!phone.matches("\\+[0-9]{8,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            CODE_BY_VERIFICATION.put(verificationId, code);
            CODE_BY_PHONE.put(phone, code);
        }
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        main.postDelayed(() -> options.callbacks.onCodeAutoRetrievalTimeOut(verificationId),
                Math.max(0, options.timeoutMillis));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    static synchronized boolean checkCode(PhoneAuthCredential credential) {
        String code = CODE_BY_VERIFICATION.get(credential.verificationId);
        return code != null && code.equals(credential.getSmsCode());
    }

    /** Test hook: the code last "texted" to the number (as "+" and digits), or null. */
    public static synchronized String sentCode(String phone) {
        return CODE_BY_PHONE.get(phone);
    }
}
