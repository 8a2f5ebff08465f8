/*
 * Stores StopPoint records in the stoppoint table of a Room database and reads them back, with
 * every operation handed to CoroutinesRoom.execute along with the caller's continuation. The
 * insert and delete methods each wrap a single statement in a transaction that is begun, marked
 * successful and ended in a finally block. Each read builds a RoomSQLiteQuery, binds its arguments
 * before the callable runs, and copies every cursor row into a new StopPoint column by column,
 * keeping SQL NULL as Java null. The insert adapter and the shared delete statement are built once
 * in the constructor and reused by each call on the same instance. Cursors are closed and query
 * objects released in finally blocks, so they are returned whether a read succeeds or throws.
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

import fr.selberex.android.model.StopPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lb.u_2;

import m2.b_2;
import m2.c_2;

import n2.f_2;

import ob.d_2;

/**
 * Each public method returns the Object that CoroutinesRoom.execute gives back, and the stored or
 * loaded value reaches the caller through the continuation parameter.
 */
public final class StopPointDao_Impl implements StopPointDao {
  /**
   * Database that every statement, query and transaction in this class runs against; the same
   * instance backs the adapters built in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by both insert methods, so its SQL and bind logic apply equally to a
   * single stop point and to a list.
   */
  private final EntityInsertionAdapter<StopPoint> __insertionAdapterOfStopPoint;

  private final EntityDeletionOrUpdateAdapter<StopPoint> __deletionAdapterOfStopPoint;

