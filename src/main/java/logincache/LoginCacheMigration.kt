/*
 * Room runs migrate when it opens a version-1 database as version 3; the table stays, and only its
 * rows go.
 */
package logincache

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 登入紀錄資料庫 1 → 3：舊版以明文存放帳號密碼，加密版讀不回，故清空舊紀錄
 */
class LoginCacheMigration : Migration(1, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DELETE FROM `login_information`")
    }
}
