/*
 * Defines the SQLite schema behind AppDatabase for Room and hands out its DAOs. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create the nine tables and the room_master_table
 * row on first creation, drop the nine tables on a destructive migration, compare the on-disk
 * schema with expected TableInfo maps, and, on open, keep the database handle and start the
 * invalidation tracker over the same nine tables. clearAllTables empties those tables in one
 * transaction and then compacts the file. The DAO getters build each DAO lazily, at most once per
 * database instance, passing this database to its constructor. A table change has to be made
 * together in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, or the checks and tracking fall out of step with the file.
 */
package com.mivavik.database;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mivavik.database.dao.ContactDetailDao;
import com.mivavik.database.dao.ContactDetailDao_Impl;
import com.mivavik.database.dao.FriendsSyncDao;
import com.mivavik.database.dao.FriendsSyncDao_Impl;
import com.mivavik.database.dao.NotificationDao;
import com.mivavik.database.dao.NotificationDao_Impl;
import com.mivavik.database.dao.OfflineDownloadDao;
import com.mivavik.database.dao.OfflineDownloadDao_Impl;
import com.mivavik.database.dao.SeriesOfflineDownloadDao;
import com.mivavik.database.dao.SeriesOfflineDownloadDao_Impl;
import com.mivavik.database.dao.SocialLoginUserDao;
import com.mivavik.database.dao.SocialLoginUserDao_Impl;
import com.mivavik.database.dao.SubscriptionDao;
import com.mivavik.database.dao.SubscriptionDao_Impl;
import com.mivavik.database.dao.UserDao;
import com.mivavik.database.dao.UserDao_Impl;
import com.mivavik.database.dao.VideoPaymentDetailDao;
import com.mivavik.database.dao.VideoPaymentDetailDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked warning is suppressed for the generic collections built below. The RestrictedApi
 * lint check is suppressed because the class calls Room internals, such as RoomOpenHelper, DBUtil,
 * TableInfo and the mCallbacks and mDatabase fields, that the library marks for its own use.
 * Callers reach the database through the abstract AppDatabase type and get DAOs from the getters
 * at the bottom.
 */
