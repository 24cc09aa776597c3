/*
 * Room database for the log recorder: one table, api_log, storing text content with a time value
 * and no indexes. createOpenHelper builds a version-1 delegate that creates, validates and drops
 * this schema and forwards open, create and destructive-migration events to registered callbacks.
 * The DAO is created once and shared, and clearAllTables empties the table inside a transaction.
 */
package com.privovio.data_logdatarecorder.datasource.db;

import android.content.Context;

import apilog.ApiLogDao;
import apilog.ApiLogDao_Impl;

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

public final class LogDataRecorderDatabase_Impl extends LogDataRecorderDatabase {
    /**
     * Volatile so the unlocked check in apiLogDao sees a fully built DAO published by another
     * thread.
     */
    public volatile ApiLogDao _apiLogDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version; the two hash strings after the delegate are checked against
        // room_master_table to detect a changed schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Removes the only table before callbacks learn of the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `api_log`");
                List<? extends RoomDatabase.Callback> list = LogDataRecorderDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each registered callback is told, in list order, that data was dropped.
                        LogDataRecorderDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                int size;
                List<? extends RoomDatabase.Callback> list = LogDataRecorderDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Runs after the tables exist, letting callbacks seed or inspect the new
                        // database.
                        LogDataRecorderDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                int size;
                // Stores the open database on the RoomDatabase before the invalidation tracker is
                // set up and before callbacks see it.
                LogDataRecorderDatabase_Impl.this.mDatabase = db;
                LogDataRecorderDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = LogDataRecorderDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    size = list.size();
                    for (int i = 0; i < size; i++) {
                        LogDataRecorderDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is a nullable INTEGER PRIMARY KEY, so a null id on insert gets a rowid
                // assigned by SQLite; content and time must not be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the identity hash passed to RoomOpenHelper, or the next
                // open reports a schema mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '840a42674235fc1d10a09822b861a0c5')");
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
                HashMap columns = new HashMap(3);
                // Arguments are name, type, not-null flag, primary-key position (1 only for id),
                // default value and origin.
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                // No indexes are expected, so any index found on api_log makes validation fail.
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("api_log", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "api_log");
                // Columns, keys and indices must all match; otherwise the failure message prints
                // both the expected and the found layout.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "api_log(com.privovio.data_logdatarecorder.datasource.db.entity.ApiLogEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "840a42674235fc1d10a09822b861a0c5", "051c96e685a72e029f99d1d83de7428c");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context throws below; otherwise the named database opens through the configured
        // factory.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only api_log is observed for changes, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "api_log");
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // The DAO needs no type converters.
        converters.put(ApiLogDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deletes every row but leaves the table in place; unlike the login cache, no
            // checkpoint or vacuum follows.
            db.execSQL("DELETE FROM `api_log`");
            setTransactionSuccessful();
        } finally {
            // Always closes the transaction, rolling back if setTransactionSuccessful was not
            // reached.
            endTransaction();
        }
    }

    @Override // com.privovio.data_logdatarecorder.datasource.db.LogDataRecorderDatabase
    public ApiLogDao apiLogDao() {
        ApiLogDao dao;
        // Double-checked locking: the first read avoids the lock once the DAO exists, and the
        // second check inside it keeps to one instance when threads race.
        if (this._apiLogDao != null) {
            return this._apiLogDao;
        }
        synchronized (this) {
            if (this._apiLogDao == null) {
                this._apiLogDao = new ApiLogDao_Impl(this);
            }
            dao = this._apiLogDao;
        }
        return dao;
    }
}
