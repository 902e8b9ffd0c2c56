/*
 * Gives the rest of the app one stateless object for reading and writing local data. Each method
 * fetches the shared AppDatabase singleton, picks one DAO and forwards its arguments unchanged, so
 * every call runs synchronously on the caller's thread. A few readers catch exceptions and turn
 * them into null or an empty string. The properties near the end expose the same values in a
 * second form, property or function.
 */
package com.mivavik.database

import android.util.Log
import com.mivavik.database.dao.ContactDetailDao
import com.mivavik.database.dao.SocialLoginUserDao
import com.mivavik.database.dao.SubscriptionDao
import com.mivavik.database.dao.UserDao
import com.mivavik.database.dao.VideoPaymentDetailDao
import com.mivavik.database.entity.ContactDetail
import com.mivavik.database.entity.FriendsSync
import com.mivavik.database.entity.Notification
import com.mivavik.database.entity.SocialLogin
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.model.User
import com.mivavik.profile.model.ProfileData

/**
 * Declared nullable because KClass.simpleName is nullable. Used only by the log line in getUserId.
 */
private val TAG: String? = DatabaseHelper::class.simpleName

/**
 * Holds no fields, so any number of instances can be created and they all share the one database.
 */
class DatabaseHelper {

    /**
     * The !! throws NullPointerException on a null argument before any write happens. The other
     * store methods below follow the same rule.
     */
    fun storeLoginUserDetails(userDetail: User?) {
        val userDao: UserDao = AppDatabase.getInstance().userDao()
        userDao.insertUserDetails(userDetail!!)
    }fun storeSubscriptionDetails(subscriptionDetail: SubscriptionDetails?) {
        val subscriptionDao: SubscriptionDao = AppDatabase.getInstance().userSubscription()
        subscriptionDao.insertSubscriptionData(subscriptionDetail!!)
    }

    fun storeSocialLoginUserDetails(userDetail: SocialLogin?) {
        val socialLoginDao: SocialLoginUserDao = AppDatabase.getInstance().socialLoginDao()
        socialLoginDao.insertSocialUserDetails(userDetail!!)
    }

    fun storeVideoPaymentDetails(paymentDetail: VideoPaymentDetail?) {
        val videoPaymentDao: VideoPaymentDetailDao = AppDatabase.getInstance().videoPaymentDetailDao()
        videoPaymentDao.insertVideoPaymentDetails(paymentDetail!!)
    }

    fun storeContactDetails(contactDetail: ContactDetail?) {
        val contactDetailDao: ContactDetailDao = AppDatabase.getInstance().contactDetailDao()
        contactDetailDao.insertContactDetails(contactDetail!!)
    }

    /**
     * The type code is passed straight to the DAO as a filter. An empty result may come back as
     * null, since the return type allows it.
     */
    fun getFriendList(type: Int): List<ContactDetail>? {
        return AppDatabase.getInstance().contactDetailDao().getFriendList(type)
    }

    /**
     * Returns "" when no user row exists, which includes a failed lookup because
     * getCurrentUserDetails swallows exceptions. Otherwise it logs and returns the stored id,
     * which may itself be null. Callers therefore need to handle both "" and null.
     */
    fun getUserId(): String? {
        val userDetail = getCurrentUserDetails()
        if (userDetail == null) {
            return ""
        } else {
            val userId = userDetail.getId()
            Log.d(TAG, "USER_ID:$userId")
            return userId
        }
    }

    /**
     * Declared non-null, so if the DAO yields no row, the failure shows up at this call or at the
     * first use of the result.
     */
    fun getCurrentVideoPaymentDetails(): VideoPaymentDetail {
        return AppDatabase.getInstance().videoPaymentDetailDao().getCurrentVideoPaymentDetail()
    }

