/*
 * Keeps one socially logged-in user's details in SOCIAL_LOGIN_USER_DETAILS and hands them back as
 * a SocialLogin. insertSocialUserDetails upserts a row in its own transaction,
 * getCurrentSocialUserDetails reads the first row into a new SocialLogin, and deleteUserDetails
 * empties the table through a reusable shared statement. All nine columns are text. A null field
 * is written as SQL NULL and read back as null, so absent values survive a round trip unchanged.
 * Every call works on the shared RoomDatabase given to the constructor.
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

import com.mivavik.database.entity.SocialLogin;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialLoginUserDao_Impl implements SocialLoginUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocialLogin> __insertionAdapterOfSocialLogin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserDetails;

  public SocialLoginUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialLogin = new EntityInsertionAdapter<SocialLogin>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder positions used in bind, from social_user_id at 1
        // to token at 9. Adding or reordering a column means changing this list, the bind indices
        // and the reader's constructor call together. INSERT OR REPLACE removes a row that
        // conflicts on a unique key before writing the new one.
        return "INSERT OR REPLACE INTO `SOCIAL_LOGIN_USER_DETAILS` (`social_user_id`,`login_type`,`password`,`phone`,`phoneEmail`,`first_name`,`name`,`profile_picture`,`token`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SocialLogin value) {
        // Each getter is checked first, so a null value is bound with bindNull rather than passed
        // to bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLoginType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLoginType());
        }
        if (value.getPassword() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPassword());
        }
        if (value.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhone());
        }
        // The getEmail value goes into the column named phoneEmail, and the reader fills the email
        // argument from that same column.
        if (value.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEmail());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFirstName());
        }
        // getUserName is stored in the column named name, while getFirstName goes separately into
        // first_name.
        if (value.getUserName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getUserName());
        }
        if (value.getProfilePicture() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getProfilePicture());
        }
        // The access token is the last placeholder and lands in the token column.
        if (value.getSocialLoginAccessToken() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSocialLoginAccessToken());
        }
      }
    };
    this.__preparedStmtOfDeleteUserDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause this removes every stored user, so a following read returns null.
        final String _query = "DELETE FROM SOCIAL_LOGIN_USER_DETAILS";
        return _query;
      }
    };
  }

  @Override
  public void insertSocialUserDetails(final SocialLogin socialLogin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocialLogin.insert(socialLogin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement goes back through release in the outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the delete did not throw; otherwise endTransaction rolls it back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserDetails.release(_stmt);
    }
  }

  // Reads the first row; with no row stored the result is null.
  @Override
  public SocialLogin getCurrentSocialUserDetails() {
    final String _sql = "SELECT * FROM SOCIAL_LOGIN_USER_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, not by table order, so the read works however
      // SELECT * orders the columns; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_user_id");
      final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "login_type");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneEmail");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfSocialLoginAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final SocialLogin _result;
      // Rows after the first are ignored, and without ORDER BY the query itself does not fix which
      // row comes first.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        // Checking isNull before getString keeps a stored NULL as Java null rather than relying on
        // what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getString(_cursorIndexOfLoginType);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        final String _tmpSocialLoginAccessToken;
        if (_cursor.isNull(_cursorIndexOfSocialLoginAccessToken)) {
          _tmpSocialLoginAccessToken = null;
        } else {
          _tmpSocialLoginAccessToken = _cursor.getString(_cursorIndexOfSocialLoginAccessToken);
        }
        // The arguments follow the same order as the insert columns: id, login type, password,
        // phone, email, first name, user name, profile picture, token. Swapping two strings here
        // would compile but silently mix up the fields.
        _result = new SocialLogin(_tmpId,_tmpLoginType,_tmpPassword,_tmpPhone,_tmpEmail,_tmpFirstName,_tmpUserName,_tmpProfilePicture,_tmpSocialLoginAccessToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
