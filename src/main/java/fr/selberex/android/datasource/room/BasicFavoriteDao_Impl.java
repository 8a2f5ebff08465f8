/*
 * Stores BasicFavorite rows in a Room database and exposes them as suspend-style methods that take
 * a Continuation and return Object. The constructor builds one statement helper per kind of write
 * (upsert, delete by entity, update by entity, delete by key), all tied to the same RoomDatabase.
 * Each write method borrows one of these helpers, binds its parameters and runs it inside a
 * transaction through CoroutinesRoom.execute. Reads acquire a pooled RoomSQLiteQuery, walk the
 * cursor and map the apiId, name and label columns into BasicFavorite objects, with the type
 * integer stored in the name column. toggle hands the interface's default logic to Room's
 * withTransaction.
 */
package fr.selberex.android.datasource.room;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class BasicFavoriteDao_Impl implements BasicFavoriteDao {
    /**
     * Every adapter and shared statement below is compiled against this database, and every method
     * runs its work through it.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BasicFavorite> __insertionAdapterOfBasicFavorite;
    private final EntityDeletionOrUpdateAdapter<BasicFavorite> __deletionAdapterOfBasicFavorite;
    private final EntityDeletionOrUpdateAdapter<BasicFavorite> __updateAdapterOfBasicFavorite;
    /**
     * A single compiled delete-by-key statement, reused across calls; deleteById borrows it with
     * acquire and hands it back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * No type converters are needed because each column maps straight to a String or an int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public BasicFavoriteDao_Impl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfBasicFavorite = new EntityInsertionAdapter<BasicFavorite>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting a favorite whose apiId already exists replaces that
                // row instead of failing with a conflict.
                return "INSERT OR REPLACE INTO `BasicFavorite` (`apiId`,`name`,`label`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BasicFavorite entity) {
                // A null id or label is bound as SQL NULL. The type is a primitive int and is
                // always bound as a long.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // The type value goes into the `name` column, which is why getAllByType filters on
                // name.
                statement.bindLong(2, entity.getType());
                if (entity.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLabel());
                }
            }
        };
        this.__deletionAdapterOfBasicFavorite = new EntityDeletionOrUpdateAdapter<BasicFavorite>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BasicFavorite` WHERE `apiId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BasicFavorite entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        this.__updateAdapterOfBasicFavorite = new EntityDeletionOrUpdateAdapter<BasicFavorite>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure throw. The throw skips
                // setTransactionSuccessful in update, so the whole batch rolls back.
                return "UPDATE OR ABORT `BasicFavorite` SET `apiId` = ?,`name` = ?,`label` = ? WHERE `apiId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BasicFavorite entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getType());
                if (entity.getLabel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLabel());
                }
                // Parameter 4 is the WHERE key and reuses the id from parameter 1, so an update
                // never moves a row to a new apiId. For example, an entity with id "a" and type 2
                // rewrites only the row whose apiId is "a", and an id with no row changes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This has the same effect as the deletion adapter's query, but it is keyed by a
                // bare id string, so callers need no entity.
                return "DELETE FROM basicfavorite WHERE apiId=(?)";
            }
        };
    }

    @Override
    public Object deleteById(String str, Continuation<? super Unit> continuation) {
        final String str2 = str;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement. The finally block below must
                // release it so later calls can reuse it.
                SupportSQLiteStatement _stmt = BasicFavoriteDao_Impl.this.__preparedStmtOfDeleteById.acquire();
                if (str2 == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str2);
                }
                // Binding happens before the transaction opens. Only setTransactionSuccessful lets
                // endTransaction commit the delete, and an id with no row deletes zero rows and
                // still returns normally.
                BasicFavoriteDao_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    BasicFavoriteDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If executeUpdateDelete throws, endTransaction rolls back. The statement is
                    // released only after the transaction has ended.
                    BasicFavoriteDao_Impl.this.database.endTransaction();
                    BasicFavoriteDao_Impl.this.__preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final BasicFavorite favorite, Continuation<? super Unit> continuation) {
        // Passing true tells Room this is a write, to be run on its transaction executor, as with
        // every write method here.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BasicFavoriteDao_Impl.this.database.beginTransaction();
                try {
                    BasicFavoriteDao_Impl.this.__insertionAdapterOfBasicFavorite.insert(favorite);
                    BasicFavoriteDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BasicFavoriteDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final BasicFavorite[] favorites, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BasicFavoriteDao_Impl.this.database.beginTransaction();
                try {
                    // handleMultiple runs the update once per array element, all inside this one
                    // transaction. An empty array changes nothing and still commits.
                    BasicFavoriteDao_Impl.this.__updateAdapterOfBasicFavorite.handleMultiple(favorites);
                    BasicFavoriteDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BasicFavoriteDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByType(int type, Continuation<? super List<BasicFavorite>> continuation) {
        // The query comes from Room's pool with one bind slot. It is released in the finally block
        // after the cursor closes, so it cannot be reused once the call finishes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BasicFavorite WHERE name=(?)", 1);
        _statement.bindLong(1, type);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<BasicFavorite>>() {
            @Override
            public List<BasicFavorite> call() throws Exception {
                Cursor _cursor2 = DBUtil.query(BasicFavoriteDao_Impl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor2, "apiId");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor2, "name");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor2, "label");
                    // The list is presized to the row count. A type with no rows yields an empty
                    // list, never null.
                    ArrayList<BasicFavorite> _result = new ArrayList<>(_cursor2.getCount());
                    while (_cursor2.moveToNext()) {
                        // A SQL NULL apiId or label becomes a null String, which mirrors how the
                        // insert adapter bound them.
                        String _tmpId = _cursor2.isNull(_cursorIndexOfId) ? null : _cursor2.getString(_cursorIndexOfId);
                        int _tmpType = _cursor2.getInt(_cursorIndexOfType);
                        String _tmpLabel = _cursor2.isNull(_cursorIndexOfLabel) ? null : _cursor2.getString(_cursorIndexOfLabel);
                        BasicFavorite _item = new BasicFavorite(_tmpId, _tmpType, _tmpLabel);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor2.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object toggle(final BasicFavorite favorite, Continuation<? super Boolean> continuation) {
        // Runs the interface's default implementation inside a database transaction
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Boolean>, Object>() {
            @Override
            public Object invoke(Continuation<? super Boolean> transactionContinuation) {
                // Passing this DAO and transactionContinuation lets DAO calls made from the
                // default implementation run inside the transaction that withTransaction opened.
                return BasicFavoriteDao.DefaultImpls.toggle(BasicFavoriteDao_Impl.this, favorite, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object findById(String str, Continuation<? super BasicFavorite> continuation) {
        // Together, LIMIT 1 and moveToFirst mean at most one row is mapped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BasicFavorite WHERE apiId=(?) LIMIT 1", 1);
        // A null id binds NULL, and apiId = NULL is never true in SQL, so the lookup returns null.
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<BasicFavorite>() {
            @Override
            public BasicFavorite call() throws Exception {
                BasicFavorite _result;
                Cursor _cursor2 = DBUtil.query(BasicFavoriteDao_Impl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor2, "apiId");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor2, "name");
                    int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor2, "label");
                    if (_cursor2.moveToFirst()) {
                        String _tmpId = _cursor2.isNull(_cursorIndexOfId) ? null : _cursor2.getString(_cursorIndexOfId);
                        int _tmpType = _cursor2.getInt(_cursorIndexOfType);
                        String _tmpLabel = _cursor2.isNull(_cursorIndexOfLabel) ? null : _cursor2.getString(_cursorIndexOfLabel);
                        _result = new BasicFavorite(_tmpId, _tmpType, _tmpLabel);
                    } else {
                        // When no row matches, the method returns null instead of throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor2.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
