/*
 * Implements a Room database with two tables, InvoiceEntity and DetailEntity. createOpenHelper
 * wraps a delegate whose callbacks create, drop, validate and open the schema, and passes it to
 * the configured SQLite helper factory. Once onOpen runs, mDatabase and the invalidation tracker
 * are set, and the tracker watches both tables. clearAllTables empties both tables in one
 * transaction, and invoiceDao lazily builds one shared InvoiceRepositoryImpl bound to this
 * database. The remaining overrides report that no type converters, auto-migration specs or
 * auto-migrations are needed.
 */
package com.privovio.shaogaoinvoice.model.persistence.db;

import android.content.Context;

import app.invoice.data.InvoiceDao;
import data.InvoiceRepositoryImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class InvoiceDatabase_Impl extends InvoiceDatabase {
  /**
   * Cached DAO, built on the first call to invoiceDao. It is volatile so that a thread seeing it
   * non-null also sees the fully built object, which the unlocked first check in invoiceDao relies
   * on.
   */
  public volatile InvoiceDao _invoiceDao;

  /**
   * Builds the open helper with schema version 1 (the Delegate argument) and the two identity
   * hashes. The file name comes from the config, and the context must be non-null or the method
   * throws before any helper is made.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash string passed after this callback is the same literal written into
    // room_master_table in createAllTables. Change both together when the tables change, or the stored row will
    // no longer match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table. The NOT NULL
        // columns and the invoice_id primary key must match the expected columns built in onValidateSchema, or it
        // reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InvoiceEntity` (`invoice_id` TEXT NOT NULL, `prize_status` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` TEXT NOT NULL, `card_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `seller_name` TEXT NOT NULL, `seller_ban` TEXT NOT NULL, `year` INTEGER, `month` INTEGER, `prize` INTEGER, `prizeType` INTEGER, `prizeTypeName` TEXT, `prizeAmount` INTEGER, PRIMARY KEY(`invoice_id`))");
        // detail_id is an AUTOINCREMENT key, so ids are not reused even after rows are deleted.
        // invoice_id here has no foreign key or index, which matches the empty sets checked in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DetailEntity` (`detail_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `quantity` TEXT NOT NULL, `unit_price` TEXT NOT NULL, `amount` TEXT NOT NULL, `invoice_id` TEXT NOT NULL)");
        // room_master_table holds one row with id 42, and INSERT OR REPLACE overwrites that row
        // rather than adding a second one when this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64e4a79fc4ad3c9e5638090e1c0e3e98')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops both entity tables but leaves room_master_table in place. IF EXISTS keeps this
        // from failing when a table is already gone.
        _db.execSQL("DROP TABLE IF EXISTS `InvoiceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DetailEntity`");
        final List<? extends RoomDatabase.Callback> _callbacks = InvoiceDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback is told that the tables were dropped, in list order.
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = InvoiceDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // As in dropAllTables, each callback is called with the handle, in list order.
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored and invalidation tracking is set up on it before any user callback
        // runs, so a callback that queries through this database already finds both in place.
        InvoiceDatabase_Impl.this.mDatabase = _db;
        InvoiceDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = InvoiceDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // As in dropAllTables and onCreate, each callback here is called with the handle, in list order.
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Runs after migrations to drop any FTS sync triggers. This schema declares no FTS tables,
        // as the empty shadow-table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the existing schema with the expected table definitions
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column is (name, type, notNull, primaryKeyPosition, defaultValue, createdFrom).
        // invoice_id is NOT NULL with key position 1, and position 0 means the column is not in
        // the key. year through prizeAmount are nullable, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsInvoiceEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsInvoiceEntity.put("invoice_id", new TableInfo.Column("invoice_id", "TEXT", true, 1, null, 1));
        _columnsInvoiceEntity.put("prize_status", new TableInfo.Column("prize_status", "INTEGER", true, 0, null, 1));
        _columnsInvoiceEntity.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("card_type", new TableInfo.Column("card_type", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsInvoiceEntity.put("seller_name", new TableInfo.Column("seller_name", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("seller_ban", new TableInfo.Column("seller_ban", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("prize", new TableInfo.Column("prize", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("prizeType", new TableInfo.Column("prizeType", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("prizeTypeName", new TableInfo.Column("prizeTypeName", "TEXT", false, 0, null, 1));
        _columnsInvoiceEntity.put("prizeAmount", new TableInfo.Column("prizeAmount", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceEntity = new TableInfo("InvoiceEntity", _columnsInvoiceEntity, _foreignKeysInvoiceEntity, _indicesInvoiceEntity);
        // TableInfo.read takes the live table's shape from the database, and equals compares it
        // with the expected one. On the first mismatch the method returns, so DetailEntity is not
        // checked when InvoiceEntity already differs.
        final TableInfo _existingInvoiceEntity = TableInfo.read(_db, "InvoiceEntity");
        if (!_infoInvoiceEntity.equals(_existingInvoiceEntity)) {
          // The message names the table and entity class and prints both definitions, so a failure
          // shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "InvoiceEntity(com.privovio.shaogaoinvoice.model.persistence.db.InvoiceEntity).\n"
                  + " Expected:\n" + _infoInvoiceEntity + "\n"
                  + " Found:\n" + _existingInvoiceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDetailEntity = new HashMap<String, TableInfo.Column>(6);
        // detail_id is the only key column. The sizes given to the map and sets (6 and 0) match
        // the six columns and the absent foreign keys and indices.
        _columnsDetailEntity.put("detail_id", new TableInfo.Column("detail_id", "INTEGER", true, 1, null, 1));
        _columnsDetailEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("unit_price", new TableInfo.Column("unit_price", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("invoice_id", new TableInfo.Column("invoice_id", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetailEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetailEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetailEntity = new TableInfo("DetailEntity", _columnsDetailEntity, _foreignKeysDetailEntity, _indicesDetailEntity);
        final TableInfo _existingDetailEntity = TableInfo.read(_db, "DetailEntity");
        if (!_infoDetailEntity.equals(_existingDetailEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DetailEntity(com.privovio.shaogaoinvoice.model.persistence.db.DetailEntity).\n"
                  + " Expected:\n" + _infoDetailEntity + "\n"
                  + " Found:\n" + _existingDetailEntity);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "64e4a79fc4ad3c9e5638090e1c0e3e98", "adb38a31838abce358be9673896d0ef4");
    final Context context = config.context;
    final String name = config.name;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery. A null name from
    // the config gives an in-memory database.
    return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows it, because the
    // deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, which leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InvoiceEntity`");
      _db.execSQL("DELETE FROM `DetailEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL contents into the main file. The cursor is closed at once because
      // only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified for the two named tables. The empty maps mean there are no FTS shadow
    // tables and no views to map back to them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InvoiceEntity","DetailEntity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // InvoiceDao needs no type converters, hence the empty list.
    _typeConvertersMap.put(InvoiceDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, which matches getAutoMigrations returning an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty, fixed-size list; the spec map argument is not read.
    return Arrays.asList();
  }

  @Override
  public InvoiceDao invoiceDao() {
    // Double-checked locking: once the DAO is built, the fast path returns it without locking.
    // Inside the lock the null test repeats, so two threads racing here still create only one
    // InvoiceRepositoryImpl.
    if (_invoiceDao != null) {
      return _invoiceDao;
    } else {
      synchronized(this) {
        if(_invoiceDao == null) {
          _invoiceDao = new InvoiceRepositoryImpl(this);
        }
        return _invoiceDao;
      }
    }
  }
}
