/*
 * Stores and reads validation records and their dumps in a Room database on behalf of
 * ValidationRepositoryInterface. Writes go through adapter and statement objects built once in the
 * constructor, and each write runs in its own transaction that is committed only if the step
 * returns normally. Reads build SQL by hand, run it through DBUtil, and map each cursor column
 * into a Validation, rebuilding an optional Dump from the columns with an embedded prefix on the
 * same row. Every public method first calls the database's assertNotSuspendingTransaction guard
 * and then does its work synchronously on the calling thread.
 */
package eu.zensarel.validation;

import a6.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import eu.zensarel.sdkticketing.shared.room.AppDatabase_Impl;
import eu.zensarel.sdkticketing.shared.room.DataBaseComplexFieldConverter;
import eu.zensarel.sdkticketing.validation.domain.entities.Dump;
import eu.zensarel.sdkticketing.validation.domain.entities.FileData;
import eu.zensarel.sdkticketing.validation.domain.entities.Validation;
import eu.zensarel.sdkticketing.validation.domain.repositoryinterface.ValidationRepositoryInterface;

import java.util.ArrayList;

import y5.CursorUtil;
import y5.DBUtil;

/**
 * Holds one database and the helpers bound to it; every field is final and set in the constructor,
 * so the same helpers serve every call on this instance.
 */
public final class RoomValidationRepository implements ValidationRepositoryInterface {
    /**
     * Database that every helper below was created against; all transactions and hand-written
     * queries in this class go through it.
     */
    public final AppDatabase_Impl __db;

    /**
     * Writes a Validation row; in this class it is used only by insertValidation.
     */
    public final ValidationInsertionAdapter __insertionAdapterOfValidation;

    /**
     * Applies a Validation to stored data through handle; in this class it is used only by update.
     */
    public final ValidationUpdateAdapter validationUpdateAdapter;

    /**
     * Writes a Dump row; in this class it is used only by insertDump.
     */
    public final DumpInsertionAdapter __insertionAdapterOfDump;

    /**
     * Reusable delete statement for validations. A caller acquires it, passes the id, and gives it
     * back with release, which deleteValidationFor does in a finally block.
     */
    public final ValidationDeleteStatement __preparedStmtOfDeleteValidationFor;

    /**
     * Reusable delete statement for dumps, with the same acquire, fill and release cycle, driven
     * by deleteDumpFor.
     */
    public final DumpDeleteStatement __preparedStmtOfDeleteDumpFor;

    /**
     * Turns the stored card-image text back into a list of FileData when a Dump is rebuilt from a
     * query row. It is created here, not passed in, so each repository has its own converter.
     */
    public final DataBaseComplexFieldConverter fieldConverter = new DataBaseComplexFieldConverter();

    /**
     * Builds every helper against the given database. The two insertion adapters and the update
     * adapter also receive this repository, while the two delete statements receive only the
     * database.
     */
    public RoomValidationRepository(final AppDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfDump = new DumpInsertionAdapter(this, database);
        this.__insertionAdapterOfValidation = new ValidationInsertionAdapter(this, database);
        this.validationUpdateAdapter = new ValidationUpdateAdapter(this, database);
        this.__preparedStmtOfDeleteValidationFor = new ValidationDeleteStatement(database);
        this.__preparedStmtOfDeleteDumpFor = new DumpDeleteStatement(database);
    }

