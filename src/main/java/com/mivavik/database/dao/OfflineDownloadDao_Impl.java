/*
 * Stores and reads OfflineDownloadDetails objects as rows of the OFFLINE_DOWNLOAD table through a
 * RoomDatabase, for the operations declared by OfflineDownloadDao. Writes go through one insert
 * adapter and six reusable SharedSQLiteStatement holders built in the constructor; each write
 * method acquires its statement, binds arguments in placeholder order, runs it inside a
 * transaction and releases it. Reads take a pooled RoomSQLiteQuery, bind arguments, run it through
 * DBUtil.query and copy each cursor row field by field into a new OfflineDownloadDetails. Every
 * read, update and deleteVideo filters by user_id; deleteAllVideo has no filter, and
 * insertUserDetails stores whatever user_id the object carries. A null key is bound as SQL NULL,
 * which matches no row in a WHERE equality.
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

import com.mivavik.database.entity.OfflineDownloadDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OfflineDownloadDao over a single RoomDatabase. All state sits in final fields set
 * once in the constructor, so one instance serves repeated calls. Each SharedSQLiteStatement keeps
 * one compiled statement that it hands out when free and compiles a fresh one when it is already
 * in use, so the acquire and release pairing in every write method matters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDownloadDao_Impl implements OfflineDownloadDao {
  // Database every statement and query runs against; it also supplies the beginTransaction,
  // setTransactionSuccessful and endTransaction calls that wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the 23-column INSERT OR REPLACE used by insertUserDetails; the column order
  // in its SQL fixes the bind indexes 1 to 23 used in bind.
  private final EntityInsertionAdapter<OfflineDownloadDetails> __insertionAdapterOfOfflineDownloadDetails;

  // Holder for the download_progress UPDATE; acquired and released once per
  // updateDownloadingProgress call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadingProgress;

  // Holder for the download_status UPDATE used by updateDownloadingStatus; the status it writes
  // decides which of the list reads below return the row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadingStatus;

  // Holder for the five-column UPDATE run by updateDetailsAfterQualityChange, with seven
  // placeholders in total.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDetailsAfterQualityChange;

  // Holder for the UPDATE of video_allow and video_monetization_type used by
  // updateMonetizationData.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMonetizationData;

  // Holder for the DELETE of one video for one user, used by deleteVideo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideo;

  // Holder for the unfiltered DELETE used by deleteAllVideo; it has no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideo;

  // Only stores the database and builds the statement holders. Their createQuery methods run when
  // a statement is first compiled on acquire, not here, so no SQL is run during construction.
  public OfflineDownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery when it compiles the insert statement and bind once for each object
    // passed to insert.
    this.__insertionAdapterOfOfflineDownloadDetails = new EntityInsertionAdapter<OfflineDownloadDetails>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row conflicts with an existing row on a
        // primary key or unique constraint, SQLite deletes the old row and inserts this one. Every
        // listed column is rewritten from the object, so fields such as download_progress take
        // whatever the object holds, not the stored value.
        return "INSERT OR REPLACE INTO `OFFLINE_DOWNLOAD` (`video_id`,`video_slug`,`season_id`,`video_name`,`user_id`,`media_id`,`encripted_url`,`download_quality_name`,`video_resolution`,`video_size`,`download_status`,`download_progress`,`video_type`,`channel_name`,`channel_slug`,`channel_id`,`poster_image_url`,`downloading_quality_list`,`download_quality_selected_position`,`video_monetization_type`,`video_available`,`video_allow`,`bandwidth`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 23 in the same order as the column list above; moving a column in
      // one place without the other would store values in the wrong columns. Nullable String
      // getters are bound as SQL NULL when null, while positions 10 to 13 and 19 go through
      // bindLong with no null check.
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final OfflineDownloadDetails value) {
        // The pattern used for each String field: the platform bindString rejects null, so a null
        // getter result is bound with bindNull instead.
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        if (value.getVideoSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoSlug());
        }
        if (value.getSeasonId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSeasonId());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getMediaId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaId());
        }
        if (value.getEncriptedUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEncriptedUrl());
        }
        if (value.getDownloadQualityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadQualityName());
        }
        if (value.getVideoResolution() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVideoResolution());
        }
        // Positions 10 to 13 are bound as integers with no null branch; a video size of 5242880,
        // for example, is stored as that integer in video_size.
        stmt.bindLong(10, value.getVideoSize());
        stmt.bindLong(11, value.getDownloadStatus());
        stmt.bindLong(12, value.getDownloadProgress());
        stmt.bindLong(13, value.getVideoType());
        if (value.getChannelName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChannelName());
        }
        if (value.getChannelSlug() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChannelSlug());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChannelId());
        }
        if (value.getPosterImageUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPosterImageUrl());
        }
        if (value.getDownloadingQualityList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDownloadingQualityList());
        }
        // download_quality_selected_position is likewise bound as an integer with no null branch,
        // between two String columns.
        stmt.bindLong(19, value.getDownloadQualitySelectedPosition());
        if (value.getVideoMonetizationType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoMonetizationType());
        }
        if (value.getVideoAvailable() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideoAvailable());
        }
        if (value.getVideoAllow() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getVideoAllow());
        }
        // getBitRate is stored in the column named bandwidth; the read methods map bandwidth back
        // through setBitRate, so the property and column names differ but still round-trip.
        if (value.getBitRate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBitRate());
        }
      }
    };
    // The SET value is placeholder 1 and the WHERE keys are 2 and 3; updateDownloadingProgress
    // binds in this SQL order, not in the order of its own parameters.
    this.__preparedStmtOfUpdateDownloadingProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OFFLINE_DOWNLOAD SET download_progress=? WHERE video_id =? AND user_id=?";
        return _query;
      }
    };
    // Same shape as the progress statement but writes download_status; a row is changed only when
    // both video_id and user_id match.
    this.__preparedStmtOfUpdateDownloadingStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OFFLINE_DOWNLOAD SET download_status=? WHERE video_id =? AND user_id=?";
        return _query;
      }
    };
    // Five SET placeholders come first, then video_id at 6 and user_id at 7;
    // updateDetailsAfterQualityChange binds them in exactly that order.
    this.__preparedStmtOfUpdateDetailsAfterQualityChange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OFFLINE_DOWNLOAD SET encripted_url=?,download_quality_name=?,video_resolution=?,video_size=?,download_quality_selected_position=? WHERE video_id =? AND user_id=?";
        return _query;
      }
    };
    // video_allow is placeholder 1 and video_monetization_type is 2, ahead of the two WHERE keys
    // at 3 and 4.
    this.__preparedStmtOfUpdateMonetizationData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OFFLINE_DOWNLOAD SET video_allow=?,video_monetization_type=? WHERE video_id =? AND user_id=?";
        return _query;
      }
    };
    // Removes the row or rows for one video of one user; rows with the same video_id under other
    // user_id values stay.
    this.__preparedStmtOfDeleteVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OFFLINE_DOWNLOAD WHERE video_id=? AND user_id=?";
        return _query;
      }
    };
    // No WHERE clause, so this removes every row in the table for all users.
    this.__preparedStmtOfDeleteAllVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OFFLINE_DOWNLOAD";
        return _query;
      }
    };
  }

  // Runs the adapter's insert inside a transaction. If the insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the change back. The adapter acquires and releases its own
  // statement, so nothing is released here.
  @Override
  public void insertUserDetails(final OfflineDownloadDetails offlineDownloadDetails) {
    // Room's check that fails fast when this blocking call is made from inside a suspending
    // transaction on a thread that does not own it; each write and read in this class runs it
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineDownloadDetails.insert(offlineDownloadDetails);
      // Marks the transaction for commit only after the insert has returned; endTransaction in the
      // finally block then commits, or rolls back if this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets download_progress for the row matching videoId and userId. Arguments are bound in SQL
  // order, so percentage goes to placeholder 1 even though it is the second parameter. A null
  // videoId or userId binds NULL, and since NULL = NULL is not true in SQL, no row changes and no
  // error is raised; the row count from executeUpdateDelete is not returned, so callers cannot
  // tell a miss from a hit.
  @Override
  public void updateDownloadingProgress(final String videoId, final Integer percentage,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    // Must be matched by the release in the outer finally; without it the cached statement stays
    // marked in use and later calls compile fresh ones.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadingProgress.acquire();
    // A null percentage writes SQL NULL into download_progress; a value such as 45 is unboxed and
    // widened to the long 45 for binding.
    if (percentage == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, percentage);
    }
    if (videoId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, videoId);
    }
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    // The outer finally releases the statement even when beginTransaction or the update throws;
    // the inner try keeps endTransaction paired with beginTransaction.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadingProgress.release(_stmt);
    }
  }

  // Writes download_status for one video of one user, with the same binding order and null
  // handling as updateDownloadingProgress. The value written decides which reads pick the row up:
  // status 0 rows appear in getQueueVideoList, status 2 rows in both getDownloadingVideoDetails
  // methods, either of them in getDownloadingOrQueueVideoDetails, and any non-null status other
  // than 5 in getOfflineVideoList.
  @Override
  public void updateDownloadingStatus(final String videoId, final Integer downloadingState,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadingStatus.acquire();
    // A null state stores NULL in download_status; such a row then matches none of the status
    // filters in the read queries, including the != 5 test.
    if (downloadingState == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, downloadingState);
    }
    if (videoId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, videoId);
    }
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    // Same acquire, transaction and release order as the progress update, so a failed update
    // leaves download_status unchanged.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadingStatus.release(_stmt);
    }
  }

  // Rewrites encripted_url, download_quality_name, video_resolution, video_size and
  // download_quality_selected_position in one statement, so the five values change together or not
  // at all. encryptedKey is the value that lands in encripted_url. Other columns, including
  // download_progress and download_status, keep their stored values.
  @Override
  public void updateDetailsAfterQualityChange(final String videoId,
      final String encryptedKey, final String videoQualityName,
      final String videoResolution, final long videoSize,
      final int selectedPosition, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetailsAfterQualityChange.acquire();
    // The three String values take placeholders 1 to 3, each bound as NULL when null, which clears
    // the stored value rather than keeping it.
    if (encryptedKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, encryptedKey);
    }
    if (videoQualityName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, videoQualityName);
    }
    if (videoResolution == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, videoResolution);
    }
    // videoSize and selectedPosition are primitives, so there is no null branch; a position such
    // as 3 is widened to the long 3 for binding.
    _stmt.bindLong(4, videoSize);
    _stmt.bindLong(5, selectedPosition);
    // The WHERE keys follow the SET values: videoId binds at 6 and userId at 7.
    if (videoId == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, videoId);
    }
    if (userId == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, userId);
    }
    // A single UPDATE in its own transaction; a failure rolls back all five column changes at
    // once.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDetailsAfterQualityChange.release(_stmt);
    }
  }

  // The two values come first and the keys last in the parameter list, matching the placeholder
  // order, unlike the progress and status updates whose videoId comes first. Passing arguments in
  // the other methods' order would compare the wrong strings against video_id and user_id, so the
  // intended row would not change.
  @Override
  public void updateMonetizationData(final String videoAllowed, final String monetization,
      final String videoId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMonetizationData.acquire();
    // A null argument stores NULL in its column; it does not leave the old value in place.
    if (videoAllowed == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, videoAllowed);
    }
    if (monetization == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, monetization);
    }
    if (videoId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, videoId);
    }
    if (userId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, userId);
    }
    // Committed only if executeUpdateDelete returns without throwing; the statement is released
    // either way.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMonetizationData.release(_stmt);
    }
  }

  // Deletes by video_id and user_id together; a null for either binds NULL and deletes nothing.
  // Deleting a row that does not exist is not an error.
  @Override
  public void deleteVideo(final String videoId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideo.acquire();
    if (videoId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, videoId);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    // The release stays in the outer finally so it runs even when the delete or the transaction
    // calls throw.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteVideo.release(_stmt);
    }
  }

  // Clears OFFLINE_DOWNLOAD for every user in one statement and one transaction. Nothing is bound,
  // but the statement is still acquired and released like the others.
  @Override
  public void deleteAllVideo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideo.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllVideo.release(_stmt);
    }
  }

  // Reads only video_name for one video of one user. Returns null both when no row matches and
  // when the row's video_name is NULL, so a null result does not tell these apart. If several rows
  // match, the first one the cursor yields is used; the query has no ORDER BY, so which row that
  // is depends on SQLite.
  @Override
  public String getVideoTitle(final String videoId, final String userId) {
    final String _sql = "SELECT video_name FROM OFFLINE_DOWNLOAD WHERE video_id= ? AND user_id=?";
    // Takes a pooled query object sized for two arguments; it must be released in the finally
    // below so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is video_id and index 2 is user_id, following the placeholders in _sql.
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor and null means no cancellation signal; the live
    // cursor is read and closed within this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        // Column 0 is video_name, the only column selected.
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
      // The cursor is closed before the query object goes back to the pool; both steps run even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the full row for one video of one user into a new OfflineDownloadDetails, or returns
  // null when no row matches. As in getVideoTitle, only the first row the cursor yields is read.
  @Override
  public OfflineDownloadDetails getVideoDetails(final String videoId, final String userId) {
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE video_id= ? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name instead of being assumed from the SELECT * order, so
      // they follow the table's real layout; a missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      // The bandwidth column feeds setBitRate, the reverse of the insert binding.
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final OfflineDownloadDetails _result;
      // The object is only created when a row exists; otherwise the method returns null without
      // allocating.
      if (_cursor.moveToFirst()) {
        _result = new OfflineDownloadDetails();
        // Each String column is tested with isNull first so that SQL NULL becomes a Java null
        // before it reaches the setter.
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _result.setVideoId(null);
        } else {
          _result.setVideoId(_cursor.getString(_cursorIndexOfVideoId));
        }
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _result.setVideoSlug(null);
        } else {
          _result.setVideoSlug(_cursor.getString(_cursorIndexOfVideoSlug));
        }
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _result.setSeasonId(null);
        } else {
          _result.setSeasonId(_cursor.getString(_cursorIndexOfSeasonId));
        }
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _result.setVideoName(null);
        } else {
          _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _result.setMediaId(null);
        } else {
          _result.setMediaId(_cursor.getString(_cursorIndexOfMediaId));
        }
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _result.setEncriptedUrl(null);
        } else {
          _result.setEncriptedUrl(_cursor.getString(_cursorIndexOfEncriptedUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _result.setDownloadQualityName(null);
        } else {
          _result.setDownloadQualityName(_cursor.getString(_cursorIndexOfDownloadQualityName));
        }
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _result.setVideoResolution(null);
        } else {
          _result.setVideoResolution(_cursor.getString(_cursorIndexOfVideoResolution));
        }
        // Numeric columns are read with no NULL check: video_size as a long, the next three as
        // ints, so values stored in those three must fit an int to read back unchanged.
        _result.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _result.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _result.setChannelName(null);
        } else {
          _result.setChannelName(_cursor.getString(_cursorIndexOfChannelName));
        }
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _result.setChannelSlug(null);
        } else {
          _result.setChannelSlug(_cursor.getString(_cursorIndexOfChannelSlug));
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.setChannelId(null);
        } else {
          _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        }
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _result.setPosterImageUrl(null);
        } else {
          _result.setPosterImageUrl(_cursor.getString(_cursorIndexOfPosterImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _result.setDownloadingQualityList(null);
        } else {
          _result.setDownloadingQualityList(_cursor.getString(_cursorIndexOfDownloadingQualityList));
        }
        // The selected position is read as an int, matching how updateDetailsAfterQualityChange
        // writes it from an int parameter.
        _result.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _result.setVideoMonetizationType(null);
        } else {
          _result.setVideoMonetizationType(_cursor.getString(_cursorIndexOfVideoMonetizationType));
        }
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _result.setVideoAvailable(null);
        } else {
          _result.setVideoAvailable(_cursor.getString(_cursorIndexOfVideoAvailable));
        }
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _result.setVideoAllow(null);
        } else {
          _result.setVideoAllow(_cursor.getString(_cursorIndexOfVideoAllow));
        }
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _result.setBitRate(null);
        } else {
          _result.setBitRate(_cursor.getString(_cursorIndexOfBitRate));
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

  // Returns every row of one user whose download_status is 0, as a list that is empty, not null,
  // when nothing matches. The status value is written into the SQL, so only userId is bound. Rows
  // come in whatever order SQLite returns them, since the query has no ORDER BY.
  @Override
  public List<OfflineDownloadDetails> getQueueVideoList(final String userId) {
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE download_status= 0 AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen once before the loop, not once per row.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // getCount presizes the list to the number of result rows, so adding items never needs to
      // grow it.
      final List<OfflineDownloadDetails> _result = new ArrayList<OfflineDownloadDetails>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // none on an empty result.
      while (_cursor.moveToNext()) {
        final OfflineDownloadDetails _item;
        _item = new OfflineDownloadDetails();
        // Each String column passes through a temporary that is null for SQL NULL before it
        // reaches its setter.
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _item.setMediaId(_tmpMediaId);
        final String _tmpEncriptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _tmpEncriptedUrl = null;
        } else {
          _tmpEncriptedUrl = _cursor.getString(_cursorIndexOfEncriptedUrl);
        }
        _item.setEncriptedUrl(_tmpEncriptedUrl);
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _item.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _item.setVideoResolution(_tmpVideoResolution);
        // Numeric fields are read without NULL checks, as in the single-row readers.
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelSlug;
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _tmpChannelSlug = null;
        } else {
          _tmpChannelSlug = _cursor.getString(_cursorIndexOfChannelSlug);
        }
        _item.setChannelSlug(_tmpChannelSlug);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpPosterImageUrl;
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _tmpPosterImageUrl = null;
        } else {
          _tmpPosterImageUrl = _cursor.getString(_cursorIndexOfPosterImageUrl);
        }
        _item.setPosterImageUrl(_tmpPosterImageUrl);
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpVideoMonetizationType;
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _tmpVideoMonetizationType = null;
        } else {
          _tmpVideoMonetizationType = _cursor.getString(_cursorIndexOfVideoMonetizationType);
        }
        _item.setVideoMonetizationType(_tmpVideoMonetizationType);
        final String _tmpVideoAvailable;
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _tmpVideoAvailable = null;
        } else {
          _tmpVideoAvailable = _cursor.getString(_cursorIndexOfVideoAvailable);
        }
        _item.setVideoAvailable(_tmpVideoAvailable);
        final String _tmpVideoAllow;
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _tmpVideoAllow = null;
        } else {
          _tmpVideoAllow = _cursor.getString(_cursorIndexOfVideoAllow);
        }
        _item.setVideoAllow(_tmpVideoAllow);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        // A new object is built for each row, so list items share no state with each other.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // List form of the status 2 lookup: every row of one user whose download_status is 2, or an
  // empty list when there are none. The overload below narrows the same filter to one video.
  @Override
  public List<OfflineDownloadDetails> getDownloadingVideoDetails(final String userId) {
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE download_status= 2 AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Presized from the cursor's row count, as in getQueueVideoList.
      final List<OfflineDownloadDetails> _result = new ArrayList<OfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineDownloadDetails _item;
        _item = new OfflineDownloadDetails();
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _item.setMediaId(_tmpMediaId);
        final String _tmpEncriptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _tmpEncriptedUrl = null;
        } else {
          _tmpEncriptedUrl = _cursor.getString(_cursorIndexOfEncriptedUrl);
        }
        _item.setEncriptedUrl(_tmpEncriptedUrl);
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _item.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _item.setVideoResolution(_tmpVideoResolution);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        // download_status is 2 for every item in this list, since the filter requires it.
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelSlug;
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _tmpChannelSlug = null;
        } else {
          _tmpChannelSlug = _cursor.getString(_cursorIndexOfChannelSlug);
        }
        _item.setChannelSlug(_tmpChannelSlug);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpPosterImageUrl;
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _tmpPosterImageUrl = null;
        } else {
          _tmpPosterImageUrl = _cursor.getString(_cursorIndexOfPosterImageUrl);
        }
        _item.setPosterImageUrl(_tmpPosterImageUrl);
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpVideoMonetizationType;
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _tmpVideoMonetizationType = null;
        } else {
          _tmpVideoMonetizationType = _cursor.getString(_cursorIndexOfVideoMonetizationType);
        }
        _item.setVideoMonetizationType(_tmpVideoMonetizationType);
        final String _tmpVideoAvailable;
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _tmpVideoAvailable = null;
        } else {
          _tmpVideoAvailable = _cursor.getString(_cursorIndexOfVideoAvailable);
        }
        _item.setVideoAvailable(_tmpVideoAvailable);
        final String _tmpVideoAllow;
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _tmpVideoAllow = null;
        } else {
          _tmpVideoAllow = _cursor.getString(_cursorIndexOfVideoAllow);
        }
        _item.setVideoAllow(_tmpVideoAllow);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single-row form of the status 2 lookup: returns the row for videoId and userId only when its
  // download_status is 2, otherwise null. A row that exists with another status, for example 0,
  // still yields null here, whereas getVideoDetails would return it.
  @Override
  public OfflineDownloadDetails getDownloadingVideoDetails(final String videoId,
      final String userId) {
    // Placeholders are video_id and then user_id; the doubled space before user_id has no effect
    // on the SQL.
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE download_status= 2 AND video_id=? AND  user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final OfflineDownloadDetails _result;
      // Only the first matching row is read, as in getVideoDetails.
      if (_cursor.moveToFirst()) {
        _result = new OfflineDownloadDetails();
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _result.setVideoId(null);
        } else {
          _result.setVideoId(_cursor.getString(_cursorIndexOfVideoId));
        }
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _result.setVideoSlug(null);
        } else {
          _result.setVideoSlug(_cursor.getString(_cursorIndexOfVideoSlug));
        }
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _result.setSeasonId(null);
        } else {
          _result.setSeasonId(_cursor.getString(_cursorIndexOfSeasonId));
        }
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _result.setVideoName(null);
        } else {
          _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _result.setMediaId(null);
        } else {
          _result.setMediaId(_cursor.getString(_cursorIndexOfMediaId));
        }
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _result.setEncriptedUrl(null);
        } else {
          _result.setEncriptedUrl(_cursor.getString(_cursorIndexOfEncriptedUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _result.setDownloadQualityName(null);
        } else {
          _result.setDownloadQualityName(_cursor.getString(_cursorIndexOfDownloadQualityName));
        }
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _result.setVideoResolution(null);
        } else {
          _result.setVideoResolution(_cursor.getString(_cursorIndexOfVideoResolution));
        }
        _result.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        // The returned download_status is 2 whenever a row is found, given the filter.
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _result.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _result.setChannelName(null);
        } else {
          _result.setChannelName(_cursor.getString(_cursorIndexOfChannelName));
        }
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _result.setChannelSlug(null);
        } else {
          _result.setChannelSlug(_cursor.getString(_cursorIndexOfChannelSlug));
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.setChannelId(null);
        } else {
          _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        }
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _result.setPosterImageUrl(null);
        } else {
          _result.setPosterImageUrl(_cursor.getString(_cursorIndexOfPosterImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _result.setDownloadingQualityList(null);
        } else {
          _result.setDownloadingQualityList(_cursor.getString(_cursorIndexOfDownloadingQualityList));
        }
        _result.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _result.setVideoMonetizationType(null);
        } else {
          _result.setVideoMonetizationType(_cursor.getString(_cursorIndexOfVideoMonetizationType));
        }
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _result.setVideoAvailable(null);
        } else {
          _result.setVideoAvailable(_cursor.getString(_cursorIndexOfVideoAvailable));
        }
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _result.setVideoAllow(null);
        } else {
          _result.setVideoAllow(_cursor.getString(_cursorIndexOfVideoAllow));
        }
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _result.setBitRate(null);
        } else {
          _result.setBitRate(_cursor.getString(_cursorIndexOfBitRate));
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

  // Combines getQueueVideoList and the list form of getDownloadingVideoDetails in one query: rows
  // of one user whose download_status is 2 or 0. The parentheses matter, because AND binds tighter
  // than OR; without them the filter would read status 2, or status 0 for this user, and return
  // status 2 rows of every user.
  @Override
  public List<OfflineDownloadDetails> getDownloadingOrQueueVideoDetails(final String userId) {
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE (download_status= 2 OR download_status= 0) AND  user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Status 2 and status 0 rows may be interleaved in the list; callers read getDownloadStatus
      // on each item to tell them apart.
      final List<OfflineDownloadDetails> _result = new ArrayList<OfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineDownloadDetails _item;
        _item = new OfflineDownloadDetails();
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _item.setMediaId(_tmpMediaId);
        final String _tmpEncriptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _tmpEncriptedUrl = null;
        } else {
          _tmpEncriptedUrl = _cursor.getString(_cursorIndexOfEncriptedUrl);
        }
        _item.setEncriptedUrl(_tmpEncriptedUrl);
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _item.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _item.setVideoResolution(_tmpVideoResolution);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        // download_status here is 0 or 2, the only values the filter lets through.
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelSlug;
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _tmpChannelSlug = null;
        } else {
          _tmpChannelSlug = _cursor.getString(_cursorIndexOfChannelSlug);
        }
        _item.setChannelSlug(_tmpChannelSlug);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpPosterImageUrl;
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _tmpPosterImageUrl = null;
        } else {
          _tmpPosterImageUrl = _cursor.getString(_cursorIndexOfPosterImageUrl);
        }
        _item.setPosterImageUrl(_tmpPosterImageUrl);
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpVideoMonetizationType;
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _tmpVideoMonetizationType = null;
        } else {
          _tmpVideoMonetizationType = _cursor.getString(_cursorIndexOfVideoMonetizationType);
        }
        _item.setVideoMonetizationType(_tmpVideoMonetizationType);
        final String _tmpVideoAvailable;
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _tmpVideoAvailable = null;
        } else {
          _tmpVideoAvailable = _cursor.getString(_cursorIndexOfVideoAvailable);
        }
        _item.setVideoAvailable(_tmpVideoAvailable);
        final String _tmpVideoAllow;
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _tmpVideoAllow = null;
        } else {
          _tmpVideoAllow = _cursor.getString(_cursorIndexOfVideoAllow);
        }
        _item.setVideoAllow(_tmpVideoAllow);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a row up by video_slug instead of video_id, still scoped to userId, and returns null
  // when none matches. The query does not enforce unique slugs per user, so if two rows share a
  // slug only the first one the cursor yields is returned.
  @Override
  public OfflineDownloadDetails getVideoDetailsSlug(final String slug, final String userId) {
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE video_slug= ? AND user_id=?";
    // Two arguments: slug at index 1 and userId at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final OfflineDownloadDetails _result;
      // Same row-to-object mapping as getVideoDetails, reading all 23 columns of the first
      // matching row.
      if (_cursor.moveToFirst()) {
        _result = new OfflineDownloadDetails();
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _result.setVideoId(null);
        } else {
          _result.setVideoId(_cursor.getString(_cursorIndexOfVideoId));
        }
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _result.setVideoSlug(null);
        } else {
          _result.setVideoSlug(_cursor.getString(_cursorIndexOfVideoSlug));
        }
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _result.setSeasonId(null);
        } else {
          _result.setSeasonId(_cursor.getString(_cursorIndexOfSeasonId));
        }
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _result.setVideoName(null);
        } else {
          _result.setVideoName(_cursor.getString(_cursorIndexOfVideoName));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.setUserId(null);
        } else {
          _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        }
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _result.setMediaId(null);
        } else {
          _result.setMediaId(_cursor.getString(_cursorIndexOfMediaId));
        }
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _result.setEncriptedUrl(null);
        } else {
          _result.setEncriptedUrl(_cursor.getString(_cursorIndexOfEncriptedUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _result.setDownloadQualityName(null);
        } else {
          _result.setDownloadQualityName(_cursor.getString(_cursorIndexOfDownloadQualityName));
        }
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _result.setVideoResolution(null);
        } else {
          _result.setVideoResolution(_cursor.getString(_cursorIndexOfVideoResolution));
        }
        _result.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _result.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _result.setChannelName(null);
        } else {
          _result.setChannelName(_cursor.getString(_cursorIndexOfChannelName));
        }
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _result.setChannelSlug(null);
        } else {
          _result.setChannelSlug(_cursor.getString(_cursorIndexOfChannelSlug));
        }
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.setChannelId(null);
        } else {
          _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
        }
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _result.setPosterImageUrl(null);
        } else {
          _result.setPosterImageUrl(_cursor.getString(_cursorIndexOfPosterImageUrl));
        }
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _result.setDownloadingQualityList(null);
        } else {
          _result.setDownloadingQualityList(_cursor.getString(_cursorIndexOfDownloadingQualityList));
        }
        _result.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _result.setVideoMonetizationType(null);
        } else {
          _result.setVideoMonetizationType(_cursor.getString(_cursorIndexOfVideoMonetizationType));
        }
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _result.setVideoAvailable(null);
        } else {
          _result.setVideoAvailable(_cursor.getString(_cursorIndexOfVideoAvailable));
        }
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _result.setVideoAllow(null);
        } else {
          _result.setVideoAllow(_cursor.getString(_cursorIndexOfVideoAllow));
        }
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _result.setBitRate(null);
        } else {
          _result.setBitRate(_cursor.getString(_cursorIndexOfBitRate));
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

  // Returns every row of one user except those with download_status 5; status 0 and status 2 rows
  // are included, so this list overlaps the queue and downloading lists. A row whose
  // download_status is NULL is left out as well, because NULL != 5 is not true in SQL. Returns an
  // empty list when nothing matches.
  @Override
  public List<OfflineDownloadDetails> getOfflineVideoList(final String userId) {
    // user_id is the only bound value; the 5 is part of the SQL text.
    final String _sql = "SELECT * FROM OFFLINE_DOWNLOAD WHERE user_id =? AND download_status!=5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "video_slug");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfEncriptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encripted_url");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_type");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfChannelSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_slug");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfVideoMonetizationType = CursorUtil.getColumnIndexOrThrow(_cursor, "video_monetization_type");
      final int _cursorIndexOfVideoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "video_available");
      final int _cursorIndexOfVideoAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "video_allow");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Presized from getCount like the other list readers.
      final List<OfflineDownloadDetails> _result = new ArrayList<OfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineDownloadDetails _item;
        _item = new OfflineDownloadDetails();
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpVideoName;
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        _item.setMediaId(_tmpMediaId);
        final String _tmpEncriptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncriptedUrl)) {
          _tmpEncriptedUrl = null;
        } else {
          _tmpEncriptedUrl = _cursor.getString(_cursorIndexOfEncriptedUrl);
        }
        _item.setEncriptedUrl(_tmpEncriptedUrl);
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _item.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _item.setVideoResolution(_tmpVideoResolution);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        // download_status here can be any non-null value other than 5.
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        _item.setChannelName(_tmpChannelName);
        final String _tmpChannelSlug;
        if (_cursor.isNull(_cursorIndexOfChannelSlug)) {
          _tmpChannelSlug = null;
        } else {
          _tmpChannelSlug = _cursor.getString(_cursorIndexOfChannelSlug);
        }
        _item.setChannelSlug(_tmpChannelSlug);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final String _tmpPosterImageUrl;
        if (_cursor.isNull(_cursorIndexOfPosterImageUrl)) {
          _tmpPosterImageUrl = null;
        } else {
          _tmpPosterImageUrl = _cursor.getString(_cursorIndexOfPosterImageUrl);
        }
        _item.setPosterImageUrl(_tmpPosterImageUrl);
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpVideoMonetizationType;
        if (_cursor.isNull(_cursorIndexOfVideoMonetizationType)) {
          _tmpVideoMonetizationType = null;
        } else {
          _tmpVideoMonetizationType = _cursor.getString(_cursorIndexOfVideoMonetizationType);
        }
        _item.setVideoMonetizationType(_tmpVideoMonetizationType);
        final String _tmpVideoAvailable;
        if (_cursor.isNull(_cursorIndexOfVideoAvailable)) {
          _tmpVideoAvailable = null;
        } else {
          _tmpVideoAvailable = _cursor.getString(_cursorIndexOfVideoAvailable);
        }
        _item.setVideoAvailable(_tmpVideoAvailable);
        final String _tmpVideoAllow;
        if (_cursor.isNull(_cursorIndexOfVideoAllow)) {
          _tmpVideoAllow = null;
        } else {
          _tmpVideoAllow = _cursor.getString(_cursorIndexOfVideoAllow);
        }
        _item.setVideoAllow(_tmpVideoAllow);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        // Items are appended in cursor order, which the query leaves unordered.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column in this class is read and written directly as a
  // String or a number through the cursor and statement calls, so no type converter classes are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
