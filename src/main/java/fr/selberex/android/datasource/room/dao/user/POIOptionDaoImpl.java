/*
 * Persists POIOption rows, each made of a poiId and an integer option, through Room for suspending
 * callers. Each suspending method passes a Callable or a block to Room's coroutine helpers.
 * Inserts skip rows that would collide with a stored one, updates rewrite the row matched by
 * poiId, and the single query returns only the option value. Each write runs in a transaction of
 * its own, while insert wraps the interface's default body in an outer transaction.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.selberex.android.datasource.room.entity.POIOption;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class POIOptionDaoImpl implements POIOptionDao {
    private final RoomDatabase database;
    /**
     * INSERT OR IGNORE: when the new row collides with a stored one on a key or unique constraint,
     * nothing is written and the stored option stays as it was, so changing an existing option
     * needs update.
     */
    private final EntityInsertionAdapter<POIOption> __insertionAdapterOfPOIOption;
    /**
     * Rewrites both columns of the row whose poiId matches; OR REPLACE removes any other row that
     * the new values would collide with on a unique constraint.
     */
    private final EntityDeletionOrUpdateAdapter<POIOption> __updateAdapterOfPOIOption;

    public POIOptionDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfPOIOption = new EntityInsertionAdapter<POIOption>(__db) {
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `POIOption` (`poiId`,`option`) VALUES (?,?)";
            }

            protected void bind(SupportSQLiteStatement supportSQLiteStatement, POIOption pOIOption) {
                supportSQLiteStatement.bindString(1, pOIOption.getPoiId());
                supportSQLiteStatement.bindLong(2, pOIOption.getOption());
            }
        };
        this.__updateAdapterOfPOIOption = new EntityDeletionOrUpdateAdapter<POIOption>(__db) {
            protected String createQuery() {
                return "UPDATE OR REPLACE `POIOption` SET `poiId` = ?,`option` = ? WHERE `poiId` = ?";
            }

            protected void bind(SupportSQLiteStatement supportSQLiteStatement, POIOption pOIOption) {
                supportSQLiteStatement.bindString(1, pOIOption.getPoiId());
                supportSQLiteStatement.bindLong(2, pOIOption.getOption());
                // poiId is bound both as the new value and in the WHERE clause, so the row keeps
                // its poiId and in effect only option changes.
                supportSQLiteStatement.bindString(3, pOIOption.getPoiId());
            }
        };
    }

    // Runs the interface's default insert implementation
    private Object insertDefault(POIOption pOIOption, Continuation<? super Unit> continuation) {
        // Calls the interface's default insert body with this DAO as its receiver, so any DAO
        // calls that body makes come back to this class.
        return POIOptionDao.DefaultImpls.insert(this, pOIOption, continuation);
    }

    @Override
    public Object findOptionByPoiId(String str, Continuation<? super Integer> continuation) {
        // Selects only the option column, which is why the cursor below is read at index 0.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT option FROM poiOption WHERE poiId=?", 1);
        roomSQLiteQueryAcquire.bindString(1, str);
        final CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer numValueOf = null;
                Cursor cursorQuery = DBUtil.query(POIOptionDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Both a missing row and a NULL option give null, so the caller cannot tell
                    // the two apart.
                    if (cursorQuery.moveToFirst() && !cursorQuery.isNull(0)) {
                        numValueOf = Integer.valueOf(cursorQuery.getInt(0));
                    }
                    return numValueOf;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final POIOption pOIOption, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                POIOptionDaoImpl.this.database.beginTransaction();
                try {
                    // handle runs the UPDATE once for this entity; a poiId with no stored row
                    // changes nothing and raises no error.
                    POIOptionDaoImpl.this.__updateAdapterOfPOIOption.handle(pOIOption);
                    POIOptionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    POIOptionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAndReturnId(final POIOption pOIOption, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                POIOptionDaoImpl.this.database.beginTransaction();
                Long l;
                try {
                    // Yields the new rowid, or -1 when OR IGNORE skipped the insert because a
                    // colliding row already existed.
                    l = Long.valueOf(POIOptionDaoImpl.this.__insertionAdapterOfPOIOption.insertAndReturnId(pOIOption));
                    POIOptionDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    POIOptionDaoImpl.this.database.endTransaction();
                }
                // Returned only after endTransaction has run, so the id belongs to a committed
                // insert.
                return l;
            }
        }, continuation);
    }

    @Override
    public Object insert(final POIOption pOIOption, Continuation<? super Unit> continuation) {
        // Runs the default insert inside withTransaction, so all database calls the default body
        // makes commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation<? super Unit>, Object>) transactionContinuation -> insertDefault(pOIOption, transactionContinuation),
                continuation);
    }

    /**
     * Needs no type converters, since poiId is a String and option an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