  /**
   * One delete statement kept for repeated use; deleteStopPoint must pair each acquire with a
   * release, or the statement is never handed back for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStopPoint;

  /**
   * Only builds the adapters and statement objects here; no SQL runs until one of the methods
   * below is called.
   */
  public StopPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopPoint = new EntityInsertionAdapter<StopPoint>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary key constraint is replaced rather
        // than causing a failure, so inserting a stop point that is already stored overwrites all
        // nine columns. The column order here fixes the placeholder indices used in bind: id is 1,
        // name 2, city 3, lat 4, lon 5, idstoparea 6, opcode 7, transporttype 8 and
        // handicappedcompliance 9.
        return "INSERT OR REPLACE INTO `stoppoint` (`id`,`name`,`city`,`lat`,`lon`,`idstoparea`,`opcode`,`transporttype`,`handicappedcompliance`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final f_2 statement, final StopPoint value) {
        // Each getter result picks one of two calls for the same index: the P0 branch when the
        // value is null, otherwise a typed call (F for text fields, T for the two coordinates, g0
        // for the integer). Every index from 1 to 9 is bound on each call. For example, a stop
        // point with no city takes P0 at index 3 while its other eight fields go through their
        // typed calls.
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
        if (value.getName() == null) {
          statement.P0(2);
        } else {
          statement.F(2, value.getName());
        }
        if (value.getCity() == null) {
          statement.P0(3);
        } else {
          statement.F(3, value.getCity());
        }
        // Latitude and longitude are Double objects and can be null, so they are checked before
        // being passed to T as plain numbers.
        if (value.getLat() == null) {
          statement.P0(4);
        } else {
          statement.T(4, value.getLat());
        }
        if (value.getLon() == null) {
          statement.P0(5);
        } else {
          statement.T(5, value.getLon());
        }
        if (value.getIdStopArea() == null) {
          statement.P0(6);
        } else {
          statement.F(6, value.getIdStopArea());
        }
        if (value.getOpCode() == null) {
          statement.P0(7);
        } else {
          statement.F(7, value.getOpCode());
        }
        if (value.getTransportType() == null) {
          statement.P0(8);
        } else {
          statement.F(8, value.getTransportType());
        }
        // The Integer is unboxed with intValue only after the null check, because unboxing a null
        // Integer throws a NullPointerException.
        if (value.getHandicappedCompliance() == null) {
          statement.P0(9);
        } else {
          statement.g0(9, value.getHandicappedCompliance().intValue());
        }
      }
    };
    this.__deletionAdapterOfStopPoint = new EntityDeletionOrUpdateAdapter<StopPoint>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `stoppoint` WHERE `id` = ?";
      }

      @Override
      public void bind(final f_2 statement, final StopPoint value) {
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
      }
    };
    // The update adapter is built but never kept or used by this DAO.
    new EntityDeletionOrUpdateAdapter<StopPoint>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `stoppoint` SET `id` = ?,`name` = ?,`city` = ?,`lat` = ?,`lon` = ?,`idstoparea` = ?,`opcode` = ?,`transporttype` = ?,`handicappedcompliance` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final f_2 statement, final StopPoint value) {
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
        if (value.getName() == null) {
          statement.P0(2);
        } else {
          statement.F(2, value.getName());
        }
        if (value.getCity() == null) {
          statement.P0(3);
        } else {
          statement.F(3, value.getCity());
        }
        if (value.getLat() == null) {
          statement.P0(4);
        } else {
          statement.T(4, value.getLat());
        }
        if (value.getLon() == null) {
          statement.P0(5);
        } else {
          statement.T(5, value.getLon());
        }
        if (value.getIdStopArea() == null) {
          statement.P0(6);
        } else {
          statement.F(6, value.getIdStopArea());
        }
        if (value.getOpCode() == null) {
          statement.P0(7);
        } else {
          statement.F(7, value.getOpCode());
        }
        if (value.getTransportType() == null) {
          statement.P0(8);
        } else {
          statement.F(8, value.getTransportType());
        }
        if (value.getHandicappedCompliance() == null) {
          statement.P0(9);
        } else {
          statement.g0(9, value.getHandicappedCompliance().intValue());
        }
        if (value.getId() == null) {
          statement.P0(10);
        } else {
          statement.F(10, value.getId());
        }
      }
    };
    // Delete statement used by deleteStopPoint; it takes a bare id string, so a caller can remove
    // a row without building a StopPoint.
    this.__preparedStmtOfDeleteStopPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is bound in deleteStopPoint; the parentheses around the
        // placeholder do not change the comparison.
        final String _query = "DELETE FROM stoppoint WHERE id=(?)";
        return _query;
      }
    };
  }

  // Runs the insertion adapter on the given stop point.
  @Override
  public Object insertStopPoint(final StopPoint stopPoint, final d_2<? super u_2> continuation) {
    // The true flag tells CoroutinesRoom this callable opens a transaction; the callable's return
    // value u_2.a is what the continuation receives once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back, so a failed write leaves the table unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStopPoint.insert(stopPoint);
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The whole list is written inside one transaction, so either every stop point is stored or, if
   * any insert throws, none are. An empty list inserts nothing and the transaction commits with no
   * change.
   */
  @Override
  public Object insertStopPoints(final List<StopPoint> stoppoints,
      final d_2<? super u_2> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStopPoint.insert(stoppoints);
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes by id through the shared statement; an id with no matching row still commits normally
   * with nothing removed.
   */
  @Override
  public Object deleteStopPoint(final String id, final d_2<? super u_2> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and it is released
        // only in the finally block below.
        final f_2 _stmt = __preparedStmtOfDeleteStopPoint.acquire();
        // A null id takes the P0 branch; any other id is bound as text at index 1.
        if (id == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, id);
        }
        __db.beginTransaction();
        try {
          // Runs inside the transaction; if it throws, the success mark is skipped and
          // endTransaction rolls back.
          _stmt.N();
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, on success and on failure alike, so the statement is
          // returned for the next deleteStopPoint call.
          __preparedStmtOfDeleteStopPoint.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Loads every stored stop point as a list.
   */
  @Override
  public Object getAllStopPoints(final d_2<? super List<StopPoint>> continuation) {
    // There is no WHERE or ORDER BY, so every row is returned in whatever order SQLite produces.
    final String _sql = "SELECT * FROM stoppoint";
    // Zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    // False marks this as a read that opens no transaction; the cancellation signal from c_2.a is
    // passed to CoroutinesRoom.execute with the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StopPoint>>() {
      @Override
      public List<StopPoint> call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          // The nine values computed here are the column indices used for every row below, so each
          // is worked out once per query rather than once per row.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = b_2.e(_cursor, "idstoparea");
          final int _cursorIndexOfOpCode = b_2.e(_cursor, "opcode");
          final int _cursorIndexOfTransportType = b_2.e(_cursor, "transporttype");
          final int _cursorIndexOfHandicappedCompliance = b_2.e(_cursor, "handicappedcompliance");
          // Sized to the row count before the loop; an empty table gives an empty list, never
          // null.
          final List<StopPoint> _result = new ArrayList<StopPoint>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last.
          while (_cursor.moveToNext()) {
            final StopPoint _item;
            final String _tmpId;
            // Every column is tested for NULL before it is read, so a stored NULL comes back as
            // null instead of a number such as 0 for lat, lon or handicappedcompliance.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            // Coordinates come back as Double and the compliance flag as Integer, matching the
            // types bound by the insertion adapter.
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpIdStopArea;
            if (_cursor.isNull(_cursorIndexOfIdStopArea)) {
              _tmpIdStopArea = null;
            } else {
              _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            }
            final String _tmpOpCode;
            if (_cursor.isNull(_cursorIndexOfOpCode)) {
              _tmpOpCode = null;
            } else {
              _tmpOpCode = _cursor.getString(_cursorIndexOfOpCode);
            }
            final String _tmpTransportType;
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _tmpTransportType = null;
            } else {
              _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final Integer _tmpHandicappedCompliance;
            if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
              _tmpHandicappedCompliance = null;
            } else {
              _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
            }
            // The constructor arguments follow the same column order as the INSERT statement, from
            // id to handicappedcompliance.
            _item = new StopPoint(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpOpCode,_tmpTransportType,_tmpHandicappedCompliance);
            _result.add(_item);
          }
          // Returned only after every row has been copied into a StopPoint, so the list no longer
          // depends on the cursor.
          return _result;
        } finally {
          // The cursor is closed first, then the query object released; the finally block runs on
          // success and when an exception is thrown.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one stop point by its id and yields null when no row matches.
   */
  @Override
  public Object getStopPointById(final String id, final d_2<? super StopPoint> continuation) {
    // LIMIT 1 stops the read after the first matching row.
    final String _sql = "SELECT * FROM stoppoint WHERE id=(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound before the callable runs; the callable then executes the already bound
    // query object.
    if (id == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, id);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    // This callable is the same read-only pattern as getAllStopPoints, but it reads at most one
    // row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StopPoint>() {
      @Override
      public StopPoint call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = b_2.e(_cursor, "idstoparea");
          final int _cursorIndexOfOpCode = b_2.e(_cursor, "opcode");
          final int _cursorIndexOfTransportType = b_2.e(_cursor, "transporttype");
          final int _cursorIndexOfHandicappedCompliance = b_2.e(_cursor, "handicappedcompliance");
          final StopPoint _result;
          // moveToFirst returns false on an empty result, which leads to the null result below
          // instead of an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpIdStopArea;
            if (_cursor.isNull(_cursorIndexOfIdStopArea)) {
              _tmpIdStopArea = null;
            } else {
              _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            }
            final String _tmpOpCode;
            if (_cursor.isNull(_cursorIndexOfOpCode)) {
              _tmpOpCode = null;
            } else {
              _tmpOpCode = _cursor.getString(_cursorIndexOfOpCode);
            }
            final String _tmpTransportType;
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _tmpTransportType = null;
            } else {
              _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final Integer _tmpHandicappedCompliance;
            if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
              _tmpHandicappedCompliance = null;
            } else {
              _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
            }
            _result = new StopPoint(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpOpCode,_tmpTransportType,_tmpHandicappedCompliance);
          } else {
            // No matching row gives null, which callers must handle.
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

  /**
   * Finds stop points whose coordinates fall inside a latitude and longitude box.
   */
  @Override
  public Object getStopPointsInBounds(final double latMin, final double latMax,
      final double lonMin, final double lonMax, final d_2<? super List<StopPoint>> continuation) {
    // BETWEEN includes both ends, so with latMin 48.0 and latMax 49.0 a stop at exactly 49.0 is
    // returned and one at 49.0001 is not. If a minimum is larger than its maximum no rows match,
    // and rows with NULL lat or lon never match.
    final String _sql = "SELECT * FROM stoppoint WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Indices 1 to 4 follow the placeholder order in the SQL, so the latitude pair must come
    // before the longitude pair; swapping them would query a different box.
    int _argIndex = 1;
    _statement.T(_argIndex, latMin);
    _argIndex = 2;
    _statement.T(_argIndex, latMax);
    _argIndex = 3;
    _statement.T(_argIndex, lonMin);
    _argIndex = 4;
    _statement.T(_argIndex, lonMax);
    final CancellationSignal _cancellationSignal = c_2.a();
    // Same row mapping as getAllStopPoints; only the WHERE clause and its four bound numbers
    // differ.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StopPoint>>() {
      @Override
      public List<StopPoint> call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = b_2.e(_cursor, "idstoparea");
          final int _cursorIndexOfOpCode = b_2.e(_cursor, "opcode");
          final int _cursorIndexOfTransportType = b_2.e(_cursor, "transporttype");
          final int _cursorIndexOfHandicappedCompliance = b_2.e(_cursor, "handicappedcompliance");
          // A box that contains no stop point gives an empty list, not null.
          final List<StopPoint> _result = new ArrayList<StopPoint>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StopPoint _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpIdStopArea;
            if (_cursor.isNull(_cursorIndexOfIdStopArea)) {
              _tmpIdStopArea = null;
            } else {
              _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            }
            final String _tmpOpCode;
            if (_cursor.isNull(_cursorIndexOfOpCode)) {
              _tmpOpCode = null;
            } else {
              _tmpOpCode = _cursor.getString(_cursorIndexOfOpCode);
            }
            final String _tmpTransportType;
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _tmpTransportType = null;
            } else {
              _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final Integer _tmpHandicappedCompliance;
            if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
              _tmpHandicappedCompliance = null;
            } else {
              _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
            }
            _item = new StopPoint(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpOpCode,_tmpTransportType,_tmpHandicappedCompliance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one stop point by the opcode column instead of by id.
   */
  @Override
  public Object getStopPointByCode(final String code, final d_2<? super StopPoint> continuation) {
    // Without ORDER BY, when several rows share the same opcode the row returned by LIMIT 1 is not
    // fixed by the query.
    final String _sql = "SELECT * FROM stoppoint WHERE opcode=(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null code takes the P0 branch; any other code is bound as text at index 1.
    if (code == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, code);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StopPoint>() {
      @Override
      public StopPoint call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = b_2.e(_cursor, "idstoparea");
          final int _cursorIndexOfOpCode = b_2.e(_cursor, "opcode");
          final int _cursorIndexOfTransportType = b_2.e(_cursor, "transporttype");
          final int _cursorIndexOfHandicappedCompliance = b_2.e(_cursor, "handicappedcompliance");
          final StopPoint _result;
          // Only the first row is copied; any others are left unread.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLon;
            if (_cursor.isNull(_cursorIndexOfLon)) {
              _tmpLon = null;
            } else {
              _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            }
            final String _tmpIdStopArea;
            if (_cursor.isNull(_cursorIndexOfIdStopArea)) {
              _tmpIdStopArea = null;
            } else {
              _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            }
            final String _tmpOpCode;
            if (_cursor.isNull(_cursorIndexOfOpCode)) {
              _tmpOpCode = null;
            } else {
              _tmpOpCode = _cursor.getString(_cursorIndexOfOpCode);
            }
            final String _tmpTransportType;
            if (_cursor.isNull(_cursorIndexOfTransportType)) {
              _tmpTransportType = null;
            } else {
              _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);
            }
            final Integer _tmpHandicappedCompliance;
            if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
              _tmpHandicappedCompliance = null;
            } else {
              _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
            }
            // Built from the same nine column values, in the same order, as the other reads.
            _result = new StopPoint(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpOpCode,_tmpTransportType,_tmpHandicappedCompliance);
          } else {
            // No stop point with this opcode gives null.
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

  /**
   * Returns an empty list because every column maps directly to a String, Double or Integer field
   * and no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
