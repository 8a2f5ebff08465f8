/*
 * Stores and reads one account record in a Room-backed SQLite table. Most columns hold text that
 * converter objects produce from lists, a user object and a bank object. Writes take two forms: a
 * full-row INSERT OR REPLACE bound column by column through bindEntity, and partial UPDATE
 * statements that each change one or two columns of the row whose id is 1. The one read also
 * selects only id 1 and rebuilds the entity by passing each column back through the matching
 * converter. Each public operation is wrapped in CoroutinesRoom.execute and takes a trailing
 * Continuation, so callers use it as a suspending call.
 */
package app.account.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import fr.selberex.android.datasource.room.converters.UserConverter;
import fr.selberex.android.datasource.room.entity.AccountUserInfosEntity;
import fr.selberex.android.model.federation.TicketingBank;
import fr.selberex.android.rest.UserInfoRest;

import converters.AdressesConverter;
import converters.BankConverter;
import converters.Co2Converter;
import converters.StatusConverter;
import converters.SupportsConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase, one insertion adapter, six converter instances and nine shared
 * statements, all built once in the constructor and reused by every call on this DAO.
 */
public final class AccountUserInfosDaoImpl implements AccountUserInfosDao {
    /**
     * The database that the adapter and every shared statement are bound to; each method's
     * beginTransaction and endTransaction calls also go through it.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole entities with INSERT OR REPLACE, so a row that clashes on a unique key is
     * replaced instead of the insert failing.
     */
    private final EntityInsertionAdapter<AccountUserInfosEntity> __insertionAdapterOfAccountUserInfosEntity;

    /**
     * Converters live as long as the DAO, and the same instance serves both directions, e.g.
     * fromUserInfo on write and toUserInfo on read, so each pair must stay inverse for a stored
     * value to read back equal.
     */
    private final UserConverter userConverter = new UserConverter();

    private final Co2Converter co2Converter = new Co2Converter();

    private final SupportsConverter supportsConverter = new SupportsConverter();

    private final AdressesConverter adressesConverter = new AdressesConverter();

    private final BankConverter bankConverter = new BankConverter();

    private final StatusConverter statusConverter = new StatusConverter();

    /**
     * Each SharedSQLiteStatement wraps one fixed SQL string; acquire hands out a compiled
     * statement and release returns it, so every method that uses one pairs the two calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCo2;

    private final SharedSQLiteStatement __preparedStmtOfUpdateClubeo;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFederated;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSupports;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAdresses;

    private final SharedSQLiteStatement __preparedStmtOfUpdateBank;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only creates the adapter and statement objects; the SQL text is supplied later through
     * createQuery, when Room asks for it.
     */
    public AccountUserInfosDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountUserInfosEntity = new EntityInsertionAdapter<AccountUserInfosEntity>(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement,
                                AccountUserInfosEntity value) {
                // Binding is delegated to bindEntity so the placeholder order is kept in one
                // place.
                AccountUserInfosDaoImpl.this.bindEntity(statement, value);
            }

