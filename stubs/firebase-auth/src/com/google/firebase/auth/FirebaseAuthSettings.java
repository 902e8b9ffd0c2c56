// Stand-in for firebase-auth's FirebaseAuthSettings (firebase-auth is not served here): the app
// only reads it from FirebaseAuth.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
}
