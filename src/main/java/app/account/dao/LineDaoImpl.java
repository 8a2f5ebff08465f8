/*
 * Stores and reads Line rows in the `line` table of a Room database, and each operation is a
 * suspending call that takes a Continuation and hands its work to CoroutinesRoom.execute. Every
 * write runs inside an explicit begin, set-successful, end transaction, so a throw before
 * setTransactionSuccessful leaves the table unchanged. Reads build a pooled RoomSQLiteQuery and
 * bind its arguments on the calling thread. They then map each cursor row to a Line from the same
 * six columns, turning a NULL rank into a null Integer. Compiled statements kept in fields are
 * shared, so each acquire is paired with a release in a finally block.
 */
package app.account.dao;

import am.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import a6.SupportSQLiteStatement;

import em.Continuation;

import fr.selberex.android.model.Line;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import y5.CursorUtil;
import y5.DBUtil;
import y5.StringUtil;

public final class LineDaoImpl implements LineDao {
  /**
   * The one database that all adapters, shared statements and queries in this class are bound to;
   * transactions are begun and ended on it directly.
   */
  private final RoomDatabase database;

  /**
   * Binds a Line to six placeholders in column order id, linecolor, lineforeground, type, rank,
   * name. Because the statement is INSERT OR REPLACE, a row with an existing id is overwritten
   * rather than failing. Both insertAll and insertLine use it.
   */
  private final EntityInsertionAdapter<Line> insertionAdapter;

  /**
   * Deletes one row by id, binding only the entity's id at placeholder 1.
   */
  private final EntityDeletionOrUpdateAdapter<Line> deleteAdapter;

  /**
   * Binds seven values: the six columns, then the id again for the WHERE clause. Because SET id
   * and WHERE id receive the same value, this never moves a row to a new id.
   */
  private final EntityDeletionOrUpdateAdapter<Line> updateAdapter;

  /**
   * Compiled once and reused for the rank update in getByLineAndIndex; every user must release it
   * after use so the next caller can acquire it.
   */
  private final SharedSQLiteStatement updateRankStatement;

