/*
 * Stores and reads Entrance rows in the entrance table through Room. Each DAO method except the
 * static emptyEntrances wraps its SQL in a Callable that CoroutinesRoom.execute runs for the given
 * continuation. Writes use statements built once in the constructor, except deletion by an id
 * list, which builds its statement on each call, and every write runs between beginTransaction and
 * endTransaction. Reads bind their arguments before the call, pass a cancellation signal and
 * rebuild Entrance objects column by column. One EntranceLineConverter turns the lines list into a
 * single string on write and back on read, so both directions depend on its one format.
 */
package app.account.dao;

import a6.SupportSQLiteStatement;
import am.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import converter.EntranceLineConverter;

import em.Continuation;

import fr.selberex.common.model.Entrance;
import fr.selberex.common.model.EntranceLine;

import y5.CursorUtil;
import y5.DBUtil;
import y5.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("all")
public final class EntranceDaoImpl implements EntranceDao {
  /**
   * Database used by every adapter, shared statement and query in this class; it is passed to each
   * adapter's constructor.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance serves the insert binder, the update binder and every read, so
   * text written by one path is parsed by the same object on the way back.
   */
  private final EntranceLineConverter lineConverter = new EntranceLineConverter();

  /**
   * Binds all eight columns for INSERT OR REPLACE; saveCo2 uses it for batch saves.
   */
  private final EntityInsertionAdapter<Entrance> __insertionAdapterOfEntrance;

  private final EntityDeletionOrUpdateAdapter<Entrance> __deletionAdapterOfEntrance;

  /**
   * Statement with no arguments that deleteAll acquires and releases on each call instead of
   * building new SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Update adapter that addEntrance uses; its SQL matches the row by id.
   */
  private final EntityDeletionOrUpdateAdapter<Entrance> __updateAdapterOfEntrance;

