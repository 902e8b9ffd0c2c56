/*
 * Stores and reads per-user episode download records in the OFFLINE_SERIES_DOWNLOAD table through
 * a Room RoomDatabase. The constructor prepares an insert adapter, an update adapter and seven
 * reusable write statements. Each write method binds its arguments into one of these, runs it
 * inside a transaction and hands the statement back in a finally block. Each read method binds
 * into a pooled RoomSQLiteQuery, copies every cursor row column by column into a new
 * EpisodeOfflineDownloadDetails, then closes the cursor and releases the query. All reads and all
 * targeted writes filter on user_id; only the entity update adapter and the delete-all statement
 * do not.
 */
package com.mivavik.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mivavik.database.entity.EpisodeOfflineDownloadDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings for the whole class; it has no effect on how any
 * statement runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesOfflineDownloadDao_Impl implements SeriesOfflineDownloadDao {
  // Database that every adapter, statement and query runs on. Write methods begin and end their
  // transactions on it. If a caller already holds a transaction on the same thread, those inner
  // begin and end calls nest into the outer one, and the outer commit decides whether the write is
  // kept.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; only insertSeriesDownloadingDetails uses it.
  private final EntityInsertionAdapter<EpisodeOfflineDownloadDetails> __insertionAdapterOfEpisodeOfflineDownloadDetails;

  // Rewrites every column of the row whose episode_id equals the entity's own; only
  // updateSeriesDownloadingDetails uses it.
  private final EntityDeletionOrUpdateAdapter<EpisodeOfflineDownloadDetails> __updateAdapterOfEpisodeOfflineDownloadDetails;

  // Sets download_progress alone on one row chosen by series, episode and user; borrowed and
  // returned by updateDownloadingProgress.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadingProgress;

  // Sets download_status alone; it has the same four-placeholder shape as the progress statement
  // and is used by updateDownloadingStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadingStatus;

  // Rewrites the five quality-related columns of one row; used by updateDetailsAfterQualityChange.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDetailsAfterQualityChange;

  // Deletes by episode and user, whatever the series or download status; used by deleteVideo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideo;

  // Deletes every row of one series for one user, across all seasons and statuses; used by
  // deleteEntireSeriesDetails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntireSeriesDetails;

  // Deletes only rows with download_status 0 in one season of one series for one user; used by
  // deleteEpisodeEntireQueueVideos.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEpisodeEntireQueueVideos;

  // Empties the table for every user at once; used by deleteAllVideo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideo;

  // Only wires the adapters and statements to the database; none of the SQL below is compiled
  // here. A SharedSQLiteStatement compiles its query on its first acquire. On later calls it hands
  // back that same compiled statement while no other caller holds it, so building all nine objects
  // up front costs no database work.
  public SeriesOfflineDownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must agree: createQuery lists 21 columns, and bind fills placeholders 1
    // to 21 in exactly that order.
    this.__insertionAdapterOfEpisodeOfflineDownloadDetails = new EntityInsertionAdapter<EpisodeOfflineDownloadDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that a new row clashing with an existing one on a primary or unique key
        // first deletes the old row and then inserts. The stored row is swapped out whole, not
        // merged. For example, if a row with download_progress 60 exists and an entity with the
        // same key and progress 0 is inserted, the row ends with progress 0 and every other column
        // comes from the new entity.
        return "INSERT OR REPLACE INTO `OFFLINE_SERIES_DOWNLOAD` (`episode_id`,`series_id`,`episode_slug`,`user_id`,`series_slug`,`series_name`,`episode_name`,`season_id`,`season_name`,`season_selected_position`,`poster_image`,`video_size`,`episode_allowed`,`download_quality_name`,`video_resolution`,`download_quality_selected_position`,`downloading_quality_list`,`download_status`,`download_progress`,`encrypted_url`,`bandwidth`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per inserted entity with the compiled statement. Placeholder numbers are
      // 1-based, and each one is the column at the same position in the list above. Adding or
      // moving a column therefore means editing both the SQL text and these indexes together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final EpisodeOfflineDownloadDetails value) {
        // Each nullable String column follows this pattern: a null getter result is bound as SQL
        // NULL rather than the text null, and any other value is bound as text.
        if (value.getEpisodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpisodeId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeriesId());
        }
        if (value.getEpisodeSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeSlug());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // getVideoSlug supplies the series_slug column at position 5. The readers below map
        // series_slug back through setVideoSlug, so the value round-trips under these names, and
        // getAllEpisodeDetailsByVideoSlug filters on it.
        if (value.getVideoSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoSlug());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getEpisodeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEpisodeName());
        }
        if (value.getSeasonId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSeasonId());
        }
        if (value.getSeasonName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSeasonName());
        }
        // Numeric getters are bound with bindLong and have no null branch. Int values such as the
        // season position widen to long, so a position of 3 is stored as the integer 3.
        stmt.bindLong(10, value.getSeasonSelectedPosition());
        if (value.getPosterImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosterImage());
        }
        // video_size takes a full long, so values above 2,147,483,647 survive storage; the readers
        // take it back with getLong for the same reason.
        stmt.bindLong(12, value.getVideoSize());
        stmt.bindLong(13, value.getEpisodeAllowed());
        if (value.getDownloadQualityName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadQualityName());
        }
        if (value.getVideoResolution() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoResolution());
        }
        stmt.bindLong(16, value.getDownloadQualitySelectedPosition());
        if (value.getDownloadingQualityList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownloadingQualityList());
        }
        // download_status and download_progress are stored as integers. The queries below select
        // on download_status values 0, 2 and 3 and exclude 5, so the value written here decides
        // which of those result lists the row appears in.
        stmt.bindLong(18, value.getDownloadStatus());
        stmt.bindLong(19, value.getDownloadProgress());
        if (value.getEncryptedUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEncryptedUrl());
        }
        // getBitRate supplies the bandwidth column, which is the last placeholder (21); the
        // readers restore it through setBitRate.
        if (value.getBitRate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBitRate());
        }
      }
    };
    // Updates by key: handle binds one entity and runs the UPDATE once, which touches only rows
    // whose episode_id equals the entity's.
    this.__updateAdapterOfEpisodeOfflineDownloadDetails = new EntityDeletionOrUpdateAdapter<EpisodeOfflineDownloadDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are 22 placeholders. Placeholders 1 to 21 set the columns in the same order as the
        // insert, and 22 is the WHERE key. OR REPLACE applies if the new values clash with another
        // row's unique key; in that case the other row is removed so that the update can go
        // through.
        return "UPDATE OR REPLACE `OFFLINE_SERIES_DOWNLOAD` SET `episode_id` = ?,`series_id` = ?,`episode_slug` = ?,`user_id` = ?,`series_slug` = ?,`series_name` = ?,`episode_name` = ?,`season_id` = ?,`season_name` = ?,`season_selected_position` = ?,`poster_image` = ?,`video_size` = ?,`episode_allowed` = ?,`download_quality_name` = ?,`video_resolution` = ?,`download_quality_selected_position` = ?,`downloading_quality_list` = ?,`download_status` = ?,`download_progress` = ?,`encrypted_url` = ?,`bandwidth` = ? WHERE `episode_id` = ?";
      }

      // Fills 22 placeholders; the first 21 mirror the insert adapter's binding one for one.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final EpisodeOfflineDownloadDetails value) {
        if (value.getEpisodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpisodeId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeriesId());
        }
        if (value.getEpisodeSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpisodeSlug());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getVideoSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoSlug());
        }
        if (value.getSeriesName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesName());
        }
        if (value.getEpisodeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEpisodeName());
        }
        if (value.getSeasonId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSeasonId());
        }
        if (value.getSeasonName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSeasonName());
        }
        stmt.bindLong(10, value.getSeasonSelectedPosition());
        if (value.getPosterImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosterImage());
        }
        stmt.bindLong(12, value.getVideoSize());
        stmt.bindLong(13, value.getEpisodeAllowed());
        if (value.getDownloadQualityName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDownloadQualityName());
        }
        if (value.getVideoResolution() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVideoResolution());
        }
        stmt.bindLong(16, value.getDownloadQualitySelectedPosition());
        if (value.getDownloadingQualityList() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownloadingQualityList());
        }
        stmt.bindLong(18, value.getDownloadStatus());
        stmt.bindLong(19, value.getDownloadProgress());
        if (value.getEncryptedUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEncryptedUrl());
        }
        if (value.getBitRate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBitRate());
        }
        // Placeholder 22 is the entity's current episode id, so the row is found by that id.
        // Placeholder 1 sets episode_id to the same value, so this adapter never changes a row's
        // episode_id; it can only rewrite the other 20 columns.
        if (value.getEpisodeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEpisodeId());
        }
      }
    };
    // Shared progress statement. Its text is fixed, so only the four bound values differ between
    // calls.
    this.__preparedStmtOfUpdateDownloadingProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is 1 new progress, 2 series_id, 3 episode_id, 4 user_id.
        // updateDownloadingProgress binds its percentage first even though it is that method's
        // third parameter.
        final String _query = "UPDATE OFFLINE_SERIES_DOWNLOAD SET download_progress=? WHERE series_id =? AND episode_id=?  AND user_id=?";
        return _query;
      }
    };
    // Shared status statement; it has the same shape as the progress statement but writes
    // download_status.
    this.__preparedStmtOfUpdateDownloadingStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is 1 new status, 2 series_id, 3 episode_id, 4 user_id.
        final String _query = "UPDATE OFFLINE_SERIES_DOWNLOAD SET download_status=? WHERE series_id =? AND episode_id=? AND user_id=?";
        return _query;
      }
    };
    // Shared statement for a quality switch. The row must already exist, because an UPDATE never
    // creates one.
    this.__preparedStmtOfUpdateDetailsAfterQualityChange = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are eight placeholders. Five SET values come first (encrypted_url,
        // download_quality_name, video_resolution, video_size,
        // download_quality_selected_position), followed by the series, episode and user filters.
        // downloading_quality_list, download_status and download_progress are left as they are.
        final String _query = "UPDATE OFFLINE_SERIES_DOWNLOAD SET encrypted_url=?,download_quality_name=?,video_resolution=?,video_size=?,download_quality_selected_position=? WHERE series_id =? AND episode_id=? AND user_id=?";
        return _query;
      }
    };
    // Shared delete statement for a single episode.
    this.__preparedStmtOfDeleteVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is episode_id and placeholder 2 is user_id. Neither series_id nor
        // download_status is checked, so the row is removed whatever its state.
        final String _query = "DELETE FROM OFFLINE_SERIES_DOWNLOAD WHERE episode_id=? AND user_id=?";
        return _query;
      }
    };
    // Shared delete statement for a whole series.
    this.__preparedStmtOfDeleteEntireSeriesDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are 1 series_id and 2 user_id. Every season and every download_status of
        // that series goes, including rows with status 5, which the list queries hide.
        final String _query = "DELETE FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id=? AND user_id=?";
        return _query;
      }
    };
    // Shared statement that clears one season's rows with status 0.
    this.__preparedStmtOfDeleteEpisodeEntireQueueVideos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order here is series_id, user_id, season_id, which differs from the method's
        // parameter order (seriesId, seasonId, userId). The binding in
        // deleteEpisodeEntireQueueVideos reorders the values to match. Rows with any other status
        // in that season stay.
        final String _query = "DELETE FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id=? AND user_id=? AND download_status = 0 AND season_id=?";
        return _query;
      }
    };
    // Shared statement with no placeholders.
    this.__preparedStmtOfDeleteAllVideo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row of every user and series is removed in one
        // statement.
        final String _query = "DELETE FROM OFFLINE_SERIES_DOWNLOAD";
        return _query;
      }
    };
  }

  // Stores one entity in its own transaction. A clash on the table's key replaces the old row, as
  // described for the insertion adapter. If the insert throws, setTransactionSuccessful is never
  // reached and endTransaction rolls the write back, so the exception reaches the caller with the
  // table unchanged.
  @Override
  public void insertSeriesDownloadingDetails(final EpisodeOfflineDownloadDetails offlineDownloadDetails) {
    // Throws if the current thread is inside a Room suspending transaction that this blocking call
    // must not join. The check runs before beginTransaction, so a failure here leaves no
    // transaction open.
    __db.assertNotSuspendingTransaction();
    // Begins the transaction that makes the insert all-or-nothing. Inside a caller's own
    // transaction this nests, and the outer commit decides the result.
    __db.beginTransaction();
    try {
      // insert binds the entity through the adapter's bind method and executes the INSERT OR
      // REPLACE once. It returns nothing, unlike insertAndReturnId, so callers can't tell a fresh
      // insert from a replacement.
      __insertionAdapterOfEpisodeOfflineDownloadDetails.insert(offlineDownloadDetails);
      // Marks the transaction for commit. This must come after the insert succeeds and before
      // endTransaction; otherwise the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so that the transaction is always closed: it commits if marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row whose episode_id equals the entity's, inside one
  // transaction. A missing row is not an error: zero rows change and the call returns normally. A
  // caller that needs the row to exist must therefore insert it first.
  @Override
  public void updateSeriesDownloadingDetails(final EpisodeOfflineDownloadDetails offlineDownloadDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 22 placeholders and runs the UPDATE. It returns the count of changed
      // rows, which is discarded here.
      __updateAdapterOfEpisodeOfflineDownloadDetails.handle(offlineDownloadDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a new download_progress onto one row picked by series, episode and user. For example,
  // ("s1", "e7", 45, "u1") binds 45, s1, e7 and u1 to placeholders 1 to 4 and sets progress to 45
  // on the matching row. With no matching row, nothing changes and nothing is reported. The
  // statement is borrowed from the shared instance and returned in the outer finally.
  @Override
  public void updateDownloadingProgress(final String seriesId, final String episodeId,
      final Integer percentage, final String userId) {
    // Checked before the shared statement is acquired, so a throw here leaves that statement
    // untouched.
    __db.assertNotSuspendingTransaction();
    // Borrows the compiled statement. Until release below, any other caller of this method gets a
    // freshly created statement instead of this instance.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadingProgress.acquire();
    // A null percentage stores SQL NULL in download_progress. The readers then read that column
    // with getInt, which has no null check.
    if (percentage == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, percentage);
    }
    // A null id binds SQL NULL. Because NULL = NULL is not true in SQL, the WHERE clause then
    // matches no row and the update silently does nothing; the same holds for the episode and user
    // arguments below.
    if (seriesId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, seriesId);
    }
    if (episodeId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, episodeId);
    }
    if (userId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, userId);
    }
    // The outer try guarantees release even if beginTransaction itself throws, and the inner try
    // guarantees that the transaction ends. Nesting them makes both clean-ups run in this order:
    // end the transaction first, then release the statement.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows changed. That number is ignored, so zero
        // matches and one match look the same to the caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back so that the next call can reuse the compiled instance. If it
      // stayed held, every later call would compile a fresh statement of its own.
      __preparedStmtOfUpdateDownloadingProgress.release(_stmt);
    }
  }

  // Writes a new download_status onto one row. The first parameter, videoId, fills the series_id
  // placeholder, so the value passed there is compared with series_id. The list queries pick rows
  // by status values 0, 2 and 3 and leave out 5, so this call is what moves a row between those
  // result sets.
  @Override
  public void updateDownloadingStatus(final String videoId, final String episodeId,
      final Integer downloadingState, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadingStatus.acquire();
    // A null downloadingState stores SQL NULL. A row with NULL status then matches none of the
    // status filters below, not even download_status != 5, because any comparison with NULL is not
    // true.
    if (downloadingState == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, downloadingState);
    }
    // videoId is compared with series_id; a null value here makes the update match no row.
    if (videoId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, videoId);
    }
    if (episodeId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, episodeId);
    }
    if (userId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, userId);
    }
    // Same nesting as the progress update: the transaction closes before the statement is
    // released.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is returned even when the update throws.
      __preparedStmtOfUpdateDownloadingStatus.release(_stmt);
    }
  }

  // Replaces the stored quality choice of one existing row. encryptedKey goes to encrypted_url,
  // followed by the quality name, resolution, size and selected position. videoId again fills the
  // series_id placeholder. Every other column keeps its value, including download_status and
  // download_progress, so progress recorded for the previous quality stays unless
  // updateDownloadingProgress is also called.
  @Override
  public void updateDetailsAfterQualityChange(final String videoId, final String episodeId,
      final String encryptedKey, final String videoQualityName, final String videoResolution,
      final long videoSize, final int selectedPosition, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetailsAfterQualityChange.acquire();
    // encryptedKey goes to encrypted_url at placeholder 1; a null value clears that column to SQL
    // NULL.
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
    // videoSize and selectedPosition are primitives, so they are bound without a null branch.
    // selectedPosition widens from int to long; for example, 2 is stored as 2.
    _stmt.bindLong(4, videoSize);
    _stmt.bindLong(5, selectedPosition);
    // WHERE values start at placeholder 6: series, episode and user fill 6, 7 and 8, in that
    // order.
    if (videoId == null) {
      _stmt.bindNull(6);
    } else {
      _stmt.bindString(6, videoId);
    }
    if (episodeId == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, episodeId);
    }
    if (userId == null) {
      _stmt.bindNull(8);
    } else {
      _stmt.bindString(8, userId);
    }
    // Runs in its own transaction, so the five columns change together or none do.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the borrowed statement whether the update succeeded or threw.
      __preparedStmtOfUpdateDetailsAfterQualityChange.release(_stmt);
    }
  }

  // Removes one user's row for an episode, whatever its series or download_status. For example,
  // ("e7", "u1") deletes e7 for u1 and leaves e7 rows belonging to other users. A null argument
  // deletes nothing, because NULL never equals a stored value.
  @Override
  public void deleteVideo(final String episodeId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideo.acquire();
    // episodeId fills placeholder 1, the episode_id filter.
    if (episodeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, episodeId);
    }
    // userId fills placeholder 2, so only this user's row is affected.
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the deleted-row count, which is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so a failed delete still frees the shared statement.
      __preparedStmtOfDeleteVideo.release(_stmt);
    }
  }

  // Removes all of a user's rows for one series, across every season and status, in one DELETE
  // inside a transaction. This includes rows that getDownloadingEpisodeDetails or the queue
  // lookups would return.
  @Override
  public void deleteEntireSeriesDetails(final String seriesId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntireSeriesDetails.acquire();
    // seriesId fills placeholder 1; null makes the delete match nothing.
    if (seriesId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, seriesId);
    }
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    try {
      __db.beginTransaction();
      try {
        // A single statement removes every matching row. If it throws, the rollback keeps all of
        // them.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEntireSeriesDetails.release(_stmt);
    }
  }

  // Deletes the rows with download_status 0 in one season of one series for one user. The
  // parameters arrive as (seriesId, seasonId, userId), but the SQL expects series, user, season.
  // The bindings below therefore put userId at 2 and seasonId at 3. Binding in parameter order
  // instead would compare seasonId with user_id, and the intended rows would no longer match.
  @Override
  public void deleteEpisodeEntireQueueVideos(final String seriesId, final String seasonId,
      final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEpisodeEntireQueueVideos.acquire();
    if (seriesId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, seriesId);
    }
    // userId goes to placeholder 2, the user_id filter, even though it is the third parameter.
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    // seasonId goes to placeholder 3, the season_id filter.
    if (seasonId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, seasonId);
    }
    try {
      __db.beginTransaction();
      try {
        // Rows of that season with any status other than 0 are untouched by this statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned whether the delete committed or rolled back.
      __preparedStmtOfDeleteEpisodeEntireQueueVideos.release(_stmt);
    }
  }

  // Deletes every row in the table for all users. With no arguments nothing is bound, but the
  // shared statement is still borrowed and returned like the others.
  @Override
  public void deleteAllVideo() {
    __db.assertNotSuspendingTransaction();
    // Borrowed even though it has no placeholders, so the compiled DELETE is reused between calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideo.acquire();
    try {
      __db.beginTransaction();
      try {
        // A single DELETE inside the transaction. If it throws, endTransaction rolls back and the
        // table keeps its rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllVideo.release(_stmt);
    }
  }

  // Lists one user's rows for a series with download_status 0, in any season. Each call borrows a
  // RoomSQLiteQuery from the pool, binds it, runs it and copies every row into a new entity. The
  // list and its items belong to the caller and no longer depend on the cursor once this returns.
  // An empty list, never null, comes back when nothing matches.
  @Override
  public List<EpisodeOfflineDownloadDetails> getQueueEpisodeList(final String seriesId,
      final String userId) {
    // There is no ORDER BY, so the list order is whatever SQLite returns, and callers shouldn't
    // rely on it.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND download_status= 0  AND user_id=?";
    // Borrows a pooled query object sized for two arguments; the count must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound by position: 1 for series_id and 2 for user_id, matching their order in
    // the SQL text.
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Refuses to run a blocking read from inside a Room suspending transaction. The database has
    // not been touched at this point.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false means the cursor isn't copied into memory first,
    // and null means the read can't be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so the loop only does
      // index reads. getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
      // so a schema mismatch shows up on the first call rather than as silent nulls.
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // The series_slug column feeds the entity's VideoSlug property, matching how the insert
      // adapter writes getVideoSlug into series_slug.
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      // The bandwidth column feeds the BitRate property.
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Capacity is set to the row count; for example, 4 matching rows allocate room for exactly 4
      // items, so the list never grows while it fills.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits rows 1 to n and returns
      // false after the last. With zero rows the body never runs.
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        // Each row gets its own new entity, and the setters below copy every column across.
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        // String columns are checked with isNull first, so a SQL NULL becomes a Java null instead
        // of depending on how getString handles it.
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        // Numeric columns are read directly with getInt or getLong and no isNull check, so the
        // entity's numeric fields always receive some number.
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        // getLong, rather than getInt, keeps video_size values beyond the int range intact.
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        // An item is added only after all 21 columns are copied, so a throw mid-row never leaves a
        // half-filled entity in the returned list.
        _result.add(_item);
      }
      // The return happens inside try, but the finally below still closes the cursor before the
      // caller gets the list.
      return _result;
    } finally {
      // Closing the cursor first frees its window. Releasing the query afterwards returns it to
      // the pool for reuse, so the pooled object must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row of one series for one user with download_status 2, or null when there
  // isn't one. The single-item form means the caller sees at most one such row even if several
  // exist. Which row comes first isn't fixed, because the SQL has no ORDER BY.
  @Override
  public EpisodeOfflineDownloadDetails getDownloadingEpisodeDetails(final String seriesId,
      final String userId) {
    // Same filter shape as the queue query above, but it selects status 2 instead of 0.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND download_status= 2 AND user_id=?";
    // Two arguments, series_id and user_id, as in the queue lookup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Same non-copying, non-cancellable query call as the list readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before the cursor moves, even though at most one row is
      // read.
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final EpisodeOfflineDownloadDetails _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch. On
      // success only this first row is mapped, and the rest are ignored.
      if (_cursor.moveToFirst()) {
        _result = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _result.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _result.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _result.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _result.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _result.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _result.setSeasonName(_tmpSeasonName);
        _result.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _result.setPosterImage(_tmpPosterImage);
        _result.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _result.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _result.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _result.setVideoResolution(_tmpVideoResolution);
        _result.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _result.setDownloadingQualityList(_tmpDownloadingQualityList);
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _result.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _result.setBitRate(_tmpBitRate);
      } else {
        // No match yields null rather than an empty entity, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on both the found and the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one user's rows in one season of a series whose download_status is 3. The season filter
  // makes this narrower than the series-wide queue lookups.
  @Override
  public List<EpisodeOfflineDownloadDetails> getDownloadedEpisodeDetails(final String seriesId,
      final String seasonId, final String userId) {
    // Three placeholders, in the order series_id, season_id, user_id.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND season_id=? AND download_status= 3 AND user_id=?";
    // Sized for three arguments, matching the three placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    // Placeholder 2 is season_id, so seasonId is bound here, between the series and the user.
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; rows are read one at a time through the cursor window below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // An empty result gives an empty, zero-capacity list, not null.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // Each item is a separate object, so callers may change them without affecting the stored
      // rows until they write them back through the update adapter.
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Lists one user's rows in one season of a series whose download_status is anything but 5. A row
  // whose status is SQL NULL is left out as well, because NULL != 5 is not true.
  @Override
  public List<EpisodeOfflineDownloadDetails> getAllEpisodeDetails(final String seriesId,
      final String seasonId, final String userId) {
    // The != 5 test is the only status filter here, so rows with status 0, 2 and 3 all appear
    // together in one list.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND season_id=? AND download_status !=5 AND user_id=?";
    // Three arguments: series, season and user, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Executes on the caller's thread and blocks it until SQLite has produced the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Sized to the number of matching rows before any of them are read.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // An empty season yields an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as getAllEpisodeDetails, except that the series is matched by series_slug instead
  // of series_id. The value compared is whatever the insert adapter stored from getVideoSlug.
  @Override
  public List<EpisodeOfflineDownloadDetails> getAllEpisodeDetailsByVideoSlug(
      final String seriesSlug, final String seasonId, final String userId) {
    // Placeholder 1 is series_slug. seasonId and userId still fill placeholders 2 and 3.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_slug =? AND season_id=? AND download_status !=5 AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The slug is bound as text and compared as stored, with no conversion here.
      _statement.bindString(_argIndex, seriesSlug);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Same blocking, uncancellable read as the other list queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Capacity follows the row count, so one allocation covers the whole result.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // Returned list is empty when the slug, season or user matches no stored row, or only rows
      // with status 5.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the rows of one season in a series for one user whose status is 2 or 0, in a single
  // query. It covers both status 2 rows, which getDownloadingEpisodeDetails reads one at a time
  // across a whole series, and the status 0 rows that getEpisodeQueueDetails reads for a season.
  @Override
  public List<EpisodeOfflineDownloadDetails> getDownloadOrQueueDetails(final String seriesId,
      final String seasonId, final String userId) {
    // The parentheses matter because AND binds tighter than OR. Without them, the filter would be
    // (series AND season AND status 2) OR (status 0 AND user), returning status-2 rows of other
    // users and status-0 rows from other series.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND season_id=?  AND (download_status= 2  OR download_status= 0)  AND user_id=?";
    // Three arguments: series_id, season_id and user_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the combined status query; rows of both statuses arrive through one cursor, in no fixed
    // order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Rows with status 2 and status 0 share this one list; callers tell them apart by
      // getDownloadStatus.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // Returns both statuses mixed; an empty list means neither kind exists in that season.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one user's rows for a series with download_status 0, across every season. The filter
  // matches getQueueEpisodeList's; only the spacing in the SQL differs.
  @Override
  public List<EpisodeOfflineDownloadDetails> getQueueDetails(final String seriesId, final String userId) {
    // Status 0 and no season test, so rows from every season of the series come back together.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =?   AND download_status= 0  AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Same non-copying, non-cancellable read as the other lookups.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // One slot per row with status 0 found for this series.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // An empty list means this user has no status 0 rows in the series.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Season-scoped form of getQueueDetails: the rows with download_status 0 in one season of one
  // series for one user. These are the same rows that deleteEpisodeEntireQueueVideos removes for
  // the same three ids.
  @Override
  public List<EpisodeOfflineDownloadDetails> getEpisodeQueueDetails(final String seriesId,
      final String seasonId, final String userId) {
    // Here season_id comes second, so seasonId binds at placeholder 2, unlike the delete
    // statement, where it binds third.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND season_id=?  AND  download_status= 0  AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the season-scoped queue query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Sized to the number of status 0 rows found in the season.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // An empty list means the season has no rows with status 0 for this user.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every row of one user with download_status 2, across all series and seasons. The only
  // bound value is userId.
  @Override
  public List<EpisodeOfflineDownloadDetails> getDownloadingSeriesDetails(final String userId) {
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE download_status= 2 AND user_id=?";
    // Sized for the single user_id argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null userId binds NULL, and the query then returns an empty list.
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // This read can return rows from many series at once, since only user and status are filtered.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // The list can mix series; each item's getSeriesId tells which series it belongs to.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // An empty list means no row of this user currently has status 2.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the row for a series, episode and user, in any status; the parameter named id fills
  // the series_id placeholder. Returns null if no row matches. With several matches, only the
  // first is mapped.
  @Override
  public EpisodeOfflineDownloadDetails getEpisodeDetailsId(final String id, final String episodeId,
      final String userId) {
    // All three identifying columns are tested, and no status filter applies, so rows with status
    // 5 are found too.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id= ? AND episode_id=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // id is bound at placeholder 1, the series_id filter.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the single-row lookup.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final EpisodeOfflineDownloadDetails _result;
      // Only the first row, if any, is copied into the result.
      if (_cursor.moveToFirst()) {
        _result = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _result.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _result.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _result.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _result.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _result.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _result.setSeasonName(_tmpSeasonName);
        _result.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _result.setPosterImage(_tmpPosterImage);
        _result.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _result.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _result.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _result.setVideoResolution(_tmpVideoResolution);
        _result.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _result.setDownloadingQualityList(_tmpDownloadingQualityList);
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _result.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _result.setBitRate(_tmpBitRate);
      } else {
        // No matching row gives null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds one user's row for an episode, in any series and any status including 5. It therefore
  // also returns rows that the list queries hide.
  @Override
  public EpisodeOfflineDownloadDetails getSelectedEpisodeDetails(final String episodeId,
      final String userId) {
    // Only episode_id and user_id are tested.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE episode_id=? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, episodeId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the lookup; at most the first row is used below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      final EpisodeOfflineDownloadDetails _result;
      // An empty result skips mapping and returns null.
      if (_cursor.moveToFirst()) {
        _result = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _result.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _result.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _result.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _result.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _result.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _result.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _result.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _result.setSeasonName(_tmpSeasonName);
        _result.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _result.setPosterImage(_tmpPosterImage);
        _result.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _result.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
        final String _tmpDownloadQualityName;
        if (_cursor.isNull(_cursorIndexOfDownloadQualityName)) {
          _tmpDownloadQualityName = null;
        } else {
          _tmpDownloadQualityName = _cursor.getString(_cursorIndexOfDownloadQualityName);
        }
        _result.setDownloadQualityName(_tmpDownloadQualityName);
        final String _tmpVideoResolution;
        if (_cursor.isNull(_cursorIndexOfVideoResolution)) {
          _tmpVideoResolution = null;
        } else {
          _tmpVideoResolution = _cursor.getString(_cursorIndexOfVideoResolution);
        }
        _result.setVideoResolution(_tmpVideoResolution);
        _result.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _result.setDownloadingQualityList(_tmpDownloadingQualityList);
        _result.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _result.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _result.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _result.setBitRate(_tmpBitRate);
      } else {
        _result = null;
      }
      // Callers get either a fully populated entity or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one user's rows for a series across all seasons, leaving out download_status 5 and NULL
  // status.
  @Override
  public List<EpisodeOfflineDownloadDetails> getOfflineEpisodeList(final String seriesId,
      final String userId) {
    // Here user_id comes before the status test; the order of AND terms doesn't change which rows
    // match.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND  user_id =? AND download_status!=5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Series-wide read across every season of that series.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Sized to every non-5 row of the series for this user.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // An empty list means the user has no visible rows in this series.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Season-scoped form of getOfflineEpisodeList: rows of one season of a series for one user, with
  // any status but 5.
  @Override
  public List<EpisodeOfflineDownloadDetails> getEpisodeVideoDetailsForSelectedSeason(
      final String seriesId, final String seasonId, final String userId) {
    // Placeholders are series_id, season_id, user_id, bound in that order below.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND season_id=? AND  user_id =? AND download_status!=5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the season query without copying the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Room for exactly the matched rows of the season.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // An empty list means no visible rows exist in that season.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL text as getEpisodeVideoDetailsForSelectedSeason, with the same argument
  // order, so both return the same rows.
  @Override
  public List<EpisodeOfflineDownloadDetails> getOfflineCurrentEpisodeList(final String seriesId,
      final String seasonId, final String userId) {
    // Identical filter: series, season, user, and status other than 5.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND season_id=? AND  user_id =? AND download_status!=5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seasonId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Read path is the same as the other list queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Sized to the matched rows of the season.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // Returns an empty list when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getOfflineEpisodeList, but sorted ascending by season_selected_position, the integer
  // bound from getSeasonSelectedPosition. Rows that share a position come back in no set order.
  // For example, three episodes all at position 0 may appear in any order, and the position 1 rows
  // follow after them.
  @Override
  public List<EpisodeOfflineDownloadDetails> getEpisodeVideoDetailsWithSort(final String seriesId,
      final String userId) {
    // ORDER BY compares the stored integers, so position 2 sorts before 10, unlike text ordering.
    final String _sql = "SELECT * FROM OFFLINE_SERIES_DOWNLOAD WHERE series_id =? AND  user_id =? AND download_status!=5 ORDER BY season_selected_position ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor already yields rows in sorted order, and the loop below keeps that order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfEpisodeSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_slug");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideoSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "series_slug");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
      final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
      final int _cursorIndexOfSeasonSelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "season_selected_position");
      final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfEpisodeAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_allowed");
      final int _cursorIndexOfDownloadQualityName = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_name");
      final int _cursorIndexOfVideoResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "video_resolution");
      final int _cursorIndexOfDownloadQualitySelectedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "download_quality_selected_position");
      final int _cursorIndexOfDownloadingQualityList = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading_quality_list");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfDownloadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "download_progress");
      final int _cursorIndexOfEncryptedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted_url");
      final int _cursorIndexOfBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "bandwidth");
      // Items are appended in cursor order, so the list keeps the ascending position sort.
      final List<EpisodeOfflineDownloadDetails> _result = new ArrayList<EpisodeOfflineDownloadDetails>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EpisodeOfflineDownloadDetails _item;
        _item = new EpisodeOfflineDownloadDetails();
        final String _tmpEpisodeId;
        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _cursor.getString(_cursorIndexOfEpisodeId);
        }
        _item.setEpisodeId(_tmpEpisodeId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpEpisodeSlug;
        if (_cursor.isNull(_cursorIndexOfEpisodeSlug)) {
          _tmpEpisodeSlug = null;
        } else {
          _tmpEpisodeSlug = _cursor.getString(_cursorIndexOfEpisodeSlug);
        }
        _item.setEpisodeSlug(_tmpEpisodeSlug);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpVideoSlug;
        if (_cursor.isNull(_cursorIndexOfVideoSlug)) {
          _tmpVideoSlug = null;
        } else {
          _tmpVideoSlug = _cursor.getString(_cursorIndexOfVideoSlug);
        }
        _item.setVideoSlug(_tmpVideoSlug);
        final String _tmpSeriesName;
        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        }
        _item.setSeriesName(_tmpSeriesName);
        final String _tmpEpisodeName;
        if (_cursor.isNull(_cursorIndexOfEpisodeName)) {
          _tmpEpisodeName = null;
        } else {
          _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
        }
        _item.setEpisodeName(_tmpEpisodeName);
        final String _tmpSeasonId;
        if (_cursor.isNull(_cursorIndexOfSeasonId)) {
          _tmpSeasonId = null;
        } else {
          _tmpSeasonId = _cursor.getString(_cursorIndexOfSeasonId);
        }
        _item.setSeasonId(_tmpSeasonId);
        final String _tmpSeasonName;
        if (_cursor.isNull(_cursorIndexOfSeasonName)) {
          _tmpSeasonName = null;
        } else {
          _tmpSeasonName = _cursor.getString(_cursorIndexOfSeasonName);
        }
        _item.setSeasonName(_tmpSeasonName);
        _item.setSeasonSelectedPosition(_cursor.getInt(_cursorIndexOfSeasonSelectedPosition));
        final String _tmpPosterImage;
        if (_cursor.isNull(_cursorIndexOfPosterImage)) {
          _tmpPosterImage = null;
        } else {
          _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
        }
        _item.setPosterImage(_tmpPosterImage);
        _item.setVideoSize(_cursor.getLong(_cursorIndexOfVideoSize));
        _item.setEpisodeAllowed(_cursor.getInt(_cursorIndexOfEpisodeAllowed));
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
        _item.setDownloadQualitySelectedPosition(_cursor.getInt(_cursorIndexOfDownloadQualitySelectedPosition));
        final String _tmpDownloadingQualityList;
        if (_cursor.isNull(_cursorIndexOfDownloadingQualityList)) {
          _tmpDownloadingQualityList = null;
        } else {
          _tmpDownloadingQualityList = _cursor.getString(_cursorIndexOfDownloadingQualityList);
        }
        _item.setDownloadingQualityList(_tmpDownloadingQualityList);
        _item.setDownloadStatus(_cursor.getInt(_cursorIndexOfDownloadStatus));
        _item.setDownloadProgress(_cursor.getInt(_cursorIndexOfDownloadProgress));
        final String _tmpEncryptedUrl;
        if (_cursor.isNull(_cursorIndexOfEncryptedUrl)) {
          _tmpEncryptedUrl = null;
        } else {
          _tmpEncryptedUrl = _cursor.getString(_cursorIndexOfEncryptedUrl);
        }
        _item.setEncryptedUrl(_tmpEncryptedUrl);
        final String _tmpBitRate;
        if (_cursor.isNull(_cursorIndexOfBitRate)) {
          _tmpBitRate = null;
        } else {
          _tmpBitRate = _cursor.getString(_cursorIndexOfBitRate);
        }
        _item.setBitRate(_tmpBitRate);
        _result.add(_item);
      }
      // The returned list is ordered by season_selected_position, lowest first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the episode_name column of one user's episode row, with no series or status filter.
  // It returns null both when no row matches and when the stored name is NULL, so a null result
  // doesn't tell those two cases apart.
  @Override
  public String getEpisodeTitle(final String videoId, final String userId) {
    // Only one column is selected, so the result cursor holds it at index 0.
    final String _sql = "SELECT episode_name FROM OFFLINE_SERIES_DOWNLOAD WHERE episode_id= ? AND user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // videoId is compared with episode_id at placeholder 1.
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
      final String _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is used directly because the SELECT lists just episode_name; adding a column
        // before it would shift this index.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // An empty result also yields null.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed whether or not a title was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, because every column is bound and read
  // directly as a String, int or long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
