/*
 * Stores and reads ScheduleFavorite rows through Room, each row being a mid key plus a line id, a
 * stop point id and a destination id. The constructor builds an insert adapter, an adapter that
 * deletes by mid, and two shared DELETE statements, all bound to the same database. Every write
 * goes through CoroutinesRoom.execute and wraps its work in begin, mark successful and end, so a
 * throw rolls the change back. The read methods bind their arguments up front, turn each cursor
 * row into a ScheduleFavorite inside a callable, and close the cursor and release the query in a
 * finally block. toggleFavorite runs the interface's default body inside one Room transaction.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lb.u_2;

import m2.b_2;
import m2.c_2;

import n2.f_2;

import ob.d_2;

import wb.l_2;

public final class ScheduleDao_Impl implements ScheduleDao {
  /**
   * All adapters, shared statements and queries below are tied to this database in the constructor
   * and run against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleFavorite> __insertAdapterOfScheduleFavorite;

  private final EntityDeletionOrUpdateAdapter<ScheduleFavorite> __updateAdapterOfScheduleFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRoute;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByStopPoint;

  public ScheduleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // This insert adapter serves insertFavorite, one entity per call.
    this.__insertAdapterOfScheduleFavorite = new EntityInsertionAdapter<ScheduleFavorite>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a mid of 0 into NULL, so 0 stands for no key set yet, while any other mid
        // is written as given. With OR REPLACE, a row that conflicts with the new one on a unique
        // key is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `ScheduleFavorite` (`mid`,`lineId`,`stopPointId`,`destinationId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final f_2 statement,
          final ScheduleFavorite entity) {
        // mid is bound with no null check. The other three ids are nullable, and each takes one of
        // two calls depending on whether its value is null, at positions 2 to 4 in the column list
        // order.
        statement.g0(1, entity.getMid());
        if (entity.getLineId() == null) {
          statement.P0(2);
        } else {
          statement.F(2, entity.getLineId());
        }
        if (entity.getStopPointId() == null) {
          statement.P0(3);
        } else {
          statement.F(3, entity.getStopPointId());
        }
        if (entity.getDestinationId() == null) {
          statement.P0(4);
        } else {
          statement.F(4, entity.getDestinationId());
        }
      }
    };
    // This adapter runs a DELETE keyed only on mid, so the line, stop point and destination ids of
    // the passed entity play no part in which row is removed.
    this.__updateAdapterOfScheduleFavorite = new EntityDeletionOrUpdateAdapter<ScheduleFavorite>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleFavorite` WHERE `mid` = ?";
      }

      @Override
      public void bind(final f_2 statement,
          final ScheduleFavorite entity) {
        statement.g0(1, entity.getMid());
      }
    };
    // The shared statement is handed out by acquire and taken back by release, and every acquire
    // must be paired with a release so later callers can reuse the compiled statement.
    this.__preparedStmtOfDeleteByRoute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows match only when all three ids are equal. In SQL, a NULL argument makes its
        // comparison unknown, so a call with any null id deletes nothing.
        final String _query = "DELETE FROM schedulefavorite WHERE lineId=(?) AND destinationId=(?) AND stopPointId=(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStopPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement is keyed on mid alone, whatever name the caller's argument carries.
        final String _query = "DELETE FROM schedulefavorite WHERE mid=(?)";
        return _query;
      }
    };
  }

  @Override
  public Object insertFavorite(final ScheduleFavorite favorite,
      final d_2<? super u_2> $completion) {
    // The true flag sends the callable to Room's transaction executor, and the begin and end
    // inside make the insert itself one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertAdapterOfScheduleFavorite.insert(favorite);
          // This line is reached only if insert did not throw. Without this mark, endTransaction
          // in the finally rolls the insert back.
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavorites(final ScheduleFavorite[] favorites,
      final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the mid-keyed DELETE once for each array element within this one
          // transaction, so if any element throws, none of the deletes is kept. An empty array
          // deletes nothing.
          __updateAdapterOfScheduleFavorite.handleMultiple(favorites);
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavorite(final String stopPointId, final String destinationId,
      final String lineId, final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // Parameters are bound in SQL order, lineId, destinationId, stopPointId, which is the
        // reverse of the method's argument order. Keeping each index matched to its placeholder is
        // what selects the right row.
        final f_2 _stmt = __preparedStmtOfDeleteByRoute.acquire();
        if (lineId == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, lineId);
        }
        if (destinationId == null) {
          _stmt.P0(2);
        } else {
          _stmt.F(2, destinationId);
        }
        if (stopPointId == null) {
          _stmt.P0(3);
        } else {
          _stmt.F(3, stopPointId);
        }
        __db.beginTransaction();
        try {
          _stmt.N();
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends, whether or not the delete
          // succeeded, so the shared statement is free for the next acquire.
          __preparedStmtOfDeleteByRoute.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFavoriteById(final String stopPointId,
      final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // The stopPointId argument fills the query's only placeholder, which is compared with mid,
        // so the value matched is a mid.
        final f_2 _stmt = __preparedStmtOfDeleteByStopPoint.acquire();
        if (stopPointId == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, stopPointId);
        }
        __db.beginTransaction();
        try {
          _stmt.N();
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByStopPoint.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Any DAO calls the default body makes through this instance run inside the one transaction
   * opened by withTransaction, so they commit or roll back together.
   */
  @Override
  public Object toggleFavorite(final ScheduleFavorite favorite,
      final d_2<? super Boolean> $completion) {
    // Runs the interface's default body inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, new l_2<d_2<? super Boolean>, Object>() {
      @Override
      public Object l(final d_2<? super Boolean> __cont) {
        return ScheduleDao.DefaultImpls.toggleFavorite(ScheduleDao_Impl.this, favorite, __cont);
      }
    }, $completion);
  }

  @Override
  public Object getAllFavorites(final d_2<? super List<ScheduleFavorite>> $completion) {
    final String _sql = "SELECT * FROM schedulefavorite";
    // This pooled query has zero arguments. It is released in the finally only after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    // The false flag keeps this read off the transaction executor, and the cancellation signal
    // lets a cancelled caller stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ScheduleFavorite>>() {
      @Override
      public List<ScheduleFavorite> call() throws Exception {
        // Closing the cursor and then releasing the query in the finally returns the query to the
        // pool even when mapping a row throws.
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row.
          final int _cursorIndexOfMid = b_2.e(_cursor, "mid");
          final int _cursorIndexOfLineId = b_2.e(_cursor, "lineId");
          final int _cursorIndexOfStopPointId = b_2.e(_cursor, "stopPointId");
          final int _cursorIndexOfDestinationId = b_2.e(_cursor, "destinationId");
          // The row count sets the list's starting capacity. An empty table gives an empty list,
          // not null.
          final List<ScheduleFavorite> _result = new ArrayList<ScheduleFavorite>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScheduleFavorite _item;
            final int _tmpMid;
            // mid is read with no null check, while the three id columns keep NULL as null through
            // their isNull checks.
            _tmpMid = _cursor.getInt(_cursorIndexOfMid);
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            final String _tmpStopPointId;
            if (_cursor.isNull(_cursorIndexOfStopPointId)) {
              _tmpStopPointId = null;
            } else {
              _tmpStopPointId = _cursor.getString(_cursorIndexOfStopPointId);
            }
            final String _tmpDestinationId;
            if (_cursor.isNull(_cursorIndexOfDestinationId)) {
              _tmpDestinationId = null;
            } else {
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
            }
            _item = new ScheduleFavorite(_tmpMid,_tmpLineId,_tmpStopPointId,_tmpDestinationId);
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
  public Object findFavorite(final String stopPointId, final String destinationId,
      final String lineId, final d_2<? super ScheduleFavorite> $completion) {
    final String _sql = "SELECT * FROM schedulefavorite WHERE lineId=(?) AND destinationId=(?) AND stopPointId=(?) LIMIT 1";
    // The query has three arguments, bound below in query order, lineId, destinationId,
    // stopPointId, before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (lineId == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, lineId);
    }
    if (destinationId == null) {
      _statement.P0(2);
    } else {
      _statement.F(2, destinationId);
    }
    if (stopPointId == null) {
      _statement.P0(3);
    } else {
      _statement.F(3, stopPointId);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScheduleFavorite>() {
      @Override
      public ScheduleFavorite call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMid = b_2.e(_cursor, "mid");
          final int _cursorIndexOfLineId = b_2.e(_cursor, "lineId");
          final int _cursorIndexOfStopPointId = b_2.e(_cursor, "stopPointId");
          final int _cursorIndexOfDestinationId = b_2.e(_cursor, "destinationId");
          final ScheduleFavorite _result;
          // LIMIT 1 leaves at most one row. When nothing matches, moveToFirst returns false and
          // the result is null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpMid;
            _tmpMid = _cursor.getInt(_cursorIndexOfMid);
            final String _tmpLineId;
            if (_cursor.isNull(_cursorIndexOfLineId)) {
              _tmpLineId = null;
            } else {
              _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            }
            final String _tmpStopPointId;
            if (_cursor.isNull(_cursorIndexOfStopPointId)) {
              _tmpStopPointId = null;
            } else {
              _tmpStopPointId = _cursor.getString(_cursorIndexOfStopPointId);
            }
            final String _tmpDestinationId;
            if (_cursor.isNull(_cursorIndexOfDestinationId)) {
              _tmpDestinationId = null;
            } else {
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
            }
            _result = new ScheduleFavorite(_tmpMid,_tmpLineId,_tmpStopPointId,_tmpDestinationId);
          } else {
            _result = null;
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
   * The list is empty because every column maps to an int or a String, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