  /**
   * Reusable statement with no placeholders; it removes every row of the table.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public LineDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Line>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `line` (`id`,`linecolor`,`lineforeground`,`type`,`rank`,`name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Line entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLineColor());
        statement.bindString(3, entity.getLineForeground());
        statement.bindString(4, entity.getType());
        // rank is a nullable Integer, so a null is stored as SQL NULL; passing it to bindLong
        // directly would unbox it and throw a NullPointerException.
        if (entity.getRank() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRank());
        }
        statement.bindString(6, entity.getName());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Line>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `line` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Line entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Line>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `line` SET `id` = ?,`linecolor` = ?,`lineforeground` = ?,`type` = ?,`rank` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Line entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLineColor());
        statement.bindString(3, entity.getLineForeground());
        statement.bindString(4, entity.getType());
        // Same null handling as the insert bind, so placeholder 5 holds NULL rather than an
        // unboxed value.
        if (entity.getRank() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRank());
        }
        statement.bindString(6, entity.getName());
        // Placeholder 7 feeds WHERE `id` = ?, so the row is matched by the entity's own id.
        statement.bindString(7, entity.getId());
      }
    };
    this.updateRankStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE line SET rank=? WHERE id=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM line";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag makes execute run this work as a write inside a transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it is handed back even if the delete or endTransaction throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the work back, so it must come after the
            // update and before the return.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<Line>> $completion) {
    // With ascending order in SQLite, rows whose rank is NULL come before any ranked row.
    final String _sql = "SELECT * FROM line ORDER BY rank";
    // The query has nothing to bind, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the calling coroutine can interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Line>>() {
      @Override
      public List<Line> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop. A missing column throws here
          // instead of failing on each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "linecolor");
          final int _cursorIndexOfForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "lineforeground");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The cursor's row count sizes the list up front, so it does not need to grow while rows
          // are added.
          final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpForeground;
            _tmpForeground = _cursor.getString(_cursorIndexOfForeground);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpRank;
            // isNull is checked first so that a NULL rank becomes a null Integer; getInt alone has
            // no way to report a missing value.
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.add(new Line(_tmpId,_tmpColor,_tmpForeground,_tmpType,_tmpRank,_tmpName));
          }
          return _result;
        } finally {
          // Both steps run whether the mapping succeeds or throws; release returns the query to
          // Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirst(final Continuation<? super Line> $completion) {
    // LIMIT 1 without ORDER BY, so the query does not fix which row comes back; an empty table
    // yields null.
    final String _sql = "SELECT * FROM line LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Line>() {
      @Override
      public Line call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "linecolor");
          final int _cursorIndexOfForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "lineforeground");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Line _result;
          // moveToFirst is false on an empty result, which makes the method return null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpForeground;
            _tmpForeground = _cursor.getString(_cursorIndexOfForeground);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new Line(_tmpId,_tmpColor,_tmpForeground,_tmpType,_tmpRank,_tmpName);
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

  @Override
  public Object deleteByIds(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on ids.size().
        // For ids ["a","b"] the statement is DELETE FROM line WHERE id in (?,?), with "a" bound at
        // 1 and "b" at 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM line WHERE id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Unlike the shared statements in the fields, this one is compiled afresh on each call
        // because its text varies with the list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        // All binding happens before the transaction starts; only the delete itself runs inside
        // it.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Line> lines, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All lines are written in one transaction, so a failure partway through the list also
          // rolls back the rows written before it.
          insertionAdapter.insert(lines);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(final String id, final Continuation<? super Line> $completion) {
    // The id is passed as a bound argument and is never spliced into the SQL text.
    final String _sql = "SELECT * FROM line WHERE id=(?) LIMIT 1";
    // The 1 reserves one argument slot in the pooled query for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Line>() {
      @Override
      public Line call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "linecolor");
          final int _cursorIndexOfForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "lineforeground");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Line _result;
          // When no row matches, the cursor is empty and the method returns null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpForeground;
            _tmpForeground = _cursor.getString(_cursorIndexOfForeground);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new Line(_tmpId,_tmpColor,_tmpForeground,_tmpType,_tmpRank,_tmpName);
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

  @Override
  public Object getByIds(final List<String> ids, final Continuation<? super List<Line>> $completion) {
    // The query text and its bindings are built on the calling thread, before execute hands the
    // work off. For ids ["x","y","z"] the text is SELECT * FROM line WHERE id IN (?,?,?) ORDER BY
    // rank, with the three ids bound at positions 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM line WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY rank");
    final String _sql = _stringBuilder.toString();
    // There are no parameters besides the ids, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order. A repeated id fills its own placeholder, but each matching row
    // is still returned only once.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Line>>() {
      @Override
      public List<Line> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "linecolor");
          final int _cursorIndexOfForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "lineforeground");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Results follow rank order, not the order of ids, and an id with no matching row adds
          // no entry.
          final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            final String _tmpForeground;
            _tmpForeground = _cursor.getString(_cursorIndexOfForeground);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.add(new Line(_tmpId,_tmpColor,_tmpForeground,_tmpType,_tmpRank,_tmpName));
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
  public Object insertLine(final Line line, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // This runs the INSERT OR REPLACE through insertionAdapter. A row with the same id is
          // replaced, otherwise a new row is added.
          insertionAdapter.insert(line);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Sets the rank column of the row whose id matches to index and returns Unit; an unknown id
   * matches no row and changes nothing.
   */
  @Override
  public Object getByLineAndIndex(final String id, final int index, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholder 1 is the rank and placeholder 2 is the id, following the order in UPDATE
        // line SET rank=? WHERE id=?.
        final SupportSQLiteStatement _stmt = updateRankStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, index);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        // The try begins after binding, so the release in the outer finally still hands back the
        // statement if the transaction fails.
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateRankStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // This DAO needs no type converters.
  public static List<Class<?>> emptyList() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
