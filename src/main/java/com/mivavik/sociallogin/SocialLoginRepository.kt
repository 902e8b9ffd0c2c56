/*
 * Exchanges a Google sign-in result for an OAuth access token and exposes both through LiveData.
 * onValidatingActivityResult reads the sign-in intent and passes the account's server auth code to
 * generateAuthToken. It then posts the completed sign-in task to signinTask right away.
 * generateAuthToken only enqueues the HTTP exchange, so the token arrives later on OkHttp's thread
 * in googleAccessToken, which getGoogleLoginAccessToken also returns. Callers therefore observe
 * the task first and the token second, and a null token marks a failed exchange.
 */
package com.mivavik.sociallogin

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.squareup.okhttp.Callback
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class SocialLoginRepository {

    /**
     * Created once per repository, so every call of onValidatingActivityResult returns the same
     * LiveData, and an observer added earlier still sees later posts.
     */
    private val signinTask: MutableLiveData<Task<GoogleSignInAccount>> by lazy {
        MutableLiveData<Task<GoogleSignInAccount>>()
    }

    val googleAccessToken: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    var serverAuthToken: String? = null

    fun onValidatingActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): MutableLiveData<Task<GoogleSignInAccount>> {
        var signInResult: GoogleSignInResult?
        if (requestCode == 2000) {
            signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            val googleSignInAccount: GoogleSignInAccount?
            if (signInResult?.isSuccess!!) {
                googleSignInAccount = signInResult.signInAccount
                val authCode: String? = googleSignInAccount!!.serverAuthCode
                val signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data)

                try {
                    // getResult throws ApiException when the task failed; the catch below logs it
                    // and posts nothing, so observers get no new task.
                    val task = generateAuthToken(
                        signedInAccountFromIntent.getResult(ApiException::class.java)!!.serverAuthCode!!,
                        signedInAccountFromIntent
                    )
                    signinTask.postValue(task)
                } catch (e: ApiException) {
                    Logger().logError(e)
                }
            }
        }
        return signinTask
    }

    private fun generateAuthToken(
        code: String,
        completedTask: Task<GoogleSignInAccount>
    ): Task<GoogleSignInAccount> {
        // CREATE THE OK HTTP CLIENT
        val client = OkHttpClient()
        val formBody = FormEncodingBuilder()
            .add("grant_type", "authorization_code")
            .add("client_id", Constants.GOOGLE_WEB_CLIENT)
            .add("client_secret", Constants.GOOGLE_WEB_CLIENT_SECRET)
            .add("redirect_uri", "")
            .add(
                "code",
                code
            ).build()
        // CREATE THE REQUEST OBJECT
        val request = Request.Builder()
            .url("https://www.googleapis.com/oauth2/v4/token")
            .post(formBody)
            .build()
        // enqueue returns at once and runs the callbacks on a background thread, which is why both
        // callbacks use postValue rather than setValue.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(request: Request, e: IOException) {
                // A network failure posts no token (null), so the observer can close the screen.
                Log.e("ejhgfjefg", e.toString())
                googleAccessToken.postValue(null)
            }

            override fun onResponse(response: Response) {
                try {
                    // parse the JSON response
                    val convertedObject = JSONObject(response.body().string())
                    // JSONObject.get throws JSONException when "access_token" is absent, for
                    // example in an error body. The catch then logs it and posts null, as a failure.
                    serverAuthToken = convertedObject.get("access_token") as String
                    googleAccessToken.postValue(serverAuthToken)
                } catch (e: JSONException) {
                    Logger().logError(e)
                    googleAccessToken.postValue(null)
                }
            }
        })
        // The task is returned unchanged, before the token request has completed.
        return completedTask
    }

    fun getGoogleLoginAccessToken(): MutableLiveData<String> {
        return googleAccessToken
    }
}