            @Override
            protected String createQuery() {
                // The 13 placeholders follow this column list in order, and bindEntity binds
                // indexes 1 to 13 in that same order, so adding or moving a column means changing
                // both.
                return "INSERT OR REPLACE INTO `AccountUserInfosEntity` (`id`,`user`,`last_refresh_user`,`co2`,`last_refresh_co2`,`clubeo`,`last_refresh_clubeo`,`supports`,`last_refresh_supports`,`isFederated`,`adresses`,`bank`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every UPDATE here targets only the row with id 1; if that row does not exist,
                // the statement matches nothing and finishes without error, so the row must first
                // be inserted with id 1.
                final String _query = "UPDATE AccountUserInfosEntity SET user=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCo2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the converted list and placeholder 2 the refresh time,
                // matching the bind order in updateCo2.
                final String _query = "UPDATE AccountUserInfosEntity SET co2=?, last_refresh_co2=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateClubeo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AccountUserInfosEntity SET clubeo=?, last_refresh_clubeo=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFederated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The flag is stored as an integer, 1 for true and 0 for false.
                final String _query = "UPDATE AccountUserInfosEntity SET isFederated=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSupports = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AccountUserInfosEntity SET supports=?, last_refresh_supports=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAdresses = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AccountUserInfosEntity SET adresses=?, last_refresh_supports=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBank = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AccountUserInfosEntity SET bank=?, last_refresh_supports=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AccountUserInfosEntity SET status=?, last_refresh_supports=? WHERE id=1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this empties the whole table, not only row 1.
                final String _query = "DELETE FROM AccountUserInfosEntity";
                return _query;
            }
        };
    }

    /**
     * Binds every entity field to the insert statement; each nullable value is checked first and
     * bound with bindNull when it is null.
     */
    private void bindEntity(SupportSQLiteStatement statement, AccountUserInfosEntity entity) {
        // The id is a primitive int, so it needs no null check.
        statement.bindLong(1, entity.getId());
        // Structured fields are turned into a string by their converter first, and a null
        // converter result, whatever its cause, is stored as SQL NULL.
        final String _tmp = userConverter.fromUserInfo(entity.getUser());
        if (_tmp == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmp);
        }
        if (entity.getLastRefreshUser() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLastRefreshUser());
        }
        // Lists are flattened to one text column by their converter, so the table holds no child
        // rows for them.
        final String _tmp_1 = co2Converter.fromList(entity.getCo2());
        if (_tmp_1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _tmp_1);
        }
        if (entity.getLastRefreshCo2() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getLastRefreshCo2());
        }
        if (entity.getClubeo() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getClubeo());
        }
        if (entity.getLastRefreshClubeo() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getLastRefreshClubeo());
        }
        final String _tmp_2 = supportsConverter.fromList(entity.getSupports());
        if (_tmp_2 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmp_2);
        }
        if (entity.getLastRefreshSupports() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getLastRefreshSupports());
        }
        // The nullable Boolean has three states: true becomes 1, false becomes 0, and null stays
        // NULL; getAccountUserInfos reverses this mapping.
        final Integer _tmp_3;
        if (entity.isFederated() == null) {
            _tmp_3 = null;
        } else {
            _tmp_3 = entity.isFederated() ? 1 : 0;
        }
        if (_tmp_3 == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, _tmp_3);
        }
        final String _tmp_4 = adressesConverter.fromList(entity.getAdresses());
        if (_tmp_4 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmp_4);
        }
        // The bank is a single object rather than a list, so it goes through fromBank instead of
        // fromList.
        final String _tmp_5 = bankConverter.fromBank(entity.getBank());
        if (_tmp_5 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmp_5);
        }
        final String _tmp_6 = statusConverter.fromList(entity.getStatus());
        if (_tmp_6 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmp_6);
        }
    }

    /**
     * The Object return and trailing Continuation are how a Kotlin suspend function appears to
     * Java: the value is either the finished result or the coroutine suspension marker.
     */
    @Override
    public Object insert(final AccountUserInfosEntity entity, Continuation<? super Unit> arg1) {
        // The true flag tells Room this callable writes inside a transaction, which matches the
        // begin and end pair it runs.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if insert returns, so an exception
                // skips it, and endTransaction in finally then rolls the transaction back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfAccountUserInfosEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    /**
     * Reads row 1 and rebuilds an AccountUserInfosEntity from it, or yields null when no such row
     * exists, e.g. right after deleteAll.
     */
    @Override
    public Object getAccountUserInfos(Continuation<? super AccountUserInfosEntity> arg1) {
        final String _sql = "SELECT * FROM AccountUserInfosEntity WHERE id=1";
        // The query binds no arguments, hence the count of 0.
        final RoomSQLiteQuery _spncStatement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means this read is not wrapped in a transaction, unlike every write in this class.
        return CoroutinesRoom.execute(__db, false, DBUtil.a(), new Callable<AccountUserInfosEntity>() {
            @Override
            public AccountUserInfosEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _spncStatement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
                    final int _cursorIndexOfUser = CursorUtil.d(_cursor, "user");
                    final int _cursorIndexOfLastRefreshUser = CursorUtil.d(_cursor, "last_refresh_user");
                    final int _cursorIndexOfCo2 = CursorUtil.d(_cursor, "co2");
                    final int _cursorIndexOfLastRefreshCo2 = CursorUtil.d(_cursor, "last_refresh_co2");
                    final int _cursorIndexOfClubeo = CursorUtil.d(_cursor, "clubeo");
                    final int _cursorIndexOfLastRefreshClubeo = CursorUtil.d(_cursor, "last_refresh_clubeo");
                    final int _cursorIndexOfSupports = CursorUtil.d(_cursor, "supports");
                    final int _cursorIndexOfLastRefreshSupports = CursorUtil.d(_cursor, "last_refresh_supports");
                    final int _cursorIndexOfIsFederated = CursorUtil.d(_cursor, "isFederated");
                    final int _cursorIndexOfAdresses = CursorUtil.d(_cursor, "adresses");
                    final int _cursorIndexOfBank = CursorUtil.d(_cursor, "bank");
                    final int _cursorIndexOfStatus = CursorUtil.d(_cursor, "status");
                    final AccountUserInfosEntity _result;
                    // Only the first row is read; with no row the result is null, not an
                    // exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        // Each nullable column is tested with isNull before getString, so a NULL
                        // column becomes a null String that the converter then receives.
                        if (_cursor.isNull(_cursorIndexOfUser)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfUser);
                        }
                        final UserInfoRest _tmpUser;
                        // The converter gets the raw string, possibly null, and its output goes
                        // into the entity unchanged.
                        _tmpUser = userConverter.toUserInfo(_tmp);
                        final String _tmpLastRefreshUser;
                        if (_cursor.isNull(_cursorIndexOfLastRefreshUser)) {
                            _tmpLastRefreshUser = null;
                        } else {
                            _tmpLastRefreshUser = _cursor.getString(_cursorIndexOfLastRefreshUser);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCo2)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCo2);
                        }
                        final List _tmpCo2;
                        _tmpCo2 = co2Converter.toList(_tmp_1);
                        final String _tmpLastRefreshCo2;
                        if (_cursor.isNull(_cursorIndexOfLastRefreshCo2)) {
                            _tmpLastRefreshCo2 = null;
                        } else {
                            _tmpLastRefreshCo2 = _cursor.getString(_cursorIndexOfLastRefreshCo2);
                        }
                        final String _tmpClubeo;
                        if (_cursor.isNull(_cursorIndexOfClubeo)) {
                            _tmpClubeo = null;
                        } else {
                            _tmpClubeo = _cursor.getString(_cursorIndexOfClubeo);
                        }
                        final String _tmpLastRefreshClubeo;
                        if (_cursor.isNull(_cursorIndexOfLastRefreshClubeo)) {
                            _tmpLastRefreshClubeo = null;
                        } else {
                            _tmpLastRefreshClubeo = _cursor.getString(_cursorIndexOfLastRefreshClubeo);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSupports)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSupports);
                        }
                        final List _tmpSupports;
                        _tmpSupports = supportsConverter.toList(_tmp_2);
                        final String _tmpLastRefreshSupports;
                        if (_cursor.isNull(_cursorIndexOfLastRefreshSupports)) {
                            _tmpLastRefreshSupports = null;
                        } else {
                            _tmpLastRefreshSupports = _cursor.getString(_cursorIndexOfLastRefreshSupports);
                        }
                        final Boolean _tmpIsFederated;
                        final Integer _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfIsFederated)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFederated);
                        }
                        // Any non-zero stored integer reads as true, 0 as false and NULL as null;
                        // e.g. the 1 written by updateFederated(true) comes back as true.
                        _tmpIsFederated = _tmp_3 == null ? null : _tmp_3 != 0;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfAdresses)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfAdresses);
                        }
                        final List _tmpAdresses;
                        _tmpAdresses = adressesConverter.toList(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfBank)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfBank);
                        }
                        final TicketingBank _tmpBank;
                        _tmpBank = bankConverter.toBank(_tmp_5);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final List _tmpStatus;
                        _tmpStatus = statusConverter.toList(_tmp_6);
                        // Arguments follow the insert's column order, so a new column has to be
                        // added here, in bindEntity and in the insert SQL together.
                        _result = new AccountUserInfosEntity(_tmpId,_tmpUser,_tmpLastRefreshUser,_tmpCo2,_tmpLastRefreshCo2,_tmpClubeo,_tmpLastRefreshClubeo,_tmpSupports,_tmpLastRefreshSupports,_tmpIsFederated,_tmpAdresses,_tmpBank,_tmpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Cleanup sits in finally so the cursor is closed even when a converter throws
                    // while the row is read.
                    _cursor.close();
                    _spncStatement.f();
                }
            }
        }, arg1);
    }

    /**
     * Writes the converted list and its refresh time to row 1 in one statement, so both columns
     * change together or not at all.
     */
    @Override
    public Object updateCo2(final List co2, final String last_refresh,
                            Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire may return a statement reused from an earlier call, so both placeholders
                // are bound again on every call before it runs.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCo2.acquire();
                int _argIndex = 1;
                // Uses the same converter as the insert and read paths, so this column keeps the
                // format that getAccountUserInfos expects.
                final String _tmp = co2Converter.fromList(co2);
                _stmt.bindString(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindString(_argIndex, last_refresh);
                // The outer try guards only the release, so the statement goes back to its
                // SharedSQLiteStatement whether the transaction commits or throws.
                try {
                    // U is called between beginTransaction and setTransactionSuccessful; if it
                    // throws, the success mark is skipped and endTransaction rolls back.
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateCo2.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Same steps as updateCo2, but the first value is bound as given, without a converter, because
     * this column holds a plain string.
     */
    @Override
    public Object updateClubeo(final String clubeo, final String last_refresh,
                               Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClubeo.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, clubeo);
                _argIndex = 2;
                _stmt.bindString(_argIndex, last_refresh);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateClubeo.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Unlike the insert path, the flag here is a primitive boolean, so this method stores only 1
     * or 0 and never NULL.
     */
    @Override
    public Object updateFederated(final boolean isFederated, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFederated.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex,  (isFederated ? 1 : 0));
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateFederated.release(_stmt);
                }
            }
        }, arg1);
    }

    /**
     * Changes only the user column; last_refresh_user keeps its old value because this UPDATE
     * names no refresh column.
     */
    @Override
    public Object updateUser(final UserInfoRest user, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
                int _argIndex = 1;
                // The user is serialized with the same converter that bindEntity uses, so an
                // updated user reads back the same way as an inserted one.
                final String _tmp = userConverter.fromUserInfo(user);
                _stmt.bindString(_argIndex, _tmp);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateUser.release(_stmt);
                }
            }
        }, arg1);
    }

    /**
     * Converts the list with adressesConverter and writes it to row 1 together with the given
     * refresh time, in the same transaction pattern as updateCo2.
     */
    @Override
    public Object updateAdresses(final List adresses, final String last_refresh,
                                 Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdresses.acquire();
                int _argIndex = 1;
                final String _tmp = adressesConverter.fromList(adresses);
                _stmt.bindString(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindString(_argIndex, last_refresh);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateAdresses.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Writes the converted bank and a refresh time to row 1 in its own transaction.
     */
    @Override
    public Object updateBank(final TicketingBank bank, final String last_refresh,
                             Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBank.acquire();
                int _argIndex = 1;
                final String _tmp = bankConverter.fromBank(bank);
                // This is the only update that checks the converter output, binding NULL when
                // fromBank returns null.
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindString(_argIndex, last_refresh);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateBank.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Follows updateCo2's steps with statusConverter, binding the converted list and then the
     * refresh time to row 1.
     */
    @Override
    public Object updateStatus(final List status, final String last_refresh,
                               Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
                int _argIndex = 1;
                final String _tmp = statusConverter.fromList(status);
                _stmt.bindString(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindString(_argIndex, last_refresh);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateStatus.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Same flow as updateCo2, using supportsConverter for the list and writing the given refresh
     * time beside it.
     */
    @Override
    public Object updateSupports(final List supports, final String last_refresh,
                                 Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSupports.acquire();
                int _argIndex = 1;
                final String _tmp = supportsConverter.fromList(supports);
                _stmt.bindString(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindString(_argIndex, last_refresh);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateSupports.release(_stmt);
                }
            }
        }, arg2);
    }

    /**
     * Clears the table, after which getAccountUserInfos returns null and each update matches no
     * row until insert runs again.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> arg0) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement has no placeholders, so it runs as acquired, with nothing bound.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.U();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, arg0);
    }

    /**
     * Static and stateless; it returns an empty list on every call.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
