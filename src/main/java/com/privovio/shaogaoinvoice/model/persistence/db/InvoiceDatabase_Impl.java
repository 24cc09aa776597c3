package com.privovio.shaogaoinvoice.model.persistence.db;

import android.content.Context;

import app.invoice.data.InvoiceRepository;
import data.InvoiceRepositoryImpl;

import g2.d0_2;
import g2.e0_2;
import g2.m_2;
import g2.v_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("all")
public final class InvoiceDatabase_Impl extends InvoiceDatabase {
  public volatile InvoiceRepository _invoiceDao;

  @Override
  public k2.d_2 e(final m_2 config) {
    // The first hash string passed after this callback is the same literal written into
    // room_master_table in a. Change both together when the tables change, or the stored row will
    // no longer match.
    final e0_2 _openCallback = new e0_2(config, new e0_2.a_2(1) {
      @Override
      public void a(final k2.b_2 _db) {
        // IF NOT EXISTS lets this run against a file that already holds the table. The NOT NULL
        // columns and the invoice_id primary key must match the expected columns built in g, or g
        // reports a mismatch.
        _db.r("CREATE TABLE IF NOT EXISTS `InvoiceEntity` (`invoice_id` TEXT NOT NULL, `prize_status` INTEGER NOT NULL, `number` TEXT NOT NULL, `amount` TEXT NOT NULL, `card_type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `seller_name` TEXT NOT NULL, `seller_ban` TEXT NOT NULL, `year` INTEGER, `month` INTEGER, `prize` INTEGER, `prizeType` INTEGER, `prizeTypeName` TEXT, `prizeAmount` INTEGER, PRIMARY KEY(`invoice_id`))");
        // AUTOINCREMENT keeps detail_id values from being reused after deletes. invoice_id has no
        // foreign key here, so SQLite does not remove details together with their invoice.
        _db.r("CREATE TABLE IF NOT EXISTS `DetailEntity` (`detail_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `quantity` TEXT NOT NULL, `unit_price` TEXT NOT NULL, `amount` TEXT NOT NULL, `invoice_id` TEXT NOT NULL)");
        _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single hash row, so rerunning replaces it
        // instead of failing on the key.
        _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64e4a79fc4ad3c9e5638090e1c0e3e98')");
      }

      @Override
      public void b(final k2.b_2 _db) {
        // Both tables are dropped, so every stored invoice and detail is lost.
        _db.r("DROP TABLE IF EXISTS `InvoiceEntity`");
        _db.r("DROP TABLE IF EXISTS `DetailEntity`");
        final List<? extends d0_2.b_2> _callbacks = InvoiceDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (d0_2.b_2 _callback : _callbacks) {
            // Callbacks are only null-checked here; a null entry in g throws NullPointerException.
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public void c(final k2.b_2 _db) {
        final List<? extends d0_2.b_2> _callbacks = InvoiceDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (d0_2.b_2 _callback : _callbacks) {
            // As in b, only a null check: a null entry throws NullPointerException.
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public void d(final k2.b_2 _db) {
        InvoiceDatabase_Impl.this.a = _db;
        InvoiceDatabase_Impl.this.l(_db);
        final List<? extends d0_2.b_2> _callbacks = InvoiceDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (d0_2.b_2 _callback : _callbacks) {
            // Unlike b and c, each callback here is called with the handle, in list order.
            _callback.a(_db);
          }
        }
      }

      @Override
      public void e(final k2.b_2 _db) {
      }

      @Override
      public void f(final k2.b_2 _db) {
        i2.c_2.a(_db);
      }

      // Compares the existing schema with the expected table definitions
      @Override
      public e0_2.b_2 g(final k2.b_2 _db) {
        // Capacity 14 matches the 14 columns. The third argument is true exactly for the NOT NULL
        // columns above, and the fourth is 1 only for the primary key, invoice_id.
        final HashMap<String, i2.d_2.a_2> _columnsInvoiceEntity = new HashMap<String, i2.d_2.a_2>(14);
        _columnsInvoiceEntity.put("invoice_id", new i2.d_2.a_2("invoice_id", "TEXT", true, 1, null, 1));
        _columnsInvoiceEntity.put("prize_status", new i2.d_2.a_2("prize_status", "INTEGER", true, 0, null, 1));
        _columnsInvoiceEntity.put("number", new i2.d_2.a_2("number", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("amount", new i2.d_2.a_2("amount", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("card_type", new i2.d_2.a_2("card_type", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("created_at", new i2.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsInvoiceEntity.put("seller_name", new i2.d_2.a_2("seller_name", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("seller_ban", new i2.d_2.a_2("seller_ban", "TEXT", true, 0, null, 1));
        _columnsInvoiceEntity.put("year", new i2.d_2.a_2("year", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("month", new i2.d_2.a_2("month", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("prize", new i2.d_2.a_2("prize", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("prizeType", new i2.d_2.a_2("prizeType", "INTEGER", false, 0, null, 1));
        _columnsInvoiceEntity.put("prizeTypeName", new i2.d_2.a_2("prizeTypeName", "TEXT", false, 0, null, 1));
        _columnsInvoiceEntity.put("prizeAmount", new i2.d_2.a_2("prizeAmount", "INTEGER", false, 0, null, 1));
        final HashSet<i2.d_2.b_2> _foreignKeysInvoiceEntity = new HashSet<i2.d_2.b_2>(0);
        final HashSet<i2.d_2.d_3> _indicesInvoiceEntity = new HashSet<i2.d_2.d_3>(0);
        final i2.d_2 _infoInvoiceEntity = new i2.d_2("InvoiceEntity", _columnsInvoiceEntity, _foreignKeysInvoiceEntity, _indicesInvoiceEntity);
        final i2.d_2 _existingInvoiceEntity = i2.d_2.a(_db, "InvoiceEntity");
        // Returns at the first table that differs, so DetailEntity is not checked when
        // InvoiceEntity fails. The message carries both the expected and the found definitions.
        if (!_infoInvoiceEntity.equals(_existingInvoiceEntity)) {
          return new e0_2.b_2(false, "InvoiceEntity(com.privovio.shaogaoinvoice.model.persistence.db.InvoiceEntity).\n"
                  + " Expected:\n" + _infoInvoiceEntity + "\n"
                  + " Found:\n" + _existingInvoiceEntity);
        }
        // Six columns; only detail_id has primary-key position 1, matching the CREATE TABLE above.
        final HashMap<String, i2.d_2.a_2> _columnsDetailEntity = new HashMap<String, i2.d_2.a_2>(6);
        _columnsDetailEntity.put("detail_id", new i2.d_2.a_2("detail_id", "INTEGER", true, 1, null, 1));
        _columnsDetailEntity.put("description", new i2.d_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("quantity", new i2.d_2.a_2("quantity", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("unit_price", new i2.d_2.a_2("unit_price", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("amount", new i2.d_2.a_2("amount", "TEXT", true, 0, null, 1));
        _columnsDetailEntity.put("invoice_id", new i2.d_2.a_2("invoice_id", "TEXT", true, 0, null, 1));
        final HashSet<i2.d_2.b_2> _foreignKeysDetailEntity = new HashSet<i2.d_2.b_2>(0);
        final HashSet<i2.d_2.d_3> _indicesDetailEntity = new HashSet<i2.d_2.d_3>(0);
        final i2.d_2 _infoDetailEntity = new i2.d_2("DetailEntity", _columnsDetailEntity, _foreignKeysDetailEntity, _indicesDetailEntity);
        final i2.d_2 _existingDetailEntity = i2.d_2.a(_db, "DetailEntity");
        if (!_infoDetailEntity.equals(_existingDetailEntity)) {
          return new e0_2.b_2(false, "DetailEntity(com.privovio.shaogaoinvoice.model.persistence.db.DetailEntity).\n"
                  + " Expected:\n" + _infoDetailEntity + "\n"
                  + " Found:\n" + _existingDetailEntity);
        }
        // Reached only when both tables match.
        return new e0_2.b_2(true, null);
      }
    }, "64e4a79fc4ad3c9e5638090e1c0e3e98", "adb38a31838abce358be9673896d0ef4");
    final Context context = config.b;
    final String name = config.c;
    // Only the context is required; name is passed on even when null.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return config.a.a(new k2.d_2.b_2(context, name, _openCallback, false));
  }

  @Override
  public v_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names must stay listed here. The maps are empty because no shadow tables or views
    // exist.
    return new v_2(this, _shadowTablesMap, _viewTables, "InvoiceEntity","DetailEntity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // InvoiceRepository needs no type converters, hence the empty list.
    _typeConvertersMap.put(InvoiceRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends h2.a_2>> g() {
    // No auto-migration specs are declared, which matches f returning an empty list.
    final HashSet<Class<? extends h2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends h2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<h2.b_2> f(
      final Map<Class<? extends h2.a_2>, h2.a_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public InvoiceRepository invoiceRepository() {
    // Double-checked locking: the field is volatile, so a repository built inside the lock is
    // fully visible to threads on the fast path. At most one is created per database instance.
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
