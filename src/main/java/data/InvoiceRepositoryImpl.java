/*
 * Persists invoices and their line details with Room-style SQL over the InvoiceEntity and
 * DetailEntity tables. Writes go through adapters built once in the constructor, each pairing an
 * SQL string with a binder, and invoice insert and update share bindInvoice, which writes the
 * prize fields into six columns or NULLs them. Every write, and each read that pairs invoices with
 * their details, runs in a transaction that commits only after setTransactionSuccessful. Reads
 * acquire a pooled RoomSQLiteQuery and hand it to queryInvoices or queryDetails, which map cursor
 * rows to entities and then release it.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.invoice.data.InvoiceDao;
import app.invoice.data.InvoiceDetailEntity;
import app.invoice.data.InvoiceEntity;
import app.invoice.data.InvoiceWithDetails;

import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room implementation of InvoiceDao for InvoiceDatabase_Impl: the SQL of the DAO's annotations
 * over the tables InvoiceEntity and DetailEntity (prizeInfo is stored embedded in six nullable
 * columns).
 */
@SuppressWarnings("all")
public final class InvoiceRepositoryImpl implements InvoiceDao {
  /**
   * Shared by every adapter and query; its transactions are what make a multi-row write keep all
   * its rows or none.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvoiceEntity> __insertionAdapterOfInvoiceEntity;

  private final EntityInsertionAdapter<InvoiceDetailEntity> __insertionAdapterOfInvoiceDetailEntity;

  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __deletionAdapterOfInvoiceEntity;

  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  public InvoiceRepositoryImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: an invoice whose key clashes with a stored row replaces that row instead
    // of failing, so saving the same invoice again overwrites it.
    this.__insertionAdapterOfInvoiceEntity = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InvoiceEntity` (`invoice_id`,`prize_status`,`number`,`amount`,`card_type`,`created_at`,`seller_name`,`seller_ban`,`year`,`month`,`prize`,`prizeType`,`prizeTypeName`,`prizeAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        bindInvoice(stmt, value);
      }
    };
    this.__insertionAdapterOfInvoiceDetailEntity = new EntityInsertionAdapter<InvoiceDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a detailId of 0 into NULL, so a new detail gets a generated key while
        // a nonzero id is stored as given; OR ABORT makes a clash throw.
        return "INSERT OR ABORT INTO `DetailEntity` (`detail_id`,`description`,`quantity`,`unit_price`,`amount`,`invoice_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceDetailEntity value) {
        stmt.bindLong(1, value.detailId);
        stmt.bindString(2, value.description);
        stmt.bindString(3, value.quantity);
        stmt.bindString(4, value.unitPrice);
        stmt.bindString(5, value.amount);
        stmt.bindString(6, value.invoiceId);
      }
    };
    // Only invoice_id is bound, so the other fields of the passed entity play no part in which row
    // is deleted.
    this.__deletionAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `InvoiceEntity` WHERE `invoice_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        stmt.bindString(1, value.invoiceId);
      }
    };
    this.__updateAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `InvoiceEntity` SET `invoice_id` = ?,`prize_status` = ?,`number` = ?,`amount` = ?,`card_type` = ?,`created_at` = ?,`seller_name` = ?,`seller_ban` = ?,`year` = ?,`month` = ?,`prize` = ?,`prizeType` = ?,`prizeTypeName` = ?,`prizeAmount` = ? WHERE `invoice_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntity value) {
        bindInvoice(stmt, value);
        // Parameters 1 to 14 come from bindInvoice; the 15th is the WHERE key, bound to the same
        // invoiceId as the SET, so the row keeps its id.
        stmt.bindString(15, value.invoiceId);
      }
    };
  }

  /**
   * Binds the 14 invoice columns in the order both the insert and the update SQL list them, so
   * moving a column means changing both strings and this method together. A null prizeInfo writes
   * NULL to columns 9 to 14, which queryInvoices reads back as a null prizeInfo, so the null
   * survives the round trip.
   */
  private static void bindInvoice(SupportSQLiteStatement stmt, InvoiceEntity value) {
    stmt.bindString(1, value.invoiceId);
    stmt.bindLong(2, value.prizeStatus);
    stmt.bindString(3, value.number);
    stmt.bindString(4, value.amount);
    stmt.bindString(5, value.cardType);
    stmt.bindLong(6, value.createdAt);
    stmt.bindString(7, value.sellerName);
    stmt.bindString(8, value.sellerBan);
    final ResponsePrizeInfo prizeInfo = value.prizeInfo;
    if (prizeInfo != null) {
      stmt.bindLong(9, prizeInfo.getYear());
      stmt.bindLong(10, prizeInfo.getMonth());
      stmt.bindLong(11, prizeInfo.getPrize());
      stmt.bindLong(12, prizeInfo.getPrizeType());
      stmt.bindString(13, prizeInfo.getPrizeTypeName());
      stmt.bindLong(14, prizeInfo.getPrizeAmount());
    } else {
      for (int index = 9; index <= 14; index++) {
        stmt.bindNull(index);
      }
    }
  }

