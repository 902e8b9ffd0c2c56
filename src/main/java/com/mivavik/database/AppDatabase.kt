/*
 * Defines the app's single Room database. It lists every entity table, registers the Converters
 * type converters, and declares one abstract DAO accessor per data area, whose bodies Room
 * generates. Callers reach it through getInstance, which builds the database on the first call and
 * returns that same object on every later call.
 */
package com.mivavik.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.mivavik.app.AppController
import com.mivavik.database.dao.ContactDetailDao
import com.mivavik.database.dao.FriendsSyncDao
import com.mivavik.database.dao.NotificationDao
import com.mivavik.database.dao.OfflineDownloadDao
import com.mivavik.database.dao.SeriesOfflineDownloadDao
import com.mivavik.database.dao.SocialLoginUserDao
import com.mivavik.database.dao.SubscriptionDao
import com.mivavik.database.dao.UserDao
import com.mivavik.database.dao.VideoPaymentDetailDao
import com.mivavik.database.entity.ContactDetail
import com.mivavik.database.entity.EpisodeOfflineDownloadDetails
import com.mivavik.database.entity.FriendsSync
import com.mivavik.database.entity.Notification
import com.mivavik.database.entity.OfflineDownloadDetails
import com.mivavik.database.entity.SocialLogin
import com.mivavik.database.entity.SubscriptionDetails
import com.mivavik.database.entity.VideoPaymentDetail
import com.mivavik.model.User
import com.mivavik.profile.model.Converters

/**
 * Schema version 1 with schema export on. Room refuses to open a database whose entities changed
 * while the version stayed the same. With the destructive fallback set in getInstance, raising the
 * version without a migration wipes the stored rows.
 */
@Database(entities = [User::class, SocialLogin::class, VideoPaymentDetail::class, ContactDetail::class,
    Notification::class, FriendsSync::class, OfflineDownloadDetails::class, EpisodeOfflineDownloadDetails::class,
    SubscriptionDetails::class], version = 1, exportSchema = true)


@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun contactDetailDao(): ContactDetailDao
    abstract fun userDao(): UserDao
    abstract fun socialLoginDao(): SocialLoginUserDao
    abstract fun videoPaymentDetailDao(): VideoPaymentDetailDao
    abstract fun notificationDao(): NotificationDao
    abstract fun friendsSyncDao(): FriendsSyncDao
    abstract fun offlineDownloadDao(): OfflineDownloadDao
    abstract fun userSubscription():SubscriptionDao
    abstract fun offlineDownloadSeriesDao(): SeriesOfflineDownloadDao


    companion object {
        private var appDataBaseInstance: AppDatabase? = null

        @Synchronized
        fun getInstance(): AppDatabase {
            if (appDataBaseInstance == null) {
                appDataBaseInstance =
                    Room.databaseBuilder(
                        AppController.getInstance(),
                        AppDatabase::class.java,
                        DatabaseConstant.DATABASE_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            }
            // Cannot throw here, because the branch above assigns the field whenever it was null.
            return appDataBaseInstance!!
        }

    }

}
