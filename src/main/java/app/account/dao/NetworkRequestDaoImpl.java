/*
 * Implements the NetworkRequest data-access interface on Room. Rows are written through an insert
 * adapter built in the constructor, read back in descending date order by getAll, and removed all
 * at once by deleteAll. Each coroutine method hands a Callable to CoroutinesRoom.execute and
 * returns through the given continuation. Reads use a pooled query released in a finally block,
 * and the delete runs inside its own transaction.
 */
package app.account.dao;

import am.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import a6.SupportSQLiteStatement;

import em.Continuation;

import fr.selberex.android.datasource.room.entity.NetworkRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import y5.CursorUtil;
import y5.DBUtil;

public final class NetworkRequestDaoImpl implements NetworkRequestDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<NetworkRequest> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public NetworkRequestDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<NetworkRequest>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity built with id 0 never stores the literal
        // key 0 and the table definition decides the key.
        return "INSERT OR REPLACE INTO `NetworkRequest` (`id`,`label`,`date`,`cURL`,`response`,`response_code`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, NetworkRequest entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLabel());
        statement.bindString(3, entity.getDate());
        statement.bindString(4, entity.getCURL());
        statement.bindString(5, entity.getResponse());
        // The response code is bound as a plain long with no null branch, because it is read back
        // with getInt as a primitive.
        statement.bindLong(6, entity.getResponseCode());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so the lowercase name here targets the same table the
        // insert adapter writes to.
        final String _query = "DELETE FROM networkrequest";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<NetworkRequest>> $completion) {
    // date is read as a string, so the descending order is a text comparison of the stored values.
    final String _sql = "SELECT * FROM networkrequest ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<NetworkRequest>>() {
      @Override
      public List<NetworkRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfCURL = CursorUtil.getColumnIndexOrThrow(_cursor, "cURL");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
          final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "response_code");
          final List<NetworkRequest> _result = new ArrayList<NetworkRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NetworkRequest _item;
            final int _tmpId;
            // Both the id and the response code are read as primitive ints, so a NULL column would
            // come back as whatever getInt returns, never null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpCURL;
            _tmpCURL = _cursor.getString(_cursorIndexOfCURL);
            final String _tmpResponse;
            _tmpResponse = _cursor.getString(_cursorIndexOfResponse);
            final int _tmpResponseCode;
            _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode);
            _item = new NetworkRequest(_tmpId,_tmpLabel,_tmpDate,_tmpCURL,_tmpResponse,_tmpResponseCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing in finally returns the query to Room's pool even when the mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO needs no type converters.
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared delete statement is acquired before the try block, so the finally below
        // releases exactly the statement that was taken.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // If the delete throws, this line is skipped and endTransaction rolls the delete back.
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
}
