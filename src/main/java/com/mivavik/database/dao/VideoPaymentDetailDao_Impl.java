/*
 * Stores one video payment record in the Room table DETAIL_PAGE_PAYMENT_DETAILS and reads it back
 * as a VideoPaymentDetail. An insert writes all thirty columns through an INSERT OR REPLACE
 * adapter. Three partial UPDATEs each overwrite a fixed subset of columns on the row whose id
 * matches, a DELETE empties the table, and a SELECT maps the first row returned into an entity, or
 * gives null when the table is empty. Each write acquires a shared statement, binds its arguments,
 * runs it in its own transaction and releases the statement in a finally block. Every public
 * method first asserts it is not running inside a suspending transaction.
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

import com.mivavik.database.entity.VideoPaymentDetail;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPaymentDetailDao_Impl implements VideoPaymentDetailDao {
  // Database that backs every adapter, shared statement, query and transaction below; all of them
  // are built against this one instance in the constructor.
  private final RoomDatabase __db;

  // Adapter for full-row inserts. Because the SQL uses OR REPLACE, an insert that hits a
  // uniqueness conflict replaces the existing row. That also discards values written earlier by
  // the partial updates.
  private final EntityInsertionAdapter<VideoPaymentDetail> __insertionAdapterOfVideoPaymentDetail;

  // Shared UPDATE for the payment type, the order id and the card columns, keyed by id; reused
  // across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoPaymentDetail;

  // Shared UPDATE that sets the payment type, order id and VPA id, keyed by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoPaymentDetailForVpa;

  // Shared UPDATE that records the payment outcome (receipt, order, status, date, failure
  // message), keyed by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoPaymentDetailAfterPayment;

  // Shared DELETE with no WHERE clause, used to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentDetails;

  // Only builds the adapter and the four shared statements; no SQL runs until a DAO method is
  // called.
  public VideoPaymentDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoPaymentDetail = new EntityInsertionAdapter<VideoPaymentDetail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the bind indexes used in bind(): id is 1 and season_index is 30.
        // Adding, removing or reordering a column means changing both this list and every bindX
        // index to match.
        return "INSERT OR REPLACE INTO `DETAIL_PAGE_PAYMENT_DETAILS` (`id`,`coin_package_id`,`total_coins`,`price`,`currency`,`payment_type`,`card_number`,`card_holder_name`,`card_cvv_number`,`card_expiry_month`,`card_expiry_year`,`receipt_id`,`order_id`,`payment_status`,`payment_date`,`vpa_id`,`payment_from`,`slug`,`plan_type`,`payment_failed_message`,`coupon_available`,`coupon_text`,`upgrade`,`video_id`,`sho_type`,`is_donation`,`is_free_trail`,`is_episode`,`episode_id`,`season_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final VideoPaymentDetail value) {
        // The id is a primitive, so it is always bound and never NULL.
        statement.bindLong(1, value.getMasterDetailId());
        if (value.getCoinPackageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCoinPackageId());
        }
        // Total coins and price are primitive doubles, so no null check is needed and they are
        // always written as REAL values.
        statement.bindDouble(3, value.getTotalCoins());
        statement.bindDouble(4, value.getPrice());
        if (value.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCurrency());
        }
        if (value.getPaymentType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPaymentType());
        }
        if (value.getCardNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getCardNumber());
        }
        if (value.getCardHolderName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCardHolderName());
        }
        if (value.getCardCvv() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCardCvv());
        }
        if (value.getCardExpiryMonth() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCardExpiryMonth());
        }
        if (value.getCardExpiryYear() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCardExpiryYear());
        }
        if (value.getReceiptId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getReceiptId());
        }
        if (value.getOrderId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getOrderId());
        }
        if (value.getPaymentStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getPaymentStatus());
        }
        if (value.getPaymentDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPaymentDate());
        }
        if (value.getVpaId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getVpaId());
        }
        // payment_from and plan_type (below) come from primitive ints, so they are always bound as
        // numbers.
        statement.bindLong(17, value.getPaymentFrom());
        if (value.getSlug() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getSlug());
        }
        statement.bindLong(19, value.getPlanType());
        if (value.getFailedMessage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFailedMessage());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read path maps any non-zero back to true.
        final int _tmp = value.isCouponAvailable() ? 1 : 0;
        statement.bindLong(21, _tmp);
        if (value.getCouponText() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getCouponText());
        }
        final int _tmp_1 = value.isUpgrade() ? 1 : 0;
        statement.bindLong(23, _tmp_1);
        if (value.getVideoID() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getVideoID());
        }
        // A nullable Integer. Null becomes SQL NULL, otherwise its int value is stored, so the
        // read path can tell "unset" apart from 0.
        if (value.getShoType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getShoType().intValue());
        }
        // isDonation returns an Integer rather than a Boolean, so its raw value is stored
        // unchanged. A value of 2 stays 2 and is not folded to 1.
        if (value.isDonation() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.isDonation().intValue());
        }
        // A nullable Boolean has three states: null goes to NULL, true to 1 and false to 0.
        // Without the null branch, unboxing a null would throw.
        final Integer _tmp_2;
        final Boolean _tmp_3 = value.isFreeTrail();
        if (_tmp_3 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_3 ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_2);
        }
        // The same three-state mapping as for the free-trial flag, here for the episode flag in
        // column 28.
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isEpisode();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_4);
        }
        if (value.getEpisodeID() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getEpisodeID());
        }
        // A nullable season index; null is kept as NULL rather than 0 so that a missing season
        // reads back as null.
        if (value.getSeasonIndex() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, value.getSeasonIndex().intValue());
        }
      }
    };
    this.__preparedStmtOfUpdateVideoPaymentDetail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order sets the bind indexes in updateVideoPaymentDetail: payment_type is
        // 1, order_id 2, card_holder_name 3, card_number 4, card_expiry_month 5, card_expiry_year
        // 6, card_cvv_number 7 and id 8.
        final String _query = "UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = ?,order_id = ?, card_holder_name = ? , card_number = ?, card_expiry_month = ?, card_expiry_year = ? ,card_cvv_number=? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoPaymentDetailForVpa = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four placeholders: payment_type 1, order_id 2, vpa_id 3, id 4.
        final String _query = "UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET payment_type = ?,order_id=?,vpa_id=? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoPaymentDetailAfterPayment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is receipt_id 1, order_id 2, payment_status 3, payment_date 4,
        // payment_failed_message 5, id 6. This is not the order of the Java method's parameters.
        final String _query = "UPDATE DETAIL_PAGE_PAYMENT_DETAILS SET receipt_id = ?, order_id = ? , payment_status = ?,payment_date = ?,payment_failed_message = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentDetails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without a WHERE clause every row is removed, whatever its id.
        final String _query = "DELETE FROM DETAIL_PAGE_PAYMENT_DETAILS";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole record. endTransaction in the finally block commits only if
  // setTransactionSuccessful was reached, so an exception from the insert rolls the write back.
  @Override
  public void insertVideoPaymentDetails(final VideoPaymentDetail videoPaymentDetail) {
    // Room throws here if the call is made from inside a coroutine-based transaction, where
    // blocking calls are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoPaymentDetail.insert(videoPaymentDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites seven payment and card columns on the row with the given id; no other column
  // changes. A null argument writes NULL into its column. A null masterDetailId binds NULL, and
  // since "id = NULL" is never true in SQL, no row is updated.
  @Override
  public void updateVideoPaymentDetail(final String paymentMethod, final String orderId,
      final String cardHolderName, final String cardNumber, final String expiryMonth,
      final String expiryYear, final String cardCVV, final Integer masterDetailId) {
    __db.assertNotSuspendingTransaction();
    // Acquiring takes the shared compiled statement. It has to be released in the outer finally
    // block so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoPaymentDetail.acquire();
    // The indexes are assigned one by one and must stay in step with the placeholder order of the
    // UPDATE.
    int _argIndex = 1;
    if (paymentMethod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentMethod);
    }
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex = 3;
    if (cardHolderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardHolderName);
    }
    _argIndex = 4;
    if (cardNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardNumber);
    }
    _argIndex = 5;
    if (expiryMonth == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expiryMonth);
    }
    _argIndex = 6;
    if (expiryYear == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expiryYear);
    }
    _argIndex = 7;
    if (cardCVV == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cardCVV);
    }
    _argIndex = 8;
    if (masterDetailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, masterDetailId);
    }
    // The outer try guarantees the statement is released even if beginTransaction or the update
    // throws; the inner try guarantees the transaction is ended.
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is discarded, so an id that matches no row completes silently
        // without an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVideoPaymentDetail.release(_stmt);
    }
  }

  // Sets the payment type, order id and VPA id on the row with the given id, leaving the card
  // columns as they are. The id is a primitive int here, so unlike the other updates it can never
  // be bound as NULL.
  @Override
  public void updateVideoPaymentDetailForVpa(final String paymentMethod, final String orderId,
      final String vpaId, final int masterDetailId) {
    __db.assertNotSuspendingTransaction();
    // This shared statement must be released at the end of the method, which the finally block
    // below ensures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoPaymentDetailForVpa.acquire();
    int _argIndex = 1;
    if (paymentMethod == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentMethod);
    }
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex = 3;
    if (vpaId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vpaId);
    }
    _argIndex = 4;
    // Bound as a long with no null branch because the parameter is a primitive.
    _stmt.bindLong(_argIndex, masterDetailId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVideoPaymentDetailForVpa.release(_stmt);
    }
  }

  // Records the result of a payment on the row with the given id: receipt, order id, status, date
  // and failure message. A null failedMessage clears any earlier message, because NULL is written
  // rather than the old value being kept.
  @Override
  public void updateVideoPaymentDetailAfterPayment(final String receiptId, final String orderId,
      final String paymentStatus, final String paymentDate, final Integer masterDetailId,
      final String failedMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoPaymentDetailAfterPayment.acquire();
    int _argIndex = 1;
    if (receiptId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiptId);
    }
    _argIndex = 2;
    if (orderId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderId);
    }
    _argIndex = 3;
    if (paymentStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentStatus);
    }
    _argIndex = 4;
    if (paymentDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentDate);
    }
    // failedMessage is bound at index 5 and masterDetailId at 6, following the SQL rather than the
    // parameter list, where the id comes first.
    _argIndex = 5;
    if (failedMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, failedMessage);
    }
    _argIndex = 6;
    // As in updateVideoPaymentDetail, a null id binds NULL, so the WHERE clause matches nothing
    // and the call changes no rows.
    if (masterDetailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, masterDetailId);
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
      __preparedStmtOfUpdateVideoPaymentDetailAfterPayment.release(_stmt);
    }
  }

  // Clears all stored payment details. Afterwards getCurrentVideoPaymentDetail returns null until
  // another insert runs.
  @Override
  public void deletePaymentDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeletePaymentDetails.release(_stmt);
    }
  }

  // Returns the first row of the table as an entity, or null when the table is empty. It reads
  // without a transaction and does not filter by id.
  @Override
  public VideoPaymentDetail getCurrentVideoPaymentDetail() {
    final String _sql = "SELECT * FROM DETAIL_PAGE_PAYMENT_DETAILS";
    // The query has zero bind arguments. The pooled RoomSQLiteQuery must be released, which
    // happens in the finally block together with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are looked up by column name, so the column order of SELECT * does not matter.
      // A renamed or missing column throws here before any row is read.
      final int _cursorIndexOfMasterDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoinPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "coin_package_id");
      final int _cursorIndexOfTotalCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "total_coins");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "card_holder_name");
      final int _cursorIndexOfCardCVV = CursorUtil.getColumnIndexOrThrow(_cursor, "card_cvv_number");
      final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "card_expiry_month");
      final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "card_expiry_year");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_status");
      final int _cursorIndexOfPaymentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_date");
      final int _cursorIndexOfVpaId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpa_id");
      final int _cursorIndexOfPaymentFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_from");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
      final int _cursorIndexOfFailedMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_failed_message");
      final int _cursorIndexOfIsCouponAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_available");
      final int _cursorIndexOfCouponText = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_text");
      final int _cursorIndexOfUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "upgrade");
      final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "sho_type");
      final int _cursorIndexOfIsDonation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_donation");
      final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_trail");
      final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
      final int _cursorIndexOfEpisodeID = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
      final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "season_index");
      final VideoPaymentDetail _result;
      // Only one row is mapped. The SELECT has no ORDER BY, so if the table holds several rows,
      // which one comes first is not defined by the query; an empty table gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpMasterDetailId;
        _tmpMasterDetailId = _cursor.getInt(_cursorIndexOfMasterDetailId);
        final String _tmpCoinPackageId;
        if (_cursor.isNull(_cursorIndexOfCoinPackageId)) {
          _tmpCoinPackageId = null;
        } else {
          _tmpCoinPackageId = _cursor.getString(_cursorIndexOfCoinPackageId);
        }
        final double _tmpTotalCoins;
        // Primitive targets use getDouble and getInt with no NULL check, so a NULL stored there
        // would read back as 0.
        _tmpTotalCoins = _cursor.getDouble(_cursorIndexOfTotalCoins);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final String _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
          _tmpPaymentMethod = null;
        } else {
          _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpCardHolderName;
        if (_cursor.isNull(_cursorIndexOfCardHolderName)) {
          _tmpCardHolderName = null;
        } else {
          _tmpCardHolderName = _cursor.getString(_cursorIndexOfCardHolderName);
        }
        final String _tmpCardCVV;
        if (_cursor.isNull(_cursorIndexOfCardCVV)) {
          _tmpCardCVV = null;
        } else {
          _tmpCardCVV = _cursor.getString(_cursorIndexOfCardCVV);
        }
        final String _tmpExpiryMonth;
        if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
          _tmpExpiryMonth = null;
        } else {
          _tmpExpiryMonth = _cursor.getString(_cursorIndexOfExpiryMonth);
        }
        final String _tmpExpiryYear;
        if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
          _tmpExpiryYear = null;
        } else {
          _tmpExpiryYear = _cursor.getString(_cursorIndexOfExpiryYear);
        }
        final String _tmpReceiptId;
        if (_cursor.isNull(_cursorIndexOfReceiptId)) {
          _tmpReceiptId = null;
        } else {
          _tmpReceiptId = _cursor.getString(_cursorIndexOfReceiptId);
        }
        final String _tmpOrderId;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null;
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        final String _tmpPaymentStatus;
        if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
          _tmpPaymentStatus = null;
        } else {
          _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
        }
        final String _tmpPaymentDate;
        if (_cursor.isNull(_cursorIndexOfPaymentDate)) {
          _tmpPaymentDate = null;
        } else {
          _tmpPaymentDate = _cursor.getString(_cursorIndexOfPaymentDate);
        }
        final String _tmpVpaId;
        if (_cursor.isNull(_cursorIndexOfVpaId)) {
          _tmpVpaId = null;
        } else {
          _tmpVpaId = _cursor.getString(_cursorIndexOfVpaId);
        }
        final int _tmpPaymentFrom;
        _tmpPaymentFrom = _cursor.getInt(_cursorIndexOfPaymentFrom);
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final int _tmpPlanType;
        _tmpPlanType = _cursor.getInt(_cursorIndexOfPlanType);
        final String _tmpFailedMessage;
        if (_cursor.isNull(_cursorIndexOfFailedMessage)) {
          _tmpFailedMessage = null;
        } else {
          _tmpFailedMessage = _cursor.getString(_cursorIndexOfFailedMessage);
        }
        final boolean _tmpIsCouponAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCouponAvailable);
        // Any non-zero integer counts as true, so a stored value of 1 reads as true and 0 reads as
        // false.
        _tmpIsCouponAvailable = _tmp != 0;
        final String _tmpCouponText;
        if (_cursor.isNull(_cursorIndexOfCouponText)) {
          _tmpCouponText = null;
        } else {
          _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText);
        }
        final boolean _tmpUpgrade;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUpgrade);
        _tmpUpgrade = _tmp_1 != 0;
        final String _tmpVideoID;
        if (_cursor.isNull(_cursorIndexOfTitleId)) {
          _tmpVideoID = null;
        } else {
          _tmpVideoID = _cursor.getString(_cursorIndexOfTitleId);
        }
        final Integer _tmpShoType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpShoType = null;
        } else {
          // sho_type keeps its NULL-versus-number distinction by being read into a nullable
          // Integer.
          _tmpShoType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpIsDonation;
        if (_cursor.isNull(_cursorIndexOfIsDonation)) {
          _tmpIsDonation = null;
        } else {
          // The donation flag is read back as a raw Integer without any boolean conversion,
          // matching how it was bound.
          _tmpIsDonation = _cursor.getInt(_cursorIndexOfIsDonation);
        }
        final Integer _tmpIsFreeTrail;
        if (_cursor.isNull(_cursorIndexOfIsFreeTrial)) {
          _tmpIsFreeTrail = null;
        } else {
          _tmpIsFreeTrail = _cursor.getInt(_cursorIndexOfIsFreeTrial);
        }
        // The nullable free-trial integer is turned back into a nullable Boolean: NULL gives null,
        // 0 gives false and any other value gives true.
        final Boolean _tmpIsFreeTrail_1;
        if (_tmpIsFreeTrail == null) {
          _tmpIsFreeTrail_1 = null;
        } else {
          _tmpIsFreeTrail_1 = _tmpIsFreeTrail != 0;
        }
        final Integer _tmpIsEpisode;
        if (_cursor.isNull(_cursorIndexOfIsEpisode)) {
          _tmpIsEpisode = null;
        } else {
          _tmpIsEpisode = _cursor.getInt(_cursorIndexOfIsEpisode);
        }
        // The same three-state conversion for the episode flag: NULL gives null, 0 gives false,
        // and 1 or any other non-zero gives true.
        final Boolean _tmpIsEpisode_1;
        if (_tmpIsEpisode == null) {
          _tmpIsEpisode_1 = null;
        } else {
          _tmpIsEpisode_1 = _tmpIsEpisode != 0;
        }
        final String _tmpEpisodeID;
        if (_cursor.isNull(_cursorIndexOfEpisodeID)) {
          _tmpEpisodeID = null;
        } else {
          _tmpEpisodeID = _cursor.getString(_cursorIndexOfEpisodeID);
        }
        final Integer _tmpSeasonIndex;
        if (_cursor.isNull(_cursorIndexOfSeasonIndex)) {
          _tmpSeasonIndex = null;
        } else {
          _tmpSeasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
        }
        // The thirty arguments go in the entity constructor's parameter order, which here matches
        // the insert's column order. A change to the constructor signature must be matched here
        // argument by argument.
        _result = new VideoPaymentDetail(_tmpMasterDetailId,_tmpCoinPackageId,_tmpTotalCoins,_tmpPrice,_tmpCurrency,_tmpPaymentMethod,_tmpCardNumber,_tmpCardHolderName,_tmpCardCVV,_tmpExpiryMonth,_tmpExpiryYear,_tmpReceiptId,_tmpOrderId,_tmpPaymentStatus,_tmpPaymentDate,_tmpVpaId,_tmpPaymentFrom,_tmpSlug,_tmpPlanType,_tmpFailedMessage,_tmpIsCouponAvailable,_tmpCouponText,_tmpUpgrade,_tmpVideoID,_tmpShoType,_tmpIsDonation,_tmpIsFreeTrail_1,_tmpIsEpisode_1,_tmpEpisodeID,_tmpSeasonIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run on every path, including the
      // empty-table case and any exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no Room type converters: every column is mapped with the explicit conversions
  // above, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
