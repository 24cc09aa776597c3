/*
 * Room database for the login cache: one table, login_information, with account, password and
 * timestamp columns and an index on each of the three. createOpenHelper builds a version-3
 * delegate that creates, validates and drops this schema, and hands it to the configured SQLite
 * helper factory. The DAO is created once and shared, and clearAllTables empties the table inside
 * a transaction, then checkpoints the log and vacuums.
 */
package com.privovio.almevia.module.cache;

import android.content.Context;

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
import java.util.Objects;
import java.util.Set;

import login.cache.LoginInfoDao;
import login.cache.LoginInfoDao_Impl;

public final class LoginCacheDatabase_Impl extends LoginCacheDatabase {
    /**
     * Volatile so the unlocked fast path in loginCacheDao sees a fully built DAO once another
     * thread has published it.
     */
    public volatile LoginInfoDao _loginInfoDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 3 is the schema version; the two hash strings after the delegate are checked against
        // room_master_table on open to detect a changed schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Removes the only table so createAllTables can rebuild it from scratch.
                db.execSQL("DROP TABLE IF EXISTS `login_information`");
                List<? extends RoomDatabase.Callback> list = LoginCacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LoginCacheDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                int size;
                List<? extends RoomDatabase.Callback> list = LoginCacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LoginCacheDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                int size;
                // Stores the open database on the RoomDatabase before the invalidation tracker is
                // set up on it and before any callback sees it.
                LoginCacheDatabase_Impl.this.mDatabase = db;
                LoginCacheDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = LoginCacheDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are told of the open in list order.
                        LoginCacheDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a nullable INTEGER PRIMARY KEY, so inserting null lets SQLite assign the
                // rowid; the other three columns reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `login_information` (`id` INTEGER, `account` TEXT NOT NULL, `password` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_login_information_account` ON `login_information` (`account`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_login_information_password` ON `login_information` (`password`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_login_information_time_stamp` ON `login_information` (`time_stamp`)");
                // Room's own bookkeeping table holds the schema identity in a single row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the identity hash passed to RoomOpenHelper, or the next
                // open treats the stored schema as changed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c902028cdbff2a170ecabe7a8d4ab9')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's full-text sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(4);
                // Column arguments are name, type, not-null flag, primary-key position (1 for id,
                // 0 for the rest), default value and origin.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
                columns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                columns.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                // Each index here must match a CREATE INDEX statement in createAllTables by name,
                // column and ascending order, or validation fails.
                HashSet indices = new HashSet(3);
                indices.add(new TableInfo.Index("index_login_information_account", false, Arrays.asList("account"), Arrays.asList("ASC")));
                indices.add(new TableInfo.Index("index_login_information_password", false, Arrays.asList("password"), Arrays.asList("ASC")));
                indices.add(new TableInfo.Index("index_login_information_time_stamp", false, Arrays.asList("time_stamp"), Arrays.asList("ASC")));
                TableInfo expected = new TableInfo("login_information", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "login_information");
                // Any difference in columns, foreign keys or indices fails validation; the message
                // then prints both the expected and the found layout.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "login_information(login.cache.LoginInfo).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "a3c902028cdbff2a170ecabe7a8d4ab9", "acc8808c51345a5fd0e3a421c81b03a2");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context throws below instead of opening; otherwise the named database is opened
        // through the configured factory.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Only login_information is observed for changes, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "login_information");
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so moving between versions relies on whatever the
        // configuration supplies.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO is registered with an empty list, so it needs no type converters.
        HashMap converters = new HashMap();
        converters.put(LoginInfoDao.class, Collections.emptyList());
        return converters;
    }

    @Override // com.privovio.almevia.module.cache.LoginCacheDatabase
    public LoginInfoDao loginCacheDao() {
        LoginInfoDao loginInfoDao;
        // Double-checked locking: the first read skips the lock once the DAO exists, and the
        // second check under the lock stops two threads from each building an instance.
        if (this._loginInfoDao != null) {
            return this._loginInfoDao;
        }
        synchronized (this) {
            if (this._loginInfoDao == null) {
                this._loginInfoDao = new LoginInfoDao_Impl(this);
            }
            loginInfoDao = this._loginInfoDao;
        }
        return loginInfoDao;
    }

    @Override
    public void clearAllTables() {
        // Room throws if this runs on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row but keeps the table and its indexes.
            db.execSQL("DELETE FROM `login_information`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when the delete fails, so the transaction is always closed.
            super.endTransaction();
            // A full WAL checkpoint copies the log back into the main database file before
            // compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while a transaction is still open, because SQLite refuses to run
            // it inside one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
