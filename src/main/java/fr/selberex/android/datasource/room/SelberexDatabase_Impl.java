/*
 * Room database implementation that defines two tables, NetworkRequest and AccountUserInfosEntity,
 * checks on open that the on-disk schema matches them, and hands out one lazily built DAO per
 * table. createOpenHelper wires a delegate that creates tables on first use, drops them when
 * asked, validates them after migration and records the opened database for the invalidation
 * tracker. clearAllTables empties both tables in one transaction. Both DAO getters use this
 * instance as their lock.
 */
package fr.selberex.android.datasource.room;

import a6.g_2;
import a6.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.account.dao.AccountUserInfosDao;
import app.account.dao.AccountUserInfosDaoImpl;
import app.account.dao.NetworkRequestDao;
import app.account.dao.NetworkRequestDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y5.b_2;
import y5.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelberexDatabase_Impl extends SelberexDatabase {
  // Built on the first networkRequestDao call and reused; volatile so the unlocked fast-path read
  // in the getter sees a fully published instance.
  private volatile NetworkRequestDao _networkRequestDao;

  private volatile AccountUserInfosDao _accountUserInfosDao;

  @Override
  protected h_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The 19 is the schema version Room compares with the version stored in the database file to
    // decide whether to create the tables or run migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(g_2 db) {
        // These definitions must stay identical to the column maps in onValidateSchema:
        // NetworkRequest has six NOT NULL columns and an autoincrementing id.
        db.L("CREATE TABLE IF NOT EXISTS `NetworkRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `date` TEXT NOT NULL, `cURL` TEXT NOT NULL, `response` TEXT NOT NULL, `response_code` INTEGER NOT NULL)");
        // Only id is NOT NULL in this table, and the validation entries below must mirror that for
        // the check to pass.
        db.L("CREATE TABLE IF NOT EXISTS `AccountUserInfosEntity` (`id` INTEGER NOT NULL, `user` TEXT, `last_refresh_user` TEXT, `co2` TEXT, `last_refresh_co2` TEXT, `clubeo` TEXT, `last_refresh_clubeo` TEXT, `supports` TEXT, `last_refresh_supports` TEXT, `isFederated` INTEGER, `adresses` TEXT, `bank` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        db.L("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored in row 42 must equal the first hash passed to RoomOpenHelper below; Room
        // compares them on open to detect a schema change made without a version bump.
        db.L("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78a4f1c812a01cda8cac865cf54d3dfd')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        // Only the two app tables are dropped; room_master_table stays, and createAllTables later
        // overwrites its row with INSERT OR REPLACE.
        db.L("DROP TABLE IF EXISTS `NetworkRequest`");
        db.L("DROP TABLE IF EXISTS `AccountUserInfosEntity`");
        // Each callback loop is guarded because mCallbacks may be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).b(db);
          }
        }
      }

      @Override
      public void onCreate(g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).a(db);
          }
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // The opened database is stored and the tracker set up before user callbacks run, so those
        // callbacks already see a usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        b_2.b(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(g_2 db) {
        // Builds the expected description of each table from the same columns as createAllTables
        // and compares it with the one read from db; the first table that differs returns a failed
        // result naming the entity class with Expected and Found dumps, so a missing isFederated
        // column would fail at the second table check.
        final HashMap<String, f_2.a_2> _columnsNetworkRequest = new HashMap<String, f_2.a_2>(6);
        _columnsNetworkRequest.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNetworkRequest.put("label", new f_2.a_2("label", "TEXT", true, 0, null, 1));
        _columnsNetworkRequest.put("date", new f_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsNetworkRequest.put("cURL", new f_2.a_2("cURL", "TEXT", true, 0, null, 1));
        _columnsNetworkRequest.put("response", new f_2.a_2("response", "TEXT", true, 0, null, 1));
        _columnsNetworkRequest.put("response_code", new f_2.a_2("response_code", "INTEGER", true, 0, null, 1));
        // Neither table declares foreign keys or indices, so these sets start empty.
        final HashSet _foreignKeysNetworkRequest = new HashSet(0);
        final HashSet _indicesNetworkRequest = new HashSet(0);
        final f_2 _infoNetworkRequest = new f_2("NetworkRequest", _columnsNetworkRequest, _foreignKeysNetworkRequest, _indicesNetworkRequest);
        final f_2 _existingNetworkRequest = f_2.a(db, "NetworkRequest");
        if (!_infoNetworkRequest.equals(_existingNetworkRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "NetworkRequest(fr.selberex.android.datasource.room.entity.NetworkRequest).\n"
                  + " Expected:\n" + _infoNetworkRequest + "\n"
                  + " Found:\n" + _existingNetworkRequest);
        }
        final HashMap<String, f_2.a_2> _columnsAccountUserInfosEntity = new HashMap<String, f_2.a_2>(13);
        _columnsAccountUserInfosEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAccountUserInfosEntity.put("user", new f_2.a_2("user", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("last_refresh_user", new f_2.a_2("last_refresh_user", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("co2", new f_2.a_2("co2", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("last_refresh_co2", new f_2.a_2("last_refresh_co2", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("clubeo", new f_2.a_2("clubeo", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("last_refresh_clubeo", new f_2.a_2("last_refresh_clubeo", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("supports", new f_2.a_2("supports", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("last_refresh_supports", new f_2.a_2("last_refresh_supports", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("isFederated", new f_2.a_2("isFederated", "INTEGER", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("adresses", new f_2.a_2("adresses", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("bank", new f_2.a_2("bank", "TEXT", false, 0, null, 1));
        _columnsAccountUserInfosEntity.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAccountUserInfosEntity = new HashSet(0);
        final HashSet _indicesAccountUserInfosEntity = new HashSet(0);
        final f_2 _infoAccountUserInfosEntity = new f_2("AccountUserInfosEntity", _columnsAccountUserInfosEntity, _foreignKeysAccountUserInfosEntity, _indicesAccountUserInfosEntity);
        final f_2 _existingAccountUserInfosEntity = f_2.a(db, "AccountUserInfosEntity");
        if (!_infoAccountUserInfosEntity.equals(_existingAccountUserInfosEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountUserInfosEntity(fr.selberex.android.datasource.room.entity.AccountUserInfosEntity).\n"
                  + " Expected:\n" + _infoAccountUserInfosEntity + "\n"
                  + " Found:\n" + _existingAccountUserInfosEntity);
        }
        // Reached only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "78a4f1c812a01cda8cac865cf54d3dfd", "2de98a20a04d34b7938e9854dcded23f");
    // The helper settings are built from the configuration plus _openCallback and handed to the
    // configuration's factory, so every open of the file goes through the delegate above.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Neither table backs a view or has shadow tables, so both maps are empty and only the two
    // table names are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NetworkRequest","AccountUserInfosEntity");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row can be slow, so a call on the main thread is rejected.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().z0();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.L("DELETE FROM `NetworkRequest`");
      _db.L("DELETE FROM `AccountUserInfosEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.C0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.e1()) {
        _db.L("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation reports, which Room
    // checks against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NetworkRequestDao.class, NetworkRequestDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AccountUserInfosDao.class, AccountUserInfosDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so a new empty set is returned.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecsMap) {
    // No auto-migrations exist, so the spec map is ignored and an empty list is returned.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public AccountUserInfosDao accountUserInfosDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside synchronized(this) stops two racing threads from each building an implementation.
    if (_accountUserInfosDao != null) {
      return _accountUserInfosDao;
    } else {
      synchronized(this) {
        if(_accountUserInfosDao == null) {
          _accountUserInfosDao = new AccountUserInfosDaoImpl(this);
        }
        return _accountUserInfosDao;
      }
    }
  }

  @Override
  public NetworkRequestDao networkRequestDao() {
    // Same double-checked pattern as accountUserInfosDao, sharing the same lock.
    if (_networkRequestDao != null) {
      return _networkRequestDao;
    } else {
      synchronized(this) {
        if(_networkRequestDao == null) {
          _networkRequestDao = new NetworkRequestDaoImpl(this);
        }
        return _networkRequestDao;
      }
    }
  }
}
