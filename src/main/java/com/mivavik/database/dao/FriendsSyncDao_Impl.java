/*
 * Stores the on/off state of contact syncing and Facebook syncing in TABLE_FRIENDSSYNC and reads
 * the contact flag back. storeSyncStatus writes a whole FriendsSync row, contactSync and
 * facebookSync each overwrite one flag column, deleteFriendSyncStatus empties the table, and
 * getContactSync reads the contact flag. Each write runs in its own transaction on the shared
 * RoomDatabase. Booleans are stored as 1 or 0 and read back as "nonzero means true". Each shared
 * statement is acquired before its argument is bound and released in a finally block so later
 * calls can reuse it.
 */
package com.mivavik.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavik.database.entity.FriendsSync;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendsSyncDao_Impl implements FriendsSyncDao {
  // Every method here runs against this database, and each write first asserts that it is not
  // inside a suspending transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FriendsSync> __insertionAdapterOfFriendsSync;

  private final SharedSQLiteStatement __preparedStmtOfContactSync;

  private final SharedSQLiteStatement __preparedStmtOfFacebookSync;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFriendSyncStatus;

  public FriendsSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound as NULL, so SQLite assigns the next AUTOINCREMENT id.
    this.__insertionAdapterOfFriendsSync = new EntityInsertionAdapter<FriendsSync>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE removes a row that conflicts on id and writes the new one, so storing
        // with an existing id overwrites it instead of failing; the three placeholders match the
        // three bindLong positions in bind.
        return "INSERT OR REPLACE INTO `TABLE_FRIENDSSYNC` (`id`,`contact_sync`,`facebook_sync`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final FriendsSync value) {
        statement.bindLong(1, value.getSno());
        // SQLite has no boolean column type, so true is bound as 1 and false as 0.
        final int _tmp = value.getContactSync() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = value.getFaceBookSync() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfContactSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause every row's contact_sync changes; on an empty table nothing is
        // updated or inserted, so a row must already exist for the flag to stick.
        final String _query = "UPDATE TABLE_FRIENDSSYNC SET  contact_sync = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFacebookSync = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same rule as the contact update: every row changes, and an empty table stays empty.
        final String _query = "UPDATE TABLE_FRIENDSSYNC SET  facebook_sync = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriendSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_FRIENDSSYNC";
        return _query;
      }
    };
  }

  @Override
  public void storeSyncStatus(final FriendsSync friendsSync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendsSync.insert(friendsSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void contactSync(final boolean contactSync) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must be handed back through release; the outer finally does this even
    // when the update or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfContactSync.acquire();
    int _argIndex = 1;
    final int _tmp = contactSync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only if the update did not throw; otherwise endTransaction rolls the change
        // back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfContactSync.release(_stmt);
    }
  }

  @Override
  public void facebookSync(final boolean facebookSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFacebookSync.acquire();
    int _argIndex = 1;
    final int _tmp = facebookSync ? 1 : 0;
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
      __preparedStmtOfFacebookSync.release(_stmt);
    }
  }

  @Override
  public void deleteFriendSyncStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendSyncStatus.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFriendSyncStatus.release(_stmt);
    }
  }

  @Override
  public boolean getContactSync() {
    // There is no ORDER BY or LIMIT, so when several rows exist the flag comes from whichever row
    // SQLite returns first.
    final String _sql = "SELECT contact_sync FROM TABLE_FRIENDSSYNC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // An empty table yields false, the same as a stored 0, so callers cannot tell "never stored"
      // from "off".
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Index 0 is contact_sync, the only selected column; 1 reads as true and 0 as false.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
