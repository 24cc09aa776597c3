/*
 * Carries out ApiLogDao's three calls on the Room database. insert binds an entity into a reusable
 * INSERT, deleteLogs binds the limit into a shared DELETE, and getLogs maps cursor rows to
 * entities. Each write runs in a transaction that is marked successful only after its statement
 * returns, so a thrown error rolls it back. getLogs and deleteLogs both sort by time and then id,
 * so the same limit reads and then deletes the same oldest rows, as long as no row with an older
 * time is inserted between the two calls.
 */
package apilog;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data_logdatarecorder.datasource.db.entity.ApiLogEntity;

import java.util.ArrayList;
import java.util.List;

/** ApiLogDao over Room 2.6.1, in the form its compiler gives a DAO. */
public final class ApiLogDao_Impl implements ApiLogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ApiLogEntity> __insertionAdapterOfApiLogEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLogs;

    public ApiLogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter keeps one prepared INSERT for the database. A null id is bound as SQL NULL.
        // OR ABORT makes a constraint clash throw and undoes the statement.
        this.__insertionAdapterOfApiLogEntity = new EntityInsertionAdapter<ApiLogEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `api_log` (`id`,`content`,`time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ApiLogEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getContent());
                statement.bindLong(3, entity.getTime());
            }
        };
        // One DELETE statement is shared across calls; acquire and release in deleteLogs hand it
        // to one caller at a time.
        this.__preparedStmtOfDeleteLogs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM api_log WHERE id IN (SELECT id FROM api_log ORDER BY time, id LIMIT ?)";
            }
        };
    }

    @Override
    public long insert(ApiLogEntity log) {
        // Room rejects this blocking call inside a suspending transaction. The value returned is
        // the id of the new row.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfApiLogEntity.insertAndReturnId(log);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteLogs(int limit) {
        __db.assertNotSuspendingTransaction();
        // The outer finally releases the statement even when the transaction throws, so the next
        // deleteLogs can acquire it again.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogs.acquire();
        _stmt.bindLong(1, limit);
        try {
            __db.beginTransaction();
            try {
                // Returns the number of rows removed: with a limit of 50 and 30 rows stored, it
                // returns 30.
                int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteLogs.release(_stmt);
        }
    }

    @Override
    public List<ApiLogEntity> getLogs(int limit) {
        // The query has one bind slot, for the limit. In SQLite a negative LIMIT sets no bound, so
        // getLogs(-1) returns every row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM api_log ORDER BY time, id LIMIT ?", 1);
        _statement.bindLong(1, limit);
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop, and a missing column throws.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            List<ApiLogEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The entity's id is nullable, so a NULL column stays null instead of reading as
                // 0.
                Long _id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                _result.add(new ApiLogEntity(_id, _cursor.getString(_cursorIndexOfContent), _cursor.getLong(_cursorIndexOfTime)));
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both given back even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
