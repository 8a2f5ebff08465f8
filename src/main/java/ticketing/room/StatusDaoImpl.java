/*
 * Stores, reads and clears TicketingStatus rows in a Room database through suspending calls,
 * following the same pattern as the product DAO but over six columns. Inserts and deletes each run
 * in their own transaction through CoroutinesRoom.execute. findByCode selects the rows whose
 * code_status matches and rebuilds each one as a TicketingStatus. One pair of converter instances
 * serves both the write binding and the read mapping.
 */
package ticketing.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;
import converter.LocalizableConverter;

import fr.selberex.android.datasource.room.entity.TicketingLocalizable;
import fr.selberex.android.datasource.room.entity.TicketingStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StatusDaoImpl implements StatusDao {
  /**
   * Database that every operation runs on; the adapter and the delete statement are built from it.
   */
  private final RoomDatabase db;

  /**
   * Binds six values per TicketingStatus, with renew_alert last, after the two localizable fields.
   */
  private final EntityInsertionAdapter<TicketingStatus> insertionAdapter;

  private final DateConverter dateConverter = new DateConverter();

  private final LocalizableConverter localizableConverter = new LocalizableConverter();

  private final SharedSQLiteStatement deleteStatement;

  public StatusDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TicketingStatus>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TicketingStatus value) {
        // Positions 1 to 6 follow the column list in createQuery; changing one side without the
        // other shifts values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCode_status());
        final Long _tmp;
        // A null converted date is stored as SQL NULL.
        _tmp = dateConverter.fromDate(value.getValidity_start());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final String _tmp_1;
        // Both localizable strings are bound with no null branch, and findByCode rejects a null
        // for either of them when reading.
        _tmp_1 = localizableConverter.fromLocalizable(value.getTitle());
        statement.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = localizableConverter.fromLocalizable(value.getCommercial_title());
        statement.bindString(5, _tmp_2);
        statement.bindLong(6, value.getRenew_alert());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL rather than 0. Any other id, say 3, is kept, and
        // OR REPLACE overwrites an existing row with id 3 instead of failing.
        return "INSERT OR REPLACE INTO `TicketingStatus` (`id`,`code_status`,`validity_start`,`title`,`commercial_title`,`renew_alert`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    // Shared by deleteAll; the DELETE has no arguments to bind.
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TicketingStatus";
        return _query;
      }
    };
  }

  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<TicketingStatus> statuses,
      Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a write transaction; the callable still adds its own
    // begin/end pair.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // An exception in insert skips setTransactionSuccessful, so endTransaction rolls back the
        // whole batch; an empty list commits without changing any rows.
        db.beginTransaction();
        try {
          insertionAdapter.insert(statuses);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally after endTransaction, so the statement goes back even when
        // the transaction or the call inside it throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // setTransactionSuccessful is reached only if this returns normally; otherwise the
            // delete is rolled back.
            _stmt.U();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findByCode(final String code,
      Continuation<? super List<TicketingStatus>> continuation) {
    // The single placeholder is compared with code_status; zero, one or several rows may match.
    final String _sql = "SELECT * FROM TicketingStatus WHERE code_status=(?)";
    // Sized for one argument and bound at call time, before the callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<TicketingStatus>>() {
      @Override
      public List<TicketingStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Positions are computed once from the column names and reused for every row.
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfCodeStatus = CursorUtil.d(_cursor, "code_status");
          final int _cursorIndexOfValidityStart = CursorUtil.d(_cursor, "validity_start");
          final int _cursorIndexOfTitle = CursorUtil.d(_cursor, "title");
          final int _cursorIndexOfCommercialTitle = CursorUtil.d(_cursor, "commercial_title");
          final int _cursorIndexOfRenewAlert = CursorUtil.d(_cursor, "renew_alert");
          // Presized to the row count; a code with no match yields an empty list.
          final List<TicketingStatus> _result = new ArrayList<TicketingStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketingStatus _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode_status;
            _tmpCode_status = _cursor.getInt(_cursorIndexOfCodeStatus);
            final Date _tmpValidity_start;
            final Long _tmp;
            // A NULL cell reaches the converter as a null Long, not as 0.
            if (_cursor.isNull(_cursorIndexOfValidityStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidityStart);
            }
            _tmpValidity_start = dateConverter.toDate(_tmp);
            // A null date aborts the whole call with IllegalStateException and discards rows
            // already mapped.
            if (_tmpValidity_start == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final TicketingLocalizable _tmpTitle;
            final String _tmp_1;
            // Read with getString and no isNull check; a null from the converter aborts the call.
            _tmp_1 = _cursor.getString(_cursorIndexOfTitle);
            _tmpTitle = localizableConverter.toLocalizable(_tmp_1);
            if (_tmpTitle == null) {
              throw new IllegalStateException("Expected NON-NULL 'fr.selberex.android.datasource.room.entity.TicketingLocalizable', but it was NULL.");
            }
            final TicketingLocalizable _tmpCommercial_title;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCommercialTitle);
            _tmpCommercial_title = localizableConverter.toLocalizable(_tmp_2);
            if (_tmpCommercial_title == null) {
              throw new IllegalStateException("Expected NON-NULL 'fr.selberex.android.datasource.room.entity.TicketingLocalizable', but it was NULL.");
            }
            final int _tmpRenew_alert;
            // renew_alert is read as int with no null check.
            _tmpRenew_alert = _cursor.getInt(_cursorIndexOfRenewAlert);
            // Argument order matches the column order of the insert binding.
            _item = new TicketingStatus(_tmpId,_tmpCode_status,_tmpValidity_start,_tmpTitle,_tmpCommercial_title,_tmpRenew_alert);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on every path, including a throw while a row is being mapped.
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }
}
