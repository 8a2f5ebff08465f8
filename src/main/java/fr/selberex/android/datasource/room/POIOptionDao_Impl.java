/*
 * Maps POIOption rows to a POIOption table keyed by poiId, with one suspending-style method each
 * for reading an option, insert-or-ignore, update, delete and upsert, each finishing through a
 * Continuation. The constructor builds three statement objects that pair an SQL string from d()
 * with a g() method that fills its placeholders from a POIOption. update, insertIgnore and delete
 * share one pattern: a Callable handed to r_2.b wraps the matching adapter call in a transaction
 * on db. getOptionById instead builds a one-parameter query and reads the first row through a
 * cursor.
 */
package fr.selberex.android.datasource.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.b1_2;
import androidx.room.r_2;
import androidx.room.v_2;
import androidx.room.w_2;
import androidx.room.x0_2;
import androidx.room.y0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lb.Unit;

import m2.c_2;

import n2.f_2;

import ob.Continuation;

public final class POIOptionDao_Impl implements POIOptionDao {
  private final x0_2 db;

  private final w_2<POIOption> insertAdapter;

  private final v_2<POIOption> updateAdapter;

  private final v_2<POIOption> deleteAdapter;

  public POIOptionDao_Impl(x0_2 __db) {
    this.db = __db;
    // Under INSERT OR IGNORE, SQLite skips a row that breaks a constraint instead of failing the
    // statement.
    this.insertAdapter = new w_2<POIOption>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `POIOption` (`poiId`,`option`) VALUES (?,?)";
      }

      @Override
      public void g(f_2 statement, POIOption value) {
        // A null id takes its own binding call, and every adapter here uses the same branch for
        // poiId.
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
        statement.g0(2, value.getOption());
      }
    };
    this.updateAdapter = new v_2<POIOption>(__db) {
      @Override
      public String d() {
        // The id fills both the first and third placeholders, so the row's poiId is rewritten to
        // the value it already has. For id "p1" and option 5, the statement becomes SET
        // poiId='p1', option=5 WHERE poiId='p1'.
        return "UPDATE OR REPLACE `POIOption` SET `poiId` = ?,`option` = ? WHERE `poiId` = ?";
      }

      @Override
      public void g(f_2 statement, POIOption value) {
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
        statement.g0(2, value.getOption());
        if (value.getId() == null) {
          statement.P0(3);
        } else {
          statement.F(3, value.getId());
        }
      }
    };
    this.deleteAdapter = new v_2<POIOption>(__db) {
      @Override
      public String d() {
        // Only poiId selects the row, so the option value of the passed object plays no part in a
        // delete.
        return "DELETE FROM `POIOption` WHERE `poiId` = ?";
      }

      @Override
      public void g(f_2 statement, POIOption value) {
        if (value.getId() == null) {
          statement.P0(1);
        } else {
          statement.F(1, value.getId());
        }
      }
    };
  }

  /**
   * An empty list means no type converters are needed for this table.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getOptionById(String id, Continuation<? super Integer> $completion) {
    // SQLite matches table names without regard to case, so poiOption names the same table as
    // `POIOption`.
    final String _sql = "SELECT option FROM poiOption WHERE poiId=?";
    final b1_2 _statement = b1_2.c(_sql, 1);
    if (id == null) {
      _statement.P0(1);
    } else {
      _statement.F(1, id);
    }
    final CancellationSignal _cancellationSignal = c_2.a();
    return r_2.a(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = c_2.c(db, _statement, false, null);
        try {
          final Integer _result;
          // Only the first row is read. No row and a NULL option both give null, so a caller
          // cannot tell the two apart. A row holding option 3 gives 3.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and calling h() in finally runs even when a read throws.
          _cursor.close();
          _statement.h();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(POIOption option, Continuation<? super Unit> $completion) {
    return r_2.b(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is never reached, so endTransaction runs
        // without it being set.
        db.beginTransaction();
        try {
          updateAdapter.h(option);
          db.setTransactionSuccessful();
          return Unit.a;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertIgnore(POIOption option, Continuation<? super Long> $completion) {
    return r_2.b(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The adapter's return value is passed back to the caller unchanged.
          long _result = insertAdapter.k(option);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The upsert logic lives in the interface's default method. y0_2.c supplies a continuation, so
   * everything that default does runs as one transaction.
   */
  @Override
  public Object upsert(POIOption option, Continuation<? super Unit> $completion) {
    // Runs the interface's default upsert inside a database transaction
    return y0_2.c(db, (transactionContinuation) -> POIOptionDao.DefaultImpls.upsert(POIOptionDao_Impl.this, option, transactionContinuation), $completion);
  }

  @Override
  public Object delete(POIOption option, Continuation<? super Unit> $completion) {
    return r_2.b(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // This uses the same transaction pattern as update, but with the delete adapter.
          deleteAdapter.h(option);
          db.setTransactionSuccessful();
          return Unit.a;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }
}
