/*
 * Wraps the login, sign-up, OTP and social login endpoints, plus the Google sign-in token
 * exchange, behind LiveData objects that callers observe. Each hit method posts a loading
 * Resource, enqueues an asynchronous Retrofit call through the services getter, and later posts
 * success, error or failure to its own LiveData, which a matching getter or property hands out. A
 * successful body also replaces the shared userResponse, so it holds the most recently completed
 * successful reply from whichever flow finished last. Google sign-in runs separately: the activity
 * result yields a server auth code, which OkHttp exchanges for an access token that is posted to
 * googleAccessToken.
 */
package com.mivavik.login

import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.squareup.okhttp.FormEncodingBuilder
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.RequestBody
import com.mivavik.app.AppController
import com.mivavik.app.Constants
import com.mivavik.app.Logger
import com.mivavik.app.Resource
import com.mivavik.login.properties.DataProperties
import com.mivavik.model.UserResponse
import com.mivavik.server.GudShoServices

import java.io.IOException
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * userResponse starts as the given object and is replaced by every successful reply;
 * injectedServices, when given, takes priority over the app-wide client.
 */
class LoginRepository(
    var userResponse: UserResponse,
    private val injectedServices: GudShoServices? = null
) {

    /**
     * Evaluated on every access, so a rest client set up after construction is still picked up; if
     * both are null, each hit method only posts loading and the call never runs.
     */
    private val services: GudShoServices?
        get() = injectedServices ?: AppController.restClient?.gudShoServices
    /**
     * Each LiveData is created lazily on first access. Every flow has its own, except that phone
     * login and OTP verification share loginPhoneResponse.
     */
    private val loginApiResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val loginPhoneResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val signupAuthResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val loginEmailResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val loginOtpEmailResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    /**
     * Public, and also returned by getGoogleLoginAccessToken; it only receives a value once the
     * OkHttp token exchange succeeds.
     */
    val googleAccessToken: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Set inside the token callback just before the same value is posted to googleAccessToken.
     */
    var serverAuthToken: String? = null
    private val socialLoginResponse : MutableLiveData<Resource<UserResponse>> by lazy { MutableLiveData<Resource<UserResponse>>() }
    private val isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds the Google sign-in task handed back by onValidatingActivityResult.
     */
    private val signinTask: MutableLiveData<Task<GoogleSignInAccount>> by lazy { MutableLiveData<Task<GoogleSignInAccount>>() }


    /**
     * Success is decided by HTTP status here, and the body is assumed present on any 2xx reply.
     */
    fun hitLoginResponse(loginMap: HashMap<String, String>) {
        loginApiResponse.postValue(Resource.loading())
        services?.login(loginMap)?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {

                if(response.isSuccessful) {
                    userResponse = response.body()!!
                    loginApiResponse.postValue(Resource.successResp(response))
                }else{

                    loginApiResponse.postValue(Resource.errorresponse(response))

                }
            }
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {

                // Uses the throwable's message when there is one, otherwise its toString, so the
                // failure text is never null.
                loginApiResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

        })

    }

    fun getLoginResponse(): MutableLiveData<Resource<UserResponse>> {
        return loginApiResponse
    }


    /**
     * Success is decided by a non-null body instead; Retrofit gives a null body for non-2xx
     * replies, so those and empty 2xx replies both go to errorresponse.
     */
    fun hitPhoneLoginResponse(loginMap: HashMap<String, String>) {
        loginPhoneResponse.postValue(Resource.loading())

        services?.loginViaPhone(loginMap)?.enqueue(object : Callback<UserResponse>{
            override fun onResponse(
                calls: Call<UserResponse>,
                responses: Response<UserResponse>
            ) {
                if(responses.body()!=null) {
                    userResponse = responses.body()!!
                    loginPhoneResponse.postValue(Resource.successResp(responses))
                } else{
                    loginPhoneResponse.postValue(Resource.errorresponse(responses))

                }
            }

            override fun onFailure(calls: Call<UserResponse>, throwable: Throwable) {
                // Stores the cause on the current shared userResponse so holders of that object
                // can read it, then posts the failure.
                userResponse.throwError = throwable
                loginPhoneResponse.postValue(Resource.failurestatus(throwable.message ?: throwable.toString(), throwable, null))
            }

        })


    }

    /**
     * Posts to loginPhoneResponse, the same LiveData as phone login, so phoneResponse observers
     * see both flows; whichever call finishes last decides the value they see.
     */
    fun hitVerifyOtpResponse(loginMap: DataProperties) {
        loginPhoneResponse.postValue(Resource.loading())
        services?.otpVerifyEmail(loginMap)?.enqueue(object : Callback<UserResponse>{
            override fun onResponse(
                call: Call<UserResponse>,
                responses: Response<UserResponse>
            ) {
                if(responses.body()!=null) {
                    userResponse = responses.body()!!
                    loginPhoneResponse.postValue(Resource.successResp(responses))
                } else{
                    loginPhoneResponse.postValue(Resource.errorresponse(responses))

                }
            }

            override fun onFailure(call: Call<UserResponse>, throwable: Throwable) {
                userResponse.throwError = throwable

                loginPhoneResponse.postValue(Resource.failurestatus(throwable.message ?: throwable.toString(), throwable, null))
            }

        })
    }

    /**
     * Exposes the LiveData shared by hitPhoneLoginResponse and hitVerifyOtpResponse.
     */
    val phoneResponse: MutableLiveData<Resource<UserResponse>>
        get() = loginPhoneResponse

    /**
     * Same body-based success rule as phone login; the failure is logged to the stack trace as
     * well as posted.
     */
    fun hitSignUpAuthResponse(loginMap: HashMap<String, String>) {
        signupAuthResponse.postValue(Resource.loading())
        services?.authSign(loginMap)?.enqueue(object : Callback<UserResponse>{
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if(response.body()!=null) {
                    userResponse = response.body()!!
                    signupAuthResponse.postValue(Resource.successResp(response))
                } else{
                    signupAuthResponse.postValue(Resource.errorresponse(response))

                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                userResponse.throwError = t
                t.printStackTrace()
                signupAuthResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

        })

    }

    val signUpAuthResponse: MutableLiveData<Resource<UserResponse>>
        get() = signupAuthResponse

    /**
     * Unlike the phone and OTP flows, a failure here does not record throwError on userResponse.
     */
    fun hitEmailLoginResponse(loginMap: DataProperties) {
        loginEmailResponse.postValue(Resource.loading())
        services?.loginWithEmail(loginMap)?.enqueue(object : Callback<UserResponse>{
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if(response.body()!=null) {
                    userResponse = response.body()!!
                    loginEmailResponse.postValue(Resource.successResp(response))
                } else{
                    loginEmailResponse.postValue(Resource.errorresponse(response))

                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                t.printStackTrace()

                loginEmailResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
            }

        })


    }

    val emailResponse: MutableLiveData<Resource<UserResponse>>
        get() = loginEmailResponse

    /**
     * Sends email and type as separate arguments rather than a map, with the same loading, success
     * and failure sequence.
     */
    fun hitEmailLoginOtpResponse(email: String, type: String) {
        loginOtpEmailResponse.postValue(Resource.loading())
        services?.sendOtp(email, type)?.enqueue(object : Callback<UserResponse>{
            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
                if(response.body()!=null) {
                    userResponse = response.body()!!
                    loginOtpEmailResponse.postValue(Resource.successResp(response))
                } else{
                    loginOtpEmailResponse.postValue(Resource.errorresponse(response))

                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                userResponse.throwError = t

                loginOtpEmailResponse.postValue(Resource.failurestatus(t.message ?: t.toString(), t, null))
                t.printStackTrace()
            }

        })


    }

    val emailoTPResponse: MutableLiveData<Resource<UserResponse>>
        get() = loginOtpEmailResponse

    /**
     * Calls the same login endpoint as hitLoginResponse but reports to socialLoginResponse, so
     * social login observers do not react to ordinary logins and vice versa.
     */
    fun hitSocialLoginResponse(loginMap: HashMap<String, String>) {
        socialLoginResponse.postValue(Resource.loading())

        services?.login(loginMap)?.enqueue(object : Callback<UserResponse> {
            override fun onResponse(
                call: Call<UserResponse>,
                response: Response<UserResponse>
            ) {

                if (response.isSuccessful) {
                    userResponse = response.body()!!
                    socialLoginResponse.postValue(Resource.successResp(response))
                } else {

                    socialLoginResponse.postValue(Resource.errorresponse(response))

                }
            }

            override fun onFailure(call: Call<UserResponse>, t: Throwable) {

                socialLoginResponse.postValue(Resource.failurestatus(t.message ?: t.toString(),t,null))
            }

        })
    }

    val socialLogin: MutableLiveData<Resource<UserResponse>>
        get() = socialLoginResponse

    /**
     * Posting null clears the last social and phone results, so an observer that attaches again
     * does not replay a stale outcome; the other LiveData keep their values.
     */
    fun removeMutableData(){
        socialLoginResponse.postValue(null)
        loginPhoneResponse.postValue(null)
    }

    /**
     * Only request code 2000 is handled, and it needs non-null data; any other code returns
     * signinTask unchanged. A failed sign-in result skips account extraction entirely.
     */
    fun onValidatingActivityResult(requestCode: Int, resultCode: Int, data: Intent?): MutableLiveData<Task<GoogleSignInAccount>> {
        if (requestCode == 2000) { // Google social

            val hasPermission = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)?.isSuccess
            if(hasPermission!!){
                val signInResult = GoogleSignIn.getSignedInAccountFromIntent(data)

                try {
                    // getResult throws ApiException when sign-in failed; that is logged below and
                    // signinTask is left untouched.
                    val acc: GoogleSignInAccount = signInResult.getResult(ApiException::class.java)
                    val serverAuthCode = acc.serverAuthCode!!
                    // generateAuthToken returns signInResult itself, so signinTask gets the
                    // original task at once, while the access token comes later through
                    // googleAccessToken.
                    val accountTask = generateAuthToken(serverAuthCode, signInResult)
                    signinTask.postValue(accountTask)
                } catch (e: ApiException) {
                    Logger().logError(e)
                }
            }

        }
return signinTask
    }

    /**
     * Exchanges the authorization code at Google's OAuth2 token endpoint with an
     * authorization_code grant, sending the client id and secret as form fields. A new
     * OkHttpClient is built for each call.
     */
    private fun generateAuthToken(code: String, completedTask: Task<GoogleSignInAccount>): Task<GoogleSignInAccount> {

        val client = OkHttpClient()
        val builder: FormEncodingBuilder = FormEncodingBuilder()
            .add("grant_type", "authorization_code")
            .add("client_id", Constants.GOOGLE_WEB_CLIENT)
            .add("client_secret",
                Constants.GOOGLE_WEB_CLIENT_SECRET
            )
            .add("redirect_uri", "")
            .add("code", code)
        val formBody: RequestBody = builder.build()
        val tokenRequest: Request = Request.Builder()
            .url("https://www.googleapis.com/oauth2/v4/token")
            .post(formBody)
            .build()
        // Runs asynchronously; a network failure is only logged, and googleAccessToken then never
        // gets a value for this sign-in.
        client.newCall(tokenRequest).enqueue(object : com.squareup.okhttp.Callback {
            override fun onFailure(request: Request, e: IOException) {
                Log.e("ejhgfjefg", e.toString())
            }

            @Throws(IOException::class)
            override fun onResponse(response: com.squareup.okhttp.Response) {
               try {
                   // Reads the whole body as a string and parses it as JSON; a non-JSON body or a
                   // missing access_token key throws JSONException, which is logged instead of
                   // posting a token.
                   val json = JSONObject(response.body().string())
                   serverAuthToken = json["access_token"] as String
                   // postValue is needed because OkHttp runs this callback on its own worker
                   // thread, not the main thread.
                   googleAccessToken.postValue(serverAuthToken)
               }catch (e: JSONException){
                   Logger().logError(e)
               }
            }

        })
        // Returns before the token request completes, so callers must observe googleAccessToken
        // for the result.
        return completedTask
    }

    /**
     * Returns the same LiveData as the public googleAccessToken property.
     */
    fun getGoogleLoginAccessToken(): MutableLiveData<String>{
       return googleAccessToken
    }
}
