package com.mivavik.login

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.mivavik.AppStart
import com.mivavik.app.AppController
import com.mivavik.login.AccountTest.newAccount
import com.mivavik.login.AccountTest.store
import com.mivavik.login.AccountTest.until
import com.mivavik.login.properties.DataProperties
import com.mivavik.login.properties.EmailLoginProperties
import com.mivavik.login.properties.EmailVerifyProperties
import com.mivavik.playerhelper.encription.AESEncryption
import com.mivavik.profile.model.ProfileData

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.util.concurrent.TimeUnit

/**
 * The checks the account jobs rest on: codes are accepted once and only as issued, the e-mail
 * login body is readable only with the app's passphrase, social sign-in is not available, the
 * profile model reads both shapes of its picture and default flag.
 */
@RunWith(RobolectricTestRunner::class)
class AccountGatesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend
        }
    }

    private val services get() = AppController.restClient!!.gudShoServices

    /** The e-mail login: the encrypted body reaches the stand-in, and only the mailed code logs in. */
    @Test
    fun emailLoginAcceptsTheMailedCodeOnce() {
        val account = newAccount()
        val body = AESEncryption.encrypt("AES_KEY_PLACEHOLDER", Gson().toJson(EmailLoginProperties(account.email)))
        assertEquals(200, services.loginWithEmail(DataProperties(body)).execute().code())
        val code = store.pendingOtp(account.email)!!
        fun verify(otp: String) = services.otpVerifyEmail(
            DataProperties(AESEncryption.encrypt("AES_KEY_PLACEHOLDER", Gson().toJson(EmailVerifyProperties(account.email, otp))))
        ).execute()
        assertEquals(400, verify(if (code == "111111") "222222" else "111111").code())
        val ok = verify(code)
        assertEquals(200, ok.code())
        assertEquals(account.id, ok.body()!!.userDetails!!.userId)
        assertEquals(400, verify(code).code())
    }

    /** A body encrypted with another passphrase is not read. */
    @Test
    fun emailLoginRefusesABodyWithAnotherKey() {
        val account = newAccount()
        val body = AESEncryption.encrypt("another passphrase", Gson().toJson(EmailLoginProperties(account.email)))
        assertEquals(422, services.loginWithEmail(DataProperties(body)).execute().code())
        assertNull(store.pendingOtp(account.email))
    }

    /** Google and Facebook tokens cannot be checked here: the social login is refused. */
    @Test
    fun socialLoginIsNotAvailable() {
        val map = hashMapOf("login_type" to "google", "email" to "someone@mail.test", "social_user_id" to "1")
        assertEquals(401, services.login(map).execute().code())
    }

    /** The phone-auth stand-in accepts the code it texted for that verification only. */
    @Test
    fun phoneAuthAcceptsOnlyTheTextedCode() {
        var verificationId: String? = null
        var failed: FirebaseException? = null
        val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
            override fun onVerificationFailed(e: FirebaseException) { failed = e }
            override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) { verificationId = id }
        }
        fun send(phone: String) = PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS).setCallbacks(callbacks).build()
        )
        send("12345")
        assertTrue(until { failed != null })
        assertTrue(failed is FirebaseAuthInvalidCredentialsException)
        send("+919812345678")
        assertTrue(until { verificationId != null })
        val code = PhoneAuthProvider.sentCode("+919812345678")!!
        val wrong = FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, "000000"))
        assertFalse(code == "000000" || wrong.isSuccessful)
        val right = FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, code))
        assertTrue(Tasks.await(right) != null)
    }

    /** The profile model reads the list form of the server and the single-path form the session keeps. */
    @Test
    fun profileModelReadsBothShapes() {
        val fromList = Gson().fromJson(
            """{"_id":"p1","profile_picture":["a.png","b.png"],"is_default_profile":1,"maturity_rating":3}""",
            ProfileData::class.java
        )
        assertEquals(listOf("a.png", "b.png"), fromList.profilePicture)
        assertEquals(1, fromList.isDefaultProfile)
        assertEquals(3, fromList.maturityRating)
        val fromSession = Gson().fromJson(
            """{"_id":"p1","profile_picture":"","is_default_profile":true}""",
            ProfileData::class.java
        )
        assertEquals(emptyList<String>(), fromSession.profilePicture)
        assertEquals(1, fromSession.isDefaultProfile)
    }

    /** A profile PIN must be set before the lock, and a wrong PIN is answered as not verified. */
    @Test
    fun profileLockNeedsAPinAndChecksIt() {
        val account = newAccount()
        val user = AppStart.signIn(account.id)
        val profileId = user.defaultProfile.id!!
        val lockOnly = com.google.gson.JsonObject().apply { addProperty("is_pin_lock_enable", true) }
        assertEquals(422, services.updateMultiProfileDetails(profileId, lockOnly).execute().code())
        val withPin = com.google.gson.JsonObject().apply { addProperty("is_pin_lock_enable", true); addProperty("PIN", 1357) }
        assertEquals(200, services.updateMultiProfileDetails(profileId, withPin).execute().code())
        fun check(pin: Int) = services.verifyPin(profileId, com.google.gson.JsonObject().apply { addProperty("PIN", pin) })
            .execute().body()!!.response.resData.pinVerified
        assertEquals(false, check(1111))
        assertEquals(true, check(1357))
    }
}
