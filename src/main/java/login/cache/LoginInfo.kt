/*
 * Defines the Room row for a stored login. A null id is bound as NULL on insert, and time maps to
 * column time_stamp.
 */
package login.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 一筆登入紀錄（帳號、密碼、時間），存於 login_information 表
 */
@Entity(
    tableName = "login_information",
    indices = [Index("account"), Index("password"), Index("time_stamp")]
)
data class LoginInfo(
    @PrimaryKey val id: Long?,
    val account: String,
    val password: String,
    @ColumnInfo(name = "time_stamp") val time: Long
)
