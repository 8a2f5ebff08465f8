/*
 * Maps StopPoint objects to rows of the stoppoint table and back, behind suspend-style methods
 * that hand their work to Room's CoroutinesRoom.execute and finish through the given Continuation.
 * Writes (insert, update, delete by ids, delete all) pass the transaction flag and also open an
 * explicit transaction, so a failure part-way leaves the table unchanged. Reads take a pooled
 * RoomSQLiteQuery, bind their arguments before dispatching, and then, inside the callable, copy
 * every column of each cursor row into a new StopPoint. The network and lines lists are stored as
 * text through one shared StopPointListConverter, so the write binders and the read loops depend
 * on its two directions matching. Single-row lookups return null when nothing matches, while list
 * lookups return an empty list.
 */
package app.account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.StopPointListConverter;

import fr.selberex.common.model.StopPoint;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance wraps one RoomDatabase. The adapters and the delete-all statement are built once
 * in the constructor and reused by every later call.
 */
public final class StopPointDaoImpl implements StopPointDao {
   /**
    * Every method runs its SQL against this database, and its transaction calls bracket every
    * write.
    */
   private final RoomDatabase database;
   /**
    * Writes all eleven columns in the order of the INSERT column list. insertAll passes whole
    * lists of entities through it.
    */
   private final EntityInsertionAdapter<StopPoint> insertionAdapter;
   private final EntityDeletionOrUpdateAdapter<StopPoint> deleteAdapter;
   /**
    * Used by update. It binds twelve arguments, and the last one is the id for the WHERE clause.
    */
   private final EntityDeletionOrUpdateAdapter<StopPoint> updateAdapter;
   /**
    * Compiled once and shared across calls, so deleteAll has to release it after each use before
    * the next call can acquire it again.
    */
   private final SharedSQLiteStatement deleteAllStatement;
   /**
    * One converter instance serves both binding (listToString) and reading (stringToList) of the
    * network and lines columns.
    */
   private final StopPointListConverter converter = new StopPointListConverter();