    fun updateVideoPaymentDetailAfterPayment(paymentReceiptId: String?, paymentOrderId: String?, paymentStatus: String?, paymentDate: String?, masterId: Int?, failedMessage: String) {
        AppDatabase.getInstance().videoPaymentDetailDao().updateVideoPaymentDetailAfterPayment(paymentReceiptId, paymentOrderId, paymentStatus, paymentDate, masterId, failedMessage)
    }

    /**
     * Three outcomes: "" when there is no user row, the stored token when there is one, and null
     * only when something inside the try block throws. The exception is discarded without logging.
     */
    fun getUserAccessToken(): String? {
        try {
            val userDetail = getCurrentUserDetails()
            if (userDetail == null) {
                return ""
            } else {
                return userDetail.getAccessToken()
            }
        } catch (e: Exception) {
        }
        return null
    }
    /**
     * Any exception from the query turns into null, so callers cannot tell an empty table from a
     * failed read.
     */
    fun getCurrentUserDetails(): User? {
        return try {
            AppDatabase.getInstance().userDao().getCurrentUserDetails()

        } catch (e: Exception) {
            null
        }

    }fun getCurrentSubscriptionDetails(): SubscriptionDetails? {
        return try {
            AppDatabase.getInstance().userSubscription().getCurrentSubscriptionDetails()

        } catch (e: Exception) {
            null
        }

    }

    /**
     * Both the type code and the user flag go to the DAO as filters. For example, (type, false)
     * asks for contacts of that type not marked by the flag.
     */
    fun getCurrentContactDetails(type: Int, user: Boolean): List<ContactDetail>? {
        return AppDatabase.getInstance().contactDetailDao().getGudshoUserContactDetails(type, user)
    }

    fun getMobileNumberFromContact(type: Int): List<String>? {
        return AppDatabase.getInstance().contactDetailDao().getMobileNumberList(type)
    }

    /**
     * The type and mobileNumber select the contact rows, and the boolean is written into their
     * flag.
     */
    fun updateGudshoUsers(gudshoUser: Boolean, type: Int, mobileNumber: String) {
        AppDatabase.getInstance().contactDetailDao().updateGudshoUsers(gudshoUser, type, mobileNumber)
    }


    fun updateDefaultProfile(profile: ProfileData) {
        AppDatabase.getInstance().userDao().updateDefaultProfile(profile)
    }


    /**
     * Passes a fixed false to the DAO query, so only contacts with the flag cleared come back.
     */
    fun getUserNotFromGudsho(): List<ContactDetail> {
        return AppDatabase.getInstance().contactDetailDao().getUserNotInGudsho(false)
    }

    /**
     * Each delete method clears one table only. Wiping all local data takes a call to every delete
     * method.
     */
    fun deleteUserDetailsFromDb() {
        AppDatabase.getInstance().userDao().deleteUserDetails()
    }
    fun deleteSubscriptionFromDb() {
        AppDatabase.getInstance().userSubscription().deleteSubscriptionData()
    }

    fun deleteUserSocialDetailsFromDb() {
        AppDatabase.getInstance().socialLoginDao().deleteUserDetails()
    }

    fun deleteVideoPaymentDetailsFromDB() {
        AppDatabase.getInstance().videoPaymentDetailDao().deletePaymentDetails()
    }

    fun deleteContactntDetails() {
        AppDatabase.getInstance().contactDetailDao().deleteContactntDetails()
    }

    fun updateLogInStatus(status: Boolean) {
        AppDatabase.getInstance().userDao().updateLogInStatus(status)
    }

    /**
     * The custom getter runs a query on every read. Nothing is cached, so a change made through
     * updateLogInStatus shows up on the next access.
     */
    val loggedInStatus: Boolean
        get() = AppDatabase.getInstance().userDao().getLoggedInStatus()

    val guestUserStatus: Boolean
        get() = AppDatabase.getInstance().userDao().getGuestUserStatus()

    fun getRefreshToken(): String {
        return AppDatabase.getInstance().userDao().getRefreshToken()
    }

    fun updateAccessToken(token: String) {
        AppDatabase.getInstance().userDao().updateAccessToken(token)
    }

