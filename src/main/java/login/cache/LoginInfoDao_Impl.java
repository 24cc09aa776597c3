/*
 * Implements the login-record DAO over Room's runtime. Each method wraps its SQL in a Callable,
 * and CoroutinesRoom.execute runs it for the suspending caller, resuming the continuation with the
 * result. Inserts go through one insertion adapter created with the DAO and run inside a
 * transaction. Reads acquire a pooled query, bind arguments, read the cursor and release both in
 * finally. The two count queries share the count helper.
 */
package login.cache;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room 2.6.1 style implementation of {@link LoginInfoDao} (this build has no annotation processor).
 */
public final class LoginInfoDao_Impl implements LoginInfoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LoginInfo> __insertionAdapterOfLoginInfo;

    public LoginInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLoginInfo = new EntityInsertionAdapter<LoginInfo>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `login_information` (`id`,`account`,`password`,`time_stamp`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LoginInfo entity) {
                // A null id is bound as SQL NULL, leaving the key to the database. Placeholders
                // are numbered from 1 in column order.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                statement.bindString(2, entity.getAccount());
                statement.bindString(3, entity.getPassword());
                statement.bindLong(4, entity.getTime());
            }
        };
    }

    @Override
    public Object insert(final LoginInfo loginInfo, final Continuation<? super Unit> $completion) {
        // The true flag asks CoroutinesRoom to run the block as a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached. A failed insert, such as an ABORT conflict, therefore leaves no partial
                // write, and the exception reaches the caller.
                try {
                    __insertionAdapterOfLoginInfo.insert(loginInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object querySameAccount(final String account, final Continuation<? super Integer> $completion) {
        return count("SELECT COUNT(*) FROM login_information WHERE account = ?", account, $completion);
    }

    @Override
    public Object querySamePassword(final String password, final Continuation<? super Integer> $completion) {
        return count("SELECT COUNT(*) FROM login_information WHERE password = ?", password, $completion);
    }

    private Object count(final String sql, final String arg, final Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        _statement.bindString(1, arg);
        // The signal lets a cancelled coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) always yields one row; the zero fallback covers an empty cursor.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    // Closing the cursor and releasing the statement in finally returns the
                    // statement to the pool even when reading throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryAll(final Continuation<? super List<LoginInfo>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM login_information", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LoginInfo>>() {
            @Override
            public List<LoginInfo> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name, which throws if the result lacks a
                    // column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
                    final List<LoginInfo> _result = new ArrayList<LoginInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // A NULL id is read back as null rather than 0.
                        final Long _id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                        _result.add(new LoginInfo(_id, _cursor.getString(_cursorIndexOfAccount),
                                _cursor.getString(_cursorIndexOfPassword), _cursor.getLong(_cursorIndexOfTime)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
