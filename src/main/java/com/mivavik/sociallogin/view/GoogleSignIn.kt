/*
 * Drives Google sign-in through SocialLoginViewModel in two steps. onActivityResult hands the
 * sign-in intent to the ViewModel and observes the returned task. When a task arrives,
 * initGoogleObserver starts observing the access token. Only once a token is present does
 * handleSignInResult build and store the SocialLogin record. Both LiveData objects belong to the
 * repository behind the ViewModel, so the token may be posted before its observer exists.
 */
package com.mivavik.sociallogin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.mivavik.app.BaseActivity
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.SocialLogin
import com.mivavik.sociallogin.SocialLoginViewModel
import com.mivavik.sociallogin.SocialLoginViewModelFactory

/**
 * Starts Google sign-in on its first creation (not again when recreated). On success it stores
 * the account together with the server-exchanged access token; otherwise it finishes.
 */
class GoogleSignIn : BaseActivity(){

      private lateinit var mGoogleSignInClient: GoogleSignInClient
     private lateinit var socialLoginViewModelFactory: SocialLoginViewModelFactory
     private lateinit var socialLoginViewModel: SocialLoginViewModel
     var serverAuthToken: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        socialLoginViewModelFactory = SocialLoginViewModelFactory()
        // ViewModelProvider returns the same ViewModel after a configuration change, so the
        // repository and its LiveData survive recreation.
        socialLoginViewModel = ViewModelProvider(this,socialLoginViewModelFactory).get(SocialLoginViewModel::class.java)
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.

        val gso =  GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, gso)
        if (savedInstanceState == null) {
            val signInIntent = mGoogleSignInClient.signInIntent
            // Request code 2000 must match the check in the repository's
            // onValidatingActivityResult, which ignores any other code.
            startActivityForResult(signInIntent, 2000)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed sign-in screen returns a code other than RESULT_OK, and this
        // activity then just closes.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK){
            socialLoginViewModel.onValidatingActivityResult(requestCode, resultCode, data).observe(this,{
                initGoogleObserver(it)
            })
        }else{
          finish()
        }

    }


    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>, accessToken: String) {
        // The repository already called getResult on this same task without an exception, so here
        // it returns the account.
        val account = completedTask.getResult(ApiException::class.java)

        val displayName = account?.displayName
        val first_name = displayName
        val last_name = displayName
        val email = account?.email
        val profileId = account?.id!!
        val profilePic = account.photoUrl.toString()
        val socialLogin = SocialLogin(
            profileId,
            com.mivavik.app.Constants.USING_GOOGLE_PLUS,
            "",
            "",
            email,
            first_name,
            last_name,
            profilePic,
            accessToken
        )
        DatabaseHelper().deleteUserSocialDetailsFromDb()
        DatabaseHelper().storeSocialLoginUserDetails(socialLogin)
        // RESULT_FIRST_USER marks a stored record, the same success code FacebookLogIn returns.
        setResult(Activity.RESULT_FIRST_USER)
        finish()
        // Signing out after storing clears the client's cached account, so the next sign-in starts
        // from a signed-out client.
        signOut()
    }

    private fun signOut(){
        mGoogleSignInClient.signOut()
    }

    private fun initGoogleObserver(account: Task<GoogleSignInAccount>){
        // LiveData hands a newly added observer its latest value, so a token posted before this
        // registration is still delivered.
        socialLoginViewModel.getAccessToken().observe(this,{
            serverAuthToken = it
            // A null token means the exchange failed: the screen closes as a cancelled sign-in does.
            if (serverAuthToken == null) finish() else handleSignInResult(account, serverAuthToken!!)
        })
    }
}
