/*
 * Builds the Room database that holds receipts in a single ReceiptDTO table. createOpenHelper
 * wires a delegate whose overrides create, drop and validate that table and pass open events on to
 * any registered callbacks. The other overrides set up change tracking on the same table, empty
 * it, and hand out one shared ReceiptDAO_Impl.
 */
package fr.selberex.android.passeasy.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fr.selberex.android.passeasy.data.dao.ReceiptDAO;
import fr.selberex.android.passeasy.data.dao.ReceiptDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database creation
 */
public final class PasseasyDataBase_Impl extends PasseasyDataBase {
    /**
     * Cached DAO instance; it is volatile so that a thread seeing it non-null in the unlocked
     * check of receiptDAO also sees it fully built.
     */
    private volatile ReceiptDAO _receiptDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper gets the delegate below plus two hash strings; the first is the same string
        // the table-creation body writes into room_master_table, so a schema change has to update
        // both together.
        final RoomOpenHelper openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(3) {
            @Override
            public void a(SupportSQLiteDatabase _db) {
                // The column names, types and NOT NULL flags here must match the expected
                // TableInfo built in g and the twelve-column insert statement in ReceiptDAO_Impl,
                // or validation in g fails for a database created by this statement.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `lastName` TEXT, `supportNumber` TEXT, `quantity` INTEGER NOT NULL, `label` TEXT, `paymentMethod` TEXT, `transactionNumber` TEXT, `unitPrice` TEXT, `vatRates` TEXT, `purchaseDate` TEXT, `isPersonalized` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps one row with this id, so running this body again overwrites the
                // stored hash instead of failing on the primary key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '114d33e680d4de29996a8ca3822aa7fe')");
            }

            @Override
            public void b(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ReceiptDTO`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before any callback's c is
                // called, so those callbacks already find the opened database in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(SupportSQLiteDatabase _db) {
            }

            @Override
            public void f(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
                // Expected schema, sized for its twelve columns; id is the only column with a
                // primary-key position (1), and id, quantity and isPersonalized are the only ones
                // marked not-null, mirroring the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsReceiptDTO = new HashMap<String, TableInfo.Column>(12);
                _columnsReceiptDTO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsReceiptDTO.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("supportNumber", new TableInfo.Column("supportNumber", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                _columnsReceiptDTO.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("transactionNumber", new TableInfo.Column("transactionNumber", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("vatRates", new TableInfo.Column("vatRates", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("purchaseDate", new TableInfo.Column("purchaseDate", "TEXT", false, 0, null, 1));
                _columnsReceiptDTO.put("isPersonalized", new TableInfo.Column("isPersonalized", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptDTO = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReceiptDTO = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReceiptDTO = new TableInfo("ReceiptDTO", _columnsReceiptDTO, _foreignKeysReceiptDTO, _indicesReceiptDTO);
                // Reads the table as it exists in the opened file; no foreign keys or indices are
                // expected, so any found there also fail the equality check, and the failure
                // message prints both descriptions.
                final TableInfo _existingReceiptDTO = TableInfo.read(_db, "ReceiptDTO");
                if (!_infoReceiptDTO.equals(_existingReceiptDTO)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReceiptDTO(fr.selberex.android.passeasy.data.dto.ReceiptDTO).\n"
                            + " Expected:\n" + _infoReceiptDTO + "\n"
                            + " Found:\n" + _existingReceiptDTO);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "114d33e680d4de29996a8ca3822aa7fe", "16c7c54ad57a3982a497ab4e4378de15");
        // The platform open helper is built from the caller's context and name with the Room
        // helper as its callback, so open events pass through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, the tracker watches only ReceiptDTO, which is what lets
        // the LiveData from getReceipts refresh after writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReceiptDTO");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().s0();
        try {
            // The delete runs in a transaction; if execSQL throws, setTransactionSuccessful is
            // never reached and endTransaction in finally rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ReceiptDTO`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is requested and its result
            // closed, then VACUUM rebuilds the file to free the deleted pages, but only when W0()
            // returns false.
            _db.u0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.W0()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ReceiptDAO_Impl needs no type converters, so this entry maps to an empty list.
        _typeConvertersMap.put(ReceiptDAO.class, ReceiptDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ReceiptDAO receiptDAO() {
        // Double-checked locking: the unlocked read serves the common case, and the second null
        // check inside the lock stops two threads that both saw null from building two DAOs.
        if (_receiptDao != null) {
            return _receiptDao;
        } else {
            synchronized(this) {
                if(_receiptDao == null) {
                    _receiptDao = new ReceiptDAO_Impl(this);
                }
                return _receiptDao;
            }
        }
    }
}
