/*
 * Stores, reads and clears TicketingProduct rows in a Room database through suspending calls.
 * Writes go through a 16-column INSERT OR REPLACE adapter and a shared DELETE statement, each run
 * inside its own transaction through CoroutinesRoom.execute. Reads run a parameterised SELECT on
 * the product code and rebuild every cursor row as a TicketingProduct. One date converter and one
 * localizable converter serve both the write binding and the read mapping, so whatever a value is
 * written as must convert back through the same instance.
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
import fr.selberex.android.datasource.room.entity.TicketingProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProductDaoImpl implements ProductDao {
  /**
   * Database that every operation runs on; the insertion adapter and the delete statement are also
   * built from it.
   */
  private final RoomDatabase db;

  /**
   * Binds one TicketingProduct per execution; insertAll hands it the whole list.
   */
  private final EntityInsertionAdapter<TicketingProduct> insertionAdapter;

  /**
   * Turns validity_start into a nullable Long for bind and back into a Date in findByCode.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Turns the six localizable fields into strings for bind and back in findByCode.
   */
  private final LocalizableConverter localizableConverter = new LocalizableConverter();

  /**
   * Reusable DELETE statement; deleteAll must acquire it before use and release it afterwards.
   */
  private final SharedSQLiteStatement deleteStatement;

  public ProductDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TicketingProduct>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, TicketingProduct value) {
        // Positions 1 to 16 follow the column list in createQuery exactly; changing the order on
        // one side without the other writes values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCode_product());
        statement.bindLong(3, value.getType());
        statement.bindLong(4, value.getConsultation_priority());
        statement.bindLong(5, value.getSale_priority());
        statement.bindLong(6, value.getRenew_alert());
        final Long _tmp;
        // A null from the converter is stored as SQL NULL rather than as a number.
        _tmp = dateConverter.fromDate(value.getValidity_start());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        final String _tmp_1;
        // The six localizable strings are bound with no null branch, unlike validity_start and the
        // three text columns further down; findByCode also rejects a null for each of them when
        // reading.
        _tmp_1 = localizableConverter.fromLocalizable(value.getTitle());
        statement.bindString(8, _tmp_1);
        final String _tmp_2;
        _tmp_2 = localizableConverter.fromLocalizable(value.getCommercial_title());
        statement.bindString(9, _tmp_2);
        final String _tmp_3;
        _tmp_3 = localizableConverter.fromLocalizable(value.getDescription_long());
        statement.bindString(10, _tmp_3);
        final String _tmp_4;
        _tmp_4 = localizableConverter.fromLocalizable(value.getDescription_short());
        statement.bindString(11, _tmp_4);
        final String _tmp_5;
        _tmp_5 = localizableConverter.fromLocalizable(value.getAlert());
        statement.bindString(12, _tmp_5);
        final String _tmp_6;
        _tmp_6 = localizableConverter.fromLocalizable(value.getComplement());
        statement.bindString(13, _tmp_6);
        // nature, value and value_unit are optional: a null is stored as SQL NULL and comes back
        // as null.
        if (value.getNature() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getNature());
        }
        if (value.getValue() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getValue());
        }
        if (value.getValue_unit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getValue_unit());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL rather than 0. Any other id, say 5, is kept, and
        // OR REPLACE then overwrites a row already holding id 5 instead of failing.
        return "INSERT OR REPLACE INTO `TicketingProduct` (`id`,`code_product`,`type`,`consultation_priority`,`sale_priority`,`renew_alert`,`validity_start`,`title`,`commercial_title`,`description_long`,`description_short`,`alert`,`complement`,`nature`,`value`,`value_unit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Shared by every deleteAll call; the DELETE takes no arguments, so nothing is bound before it
    // runs.
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TicketingProduct";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list, raw-typed.
   */
  public static List getEmptyList() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<TicketingProduct> products,
      Continuation<? super Unit> continuation) {
    // The true flag has CoroutinesRoom.execute run the callable as a write transaction; the
    // callable still wraps the insert in its own begin/end pair.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws partway, setTransactionSuccessful is skipped and endTransaction rolls
        // back, so the list is stored whole or not at all; an empty list commits with no rows
        // changed.
        db.beginTransaction();
        try {
          insertionAdapter.insert(products);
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
        // Acquired before the transaction starts and released in the outer finally after
        // endTransaction, so the statement goes back even when the transaction fails.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // setTransactionSuccessful is reached only if this call returns normally; otherwise
            // endTransaction rolls the delete back.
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
      Continuation<? super List<TicketingProduct>> continuation) {
    // A single placeholder compared with code_product; the result may hold several rows or none.
    final String _sql = "SELECT * FROM TicketingProduct WHERE code_product=(?)";
    // Sized for one argument to match the single placeholder, and bound at call time, before the
    // callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    // Lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<TicketingProduct>>() {
      @Override
      public List<TicketingProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each position is computed once from its column name before the loop and reused for
          // every row, so the per-row reads go by int position.
          final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
          final int _cursorIndexOfCodeProduct = CursorUtil.d(_cursor, "code_product");
          final int _cursorIndexOfType = CursorUtil.d(_cursor, "type");
          final int _cursorIndexOfConsultationPriority = CursorUtil.d(_cursor, "consultation_priority");
          final int _cursorIndexOfSalePriority = CursorUtil.d(_cursor, "sale_priority");
          final int _cursorIndexOfRenewAlert = CursorUtil.d(_cursor, "renew_alert");
          final int _cursorIndexOfValidityStart = CursorUtil.d(_cursor, "validity_start");
          final int _cursorIndexOfTitle = CursorUtil.d(_cursor, "title");
          final int _cursorIndexOfCommercialTitle = CursorUtil.d(_cursor, "commercial_title");
          final int _cursorIndexOfDescriptionLong = CursorUtil.d(_cursor, "description_long");
          final int _cursorIndexOfDescriptionShort = CursorUtil.d(_cursor, "description_short");
          final int _cursorIndexOfAlert = CursorUtil.d(_cursor, "alert");
          final int _cursorIndexOfComplement = CursorUtil.d(_cursor, "complement");
          final int _cursorIndexOfNature = CursorUtil.d(_cursor, "nature");
          final int _cursorIndexOfValue = CursorUtil.d(_cursor, "value");
          final int _cursorIndexOfValueUnit = CursorUtil.d(_cursor, "value_unit");
          // Presized to the row count; a code with no match yields an empty list.
          final List<TicketingProduct> _result = new ArrayList<TicketingProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketingProduct _item;
            final int _tmpId;
            // id, code_product, type, both priorities and renew_alert are read as int with no null
            // check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode_product;
            _tmpCode_product = _cursor.getInt(_cursorIndexOfCodeProduct);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpConsultation_priority;
            _tmpConsultation_priority = _cursor.getInt(_cursorIndexOfConsultationPriority);
            final int _tmpSale_priority;
            _tmpSale_priority = _cursor.getInt(_cursorIndexOfSalePriority);
            final int _tmpRenew_alert;
            _tmpRenew_alert = _cursor.getInt(_cursorIndexOfRenewAlert);
            final Date _tmpValidity_start;
            final Long _tmp;
            // A NULL cell reaches the converter as a null Long instead of being read as 0 by
            // getLong.
            if (_cursor.isNull(_cursorIndexOfValidityStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfValidityStart);
            }
            _tmpValidity_start = dateConverter.toDate(_tmp);
            // A null here aborts the whole call with IllegalStateException and discards rows
            // already mapped, so a single row with an unconvertible validity_start makes the query
            // fail.
            if (_tmpValidity_start == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final TicketingLocalizable _tmpTitle;
            final String _tmp_1;
            // The localizable columns are read with getString and no isNull check; the converter
            // decides what a NULL cell becomes, and a null result aborts the call as
            // validity_start does.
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
            final TicketingLocalizable _tmpDescription_long;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDescriptionLong);
            _tmpDescription_long = localizableConverter.toLocalizable(_tmp_3);
            if (_tmpDescription_long == null) {
              throw new IllegalStateException("Expected NON-NULL 'fr.selberex.android.datasource.room.entity.TicketingLocalizable', but it was NULL.");
            }
            final TicketingLocalizable _tmpDescription_short;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfDescriptionShort);
            _tmpDescription_short = localizableConverter.toLocalizable(_tmp_4);
            if (_tmpDescription_short == null) {
              throw new IllegalStateException("Expected NON-NULL 'fr.selberex.android.datasource.room.entity.TicketingLocalizable', but it was NULL.");
            }
            final TicketingLocalizable _tmpAlert;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAlert);
            _tmpAlert = localizableConverter.toLocalizable(_tmp_5);
            if (_tmpAlert == null) {
              throw new IllegalStateException("Expected NON-NULL 'fr.selberex.android.datasource.room.entity.TicketingLocalizable', but it was NULL.");
            }
            final TicketingLocalizable _tmpComplement;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfComplement);
            _tmpComplement = localizableConverter.toLocalizable(_tmp_6);
            if (_tmpComplement == null) {
              throw new IllegalStateException("Expected NON-NULL 'fr.selberex.android.datasource.room.entity.TicketingLocalizable', but it was NULL.");
            }
            final String _tmpNature;
            // Only these three text columns keep SQL NULL as a null field.
            if (_cursor.isNull(_cursorIndexOfNature)) {
              _tmpNature = null;
            } else {
              _tmpNature = _cursor.getString(_cursorIndexOfNature);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpValue_unit;
            if (_cursor.isNull(_cursorIndexOfValueUnit)) {
              _tmpValue_unit = null;
            } else {
              _tmpValue_unit = _cursor.getString(_cursorIndexOfValueUnit);
            }
            // Constructor arguments follow the same column order as the insert binding.
            _item = new TicketingProduct(_tmpId,_tmpCode_product,_tmpType,_tmpConsultation_priority,_tmpSale_priority,_tmpRenew_alert,_tmpValidity_start,_tmpTitle,_tmpCommercial_title,_tmpDescription_long,_tmpDescription_short,_tmpAlert,_tmpComplement,_tmpNature,_tmpValue,_tmpValue_unit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cleanup steps run on every path, including when a row throws while being mapped.
          _cursor.close();
          _statement.f();
        }
      }
    }, continuation);
  }
}