    /**
     * Inserts one Dump in its own transaction. If the adapter throws, setTransactionSuccessful is
     * skipped, endTransaction in the finally block rolls the insert back, and the exception still
     * reaches the caller.
     */
    @Override
    public void insertDump(final Dump dump) {
        // The guard runs before beginTransaction, so a blocking transaction is not opened from
        // inside a suspending one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDump.insert(dump);
            // The success flag is set only after the insert returns; without it, endTransaction
            // discards the write.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same commit-or-roll-back shape as insertDump, but for a Validation row. This method does not
     * write to the dump table itself; storing a dump is a separate call to insertDump.
     */
    @Override
    public void insertValidation(final Validation validation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs inside the open transaction, so a failure here leaves nothing from this call
            // behind.
            __insertionAdapterOfValidation.insert(validation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes changes to an existing Validation inside one transaction; a thrown exception ends the
     * transaction without the success flag, so nothing from this call is kept.
     */
    @Override
    public void update(final Validation validation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Whatever handle reports back is ignored here; only whether it throws decides between
            // commit and rollback.
            validationUpdateAdapter.handle(validation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes validations matching the given id. The shared prepared statement is filled, run
     * inside a transaction, and then handed back.
     */
    @Override
    public void deleteValidationFor(final String validationId) {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and released in the outer finally, so it
        // goes back whether the transaction commits, rolls back or fails to start.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValidationFor.acquire();
        // Statement arguments count from 1, as SQLite placeholders do.
        int _argIndex = 1;
        // The id goes to M at the first argument position before any transaction is opened.
        _stmt.M(_argIndex, validationId);
        try {
            // The transaction is nested inside the release try, so endTransaction always runs
            // before the statement is released.
            __db.beginTransaction();
            try {
                // U is called only while the transaction is open; the success flag follows only if
                // it returns.
                _stmt.U();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Pairs with acquire above and runs on every path out of the method.
            __preparedStmtOfDeleteValidationFor.release(_stmt);
        }
    }

    /**
     * Mirrors deleteValidationFor, but uses the dump delete statement and a dump id.
     */
    @Override
    public void deleteDumpFor(final String dumpId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, as in
        // deleteValidationFor.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDumpFor.acquire();
        int _argIndex = 1;
        // The dump id goes to M at argument position 1, ahead of the transaction.
        _stmt.M(_argIndex, dumpId);
        try {
            __db.beginTransaction();
            try {
                // Called only inside the open transaction, so a throw here leaves the success flag
                // unset and the delete is rolled back.
                _stmt.U();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Hands the statement back on every exit path, including after a rollback.
            __preparedStmtOfDeleteDumpFor.release(_stmt);
        }
    }

    /**
     * Recupera o último elemento de uma validação para um determinado ID de serviço.
     *
     * @param serviceId O ID do serviço para o qual a última validação deve ser recuperada.
     * @return A última validação para o ID de serviço especificado, ou null se não houver dados.
     */
    @Override
    public Validation getLastValidationElementForServiceId(final int serviceId) {
        // validationCreationDate is read back as text, so sorting it in descending order picks the
        // greatest string. That row is the newest only when the stored text sorts in time order.
        // LIMIT 1 keeps at most one row.
        final String _sql = "SELECT * FROM Validation WHERE Validation.serviceId == ? ORDER BY Validation.validationCreationDate DESC LIMIT 1";
        // Borrows a query object with room for one argument; the finally block releases it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int serviceId widens to long to fill the single placeholder.
        _statement.bindLong(_argIndex, serviceId);
        // Checked here, after the query object is borrowed but before the query runs.
        __db.assertNotSuspendingTransaction();
        // Runs the query at once and hands back a cursor that this method owns and must close.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before any row is read, so the mapping
            // depends on column names rather than their position in SELECT *.
            final int _cursorIndexOfValidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "validationId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfValidationCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationCreationDate");
            final int _cursorIndexOfArchiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            final int _cursorIndexOfValidationType = CursorUtil.getColumnIndexOrThrow(_cursor, "validationType");
            final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
            final int _cursorIndexOfDumpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dumpId");
            final int _cursorIndexOfCalypsoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "calypsoNumber");
            final int _cursorIndexOfRawEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawEventData");
            final int _cursorIndexOfContractSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractSerialNumber");
            final int _cursorIndexOfContractValidityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidityStartDate");
            final int _cursorIndexOfContractValidityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidityEndDate");
            final int _cursorIndexOfCounterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCount");
            final int _cursorIndexOfQrCodeData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeData");
            final int _cursorIndexOfContractProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "contractProvider");
            final int _cursorIndexOfEventDateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateStamp");
            final int _cursorIndexOfEventTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimeStamp");
            final int _cursorIndexOfEventNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventNetworkId");
            final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
            final int _cursorIndexOfEventResult = CursorUtil.getColumnIndexOrThrow(_cursor, "eventResult");
            final int _cursorIndexOfEventServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "eventServiceProvider");
            final int _cursorIndexOfEventNotOkCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "eventNotOkCounter");
            final int _cursorIndexOfEventSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSerialNumber");
            final int _cursorIndexOfEventDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDestination");
            final int _cursorIndexOfEventLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocationId");
            final int _cursorIndexOfEventDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDevice");
            final int _cursorIndexOfEventRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "eventRouteNumber");
            final int _cursorIndexOfEventRouteVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "eventRouteVariant");
            final int _cursorIndexOfEventJourneyRun = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJourneyRun");
            final int _cursorIndexOfEventVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventVehicleId");
            final int _cursorIndexOfEventLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocationType");
            final int _cursorIndexOfEventJourneyInterchanges = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJourneyInterchanges");
            final int _cursorIndexOfEventTotalJourneys = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTotalJourneys");
            final int _cursorIndexOfEventInterchangePassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "eventInterchangePassengers");
            final int _cursorIndexOfEventJourneyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJourneyDistance");
            final int _cursorIndexOfEventPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPriceAmount");
            final int _cursorIndexOfEventPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPriceUnit");
            final int _cursorIndexOfEventContractPointer = CursorUtil.getColumnIndexOrThrow(_cursor, "eventContractPointer");
            final int _cursorIndexOfEventAuthenticator = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAuthenticator");
            final int _cursorIndexOfEventDataDateFirstStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataDateFirstStamp");
            final int _cursorIndexOfEventDataTimeFirstStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataTimeFirstStamp");
            final int _cursorIndexOfEventDataFirstLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataFirstLocation");
            final int _cursorIndexOfEventDateSimulation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateSimulation");
            final int _cursorIndexOfEventDataRouteDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataRouteDirection");
            // Columns with the embedded prefix hold the nested Dump stored on the same row. The
            // plain dumpId column above is the validation's own field and is mapped separately.
            final int _cursorIndexOfDumpId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddeddumpId");
            final int _cursorIndexOfServiceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedserviceId");
            final int _cursorIndexOfCalypsoNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedcalypsoNumber");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedcustomerId");
            final int _cursorIndexOfDumpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddeddumpDate");
            final int _cursorIndexOfDumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddeddumpType");
            final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedcardImage");
            // Stays null unless the cursor has at least one row.
            final Validation _result;
            // moveToFirst returns false on an empty result, and that is the only path on which
            // this method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpValidationId;
                // Fields read directly with getString or getInt have no isNull check; the isNull
                // checks below mark the fields this mapping treats as optional.
                _tmpValidationId = _cursor.getString(_cursorIndexOfValidationId);
                final int _tmpServiceId;
                _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
                final String _tmpValidationCreationDate;
                _tmpValidationCreationDate = _cursor.getString(_cursorIndexOfValidationCreationDate);
                final boolean _tmpArchiveState;
                final int _tmp;
                // archived is stored as an integer. Any non-zero value reads as true, so 1 and 7
                // both give true and only 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfArchiveState);
                _tmpArchiveState = _tmp != 0;
                final String _tmpValidationType;
                _tmpValidationType = _cursor.getString(_cursorIndexOfValidationType);
                final String _tmpTariffId;
                _tmpTariffId = _cursor.getString(_cursorIndexOfTariffId);
                final String _tmpDumpId;
                // The validation's own dumpId is optional and becomes null when the column is
                // NULL.
                if (_cursor.isNull(_cursorIndexOfDumpId)) {
                    _tmpDumpId = null;
                } else {
                    _tmpDumpId = _cursor.getString(_cursorIndexOfDumpId);
                }
                final String _tmpCalypsoNumber;
                // calypsoNumber is optional here as well.
                if (_cursor.isNull(_cursorIndexOfCalypsoNumber)) {
                    _tmpCalypsoNumber = null;
                } else {
                    _tmpCalypsoNumber = _cursor.getString(_cursorIndexOfCalypsoNumber);
                }
                final String _tmpRawEventData;
                _tmpRawEventData = _cursor.getString(_cursorIndexOfRawEventData);
                final String _tmpContractSerialNumber;
                _tmpContractSerialNumber = _cursor.getString(_cursorIndexOfContractSerialNumber);
                final String _tmpContractValidityStartDate;
                // Both contract validity bounds are optional, so a contract may have no start, no
                // end, or neither.
                if (_cursor.isNull(_cursorIndexOfContractValidityStartDate)) {
                    _tmpContractValidityStartDate = null;
                } else {
                    _tmpContractValidityStartDate = _cursor.getString(_cursorIndexOfContractValidityStartDate);
                }
                final String _tmpContractValidityEndDate;
                if (_cursor.isNull(_cursorIndexOfContractValidityEndDate)) {
                    _tmpContractValidityEndDate = null;
                } else {
                    _tmpContractValidityEndDate = _cursor.getString(_cursorIndexOfContractValidityEndDate);
                }
                final int _tmpCounterCount;
                // counterCount is read as a plain int with no null check.
                _tmpCounterCount = _cursor.getInt(_cursorIndexOfCounterCount);
                final String _tmpQrCodeData;
                _tmpQrCodeData = _cursor.getString(_cursorIndexOfQrCodeData);
                final String _tmpContractProvider;
                _tmpContractProvider = _cursor.getString(_cursorIndexOfContractProvider);
                final String _tmpEventDateStamp;
                // eventDateStamp is optional, while eventTimeStamp below is read without a check.
                if (_cursor.isNull(_cursorIndexOfEventDateStamp)) {
                    _tmpEventDateStamp = null;
                } else {
                    _tmpEventDateStamp = _cursor.getString(_cursorIndexOfEventDateStamp);
                }
                final String _tmpEventTimeStamp;
                _tmpEventTimeStamp = _cursor.getString(_cursorIndexOfEventTimeStamp);
                final String _tmpEventNetworkId;
                _tmpEventNetworkId = _cursor.getString(_cursorIndexOfEventNetworkId);
                final String _tmpEventCode;
                _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
                final String _tmpEventResult;
                _tmpEventResult = _cursor.getString(_cursorIndexOfEventResult);
                final String _tmpEventServiceProvider;
                _tmpEventServiceProvider = _cursor.getString(_cursorIndexOfEventServiceProvider);
                final String _tmpEventNotOkCounter;
                _tmpEventNotOkCounter = _cursor.getString(_cursorIndexOfEventNotOkCounter);
                final String _tmpEventSerialNumber;
                _tmpEventSerialNumber = _cursor.getString(_cursorIndexOfEventSerialNumber);
                final String _tmpEventDestination;
                _tmpEventDestination = _cursor.getString(_cursorIndexOfEventDestination);
                final String _tmpEventLocationId;
                _tmpEventLocationId = _cursor.getString(_cursorIndexOfEventLocationId);
                final String _tmpEventDevice;
                _tmpEventDevice = _cursor.getString(_cursorIndexOfEventDevice);
                final String _tmpEventRouteNumber;
                _tmpEventRouteNumber = _cursor.getString(_cursorIndexOfEventRouteNumber);
                final String _tmpEventRouteVariant;
                _tmpEventRouteVariant = _cursor.getString(_cursorIndexOfEventRouteVariant);
                final String _tmpEventJourneyRun;
                _tmpEventJourneyRun = _cursor.getString(_cursorIndexOfEventJourneyRun);
                final String _tmpEventVehicleId;
                _tmpEventVehicleId = _cursor.getString(_cursorIndexOfEventVehicleId);
                final String _tmpEventLocationType;
                _tmpEventLocationType = _cursor.getString(_cursorIndexOfEventLocationType);
                final String _tmpEventJourneyInterchanges;
                _tmpEventJourneyInterchanges = _cursor.getString(_cursorIndexOfEventJourneyInterchanges);
                final String _tmpEventTotalJourneys;
                _tmpEventTotalJourneys = _cursor.getString(_cursorIndexOfEventTotalJourneys);
                final String _tmpEventInterchangePassengers;
                _tmpEventInterchangePassengers = _cursor.getString(_cursorIndexOfEventInterchangePassengers);
                final String _tmpEventJourneyDistance;
                _tmpEventJourneyDistance = _cursor.getString(_cursorIndexOfEventJourneyDistance);
                final String _tmpEventPriceAmount;
                _tmpEventPriceAmount = _cursor.getString(_cursorIndexOfEventPriceAmount);
                final String _tmpEventPriceUnit;
                _tmpEventPriceUnit = _cursor.getString(_cursorIndexOfEventPriceUnit);
                final String _tmpEventContractPointer;
                _tmpEventContractPointer = _cursor.getString(_cursorIndexOfEventContractPointer);
                final String _tmpEventAuthenticator;
                _tmpEventAuthenticator = _cursor.getString(_cursorIndexOfEventAuthenticator);
                final String _tmpEventDataDateFirstStamp;
                // The first-stamp date and time are each checked on their own, so either one can
                // be null without the other.
                if (_cursor.isNull(_cursorIndexOfEventDataDateFirstStamp)) {
                    _tmpEventDataDateFirstStamp = null;
                } else {
                    _tmpEventDataDateFirstStamp = _cursor.getString(_cursorIndexOfEventDataDateFirstStamp);
                }
                final String _tmpEventDataTimeFirstStamp;
                if (_cursor.isNull(_cursorIndexOfEventDataTimeFirstStamp)) {
                    _tmpEventDataTimeFirstStamp = null;
                } else {
                    _tmpEventDataTimeFirstStamp = _cursor.getString(_cursorIndexOfEventDataTimeFirstStamp);
                }
                final String _tmpEventDataFirstLocation;
                // From here to the end of the event fields, each value is copied as text with no
                // null check.
                _tmpEventDataFirstLocation = _cursor.getString(_cursorIndexOfEventDataFirstLocation);
                final String _tmpEventDateSimulation;
                _tmpEventDateSimulation = _cursor.getString(_cursorIndexOfEventDateSimulation);
                final String _tmpEventDataRouteDirection;
                _tmpEventDataRouteDirection = _cursor.getString(_cursorIndexOfEventDataRouteDirection);
                // Becomes null when the row carries no embedded dump, and otherwise becomes a Dump
                // built from the embedded columns.
                final Dump _tmpDump;
                // A Dump is built if at least one of the seven embedded columns is non-NULL. If
                // all seven are NULL, the row has no dump. For example, a row where only
                // embeddedcardImage is set still yields a Dump, with its other fields read from
                // NULL columns.
                if (!(_cursor.isNull(_cursorIndexOfDumpId_1) && _cursor.isNull(_cursorIndexOfServiceId_1) && _cursor.isNull(_cursorIndexOfCalypsoNumber_1) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfDumpDate) && _cursor.isNull(_cursorIndexOfDumpType) && _cursor.isNull(_cursorIndexOfCardImage))) {
                    final String _tmpDumpId_1;
                    // Unlike most embedded fields, the dump id and service id have no isNull
                    // check.
                    _tmpDumpId_1 = _cursor.getString(_cursorIndexOfDumpId_1);
                    final int _tmpServiceId_1;
                    // serviceId is read with getInt even when the column is NULL, so it takes
                    // whatever the cursor returns for NULL.
                    _tmpServiceId_1 = _cursor.getInt(_cursorIndexOfServiceId_1);
                    final String _tmpCalypsoNumber_1;
                    if (_cursor.isNull(_cursorIndexOfCalypsoNumber_1)) {
                        _tmpCalypsoNumber_1 = null;
                    } else {
                        _tmpCalypsoNumber_1 = _cursor.getString(_cursorIndexOfCalypsoNumber_1);
                    }
                    final String _tmpCustomerId;
                    if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                        _tmpCustomerId = null;
                    } else {
                        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                    }
                    final String _tmpDumpDate;
                    if (_cursor.isNull(_cursorIndexOfDumpDate)) {
                        _tmpDumpDate = null;
                    } else {
                        _tmpDumpDate = _cursor.getString(_cursorIndexOfDumpDate);
                    }
                    final int _tmpDumpType;
                    // dumpType is also read with getInt and no null check.
                    _tmpDumpType = _cursor.getInt(_cursorIndexOfDumpType);
                    final String _tmpCardImage;
                    if (_cursor.isNull(_cursorIndexOfCardImage)) {
                        _tmpCardImage = null;
                    } else {
                        _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                    }
                    // The converter is called only when the card-image column holds text; a NULL
                    // column gives a null list.
                    final ArrayList<FileData> _tmpCardImage_1 = _tmpCardImage == null ? null : fieldConverter.jsonToNullableFileDataArray(_tmpCardImage);
                    // The Dump arguments are positional, so their order must match the Dump
                    // constructor.
                    _tmpDump = new Dump(_tmpDumpId_1,_tmpServiceId_1,_tmpCalypsoNumber_1,_tmpCustomerId,_tmpDumpDate,_tmpDumpType,_tmpCardImage_1);
                }  else  {
                    _tmpDump = null;
                }
                // The arguments are positional and nearly all are Strings, so this order must
                // match the Validation constructor exactly; swapping two of them still compiles
                // but puts data in the wrong field. The first dumpId argument is the validation's
                // own column, and _tmpDump carries the embedded dump.
                _result = new Validation(_tmpValidationId,_tmpServiceId,_tmpValidationCreationDate,_tmpArchiveState,_tmpValidationType,_tmpTariffId,_tmpDumpId,_tmpCalypsoNumber,_tmpRawEventData,_tmpContractSerialNumber,_tmpContractValidityStartDate,_tmpContractValidityEndDate,_tmpCounterCount,_tmpQrCodeData,_tmpContractProvider,_tmpEventDateStamp,_tmpEventTimeStamp,_tmpEventNetworkId,_tmpEventCode,_tmpEventResult,_tmpEventServiceProvider,_tmpEventNotOkCounter,_tmpEventSerialNumber,_tmpEventDestination,_tmpEventLocationId,_tmpEventDevice,_tmpEventRouteNumber,_tmpEventRouteVariant,_tmpEventJourneyRun,_tmpEventVehicleId,_tmpEventLocationType,_tmpEventJourneyInterchanges,_tmpEventTotalJourneys,_tmpEventInterchangePassengers,_tmpEventJourneyDistance,_tmpEventPriceAmount,_tmpEventPriceUnit,_tmpEventContractPointer,_tmpEventAuthenticator,_tmpEventDataDateFirstStamp,_tmpEventDataTimeFirstStamp,_tmpEventDataFirstLocation,_tmpEventDateSimulation,_tmpEventDataRouteDirection,_tmpDump);
            } else {
                // No validation exists for this service.
                _result = null;
            }
            // The value is captured before the finally block closes the cursor, so the caller gets
            // fully built objects that no longer depend on it.
            return _result;
        } finally {
            // Cleanup runs whether mapping succeeds or a column lookup throws; the cursor is
            // closed first and the borrowed query is released after it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Recupera todas as validações, com o respetivo dump, cujo estado de arquivamento corresponde
     * ao indicado.
     *
     * @param archiveState O estado de arquivamento das validações (verdadeiro = arquivado, falso =
     *                     não arquivado).
     * @return Um array de objetos Validation correspondentes ao estado de arquivamento especificado.
     */
    @Override
    public Validation[] getValidationsAndDumpForArchive(final boolean archiveState) {
        // Filters on archived only and has no ORDER BY, so the array follows whatever order SQLite
        // returns the rows in.
        final String _sql = "SELECT * FROM Validation WHERE Validation.archived == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The boolean is bound as 1 for true and 0 for false. A row whose archived holds another
        // non-zero value, such as 2, reads back as true but matches neither call of this method.
        final int _tmp = archiveState ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Checked here, after the query object is borrowed and before the query runs.
        __db.assertNotSuspendingTransaction();
        // Produces a cursor over every matching row; it is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These lookups mirror the single-row query, so renaming a column means changing the
            // name strings in both methods.
            final int _cursorIndexOfValidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "validationId");
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfValidationCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validationCreationDate");
            final int _cursorIndexOfArchiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            final int _cursorIndexOfValidationType = CursorUtil.getColumnIndexOrThrow(_cursor, "validationType");
            final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
            final int _cursorIndexOfDumpId = CursorUtil.getColumnIndexOrThrow(_cursor, "dumpId");
            final int _cursorIndexOfCalypsoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "calypsoNumber");
            final int _cursorIndexOfRawEventData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawEventData");
            final int _cursorIndexOfContractSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractSerialNumber");
            final int _cursorIndexOfContractValidityStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidityStartDate");
            final int _cursorIndexOfContractValidityEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "contractValidityEndDate");
            final int _cursorIndexOfCounterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "counterCount");
            final int _cursorIndexOfQrCodeData = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCodeData");
            final int _cursorIndexOfContractProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "contractProvider");
            final int _cursorIndexOfEventDateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateStamp");
            final int _cursorIndexOfEventTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimeStamp");
            final int _cursorIndexOfEventNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventNetworkId");
            final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
            final int _cursorIndexOfEventResult = CursorUtil.getColumnIndexOrThrow(_cursor, "eventResult");
            final int _cursorIndexOfEventServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "eventServiceProvider");
            final int _cursorIndexOfEventNotOkCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "eventNotOkCounter");
            final int _cursorIndexOfEventSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSerialNumber");
            final int _cursorIndexOfEventDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDestination");
            final int _cursorIndexOfEventLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocationId");
            final int _cursorIndexOfEventDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDevice");
            final int _cursorIndexOfEventRouteNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "eventRouteNumber");
            final int _cursorIndexOfEventRouteVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "eventRouteVariant");
            final int _cursorIndexOfEventJourneyRun = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJourneyRun");
            final int _cursorIndexOfEventVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventVehicleId");
            final int _cursorIndexOfEventLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLocationType");
            final int _cursorIndexOfEventJourneyInterchanges = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJourneyInterchanges");
            final int _cursorIndexOfEventTotalJourneys = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTotalJourneys");
            final int _cursorIndexOfEventInterchangePassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "eventInterchangePassengers");
            final int _cursorIndexOfEventJourneyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJourneyDistance");
            final int _cursorIndexOfEventPriceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPriceAmount");
            final int _cursorIndexOfEventPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPriceUnit");
            final int _cursorIndexOfEventContractPointer = CursorUtil.getColumnIndexOrThrow(_cursor, "eventContractPointer");
            final int _cursorIndexOfEventAuthenticator = CursorUtil.getColumnIndexOrThrow(_cursor, "eventAuthenticator");
            final int _cursorIndexOfEventDataDateFirstStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataDateFirstStamp");
            final int _cursorIndexOfEventDataTimeFirstStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataTimeFirstStamp");
            final int _cursorIndexOfEventDataFirstLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataFirstLocation");
            final int _cursorIndexOfEventDateSimulation = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDateSimulation");
            final int _cursorIndexOfEventDataRouteDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataRouteDirection");
            // The embedded lookups give the seven Dump columns that decide, row by row, whether a
            // Dump is attached.
            final int _cursorIndexOfDumpId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddeddumpId");
            final int _cursorIndexOfServiceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedserviceId");
            final int _cursorIndexOfCalypsoNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedcalypsoNumber");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedcustomerId");
            final int _cursorIndexOfDumpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddeddumpDate");
            final int _cursorIndexOfDumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddeddumpType");
            final int _cursorIndexOfCardImage = CursorUtil.getColumnIndexOrThrow(_cursor, "embeddedcardImage");
            // The array is sized from the row count before any row is read, so an empty result
            // gives a zero-length array rather than null.
            final Validation[] _result= new Validation[_cursor.getCount()];
            // Starts at -1 because it is incremented at the top of each pass, so the first row
            // lands in slot 0 and the last in getCount() - 1.
            int __cursorIndex = -1;
            // Each pass reads the current row only, and the column indices found above are reused
            // for every row.
            while (_cursor.moveToNext()) {
                __cursorIndex++;
                final String _tmpValidationId;
                _tmpValidationId = _cursor.getString(_cursorIndexOfValidationId);
                final int _tmpServiceId;
                _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
                final String _tmpValidationCreationDate;
                _tmpValidationCreationDate = _cursor.getString(_cursorIndexOfValidationCreationDate);
                final boolean _tmpArchiveState;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfArchiveState);
                // Decodes archived the same way as the single-row query: any non-zero value
                // becomes true.
                _tmpArchiveState = _tmp_1 != 0;
                final String _tmpValidationType;
                _tmpValidationType = _cursor.getString(_cursorIndexOfValidationType);
                final String _tmpTariffId;
                _tmpTariffId = _cursor.getString(_cursorIndexOfTariffId);
                final String _tmpDumpId;
                // Only the fields wrapped in isNull checks are deliberately mapped to null; the
                // rest are read directly.
                if (_cursor.isNull(_cursorIndexOfDumpId)) {
                    _tmpDumpId = null;
                } else {
                    _tmpDumpId = _cursor.getString(_cursorIndexOfDumpId);
                }
                final String _tmpCalypsoNumber;
                if (_cursor.isNull(_cursorIndexOfCalypsoNumber)) {
                    _tmpCalypsoNumber = null;
                } else {
                    _tmpCalypsoNumber = _cursor.getString(_cursorIndexOfCalypsoNumber);
                }
                final String _tmpRawEventData;
                _tmpRawEventData = _cursor.getString(_cursorIndexOfRawEventData);
                final String _tmpContractSerialNumber;
                _tmpContractSerialNumber = _cursor.getString(_cursorIndexOfContractSerialNumber);
                final String _tmpContractValidityStartDate;
                // Contract validity bounds may each be missing on their own.
                if (_cursor.isNull(_cursorIndexOfContractValidityStartDate)) {
                    _tmpContractValidityStartDate = null;
                } else {
                    _tmpContractValidityStartDate = _cursor.getString(_cursorIndexOfContractValidityStartDate);
                }
                final String _tmpContractValidityEndDate;
                if (_cursor.isNull(_cursorIndexOfContractValidityEndDate)) {
                    _tmpContractValidityEndDate = null;
                } else {
                    _tmpContractValidityEndDate = _cursor.getString(_cursorIndexOfContractValidityEndDate);
                }
                final int _tmpCounterCount;
                _tmpCounterCount = _cursor.getInt(_cursorIndexOfCounterCount);
                final String _tmpQrCodeData;
                _tmpQrCodeData = _cursor.getString(_cursorIndexOfQrCodeData);
                final String _tmpContractProvider;
                _tmpContractProvider = _cursor.getString(_cursorIndexOfContractProvider);
                final String _tmpEventDateStamp;
                if (_cursor.isNull(_cursorIndexOfEventDateStamp)) {
                    _tmpEventDateStamp = null;
                } else {
                    _tmpEventDateStamp = _cursor.getString(_cursorIndexOfEventDateStamp);
                }
                final String _tmpEventTimeStamp;
                _tmpEventTimeStamp = _cursor.getString(_cursorIndexOfEventTimeStamp);
                final String _tmpEventNetworkId;
                _tmpEventNetworkId = _cursor.getString(_cursorIndexOfEventNetworkId);
                final String _tmpEventCode;
                _tmpEventCode = _cursor.getString(_cursorIndexOfEventCode);
                final String _tmpEventResult;
                _tmpEventResult = _cursor.getString(_cursorIndexOfEventResult);
                final String _tmpEventServiceProvider;
                _tmpEventServiceProvider = _cursor.getString(_cursorIndexOfEventServiceProvider);
                final String _tmpEventNotOkCounter;
                _tmpEventNotOkCounter = _cursor.getString(_cursorIndexOfEventNotOkCounter);
                final String _tmpEventSerialNumber;
                _tmpEventSerialNumber = _cursor.getString(_cursorIndexOfEventSerialNumber);
                final String _tmpEventDestination;
                _tmpEventDestination = _cursor.getString(_cursorIndexOfEventDestination);
                final String _tmpEventLocationId;
                _tmpEventLocationId = _cursor.getString(_cursorIndexOfEventLocationId);
                final String _tmpEventDevice;
                _tmpEventDevice = _cursor.getString(_cursorIndexOfEventDevice);
                final String _tmpEventRouteNumber;
                _tmpEventRouteNumber = _cursor.getString(_cursorIndexOfEventRouteNumber);
                final String _tmpEventRouteVariant;
                _tmpEventRouteVariant = _cursor.getString(_cursorIndexOfEventRouteVariant);
                final String _tmpEventJourneyRun;
                _tmpEventJourneyRun = _cursor.getString(_cursorIndexOfEventJourneyRun);
                final String _tmpEventVehicleId;
                _tmpEventVehicleId = _cursor.getString(_cursorIndexOfEventVehicleId);
                final String _tmpEventLocationType;
                _tmpEventLocationType = _cursor.getString(_cursorIndexOfEventLocationType);
                final String _tmpEventJourneyInterchanges;
                _tmpEventJourneyInterchanges = _cursor.getString(_cursorIndexOfEventJourneyInterchanges);
                final String _tmpEventTotalJourneys;
                _tmpEventTotalJourneys = _cursor.getString(_cursorIndexOfEventTotalJourneys);
                final String _tmpEventInterchangePassengers;
                _tmpEventInterchangePassengers = _cursor.getString(_cursorIndexOfEventInterchangePassengers);
                final String _tmpEventJourneyDistance;
                _tmpEventJourneyDistance = _cursor.getString(_cursorIndexOfEventJourneyDistance);
                final String _tmpEventPriceAmount;
                _tmpEventPriceAmount = _cursor.getString(_cursorIndexOfEventPriceAmount);
                final String _tmpEventPriceUnit;
                _tmpEventPriceUnit = _cursor.getString(_cursorIndexOfEventPriceUnit);
                final String _tmpEventContractPointer;
                _tmpEventContractPointer = _cursor.getString(_cursorIndexOfEventContractPointer);
                final String _tmpEventAuthenticator;
                _tmpEventAuthenticator = _cursor.getString(_cursorIndexOfEventAuthenticator);
                final String _tmpEventDataDateFirstStamp;
                // The first-stamp date and time are checked separately, so either one can be null.
                if (_cursor.isNull(_cursorIndexOfEventDataDateFirstStamp)) {
                    _tmpEventDataDateFirstStamp = null;
                } else {
                    _tmpEventDataDateFirstStamp = _cursor.getString(_cursorIndexOfEventDataDateFirstStamp);
                }
                final String _tmpEventDataTimeFirstStamp;
                if (_cursor.isNull(_cursorIndexOfEventDataTimeFirstStamp)) {
                    _tmpEventDataTimeFirstStamp = null;
                } else {
                    _tmpEventDataTimeFirstStamp = _cursor.getString(_cursorIndexOfEventDataTimeFirstStamp);
                }
                final String _tmpEventDataFirstLocation;
                _tmpEventDataFirstLocation = _cursor.getString(_cursorIndexOfEventDataFirstLocation);
                final String _tmpEventDateSimulation;
                _tmpEventDateSimulation = _cursor.getString(_cursorIndexOfEventDateSimulation);
                final String _tmpEventDataRouteDirection;
                _tmpEventDataRouteDirection = _cursor.getString(_cursorIndexOfEventDataRouteDirection);
                final Dump _tmpDump;
                // A dump is attached to this row if any embedded column is non-NULL; rows with all
                // seven NULL get a null dump while other rows in the same array may still have
                // one.
                if (!(_cursor.isNull(_cursorIndexOfDumpId_1) && _cursor.isNull(_cursorIndexOfServiceId_1) && _cursor.isNull(_cursorIndexOfCalypsoNumber_1) && _cursor.isNull(_cursorIndexOfCustomerId) && _cursor.isNull(_cursorIndexOfDumpDate) && _cursor.isNull(_cursorIndexOfDumpType) && _cursor.isNull(_cursorIndexOfCardImage))) {
                    final String _tmpDumpId_1;
                    // Read without an isNull check, like the embedded service id below.
                    _tmpDumpId_1 = _cursor.getString(_cursorIndexOfDumpId_1);
                    final int _tmpServiceId_1;
                    _tmpServiceId_1 = _cursor.getInt(_cursorIndexOfServiceId_1);
                    final String _tmpCalypsoNumber_1;
                    if (_cursor.isNull(_cursorIndexOfCalypsoNumber_1)) {
                        _tmpCalypsoNumber_1 = null;
                    } else {
                        _tmpCalypsoNumber_1 = _cursor.getString(_cursorIndexOfCalypsoNumber_1);
                    }
                    final String _tmpCustomerId;
                    if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                        _tmpCustomerId = null;
                    } else {
                        _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
                    }
                    final String _tmpDumpDate;
                    if (_cursor.isNull(_cursorIndexOfDumpDate)) {
                        _tmpDumpDate = null;
                    } else {
                        _tmpDumpDate = _cursor.getString(_cursorIndexOfDumpDate);
                    }
                    final int _tmpDumpType;
                    // dumpType is read as an int with no null check.
                    _tmpDumpType = _cursor.getInt(_cursorIndexOfDumpType);
                    final String _tmpCardImage;
                    if (_cursor.isNull(_cursorIndexOfCardImage)) {
                        _tmpCardImage = null;
                    } else {
                        _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                    }
                    // The card-image list is built only when its column holds text; otherwise the
                    // Dump gets null.
                    final ArrayList<FileData> _tmpCardImage_1 = _tmpCardImage == null ? null : fieldConverter.jsonToNullableFileDataArray(_tmpCardImage);
                    _tmpDump = new Dump(_tmpDumpId_1,_tmpServiceId_1,_tmpCalypsoNumber_1,_tmpCustomerId,_tmpDumpDate,_tmpDumpType,_tmpCardImage_1);
                }  else  {
                    _tmpDump = null;
                }
                // Each row fills the slot for its position. The argument order here must stay
                // identical to the single-row method so that both paths build the same Validation
                // from the same row.
                _result[__cursorIndex] = new Validation(_tmpValidationId,_tmpServiceId,_tmpValidationCreationDate,_tmpArchiveState,_tmpValidationType,_tmpTariffId,_tmpDumpId,_tmpCalypsoNumber,_tmpRawEventData,_tmpContractSerialNumber,_tmpContractValidityStartDate,_tmpContractValidityEndDate,_tmpCounterCount,_tmpQrCodeData,_tmpContractProvider,_tmpEventDateStamp,_tmpEventTimeStamp,_tmpEventNetworkId,_tmpEventCode,_tmpEventResult,_tmpEventServiceProvider,_tmpEventNotOkCounter,_tmpEventSerialNumber,_tmpEventDestination,_tmpEventLocationId,_tmpEventDevice,_tmpEventRouteNumber,_tmpEventRouteVariant,_tmpEventJourneyRun,_tmpEventVehicleId,_tmpEventLocationType,_tmpEventJourneyInterchanges,_tmpEventTotalJourneys,_tmpEventInterchangePassengers,_tmpEventJourneyDistance,_tmpEventPriceAmount,_tmpEventPriceUnit,_tmpEventContractPointer,_tmpEventAuthenticator,_tmpEventDataDateFirstStamp,_tmpEventDataTimeFirstStamp,_tmpEventDataFirstLocation,_tmpEventDateSimulation,_tmpEventDataRouteDirection,_tmpDump);
            }
            final Validation[] _tmpResult = _result;
            // Every slot from 0 to getCount() - 1 has been filled by the loop when the array is
            // returned.
            return _tmpResult;
        } finally {
            // Same cleanup as the single-row query: the cursor is closed, then the borrowed query
            // is released, on both normal and failing exits.
            _cursor.close();
            _statement.release();
        }
    }
}