  @Override
  public void insertInvoice(final InvoiceEntity invoiceEntity) {
    // Room's guard against running this blocking write inside a suspending transaction on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceEntity.insert(invoiceEntity);
      // Reached only if insert did not throw; without it, endTransaction in the finally rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDetails(final InvoiceDetailEntity... detailEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All details go in one transaction: if any of them clashes under OR ABORT, the exception
      // skips the commit and none of the batch is kept.
      __insertionAdapterOfInvoiceDetailEntity.insert(detailEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInvoices(final InvoiceEntity... invoiceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each invoice by its invoice_id; an id with no stored row deletes nothing, and the
      // count handleMultiple returns is dropped.
      __deletionAdapterOfInvoiceEntity.handleMultiple(invoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInvoice(final InvoiceEntity invoiceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on invoice_id; an invoice with no stored row changes nothing rather than being
      // inserted.
      __updateAdapterOfInvoiceEntity.handle(invoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InvoiceWithDetails> getAllInvoicesWithDetails() {
    // No ORDER BY, so invoices come back in whatever order SQLite returns them.
    return queryWithDetails(RoomSQLiteQuery.acquire("SELECT * FROM InvoiceEntity", 0));
  }

  @Override
  public List<InvoiceWithDetails> getInvoicesWithDetailsBetween(final long start, final long end) {
    // Half-open range with start included and end excluded, so back-to-back ranges such as [0,
    // 100) and [100, 200) never return a row twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InvoiceEntity WHERE created_at >= ? AND created_at < ?", 2);
    _statement.bindLong(1, start);
    _statement.bindLong(2, end);
    return queryWithDetails(_statement);
  }

  @Override
  public InvoiceEntity findInvoice(final String number, final long timestamp) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InvoiceEntity WHERE number = ? AND created_at = ? LIMIT 1", 2);
    _statement.bindString(1, number);
    _statement.bindLong(2, timestamp);
    final List<InvoiceEntity> _result = queryInvoices(_statement);
    // No row gives null; with LIMIT 1 and no ORDER BY, which row comes back when several share a
    // number and created_at is not fixed.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public InvoiceEntity findLatestInvoice(final String number, final long timestamp) {
    // Newest invoice with this number whose created_at lies in [timestamp, timestamp + 86400): for
    // timestamp 1000, rows from 1000 through 87399 qualify and the largest created_at wins.
    // timestamp is bound twice because the SQL uses it for both bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM InvoiceEntity WHERE number = ? AND created_at >= ? AND created_at < ? + 86400 ORDER BY created_at DESC LIMIT 1", 3);
    _statement.bindString(1, number);
    _statement.bindLong(2, timestamp);
    _statement.bindLong(3, timestamp);
    final List<InvoiceEntity> _result = queryInvoices(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public InvoiceDetailEntity findDetail(final String invoiceId, final String description) {
    // Exact match on both invoice_id and description; null when there is none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DetailEntity WHERE invoice_id = ? AND description = ? LIMIT 1", 2);
    _statement.bindString(1, invoiceId);
    _statement.bindString(2, description);
    final List<InvoiceDetailEntity> _result = queryDetails(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * The @Relation of InvoiceWithDetails: each invoice with the details that carry its invoice_id,
   * read in one transaction.
   */
  private List<InvoiceWithDetails> queryWithDetails(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the invoice list and every detail query on the same database state, so
    // a write in between cannot pair an invoice with details from another moment.
    __db.beginTransaction();
    try {
      final List<InvoiceWithDetails> _result = new ArrayList<InvoiceWithDetails>();
      // queryInvoices has already read every row, closed its cursor and released _statement before
      // this loop starts, so _statement must not be used again here.
      for (InvoiceEntity _invoice : queryInvoices(_statement)) {
        // One detail query per invoice, each taken from Room's pool and released by queryDetails;
        // an invoice with no details gets an empty list.
        final RoomSQLiteQuery _details = RoomSQLiteQuery.acquire("SELECT * FROM DetailEntity WHERE invoice_id = ?", 1);
        _details.bindString(1, _invoice.invoiceId);
        _result.add(new InvoiceWithDetails(_invoice, queryDetails(_details)));
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<InvoiceEntity> queryInvoices(final RoomSQLiteQuery _statement) {
    // false leaves the cursor uncopied, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name, so the SELECT must return every one of these columns or
      // the lookup throws before any row is read.
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final int _cursorIndexOfPrizeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "prize_status");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "card_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfSellerName = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_name");
      final int _cursorIndexOfSellerBan = CursorUtil.getColumnIndexOrThrow(_cursor, "seller_ban");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
      final int _cursorIndexOfPrizeType = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeType");
      final int _cursorIndexOfPrizeTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeTypeName");
      final int _cursorIndexOfPrizeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeAmount");
      // Sized from the cursor's row count, so the list does not grow while it fills.
      final List<InvoiceEntity> _result = new ArrayList<InvoiceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        ResponsePrizeInfo _prizeInfo = null;
        // An embedded object is null only when all of its columns are null.
        if (!(_cursor.isNull(_cursorIndexOfYear) && _cursor.isNull(_cursorIndexOfMonth) && _cursor.isNull(_cursorIndexOfPrize) && _cursor.isNull(_cursorIndexOfPrizeType) && _cursor.isNull(_cursorIndexOfPrizeTypeName) && _cursor.isNull(_cursorIndexOfPrizeAmount))) {
          // Built when any one of the six prize columns holds a value: a row with year 112 and the
          // other five NULL still yields a prizeInfo, and a NULL prizeTypeName becomes an empty
          // string.
          _prizeInfo = new ResponsePrizeInfo(_cursor.getInt(_cursorIndexOfYear), _cursor.getInt(_cursorIndexOfMonth), _cursor.getInt(_cursorIndexOfPrize), _cursor.getInt(_cursorIndexOfPrizeType), _cursor.isNull(_cursorIndexOfPrizeTypeName) ? "" : _cursor.getString(_cursorIndexOfPrizeTypeName), _cursor.getInt(_cursorIndexOfPrizeAmount));
        }
        // InvoiceEntity takes prizeInfo third, although its columns come ninth to fourteenth in
        // the table, so the argument order here follows the constructor, not the SQL.
        _result.add(new InvoiceEntity(_cursor.getString(_cursorIndexOfInvoiceId), _cursor.getInt(_cursorIndexOfPrizeStatus), _prizeInfo, _cursor.getString(_cursorIndexOfNumber), _cursor.getString(_cursorIndexOfAmount), _cursor.getString(_cursorIndexOfCardType), _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getString(_cursorIndexOfSellerName), _cursor.getString(_cursorIndexOfSellerBan)));
      }
      return _result;
    } finally {
      // Runs on success or exception: the cursor is closed and the query goes back to Room's pool,
      // after which the caller must not touch it.
      _cursor.close();
      _statement.release();
    }
  }

  private List<InvoiceDetailEntity> queryDetails(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_id");
      final List<InvoiceDetailEntity> _result = new ArrayList<InvoiceDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // detail_id is read with getInt, matching the int the entity's constructor takes first.
        _result.add(new InvoiceDetailEntity(_cursor.getInt(_cursorIndexOfDetailId), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfQuantity), _cursor.getString(_cursorIndexOfUnitPrice), _cursor.getString(_cursorIndexOfAmount), _cursor.getString(_cursorIndexOfInvoiceId)));
      }
      return _result;
    } finally {
      // As in queryInvoices, the cursor is closed and the pooled query released whether mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
