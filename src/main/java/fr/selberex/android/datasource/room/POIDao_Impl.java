/*
 * Maps POI objects to and from the poi table. Reads build a SELECT, bind its arguments, and hand
 * the db, a CancellationSignal and a Callable to r_2.a; the Callable turns each cursor row into a
 * POI and closes the cursor in a finally block. Writes bind POI fields into prepared SQL and run
 * between beginTransaction and endTransaction inside a Callable passed to r_2.b. All methods share
 * the one db handle given to the constructor, and the stored write helpers are built there once
 * and reused by every call.
 */
package fr.selberex.android.datasource.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.b1_2;
import androidx.room.f1_2;
import androidx.room.r_2;
import androidx.room.v_2;
import androidx.room.w_2;
import androidx.room.x0_2;

import fr.selberex.android.model.POI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lb.Unit;

import m2.b_2;
import m2.c_2;

import n2.f_2;

import ob.Continuation;

public final class POIDao_Impl implements POIDao {
  /**
   * Database handle shared by every query and write below; the Callables capture it both to open
   * cursors and to drive transactions.
   */
  private final x0_2 db;

  /**
   * Built once in the constructor and reused by insertAll for every list; its SQL and its bind
   * order are defined together below, so a column added to one must be added to the other at the
   * same position.
   */
  private final w_2<POI> insertAdapter;

  /**
   * Used only by delete(POI); it matches rows by id alone, so the other fields of the passed POI
   * play no part.
   */
  private final v_2<POI> deleteAdapter;

  /**
   * Used only by deleteById, which binds a bare id string instead of a whole POI.
   */
  private final f1_2 deleteStatement;

  /**
   * Every adapter and the statement share __db; building them here lets each call below reuse them
   * rather than rebuild SQL text.
   */
  public POIDao_Impl(x0_2 __db) {
    this.db = __db;
    this.insertAdapter = new w_2<POI>(__db) {
      @Override
      public String d() {
        // Placeholders 1 to 8 follow the column list, so g must bind id at 1 through subtype at 8
        // in the same order. With OR REPLACE, a row that clashes on a uniqueness constraint is
        // replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `poi` (`id`,`name`,`city`,`lat`,`lon`,`type`,`description`,`subtype`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 statement, POI value) {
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
        // lat and lon come from Double getters and use T where the text columns use F.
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
        // The type column is filled from getTypeString, the same String slot that the readers fill
        // back from the type column.
        if (value.getTypeString() == null) {
          statement.P0(6);
        } else {
          statement.F(6, value.getTypeString());
        }
        if (value.getDescription() == null) {
          statement.P0(7);
        } else {
          statement.F(7, value.getDescription());
        }
        if (value.getSubtype() == null) {
          statement.P0(8);
        } else {
          statement.F(8, value.getSubtype());
        }
      }
    };
    this.deleteAdapter = new v_2<POI>(__db) {
      @Override
      public String d() {
        // Only the id is bound, at the single placeholder; for a POI whose id is null the P0
        // branch is taken and the equality test matches no row, since NULL = NULL is not true in
        // SQL.
        return "DELETE FROM `poi` WHERE `id` = ?";
      }

      @Override
      public void g(f_2 statement, POI value) {
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
      }
    };
    new v_2<POI>(__db) {
      @Override
      public String d() {
        return "UPDATE OR REPLACE `poi` SET `id` = ?,`name` = ?,`city` = ?,`lat` = ?,`lon` = ?,`type` = ?,`description` = ?,`subtype` = ? WHERE `id` = ?";
      }

      @Override
      public void g(f_2 statement, POI value) {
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
        if (value.getTypeString() == null) {
          statement.P0(6);
        } else {
          statement.F(6, value.getTypeString());
        }
        if (value.getDescription() == null) {
          statement.P0(7);
        } else {
          statement.F(7, value.getDescription());
        }
        if (value.getSubtype() == null) {
          statement.P0(8);
        } else {
          statement.F(8, value.getSubtype());
        }
        if (value.getId() == null) {
          statement.P0(9);
        } else {
          statement.F(9, value.getId());
        }
      }
    };
    this.deleteStatement = new f1_2(__db) {
      @Override
      public String d() {
        // Keyed on a plain id argument, which deleteById binds at index 1 before each run.
        final String _query = "DELETE FROM poi WHERE id=(?)";
        return _query;
      }
    };
  }

