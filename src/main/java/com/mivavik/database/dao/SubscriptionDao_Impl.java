/*
 * Saves subscription details in TABLE_SUBSCRIPTION and hands them back as a SubscriptionDetails.
 * insertSubscriptionData upserts a row in its own transaction, getCurrentSubscriptionDetails reads
 * the first row back, and deleteSubscriptionData empties the table through a reusable shared
 * statement. Five fields are text, stored as strings or NULL. The nullable Boolean downloadable
 * flag is stored as 1, 0 or NULL, so all three of its states survive a round trip. Every call
 * works on the shared RoomDatabase given to the constructor.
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

import com.mivavik.database.entity.SubscriptionDetails;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDao_Impl implements SubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubscriptionDetails> __insertionAdapterOfSubscriptionDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionData;

  public SubscriptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionDetails = new EntityInsertionAdapter<SubscriptionDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The six placeholders follow this column order: id, name, description, start_date,
        // end_date, is_downloadable. INSERT OR REPLACE overwrites a row that conflicts on a unique
        // key.
        return "INSERT OR REPLACE INTO `TABLE_SUBSCRIPTION` (`id`,`name`,`description`,`start_date`,`end_date`,`is_downloadable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SubscriptionDetails value) {
        // Each nullable text getter is checked so that a null goes through bindNull rather than
        // bindString.
        if (value.getSubscriptionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getSubscriptionId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        // The start and end dates are bound as the strings they are held in, with no parsing or
        // reformatting here.
        if (value.getStartDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEndDate());
        }
        // The flag is converted in two steps so null stays distinct from false: TRUE becomes 1,
        // FALSE becomes 0, and null is bound as NULL.
        final Integer _tmp;
        final Boolean _tmp_1 = value.isDownloadable();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSubscriptionData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause every stored subscription is removed, so a following read returns
        // null.
        final String _query = "DELETE FROM TABLE_SUBSCRIPTION";
        return _query;
      }
    };
  }

  @Override
  public void insertSubscriptionData(final SubscriptionDetails socialLogin) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert either commits together with setTransactionSuccessful or is rolled back by
      // endTransaction if it throws.
      __insertionAdapterOfSubscriptionDetails.insert(socialLogin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the first row; with no row stored the result is null.
  @Override
  public SubscriptionDetails getCurrentSubscriptionDetails() {
    final String _sql = "SELECT * FROM TABLE_SUBSCRIPTION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, so the mapping does not depend on the table's
      // column order; a missing column throws.
      final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloadable");
      final SubscriptionDetails _result;
      // Rows after the first are ignored, and without ORDER BY the query does not fix which row
      // comes first.
      if(_cursor.moveToFirst()) {
        final String _tmpSubscriptionId;
        if (_cursor.isNull(_cursorIndexOfSubscriptionId)) {
          _tmpSubscriptionId = null;
        } else {
          _tmpSubscriptionId = _cursor.getString(_cursorIndexOfSubscriptionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final Boolean _tmpDownloadable;
        final Integer _tmp;
        // Reading reverses the insert: NULL gives null, 0 gives FALSE and any other integer gives
        // TRUE. For example, a stored 1 becomes Boolean.TRUE.
        if (_cursor.isNull(_cursorIndexOfDownloadable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfDownloadable);
        }
        _tmpDownloadable = _tmp == null ? null : _tmp != 0;
        // The argument order must match the insert column order; the five String arguments would
        // compile in any order, so a swap would only show up as wrong data.
        _result = new SubscriptionDetails(_tmpSubscriptionId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpDownloadable);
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

  @Override
  public void deleteSubscriptionData() {
    __db.assertNotSuspendingTransaction();
    // The statement goes back through release in the outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriptionData.acquire();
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
      __preparedStmtOfDeleteSubscriptionData.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the Boolean is turned into an integer by hand in the
    // insert and the read.
    return Collections.emptyList();
  }
}
