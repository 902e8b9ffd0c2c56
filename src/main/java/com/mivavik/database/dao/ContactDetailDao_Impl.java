/*
 * Implements ContactDetailDao on Room for the CONTACT_DETAILS table. The constructor prepares
 * three reusable writers, an insertion adapter and two shared statements, all tied to the one
 * database passed in. Each write runs in its own transaction that commits only when the statement
 * finished without throwing. The read methods bind their arguments to a pooled query, walk a
 * cursor and build ContactDetail objects or plain strings into a new list, closing the cursor and
 * releasing the query in every case. Booleans are stored as integer 1 or 0 and read back as true
 * for any non-zero value.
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

import com.mivavik.database.entity.ContactDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDetailDao_Impl implements ContactDetailDao {
  private final RoomDatabase __db;

  // Turns one ContactDetail into an INSERT by binding its six fields to the placeholders in column
  // order.
  private final EntityInsertionAdapter<ContactDetail> __insertionAdapterOfContactDetail;

  // Each shared statement is compiled once and handed out through acquire and release, so every
  // acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContactntDetails;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGudshoUsers;

  // Only prepares the writers; no SQL runs until one of the methods is called.
  public ContactDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by every insertContactDetails call.
    this.__insertionAdapterOfContactDetail = new EntityInsertionAdapter<ContactDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `CONTACT_DETAILS` (`mobile_number`,`country_code`,`name`,`profile_picture`,`gudsho_user`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ContactDetail value) {
        // Each nullable text field is bound as SQL NULL when absent, so a null name is stored as
        // NULL, not as text.
        if (value.getMobilenumber() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMobilenumber());
        }
        if (value.getCountryCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCountryCode());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getProfilePicture() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProfilePicture());
        }
        // The flag is stored as an integer: true becomes 1 and false 0.
        final int _tmp = value.getGudshoUser() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getType());
      }
    };
    this.__preparedStmtOfDeleteContactntDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row in the table is removed.
        final String _query = "DELETE FROM CONTACT_DETAILS";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGudshoUsers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold; updateGudshoUsers(true, 2, n) sets gudsho_user to 1 only on
        // rows with type 2 and mobile number n.
        final String _query = "UPDATE CONTACT_DETAILS SET gudsho_user = ?  WHERE type = ? AND mobile_number = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertContactDetails(final ContactDetail contactDetail) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; endTransaction then
      // commits, otherwise it rolls the insert back.
      __insertionAdapterOfContactDetail.insert(contactDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContactntDetails() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactntDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteContactntDetails.release(_stmt);
    }
  }

  @Override
  public void updateGudshoUsers(final boolean gudshoUser, final int type, final String mobileNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGudshoUsers.acquire();
    // Indexes 1 to 3 follow the placeholder order of the UPDATE: flag, type, mobile number.
    int _argIndex = 1;
    final int _tmp = gudshoUser ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 3;
    // A null number binds NULL, and mobile_number = NULL is never true in SQL, so that call
    // updates no row.
    if (mobileNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobileNumber);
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
      __preparedStmtOfUpdateGudshoUsers.release(_stmt);
    }
  }

  @Override
  public List<ContactDetail> getUserNotInGudsho(final boolean isGudShoUser) {
    // Returns the rows whose gudsho_user equals the argument: false binds 0 and selects rows
    // stored with 0, true selects rows stored with 1.
    final String _sql = "SELECT * FROM CONTACT_DETAILS WHERE gudsho_user=?";
    // Taken from a shared pool with room for one argument; the release in the finally puts it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isGudShoUser ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so the order SELECT * returns them in does
      // not matter; a missing column throws.
      final int _cursorIndexOfMobilenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfGudshoUser = CursorUtil.getColumnIndexOrThrow(_cursor, "gudsho_user");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from the row count so the list need not grow while filling.
      final List<ContactDetail> _result = new ArrayList<ContactDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactDetail _item;
        final String _tmpMobilenumber;
        // A NULL column stays null in the built object.
        if (_cursor.isNull(_cursorIndexOfMobilenumber)) {
          _tmpMobilenumber = null;
        } else {
          _tmpMobilenumber = _cursor.getString(_cursorIndexOfMobilenumber);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        final boolean _tmpGudshoUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGudshoUser);
        // Any non-zero integer reads as true, so a stored 1 gives true and 0 gives false.
        _tmpGudshoUser = _tmp_1 != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // Arguments follow ContactDetail's constructor order: number, country code, name, picture,
        // flag, type.
        _item = new ContactDetail(_tmpMobilenumber,_tmpCountryCode,_tmpName,_tmpProfilePicture,_tmpGudshoUser,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after the list is returned or an exception is thrown, so the cursor is closed and the
      // query released either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactDetail> getGudshoUserContactDetails(final int type, final boolean gudshoUser) {
    // Filters on both type and flag; type is bound first and the flag second, matching placeholder
    // order.
    final String _sql = "SELECT * FROM CONTACT_DETAILS WHERE type = ? AND gudsho_user = ?";
    // Pool entry sized for two arguments, one per placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    final int _tmp = gudshoUser ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobilenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfGudshoUser = CursorUtil.getColumnIndexOrThrow(_cursor, "gudsho_user");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<ContactDetail> _result = new ArrayList<ContactDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactDetail _item;
        final String _tmpMobilenumber;
        if (_cursor.isNull(_cursorIndexOfMobilenumber)) {
          _tmpMobilenumber = null;
        } else {
          _tmpMobilenumber = _cursor.getString(_cursorIndexOfMobilenumber);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        final boolean _tmpGudshoUser;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGudshoUser);
        _tmpGudshoUser = _tmp_1 != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new ContactDetail(_tmpMobilenumber,_tmpCountryCode,_tmpName,_tmpProfilePicture,_tmpGudshoUser,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactDetail> getFriendList(final int type) {
    // All rows of one type, whatever their gudsho_user flag.
    final String _sql = "SELECT * FROM CONTACT_DETAILS WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobilenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture");
      final int _cursorIndexOfGudshoUser = CursorUtil.getColumnIndexOrThrow(_cursor, "gudsho_user");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<ContactDetail> _result = new ArrayList<ContactDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactDetail _item;
        final String _tmpMobilenumber;
        if (_cursor.isNull(_cursorIndexOfMobilenumber)) {
          _tmpMobilenumber = null;
        } else {
          _tmpMobilenumber = _cursor.getString(_cursorIndexOfMobilenumber);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProfilePicture;
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _tmpProfilePicture = null;
        } else {
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        final boolean _tmpGudshoUser;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGudshoUser);
        _tmpGudshoUser = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new ContactDetail(_tmpMobilenumber,_tmpCountryCode,_tmpName,_tmpProfilePicture,_tmpGudshoUser,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getMobileNumberList(final int type) {
    // Only the number column is selected, so it is read at index 0; with no DISTINCT the list can
    // repeat a number, and a NULL number yields a null entry.
    final String _sql = "SELECT mobile_number FROM CONTACT_DETAILS WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: the boolean column is mapped by hand as 1 or 0.
    return Collections.emptyList();
  }
}
