/*
 * Stores and reads point-of-interest records in the SQLite table poi through Room, exposing each
 * operation as a suspending call that takes a Continuation and returns Object. Writes run through
 * CoroutinesRoom.execute with the transaction flag set, and each also wraps its statement in an
 * explicit transaction so that a failure rolls the change back. Reads build a RoomSQLiteQuery on
 * the calling thread and bind its arguments there. They then hand a Callable to
 * CoroutinesRoom.execute together with a CancellationSignal, and inside it every row of the cursor
 * is mapped to a PointOfInterest. The insert and update SQL share the column order id, name, city,
 * lat, lon, type, description, properties, address, and every read looks up those same nine names,
 * so a schema change has to touch all of them together.
 */
package app.account.dao;

import am.Unit;
import em.Continuation;

import a6.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import fr.selberex.android.model.PointOfInterest;

import y5.CursorUtil;
import y5.DBUtil;
import y5.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle plus adapters and a shared statement, all created once in the
 * constructor and reused by every call on this instance.
 */
public final class PoiDaoImpl implements LineRepository2 {
    /**
     * Database that the adapters and queries are bound to; it also supplies beginTransaction,
     * setTransactionSuccessful and endTransaction for each write.
     */
    private final RoomDatabase __db;
    /**
     * Writes rows with INSERT OR REPLACE, binding nine parameters per entity in the column order
     * of its SQL.
     */
    private final EntityInsertionAdapter<PointOfInterest> __insertPoiAdapter;
    /**
     * Deletes one row matched by id, binding only parameter 1.
     */
    private final EntityDeletionOrUpdateAdapter<PointOfInterest> __deletionAdapterOfStop;
    /**
     * Rewrites every column of the row whose id matches, binding ten parameters: the nine columns,
     * then the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<PointOfInterest> __updateAdapterOfStop;
    /**
     * Compiled DELETE FROM poi that is acquired and released around each deleteAllLines call, so
     * the statement is compiled once and shared between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Inserts or replaces every entity in the list within a single transaction, so either all rows
     * are written or none are.
     */
    @Override // app.account.dao.LineRepository2
    public Object insertAll(final List<PointOfInterest> list, Continuation<? super Unit> continuation) {
        // The true argument is Room's inTransaction flag, so the callable runs in the database's
        // transaction context rather than as a plain read.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                PoiDaoImpl.this.__db.beginTransaction();
                try {
                    PoiDaoImpl.this.__insertPoiAdapter.insert(list);
                    // Marking success here is what makes endTransaction commit; if insert throws,
                    // this line is skipped and the finally block rolls back every row of the
                    // batch.
                    PoiDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PoiDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row whose id appears in the list, using one DELETE with an IN clause that is
     * built at run time because the number of placeholders depends on the list length.
     */
    @Override // app.account.dao.LineRepository2
    public Object deleteByIds(final List<String> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // For ids ["a","b","c"] the builder yields the DELETE prefix, three
                // comma-separated placeholders and a closing parenthesis, matching the three bind
                // calls below.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM poi WHERE id in (");
                StringUtil.appendPlaceholders(_stringBuilder, list.size());
                String _sql = _stringBuilder.append(")").toString();
                SupportSQLiteStatement _stmt = PoiDaoImpl.this.__db.compileStatement(_sql);
                // SQLite bind indexes start at 1, so the first id binds to index 1 and the last to
                // index list.size().
                int _argIndex = 1;
                for (String str : list) {
                    _stmt.bindString(_argIndex, str);
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction opens; only its
                // execution happens inside, so a thrown error skips setTransactionSuccessful and
                // the delete is rolled back.
                PoiDaoImpl.this.__db.beginTransaction();
                try {
                    _stmt.U();
                    PoiDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PoiDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Builds every adapter and the shared statement against the given database; each one only
     * supplies SQL text through createQuery and binding code through bind.
     */
    public PoiDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertPoiAdapter = new EntityInsertionAdapter<PointOfInterest>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // OR REPLACE means that a row colliding with an existing one on a uniqueness
                // constraint replaces that row instead of failing the insert, so insertAll also
                // acts as an upsert.
                return "INSERT OR REPLACE INTO `poi` (`id`,`name`,`city`,`lat`,`lon`,`type`,`description`,`properties`,`address`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, PointOfInterest pointOfInterest) {
                // Delegates to bindPoi so that each adapter keeps its parameter mapping in one
                // named method.
                bindPoi(supportSQLiteStatement, pointOfInterest);
            }

            // Maps one entity onto the nine placeholders; indexes 1 to 9 must stay in step with
            // the column list in createQuery above.
            protected void bindPoi(SupportSQLiteStatement statement, PointOfInterest value) {
                // id, name, city, type and description are bound with bindString directly, while
                // lat, lon, properties and address each get an explicit bindNull branch.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getName());
                statement.bindString(3, value.getCity());
                // Latitude is a boxed Double, so an absent value is stored as SQL NULL rather than
                // being unboxed to a number.
                if (value.getLatitude() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, value.getLatitude().doubleValue());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, value.getLongitude().doubleValue());
                }
                // Parameter 6 fills the type column from getTypeString, which is the column that
                // getLineByCode filters on.
                statement.bindString(6, value.getTypeString());
                statement.bindString(7, value.getDescription());
                // A null properties string becomes SQL NULL, and reads turn it back into Java null
                // through their isNull check.
                if (value.getProperties() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getProperties());
                }
                if (value.getAddress() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getAddress());
                }
            }
        };
        this.__deletionAdapterOfStop = new EntityDeletionOrUpdateAdapter<PointOfInterest>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Only the id is bound, so deletion matches by id alone, whatever the entity's
                // other fields hold.
                return "DELETE FROM `poi` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, PointOfInterest pointOfInterest) {
                bindPoi(supportSQLiteStatement, pointOfInterest);
            }

            protected void bindPoi(SupportSQLiteStatement statement, PointOfInterest value) {
                statement.bindString(1, value.getId());
            }
        };
        this.__updateAdapterOfStop = new EntityDeletionOrUpdateAdapter<PointOfInterest>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // The SET list includes id with the same value used in the WHERE clause, so the
                // row keeps its key; OR REPLACE resolves any uniqueness conflict raised by the new
                // values by removing the conflicting row.
                return "UPDATE OR REPLACE `poi` SET `id` = ?,`name` = ?,`city` = ?,`lat` = ?,`lon` = ?,`type` = ?,`description` = ?,`properties` = ?,`address` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, PointOfInterest pointOfInterest) {
                bindPoi(supportSQLiteStatement, pointOfInterest);
            }

            // Parameters 1 to 9 mirror the insert binding exactly; only parameter 10 is extra.
            protected void bindPoi(SupportSQLiteStatement statement, PointOfInterest value) {
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getName());
                statement.bindString(3, value.getCity());
                if (value.getLatitude() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, value.getLatitude().doubleValue());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, value.getLongitude().doubleValue());
                }
                statement.bindString(6, value.getTypeString());
                statement.bindString(7, value.getDescription());
                if (value.getProperties() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getProperties());
                }
                if (value.getAddress() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getAddress());
                }
                // Parameter 10 feeds the WHERE id; because it equals parameter 1, an entity whose
                // id has no stored row updates nothing.
                statement.bindString(10, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Has no parameters, so the single compiled statement can be reused as is for
                // every call without rebinding.
                return "DELETE FROM poi";
            }
        };
    }

    /**
     * Reports no required converters: every column is read and written directly as a String or a
     * Double.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Loads every row of poi into a new list; an empty table gives an empty list, not null.
     */
    @Override // app.account.dao.LineRepository2
    public Object getAllLines(Continuation<? super List<PointOfInterest>> continuation) {
        // The second argument of acquire is the number of bind arguments, zero here because the
        // SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poi", 0);
        // Passed to execute so that cancelling the calling coroutine can also cancel the running
        // query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs this read without a transaction wrapper, unlike the writes.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<PointOfInterest>>() {
            @Override // java.util.concurrent.Callable
            public List<PointOfInterest> call() {
                int _cursorIndexOfId;
                int _cursorIndexOfName;
                int _cursorIndexOfCity;
                int _cursorIndexOfLatitude;
                int _cursorIndexOfLongitude;
                int _cursorIndexOfType;
                int _cursorIndexOfDescription;
                int _cursorIndexOfProperties;
                int _cursorIndexOfAddress;
                Cursor _cursor = DBUtil.query(PoiDaoImpl.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    // Column indexes are looked up by name once per query rather than once per
                    // row, so the mapping does not depend on the column order that SELECT *
                    // returns.
                    _cursorIndexOfId = CursorUtil.d(cursor, "id");
                    _cursorIndexOfName = CursorUtil.d(cursor, "name");
                    _cursorIndexOfCity = CursorUtil.d(cursor, "city");
                    _cursorIndexOfLatitude = CursorUtil.d(cursor, "lat");
                    _cursorIndexOfLongitude = CursorUtil.d(cursor, "lon");
                    _cursorIndexOfType = CursorUtil.d(cursor, "type");
                    _cursorIndexOfDescription = CursorUtil.d(cursor, "description");
                    _cursorIndexOfProperties = CursorUtil.d(cursor, "properties");
                    _cursorIndexOfAddress = CursorUtil.d(cursor, "address");
                    // Presizing with getCount avoids regrowing the list; for example, 250 rows
                    // allocate a single list with room for 250 items.
                    List<PointOfInterest> _tmpNext = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // lat and lon go through isNull because Cursor.getDouble returns 0.0 for
                        // NULL, which would turn a missing coordinate into 0,0; properties and
                        // address become Java null the same way.
                        PointOfInterest _item = new PointOfInterest(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfName), cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)), cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)), cursor.getString(_cursorIndexOfType), cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfProperties) ? null : cursor.getString(_cursorIndexOfProperties), cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
                        _tmpNext.add(_item);
                    }
                    return _tmpNext;
                } finally {
                    // Closing in finally releases the cursor even when building an entity throws
                    // partway through the rows.
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Returns one row, or null when the table is empty; with no ORDER BY, which row SQLite returns
     * first is not fixed.
     */
    @Override // app.account.dao.LineRepository2
    public Object getFirstLine(Continuation<? super PointOfInterest> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poi LIMIT 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<PointOfInterest>() {
            @Override // java.util.concurrent.Callable
            public PointOfInterest call() {
                int _cursorIndexOfId;
                int _cursorIndexOfName;
                int _cursorIndexOfCity;
                int _cursorIndexOfLatitude;
                int _cursorIndexOfLongitude;
                int _cursorIndexOfType;
                int _cursorIndexOfDescription;
                int _cursorIndexOfProperties;
                int _cursorIndexOfAddress;
                // Stays null unless moveToFirst finds a row, which is how the empty case reaches
                // the caller.
                PointOfInterest _result = null;
                Cursor _cursor = DBUtil.query(PoiDaoImpl.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    _cursorIndexOfId = CursorUtil.d(cursor, "id");
                    _cursorIndexOfName = CursorUtil.d(cursor, "name");
                    _cursorIndexOfCity = CursorUtil.d(cursor, "city");
                    _cursorIndexOfLatitude = CursorUtil.d(cursor, "lat");
                    _cursorIndexOfLongitude = CursorUtil.d(cursor, "lon");
                    _cursorIndexOfType = CursorUtil.d(cursor, "type");
                    _cursorIndexOfDescription = CursorUtil.d(cursor, "description");
                    _cursorIndexOfProperties = CursorUtil.d(cursor, "properties");
                    _cursorIndexOfAddress = CursorUtil.d(cursor, "address");
                    // Only the first row is read, and LIMIT 1 keeps the cursor from holding more.
                    if (cursor.moveToFirst()) {
                        _result = new PointOfInterest(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfName), cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)), cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)), cursor.getString(_cursorIndexOfType), cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfProperties) ? null : cursor.getString(_cursorIndexOfProperties), cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Looks up a single entity by exact id and returns null when no row matches.
     */
    @Override // app.account.dao.LineRepository2
    public Object getLineById(String str, Continuation<? super PointOfInterest> continuation) {
        // The id is passed as a bound argument rather than spliced into the SQL, so any quotes in
        // it are treated as data.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poi WHERE id=(?) LIMIT 1", 1);
        _statement.bindString(1, str);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<PointOfInterest>() {
            @Override // java.util.concurrent.Callable
            public PointOfInterest call() {
                int _cursorIndexOfId;
                int _cursorIndexOfName;
                int _cursorIndexOfCity;
                int _cursorIndexOfLatitude;
                int _cursorIndexOfLongitude;
                int _cursorIndexOfType;
                int _cursorIndexOfDescription;
                int _cursorIndexOfProperties;
                int _cursorIndexOfAddress;
                // Remains null when the cursor is empty; callers must handle that case.
                PointOfInterest _result = null;
                Cursor _cursor = DBUtil.query(PoiDaoImpl.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    _cursorIndexOfId = CursorUtil.d(cursor, "id");
                    _cursorIndexOfName = CursorUtil.d(cursor, "name");
                    _cursorIndexOfCity = CursorUtil.d(cursor, "city");
                    _cursorIndexOfLatitude = CursorUtil.d(cursor, "lat");
                    _cursorIndexOfLongitude = CursorUtil.d(cursor, "lon");
                    _cursorIndexOfType = CursorUtil.d(cursor, "type");
                    _cursorIndexOfDescription = CursorUtil.d(cursor, "description");
                    _cursorIndexOfProperties = CursorUtil.d(cursor, "properties");
                    _cursorIndexOfAddress = CursorUtil.d(cursor, "address");
                    if (cursor.moveToFirst()) {
                        _result = new PointOfInterest(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfName), cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)), cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)), cursor.getString(_cursorIndexOfType), cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfProperties) ? null : cursor.getString(_cursorIndexOfProperties), cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Returns the rows whose lat and lon both fall inside an inclusive box; BETWEEN includes both
     * ends, so a row at exactly maxLat is returned.
     */
    @Override // app.account.dao.LineRepository2
    public Object getLinesInArea(double minLat, double minLon, double maxLat, double maxLon, Continuation<? super List<PointOfInterest>> continuation) {
        // The SQL expects lat low, lat high, lon low, lon high, which differs from the method's
        // argument order, so the bindings below reorder the arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poi WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?", 4);
        // Example: minLat 48.0, minLon 2.0, maxLat 49.0, maxLon 3.0 bind as 48.0, 49.0, 2.0, 3.0,
        // so a row at 48.5, 2.3 matches and a row at 49.2, 2.3 does not.
        _statement.bindDouble(1, minLat);
        _statement.bindDouble(2, maxLat);
        // Rows with NULL lat or lon never match, because a comparison with NULL is not true; if a
        // min exceeds its max, that BETWEEN matches nothing.
        _statement.bindDouble(3, minLon);
        _statement.bindDouble(4, maxLon);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<PointOfInterest>>() {
            @Override // java.util.concurrent.Callable
            public List<PointOfInterest> call() {
                int _cursorIndexOfId;
                int _cursorIndexOfName;
                int _cursorIndexOfCity;
                int _cursorIndexOfLatitude;
                int _cursorIndexOfLongitude;
                int _cursorIndexOfType;
                int _cursorIndexOfDescription;
                int _cursorIndexOfProperties;
                int _cursorIndexOfAddress;
                Cursor _cursor = DBUtil.query(PoiDaoImpl.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    _cursorIndexOfId = CursorUtil.d(cursor, "id");
                    _cursorIndexOfName = CursorUtil.d(cursor, "name");
                    _cursorIndexOfCity = CursorUtil.d(cursor, "city");
                    _cursorIndexOfLatitude = CursorUtil.d(cursor, "lat");
                    _cursorIndexOfLongitude = CursorUtil.d(cursor, "lon");
                    _cursorIndexOfType = CursorUtil.d(cursor, "type");
                    _cursorIndexOfDescription = CursorUtil.d(cursor, "description");
                    _cursorIndexOfProperties = CursorUtil.d(cursor, "properties");
                    _cursorIndexOfAddress = CursorUtil.d(cursor, "address");
                    // Every row inside the box is returned, with no limit, so a wide box loads the
                    // whole matching set into memory.
                    List<PointOfInterest> _tmpNext = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        PointOfInterest _item = new PointOfInterest(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfName), cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)), cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)), cursor.getString(_cursorIndexOfType), cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfProperties) ? null : cursor.getString(_cursorIndexOfProperties), cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
                        _tmpNext.add(_item);
                    }
                    return _tmpNext;
                } finally {
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row whose type column equals the given string, compared with = against the
     * bound value; no match gives an empty list.
     */
    @Override // app.account.dao.LineRepository2
    public Object getLineByCode(String str, Continuation<? super List<PointOfInterest>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM poi WHERE type=(?)", 1);
        _statement.bindString(1, str);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<PointOfInterest>>() {
            @Override // java.util.concurrent.Callable
            public List<PointOfInterest> call() {
                int _cursorIndexOfId;
                int _cursorIndexOfName;
                int _cursorIndexOfCity;
                int _cursorIndexOfLatitude;
                int _cursorIndexOfLongitude;
                int _cursorIndexOfType;
                int _cursorIndexOfDescription;
                int _cursorIndexOfProperties;
                int _cursorIndexOfAddress;
                Cursor _cursor = DBUtil.query(PoiDaoImpl.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    _cursorIndexOfId = CursorUtil.d(cursor, "id");
                    _cursorIndexOfName = CursorUtil.d(cursor, "name");
                    _cursorIndexOfCity = CursorUtil.d(cursor, "city");
                    _cursorIndexOfLatitude = CursorUtil.d(cursor, "lat");
                    _cursorIndexOfLongitude = CursorUtil.d(cursor, "lon");
                    _cursorIndexOfType = CursorUtil.d(cursor, "type");
                    _cursorIndexOfDescription = CursorUtil.d(cursor, "description");
                    _cursorIndexOfProperties = CursorUtil.d(cursor, "properties");
                    _cursorIndexOfAddress = CursorUtil.d(cursor, "address");
                    // Same row mapping as the other list queries; any change to the entity's
                    // columns has to be repeated here.
                    List<PointOfInterest> _tmpNext = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        PointOfInterest _item = new PointOfInterest(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfName), cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)), cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)), cursor.getString(_cursorIndexOfType), cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfProperties) ? null : cursor.getString(_cursorIndexOfProperties), cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
                        _tmpNext.add(_item);
                    }
                    return _tmpNext;
                } finally {
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Rewrites the stored row that has the entity's id with all of the entity's fields, inside one
     * transaction.
     */
    @Override // app.account.dao.LineRepository2
    public Object updateLine(final PointOfInterest poi, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                PoiDaoImpl.this.__db.beginTransaction();
                try {
                    // Runs the update once for this entity; if no row has its id, nothing changes
                    // and no error is raised.
                    PoiDaoImpl.this.__updateAdapterOfStop.handle(poi);
                    PoiDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PoiDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Fetches the rows whose id is in the list; they come back in whatever order SQLite yields,
     * not in list order, and ids with no row are simply absent from the result.
     */
    @Override // app.account.dao.LineRepository2
    public Object getLinesByIds(List<String> list, Continuation<? super List<PointOfInterest>> continuation) {
        // Here the SQL is built and bound on the calling thread, before execute, because the bound
        // query object is captured by the callable below.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT");
        _stringBuilder.append(" * FROM poi WHERE id IN (");
        int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count equals the list size; ["x","y"] gives two placeholders, bound at
        // indexes 1 and 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;
        // Duplicate ids in the list each bind a placeholder, but IN only tests membership, so a
        // matching row still appears once.
        for (String str : list) {
            _statement.bindString(_argIndex, str);
            _argIndex++;
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<PointOfInterest>>() {
            @Override // java.util.concurrent.Callable
            public List<PointOfInterest> call() {
                int _cursorIndexOfId;
                int _cursorIndexOfName;
                int _cursorIndexOfCity;
                int _cursorIndexOfLatitude;
                int _cursorIndexOfLongitude;
                int _cursorIndexOfType;
                int _cursorIndexOfDescription;
                int _cursorIndexOfProperties;
                int _cursorIndexOfAddress;
                Cursor _cursor = DBUtil.query(PoiDaoImpl.this.__db, _statement, false, null);
                try {
                    Cursor cursor = _cursor;
                    _cursorIndexOfId = CursorUtil.d(cursor, "id");
                    _cursorIndexOfName = CursorUtil.d(cursor, "name");
                    _cursorIndexOfCity = CursorUtil.d(cursor, "city");
                    _cursorIndexOfLatitude = CursorUtil.d(cursor, "lat");
                    _cursorIndexOfLongitude = CursorUtil.d(cursor, "lon");
                    _cursorIndexOfType = CursorUtil.d(cursor, "type");
                    _cursorIndexOfDescription = CursorUtil.d(cursor, "description");
                    _cursorIndexOfProperties = CursorUtil.d(cursor, "properties");
                    _cursorIndexOfAddress = CursorUtil.d(cursor, "address");
                    List<PointOfInterest> _tmpNext = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        PointOfInterest _item = new PointOfInterest(cursor.getString(_cursorIndexOfId), cursor.getString(_cursorIndexOfName), cursor.getString(_cursorIndexOfCity), cursor.isNull(_cursorIndexOfLatitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLatitude)), cursor.isNull(_cursorIndexOfLongitude) ? null : Double.valueOf(cursor.getDouble(_cursorIndexOfLongitude)), cursor.getString(_cursorIndexOfType), cursor.getString(_cursorIndexOfDescription), cursor.isNull(_cursorIndexOfProperties) ? null : cursor.getString(_cursorIndexOfProperties), cursor.isNull(_cursorIndexOfAddress) ? null : cursor.getString(_cursorIndexOfAddress));
                        _tmpNext.add(_item);
                    }
                    return _tmpNext;
                } finally {
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Removes all rows from poi in one transaction; the table itself stays in place.
     */
    @Override // app.account.dao.LineRepository2
    public Object deleteAllLines(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The shared statement is taken here and must be handed back in the outer finally,
                // after the inner transaction has ended.
                SupportSQLiteStatement _stmt = PoiDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    PoiDaoImpl.this.__db.beginTransaction();
                    try {
                        // Execution is inside the transaction, so a failure rolls back and leaves
                        // every row in place.
                        _stmt.U();
                        PoiDaoImpl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PoiDaoImpl.this.__db.endTransaction();
                    }
                } finally {
                    // Runs even if the delete or the commit throws, so the shared statement is
                    // always returned for the next call.
                    PoiDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }
}
