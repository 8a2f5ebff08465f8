/*
 * Describes to Room the on-disk layout of six tables and supplies the hooks Room's RoomOpenHelper
 * calls as the database file is created, opened, migrated or reset. createAllTables writes the
 * tables plus Room's master row, and onValidateSchema rebuilds the same layout in memory, column
 * by column, to compare against what the file holds. The two must describe identical columns,
 * types, nullability and primary keys, or a database built by createAllTables would fail its own
 * validation. onCreate, onOpen and dropAllTables hand the database to callback lists fetched
 * through static accessors on the AppDatabase_Impl kept in the one field.
 */
package eu.zensarel.sdkticketing.shared.room;

import a6.SupportSQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import y5.DBUtil;
import y5.TableInfo;

/**
 * Room delegate whose only state is the owning AppDatabase_Impl; every method works on the
 * SupportSQLiteDatabase passed in by the caller rather than on a stored handle.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Set once in the constructor and used only as the argument to AppDatabase_Impl's static
     * accessors, so all callback lists and the stored database belong to this one instance.
     */
    public final AppDatabase_Impl database;

    public SchemaCallback(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 2 passed to RoomOpenHelper.Delegate; Room compares it with the version
        // recorded in the file to choose between opening, migrating or recreating, so it has to
        // move together with the table layout written and validated below.
        super(2);
        this.database = appDatabase_Impl;
    }

    /**
     * Runs each CREATE statement through db.L, one table per call, then records Room's identity
     * hash; every table statement uses IF NOT EXISTS, so calling this on a file that already has a
     * table of that name leaves that table unchanged.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The Validation table carries 51 columns keyed by validationId; the seven
        // embedded-prefixed columns repeat the Dump columns with the prefix, but all of them are
        // nullable here, whereas Dump itself declares serviceId and dumpType NOT NULL.
        db.L("CREATE TABLE IF NOT EXISTS `Validation` (`validationId` TEXT NOT NULL, `serviceId` INTEGER NOT NULL, `validationCreationDate` TEXT NOT NULL, `archived` INTEGER NOT NULL, `validationType` TEXT NOT NULL, `tariffId` TEXT NOT NULL, `dumpId` TEXT, `calypsoNumber` TEXT, `rawEventData` TEXT NOT NULL, `contractSerialNumber` TEXT NOT NULL, `contractValidityStartDate` TEXT, `contractValidityEndDate` TEXT, `counterCount` INTEGER NOT NULL, `qrCodeData` TEXT NOT NULL, `contractProvider` TEXT NOT NULL, `eventDateStamp` TEXT, `eventTimeStamp` TEXT NOT NULL, `eventNetworkId` TEXT NOT NULL, `eventCode` TEXT NOT NULL, `eventResult` TEXT NOT NULL, `eventServiceProvider` TEXT NOT NULL, `eventNotOkCounter` TEXT NOT NULL, `eventSerialNumber` TEXT NOT NULL, `eventDestination` TEXT NOT NULL, `eventLocationId` TEXT NOT NULL, `eventDevice` TEXT NOT NULL, `eventRouteNumber` TEXT NOT NULL, `eventRouteVariant` TEXT NOT NULL, `eventJourneyRun` TEXT NOT NULL, `eventVehicleId` TEXT NOT NULL, `eventLocationType` TEXT NOT NULL, `eventJourneyInterchanges` TEXT NOT NULL, `eventTotalJourneys` TEXT NOT NULL, `eventInterchangePassengers` TEXT NOT NULL, `eventJourneyDistance` TEXT NOT NULL, `eventPriceAmount` TEXT NOT NULL, `eventPriceUnit` TEXT NOT NULL, `eventContractPointer` TEXT NOT NULL, `eventAuthenticator` TEXT NOT NULL, `eventDataDateFirstStamp` TEXT, `eventDataTimeFirstStamp` TEXT, `eventDataFirstLocation` TEXT NOT NULL, `eventDateSimulation` TEXT NOT NULL, `eventDataRouteDirection` TEXT NOT NULL, `embeddeddumpId` TEXT, `embeddedserviceId` INTEGER, `embeddedcalypsoNumber` TEXT, `embeddedcustomerId` TEXT, `embeddeddumpDate` TEXT, `embeddeddumpType` INTEGER, `embeddedcardImage` TEXT, PRIMARY KEY(`validationId`))");
        // serviceId is INTEGER in Dump and Validation but TEXT in Service, PurchaseHistory and
        // TariffInfo, and onValidateSchema expects exactly these types per table.
        db.L("CREATE TABLE IF NOT EXISTS `Dump` (`dumpId` TEXT NOT NULL, `serviceId` INTEGER NOT NULL, `calypsoNumber` TEXT, `customerId` TEXT, `dumpDate` TEXT, `dumpType` INTEGER NOT NULL, `cardImage` TEXT, PRIMARY KEY(`dumpId`))");
        db.L("CREATE TABLE IF NOT EXISTS `Service` (`serviceId` TEXT NOT NULL, `aid` TEXT, `serviceName` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `remoteCustomerReference` TEXT NOT NULL, `zensarelToken` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, PRIMARY KEY(`serviceId`))");
        db.L("CREATE TABLE IF NOT EXISTS `PurchaseHistory` (`transactionId` TEXT NOT NULL, `tariffId` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `appLogin` TEXT NOT NULL, `paymentMethod` TEXT NOT NULL, `state` INTEGER NOT NULL, `name` TEXT NOT NULL, `serviceName` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `price` REAL NOT NULL, `vatAmount` REAL NOT NULL, `vatPercentage` INTEGER NOT NULL, `currency` TEXT NOT NULL, `type` INTEGER NOT NULL, `authorizationNumber` TEXT NOT NULL, `purchaseDate` TEXT NOT NULL, `startValidityDate` TEXT NOT NULL, `endValidityDate` TEXT NOT NULL, `couponCode` TEXT, `discountedPrice` REAL NOT NULL, `discountPrice` REAL NOT NULL, `certificate` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))");
        db.L("CREATE TABLE IF NOT EXISTS `TariffInfo` (`tariffInfoId` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `tariffId` TEXT NOT NULL, `alert` TEXT, `available` INTEGER NOT NULL, `certificate` INTEGER NOT NULL, `connectionDuration` INTEGER NOT NULL, `description` TEXT NOT NULL, `displayPriority` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `rebuildable` INTEGER NOT NULL, `tariffIsMultiOperator` INTEGER NOT NULL, `travelDuration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `labelType` TEXT NOT NULL, `descriptionType` TEXT NOT NULL, `usageDuration` INTEGER NOT NULL, `tariffPaperId` INTEGER NOT NULL, `forbiddenLines` TEXT NOT NULL, `multiTraveler` INTEGER NOT NULL, `articles` TEXT, PRIMARY KEY(`tariffInfoId`))");
        // serviceId is the primary key here yet has no NOT NULL, and onValidateSchema expects it
        // nullable with primary-key position 1 to match.
        db.L("CREATE TABLE IF NOT EXISTS `ServiceContextInformation` (`serviceId` INTEGER, `serviceDescription` TEXT, `termsAndConditionsUrl` TEXT, `faqUrl` TEXT, `serviceUrl` TEXT, `rgpdUrl` TEXT, `forgottenPasswordUrl` TEXT, `supportContact` TEXT, `tariffList` TEXT NOT NULL, `numOfflineValMax` INTEGER, `endOperationTime` TEXT, `antiPassbackDuration` INTEGER, PRIMARY KEY(`serviceId`))");
        // Room's bookkeeping table; it is not among the tables dropped by dropAllTables, so the
        // identity row survives a reset.
        db.L("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row: a second call overwrites the
        // hash instead of adding a row, and the hash literal has to change whenever this table
        // layout changes.
        db.L("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b8457d09865d16be732128eaa7388c3')");
    }

    /**
     * Drops the six tables in the same order they are created, then passes db to each callback
     * from AppDatabase_Impl.getCallbacks; room_master_table is left in place.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.L("DROP TABLE IF EXISTS `Validation`");
        db.L("DROP TABLE IF EXISTS `Dump`");
        db.L("DROP TABLE IF EXISTS `Service`");
        db.L("DROP TABLE IF EXISTS `PurchaseHistory`");
        db.L("DROP TABLE IF EXISTS `TariffInfo`");
        db.L("DROP TABLE IF EXISTS `ServiceContextInformation`");
        // The list comes back untyped and may be null; when it is null no callback runs, and the
        // cast in the loop assumes every element is a RoomDatabase.Callback.
        List list = AppDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.b(db);
            }
        }
    }

    /**
     * Creates no tables itself; it only forwards db to each callback in the create list, skipping
     * the loop when that list is null.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        List list;
        list = AppDatabase_Impl.getCreateCallbacks(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.a(db);
            }
        }
    }

    /**
     * Order matters here: the database is handed to AppDatabase_Impl and its invalidation tracker
     * is set up before any open callback runs, so callbacks see whatever state those two calls
     * leave behind.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        List list;
        AppDatabase_Impl.setDatabase(this.database, db);
        AppDatabase_Impl.initInvalidationTracker(this.database, db);
        // As in onCreate, a null list means no open callbacks are invoked.
        list = AppDatabase_Impl.getOpenCallbacks(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.c(db);
            }
        }
    }

    /**
     * Left empty, so nothing extra runs once a migration finishes.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs before a migration starts and passes the database to DBUtil.b unchanged.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.b(db);
    }

    // Compares each expected table layout with the one read from the database.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each map is sized to its table's column count: 51 here, then 7, 7, 22, 23 and 12,
        // matching the column lists in createAllTables. The tables are checked in creation order
        // and the method returns at the first mismatch, so a fault in Dump means Service and the
        // tables after it are never compared.
        HashMap hashMap = new HashMap(51);
        // Column arguments are name, declared type, not-null flag, primary-key position (1 for the
        // single key column, 0 otherwise), default value (none for any column here) and a final 1
        // used for every column in this method.
        hashMap.put("validationId", new TableInfo.Column("validationId", "TEXT", true, 1, null, 1));
        hashMap.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, 1));
        hashMap.put("validationCreationDate", new TableInfo.Column("validationCreationDate", "TEXT", true, 0, null, 1));
        hashMap.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, 1));
        hashMap.put("validationType", new TableInfo.Column("validationType", "TEXT", true, 0, null, 1));
        hashMap.put("tariffId", new TableInfo.Column("tariffId", "TEXT", true, 0, null, 1));
        // Nullable columns (false as third argument) match the columns written without NOT NULL in
        // the CREATE statement; flipping either side alone makes equals fail for every existing
        // database.
        hashMap.put("dumpId", new TableInfo.Column("dumpId", "TEXT", false, 0, null, 1));
        hashMap.put("calypsoNumber", new TableInfo.Column("calypsoNumber", "TEXT", false, 0, null, 1));
        hashMap.put("rawEventData", new TableInfo.Column("rawEventData", "TEXT", true, 0, null, 1));
        hashMap.put("contractSerialNumber", new TableInfo.Column("contractSerialNumber", "TEXT", true, 0, null, 1));
        hashMap.put("contractValidityStartDate", new TableInfo.Column("contractValidityStartDate", "TEXT", false, 0, null, 1));
        hashMap.put("contractValidityEndDate", new TableInfo.Column("contractValidityEndDate", "TEXT", false, 0, null, 1));
        hashMap.put("counterCount", new TableInfo.Column("counterCount", "INTEGER", true, 0, null, 1));
        hashMap.put("qrCodeData", new TableInfo.Column("qrCodeData", "TEXT", true, 0, null, 1));
        hashMap.put("contractProvider", new TableInfo.Column("contractProvider", "TEXT", true, 0, null, 1));
        hashMap.put("eventDateStamp", new TableInfo.Column("eventDateStamp", "TEXT", false, 0, null, 1));
        hashMap.put("eventTimeStamp", new TableInfo.Column("eventTimeStamp", "TEXT", true, 0, null, 1));
        hashMap.put("eventNetworkId", new TableInfo.Column("eventNetworkId", "TEXT", true, 0, null, 1));
        hashMap.put("eventCode", new TableInfo.Column("eventCode", "TEXT", true, 0, null, 1));
        hashMap.put("eventResult", new TableInfo.Column("eventResult", "TEXT", true, 0, null, 1));
        hashMap.put("eventServiceProvider", new TableInfo.Column("eventServiceProvider", "TEXT", true, 0, null, 1));
        hashMap.put("eventNotOkCounter", new TableInfo.Column("eventNotOkCounter", "TEXT", true, 0, null, 1));
        hashMap.put("eventSerialNumber", new TableInfo.Column("eventSerialNumber", "TEXT", true, 0, null, 1));
        hashMap.put("eventDestination", new TableInfo.Column("eventDestination", "TEXT", true, 0, null, 1));
        hashMap.put("eventLocationId", new TableInfo.Column("eventLocationId", "TEXT", true, 0, null, 1));
        hashMap.put("eventDevice", new TableInfo.Column("eventDevice", "TEXT", true, 0, null, 1));
        hashMap.put("eventRouteNumber", new TableInfo.Column("eventRouteNumber", "TEXT", true, 0, null, 1));
        hashMap.put("eventRouteVariant", new TableInfo.Column("eventRouteVariant", "TEXT", true, 0, null, 1));
        hashMap.put("eventJourneyRun", new TableInfo.Column("eventJourneyRun", "TEXT", true, 0, null, 1));
        hashMap.put("eventVehicleId", new TableInfo.Column("eventVehicleId", "TEXT", true, 0, null, 1));
        hashMap.put("eventLocationType", new TableInfo.Column("eventLocationType", "TEXT", true, 0, null, 1));
        hashMap.put("eventJourneyInterchanges", new TableInfo.Column("eventJourneyInterchanges", "TEXT", true, 0, null, 1));
        hashMap.put("eventTotalJourneys", new TableInfo.Column("eventTotalJourneys", "TEXT", true, 0, null, 1));
        hashMap.put("eventInterchangePassengers", new TableInfo.Column("eventInterchangePassengers", "TEXT", true, 0, null, 1));
        hashMap.put("eventJourneyDistance", new TableInfo.Column("eventJourneyDistance", "TEXT", true, 0, null, 1));
        hashMap.put("eventPriceAmount", new TableInfo.Column("eventPriceAmount", "TEXT", true, 0, null, 1));
        hashMap.put("eventPriceUnit", new TableInfo.Column("eventPriceUnit", "TEXT", true, 0, null, 1));
        hashMap.put("eventContractPointer", new TableInfo.Column("eventContractPointer", "TEXT", true, 0, null, 1));
        hashMap.put("eventAuthenticator", new TableInfo.Column("eventAuthenticator", "TEXT", true, 0, null, 1));
        hashMap.put("eventDataDateFirstStamp", new TableInfo.Column("eventDataDateFirstStamp", "TEXT", false, 0, null, 1));
        hashMap.put("eventDataTimeFirstStamp", new TableInfo.Column("eventDataTimeFirstStamp", "TEXT", false, 0, null, 1));
        hashMap.put("eventDataFirstLocation", new TableInfo.Column("eventDataFirstLocation", "TEXT", true, 0, null, 1));
        hashMap.put("eventDateSimulation", new TableInfo.Column("eventDateSimulation", "TEXT", true, 0, null, 1));
        hashMap.put("eventDataRouteDirection", new TableInfo.Column("eventDataRouteDirection", "TEXT", true, 0, null, 1));
        // The embedded columns are expected nullable, including embeddedserviceId and
        // embeddeddumpType, which are NOT NULL in the Dump table.
        hashMap.put("embeddeddumpId", new TableInfo.Column("embeddeddumpId", "TEXT", false, 0, null, 1));
        hashMap.put("embeddedserviceId", new TableInfo.Column("embeddedserviceId", "INTEGER", false, 0, null, 1));
        hashMap.put("embeddedcalypsoNumber", new TableInfo.Column("embeddedcalypsoNumber", "TEXT", false, 0, null, 1));
        hashMap.put("embeddedcustomerId", new TableInfo.Column("embeddedcustomerId", "TEXT", false, 0, null, 1));
        hashMap.put("embeddeddumpDate", new TableInfo.Column("embeddeddumpDate", "TEXT", false, 0, null, 1));
        hashMap.put("embeddeddumpType", new TableInfo.Column("embeddeddumpType", "INTEGER", false, 0, null, 1));
        hashMap.put("embeddedcardImage", new TableInfo.Column("embeddedcardImage", "TEXT", false, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected, matching the CREATE
        // statements, which declare neither.
        TableInfo tableInfo = new TableInfo("Validation", hashMap, new HashSet(0), new HashSet(0));
        TableInfo existing = TableInfo.a(db, "Validation");
        // A table that differs in any column name, type, nullability or key position fails here.
        // Example: a file whose Validation table lacks embeddedcardImage yields 50 found columns
        // against 51 expected, so the method returns false at this point.
        if (!tableInfo.equals(existing)) {
            // The message names the table and the entity class, then prints the expected layout
            // followed by whatever TableInfo.a returned for the file, so the two can be compared
            // line by line.
            return new RoomOpenHelper.ValidationResult(false, "Validation(eu.zensarel.sdkticketing.validation.domain.entities.Validation).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
        }
        // Dump expects dumpId as the only key column and serviceId as a non-null INTEGER.
        HashMap hashMap2 = new HashMap(7);
        hashMap2.put("dumpId", new TableInfo.Column("dumpId", "TEXT", true, 1, null, 1));
        hashMap2.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, 1));
        hashMap2.put("calypsoNumber", new TableInfo.Column("calypsoNumber", "TEXT", false, 0, null, 1));
        hashMap2.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        hashMap2.put("dumpDate", new TableInfo.Column("dumpDate", "TEXT", false, 0, null, 1));
        hashMap2.put("dumpType", new TableInfo.Column("dumpType", "INTEGER", true, 0, null, 1));
        hashMap2.put("cardImage", new TableInfo.Column("cardImage", "TEXT", false, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("Dump", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo existing2 = TableInfo.a(db, "Dump");
        if (!tableInfo2.equals(existing2)) {
            return new RoomOpenHelper.ValidationResult(false, "Dump(eu.zensarel.sdkticketing.validation.domain.entities.Dump).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
        }
        HashMap hashMap3 = new HashMap(7);
        // Here serviceId is a non-null TEXT primary key, unlike the INTEGER serviceId columns
        // expected in Dump and Validation.
        hashMap3.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 1, null, 1));
        hashMap3.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, 1));
        hashMap3.put("serviceName", new TableInfo.Column("serviceName", "TEXT", true, 0, null, 1));
        hashMap3.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", true, 0, null, 1));
        hashMap3.put("remoteCustomerReference", new TableInfo.Column("remoteCustomerReference", "TEXT", true, 0, null, 1));
        hashMap3.put("zensarelToken", new TableInfo.Column("zensarelToken", "TEXT", true, 0, null, 1));
        hashMap3.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("Service", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo existing3 = TableInfo.a(db, "Service");
        if (!tableInfo3.equals(existing3)) {
            return new RoomOpenHelper.ValidationResult(false, "Service(eu.zensarel.sdkticketing.service.domain.entities.Service).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
        }
        // PurchaseHistory uses REAL for price, vatAmount, discountedPrice and discountPrice, and
        // INTEGER for vatPercentage, state, type and certificate; couponCode is its only nullable
        // column.
        HashMap hashMap4 = new HashMap(22);
        hashMap4.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, 1));
        hashMap4.put("tariffId", new TableInfo.Column("tariffId", "TEXT", true, 0, null, 1));
        hashMap4.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, 1));
        hashMap4.put("appLogin", new TableInfo.Column("appLogin", "TEXT", true, 0, null, 1));
        hashMap4.put("paymentMethod", new TableInfo.Column("paymentMethod", "TEXT", true, 0, null, 1));
        hashMap4.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap4.put("serviceName", new TableInfo.Column("serviceName", "TEXT", true, 0, null, 1));
        hashMap4.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", true, 0, null, 1));
        hashMap4.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        hashMap4.put("vatAmount", new TableInfo.Column("vatAmount", "REAL", true, 0, null, 1));
        hashMap4.put("vatPercentage", new TableInfo.Column("vatPercentage", "INTEGER", true, 0, null, 1));
        hashMap4.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        hashMap4.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap4.put("authorizationNumber", new TableInfo.Column("authorizationNumber", "TEXT", true, 0, null, 1));
        hashMap4.put("purchaseDate", new TableInfo.Column("purchaseDate", "TEXT", true, 0, null, 1));
        hashMap4.put("startValidityDate", new TableInfo.Column("startValidityDate", "TEXT", true, 0, null, 1));
        hashMap4.put("endValidityDate", new TableInfo.Column("endValidityDate", "TEXT", true, 0, null, 1));
        hashMap4.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, 1));
        hashMap4.put("discountedPrice", new TableInfo.Column("discountedPrice", "REAL", true, 0, null, 1));
        hashMap4.put("discountPrice", new TableInfo.Column("discountPrice", "REAL", true, 0, null, 1));
        hashMap4.put("certificate", new TableInfo.Column("certificate", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo4 = new TableInfo("PurchaseHistory", hashMap4, new HashSet(0), new HashSet(0));
        TableInfo existing4 = TableInfo.a(db, "PurchaseHistory");
        if (!tableInfo4.equals(existing4)) {
            return new RoomOpenHelper.ValidationResult(false, "PurchaseHistory(eu.zensarel.sdkticketing.purchasehistory.domain.entities.PurchaseHistory).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existing4);
        }
        // TariffInfo keys on tariffInfoId; alert and articles are the only nullable columns of its
        // 23.
        HashMap hashMap5 = new HashMap(23);
        hashMap5.put("tariffInfoId", new TableInfo.Column("tariffInfoId", "TEXT", true, 1, null, 1));
        hashMap5.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, 1));
        hashMap5.put("tariffId", new TableInfo.Column("tariffId", "TEXT", true, 0, null, 1));
        hashMap5.put("alert", new TableInfo.Column("alert", "TEXT", false, 0, null, 1));
        hashMap5.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, 1));
        hashMap5.put("certificate", new TableInfo.Column("certificate", "INTEGER", true, 0, null, 1));
        hashMap5.put("connectionDuration", new TableInfo.Column("connectionDuration", "INTEGER", true, 0, null, 1));
        hashMap5.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap5.put("displayPriority", new TableInfo.Column("displayPriority", "INTEGER", true, 0, null, 1));
        hashMap5.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap5.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        hashMap5.put("rebuildable", new TableInfo.Column("rebuildable", "INTEGER", true, 0, null, 1));
        hashMap5.put("tariffIsMultiOperator", new TableInfo.Column("tariffIsMultiOperator", "INTEGER", true, 0, null, 1));
        hashMap5.put("travelDuration", new TableInfo.Column("travelDuration", "INTEGER", true, 0, null, 1));
        hashMap5.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        hashMap5.put("labelType", new TableInfo.Column("labelType", "TEXT", true, 0, null, 1));
        hashMap5.put("descriptionType", new TableInfo.Column("descriptionType", "TEXT", true, 0, null, 1));
        hashMap5.put("usageDuration", new TableInfo.Column("usageDuration", "INTEGER", true, 0, null, 1));
        hashMap5.put("tariffPaperId", new TableInfo.Column("tariffPaperId", "INTEGER", true, 0, null, 1));
        hashMap5.put("forbiddenLines", new TableInfo.Column("forbiddenLines", "TEXT", true, 0, null, 1));
        hashMap5.put("multiTraveler", new TableInfo.Column("multiTraveler", "INTEGER", true, 0, null, 1));
        hashMap5.put("articles", new TableInfo.Column("articles", "TEXT", false, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("TariffInfo", hashMap5, new HashSet(0), new HashSet(0));
        TableInfo existing5 = TableInfo.a(db, "TariffInfo");
        if (!tableInfo5.equals(existing5)) {
            return new RoomOpenHelper.ValidationResult(false, "TariffInfo(eu.zensarel.sdkticketing.tariff.domain.entities.TariffInfo).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existing5);
        }
        HashMap hashMap6 = new HashMap(12);
        // The key column is nullable here (false, position 1), mirroring the CREATE statement,
        // which omits NOT NULL on serviceId.
        hashMap6.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", false, 1, null, 1));
        hashMap6.put("serviceDescription", new TableInfo.Column("serviceDescription", "TEXT", false, 0, null, 1));
        hashMap6.put("termsAndConditionsUrl", new TableInfo.Column("termsAndConditionsUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("faqUrl", new TableInfo.Column("faqUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("serviceUrl", new TableInfo.Column("serviceUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("rgpdUrl", new TableInfo.Column("rgpdUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("forgottenPasswordUrl", new TableInfo.Column("forgottenPasswordUrl", "TEXT", false, 0, null, 1));
        hashMap6.put("supportContact", new TableInfo.Column("supportContact", "TEXT", false, 0, null, 1));
        // tariffList is the only non-null column among the 12 in ServiceContextInformation.
        hashMap6.put("tariffList", new TableInfo.Column("tariffList", "TEXT", true, 0, null, 1));
        hashMap6.put("numOfflineValMax", new TableInfo.Column("numOfflineValMax", "INTEGER", false, 0, null, 1));
        hashMap6.put("endOperationTime", new TableInfo.Column("endOperationTime", "TEXT", false, 0, null, 1));
        hashMap6.put("antiPassbackDuration", new TableInfo.Column("antiPassbackDuration", "INTEGER", false, 0, null, 1));
        TableInfo tableInfo6 = new TableInfo("ServiceContextInformation", hashMap6, new HashSet(0), new HashSet(0));
        TableInfo existing6 = TableInfo.a(db, "ServiceContextInformation");
        if (!tableInfo6.equals(existing6)) {
            return new RoomOpenHelper.ValidationResult(false, "ServiceContextInformation(eu.zensarel.sdkticketing.types.services.ServiceContextInformation).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existing6);
        }
        // Reached only when all six tables compared equal; the message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