  /**
   * Every column maps directly to a String or Double, and the list returned is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getAll(Continuation<? super List<POI>> $completion) {
    // No placeholders, so the statement is created with an argument count of 0 and nothing is
    // bound.
    final String _sql = "SELECT * FROM poi";
    final b1_2 _statement = b1_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<List<POI>>() {
      @Override
      public List<POI> call() throws Exception {
        // The cursor is opened inside the Callable and closed in the finally block, so it is
        // released even when building a POI throws.
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the loop reads by
          // index and the column order of SELECT * does not matter; the type column feeds the
          // typeString slot.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfTypeString = b_2.e(_cursor, "type");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfSubtype = b_2.e(_cursor, "subtype");
          // Capacity comes from the row count, so the list does not grow while the loop adds one
          // POI per row; zero rows give an empty list, not null.
          final List<POI> _result = new ArrayList<POI>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POI _item;
            final String _tmpId;
            // Every column is checked with isNull before it is read, so SQL NULL reaches the POI
            // as null; this matters most for lat and lon, whose Double slots would otherwise get a
            // value from getDouble.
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
            final String _tmpTypeString;
            if (_cursor.isNull(_cursorIndexOfTypeString)) {
              _tmpTypeString = null;
            } else {
              _tmpTypeString = _cursor.getString(_cursorIndexOfTypeString);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            // Constructor argument order is id, name, city, lat, lon, typeString, description,
            // subtype, matching the insert column order; swapping two String arguments would still
            // compile but misplace fields.
            _item = new POI(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpTypeString,_tmpDescription,_tmpSubtype);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(List<POI> pois, Continuation<? super Unit> $completion) {
    // Writes go to r_2.b with true, where the reads use r_2.a with false and a CancellationSignal.
    return r_2.b(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The adapter call sits between beginTransaction and setTransactionSuccessful, so the
        // whole list is written under one transaction; if anything throws,
        // setTransactionSuccessful is skipped and endTransaction still runs from the finally.
        db.beginTransaction();
        try {
          insertAdapter.h(pois);
          db.setTransactionSuccessful();
          // Unit.a is returned as the result, so callers get no row count or row ids.
          return Unit.a;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(String id, Continuation<? super Unit> $completion) {
    return r_2.b(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A statement is obtained from deleteStatement on each call and bound before the
        // transaction begins; a null id takes the P0 branch and the id=(?) test then matches no
        // row.
        final f_2 _stmt = deleteStatement.a();
        if (id == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, id);
        }
        db.beginTransaction();
        try {
          // N runs the bound statement inside the transaction; setTransactionSuccessful follows
          // only if it returns normally.
          _stmt.N();
          db.setTransactionSuccessful();
          return Unit.a;
        } finally {
          db.endTransaction();
          // f receives the same _stmt that a() produced, after endTransaction and on every exit
          // path, so the pair stays matched even when N throws.
          deleteStatement.f(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getById(String id, Continuation<? super POI> $completion) {
    // LIMIT 1 caps the result at one row; if several rows share the id, SQLite picks which one
    // comes back.
    final String _sql = "SELECT * FROM poi WHERE id=(?) LIMIT 1";
    final b1_2 _statement = b1_2.c(_sql, 1);
    // Binding happens before r_2.a is called, so the statement is fully prepared by the time the
    // Callable runs.
    if (id == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, id);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<POI>() {
      @Override
      public POI call() throws Exception {
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfTypeString = b_2.e(_cursor, "type");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfSubtype = b_2.e(_cursor, "subtype");
          final POI _result;
          // moveToFirst returns false on an empty result, which yields null instead of a POI, so
          // callers must handle an unknown id.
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
            final String _tmpTypeString;
            if (_cursor.isNull(_cursorIndexOfTypeString)) {
              _tmpTypeString = null;
            } else {
              _tmpTypeString = _cursor.getString(_cursorIndexOfTypeString);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _result = new POI(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpTypeString,_tmpDescription,_tmpSubtype);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object findInBounds(double latMin, double lonMin, double latMax, double lonMax,
      Continuation<? super List<POI>> $completion) {
    // SQL BETWEEN includes both ends, so points lying exactly on an edge of the box are returned;
    // if a minimum exceeds its maximum, no row matches.
    final String _sql = "SELECT * FROM poi WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ?";
    // Four placeholders, bound in SQL order rather than in parameter order.
    final b1_2 _statement = b1_2.c(_sql, 4);
    int _argIndex = 1;
    // The method receives latMin, lonMin, latMax, lonMax but the SQL wants both lat bounds first,
    // so index 1 gets latMin, 2 latMax, 3 lonMin, 4 lonMax; a box from (48.8, 2.2) to (48.9, 2.4)
    // binds 48.8, 48.9, 2.2, 2.4.
    _statement.T(_argIndex, latMin);
    _argIndex = 2;
    _statement.T(_argIndex, latMax);
    _argIndex = 3;
    _statement.T(_argIndex, lonMin);
    _argIndex = 4;
    _statement.T(_argIndex, lonMax);
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<List<POI>>() {
      @Override
      public List<POI> call() throws Exception {
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfTypeString = b_2.e(_cursor, "type");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfSubtype = b_2.e(_cursor, "subtype");
          // Rows with a NULL lat or lon never satisfy BETWEEN, so every POI returned here has both
          // coordinates set, even though the loop still null-checks them.
          final List<POI> _result = new ArrayList<POI>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POI _item;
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
            final String _tmpTypeString;
            if (_cursor.isNull(_cursorIndexOfTypeString)) {
              _tmpTypeString = null;
            } else {
              _tmpTypeString = _cursor.getString(_cursorIndexOfTypeString);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _item = new POI(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpTypeString,_tmpDescription,_tmpSubtype);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMetros(Continuation<? super List<POI>> $completion) {
    // The filter is a literal in the SQL, so there is nothing to bind and the argument count is 0;
    // only rows whose type column equals 'm' are read.
    final String _sql = "SELECT * FROM poi WHERE type='m'";
    final b1_2 _statement = b1_2.c(_sql, 0);
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<List<POI>>() {
      @Override
      public List<POI> call() throws Exception {
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfTypeString = b_2.e(_cursor, "type");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfSubtype = b_2.e(_cursor, "subtype");
          // Same row mapping as getAll, so every POI here carries 'm' as its typeString.
          final List<POI> _result = new ArrayList<POI>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POI _item;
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
            final String _tmpTypeString;
            if (_cursor.isNull(_cursorIndexOfTypeString)) {
              _tmpTypeString = null;
            } else {
              _tmpTypeString = _cursor.getString(_cursorIndexOfTypeString);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _item = new POI(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpTypeString,_tmpDescription,_tmpSubtype);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(POI poi, Continuation<? super Unit> $completion) {
    // Goes through deleteAdapter, so only poi.getId() reaches the SQL; the transaction pattern is
    // the same as in insertAll.
    return r_2.b(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deleteAdapter.h(poi);
          db.setTransactionSuccessful();
          return Unit.a;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByDescription(String description, Continuation<? super POI> $completion) {
    // A row must have type 'k' and an exact description match; a null description takes the P0
    // branch, the equality cannot match, and the result is null.
    final String _sql = "SELECT * FROM poi WHERE type='k' AND description=(?) LIMIT 1";
    final b1_2 _statement = b1_2.c(_sql, 1);
    if (description == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, description);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<POI>() {
      @Override
      public POI call() throws Exception {
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfTypeString = b_2.e(_cursor, "type");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfSubtype = b_2.e(_cursor, "subtype");
          final POI _result;
          // LIMIT 1 means at most one row comes back, and an empty result gives null.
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
            final String _tmpTypeString;
            if (_cursor.isNull(_cursorIndexOfTypeString)) {
              _tmpTypeString = null;
            } else {
              _tmpTypeString = _cursor.getString(_cursorIndexOfTypeString);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _result = new POI(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpTypeString,_tmpDescription,_tmpSubtype);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByIds(List<String> ids, Continuation<? super List<POI>> $completion) {
    // The SQL is built on each call because the IN list depends on the id count; m2.f_2.a gets the
    // builder and _inputSize between the appends that open and close the list.
    final StringBuilder _stringBuilder = m2.f_2.b();
    _stringBuilder.append("SELECT * FROM poi WHERE id IN (");
    final int _inputSize = ids.size();
    m2.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids; for ids a, b, c it is 3 and the loop below
    // binds them at 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final b1_2 _statement = b1_2.c(_sql, _argCount);
    int _argIndex = 1;
    // Indexes follow list order and a null element takes the P0 branch at its own index, where
    // under IN it matches nothing; a duplicate id is bound twice, yet each stored row still
    // appears at most once, and result order is not tied to the order of ids.
    for (String _item : ids) {
      if (_item == null) {
        _statement.P0(_argIndex);
      } else {
        _statement.F(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<List<POI>>() {
      @Override
      public List<POI> call() throws Exception {
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfName = b_2.e(_cursor, "name");
          final int _cursorIndexOfCity = b_2.e(_cursor, "city");
          final int _cursorIndexOfLat = b_2.e(_cursor, "lat");
          final int _cursorIndexOfLon = b_2.e(_cursor, "lon");
          final int _cursorIndexOfTypeString = b_2.e(_cursor, "type");
          final int _cursorIndexOfDescription = b_2.e(_cursor, "description");
          final int _cursorIndexOfSubtype = b_2.e(_cursor, "subtype");
          final List<POI> _result = new ArrayList<POI>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final POI _item_1;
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
            final String _tmpTypeString;
            if (_cursor.isNull(_cursorIndexOfTypeString)) {
              _tmpTypeString = null;
            } else {
              _tmpTypeString = _cursor.getString(_cursorIndexOfTypeString);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            _item_1 = new POI(_tmpId,_tmpName,_tmpCity,_tmpLat,_tmpLon,_tmpTypeString,_tmpDescription,_tmpSubtype);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }
}
