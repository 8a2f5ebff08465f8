/*
 * Implements GeometryDao with Room over the geometry table, turning LineRoute objects into rows of
 * id, wkt, destinationid, stop_list and idline and back again. Each interface method hands a
 * Callable to CoroutinesRoom.execute with its continuation. Reads bind their arguments first and
 * carry a cancellation signal, while writes run between beginTransaction and endTransaction. The
 * insertion adapter and the delete-all statement are built once in the constructor and reused, but
 * deletion by line ids compiles its statement on each call because its placeholder count follows
 * the list size.
 */
package app.account.dao;

import a6.SupportSQLiteStatement;
import am.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import em.Continuation;

import app.common.LineRoute;

import y5.CursorUtil;
import y5.DBUtil;
import y5.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeometryDaoImpl implements GeometryDao {
   // Database shared by the insertion adapter, the delete-all statement and every query.
   private final RoomDatabase __db;

   // Built once and reused by insertAll for every LineRoute it saves.
   private final EntityInsertionAdapter<LineRoute> __insertionAdapterOfLineRoute;

   // Statement with no arguments, acquired and released around each deleteAll call.
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public GeometryDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLineRoute = new EntityInsertionAdapter<LineRoute>(__db) {
         protected String createQuery() {
            // nullif(?, 0) turns an index of 0 into NULL for the id column, so index 7 is stored
            // as 7 while index 0 stores NULL, not 0. `Geometry` here and lowercase geometry
            // elsewhere name the same table, since SQLite matches table names without regard to
            // case.
            return "INSERT OR REPLACE INTO `Geometry` (`id`,`wkt`,`destinationid`,`stop_list`,`idline`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         protected void bind(SupportSQLiteStatement statement, LineRoute entity) {
            // The index is bound as a long with no null branch. The four text columns that follow
            // are each sent as SQL NULL when their getter returns null.
            statement.bindLong(1, entity.getIndex());
            if (entity.getWkt() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getWkt());
            }

            if (entity.getDestinationId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDestinationId());
            }

            if (entity.getStops() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getStops());
            }

            if (entity.getLineId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getLineId());
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Removes every row at once.
            String _query = "DELETE FROM geometry";
            return _query;
         }
      };
   }

   // Completes with the first geometry row, or null when the table is empty. With no ORDER BY, the
   // row chosen is whichever SQLite returns first.
   public Object getFirst(Continuation<? super LineRoute> continuation) {
      String _sql = "SELECT * FROM geometry LIMIT 1";
      // The query has no placeholders, so zero argument slots are requested from Room's pool.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<LineRoute>() {
         public LineRoute call() throws Exception {
            Cursor _cursor = DBUtil.query(GeometryDaoImpl.this.__db, _statement, false, null);

            LineRoute _found;
            try {
               int _cursorIndexOfIndex = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfWkt = CursorUtil.d(_cursor, "wkt");
               int _cursorIndexOfDestinationId = CursorUtil.d(_cursor, "destinationid");
               int _cursorIndexOfStops = CursorUtil.d(_cursor, "stop_list");
               int _cursorIndexOfLineId = CursorUtil.d(_cursor, "idline");
               LineRoute _result;
               if (_cursor.moveToFirst()) {
                  // The id is read as a plain int; the text columns go through isNull so a stored
                  // NULL stays null in the LineRoute.
                  int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                  String _tmpWkt;
                  if (_cursor.isNull(_cursorIndexOfWkt)) {
                     _tmpWkt = null;
                  } else {
                     _tmpWkt = _cursor.getString(_cursorIndexOfWkt);
                  }

                  String _tmpDestinationId;
                  if (_cursor.isNull(_cursorIndexOfDestinationId)) {
                     _tmpDestinationId = null;
                  } else {
                     _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                  }

                  String _tmpStops;
                  if (_cursor.isNull(_cursorIndexOfStops)) {
                     _tmpStops = null;
                  } else {
                     _tmpStops = _cursor.getString(_cursorIndexOfStops);
                  }

                  String _tmpLineId;
                  if (_cursor.isNull(_cursorIndexOfLineId)) {
                     _tmpLineId = null;
                  } else {
                     _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
                  }

                  _result = new LineRoute(_tmpIndex, _tmpWkt, _tmpDestinationId, _tmpStops, _tmpLineId);
               } else {
                  _result = null;
               }

               // Holding the value in _found lets the finally cleanup run before it is returned,
               // on both the match and the no-match path.
               _found = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return _found;
         }
      }, continuation);
   }

   // Returns every route whose idline equals lineId, in no set order, or an empty list. Rows with
   // a NULL idline never match.
   public Object getByLine(String lineId, Continuation<? super List<LineRoute>> continuation) {
      final String _sql = "SELECT * FROM geometry WHERE idline=(?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // lineId is bound before the Callable is created, so the query already carries its argument
      // when it runs.
      _statement.bindString(_argIndex, lineId);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LineRoute>>() {
         public List<LineRoute> call() throws Exception {
            Cursor _cursor = DBUtil.query(GeometryDaoImpl.this.__db, _statement, false, null);

            List<LineRoute> _lines;
            try {
               int _cursorIndexOfIndex = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfWkt = CursorUtil.d(_cursor, "wkt");
               int _cursorIndexOfDestinationId = CursorUtil.d(_cursor, "destinationid");
               int _cursorIndexOfStops = CursorUtil.d(_cursor, "stop_list");
               int _cursorIndexOfLineId = CursorUtil.d(_cursor, "idline");
               // Sized from the row count so filling it needs no growth.
               List<LineRoute> _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                  String _tmpWkt;
                  if (_cursor.isNull(_cursorIndexOfWkt)) {
                     _tmpWkt = null;
                  } else {
                     _tmpWkt = _cursor.getString(_cursorIndexOfWkt);
                  }

                  String _tmpDestinationId;
                  if (_cursor.isNull(_cursorIndexOfDestinationId)) {
                     _tmpDestinationId = null;
                  } else {
                     _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
                  }

                  String _tmpStops;
                  if (_cursor.isNull(_cursorIndexOfStops)) {
                     _tmpStops = null;
                  } else {
                     _tmpStops = _cursor.getString(_cursorIndexOfStops);
                  }

                  String _tmpLineId;
                  if (_cursor.isNull(_cursorIndexOfLineId)) {
                     _tmpLineId = null;
                  } else {
                     _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
                  }

                  LineRoute _item = new LineRoute(_tmpIndex, _tmpWkt, _tmpDestinationId, _tmpStops, _tmpLineId);
                  _result.add(_item);
               }

               _lines = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return _lines;
         }
      }, continuation);
   }

   // Inserts or replaces all given routes in one transaction, so an exception on any row rolls
   // back the whole batch.
   public Object insertAll(List<LineRoute> lines, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            GeometryDaoImpl.this.__db.beginTransaction();

            try {
               GeometryDaoImpl.this.__insertionAdapterOfLineRoute.insert(lines);
               GeometryDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               GeometryDaoImpl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   // Deletes every route that belongs to any of the given line ids, in one transaction; ids with
   // no rows change nothing.
   public Object deleteByLines(List<String> lineIds, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // The SQL grows with the list: two ids give two placeholders, bound as slots 1 and 2
            // below, which is why the statement is compiled here and not kept in a field.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM geometry WHERE idline in (");
            int _inputSize = lineIds.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            SupportSQLiteStatement _stmt = GeometryDaoImpl.this.__db.compileStatement(_sql);
            int _argIndex = 1;

            for (String _item : lineIds) {
               _stmt.bindString(_argIndex, _item);
               _argIndex++;
            }

            // Binding happens before the transaction starts; only execution and the commit fall
            // inside it.
            GeometryDaoImpl.this.__db.beginTransaction();

            Unit _unit;
            try {
               _stmt.U();
               // Without this mark, endTransaction rolls the delete back.
               GeometryDaoImpl.this.__db.setTransactionSuccessful();
               _unit = Unit.INSTANCE;
            } finally {
               GeometryDaoImpl.this.__db.endTransaction();
            }

            return _unit;
         }
      }, continuation);
   }

   // Empties the geometry table using the shared delete-all statement.
   public Object deleteAll(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Released in the outer finally, after endTransaction, whether the delete committed or
            // threw.
            SupportSQLiteStatement _stmt = GeometryDaoImpl.this.__preparedStmtOfDeleteAll.acquire();

            Unit _unit;
            try {
               GeometryDaoImpl.this.__db.beginTransaction();

               try {
                  _stmt.U();
                  GeometryDaoImpl.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  GeometryDaoImpl.this.__db.endTransaction();
               }
            } finally {
               GeometryDaoImpl.this.__preparedStmtOfDeleteAll.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   // Gives the shared immutable empty list, which throws UnsupportedOperationException if
   // modified.
   public static List<LineRoute> emptyGeometries() {
      return Collections.emptyList();
   }
}