  public EntranceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntrance = new EntityInsertionAdapter<Entrance>(__db) {
      @Override
      protected String createQuery() {
        // If the new row breaks a unique constraint, OR REPLACE removes the conflicting row and
        // inserts this one instead of failing the insert.
        return "INSERT OR REPLACE INTO `entrance` (`id`,`lat`,`lon`,`idstoparea`,`stairs`,`elevators`,`escalators`,`lines`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Entrance entity) {
        // Placeholder order must follow the column list in the query: slot 1 id, 2 lat, 3 lon, 4
        // idstoparea, 5 to 7 the three counts, 8 the converted lines.
        statement.bindString(1, entity.getId());
        // Latitude and longitude are nullable Doubles, so a missing coordinate is stored as SQL
        // NULL; unboxing a null Double into bindDouble would throw NullPointerException.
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
        statement.bindString(4, entity.getIdStopArea());
        // The stair, elevator and escalator counts are bound as integers, with no null branch.
        statement.bindLong(5, entity.getStairs());
        statement.bindLong(6, entity.getElevators());
        statement.bindLong(7, entity.getEscalators());
        // The whole lines list is flattened to one string; whatever convertToString produces is
        // what convertFromString must accept when the row is read back.
        statement.bindString(8, lineConverter.convertToString(entity.getLines()));
      }
    };
    this.__deletionAdapterOfEntrance = new EntityDeletionOrUpdateAdapter<Entrance>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `entrance` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Entrance entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table in one statement.
        final String _query = "DELETE FROM entrance";
        return _query;
      }
    };
    this.__updateAdapterOfEntrance = new EntityDeletionOrUpdateAdapter<Entrance>(__db) {
      @Override
      protected String createQuery() {
        // Slot 1 sets id and slot 9 matches it in WHERE, both from entity.getId(), so the row
        // keeps its id. If the update breaks a unique constraint, OR REPLACE deletes the
        // conflicting row rather than aborting.
        return "UPDATE OR REPLACE `entrance` SET `id` = ?,`lat` = ?,`lon` = ?,`idstoparea` = ?,`stairs` = ?,`elevators` = ?,`escalators` = ?,`lines` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final Entrance entity) {
        statement.bindString(1, entity.getId());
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
        statement.bindString(4, entity.getIdStopArea());
        statement.bindLong(5, entity.getStairs());
        statement.bindLong(6, entity.getElevators());
        statement.bindLong(7, entity.getEscalators());
        statement.bindString(8, lineConverter.convertToString(entity.getLines()));
        // This second binding of the id feeds the WHERE clause and so picks the row to change.
        statement.bindString(9, entity.getId());
      }
    };
  }

  /**
   * Empties the entrance table; true is passed as Room's inTransaction argument.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is handed back even if beginTransaction or the statement throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.U();
            // Only a transaction marked successful is committed by endTransaction; if anything
            // above throws, the delete is rolled back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes the entrance through the update adapter, so it changes only the row whose id equals
   * entrance.getId(). When no such row exists, the UPDATE matches nothing and no row is added.
   */
  @Override
  public Object addEntrance(final Entrance entrance,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEntrance.handle(entrance);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one entrance by id and completes with it, or with null when no row matches.
   */
  @Override
  public Object fetchUser(final String userId, final Continuation<? super Entrance> $completion) {
    final String _sql = "SELECT * FROM entrance WHERE id=(?) LIMIT 1";
    // The query is taken from Room's pool with one argument slot and bound here, before the
    // Callable exists, so the Callable only reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Entrance>() {
      @Override
      public Entrance call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = CursorUtil.d(_cursor, "idstoparea");
          final int _cursorIndexOfStairs = CursorUtil.d(_cursor, "stairs");
          final int _cursorIndexOfElevators = CursorUtil.d(_cursor, "elevators");
          final int _cursorIndexOfEscalators = CursorUtil.d(_cursor, "escalators");
          final int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
          final Entrance _result;
          // LIMIT 1 yields at most one row, so moveToFirst returning false means no match and a
          // null result.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final Double _tmpLat;
            // isNull is checked first because a NULL column read with getDouble comes back as 0.0,
            // not as null.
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
            _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            final int _tmpStairs;
            _tmpStairs = _cursor.getInt(_cursorIndexOfStairs);
            final int _tmpElevators;
            _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            final int _tmpEscalators;
            _tmpEscalators = _cursor.getInt(_cursorIndexOfEscalators);
            final List<EntranceLine> _tmpLines;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLines);
            // The stored lines text is parsed back into a list. A null result throws
            // IllegalStateException, which fails the whole read instead of building an Entrance
            // with a null list.
            _tmpLines = lineConverter.convertFromString(_tmp);
            if (_tmpLines == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<fr.selberex.common.model.EntranceLine>', but it was NULL.");
            }
            _result = new Entrance(_tmpId,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpStairs,_tmpElevators,_tmpEscalators,_tmpLines);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on both the return path and the throw path.
          _cursor.close();
          _statement.f();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the first row of the table, or null when the table is empty. With no ORDER BY,
   * which row SQLite returns first is not specified.
   */
  @Override
  public Object refreshAccount(final Continuation<? super Entrance> $completion) {
    final String _sql = "SELECT * FROM entrance LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Entrance>() {
      @Override
      public Entrance call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = CursorUtil.d(_cursor, "idstoparea");
          final int _cursorIndexOfStairs = CursorUtil.d(_cursor, "stairs");
          final int _cursorIndexOfElevators = CursorUtil.d(_cursor, "elevators");
          final int _cursorIndexOfEscalators = CursorUtil.d(_cursor, "escalators");
          final int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
          final Entrance _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            final int _tmpStairs;
            _tmpStairs = _cursor.getInt(_cursorIndexOfStairs);
            final int _tmpElevators;
            _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            final int _tmpEscalators;
            _tmpEscalators = _cursor.getInt(_cursorIndexOfEscalators);
            final List<EntranceLine> _tmpLines;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLines);
            _tmpLines = lineConverter.convertFromString(_tmp);
            if (_tmpLines == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<fr.selberex.common.model.EntranceLine>', but it was NULL.");
            }
            _result = new Entrance(_tmpId,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpStairs,_tmpElevators,_tmpEscalators,_tmpLines);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, $completion);
  }

  /**
   * Reads every entrance row into a new list; an empty table gives an empty list, never null.
   */
  @Override
  public Object getAccountUserInfos(final Continuation<? super List<Entrance>> $completion) {
    final String _sql = "SELECT * FROM entrance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Entrance>>() {
      @Override
      public List<Entrance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = CursorUtil.d(_cursor, "idstoparea");
          final int _cursorIndexOfStairs = CursorUtil.d(_cursor, "stairs");
          final int _cursorIndexOfElevators = CursorUtil.d(_cursor, "elevators");
          final int _cursorIndexOfEscalators = CursorUtil.d(_cursor, "escalators");
          final int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
          // The list is sized from the cursor's row count so it does not need to grow while it is
          // filled.
          final List<Entrance> _result = new ArrayList<Entrance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Entrance _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            final int _tmpStairs;
            _tmpStairs = _cursor.getInt(_cursorIndexOfStairs);
            final int _tmpElevators;
            _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            final int _tmpEscalators;
            _tmpEscalators = _cursor.getInt(_cursorIndexOfEscalators);
            final List<EntranceLine> _tmpLines;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLines);
            _tmpLines = lineConverter.convertFromString(_tmp);
            // A single row whose lines fail to convert aborts the whole list, not just that item.
            if (_tmpLines == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<fr.selberex.common.model.EntranceLine>', but it was NULL.");
            }
            _item = new Entrance(_tmpId,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpStairs,_tmpElevators,_tmpEscalators,_tmpLines);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, $completion);
  }

  /**
   * Inserts every entrance in the list through the INSERT OR REPLACE adapter in one transaction,
   * so on an exception none of the rows are kept.
   */
  @Override
  public Object saveCo2(final List<Entrance> entrances,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEntrance.insert(entrances);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every entrance whose id appears in ids, in one transaction; ids that are not in the
   * table are ignored.
   */
  @Override
  public Object saveSupports(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The IN list needs one placeholder per id, so the SQL is built from ids.size(): for three
        // ids the loop below binds slots 1, 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM entrance WHERE id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Because the SQL text depends on the list size, the statement is compiled on each call
        // rather than kept in a shared field.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in iteration order; a duplicate id only repeats a value in the IN list and
        // changes nothing.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.U();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns entrances inside the box from (minLat, minLon) to (maxLat, maxLon). BETWEEN includes
   * both ends, a row with NULL lat or lon never matches, and a min greater than its max yields no
   * rows.
   */
  @Override
  public Object getEntrancesInBounds(final double minLat, final double minLon, final double maxLat,
      final double maxLon, final Continuation<? super List<Entrance>> $completion) {
    final String _sql = "SELECT * FROM entrance WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The slots follow the SQL, not the parameter order: lat bounds go in slots 1 and 2, lon
    // bounds in 3 and 4. For example, bounds (48.8, 2.3, 48.9, 2.4) bind 48.8, 48.9, 2.3, 2.4.
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, maxLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxLon);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Entrance>>() {
      @Override
      public List<Entrance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
          final int _cursorIndexOfIdStopArea = CursorUtil.d(_cursor, "idstoparea");
          final int _cursorIndexOfStairs = CursorUtil.d(_cursor, "stairs");
          final int _cursorIndexOfElevators = CursorUtil.d(_cursor, "elevators");
          final int _cursorIndexOfEscalators = CursorUtil.d(_cursor, "escalators");
          final int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
          // No rows gives an empty list, since the loop body never runs.
          final List<Entrance> _result = new ArrayList<Entrance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Entrance _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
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
            _tmpIdStopArea = _cursor.getString(_cursorIndexOfIdStopArea);
            final int _tmpStairs;
            _tmpStairs = _cursor.getInt(_cursorIndexOfStairs);
            final int _tmpElevators;
            _tmpElevators = _cursor.getInt(_cursorIndexOfElevators);
            final int _tmpEscalators;
            _tmpEscalators = _cursor.getInt(_cursorIndexOfEscalators);
            final List<EntranceLine> _tmpLines;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfLines);
            _tmpLines = lineConverter.convertFromString(_tmp);
            if (_tmpLines == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<fr.selberex.common.model.EntranceLine>', but it was NULL.");
            }
            _item = new Entrance(_tmpId,_tmpLat,_tmpLon,_tmpIdStopArea,_tmpStairs,_tmpElevators,_tmpEscalators,_tmpLines);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.f();
        }
      }
    }, $completion);
  }

  /**
   * Returns the shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Entrance> emptyEntrances() {
    return Collections.emptyList();
  }
}
