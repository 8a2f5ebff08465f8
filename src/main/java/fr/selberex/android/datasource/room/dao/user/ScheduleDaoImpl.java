/*
 * Stores schedule favorites, each a line, stop point and destination with an optional short name,
 * through Room for suspending callers. Each suspending method passes a Callable or a block to
 * Room's coroutine helpers. The integer mid is the row key: inserts let SQLite assign it when it
 * is 0, while updates and deleteByMid match on it. Writes use prepared statements built once in
 * the constructor and run inside their own transaction. Reads use pooled queries that are released
 * after the cursor is mapped. Favorites can also be looked up by route or removed by stop point.
 */
package fr.selberex.android.datasource.room.dao.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.selberex.android.datasource.room.entity.ScheduleFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ScheduleDaoImpl implements ScheduleDao {
    private final RoomDatabase database;
    /**
     * INSERT OR REPLACE with nullif on mid: a mid of 0 is written as NULL, so SQLite assigns a
     * fresh key, while a nonzero mid replaces the row already holding it. For example, mid 0 adds
     * a new row, and mid 7 overwrites row 7 if it exists.
     */
    private final EntityInsertionAdapter<ScheduleFavorite> __insertionAdapterOfScheduleFavorite;
    /**
     * Rewrites every column of the row whose mid equals the entity's mid; OR REPLACE removes any
     * other row the new values would collide with on a unique constraint.
     */
    private final EntityDeletionOrUpdateAdapter<ScheduleFavorite> __updateAdapterOfScheduleFavorite;
    /**
     * Shared DELETE by key; each acquire must be paired with a release so the statement can be
     * reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMid;
    /**
     * Shared DELETE by stop point, paired acquire and release like the one above.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByStopPointId;

    public ScheduleDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfScheduleFavorite = new EntityInsertionAdapter<ScheduleFavorite>(__db) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `ScheduleFavorite` (`mid`,`lineId`,`stopPointId`,`destinationId`,`lineShortName`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Binds in column order; getLabel fills the lineShortName column, and a null label
            // binds SQL NULL.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ScheduleFavorite scheduleFavorite) {
                supportSQLiteStatement.bindLong(1, scheduleFavorite.getMid());
                supportSQLiteStatement.bindString(2, scheduleFavorite.getLineId());
                supportSQLiteStatement.bindString(3, scheduleFavorite.getStopPointId());
                supportSQLiteStatement.bindString(4, scheduleFavorite.getDestinationId());
                if (scheduleFavorite.getLabel() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, scheduleFavorite.getLabel());
                }
            }
        };
        this.__updateAdapterOfScheduleFavorite = new EntityDeletionOrUpdateAdapter<ScheduleFavorite>(__db) {
            protected String createQuery() {
                return "UPDATE OR REPLACE `ScheduleFavorite` SET `mid` = ?,`lineId` = ?,`stopPointId` = ?,`destinationId` = ?,`lineShortName` = ? WHERE `mid` = ?";
            }

            // Six slots: the five column values, then mid again for the WHERE clause, so the
            // matched row keeps its key.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ScheduleFavorite scheduleFavorite) {
                supportSQLiteStatement.bindLong(1, scheduleFavorite.getMid());
                supportSQLiteStatement.bindString(2, scheduleFavorite.getLineId());
                supportSQLiteStatement.bindString(3, scheduleFavorite.getStopPointId());
                supportSQLiteStatement.bindString(4, scheduleFavorite.getDestinationId());
                if (scheduleFavorite.getLabel() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, scheduleFavorite.getLabel());
                }
                supportSQLiteStatement.bindLong(6, scheduleFavorite.getMid());
            }
        };
        this.__preparedStmtOfDeleteByMid = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM schedulefavorite WHERE mid=?";
            }
        };
        this.__preparedStmtOfDeleteByStopPointId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM schedulefavorite WHERE stopPointId=(?)";
            }
        };
    }

    // Runs the interface's default insert implementation
    private Object insertDefault(ScheduleFavorite scheduleFavorite, Continuation<? super Unit> continuation) {
        // Calls the interface's default insert body with this DAO as its receiver, so any DAO
        // calls that body makes come back to this class.
        return ScheduleDao.DefaultImpls.insert(this, scheduleFavorite, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<ScheduleFavorite>> continuation) {
        // Takes no arguments, so the query has zero bind slots; with no ORDER BY, rows come back
        // in whatever order SQLite yields.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM schedulefavorite", 0);
        final CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs this read without opening a transaction, and the signal lets
        // coroutine cancellation stop the query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable<List<ScheduleFavorite>>() {
            @Override
            public List<ScheduleFavorite> call() {
                Cursor cursorQuery = DBUtil.query(ScheduleDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lineId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stopPointId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "destinationId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lineShortName");
                    // Sized to the row count; an empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // lineShortName is the only column checked for NULL, and mid is read back
                        // as an int into the entity.
                        arrayList.add(new ScheduleFavorite(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByMid(final int i, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquire, bind, then transaction: the outer finally returns the statement for
                // reuse even if the delete throws, and the inner finally rolls back unless
                // setTransactionSuccessful ran.
                SupportSQLiteStatement acquire = ScheduleDaoImpl.this.__preparedStmtOfDeleteByMid.acquire();
                acquire.bindLong(1, i);
                try {
                    ScheduleDaoImpl.this.database.beginTransaction();
                    try {
                        // A mid with no stored row deletes nothing and raises no error.
                        acquire.executeUpdateDelete();
                        ScheduleDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ScheduleDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    ScheduleDaoImpl.this.__preparedStmtOfDeleteByMid.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ScheduleFavorite scheduleFavorite, Continuation<? super Unit> continuation) {
        // Runs the default insert inside withTransaction, so all database calls the default body
        // makes commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation<? super Unit>, Object>) transactionContinuation -> insertDefault(scheduleFavorite, transactionContinuation),
                continuation);
    }

    @Override
    public Object findByRoute(String str, String str2, String str3, Continuation<? super ScheduleFavorite> continuation) {
        // Three bind slots for the route columns; LIMIT 1 returns at most one favorite even when
        // several rows share the same route.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM schedulefavorite WHERE lineId=(?) AND destinationId=(?) AND stopPointId=(?) LIMIT 1", 3);
        roomSQLiteQueryAcquire.bindString(1, str3);
        roomSQLiteQueryAcquire.bindString(2, str2);
        roomSQLiteQueryAcquire.bindString(3, str);
        final CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable<ScheduleFavorite>() {
            @Override
            public ScheduleFavorite call() {
                ScheduleFavorite scheduleFavorite = null;
                Cursor cursorQuery = DBUtil.query(ScheduleDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "mid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lineId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "stopPointId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "destinationId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lineShortName");
                    // Stays null when no row matches, and the caller receives that null.
                    if (cursorQuery.moveToFirst()) {
                        scheduleFavorite = new ScheduleFavorite(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getString(columnIndexOrThrow4), cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5));
                    }
                    return scheduleFavorite;
                } finally {
                    // Cursor and pooled query are released on every exit, including an exception
                    // thrown while mapping.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByStopPointId(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Removes every favorite at the given stop point, whatever its line or
                // destination, in one statement inside one transaction.
                SupportSQLiteStatement acquire = ScheduleDaoImpl.this.__preparedStmtOfDeleteByStopPointId.acquire();
                acquire.bindString(1, str);
                try {
                    ScheduleDaoImpl.this.database.beginTransaction();
                    try {
                        // A stop point with no rows deletes nothing and raises no error.
                        acquire.executeUpdateDelete();
                        ScheduleDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ScheduleDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    ScheduleDaoImpl.this.__preparedStmtOfDeleteByStopPointId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ScheduleFavorite scheduleFavorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ScheduleDaoImpl.this.database.beginTransaction();
                try {
                    // handle runs the UPDATE once for this entity; a mid that matches no row
                    // changes nothing, and a mid of 0 is not turned into a new row here.
                    ScheduleDaoImpl.this.__updateAdapterOfScheduleFavorite.handle(scheduleFavorite);
                    ScheduleDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ScheduleDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFavorite(final ScheduleFavorite scheduleFavorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ScheduleDaoImpl.this.database.beginTransaction();
                try {
                    // Writes directly through the INSERT OR REPLACE adapter in its own
                    // transaction, so the nullif rule on mid applies but the interface's default
                    // insert body does not run.
                    ScheduleDaoImpl.this.__insertionAdapterOfScheduleFavorite.insert(scheduleFavorite);
                    ScheduleDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ScheduleDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Needs no type converters, since every column maps directly to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
