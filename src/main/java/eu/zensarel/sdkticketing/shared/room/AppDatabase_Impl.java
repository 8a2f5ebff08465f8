/*
 * Builds and serves a Room database over six tables: Validation, Dump, Service, PurchaseHistory,
 * TariffInfo and ServiceContextInformation. createOpenHelper hands a RoomOpenHelper to the
 * configured SQLite helper factory. The invalidation tracker watches the same six table names.
 * Five accessors each build their DAO on first call, passing this database, and cache it in a
 * volatile field. clearAllTables empties all six tables in one transaction and must run off the
 * main thread.
 */
package eu.zensarel.sdkticketing.shared.room;

import sqlite.InfoTrafficArgs;
import sqlite.SupportOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import eu.zensarel.purchasehistory.PurchaseTariffDao;
import eu.zensarel.sdkticketing.purchasehistory.domain.repositoryinterface.PurchaseHistoryRepositoryInterface;
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceContextInformationRepositoryInterface;
import eu.zensarel.sdkticketing.service.domain.repositoryinterface.ServiceRepositoryInterface;
import eu.zensarel.sdkticketing.validation.domain.repositoryinterface.ValidationRepositoryInterface;
import eu.zensarel.service.ServiceContextInformationDao;
import eu.zensarel.service.ServiceDao;
import eu.zensarel.tariff.TariffDao;
import eu.zensarel.tariff.TariffDao2;
import eu.zensarel.validation.RoomValidationRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once by its accessor; volatile makes a reference written
  // under the lock visible to threads that read it without locking.
  public volatile RoomValidationRepository validationDao;

  public volatile ServiceDao serviceDao;

  // Declared as TariffDao2 but returned by tariffDao() as TariffDao, so TariffDao2 must stay
  // assignable to TariffDao.
  public volatile TariffDao2 tariffDao;

  public volatile PurchaseTariffDao purchaseTariffDao;

  public volatile ServiceContextInformationDao serviceContextInformationDao;

  @Override
  public final SupportOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new eu.zensarel.sdkticketing.shared.room.SchemaCallback(this), "6b8457d09865d16be732128eaa7388c3", "bea5f6c2860fb0827c9fd10989f0b4fd");
    // The helper is named after configuration.name and gets _openHelper as its callback, so open
    // and schema events go through the Room helper built above.
    final SupportOpenHelper.Configuration _sqliteConfig = SupportOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables cleared in clearAllTables; writes to a table absent from
    // this list would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Validation","Dump","Service","PurchaseHistory","TariffInfo","ServiceContextInformation");
  }

  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread, unless main-thread queries are allowed, before
    // the database is touched.
    assertNotMainThread();
    final InfoTrafficArgs _db = getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction: if any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the batch back, leaving every table as it was.
      beginTransaction();
      _db.execSQL("DELETE FROM `Validation`");
      _db.execSQL("DELETE FROM `Dump`");
      _db.execSQL("DELETE FROM `Service`");
      _db.execSQL("DELETE FROM `PurchaseHistory`");
      _db.execSQL("DELETE FROM `TariffInfo`");
      _db.execSQL("DELETE FROM `ServiceContextInformation`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // Runs whether or not the deletes succeeded; the FULL checkpoint moves write-ahead log pages
      // into the main file, and the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one; VACUUM rebuilds the file to release space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every DAO type maps to an empty list, so none of them needs a type converter supplied when
    // the database is built.
    _typeConvertersMap.put(ValidationRepositoryInterface.class, Collections.emptyList());
    _typeConvertersMap.put(ServiceRepositoryInterface.class, Collections.emptyList());
    _typeConvertersMap.put(TariffDao.class, Collections.emptyList());
    _typeConvertersMap.put(PurchaseHistoryRepositoryInterface.class, Collections.emptyList());
    _typeConvertersMap.put(ServiceContextInformationRepositoryInterface.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final ValidationRepositoryInterface validationDao() {
    // Double-checked locking: the unlocked read returns fast once the DAO exists, and the second
    // check inside synchronized(this) stops two racing first callers from each building one. All
    // five accessors lock on this, so first-time creations wait on one another.
    if (validationDao != null) {
      return validationDao;
    } else {
      synchronized(this) {
        if(validationDao == null) {
          validationDao = new RoomValidationRepository(this);
        }
        return validationDao;
      }
    }
  }

  @Override
  public final ServiceRepositoryInterface serviceDao() {
    if (serviceDao != null) {
      return serviceDao;
    } else {
      synchronized(this) {
        if(serviceDao == null) {
          serviceDao = new ServiceDao(this);
        }
        return serviceDao;
      }
    }
  }

  @Override
  public final TariffDao tariffDao() {
    if (tariffDao != null) {
      return tariffDao;
    } else {
      synchronized(this) {
        if(tariffDao == null) {
          tariffDao = new TariffDao2(this);
        }
        return tariffDao;
      }
    }
  }

  @Override
  public final PurchaseHistoryRepositoryInterface purchaseTariffDao() {
    if (purchaseTariffDao != null) {
      return purchaseTariffDao;
    } else {
      synchronized(this) {
        if(purchaseTariffDao == null) {
          purchaseTariffDao = new PurchaseTariffDao(this);
        }
        return purchaseTariffDao;
      }
    }
  }

  @Override
  public final ServiceContextInformationRepositoryInterface serviceContextInformationDao() {
    if (serviceContextInformationDao != null) {
      return serviceContextInformationDao;
    } else {
      synchronized(this) {
        if(serviceContextInformationDao == null) {
          serviceContextInformationDao = new ServiceContextInformationDao(this);
        }
        return serviceContextInformationDao;
      }
    }
  }
}
