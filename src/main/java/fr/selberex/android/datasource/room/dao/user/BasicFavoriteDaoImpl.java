/*
 * Stores and reads BasicFavorite rows through Room for suspending callers: each suspending method
 * hands a Callable or a block to Room's coroutine helpers, and the continuation receives the
 * result. Writes use reusable prepared statements built once in the constructor, and each write
 * runs inside its own transaction. Reads acquire a pooled query, map cursor rows to BasicFavorite
 * objects, and then release the query. Deletion matches rows by apiId, and label is the only
 * column written or read as nullable.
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

import fr.selberex.android.datasource.room.entity.BasicFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BasicFavoriteDaoImpl implements BasicFavoriteDao {
    /**
     * Owns every statement built below and is the target of each transaction begun in this class.
     */
    private final RoomDatabase database;
    /**
     * Reused INSERT OR REPLACE statement: a stored row that collides with the new one on a key or
     * unique column is removed and the new row written, so inserting the same apiId twice leaves
     * one row holding the latest values.
     */
    private final EntityInsertionAdapter<BasicFavorite> __insertionAdapterOfBasicFavorite;
    /**
     * Deletes by apiId alone, so the other fields of the entity passed in have no effect on which
     * row goes.
     */
    private final EntityDeletionOrUpdateAdapter<BasicFavorite> __deletionAdapterOfBasicFavorite;
    /**
     * Shared DELETE used by deleteByApiId; every acquire must be matched by a release so the
     * compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByApiId;

    /**
     * Only builds the adapters here; each one compiles its SQL when first acquired and then reuses
     * it.
     */
    public BasicFavoriteDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfBasicFavorite = new EntityInsertionAdapter<BasicFavorite>(__db) {
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `BasicFavorite` (`apiId`,`name`,`label`) VALUES (?,?,?)";
            }

            // Binds in column order apiId, name, label; name is an int written as a SQLite
            // integer, and a null label becomes SQL NULL instead of a bound string.
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, BasicFavorite basicFavorite) {
                supportSQLiteStatement.bindString(1, basicFavorite.getApiId());
                supportSQLiteStatement.bindLong(2, basicFavorite.getName());
                if (basicFavorite.getLabel() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, basicFavorite.getLabel());
                }
            }
        };
        this.__deletionAdapterOfBasicFavorite = new EntityDeletionOrUpdateAdapter<BasicFavorite>(__db) {
            protected String createQuery() {
                return "DELETE FROM `BasicFavorite` WHERE `apiId` = ?";
            }

            protected void bind(SupportSQLiteStatement supportSQLiteStatement, BasicFavorite basicFavorite) {
                supportSQLiteStatement.bindString(1, basicFavorite.getApiId());
            }
        };
        this.__preparedStmtOfDeleteByApiId = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM basicfavorite WHERE apiId=(?)";
            }
        };
    }

    // Runs the interface's default insert implementation
    private Object insertDefault(BasicFavorite basicFavorite, Continuation<? super Unit> continuation) {
        // Calls the interface's default insert body with this DAO as its receiver, so any DAO
        // calls that body makes come back to the methods of this class.
        return BasicFavoriteDao.DefaultImpls.insert(this, basicFavorite, continuation);
    }

    @Override
    public Object deleteByApiId(final String str, Continuation<? super Unit> continuation) {
        // Passing true runs the callable on Room's transaction executor for writes; the
        // continuation resumes with Unit once the callable returns.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction starts. The outer finally releases
                // it even if beginTransaction or the delete throws. The inner finally ends the
                // transaction, which commits only when setTransactionSuccessful was reached.
                SupportSQLiteStatement acquire = BasicFavoriteDaoImpl.this.__preparedStmtOfDeleteByApiId.acquire();
                acquire.bindString(1, str);
                try {
                    BasicFavoriteDaoImpl.this.database.beginTransaction();
                    try {
                        // An apiId with no matching row deletes nothing and raises no error.
                        acquire.executeUpdateDelete();
                        BasicFavoriteDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        BasicFavoriteDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    BasicFavoriteDaoImpl.this.__preparedStmtOfDeleteByApiId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final BasicFavorite basicFavorite, Continuation<? super Unit> continuation) {
        // Wraps the default insert in withTransaction, so every database call the default body
        // makes joins one transaction and all of them roll back together if it throws.
        return RoomDatabaseKt.withTransaction(this.database,
                (Function1<Continuation<? super Unit>, Object>) transactionContinuation -> insertDefault(basicFavorite, transactionContinuation),
                continuation);
    }

    @Override
    public Object deleteAll(final BasicFavorite[] basicFavoriteArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BasicFavoriteDaoImpl.this.database.beginTransaction();
                try {
                    // handleMultiple binds and runs the DELETE once per array element inside this
                    // single transaction, so a failure partway through undoes the earlier
                    // deletions; an empty array changes nothing.
                    BasicFavoriteDaoImpl.this.__deletionAdapterOfBasicFavorite.handleMultiple(basicFavoriteArr);
                    BasicFavoriteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BasicFavoriteDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByApiId(String str, Continuation<? super BasicFavorite> continuation) {
        // Pooled query with one bind slot; LIMIT 1 keeps at most one row, so if several rows share
        // an apiId only the first one SQLite returns is mapped.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM BasicFavorite WHERE apiId=(?) LIMIT 1", 1);
        roomSQLiteQueryAcquire.bindString(1, str);
        // Lets cancelling the calling coroutine also cancel the running query.
        final CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        // Passing false marks this as a read, so no transaction is opened around the query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable<BasicFavorite>() {
            @Override
            public BasicFavorite call() {
                BasicFavorite basicFavorite = null;
                Cursor cursorQuery = DBUtil.query(BasicFavoriteDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Columns are looked up by name, so their order in the table does not matter;
                    // a missing column makes the lookup throw instead of reading the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "apiId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "label");
                    // With no matching row the result stays null, and that null is what the caller
                    // receives.
                    if (cursorQuery.moveToFirst()) {
                        basicFavorite = new BasicFavorite(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3));
                    }
                    return basicFavorite;
                } finally {
                    // Closing the cursor and returning the query to Room's pool happen on every
                    // exit, including an exception thrown while mapping.
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFavorite(final BasicFavorite basicFavorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BasicFavoriteDaoImpl.this.database.beginTransaction();
                try {
                    // Unlike insert, this writes the entity straight through the INSERT OR REPLACE
                    // adapter in its own transaction, without running the interface's default
                    // body.
                    BasicFavoriteDaoImpl.this.__insertionAdapterOfBasicFavorite.insert(basicFavorite);
                    BasicFavoriteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BasicFavoriteDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByName(int i, Continuation<? super List<BasicFavorite>> continuation) {
        // name is stored as an integer, so the int argument is bound as a long, and every matching
        // row is returned.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM BasicFavorite WHERE name=(?)", 1);
        roomSQLiteQueryAcquire.bindLong(1, i);
        final CancellationSignal cancellationSignalCreateCancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignalCreateCancellationSignal, new Callable<List<BasicFavorite>>() {
            @Override
            public List<BasicFavorite> call() {
                Cursor cursorQuery = DBUtil.query(BasicFavoriteDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "apiId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "label");
                    // Sized to the row count up front; zero rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new BasicFavorite(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed because every column maps directly to a String or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
