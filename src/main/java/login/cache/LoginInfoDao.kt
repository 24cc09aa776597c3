/*
 * Declares the login-record queries: two exact-match row counts, a plain insert that aborts on
 * conflict, and an unordered read of all rows.
 */
package login.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * 登入紀錄的資料存取物件
 */
@Dao
interface LoginInfoDao {
    @Query("SELECT COUNT(*) FROM login_information WHERE account = :account")
    suspend fun querySameAccount(account: String): Int

    @Query("SELECT COUNT(*) FROM login_information WHERE password = :password")
    suspend fun querySamePassword(password: String): Int

    @Insert
    suspend fun insert(loginInfo: LoginInfo)

    @Query("SELECT * FROM login_information")
    suspend fun queryAll(): List<LoginInfo>
}