@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once, inside the synchronized block of its getter. The
   * fields are volatile so the unlocked first read in a getter sees either null or a fully
   * constructed DAO, never a partly built one.
   */
  private volatile UserDao _userDao;

  private volatile SocialLoginUserDao _socialLoginUserDao;

  private volatile VideoPaymentDetailDao _videoPaymentDetailDao;

  private volatile ContactDetailDao _contactDetailDao;

  private volatile NotificationDao _notificationDao;

  private volatile FriendsSyncDao _friendsSyncDao;

  private volatile OfflineDownloadDao _offlineDownloadDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile SeriesOfflineDownloadDao _seriesOfflineDownloadDao;

  /**
   * Room calls this once while building the database. The RoomOpenHelper built here becomes the
   * SupportSQLiteOpenHelper callback, so schema creation, migration hooks, validation and open
   * handling all run through the anonymous delegate below. After the delegate, the constructor
   * receives two fixed hash strings: the identity hash that must match the room_master_table row,
   * and a legacy hash that RoomOpenHelper also accepts when it compares that row.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version reported to SQLite. A file already at
    // version 1 goes straight to validation on open, while a file at another version is handed to
    // the migrations held in the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the TEXT primary key, so there is one row per uid. The first sixteen columns
        // accept NULL, and from is_email_verified through guest_img every column is NOT NULL. The
        // same split is repeated in the USER_DETAILS column map in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USER_DETAILS` (`uid` TEXT NOT NULL, `user_name` TEXT, `first_name` TEXT, `last_name` TEXT, `coins` INTEGER, `dob` TEXT, `gender` INTEGER, `email_id` TEXT, `phone_number` TEXT, `guest_user_id` TEXT, `unique_user_id` TEXT, `profile_picture` TEXT, `access_token` TEXT, `country_code` TEXT, `is_guest_user` INTEGER, `login_status` INTEGER, `is_email_verified` INTEGER NOT NULL, `is_phone_verified` INTEGER NOT NULL, `is_profile_verified` INTEGER NOT NULL, `refresh_token` TEXT NOT NULL, `is_setpassword` INTEGER NOT NULL, `push_notification_status` INTEGER NOT NULL, `email_notification_status` INTEGER NOT NULL, `notification_status` INTEGER NOT NULL, `default_profile` TEXT NOT NULL, `profile_count` INTEGER NOT NULL, `is_studio_user` INTEGER NOT NULL, `is_roles_user` INTEGER NOT NULL, `guest_img` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // social_user_id is the primary key. Of the other columns, only login_type and
        // profile_picture are NOT NULL; password, phone, phoneEmail, first_name, name and token
        // may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SOCIAL_LOGIN_USER_DETAILS` (`social_user_id` TEXT NOT NULL, `login_type` TEXT NOT NULL, `password` TEXT, `phone` TEXT, `phoneEmail` TEXT, `first_name` TEXT, `name` TEXT, `profile_picture` TEXT NOT NULL, `token` TEXT, PRIMARY KEY(`social_user_id`))");
        // id is an INTEGER primary key declared without AUTOINCREMENT. total_coins and price are
        // REAL, so amounts are stored as floating point. The first twenty-three columns are NOT
        // NULL, and the last seven, from video_id through season_index, accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DETAIL_PAGE_PAYMENT_DETAILS` (`id` INTEGER NOT NULL, `coin_package_id` TEXT NOT NULL, `total_coins` REAL NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `card_number` TEXT NOT NULL, `card_holder_name` TEXT NOT NULL, `card_cvv_number` TEXT NOT NULL, `card_expiry_month` TEXT NOT NULL, `card_expiry_year` TEXT NOT NULL, `receipt_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `payment_status` TEXT NOT NULL, `payment_date` TEXT NOT NULL, `vpa_id` TEXT NOT NULL, `payment_from` INTEGER NOT NULL, `slug` TEXT NOT NULL, `plan_type` INTEGER NOT NULL, `payment_failed_message` TEXT NOT NULL, `coupon_available` INTEGER NOT NULL, `coupon_text` TEXT NOT NULL, `upgrade` INTEGER NOT NULL, `video_id` TEXT, `sho_type` INTEGER, `is_donation` INTEGER, `is_free_trail` INTEGER, `is_episode` INTEGER, `episode_id` TEXT, `season_index` INTEGER, PRIMARY KEY(`id`))");
        // mobile_number is the primary key, so a second row with the same number conflicts with
        // the first. Any conflict handling comes from the DAO's insert strategy, not from this
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CONTACT_DETAILS` (`mobile_number` TEXT NOT NULL, `country_code` TEXT NOT NULL, `name` TEXT NOT NULL, `profile_picture` TEXT NOT NULL, `gudsho_user` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`mobile_number`))");
        // This table has two INTEGER columns, both NOT NULL, with id as the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_NOTIFICATION` (`id` INTEGER NOT NULL, `notification_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table declared with AUTOINCREMENT. SQLite then keeps a counter in
        // sqlite_sequence, so ids of deleted rows are not handed out again. The validation further
        // down does not see AUTOINCREMENT, so it checks only that id is a NOT NULL INTEGER key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_FRIENDSSYNC` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_sync` INTEGER NOT NULL, `facebook_sync` INTEGER NOT NULL)");
        // video_id is the TEXT primary key, so there is one download row per video id, and all
        // twenty-three columns are NOT NULL. The URL column is spelled encripted_url here, and the
        // OFFLINE_DOWNLOAD map in onValidateSchema must keep the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OFFLINE_DOWNLOAD` (`video_id` TEXT NOT NULL, `video_slug` TEXT NOT NULL, `season_id` TEXT NOT NULL, `video_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `media_id` TEXT NOT NULL, `encripted_url` TEXT NOT NULL, `download_quality_name` TEXT NOT NULL, `video_resolution` TEXT NOT NULL, `video_size` INTEGER NOT NULL, `download_status` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `video_type` INTEGER NOT NULL, `channel_name` TEXT NOT NULL, `channel_slug` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `poster_image_url` TEXT NOT NULL, `downloading_quality_list` TEXT NOT NULL, `download_quality_selected_position` INTEGER NOT NULL, `video_monetization_type` TEXT NOT NULL, `video_available` TEXT NOT NULL, `video_allow` TEXT NOT NULL, `bandwidth` TEXT NOT NULL, PRIMARY KEY(`video_id`))");
        // episode_id is the primary key, so there is one row per episode, and all twenty-one
        // columns are NOT NULL. Unlike OFFLINE_DOWNLOAD, the URL column here is spelled
        // encrypted_url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OFFLINE_SERIES_DOWNLOAD` (`episode_id` TEXT NOT NULL, `series_id` TEXT NOT NULL, `episode_slug` TEXT NOT NULL, `user_id` TEXT NOT NULL, `series_slug` TEXT NOT NULL, `series_name` TEXT NOT NULL, `episode_name` TEXT NOT NULL, `season_id` TEXT NOT NULL, `season_name` TEXT NOT NULL, `season_selected_position` INTEGER NOT NULL, `poster_image` TEXT NOT NULL, `video_size` INTEGER NOT NULL, `episode_allowed` INTEGER NOT NULL, `download_quality_name` TEXT NOT NULL, `video_resolution` TEXT NOT NULL, `download_quality_selected_position` INTEGER NOT NULL, `downloading_quality_list` TEXT NOT NULL, `download_status` INTEGER NOT NULL, `download_progress` INTEGER NOT NULL, `encrypted_url` TEXT NOT NULL, `bandwidth` TEXT NOT NULL, PRIMARY KEY(`episode_id`))");
        // The subscription id is TEXT, and is_downloadable is the only column in this table that
        // accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_SUBSCRIPTION` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `start_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `is_downloadable` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity that RoomOpenHelper reads on every later
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key 42 leaves exactly one row, even when this method
        // runs again after a destructive migration. The hash written here must equal the identity
        // hash given to the RoomOpenHelper constructor, or a later open treats the file as having
        // a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0a3c65504b85f0b580a2bfd12e2b156')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `USER_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `SOCIAL_LOGIN_USER_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `DETAIL_PAGE_PAYMENT_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `CONTACT_DETAILS`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_NOTIFICATION`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_FRIENDSSYNC`");
        _db.execSQL("DROP TABLE IF EXISTS `OFFLINE_DOWNLOAD`");
        _db.execSQL("DROP TABLE IF EXISTS `OFFLINE_SERIES_DOWNLOAD`");
        _db.execSQL("DROP TABLE IF EXISTS `TABLE_SUBSCRIPTION`");
        // mCallbacks is read once into a local list. It is null when no RoomDatabase.Callback was
        // registered, and the null check skips notification in that case. Callbacks hear about the
        // destructive migration only after the tables are gone.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored in mDatabase, which RoomDatabase uses for later work, before
        // anything else runs in this callback.
        mDatabase = _db;
        // The tracking setup is done on this same handle before the user callbacks run, so
        // observers of the nine tables get their tracking in place on the first open.
        internalInitInvalidationTracker(_db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial size, 29, equals the number of columns put into it. In each
        // TableInfo.Column the arguments are: name, SQL type, whether the column is NOT NULL, its
        // position in the primary key (0 when it is not part of the key), its default value (null
        // here), and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsUSERDETAILS = new HashMap<String, TableInfo.Column>(29);
        // Primary key position 1 marks uid as the one key column. A composite key would number its
        // columns 1, 2 and so on.
        _columnsUSERDETAILS.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("email_id", new TableInfo.Column("email_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("guest_user_id", new TableInfo.Column("guest_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("unique_user_id", new TableInfo.Column("unique_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("profile_picture", new TableInfo.Column("profile_picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_guest_user", new TableInfo.Column("is_guest_user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("login_status", new TableInfo.Column("login_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_email_verified", new TableInfo.Column("is_email_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_phone_verified", new TableInfo.Column("is_phone_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_profile_verified", new TableInfo.Column("is_profile_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_setpassword", new TableInfo.Column("is_setpassword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("push_notification_status", new TableInfo.Column("push_notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("email_notification_status", new TableInfo.Column("email_notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("notification_status", new TableInfo.Column("notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("default_profile", new TableInfo.Column("default_profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("profile_count", new TableInfo.Column("profile_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_studio_user", new TableInfo.Column("is_studio_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("is_roles_user", new TableInfo.Column("is_roles_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUSERDETAILS.put("guest_img", new TableInfo.Column("guest_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets are part of the comparison. A foreign key or index
        // that exists in the file but is not listed here makes equals fail for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUSERDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUSERDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUSERDETAILS = new TableInfo("USER_DETAILS", _columnsUSERDETAILS, _foreignKeysUSERDETAILS, _indicesUSERDETAILS);
        final TableInfo _existingUSERDETAILS = TableInfo.read(_db, "USER_DETAILS");
        // TableInfo.equals compares the table name, the column maps and the foreign-key sets, and
        // the index sets when both sides have them. So a renamed column, a changed type, a
        // nullability change or a moved key column all count as a mismatch.
        if (! _infoUSERDETAILS.equals(_existingUSERDETAILS)) {
          // The text in parentheses names the entity class that USER_DETAILS is checked against,
          // so the error report points at the model to inspect.
          return new RoomOpenHelper.ValidationResult(false, "USER_DETAILS(com.mivavik.model.User).\n"
                  + " Expected:\n" + _infoUSERDETAILS + "\n"
                  + " Found:\n" + _existingUSERDETAILS);
        }
        // The initial size, 9, equals the column count of SOCIAL_LOGIN_USER_DETAILS. As in its
        // CREATE statement, social_user_id, login_type and profile_picture are the NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSOCIALLOGINUSERDETAILS = new HashMap<String, TableInfo.Column>(9);
        _columnsSOCIALLOGINUSERDETAILS.put("social_user_id", new TableInfo.Column("social_user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("login_type", new TableInfo.Column("login_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("phoneEmail", new TableInfo.Column("phoneEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("profile_picture", new TableInfo.Column("profile_picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSOCIALLOGINUSERDETAILS.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSOCIALLOGINUSERDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSOCIALLOGINUSERDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSOCIALLOGINUSERDETAILS = new TableInfo("SOCIAL_LOGIN_USER_DETAILS", _columnsSOCIALLOGINUSERDETAILS, _foreignKeysSOCIALLOGINUSERDETAILS, _indicesSOCIALLOGINUSERDETAILS);
        // The file's copy of the table is read only after the expected map is complete, as for
        // USER_DETAILS.
        final TableInfo _existingSOCIALLOGINUSERDETAILS = TableInfo.read(_db, "SOCIAL_LOGIN_USER_DETAILS");
        if (! _infoSOCIALLOGINUSERDETAILS.equals(_existingSOCIALLOGINUSERDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "SOCIAL_LOGIN_USER_DETAILS(com.mivavik.database.entity.SocialLogin).\n"
                  + " Expected:\n" + _infoSOCIALLOGINUSERDETAILS + "\n"
                  + " Found:\n" + _existingSOCIALLOGINUSERDETAILS);
        }
        // The initial size is 30, one for each column of DETAIL_PAGE_PAYMENT_DETAILS, with id as
        // the single key column.
        final HashMap<String, TableInfo.Column> _columnsDETAILPAGEPAYMENTDETAILS = new HashMap<String, TableInfo.Column>(30);
        _columnsDETAILPAGEPAYMENTDETAILS.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("coin_package_id", new TableInfo.Column("coin_package_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL must match the CREATE statement exactly; declaring total_coins as INTEGER in one
        // place and REAL in the other would fail validation.
        _columnsDETAILPAGEPAYMENTDETAILS.put("total_coins", new TableInfo.Column("total_coins", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_type", new TableInfo.Column("payment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_number", new TableInfo.Column("card_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_holder_name", new TableInfo.Column("card_holder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_cvv_number", new TableInfo.Column("card_cvv_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_expiry_month", new TableInfo.Column("card_expiry_month", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_expiry_year", new TableInfo.Column("card_expiry_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("receipt_id", new TableInfo.Column("receipt_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_status", new TableInfo.Column("payment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_date", new TableInfo.Column("payment_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("vpa_id", new TableInfo.Column("vpa_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_from", new TableInfo.Column("payment_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("plan_type", new TableInfo.Column("plan_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_failed_message", new TableInfo.Column("payment_failed_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("coupon_available", new TableInfo.Column("coupon_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("coupon_text", new TableInfo.Column("coupon_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("upgrade", new TableInfo.Column("upgrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From video_id onward, the notNull flag switches to false, in line with the seven
        // nullable columns at the end of this table's CREATE statement.
        _columnsDETAILPAGEPAYMENTDETAILS.put("video_id", new TableInfo.Column("video_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("sho_type", new TableInfo.Column("sho_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("is_donation", new TableInfo.Column("is_donation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("is_free_trail", new TableInfo.Column("is_free_trail", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("is_episode", new TableInfo.Column("is_episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("episode_id", new TableInfo.Column("episode_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDETAILPAGEPAYMENTDETAILS.put("season_index", new TableInfo.Column("season_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDETAILPAGEPAYMENTDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDETAILPAGEPAYMENTDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDETAILPAGEPAYMENTDETAILS = new TableInfo("DETAIL_PAGE_PAYMENT_DETAILS", _columnsDETAILPAGEPAYMENTDETAILS, _foreignKeysDETAILPAGEPAYMENTDETAILS, _indicesDETAILPAGEPAYMENTDETAILS);
        final TableInfo _existingDETAILPAGEPAYMENTDETAILS = TableInfo.read(_db, "DETAIL_PAGE_PAYMENT_DETAILS");
        if (! _infoDETAILPAGEPAYMENTDETAILS.equals(_existingDETAILPAGEPAYMENTDETAILS)) {
          // A mismatch here stops validation, so OFFLINE_DOWNLOAD, OFFLINE_SERIES_DOWNLOAD and the
          // other tables later in the order are not checked in that run.
          return new RoomOpenHelper.ValidationResult(false, "DETAIL_PAGE_PAYMENT_DETAILS(com.mivavik.database.entity.VideoPaymentDetail).\n"
                  + " Expected:\n" + _infoDETAILPAGEPAYMENTDETAILS + "\n"
                  + " Found:\n" + _existingDETAILPAGEPAYMENTDETAILS);
        }
        // There are six columns, all NOT NULL, with mobile_number as key position 1.
        final HashMap<String, TableInfo.Column> _columnsCONTACTDETAILS = new HashMap<String, TableInfo.Column>(6);
        _columnsCONTACTDETAILS.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTACTDETAILS.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTACTDETAILS.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTACTDETAILS.put("profile_picture", new TableInfo.Column("profile_picture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTACTDETAILS.put("gudsho_user", new TableInfo.Column("gudsho_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCONTACTDETAILS.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCONTACTDETAILS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCONTACTDETAILS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCONTACTDETAILS = new TableInfo("CONTACT_DETAILS", _columnsCONTACTDETAILS, _foreignKeysCONTACTDETAILS, _indicesCONTACTDETAILS);
        final TableInfo _existingCONTACTDETAILS = TableInfo.read(_db, "CONTACT_DETAILS");
        if (! _infoCONTACTDETAILS.equals(_existingCONTACTDETAILS)) {
          return new RoomOpenHelper.ValidationResult(false, "CONTACT_DETAILS(com.mivavik.database.entity.ContactDetail).\n"
                  + " Expected:\n" + _infoCONTACTDETAILS + "\n"
                  + " Found:\n" + _existingCONTACTDETAILS);
        }
        // The smallest map in the schema: two columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTABLENOTIFICATION = new HashMap<String, TableInfo.Column>(2);
        _columnsTABLENOTIFICATION.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLENOTIFICATION.put("notification_count", new TableInfo.Column("notification_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTABLENOTIFICATION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTABLENOTIFICATION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTABLENOTIFICATION = new TableInfo("TABLE_NOTIFICATION", _columnsTABLENOTIFICATION, _foreignKeysTABLENOTIFICATION, _indicesTABLENOTIFICATION);
        final TableInfo _existingTABLENOTIFICATION = TableInfo.read(_db, "TABLE_NOTIFICATION");
        if (! _infoTABLENOTIFICATION.equals(_existingTABLENOTIFICATION)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_NOTIFICATION(com.mivavik.database.entity.Notification).\n"
                  + " Expected:\n" + _infoTABLENOTIFICATION + "\n"
                  + " Found:\n" + _existingTABLENOTIFICATION);
        }
        // AUTOINCREMENT is not represented in TableInfo, so this map matches the table whether or
        // not the keyword is present in the file.
        final HashMap<String, TableInfo.Column> _columnsTABLEFRIENDSSYNC = new HashMap<String, TableInfo.Column>(3);
        _columnsTABLEFRIENDSSYNC.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLEFRIENDSSYNC.put("contact_sync", new TableInfo.Column("contact_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLEFRIENDSSYNC.put("facebook_sync", new TableInfo.Column("facebook_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTABLEFRIENDSSYNC = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTABLEFRIENDSSYNC = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTABLEFRIENDSSYNC = new TableInfo("TABLE_FRIENDSSYNC", _columnsTABLEFRIENDSSYNC, _foreignKeysTABLEFRIENDSSYNC, _indicesTABLEFRIENDSSYNC);
        final TableInfo _existingTABLEFRIENDSSYNC = TableInfo.read(_db, "TABLE_FRIENDSSYNC");
        if (! _infoTABLEFRIENDSSYNC.equals(_existingTABLEFRIENDSSYNC)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_FRIENDSSYNC(com.mivavik.database.entity.FriendsSync).\n"
                  + " Expected:\n" + _infoTABLEFRIENDSSYNC + "\n"
                  + " Found:\n" + _existingTABLEFRIENDSSYNC);
        }
        // The initial size is 23 for OFFLINE_DOWNLOAD, every column NOT NULL, with video_id as the
        // key.
        final HashMap<String, TableInfo.Column> _columnsOFFLINEDOWNLOAD = new HashMap<String, TableInfo.Column>(23);
        _columnsOFFLINEDOWNLOAD.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_slug", new TableInfo.Column("video_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("season_id", new TableInfo.Column("season_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_name", new TableInfo.Column("video_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("media_id", new TableInfo.Column("media_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This spelling must be identical to the OFFLINE_DOWNLOAD CREATE statement, since a column
        // name that differs in any way counts as a missing column.
        _columnsOFFLINEDOWNLOAD.put("encripted_url", new TableInfo.Column("encripted_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("download_quality_name", new TableInfo.Column("download_quality_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_resolution", new TableInfo.Column("video_resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_type", new TableInfo.Column("video_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("channel_name", new TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("channel_slug", new TableInfo.Column("channel_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("channel_id", new TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("poster_image_url", new TableInfo.Column("poster_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("downloading_quality_list", new TableInfo.Column("downloading_quality_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("download_quality_selected_position", new TableInfo.Column("download_quality_selected_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_monetization_type", new TableInfo.Column("video_monetization_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_available", new TableInfo.Column("video_available", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("video_allow", new TableInfo.Column("video_allow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINEDOWNLOAD.put("bandwidth", new TableInfo.Column("bandwidth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOFFLINEDOWNLOAD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOFFLINEDOWNLOAD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOFFLINEDOWNLOAD = new TableInfo("OFFLINE_DOWNLOAD", _columnsOFFLINEDOWNLOAD, _foreignKeysOFFLINEDOWNLOAD, _indicesOFFLINEDOWNLOAD);
        final TableInfo _existingOFFLINEDOWNLOAD = TableInfo.read(_db, "OFFLINE_DOWNLOAD");
        if (! _infoOFFLINEDOWNLOAD.equals(_existingOFFLINEDOWNLOAD)) {
          return new RoomOpenHelper.ValidationResult(false, "OFFLINE_DOWNLOAD(com.mivavik.database.entity.OfflineDownloadDetails).\n"
                  + " Expected:\n" + _infoOFFLINEDOWNLOAD + "\n"
                  + " Found:\n" + _existingOFFLINEDOWNLOAD);
        }
        // The initial size is 21 for OFFLINE_SERIES_DOWNLOAD, every column NOT NULL, with
        // episode_id as the key.
        final HashMap<String, TableInfo.Column> _columnsOFFLINESERIESDOWNLOAD = new HashMap<String, TableInfo.Column>(21);
        _columnsOFFLINESERIESDOWNLOAD.put("episode_id", new TableInfo.Column("episode_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("series_id", new TableInfo.Column("series_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("episode_slug", new TableInfo.Column("episode_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("series_slug", new TableInfo.Column("series_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("series_name", new TableInfo.Column("series_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("episode_name", new TableInfo.Column("episode_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("season_id", new TableInfo.Column("season_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("season_name", new TableInfo.Column("season_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("season_selected_position", new TableInfo.Column("season_selected_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("poster_image", new TableInfo.Column("poster_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("episode_allowed", new TableInfo.Column("episode_allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("download_quality_name", new TableInfo.Column("download_quality_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("video_resolution", new TableInfo.Column("video_resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("download_quality_selected_position", new TableInfo.Column("download_quality_selected_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("downloading_quality_list", new TableInfo.Column("downloading_quality_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("download_status", new TableInfo.Column("download_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("download_progress", new TableInfo.Column("download_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here the name is encrypted_url, matching this table's own CREATE statement rather than
        // OFFLINE_DOWNLOAD.
        _columnsOFFLINESERIESDOWNLOAD.put("encrypted_url", new TableInfo.Column("encrypted_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOFFLINESERIESDOWNLOAD.put("bandwidth", new TableInfo.Column("bandwidth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOFFLINESERIESDOWNLOAD = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOFFLINESERIESDOWNLOAD = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOFFLINESERIESDOWNLOAD = new TableInfo("OFFLINE_SERIES_DOWNLOAD", _columnsOFFLINESERIESDOWNLOAD, _foreignKeysOFFLINESERIESDOWNLOAD, _indicesOFFLINESERIESDOWNLOAD);
        final TableInfo _existingOFFLINESERIESDOWNLOAD = TableInfo.read(_db, "OFFLINE_SERIES_DOWNLOAD");
        if (! _infoOFFLINESERIESDOWNLOAD.equals(_existingOFFLINESERIESDOWNLOAD)) {
          return new RoomOpenHelper.ValidationResult(false, "OFFLINE_SERIES_DOWNLOAD(com.mivavik.database.entity.EpisodeOfflineDownloadDetails).\n"
                  + " Expected:\n" + _infoOFFLINESERIESDOWNLOAD + "\n"
                  + " Found:\n" + _existingOFFLINESERIESDOWNLOAD);
        }
        // This is the last table in the check order. Its key, id, is TEXT, unlike the INTEGER ids
        // of the notification, friends-sync and payment tables.
        final HashMap<String, TableInfo.Column> _columnsTABLESUBSCRIPTION = new HashMap<String, TableInfo.Column>(6);
        _columnsTABLESUBSCRIPTION.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLESUBSCRIPTION.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLESUBSCRIPTION.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLESUBSCRIPTION.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTABLESUBSCRIPTION.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false only for is_downloadable, in agreement with the CREATE statement.
        _columnsTABLESUBSCRIPTION.put("is_downloadable", new TableInfo.Column("is_downloadable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTABLESUBSCRIPTION = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTABLESUBSCRIPTION = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTABLESUBSCRIPTION = new TableInfo("TABLE_SUBSCRIPTION", _columnsTABLESUBSCRIPTION, _foreignKeysTABLESUBSCRIPTION, _indicesTABLESUBSCRIPTION);
        final TableInfo _existingTABLESUBSCRIPTION = TableInfo.read(_db, "TABLE_SUBSCRIPTION");
        if (! _infoTABLESUBSCRIPTION.equals(_existingTABLESUBSCRIPTION)) {
          return new RoomOpenHelper.ValidationResult(false, "TABLE_SUBSCRIPTION(com.mivavik.database.entity.SubscriptionDetails).\n"
                  + " Expected:\n" + _infoTABLESUBSCRIPTION + "\n"
                  + " Found:\n" + _existingTABLESUBSCRIPTION);
        }
        // Reached only when all nine tables match, and then the open continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0a3c65504b85f0b580a2bfd12e2b156", "3f56542f16b4728a8465b7b8c788f527");
    // The SQLite configuration carries the app context, the database file name and the
    // RoomOpenHelper callback. By SupportSQLiteOpenHelper convention, a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation is chosen by the
    // builder, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USER_DETAILS","SOCIAL_LOGIN_USER_DETAILS","DETAIL_PAGE_PAYMENT_DETAILS","CONTACT_DETAILS","TABLE_NOTIFICATION","TABLE_FRIENDSSYNC","OFFLINE_DOWNLOAD","OFFLINE_SERIES_DOWNLOAD","TABLE_SUBSCRIPTION");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The nine DELETEs run in one transaction: if one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls them all back, so no half-cleared state stays. No table
      // declares foreign keys, so the DELETE order has no constraint effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `USER_DETAILS`");
      _db.execSQL("DELETE FROM `SOCIAL_LOGIN_USER_DETAILS`");
      _db.execSQL("DELETE FROM `DETAIL_PAGE_PAYMENT_DETAILS`");
      _db.execSQL("DELETE FROM `CONTACT_DETAILS`");
      _db.execSQL("DELETE FROM `TABLE_NOTIFICATION`");
      _db.execSQL("DELETE FROM `TABLE_FRIENDSSYNC`");
      _db.execSQL("DELETE FROM `OFFLINE_DOWNLOAD`");
      _db.execSQL("DELETE FROM `OFFLINE_SERIES_DOWNLOAD`");
      _db.execSQL("DELETE FROM `TABLE_SUBSCRIPTION`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a DELETE throws. The
      // checkpoint and VACUUM below also run on that path.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller opened an outer transaction,
      // endTransaction above only ends the nested level, inTransaction stays true, and the VACUUM
      // is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialLoginUserDao.class, SocialLoginUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoPaymentDetailDao.class, VideoPaymentDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDetailDao.class, ContactDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendsSyncDao.class, FriendsSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDownloadDao.class, OfflineDownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesOfflineDownloadDao.class, SeriesOfflineDownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // This second null check inside the lock is what stops a second DAO from being built when
        // another thread got here first.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SocialLoginUserDao socialLoginDao() {
    if (_socialLoginUserDao != null) {
      return _socialLoginUserDao;
    } else {
      synchronized(this) {
        if(_socialLoginUserDao == null) {
          _socialLoginUserDao = new SocialLoginUserDao_Impl(this);
        }
        return _socialLoginUserDao;
      }
    }
  }

  @Override
  public VideoPaymentDetailDao videoPaymentDetailDao() {
    if (_videoPaymentDetailDao != null) {
      return _videoPaymentDetailDao;
    } else {
      synchronized(this) {
        if(_videoPaymentDetailDao == null) {
          _videoPaymentDetailDao = new VideoPaymentDetailDao_Impl(this);
        }
        return _videoPaymentDetailDao;
      }
    }
  }

  @Override
  public ContactDetailDao contactDetailDao() {
    if (_contactDetailDao != null) {
      return _contactDetailDao;
    } else {
      synchronized(this) {
        if(_contactDetailDao == null) {
          _contactDetailDao = new ContactDetailDao_Impl(this);
        }
        return _contactDetailDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public FriendsSyncDao friendsSyncDao() {
    if (_friendsSyncDao != null) {
      return _friendsSyncDao;
    } else {
      synchronized(this) {
        if(_friendsSyncDao == null) {
          _friendsSyncDao = new FriendsSyncDao_Impl(this);
        }
        return _friendsSyncDao;
      }
    }
  }

  @Override
  public OfflineDownloadDao offlineDownloadDao() {
    if (_offlineDownloadDao != null) {
      return _offlineDownloadDao;
    } else {
      synchronized(this) {
        if(_offlineDownloadDao == null) {
          _offlineDownloadDao = new OfflineDownloadDao_Impl(this);
        }
        return _offlineDownloadDao;
      }
    }
  }

  @Override
  public SubscriptionDao userSubscription() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  @Override
  public SeriesOfflineDownloadDao offlineDownloadSeriesDao() {
    if (_seriesOfflineDownloadDao != null) {
      return _seriesOfflineDownloadDao;
    } else {
      synchronized(this) {
        if(_seriesOfflineDownloadDao == null) {
          _seriesOfflineDownloadDao = new SeriesOfflineDownloadDao_Impl(this);
        }
        return _seriesOfflineDownloadDao;
      }
    }
  }
}
