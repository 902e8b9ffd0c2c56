/*
 * Stores and reads rows of TABLE_NOTIFICATION, each an integer id paired with a notification
 * count. insertNotificationStatus upserts one Notification in its own transaction,
 * deleteNotificationDetails empties the table through a reusable shared statement, and
 * getNotificationAvailableStatus turns every stored row back into a Notification in a list. All
 * three work on the shared RoomDatabase passed to the constructor.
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

import com.mivavik.database.entity.Notification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationDetails;

  public NotificationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the friends-sync insert, the id is bound as given with no nullif, so an id of 0
        // is stored as 0, and inserting an id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `TABLE_NOTIFICATION` (`id`,`notification_count`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final Notification value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getNotificationCount());
      }
    };
    // With no WHERE clause this DELETE removes every row; the compiled statement is kept and
    // reused across calls.
    this.__preparedStmtOfDeleteNotificationDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_NOTIFICATION";
        return _query;
      }
    };
  }

  @Override
  public void deleteNotificationDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement goes back through release in the outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationDetails.acquire();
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
      __preparedStmtOfDeleteNotificationDetails.release(_stmt);
    }
  }

  @Override
  public void insertNotificationStatus(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notification> getNotificationAvailableStatus() {
    final String _sql = "SELECT * FROM TABLE_NOTIFICATION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_count");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNotificationCount;
        _tmpNotificationCount = _cursor.getInt(_cursorIndexOfNotificationCount);
        // Each row becomes its own Notification; for example a row with id 3 and count 5 becomes
        // Notification(3, 5).
        _item = new Notification(_tmpId,_tmpNotificationCount);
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
    return Collections.emptyList();
  }
}
