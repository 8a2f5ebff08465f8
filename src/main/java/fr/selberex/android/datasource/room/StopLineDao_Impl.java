/*
 * Maintains the stoppointlines link table, whose rows pair an idstoppoint with an idline, through
 * Room with three suspending writes. Inserts use INSERT OR REPLACE, and deletes use two shared
 * statements, one per column. Each write runs in its own transaction, which commits only once
 * setTransactionSuccessful is reached. Shared statements are released after their transaction
 * ends.
 */
package fr.selberex.android.datasource.room;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import fr.selberex.android.model.StopLine;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lb.u_2;

import n2.f_2;

import ob.d_2;

public final class StopLineDao_Impl implements StopLineDao {
  private final RoomDatabase __db;

  /**
   * Binds idstoppoint, then idline; a pair that clashes with an existing key is replaced rather
   * than rejected.
   */
  private final EntityInsertionAdapter<StopLine> __insertAdapterOfStopLine;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByStopPoint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLine;

  public StopLineDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStopLine = new EntityInsertionAdapter<StopLine>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stoppointlines` (`idstoppoint`,`idline`) VALUES (?,?)";
      }

      @Override
      public void bind(final f_2 statement,
          final StopLine entity) {
        if (entity.getIdStopPoint() == null) {
          statement.P0(1);
        } else {
          statement.F(1, entity.getIdStopPoint());
        }
        if (entity.getIdLine() == null) {
          statement.P0(2);
        } else {
          statement.F(2, entity.getIdLine());
        }
      }
    };
    this.__preparedStmtOfDeleteByStopPoint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stoppointlines WHERE idstoppoint=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stoppointlines WHERE idline=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertStopLines(final List<StopLine> idStopLines,
      final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // Every pair in the list goes in under one transaction, so a failing row rolls back the
          // whole batch.
          __insertAdapterOfStopLine.insert(idStopLines);
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStopLinesByArea(final String idStopArea,
      final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // idStopArea is bound against the idstoppoint column, so every line linked to that stop
        // point is removed by one statement.
        final f_2 _stmt = __preparedStmtOfDeleteByStopPoint.acquire();
        if (idStopArea == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, idStopArea);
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

  @Override
  public Object deleteStopLinesById(final String idLine, final d_2<? super u_2> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<u_2>() {
      @Override
      public u_2 call() throws Exception {
        // Removes every row with this idline, across all stop points.
        final f_2 _stmt = __preparedStmtOfDeleteByLine.acquire();
        if (idLine == null) {
          _stmt.P0(1);
        } else {
          _stmt.F(1, idLine);
        }
        __db.beginTransaction();
        try {
          _stmt.N();
          __db.setTransactionSuccessful();
          return u_2.a;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the shared statement is reused only once this run is
          // done, even when the delete throws.
          __preparedStmtOfDeleteByLine.release(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because both columns are bound directly, without type converters.
    return Collections.emptyList();
  }
}
