/*
 * Persists history entries in Room's history table, five columns per History: id, className,
 * label, lat and lon. insert upserts one History row, getAll reads every row back, and clear
 * empties the table with one shared DELETE statement. Each call suspends through
 * CoroutinesRoom.execute. The two writes run in a Callable flagged as transactional and open an
 * explicit transaction, and the read gets a cancellation signal.
 */
package fr.selberex.android.datasource.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;
    /**
     * Compiled once and shared; clear acquires it per call and releases it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * Returns an empty list because every column binds directly as a string or a double, so no
     * type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public HistoryDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders filled 1 to 5 by bind; OR REPLACE swaps in the new row when it
                // clashes on a unique or primary key, so inserting the same key again replaces the
                // row instead of throwing.
                return "INSERT OR REPLACE INTO `History` (`id`,`className`,`label`,`lat`,`lon`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, History entity) {
                // The three string columns bind NULL when their getter returns null, because
                // binding a null string throws.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getClassName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClassName());
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLabel());
                }
                // lat and lon are primitive doubles, so they are bound directly with no null case.
                statement.bindDouble(4, entity.getLat());
                statement.bindDouble(5, entity.getLon());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every history row is removed.
                return "DELETE FROM history";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<History>> continuation) {
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<History>>() {
            @Override
            public List<History> call() throws Exception {
                Cursor _cursor = DBUtil.query(HistoryDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                    // Presized to the row count; an empty table gives an empty list, never null.
                    ArrayList<History> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpClassName = _cursor.isNull(_cursorIndexOfClassName) ? null : _cursor.getString(_cursorIndexOfClassName);
                        String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                        // lat and lon are read with getDouble and no null check, mirroring the
                        // primitive fields the insert adapter writes.
                        double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        double _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                        History _item = new History(_tmpId, _tmpClassName, _tmpLabel, _tmpLat, _tmpLon);
                        arrayList.add(_item);
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Nothing is bound, so the shared statement runs as compiled; releasing it in
                // finally returns it for reuse even if the delete fails.
                SupportSQLiteStatement _stmt = HistoryDao_Impl.this.__preparedStmtOfClear.acquire();
                HistoryDao_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    HistoryDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDao_Impl.this.database.endTransaction();
                    HistoryDao_Impl.this.__preparedStmtOfClear.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final History history, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                HistoryDao_Impl.this.database.beginTransaction();
                try {
                    // A single-row upsert still commits only once setTransactionSuccessful has
                    // run, and a throw here rolls it back in endTransaction.
                    HistoryDao_Impl.this.__insertionAdapterOfHistory.insert(history);
                    HistoryDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
