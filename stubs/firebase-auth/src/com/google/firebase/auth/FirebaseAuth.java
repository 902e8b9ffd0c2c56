// Stand-in for firebase-auth's FirebaseAuth (firebase-auth is not served here): only the calls the
// app makes for phone sign-in. Nobody is ever signed in to Firebase here: signInWithCredential
// succeeds only for a phone credential whose code is the one PhoneAuthProvider issued for that
// verification (then the app logs in against its own backend), and fails otherwise.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential
                && PhoneAuthProvider.checkCode((PhoneAuthCredential) credential)) {
            return Tasks.forResult(new AuthResult() {
            });
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid."));
    }

    public void signOut() {
    }
}
