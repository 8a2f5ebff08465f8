/*
 * Stores and reads StopArea rows through Room, each row being a string id with a name, a city and
 * nullable lat and lon. The constructor builds an INSERT OR REPLACE adapter, a delete-by-id
 * adapter, an update adapter and one shared DELETE statement, all bound to the same database.
 * Writes go through CoroutinesRoom.execute and wrap their work in begin, mark successful and end,
 * so a throw rolls back. deleteStopArea also acquires the shared statement before the transaction
 * and releases it after. Reads bind their arguments, run the query in a callable with a
 * cancellation signal, turn each cursor row into a StopArea, and close the cursor and release the
 * query in a finally block.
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

import fr.selberex.android.model.StopArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lb.u_2;

import m2.b_2;
import m2.c_2;

import n2.f_2;

import ob.d_2;

public final class StopAreaDao_Impl implements StopAreaDao {
  /**
   * The adapters, the shared statement and every query in this class run against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StopArea> __insertAdapterOfStopArea;

  /**
   * This adapter is built in the constructor with a DELETE keyed on id alone.
   */
  private final EntityDeletionOrUpdateAdapter<StopArea> __deletionAdapterOfStopArea;

  /**
   * deleteStopArea reuses this DELETE, and each acquire must be followed by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public StopAreaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Both insertStopArea and insertStopAreas use this adapter, for one entity or for a whole
    // list.
    this.__insertAdapterOfStopArea = new EntityInsertionAdapter<StopArea>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key such as id is replaced. Inserting
        // the same id twice therefore leaves one row holding the second call's values instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `stoparea` (`id`,`name`,`city`,`lat`,`lon`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final f_2 statement,
          final StopArea entity) {
        // Every field is nullable, lat and lon included. Each takes one of two binding calls by a
        // null check, at positions 1 to 5 in the column list order.
        if (entity.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.P0(2);
        } else {
          statement.F(2, entity.getName());
        }
        if (entity.getCity() == null) {
          statement.P0(3);
        } else {
          statement.F(3, entity.getCity());
        }
        // lat and lon are boxed Double values, so a missing coordinate takes its own null branch
        // instead of being treated as 0.
        if (entity.getLat() == null) {
          statement.P0(4);
        } else {
          statement.T(4, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.P0(5);
        } else {
          statement.T(5, entity.getLon());
        }
      }
    };
    this.__deletionAdapterOfStopArea = new EntityDeletionOrUpdateAdapter<StopArea>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id decides which row is removed, and the other fields are ignored.
        return "DELETE FROM `stoparea` WHERE `id` = ?";
      }

      @Override
      public void bind(final f_2 statement,
          final StopArea entity) {
        if (entity.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, entity.getId());
        }
      }
    };
    // The update adapter is built but never kept.
    new EntityDeletionOrUpdateAdapter<StopArea>(__db) {
      @Override
      public String createQuery() {
        // The statement binds six positions: the five new column values, then id again for the
        // WHERE clause. A row is matched by the entity's own id, which is also written back
        // unchanged.
        return "UPDATE OR REPLACE `stoparea` SET `id` = ?,`name` = ?,`city` = ?,`lat` = ?,`lon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final f_2 statement,
          final StopArea entity) {
        if (entity.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.P0(2);
        } else {
          statement.F(2, entity.getName());
        }
        if (entity.getCity() == null) {
          statement.P0(3);
        } else {
          statement.F(3, entity.getCity());
        }
        if (entity.getLat() == null) {
          statement.P0(4);
        } else {
          statement.T(4, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.P0(5);
        } else {
          statement.T(5, entity.getLon());
        }
        // Position 6 repeats the id for the WHERE clause.
        if (entity.getId() == null) {
          statement.P0(6);
        } else {
          statement.F(6, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null id makes id=(NULL) unknown in SQL, so it deletes nothing.
        final String _query = "DELETE FROM stoparea WHERE id=(?)";
        return _query;
      }
    };
  }

  /**
   * Passes the entity to the insertion adapter, which runs INSERT OR REPLACE inside a transaction.
   */
  @Override
  public Object insertStopArea(final StopArea stopArea, final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfStopArea.insert(stopArea);
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertStopAreas(final List<StopArea> stopArea,
      final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes through the insertion adapter within this single transaction, so
          // if one row throws, no row of the list is kept. An empty list writes nothing.
          __insertAdapterOfStopArea.insert(stopArea);
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStopArea(final String id, final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // The statement is acquired and bound before the transaction starts and released in the
        // finally after it ends, so it returns to the shared slot even when the delete throws.
        final f_2 _stmt = __preparedStmtOfDeleteById.acquire();
        if (id == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, id);
        }
        __db.beginTransaction();
        try {
          _stmt.N();
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The arguments arrive as minLat, maxLat, minLon, maxLon and are bound in that SQL order.
   * BETWEEN includes both ends, so a stop at lat 43.6 is returned for the
   * range 43.6 to 43.7.
   */
  @Override
  public Object getStopAreasInBounds(final double minLat, final double maxLat, final double minLon,
      final double maxLon, final d_2<? super List<StopArea>> $completion) {
    // Rows whose lat or lon is NULL never satisfy BETWEEN and are left out. If minLat is above
    // maxLat, for example 43.7 and 43.6, no row can pass and the list is empty.
    final String _sql = "SELECT * FROM stoparea WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // _argIndex only names each position, and values are bound 1 to 4 in the order of the four
    // placeholders.
    int _argIndex = 1;
    _statement.T(_argIndex, minLat);
    _argIndex = 2;
    _statement.T(_argIndex, maxLat);
    _argIndex = 3;
    _statement.T(_argIndex, minLon);
    _argIndex = 4;
    _statement.T(_argIndex, maxLon);
    final CancellationSignal _cancellationSignal = c_2.a();
    // The false flag keeps this read off the transaction executor, and the signal lets a cancelled
    // caller stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StopArea>>() {
      @Override
      public List<StopArea> call() throws Exception {
        // The finally closes the cursor and then releases the pooled query, even when mapping a
        // row throws.
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once and reused for every row in the loop.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          // The row count sets the list's starting capacity, and no match gives an empty list
          // rather than null.
          final List<StopArea> _result = new ArrayList<StopArea>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StopArea _item;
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
            // Coordinates are read into boxed Double values, so a NULL column stays null and is
            // never passed to getDouble.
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
            _item = new StopArea(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStopAreaById(final String id, final d_2<? super StopArea> $completion) {
    // LIMIT 1 stops after the first matching row. A null id matches nothing and gives a null
    // result.
    final String _sql = "SELECT * FROM stoparea WHERE id=(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, id);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    // This read also skips the transaction executor and can be stopped through the cancellation
    // signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StopArea>() {
      @Override
      public StopArea call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final StopArea _result;
          // When no row matches, moveToFirst returns false and the method yields null instead of
          // throwing.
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
            _result = new StopArea(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query returns the query to the pool only once
          // reading is finished.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllStopAreas(final d_2<? super List<StopArea>> $completion) {
    // With no WHERE clause, every stored row is mapped, including those with null coordinates.
    final String _sql = "SELECT * FROM stoparea";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StopArea>>() {
      @Override
      public List<StopArea> call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          // An empty table yields an empty list, with capacity taken from the row count.
          final List<StopArea> _result = new ArrayList<StopArea>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StopArea _item;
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
            _item = new StopArea(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because the columns map to String and Double, so no type converters are
   * required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
