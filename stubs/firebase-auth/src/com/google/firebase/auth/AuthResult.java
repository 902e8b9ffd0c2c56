// Stand-in for firebase-auth's AuthResult (firebase-auth is not served here): the result type of
// signInWithCredential; the app reads nothing from it.
package com.google.firebase.auth;

public interface AuthResult {
}
