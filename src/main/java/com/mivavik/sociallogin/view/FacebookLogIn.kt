/*
 * Runs a Facebook login, fetches the user's profile through the Graph API and stores it as the
 * local social login record. onCreate clears any earlier SDK session, starts the login and
 * registers a callback. The login result comes back through onActivityResult, which must forward
 * it to callbackManager for that callback to fire. On success, onSuccessCall requests the fields
 * set by graphCall and getProfileDetails saves them. The activity returns RESULT_FIRST_USER when a
 * record was stored and RESULT_OK on errors; on cancel it sets no result, which leaves the default
 * RESULT_CANCELED.
 */
package com.mivavik.sociallogin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.solvofen.R
import com.mivavik.app.BaseActivity
import com.mivavik.app.Logger
import com.mivavik.database.DatabaseHelper
import com.mivavik.database.entity.SocialLogin
import org.json.JSONObject

class FacebookLogIn : BaseActivity() {
    private var callbackManager: CallbackManager? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FacebookSdk.fullyInitialize()
        FacebookSdk.getApplicationSignature(this)

        callbackManager = CallbackManager.Factory.create()

        val permissions = listOf(
            this@FacebookLogIn.resources.getString(R.string.permission_email),
            this@FacebookLogIn.resources.getString(R.string.public_profile)
        )
        // Logging out first means each login starts without a cached Facebook session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance()
            .logInWithReadPermissions(this, permissions)

        // Registering after starting the login still works, since the outcome is delivered only
        // once onActivityResult passes it to callbackManager.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {

                    Log.e("onSuccess", "onSuccess")
                    onSuccessCall(result)
                }

                override fun onCancel() {
                    finish()
                    Log.e("onCancel", "onCancel")
                }

                // Clears any stored social details so a failed login leaves no earlier record
                // behind, then returns RESULT_OK, the code this class uses for failures.
                override fun onError(error: FacebookException) {
                    DatabaseHelper().deleteUserSocialDetailsFromDb()
                    this@FacebookLogIn.setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }


    /**
     * graphCall must set the parameters before executeAsync sends the request; the lambda runs
     * only when the response arrives.
     */
    fun onSuccessCall(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { userJson, response ->
            if (userJson != null) {
                getProfileDetails(userJson)
                Log.e("fb", userJson.toString())
            } else {
                // No user object came back, so the session is dropped and the activity ends as a
                // failure.
                LoginManager.getInstance().logOut()
                this@FacebookLogIn.setResult(Activity.RESULT_OK)
                finish()
            }
        }
        graphCall(request)
        request.executeAsync()
    }


    private fun graphCall(request: GraphRequest) {
        val parameters = Bundle()
        // The pieces are joined with no separator, so any comma between field names must already
        // be in the string resources.
        parameters.putString(
            this@FacebookLogIn.resources.getString(R.string.fields),
            this@FacebookLogIn.resources.getString(R.string.id)
                    + this@FacebookLogIn.resources.getString(R.string.first_name)
                    + this@FacebookLogIn.resources.getString(R.string.last_name)
                    + this@FacebookLogIn.resources.getString(R.string.email)
                    + this@FacebookLogIn.resources.getString(R.string.picture)
        )
        request.parameters = parameters
    }

    private fun getProfileDetails(userJson: JSONObject) {
        try {
            // Each getString throws JSONException when its key is absent, for example an email the
            // user did not share; the catch below then treats the whole login as failed.
            val profileId = userJson
                .getString(this@FacebookLogIn.resources.getString(R.string.json_object_id))

            // The picture URL is built from constants around the profile id, not read from the
            // picture field that was requested.
            val profilePic =
                com.mivavik.app.Constants.FACEBOOK_PROFILE_URL + profileId + com.mivavik.app.Constants.FACEBOOK_PROFILE_PICTURE_QUALITY

            val email = userJson
                .getString(this@FacebookLogIn.resources.getString(R.string.json_object_email))

            val first_name = userJson
                .getString(this@FacebookLogIn.resources.getString(R.string.json_object_first_name))

            val last_name = userJson
                .getString(this@FacebookLogIn.resources.getString(R.string.json_object_last_name))
            val accessToken = AccessToken.getCurrentAccessToken()!!.token
            val socialLogin = SocialLogin(
                profileId,
                com.mivavik.app.Constants.USING_FACEBOOK,
                "",
                "",
                email,
                first_name,
                last_name,
                profilePic,
                accessToken
            )
            // Any previous social record is removed first, so this login's details replace it
            // rather than sit beside it.
            DatabaseHelper().deleteUserSocialDetailsFromDb()
            DatabaseHelper().storeSocialLoginUserDetails(socialLogin)
            this@FacebookLogIn.setResult(Activity.RESULT_FIRST_USER)
            finish()

            // finish only schedules the close, so this logout still runs, after the access token
            // has been copied into the stored record.
            LoginManager.getInstance().logOut()

        } catch (ex: Exception) {
            Logger().logErrorThrowable(
                this@FacebookLogIn.resources.getString(R.string.error_passing_data),
                ex
            )
            LoginManager.getInstance().logOut()
            this@FacebookLogIn.setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun getFriendsList(accessToken: AccessToken) {
        GraphRequest(
            accessToken, "/me/friends?fields=id,name",
            null,
            HttpMethod.GET,
            GraphRequest.Callback
            {
                Log.e("graphresponse", it.jsonObject.toString())
                this@FacebookLogIn.setResult(Activity.RESULT_FIRST_USER)
                finish()

                LoginManager.getInstance().logOut()
            }
        ).executeAsync()
    }

    /**
     * Without this forwarding, the FacebookCallback registered in onCreate is never called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
