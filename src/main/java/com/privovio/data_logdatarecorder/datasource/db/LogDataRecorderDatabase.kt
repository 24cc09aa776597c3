/*
 * Room database holding only the api_log table, reached through ApiLogDao; its open callback trims
 * the table, and INSTANCE is a volatile slot for a shared instance.
 */
package com.privovio.data_logdatarecorder.datasource.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import apilog.ApiLogDao
import com.privovio.data_logdatarecorder.datasource.db.entity.ApiLogEntity
import setting.RecorderSettings

@Database(entities = [ApiLogEntity::class], version = 1)
abstract class LogDataRecorderDatabase : RoomDatabase() {

    abstract fun apiLogDao(): ApiLogDao

    /** On each open, keeps only the newest [RecorderSettings.maxLogCount] logs. */
    class DatabaseCallback(private val settings: RecorderSettings) : RoomDatabase.Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            // Orders rows newest first by time, breaking ties by id, and deletes every row outside
            // the first maxLogCount: with 1000 rows and a limit of 500, the 500 oldest go.
            db.execSQL(
                "DELETE FROM api_log WHERE id NOT IN (SELECT id FROM api_log ORDER BY time DESC, id DESC LIMIT ?)",
                arrayOf<Any>(settings.maxLogCount)
            )
        }
    }

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: LogDataRecorderDatabase? = null
    }
}
