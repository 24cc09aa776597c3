package apilog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.privovio.data_logdatarecorder.datasource.db.entity.ApiLogEntity

/** The api_log table; reads and deletes take the oldest rows first, in the same order. */
@Dao
interface ApiLogDao {
    @Insert
    fun insert(log: ApiLogEntity): Long

    @Query("SELECT * FROM api_log ORDER BY time, id LIMIT :limit")
    fun getLogs(limit: Int): List<ApiLogEntity>

    @Query("DELETE FROM api_log WHERE id IN (SELECT id FROM api_log ORDER BY time, id LIMIT :limit)")
    fun deleteLogs(limit: Int): Int
}
