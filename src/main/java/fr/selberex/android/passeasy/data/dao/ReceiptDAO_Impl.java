/*
 * Stores, deletes and observes receipt rows in the ReceiptDTO table of a RoomDatabase, mapping
 * each ReceiptDTO field to a column of the same name. The constructor builds two statement
 * adapters over that database: one binds all twelve fields for an insert-or-replace, the other
 * binds only the id for a delete. insert and delete each wrap their adapter call in a transaction.
 * getReceipts returns a LiveData that re-runs a LIKE query whenever the ReceiptDTO table is
 * invalidated and builds a fresh list of ReceiptDTO objects from the cursor each time. All three
 * instance operations use the database passed to the constructor.
 */
package fr.selberex.android.passeasy.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.selberex.android.passeasy.data.dto.ReceiptDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReceiptDAO_Impl implements ReceiptDAO {
    /**
     * Shared by both adapters and all three operations; transactions, queries and change tracking
     * all run against this one database.
     */
    private final RoomDatabase __database;

    /**
     * Holds the INSERT OR REPLACE statement and the binding of a ReceiptDTO's fields to its twelve
     * placeholders, in column order.
     */
    private final EntityInsertionAdapter<ReceiptDTO> __insertionAdapterOfReceiptDTO;

    /**
     * Deletes by primary key only, so a ReceiptDTO passed for deletion needs nothing but a correct
     * id.
     */
    private final EntityDeletionOrUpdateAdapter<ReceiptDTO> __deletionAdapterOfReceiptDTO;

    public ReceiptDAO_Impl(final RoomDatabase __db) {
        this.__database = __db;
        this.__insertionAdapterOfReceiptDTO = new EntityInsertionAdapter<ReceiptDTO>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an id of 0 as NULL, so an unsaved receipt with the default
                // id does not claim key 0 and the table's key rules pick the id. Because of OR
                // REPLACE, a receipt whose id matches an existing row overwrites that row.
                return "INSERT OR REPLACE INTO `ReceiptDTO` (`id`,`firstName`,`lastName`,`supportNumber`,`quantity`,`label`,`paymentMethod`,`transactionNumber`,`unitPrice`,`vatRates`,`purchaseDate`,`isPersonalized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ReceiptDTO entity) {
                // Placeholder numbers must match the column list in createQuery: 1 is id, 2
                // firstName, and so on through 12 for isPersonalized.
                statement.bindLong(1, entity.getId());
                // Each String field is checked first because bindString does not accept null; a
                // null field is stored as SQL NULL instead.
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getSupportNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSupportNumber());
                }
                // quantity is a primitive int, so it cannot be null and is bound directly.
                statement.bindLong(5, entity.getQuantity());
                if (entity.getLabel() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLabel());
                }
                if (entity.getPaymentMethod() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPaymentMethod());
                }
                if (entity.getTransactionNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTransactionNumber());
                }
                if (entity.getUnitPrice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUnitPrice());
                }
                if (entity.getVatRates() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getVatRates());
                }
                if (entity.getPurchaseDate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getPurchaseDate());
                }
                // SQLite has no boolean type, so isPersonalized is stored as 1 for true and 0 for
                // false. getReceipts reads it back with the same mapping.
                final int _tmp;
                _tmp = entity.isPersonalized() ? 1 : 0;
                statement.bindLong(12, _tmp);
            }
        };
        this.__deletionAdapterOfReceiptDTO = new EntityDeletionOrUpdateAdapter<ReceiptDTO>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ReceiptDTO` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ReceiptDTO entity) {
                // Only the id is bound, so the other fields of the passed receipt are ignored. If
                // no row has that id, the statement removes nothing and no error is raised.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    @Override
    public void insert(final ReceiptDTO receipt) {
        // Refuses the call when the current context is inside a suspending transaction, where a
        // blocking transaction here is not allowed.
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // The adapter call sits between beginTransaction and setTransactionSuccessful. If it
            // throws, the success mark is skipped and endTransaction in the finally block rolls
            // the work back.
            __insertionAdapterOfReceiptDTO.i(receipt);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    @Override
    public void delete(final ReceiptDTO receipt) {
        __database.assertNotSuspendingTransaction();
        __database.beginTransaction();
        try {
            // Same transaction pattern as insert: the delete commits only if the adapter returns
            // normally.
            __deletionAdapterOfReceiptDTO.handle(receipt);
            __database.setTransactionSuccessful();
        } finally {
            __database.endTransaction();
        }
    }

    /**
     * The argument is used as a LIKE pattern, not an exact match, so a caller can pass wildcards.
     * For example, "12%" returns every receipt whose support number starts with 12, and "_"
     * matches any single character.
     */
    @Override
    public LiveData<List<ReceiptDTO>> getReceipts(final String supportNumber) {
        // SQLite's LIKE ignores case for ASCII letters by default. A row whose supportNumber is
        // NULL never matches.
        final String _sql = "SELECT * FROM ReceiptDTO WHERE supportNumber LIKE ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null argument is bound as NULL, and LIKE NULL is never true, so the LiveData then
        // always holds an empty list.
        if (supportNumber == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, supportNumber);
        }
        // The statement is bound once, outside call(), and reused on every re-run. The LiveData
        // re-runs call() whenever the ReceiptDTO table is invalidated by a write. false means the
        // query is not wrapped in a transaction.
        return __database.getInvalidationTracker().createLiveData(new String[] {"ReceiptDTO"}, false, new Callable<List<ReceiptDTO>>() {
            @Override
            public List<ReceiptDTO> call() throws Exception {
                // Each run opens a new cursor over the shared statement. The finally block below
                // closes it even when reading a row throws.
                final Cursor _cursor = DBUtil.query(__database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.e(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.e(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.e(_cursor, "lastName");
                    final int _cursorIndexOfSupportNumber = CursorUtil.e(_cursor, "supportNumber");
                    final int _cursorIndexOfQuantity = CursorUtil.e(_cursor, "quantity");
                    final int _cursorIndexOfLabel = CursorUtil.e(_cursor, "label");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.e(_cursor, "paymentMethod");
                    final int _cursorIndexOfTransactionNumber = CursorUtil.e(_cursor, "transactionNumber");
                    final int _cursorIndexOfUnitPrice = CursorUtil.e(_cursor, "unitPrice");
                    final int _cursorIndexOfVatRates = CursorUtil.e(_cursor, "vatRates");
                    final int _cursorIndexOfPurchaseDate = CursorUtil.e(_cursor, "purchaseDate");
                    final int _cursorIndexOfIsPersonalized = CursorUtil.e(_cursor, "isPersonalized");
                    // Presized to the row count so the list need not grow while rows are added. A
                    // query with no matches yields an empty list, never null.
                    final List<ReceiptDTO> _result = new ArrayList<ReceiptDTO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ReceiptDTO _item;
                        _item = new ReceiptDTO();
                        final int _tmpId;
                        // id and quantity are read with getInt and set directly, with no null
                        // check, because their fields are primitive ints.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpFirstName;
                        // Each String column is checked with isNull before reading, so SQL NULL
                        // maps back to a null field, matching how the insert adapter stored null
                        // values.
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        _item.setFirstName(_tmpFirstName);
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        _item.setLastName(_tmpLastName);
                        final String _tmpSupportNumber;
                        if (_cursor.isNull(_cursorIndexOfSupportNumber)) {
                            _tmpSupportNumber = null;
                        } else {
                            _tmpSupportNumber = _cursor.getString(_cursorIndexOfSupportNumber);
                        }
                        _item.setSupportNumber(_tmpSupportNumber);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        _item.setQuantity(_tmpQuantity);
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        _item.setLabel(_tmpLabel);
                        final String _tmpPaymentMethod;
                        if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                            _tmpPaymentMethod = null;
                        } else {
                            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                        }
                        _item.setPaymentMethod(_tmpPaymentMethod);
                        final String _tmpTransactionNumber;
                        if (_cursor.isNull(_cursorIndexOfTransactionNumber)) {
                            _tmpTransactionNumber = null;
                        } else {
                            _tmpTransactionNumber = _cursor.getString(_cursorIndexOfTransactionNumber);
                        }
                        _item.setTransactionNumber(_tmpTransactionNumber);
                        final String _tmpUnitPrice;
                        if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                            _tmpUnitPrice = null;
                        } else {
                            _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                        }
                        _item.setUnitPrice(_tmpUnitPrice);
                        final String _tmpVatRates;
                        if (_cursor.isNull(_cursorIndexOfVatRates)) {
                            _tmpVatRates = null;
                        } else {
                            _tmpVatRates = _cursor.getString(_cursorIndexOfVatRates);
                        }
                        _item.setVatRates(_tmpVatRates);
                        final String _tmpPurchaseDate;
                        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
                            _tmpPurchaseDate = null;
                        } else {
                            _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
                        }
                        _item.setPurchaseDate(_tmpPurchaseDate);
                        final boolean _tmpIsPersonalized;
                        final int _tmp;
                        // Any non-zero value reads as true, so a stored 2 would also give a
                        // personalized receipt. Only 0 gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfIsPersonalized);
                        _tmpIsPersonalized = _tmp != 0;
                        _item.setPersonalized(_tmpIsPersonalized);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, including runs that fail partway. The
                    // statement stays open for later re-runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.h();
            }
        });
    }

    /**
     * Returns an empty list because every column maps directly to an int, boolean or String, so no
     * type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
