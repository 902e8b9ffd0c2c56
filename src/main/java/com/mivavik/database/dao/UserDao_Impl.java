/*
 * Keeps one user's account record in the Room table USER_DETAILS and reads it back. The
 * constructor gives one insertion adapter and nine shared statements the SQL they run against the
 * given database. Each write method acquires its statement, binds arguments in placeholder order,
 * runs it inside a transaction and releases it. Each read method acquires a RoomSQLiteQuery, takes
 * only the first row from the cursor, then closes the cursor and releases the query. No UPDATE or
 * DELETE here has a WHERE clause, so each one applies to every row in the table.
 */
package com.mivavik.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavik.model.User;
import com.mivavik.profile.model.Converters;
import com.mivavik.profile.model.ProfileData;

import java.util.Collections;
import java.util.List;

/**
 * Implements UserDao with blocking calls only; each public method starts with
 * assertNotSuspendingTransaction, which guards against use from inside a suspending Room
 * transaction, before touching the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every statement and query is bound to; it also supplies beginTransaction,
  // setTransactionSuccessful and endTransaction for all write methods.
  private final RoomDatabase __db;

  // Its statement is INSERT OR REPLACE, so inserting a User whose key already exists replaces that
  // row instead of failing.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // default_profile is stored as text through the database's Converters.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement below can reuse one compiled statement across calls; every acquire
  // must be matched by a release in a finally block, as each write method does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileWithoutImage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDefaultProfile;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLogInStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSetSettings;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSetPassword;

  // Although the name says insert, the SQL it holds is an UPDATE that overwrites coins; it adds no
  // row.
  private final SharedSQLiteStatement __preparedStmtOfInsertUserCoinAfterPayment;

  // Only the SQL text is given here; each statement is prepared from createQuery when it is first
  // acquired, so a wrong column name shows up on first use, not at construction.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 29 columns and 29 placeholders are in the same order as the bind indexes 1 to 29
        // below, so adding or moving a column means changing this list, the placeholder count and
        // every later index together.
        return "INSERT OR REPLACE INTO `USER_DETAILS` (`uid`,`user_name`,`first_name`,`last_name`,`coins`,`dob`,`gender`,`email_id`,`phone_number`,`guest_user_id`,`unique_user_id`,`profile_picture`,`access_token`,`country_code`,`is_guest_user`,`login_status`,`is_email_verified`,`is_phone_verified`,`is_profile_verified`,`refresh_token`,`is_setpassword`,`push_notification_status`,`email_notification_status`,`notification_status`,`default_profile`,`profile_count`,`is_studio_user`,`is_roles_user`,`guest_img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final User value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUsername());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLastName());
        }
        // coins is bound as a long here and read back with getInt in getCurrentUserDetails.
        if (value.getCoins() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getCoins());
        }
        if (value.getDob() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDob());
        }
        if (value.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getGender());
        }
        if (value.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEmail());
        }
        if (value.getPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPhone());
        }
        if (value.getGuestUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getGuestUserId());
        }
        if (value.getUniqueUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getUniqueUserId());
        }
        if (value.getProfilePicture() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProfilePicture());
        }
        if (value.getAccesstoken() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getAccesstoken());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCountryCode());
        }
        // A nullable Boolean first becomes a nullable Integer: true gives 1, false gives 0 and
        // null stays NULL, so all three states survive the round trip that getCurrentUserDetails
        // reverses with != 0.
        final Integer _tmp;
        final Boolean _tmp_1 = value.isGuestUser();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp);
        }
        // login_status uses the same three-state mapping as is_guest_user just above.
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.getLoginstatus();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        // These values are bound without a null check and read back with getInt without an isNull
        // check, unlike the nullable text columns.
        statement.bindLong(17, value.getEmailVerified());
        statement.bindLong(18, value.getPhoneVerified());
        statement.bindLong(19, value.getProfileVerified());
        if (value.getRefreshToken() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getRefreshToken());
        }
        statement.bindLong(21, value.getSetpassword());
        statement.bindLong(22, value.getPushNotification());
        statement.bindLong(23, value.getEmailNotification());
        statement.bindLong(24, value.getNotificationStatus());
        // default_profile is stored as the text Converters.fromProfileData produces; if that text
        // is null, the column gets NULL.
        final String _tmp_4 = __converters.fromProfileData(value.getDefaultProfile());
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_4);
        }
        statement.bindLong(26, value.getProfileCout());
        // is_studio_user and is_roles_user are bound only as 1 or 0, with no NULL case, unlike
        // is_guest_user and login_status.
        final int _tmp_5 = value.isStudioUser() ? 1 : 0;
        statement.bindLong(27, _tmp_5);
        final int _tmp_6 = value.isRolesUser() ? 1 : 0;
        statement.bindLong(28, _tmp_6);
        // getGetUserImage fills the last column, guest_img.
        if (value.getGetUserImage() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getGetUserImage());
        }
      }
    };
    this.__preparedStmtOfDeleteUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row, leaving the table empty; afterwards getCurrentUserDetails and
        // getRefreshToken return null, getUserAvailableCoins returns 0 and both status reads
        // return false.
        final String _query = "DELETE FROM USER_DETAILS";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileWithoutImage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, every row gets these seven values; profile_picture,
        // default_profile, tokens and coins are left unchanged.
        final String _query = "UPDATE USER_DETAILS SET first_name = ?,last_name =?,email_id = ?,phone_number =?,dob =?,gender =?,is_phone_verified=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets only profile_picture, in every row, although the method that runs it is called
        // updateProfileDetails.
        final String _query = "UPDATE USER_DETAILS SET profile_picture =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDefaultProfile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The bound value is the Converters text form of a ProfileData, the same form the insert
        // writes.
        final String _query = "UPDATE USER_DETAILS SET default_profile =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLogInStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // login_status is set to 1 or 0 by updateLogInStatus.
        final String _query = "UPDATE USER_DETAILS SET login_status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE USER_DETAILS SET access_token = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSetSettings = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The three placeholders are bound in the order push, email, then general notification
        // status.
        final String _query = "UPDATE USER_DETAILS SET push_notification_status = ?,email_notification_status = ?,notification_status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSetPassword = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE USER_DETAILS SET is_setpassword = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertUserCoinAfterPayment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // coins is written with bindDouble by insertUserCoinAfterPayment, although every read of
        // coins in this class uses getInt.
        final String _query = "UPDATE USER_DETAILS SET coins = ?";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if the insert does not throw; endTransaction in
  // finally then commits, or rolls back when the insert failed.
  @Override
  public void insertUserDetails(final User userDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(userDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Order is acquire, begin, execute, mark successful, end, release. release sits in the outer
  // finally, so the statement is returned even when the transaction throws.
  @Override
  public void deleteUserDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserDetails.release(_stmt);
    }
  }

  // Binds all seven values before opening the transaction, then runs the UPDATE under the same
  // begin/end and release pattern as deleteUserDetails.
  @Override
  public void updateProfileWithoutImage(final String firstName, final String lastName,
      final String emailId, final String phoneNumber, final String dob, final int gender,
      final int isPhoneNumberVerified) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileWithoutImage.acquire();
    // _argIndex steps from 1 to 7 to match the placeholders first_name, last_name, email_id,
    // phone_number, dob, gender and is_phone_verified.
    int _argIndex = 1;
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 3;
    if (emailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailId);
    }
    _argIndex = 4;
    if (phoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 5;
    if (dob == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dob);
    }
    _argIndex = 6;
    // gender and isPhoneNumberVerified are primitive ints, so they are always bound as numbers and
    // never as NULL.
    _stmt.bindLong(_argIndex, gender);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, isPhoneNumberVerified);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProfileWithoutImage.release(_stmt);
    }
  }

  // A null profile sets profile_picture to NULL in every row; any other string replaces it as
  // given.
  @Override
  public void updateProfileDetails(final String profile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileDetails.acquire();
    int _argIndex = 1;
    if (profile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profile);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProfileDetails.release(_stmt);
    }
  }

  // Encodes through the same Converters instance as the insert, so the stored text is the form
  // getCurrentUserDetails decodes with toProfileData.
  @Override
  public void updateDefaultProfile(final ProfileData profile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefaultProfile.acquire();
    int _argIndex = 1;
    // A null result from fromProfileData binds NULL, clearing default_profile in every row.
    final String _tmp = __converters.fromProfileData(profile);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDefaultProfile.release(_stmt);
    }
  }

  // status true is stored as 1 and false as 0; getLoggedInStatus maps any non-zero value back to
  // true.
  @Override
  public void updateLogInStatus(final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLogInStatus.acquire();
    int _argIndex = 1;
    final int _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLogInStatus.release(_stmt);
    }
  }

  // A null token stores NULL in access_token; getCurrentUserDetails then returns null for it.
  @Override
  public void updateAccessToken(final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAccessToken.release(_stmt);
    }
  }

  // The three ints are stored exactly as given; the method does not check their range.
  @Override
  public void updateSetSettings(final int pushNotification, final int emailNotification,
      final int notificationStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSetSettings.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pushNotification);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, emailNotification);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, notificationStatus);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSetSettings.release(_stmt);
    }
  }

  // isPassword is stored as given in is_setpassword, which getCurrentUserDetails reads back with
  // getInt.
  @Override
  public void updateSetPassword(final int isPassword) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSetPassword.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isPassword);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSetPassword.release(_stmt);
    }
  }

  // Returns the number of rows updated.
  @Override
  public int insertUserCoinAfterPayment(final double coins) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertUserCoinAfterPayment.acquire();
    int _argIndex = 1;
    // The double is stored as given; for example 150.0 reads back as 150 through
    // getUserAvailableCoins.
    _stmt.bindDouble(_argIndex, coins);
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause the count is every row in the table: 1 with one user stored, 0 when
        // the table is empty.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The return runs after setTransactionSuccessful; both finally blocks then end the
        // transaction and release the statement before the value reaches the caller.
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfInsertUserCoinAfterPayment.release(_stmt);
    }
  }

  // Reads the first row; with no row stored the result is null.
  @Override
  public User getCurrentUserDetails() {
    final String _sql = "SELECT * FROM USER_DETAILS";
    // Takes a query with zero bind arguments from Room's pool; it must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal, so the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the column order of SELECT * does not matter; a
      // column missing from the table makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfGuestUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_user_id");
      final int _cursorIndexOfUniqueUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_user_id");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfAccesstoken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfGuestUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_guest_user");
      final int _cursorIndexOfLoginstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "login_status");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_verified");
      final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_verified");
      final int _cursorIndexOfProfileVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_profile_verified");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfSetpassword = CursorUtil.getColumnIndexOrThrow(_cursor, "is_setpassword");
      final int _cursorIndexOfPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "push_notification_status");
      final int _cursorIndexOfEmailNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "email_notification_status");
      final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_status");
      final int _cursorIndexOfDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "default_profile");
      final int _cursorIndexOfProfileCout = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_count");
      final int _cursorIndexOfStudioUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_studio_user");
      final int _cursorIndexOfRolesUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_roles_user");
      final int _cursorIndexOfGetUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_img");
      final User _result;
      // Only the first row becomes a User; if the table held several rows, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        // coins and gender are read as nullable Integers, so NULL comes back as null and not as 0.
        final Integer _tmpCoins;
        if (_cursor.isNull(_cursorIndexOfCoins)) {
          _tmpCoins = null;
        } else {
          _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
        }
        _result.setCoins(_tmpCoins);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _result.setDob(_tmpDob);
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpGuestUserId;
        if (_cursor.isNull(_cursorIndexOfGuestUserId)) {
          _tmpGuestUserId = null;
        } else {
          _tmpGuestUserId = _cursor.getString(_cursorIndexOfGuestUserId);
        }
        _result.setGuestUserId(_tmpGuestUserId);
        final String _tmpUniqueUserId;
        if (_cursor.isNull(_cursorIndexOfUniqueUserId)) {
          _tmpUniqueUserId = null;
        } else {
          _tmpUniqueUserId = _cursor.getString(_cursorIndexOfUniqueUserId);
        }
        _result.setUniqueUserId(_tmpUniqueUserId);
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        _result.setProfilePicture(_tmpProfilePicture);
        final String _tmpAccesstoken;
        if (_cursor.isNull(_cursorIndexOfAccesstoken)) {
          _tmpAccesstoken = null;
        } else {
          _tmpAccesstoken = _cursor.getString(_cursorIndexOfAccesstoken);
        }
        _result.setAccesstoken(_tmpAccesstoken);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final Boolean _tmpGuestUser;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGuestUser)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGuestUser);
        }
        // NULL maps to null, 0 to false and any other number to true; for example, a stored 1
        // gives true.
        _tmpGuestUser = _tmp == null ? null : _tmp != 0;
        _result.setGuestUser(_tmpGuestUser);
        final Boolean _tmpLoginstatus;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLoginstatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfLoginstatus);
        }
        _tmpLoginstatus = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setLoginstatus(_tmpLoginstatus);
        // These int columns are read without an isNull check and passed to setters that take
        // primitive ints.
        final int _tmpEmailVerified;
        _tmpEmailVerified = _cursor.getInt(_cursorIndexOfEmailVerified);
        _result.setEmailVerified(_tmpEmailVerified);
        final int _tmpPhoneVerified;
        _tmpPhoneVerified = _cursor.getInt(_cursorIndexOfPhoneVerified);
        _result.setPhoneVerified(_tmpPhoneVerified);
        final int _tmpProfileVerified;
        _tmpProfileVerified = _cursor.getInt(_cursorIndexOfProfileVerified);
        _result.setProfileVerified(_tmpProfileVerified);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
        final int _tmpSetpassword;
        _tmpSetpassword = _cursor.getInt(_cursorIndexOfSetpassword);
        _result.setSetpassword(_tmpSetpassword);
        final int _tmpPushNotification;
        _tmpPushNotification = _cursor.getInt(_cursorIndexOfPushNotification);
        _result.setPushNotification(_tmpPushNotification);
        final int _tmpEmailNotification;
        _tmpEmailNotification = _cursor.getInt(_cursorIndexOfEmailNotification);
        _result.setEmailNotification(_tmpEmailNotification);
        final int _tmpNotificationStatus;
        _tmpNotificationStatus = _cursor.getInt(_cursorIndexOfNotificationStatus);
        _result.setNotificationStatus(_tmpNotificationStatus);
        final ProfileData _tmpDefaultProfile;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDefaultProfile)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDefaultProfile);
        }
        // toProfileData receives null when the column is NULL; what it returns in that case is up
        // to Converters.
        _tmpDefaultProfile = __converters.toProfileData(_tmp_2);
        _result.setDefaultProfile(_tmpDefaultProfile);
        final int _tmpProfileCout;
        _tmpProfileCout = _cursor.getInt(_cursorIndexOfProfileCout);
        _result.setProfileCout(_tmpProfileCout);
        final boolean _tmpStudioUser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfStudioUser);
        // Any non-zero value gives true; there is no null state for is_studio_user or
        // is_roles_user.
        _tmpStudioUser = _tmp_3 != 0;
        _result.setStudioUser(_tmpStudioUser);
        final boolean _tmpRolesUser;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRolesUser);
        _tmpRolesUser = _tmp_4 != 0;
        _result.setRolesUser(_tmpRolesUser);
        final String _tmpGetUserImage;
        if (_cursor.isNull(_cursorIndexOfGetUserImage)) {
          _tmpGetUserImage = null;
        } else {
          _tmpGetUserImage = _cursor.getString(_cursorIndexOfGetUserImage);
        }
        _result.setGetUserImage(_tmpGetUserImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query is released to the pool; being in finally, both
      // happen even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row's refresh_token. It returns null both when the table is empty and when
  // the column is NULL, so a caller cannot tell those two cases apart.
  @Override
  public String getRefreshToken() {
    final String _sql = "SELECT refresh_token FROM USER_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is used because the query selects exactly one column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns 0 when the table is empty. Otherwise it returns getInt of the first row's coins, read
  // without an isNull check.
  @Override
  public int getUserAvailableCoins() {
    final String _sql = "SELECT coins FROM USER_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns false when no row exists; otherwise 0 gives false and any other value gives true, so a
  // stored 1 reads as logged in.
  @Override
  public boolean getLoggedInStatus() {
    final String _sql = "SELECT login_status FROM USER_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // is_guest_user may hold NULL from the insert, but here it is read with getInt and no isNull
  // check; with no row the result is false.
  @Override
  public boolean getGuestUserStatus() {
    final String _sql = "SELECT is_guest_user FROM USER_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters that must be supplied from outside; the Converters used here is
  // created by this class itself.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