   /**
    * Only builds the statement helpers. No SQL is executed here.
    */
   public StopPointDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<StopPoint>(__db) {
         @Override
         protected void bind(SupportSQLiteStatement statement, StopPoint entity) {
            bindPoint(statement, entity);
         }

         @Override
         protected String createQuery() {
            // OR REPLACE makes a constraint conflict replace the existing row instead of aborting,
            // so re-inserting a stop with the same unique values overwrites it. The eleven
            // placeholders map one to one onto bind indexes 1 to 11 below.
            return "INSERT OR REPLACE INTO `stoppoint` (`id`,`name`,`city`,`lat`,`lon`,`idstoparea`,`opcode`,`transporttype`,`handicappedcompliance`,`network`,`lines`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Bind indexes are 1-based and follow the column list of the INSERT. Adding a column
         // means changing both the SQL and this method, in the same position.
         protected void bindPoint(SupportSQLiteStatement statement, StopPoint entity) {
            statement.bindString(1, entity.getId());

            statement.bindString(2, entity.getName());

            statement.bindString(3, entity.getCity());

            // lat, lon and handicappedcompliance are boxed values, so a null is written as SQL
            // NULL through bindNull instead of being unboxed.
            if (entity.getLat() == null) {
               statement.bindNull(4);
            } else {
               statement.bindDouble(4, entity.getLat());
            }

            if (entity.getLon() == null) {
               statement.bindNull(5);
            } else {
               statement.bindDouble(5, entity.getLon());
            }

            statement.bindString(6, entity.getIdStopArea());

            statement.bindString(7, entity.getOpcode());

            statement.bindString(8, entity.getTransportType());

            if (entity.getHandicappedCompliance() == null) {
               statement.bindNull(9);
            } else {
               // The Integer is stored as an integer column value through bindLong, and the read
               // paths turn it back with getInt.
               statement.bindLong(9, entity.getHandicappedCompliance().intValue());
            }

            // Each list is flattened to a single text value. The read paths rebuild it with
            // stringToList, so the two converter methods must stay inverse to each other for a
            // stored stop to read back equal.
            statement.bindString(10, StopPointDaoImpl.this.converter.listToString(entity.getNetwork()));

            statement.bindString(11, StopPointDaoImpl.this.converter.listToString(entity.getLines()));
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StopPoint>(__db) {
         @Override
         protected void bind(SupportSQLiteStatement statement, StopPoint entity) {
            bindPoint(statement, entity);
         }

         @Override
         protected String createQuery() {
            return "DELETE FROM `stoppoint` WHERE `id` = ?";
         }

         protected void bindPoint(SupportSQLiteStatement statement, StopPoint entity) {
            statement.bindString(1, entity.getId());

         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<StopPoint>(__db) {
         @Override
         protected void bind(SupportSQLiteStatement statement, StopPoint entity) {
            bindPoint(statement, entity);
         }

         @Override
         protected String createQuery() {
            // OR REPLACE resolves a constraint conflict raised by the new values by removing the
            // conflicting row. There are twelve placeholders: the first eleven set the columns and
            // the twelfth selects the row by id.
            return "UPDATE OR REPLACE `stoppoint` SET `id` = ?,`name` = ?,`city` = ?,`lat` = ?,`lon` = ?,`idstoparea` = ?,`opcode` = ?,`transporttype` = ?,`handicappedcompliance` = ?,`network` = ?,`lines` = ? WHERE `id` = ?";
         }

         // Indexes 1 to 11 mirror the insert binder exactly. Keep the two binders in step whenever
         // columns change.
         protected void bindPoint(SupportSQLiteStatement statement, StopPoint entity) {
            statement.bindString(1, entity.getId());

            statement.bindString(2, entity.getName());

            statement.bindString(3, entity.getCity());

            if (entity.getLat() == null) {
               statement.bindNull(4);
            } else {
               statement.bindDouble(4, entity.getLat());
            }

            if (entity.getLon() == null) {
               statement.bindNull(5);
            } else {
               statement.bindDouble(5, entity.getLon());
            }

            statement.bindString(6, entity.getIdStopArea());

            statement.bindString(7, entity.getOpcode());

            statement.bindString(8, entity.getTransportType());

            if (entity.getHandicappedCompliance() == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, entity.getHandicappedCompliance().intValue());
            }

            statement.bindString(10, StopPointDaoImpl.this.converter.listToString(entity.getNetwork()));

            statement.bindString(11, StopPointDaoImpl.this.converter.listToString(entity.getLines()));

            // The WHERE id takes the same getId value as the SET, so the row keeps its id. An
            // entity whose id is not in the table updates nothing.
            statement.bindString(12, entity.getId());

         }
      };
      // This statement has no arguments, so one compiled instance can be shared by every deleteAll
      // call.
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM stoppoint";
         }
      };
   }

   /**
    * Removes every row of the table. The true flag tells CoroutinesRoom to treat the callable as a
    * transactional write, and the explicit begin/end below wraps the delete as well.
    */
   @Override
   public Object deleteAll(Continuation $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            // Takes the shared compiled statement. The outer finally hands it back even when the
            // delete throws, so the next deleteAll can acquire it.
            SupportSQLiteStatement _stmt = StopPointDaoImpl.this.deleteAllStatement.acquire();

            try {
               // The transaction opens after the statement is acquired and closes before it is
               // released, so the statement is held for the whole transaction.
               StopPointDaoImpl.this.database.beginTransaction();

               Unit unit;
               try {
                  _stmt.U();
                  // This is reached only when the preceding call returned without throwing.
                  // Otherwise endTransaction rolls the delete back and the exception propagates to
                  // the caller.
                  StopPointDaoImpl.this.database.setTransactionSuccessful();
                  unit = Unit.INSTANCE;
               } finally {
                  // Calling endTransaction in finally keeps begin and end paired on every path,
                  // including the failing one.
                  StopPointDaoImpl.this.database.endTransaction();
               }

               return unit;
            } finally {
               StopPointDaoImpl.this.deleteAllStatement.release(_stmt);
            }
         }
      }, $completion);
   }

   /**
    * Returns the shared immutable empty list from Collections, so callers cannot add to the
    * result.
    */
   public static List emptyStopPoints() {
      return Collections.emptyList();
   }

   /**
    * Reads the whole table with no ORDER BY, so the list follows whatever order SQLite returns. An
    * empty table yields an empty list, never null.
    */
   @Override
   public Object getAll(Continuation<? super List<StopPoint>> $completion) {
      // acquire takes a query object from Room's pool, sized for 0 arguments. The count passed
      // here matches the number of placeholders in the SQL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stoppoint", 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // The false flag marks this as a read, so no transaction is opened around the query.
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<StopPoint>>() {
         public List<StopPoint> call() throws Exception {
            // The query runs only when Room invokes the callable. The cursor it returns is closed
            // in the finally below on every path.
            Cursor _cursor = DBUtil.query(StopPointDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List points;
            try {
               // These positions are fixed for the whole cursor and reused for every row read in
               // the loop, rather than being looked up again per row.
               int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
               int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
               int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
               int _cursorIndexOfIdstoparea = CursorUtil.d(_cursor, "idstoparea");
               int _cursorIndexOfOpcode = CursorUtil.d(_cursor, "opcode");
               int _cursorIndexOfTransportType = CursorUtil.d(_cursor, "transporttype");
               int _cursorIndexOfHandicappedCompliance = CursorUtil.d(_cursor, "handicappedcompliance");
               int _cursorIndexOfNetwork = CursorUtil.d(_cursor, "network");
               int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
               // Presizing to the row count avoids regrowth of the list. With 0 rows the loop
               // never runs and the empty list is returned.
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);

                  String _tmpName = _cursor.getString(_cursorIndexOfName);

                  String _tmpCity = _cursor.getString(_cursorIndexOfCity);

                  Double _tmpLat;
                  // Checking isNull before getDouble keeps a stored NULL as a null Double instead
                  // of turning it into a number.
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                     _tmpLat = null;
                  } else {
                     _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }

                  Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                     _tmpLon = null;
                  } else {
                     _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }

                  String _tmpIdstoparea = _cursor.getString(_cursorIndexOfIdstoparea);

                  String _tmpOpcode = _cursor.getString(_cursorIndexOfOpcode);

                  String _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);

                  Integer _tmpHandicappedCompliance;
                  // The same NULL check keeps an absent handicappedcompliance as null rather than
                  // an int.
                  if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
                     _tmpHandicappedCompliance = null;
                  } else {
                     _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
                  }

                  String _tmp = _cursor.getString(_cursorIndexOfNetwork);

                  // The network text is turned back into a list. After that, _tmp is reused to
                  // hold the lines column.
                  List _tmpNetwork = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _tmp = _cursor.getString(_cursorIndexOfLines);

                  List _tmpLines = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  // The constructor takes its arguments in the same column order that the insert
                  // binder writes.
                  StopPoint _item = new StopPoint(_tmpId, _tmpName, _tmpCity, _tmpLat, _tmpLon, _tmpIdstoparea, _tmpOpcode, _tmpTransportType, _tmpHandicappedCompliance, _tmpNetwork, _tmpLines);
                  _result.add(_item);
               }

               points = _result;
            } finally {
               // The cursor is closed even when a conversion throws, so an error does not leave it
               // open.
               _cursor.close();
               _statement.f();
            }

            return points;
         }
      }, $completion);
   }

   /**
    * Returns one row, or null when the table is empty. LIMIT 1 has no ORDER BY, so which row comes
    * back is not fixed.
    */
   @Override
   public Object getFirst(Continuation<? super StopPoint> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stopPoint LIMIT 1", 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<StopPoint>() {
         public StopPoint call() throws Exception {
            Cursor _cursor = DBUtil.query(StopPointDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            StopPoint point;
            try {
               int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
               int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
               int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
               int _cursorIndexOfIdstoparea = CursorUtil.d(_cursor, "idstoparea");
               int _cursorIndexOfOpcode = CursorUtil.d(_cursor, "opcode");
               int _cursorIndexOfTransportType = CursorUtil.d(_cursor, "transporttype");
               int _cursorIndexOfHandicappedCompliance = CursorUtil.d(_cursor, "handicappedcompliance");
               int _cursorIndexOfNetwork = CursorUtil.d(_cursor, "network");
               int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
               StopPoint _result;
               // moveToFirst is false on an empty result, and that leads to the null return below.
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);

                  String _tmpName = _cursor.getString(_cursorIndexOfName);

                  String _tmpCity = _cursor.getString(_cursorIndexOfCity);

                  Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                     _tmpLat = null;
                  } else {
                     _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }

                  Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                     _tmpLon = null;
                  } else {
                     _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }

                  String _tmpIdstoparea = _cursor.getString(_cursorIndexOfIdstoparea);

                  String _tmpOpcode = _cursor.getString(_cursorIndexOfOpcode);

                  String _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);

                  Integer _tmpHandicappedCompliance;
                  if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
                     _tmpHandicappedCompliance = null;
                  } else {
                     _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
                  }

                  String _tmp = _cursor.getString(_cursorIndexOfNetwork);

                  List _tmpNetwork = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _tmp = _cursor.getString(_cursorIndexOfLines);

                  List _tmpLines = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _result = new StopPoint(_tmpId, _tmpName, _tmpCity, _tmpLat, _tmpLon, _tmpIdstoparea, _tmpOpcode, _tmpTransportType, _tmpHandicappedCompliance, _tmpNetwork, _tmpLines);
               } else {
                  _result = null;
               }

               point = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return point;
         }
      }, $completion);
   }

   /**
    * Builds the SQL on each call because the number of placeholders equals ids.size(). Example:
    * ids ["a","b","c"] gives DELETE FROM stoppoint WHERE id in (?,?,?), with "a" bound to 1, "b"
    * to 2 and "c" to 3. A duplicate id only repeats a value inside IN, so its row is deleted once.
    * Ids with no matching row are passed over.
    */
   @Override
   public Object deleteByIds(List<String> ids, Continuation $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("DELETE FROM stoppoint WHERE id in (");
            // appendPlaceholders writes ids.size() question marks separated by commas, so the
            // placeholder count and the bind loop below always agree.
            StringUtil.appendPlaceholders(_stringBuilder, ids.size());
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // compileStatement creates a fresh statement for this one call, unlike the shared
            // delete-all statement.
            SupportSQLiteStatement _stmt = StopPointDaoImpl.this.database.compileStatement(_sql);
            // Bind positions are 1-based, so the counter starts at 1 and advances with each id in
            // list order.
            int _argIndex = 1;

            for(String _item : ids) {
               _stmt.bindString(_argIndex, _item);

               ++_argIndex;
            }

            // All binding finishes before the transaction opens, so only the execution itself sits
            // between begin and end.
            StopPointDaoImpl.this.database.beginTransaction();

            Unit unit;
            try {
               _stmt.U();
               StopPointDaoImpl.this.database.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               StopPointDaoImpl.this.database.endTransaction();
            }

            return unit;
         }
      }, $completion);
   }

   /**
    * Writes all entities inside one transaction. If any insert throws, setTransactionSuccessful is
    * skipped and endTransaction rolls back the ones already written, so the list lands whole or
    * not at all. An empty list commits an empty transaction.
    */
   @Override
   public Object insertAll(List<StopPoint> entities, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StopPointDaoImpl.this.database.beginTransaction();

            Unit unit;
            try {
               // The adapter runs each entity in turn through the insert binder above and executes
               // the INSERT OR REPLACE once per entity.
               StopPointDaoImpl.this.insertionAdapter.insert(entities);
               StopPointDaoImpl.this.database.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               StopPointDaoImpl.this.database.endTransaction();
            }

            return unit;
         }
      }, $completion);
   }

   /**
    * Returns the row whose id equals the argument, or null if there is none. LIMIT 1 stops the
    * read after the first match.
    */
   @Override
   public Object getById(String id, Continuation<? super StopPoint> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stoppoint WHERE id=(?) LIMIT 1", 1);
      // The id is bound before execute is called, so the query object already carries its argument
      // when the callable runs.
      _statement.bindString(1, id);

      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<StopPoint>() {
         public StopPoint call() throws Exception {
            Cursor _cursor = DBUtil.query(StopPointDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            StopPoint point;
            try {
               int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
               int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
               int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
               int _cursorIndexOfIdstoparea = CursorUtil.d(_cursor, "idstoparea");
               int _cursorIndexOfOpcode = CursorUtil.d(_cursor, "opcode");
               int _cursorIndexOfTransportType = CursorUtil.d(_cursor, "transporttype");
               int _cursorIndexOfHandicappedCompliance = CursorUtil.d(_cursor, "handicappedcompliance");
               int _cursorIndexOfNetwork = CursorUtil.d(_cursor, "network");
               int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
               StopPoint _result;
               // moveToFirst is false when no row has this id, and that case leads to the null
               // result.
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);

                  String _tmpName = _cursor.getString(_cursorIndexOfName);

                  String _tmpCity = _cursor.getString(_cursorIndexOfCity);

                  Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                     _tmpLat = null;
                  } else {
                     _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }

                  Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                     _tmpLon = null;
                  } else {
                     _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }

                  String _tmpIdstoparea = _cursor.getString(_cursorIndexOfIdstoparea);

                  String _tmpOpcode = _cursor.getString(_cursorIndexOfOpcode);

                  String _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);

                  Integer _tmpHandicappedCompliance;
                  if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
                     _tmpHandicappedCompliance = null;
                  } else {
                     _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
                  }

                  String _tmp = _cursor.getString(_cursorIndexOfNetwork);

                  List _tmpNetwork = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _tmp = _cursor.getString(_cursorIndexOfLines);

                  List _tmpLines = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _result = new StopPoint(_tmpId, _tmpName, _tmpCity, _tmpLat, _tmpLon, _tmpIdstoparea, _tmpOpcode, _tmpTransportType, _tmpHandicappedCompliance, _tmpNetwork, _tmpLines);
               } else {
                  _result = null;
               }

               point = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return point;
         }
      }, $completion);
   }

   /**
    * Returns stops whose lat lies between south and north and whose lon lies between west and
    * east, with both ends included. Rows with a NULL lat or lon never match, because BETWEEN with
    * NULL is not true.
    */
   @Override
   public Object getInBounds(double south, double west, double north, double east, Continuation<? super List<StopPoint>> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stoppoint WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?", 4);
      // Binding order follows the SQL, not the parameter list: south then north for lat, then west
      // then east for lon. Example: south 48.8, west 2.2, north 48.9, east 2.4 keeps a stop at
      // 48.85, 2.3 and drops one at 48.95, 2.3. A low bound greater than its high bound matches
      // nothing.
      _statement.bindDouble(1, south);
      _statement.bindDouble(2, north);
      _statement.bindDouble(3, west);
      _statement.bindDouble(4, east);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<StopPoint>>() {
         public List<StopPoint> call() throws Exception {
            Cursor _cursor = DBUtil.query(StopPointDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List points;
            try {
               int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
               int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
               int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
               int _cursorIndexOfIdstoparea = CursorUtil.d(_cursor, "idstoparea");
               int _cursorIndexOfOpcode = CursorUtil.d(_cursor, "opcode");
               int _cursorIndexOfTransportType = CursorUtil.d(_cursor, "transporttype");
               int _cursorIndexOfHandicappedCompliance = CursorUtil.d(_cursor, "handicappedcompliance");
               int _cursorIndexOfNetwork = CursorUtil.d(_cursor, "network");
               int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);

                  String _tmpName = _cursor.getString(_cursorIndexOfName);

                  String _tmpCity = _cursor.getString(_cursorIndexOfCity);

                  Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                     _tmpLat = null;
                  } else {
                     _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }

                  Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                     _tmpLon = null;
                  } else {
                     _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }

                  String _tmpIdstoparea = _cursor.getString(_cursorIndexOfIdstoparea);

                  String _tmpOpcode = _cursor.getString(_cursorIndexOfOpcode);

                  String _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);

                  Integer _tmpHandicappedCompliance;
                  if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
                     _tmpHandicappedCompliance = null;
                  } else {
                     _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
                  }

                  String _tmp = _cursor.getString(_cursorIndexOfNetwork);

                  List _tmpNetwork = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _tmp = _cursor.getString(_cursorIndexOfLines);

                  List _tmpLines = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  StopPoint _item = new StopPoint(_tmpId, _tmpName, _tmpCity, _tmpLat, _tmpLon, _tmpIdstoparea, _tmpOpcode, _tmpTransportType, _tmpHandicappedCompliance, _tmpNetwork, _tmpLines);
                  _result.add(_item);
               }

               points = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return points;
         }
      }, $completion);
   }

   /**
    * Runs the single-row UPDATE inside a transaction. The adapter's count of changed rows is not
    * used, so a missing id completes normally with no effect.
    */
   @Override
   public Object update(StopPoint entity, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         public Unit call() throws Exception {
            StopPointDaoImpl.this.database.beginTransaction();

            Unit unit;
            try {
               // handle binds the entity through the update binder and executes the statement once
               // for it.
               StopPointDaoImpl.this.updateAdapter.handle(entity);
               StopPointDaoImpl.this.database.setTransactionSuccessful();
               unit = Unit.INSTANCE;
            } finally {
               StopPointDaoImpl.this.database.endTransaction();
            }

            return unit;
         }
      }, $completion);
   }

   /**
    * Returns every stop whose idstoparea equals the argument, in no set order. An unknown area
    * gives an empty list.
    */
   @Override
   public Object getByStopArea(String stopAreaId, Continuation<? super List<StopPoint>> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stoppoint WHERE idstoparea=(?)", 1);
      _statement.bindString(1, stopAreaId);

      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<StopPoint>>() {
         public List<StopPoint> call() throws Exception {
            Cursor _cursor = DBUtil.query(StopPointDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            List points;
            try {
               int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
               int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
               int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
               int _cursorIndexOfIdstoparea = CursorUtil.d(_cursor, "idstoparea");
               int _cursorIndexOfOpcode = CursorUtil.d(_cursor, "opcode");
               int _cursorIndexOfTransportType = CursorUtil.d(_cursor, "transporttype");
               int _cursorIndexOfHandicappedCompliance = CursorUtil.d(_cursor, "handicappedcompliance");
               int _cursorIndexOfNetwork = CursorUtil.d(_cursor, "network");
               int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
               // With no stops in the area the loop is skipped and this empty list is the result.
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);

                  String _tmpName = _cursor.getString(_cursorIndexOfName);

                  String _tmpCity = _cursor.getString(_cursorIndexOfCity);

                  Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                     _tmpLat = null;
                  } else {
                     _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }

                  Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                     _tmpLon = null;
                  } else {
                     _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }

                  String _tmpIdstoparea = _cursor.getString(_cursorIndexOfIdstoparea);

                  String _tmpOpcode = _cursor.getString(_cursorIndexOfOpcode);

                  String _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);

                  Integer _tmpHandicappedCompliance;
                  if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
                     _tmpHandicappedCompliance = null;
                  } else {
                     _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
                  }

                  String _tmp = _cursor.getString(_cursorIndexOfNetwork);

                  List _tmpNetwork = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _tmp = _cursor.getString(_cursorIndexOfLines);

                  List _tmpLines = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  StopPoint _item = new StopPoint(_tmpId, _tmpName, _tmpCity, _tmpLat, _tmpLon, _tmpIdstoparea, _tmpOpcode, _tmpTransportType, _tmpHandicappedCompliance, _tmpNetwork, _tmpLines);
                  _result.add(_item);
               }

               points = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return points;
         }
      }, $completion);
   }

   /**
    * Returns the first stop carrying the given opcode, or null when none does. Without an ORDER
    * BY, which one comes first is not fixed when several share an opcode.
    */
   @Override
   public Object getByOpcode(String opcode, Continuation<? super StopPoint> $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM stoppoint WHERE opcode=(?) LIMIT 1", 1);
      // A null opcode is bound as SQL NULL. Since opcode = NULL is never true in SQL, that case
      // always returns null.
      if (opcode == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, opcode);
      }

      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<StopPoint>() {
         public StopPoint call() throws Exception {
            Cursor _cursor = DBUtil.query(StopPointDaoImpl.this.database, _statement, false, (CancellationSignal)null);

            StopPoint point;
            try {
               int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
               int _cursorIndexOfName = CursorUtil.d(_cursor, "name");
               int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
               int _cursorIndexOfLat = CursorUtil.d(_cursor, "lat");
               int _cursorIndexOfLon = CursorUtil.d(_cursor, "lon");
               int _cursorIndexOfIdstoparea = CursorUtil.d(_cursor, "idstoparea");
               int _cursorIndexOfOpcode = CursorUtil.d(_cursor, "opcode");
               int _cursorIndexOfTransportType = CursorUtil.d(_cursor, "transporttype");
               int _cursorIndexOfHandicappedCompliance = CursorUtil.d(_cursor, "handicappedcompliance");
               int _cursorIndexOfNetwork = CursorUtil.d(_cursor, "network");
               int _cursorIndexOfLines = CursorUtil.d(_cursor, "lines");
               StopPoint _result;
               // moveToFirst is false when no stop has this opcode, and that case leads to the
               // null result.
               if (_cursor.moveToFirst()) {
                  String _tmpId = _cursor.getString(_cursorIndexOfId);

                  String _tmpName = _cursor.getString(_cursorIndexOfName);

                  String _tmpCity = _cursor.getString(_cursorIndexOfCity);

                  Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                     _tmpLat = null;
                  } else {
                     _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }

                  Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                     _tmpLon = null;
                  } else {
                     _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }

                  String _tmpIdstoparea = _cursor.getString(_cursorIndexOfIdstoparea);

                  String _tmpOpcode = _cursor.getString(_cursorIndexOfOpcode);

                  String _tmpTransportType = _cursor.getString(_cursorIndexOfTransportType);

                  Integer _tmpHandicappedCompliance;
                  if (_cursor.isNull(_cursorIndexOfHandicappedCompliance)) {
                     _tmpHandicappedCompliance = null;
                  } else {
                     _tmpHandicappedCompliance = _cursor.getInt(_cursorIndexOfHandicappedCompliance);
                  }

                  String _tmp = _cursor.getString(_cursorIndexOfNetwork);

                  List _tmpNetwork = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _tmp = _cursor.getString(_cursorIndexOfLines);

                  List _tmpLines = StopPointDaoImpl.this.converter.stringToList(_tmp);
                  _result = new StopPoint(_tmpId, _tmpName, _tmpCity, _tmpLat, _tmpLon, _tmpIdstoparea, _tmpOpcode, _tmpTransportType, _tmpHandicappedCompliance, _tmpNetwork, _tmpLines);
               } else {
                  _result = null;
               }

               point = _result;
            } finally {
               _cursor.close();
               _statement.f();
            }

            return point;
         }
      }, $completion);
   }
}