    fun updateProfileWithoutImage(firstName: String, lastName: String, emailId: String, phoneNumber: String,
                                  dob: String, gender: Int, isPhoneNumberVerified: Int) {
        AppDatabase.getInstance().userDao().updateProfileWithoutImage(firstName, lastName, emailId, phoneNumber, dob, gender, isPhoneNumberVerified)
    }

    fun updateSettings(pushNotification: Int, emailNotification: Int, notificationStatus: Int) {
        AppDatabase.getInstance().userDao().updateSetSettings(pushNotification, emailNotification, notificationStatus)
    }

    val userAvailableCoins: Int
        get() = AppDatabase.getInstance().userDao().getUserAvailableCoins()

    /**
     * Performs the actual write. The Int overload below widens its value and delegates here, so
     * both forms reach the same DAO call.
     */
    fun insertUserCoinAfterPayment(coins: Double) {
        AppDatabase.getInstance().userDao().insertUserCoinAfterPayment(coins)
    }

    /**
     * Widens the count to Double, e.g. 50 becomes 50.0, before calling the Double overload.
     */
    fun insertUserCoinAfterPayment(coins: Int) {
        insertUserCoinAfterPayment(coins.toDouble())
    }

    fun updateProfilePicture(profile: String) {
        AppDatabase.getInstance().userDao().updateProfileDetails(profile)
    }

    fun updateSetPassword(setpassword: Int) {
        AppDatabase.getInstance().userDao().updateSetPassword(setpassword)
    }

    fun insertNotificationStatus(notification: Notification) {
        AppDatabase.getInstance().notificationDao().insertNotificationStatus(notification)
    }

    val notificationStatus: List<Notification>?
        get() = AppDatabase.getInstance().notificationDao().getNotificationAvailableStatus()

    fun deleteNotificationStatus() {
        AppDatabase.getInstance().notificationDao().deleteNotificationDetails()
    }

    /**
     * Queried on each access, like the other status properties.
     */
    val contactSyncStatus: Boolean
        get() = AppDatabase.getInstance().friendsSyncDao().getContactSync()

    fun updateContactSyncStatus(contactSyncStatus: Boolean) {
        AppDatabase.getInstance().friendsSyncDao().contactSync(contactSyncStatus)
    }

    fun storeFriendSyncStatus(friendsSync: FriendsSync) {
        AppDatabase.getInstance().friendsSyncDao().storeSyncStatus(friendsSync)
    }

    fun deleteFriendsSyncStatus() {
        AppDatabase.getInstance().friendsSyncDao().deleteFriendSyncStatus()
    }

    // The same values in the other call form (property or function) that callers use. The JVM
    // names differ from the originals' getters.
    val userId: String? @JvmName("userIdProperty") get() = getUserId()
    val currentUserDetails: User? @JvmName("currentUserDetailsProperty") get() = getCurrentUserDetails()
    val currentSubscriptionDetails: SubscriptionDetails? @JvmName("currentSubscriptionDetailsProperty") get() = getCurrentSubscriptionDetails()
    val currentVideoPaymentDetails: VideoPaymentDetail @JvmName("currentVideoPaymentDetailsProperty") get() = getCurrentVideoPaymentDetails()
    val userAccessToken: String? @JvmName("userAccessTokenProperty") get() = getUserAccessToken()
    val refreshToken: String @JvmName("refreshTokenProperty") get() = getRefreshToken()
    /**
     * The function form is renamed for the same reason: the property loggedInStatus already
     * compiles to getLoggedInStatus().
     */
    @JvmName("loggedInStatusFunction") fun getLoggedInStatus(): Boolean = loggedInStatus
    @JvmName("guestUserStatusFunction") fun getGuestUserStatus(): Boolean = guestUserStatus
    @JvmName("userAvailableCoinsFunction") fun getUserAvailableCoins(): Int = userAvailableCoins
    @JvmName("notificationStatusFunction") fun getNotificationStatus(): List<Notification>? = notificationStatus


}
