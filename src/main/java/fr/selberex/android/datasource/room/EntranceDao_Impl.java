/*
 * Stores and queries Entrance rows in the `entrance` table through Room, with each method taking a
 * Continuation and returning Object. The constructor compiles an upsert adapter, a
 * delete-by-entity adapter and three shared one-parameter statements, which either rewrite
 * state_ok or delete by id. Write methods borrow one of these, bind a string, and run it inside a
 * transaction via CoroutinesRoom.execute. Read methods bind a pooled RoomSQLiteQuery and map the
 * eight columns into Entrance objects, keeping NULL as null for id, lat, lon and idstoparea. They
 * release the query after closing the cursor. getNearby filters on a latitude/longitude box.
 */
package fr.selberex.android.datasource.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import fr.selberex.android.model.Entrance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class EntranceDao_Impl implements EntranceDao {
    /**
     * Every adapter and shared statement is compiled against this database, and every method runs
     * its work through it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Entrance> __insertionAdapterOfEntrance;
    private final EntityDeletionOrUpdateAdapter<Entrance> __deletionAdapterOfEntrance;
    /**
     * This statement changes state_ok from 1 to 0 for one id. deleteByLineId uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetNotOk;
    /**
     * This statement sets state_ok to 1 on rows whose id differs from the bound one and whose
     * state_ok is currently 0. deleteByEntranceId uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetOk;
    /**
     * A single compiled delete-by-id statement, borrowed and returned by deleteById.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * No type converters are needed: the Double columns map through bindDouble/getDouble, and the
     * rest through strings and longs.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public EntranceDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfEntrance = new EntityInsertionAdapter<Entrance>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a second insert with the same id replaces the stored row. This
                // lets insertAll be rerun with overlapping data without a conflict error.
                return "INSERT OR REPLACE INTO `entrance` (`id`,`lat`,`lon`,`idstoparea`,`stairs`,`elevators`,`escalators`,`state_ok`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Entrance entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // lat and lon are boxed Doubles. A null binds SQL NULL instead of being unboxed.
                if (entity.getLat() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, entity.getLat());
                }
                if (entity.getLon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getLon());
                }
                if (entity.getIdStopArea() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIdStopArea());
                }
                // The four counters are primitive ints, always bound as longs, so they are never
                // NULL in a written row.
                statement.bindLong(5, entity.getStairs());
                statement.bindLong(6, entity.getElevators());
                statement.bindLong(7, entity.getEscalators());
                statement.bindLong(8, entity.getState_ok());
            }
        };
        this.__deletionAdapterOfEntrance = new EntityDeletionOrUpdateAdapter<Entrance>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `entrance` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Entrance entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        // Update adapter is built but not kept
        new EntityDeletionOrUpdateAdapter<Entrance>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `entrance` SET `id` = ?,`lat` = ?,`lon` = ?,`idstoparea` = ?,`stairs` = ?,`elevators` = ?,`escalators` = ?,`state_ok` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Entrance entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getLat() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, entity.getLat());
                }
                if (entity.getLon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, entity.getLon());
                }
                if (entity.getIdStopArea() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIdStopArea());
                }
                statement.bindLong(5, entity.getStairs());
                statement.bindLong(6, entity.getElevators());
                statement.bindLong(7, entity.getEscalators());
                statement.bindLong(8, entity.getState_ok());
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }
        };
        this.__preparedStmtOfSetNotOk = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The IN list has a single placeholder, so it behaves like id = ?. The state_ok=1
                // guard leaves rows that are already 0 untouched, and a NULL binding matches no
                // row.
                return "UPDATE entrance SET state_ok=0 WHERE id IN (?) AND state_ok=1";
            }
        };
        this.__preparedStmtOfSetOk = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With one value, NOT IN matches every other row. For example, if ids a, b and c
                // are all at 0 and "b" is bound, a and c become 1 while b stays 0. A NULL binding
                // makes NOT IN unknown for every row, so nothing changes.
                return "UPDATE entrance SET state_ok=1 WHERE id NOT IN (?) AND state_ok=0";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This deletes the row with the given primary key. An unknown or null id deletes
                // nothing.
                return "DELETE FROM entrance WHERE id=(?)";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<Entrance>> continuation) {
        // With no parameters there are zero bind slots, and the whole table is loaded into one
        // list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entrance", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Entrance>>() {
            @Override
            public List<Entrance> call() throws Exception {
                Cursor _cursor2 = DBUtil.query(EntranceDao_Impl.this.database, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop. A missing
                    // column throws IllegalArgumentException.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor2, "id");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor2, "lat");
                    int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor2, "lon");
                    int _cursorIndexOfIdStopArea = CursorUtil.getColumnIndexOrThrow(_cursor2, "idstoparea");
                    int _cursorIndexOfStairs = CursorUtil.getColumnIndexOrThrow(_cursor2, "stairs");
                    int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor2, "elevators");
                    int _cursorIndexOfEscalators = CursorUtil.getColumnIndexOrThrow(_cursor2, "escalators");
                    int _cursorIndexOfStateOk = CursorUtil.getColumnIndexOrThrow(_cursor2, "state_ok");
                    // The list is presized to the cursor's count. An empty table gives an empty
                    // list, not null.
                    ArrayList<Entrance> _result = new ArrayList<>(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        String _tmpId = _cursor2.isNull(_cursorIndexOfId) ? null : _cursor2.getString(_cursorIndexOfId);
                        // A SQL NULL in lat or lon becomes a null Double rather than 0.0, which
                        // keeps unknown coordinates distinct from real zero values.
                        Double _tmpLat = _cursor2.isNull(_cursorIndexOfLat) ? null : Double.valueOf(_cursor2.getDouble(_cursorIndexOfLat));
                        Double _tmpLon = _cursor2.isNull(_cursorIndexOfLon) ? null : Double.valueOf(_cursor2.getDouble(_cursorIndexOfLon));
                        String _tmpIdStopArea = _cursor2.isNull(_cursorIndexOfIdStopArea) ? null : _cursor2.getString(_cursorIndexOfIdStopArea);
                        int _tmpStairs = _cursor2.getInt(_cursorIndexOfStairs);
                        int _tmpElevators = _cursor2.getInt(_cursorIndexOfElevators);
                        int _tmpEscalators = _cursor2.getInt(_cursorIndexOfEscalators);
                        int _tmpState_ok = _cursor2.getInt(_cursorIndexOfStateOk);
                        Entrance _item = new Entrance(_tmpId, _tmpLat, _tmpLon, _tmpIdStopArea, _tmpStairs, _tmpElevators, _tmpEscalators, _tmpState_ok);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, and both happen
                    // even if mapping throws.
                    _cursor2.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<Entrance> list, Continuation<? super Unit> continuation) {
        // Passing true marks this as a write run on Room's transaction executor, as with every
        // write method in this class.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                EntranceDao_Impl.this.database.beginTransaction();
                try {
                    // insert(list) runs the upsert once per element inside one transaction, so a
                    // failure partway through rolls back every row of the batch. An empty list
                    // commits with no change.
                    EntranceDao_Impl.this.__insertionAdapterOfEntrance.insert(list);
                    EntranceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntranceDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(String str, Continuation<? super Unit> continuation) {
        final String str2 = str;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire borrows the shared compiled statement, and the finally block must
                // release it for reuse.
                SupportSQLiteStatement _stmt = EntranceDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (str2 == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str2);
                }
                // Binding happens before the transaction opens. The delete commits only if
                // setTransactionSuccessful is reached; otherwise endTransaction rolls it back.
                EntranceDao_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    EntranceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntranceDao_Impl.this.database.endTransaction();
                    // The statement is returned only after the transaction has ended, so the
                    // statement is never handed on while the transaction is still open.
                    EntranceDao_Impl.this.__preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(String str, Continuation<? super Entrance> continuation) {
        // A null id binds NULL, and no row has id = NULL in SQL, so getById then returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entrance WHERE id=(?) LIMIT 1", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Entrance>() {
            @Override
            public Entrance call() throws Exception {
                Entrance _result;
                Cursor _cursor = DBUtil.query(EntranceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                    int _cursorIndexOfIdStopArea = CursorUtil.getColumnIndexOrThrow(_cursor, "idstoparea");
                    int _cursorIndexOfStairs = CursorUtil.getColumnIndexOrThrow(_cursor, "stairs");
                    int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor, "elevators");
                    int _cursorIndexOfEscalators = CursorUtil.getColumnIndexOrThrow(_cursor, "escalators");
                    int _cursorIndexOfStateOk = CursorUtil.getColumnIndexOrThrow(_cursor, "state_ok");
                    // Only the first row is read. When nothing matches, the result is null rather
                    // than an exception.
                    if (_cursor.moveToFirst()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        Double _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLat));
                        Double _tmpLon = _cursor.isNull(_cursorIndexOfLon) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLon));
                        String _tmpIdStopArea = _cursor.isNull(_cursorIndexOfIdStopArea) ? null : _cursor.getString(_cursorIndexOfIdStopArea);
                        int _tmpStairs = _cursor.getInt(_cursorIndexOfStairs);
                        int _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
                        int _tmpEscalators = _cursor.getInt(_cursorIndexOfEscalators);
                        int _tmpState_ok = _cursor.getInt(_cursorIndexOfStateOk);
                        _result = new Entrance(_tmpId, _tmpLat, _tmpLon, _tmpIdStopArea, _tmpStairs, _tmpElevators, _tmpEscalators, _tmpState_ok);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNearby(double minLat, double maxLat, double minLon, double maxLon, Continuation<? super List<Entrance>> continuation) {
        // BETWEEN is inclusive, so a point on the box edge is returned. With min greater than max,
        // nothing matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entrance WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?", 4);
        // The bind order must follow the placeholders: min then max for lat, then min then max for
        // lon. Rows with NULL lat or lon never satisfy BETWEEN, so they are never returned.
        _statement.bindDouble(1, minLat);
        _statement.bindDouble(2, maxLat);
        _statement.bindDouble(3, minLon);
        _statement.bindDouble(4, maxLon);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Entrance>>() {
            @Override
            public List<Entrance> call() throws Exception {
                Cursor _cursor = DBUtil.query(EntranceDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
                    int _cursorIndexOfIdStopArea = CursorUtil.getColumnIndexOrThrow(_cursor, "idstoparea");
                    int _cursorIndexOfStairs = CursorUtil.getColumnIndexOrThrow(_cursor, "stairs");
                    int _cursorIndexOfElevators = CursorUtil.getColumnIndexOrThrow(_cursor, "elevators");
                    int _cursorIndexOfEscalators = CursorUtil.getColumnIndexOrThrow(_cursor, "escalators");
                    int _cursorIndexOfStateOk = CursorUtil.getColumnIndexOrThrow(_cursor, "state_ok");
                    // The list is presized to the match count. An empty box gives an empty list.
                    ArrayList<Entrance> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The id is read after the other columns here, but it maps the same way as
                        // in getAll: a NULL id stays null.
                        String _tmpId = null;
                        Double _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLat));
                        Double _tmpLon = _cursor.isNull(_cursorIndexOfLon) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfLon));
                        String _tmpIdStopArea = _cursor.isNull(_cursorIndexOfIdStopArea) ? null : _cursor.getString(_cursorIndexOfIdStopArea);
                        int _tmpStairs = _cursor.getInt(_cursorIndexOfStairs);
                        int _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
                        int _tmpEscalators = _cursor.getInt(_cursorIndexOfEscalators);
                        int _tmpState_ok = _cursor.getInt(_cursorIndexOfStateOk);
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        Entrance _item = new Entrance(_tmpId, _tmpLat, _tmpLon, _tmpIdStopArea, _tmpStairs, _tmpElevators, _tmpEscalators, _tmpState_ok);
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
    public Object deleteByLineId(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This method runs the statement that changes state_ok from 1 to 0 for the
                // matching id. No row is deleted.
                SupportSQLiteStatement _stmt = EntranceDao_Impl.this.__preparedStmtOfSetNotOk.acquire();
                String str2 = str;
                if (str2 == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str2);
                }
                // The update only commits if setTransactionSuccessful runs. If executeUpdateDelete
                // throws, endTransaction rolls it back.
                EntranceDao_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    EntranceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntranceDao_Impl.this.database.endTransaction();
                    // The shared statement is released after the transaction ends, even when the
                    // update failed.
                    EntranceDao_Impl.this.__preparedStmtOfSetNotOk.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final Entrance entrance, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                EntranceDao_Impl.this.database.beginTransaction();
                try {
                    // A single entity goes through the same OR REPLACE adapter as insertAll, so an
                    // existing id is overwritten.
                    EntranceDao_Impl.this.__insertionAdapterOfEntrance.insert(entrance);
                    EntranceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntranceDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByEntranceId(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This method runs the statement that sets state_ok to 1 on every entrance other
                // than the bound id. No row is deleted.
                SupportSQLiteStatement _stmt = EntranceDao_Impl.this.__preparedStmtOfSetOk.acquire();
                String str2 = str;
                if (str2 == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str2);
                }
                // As in the other writes, binding happens first. Only a successful update reaches
                // setTransactionSuccessful and commits.
                EntranceDao_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    EntranceDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EntranceDao_Impl.this.database.endTransaction();
                    // The statement is handed back only after endTransaction, even when the update
                    // failed.
                    EntranceDao_Impl.this.__preparedStmtOfSetOk.release(_stmt);
                }
            }
        }, continuation);
    }
}
