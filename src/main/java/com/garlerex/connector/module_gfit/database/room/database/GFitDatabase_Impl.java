/*
 * Implements GFitDatabase on Room: it lazily creates the UserEntityDAO_Impl, registers UserEntity
 * with the invalidation tracker and builds the open helper. The open helper's delegate creates,
 * drops, opens and validates the version 1 schema. The delegate also runs the registered
 * RoomDatabase callbacks at create, open and destructive drop, reading them through static
 * accessors on this class. clearAllTables empties UserEntity in a transaction and then compacts
 * the file.
 */
package com.garlerex.connector.module_gfit.database.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlerex.connector.module_gfit.database.room.dao.UserEntityDAO;
import com.garlerex.connector.module_gfit.database.room.dao.UserEntityDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GFitDatabase_Impl extends GFitDatabase {
  // Created on first request and then reused, and volatile makes a fully built instance visible to
  // other threads after the unlocked null check.
  public volatile UserEntityDAO_Impl userEntityDao;

  @Override
  public UserEntityDAO userEntityDAO() {
    if (userEntityDao != null) {
      return userEntityDao;
    } else {
      // Rechecks under the lock so that two threads which both saw null create only one DAO.
      synchronized(this) {
        if(userEntityDao == null) {
          userEntityDao = new UserEntityDAO_Impl(this);
        }
        return userEntityDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches only the UserEntity table, and there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The first string after the delegate is the
    // identity hash, which must equal the one written into room_master_table below.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both columns are NOT NULL and accessToken is the primary key, so each token has at most
        // one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`accessToken` TEXT NOT NULL, `dataTypes` TEXT NOT NULL, PRIMARY KEY(`accessToken`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema's identity hash so that later opens can detect a schema that
        // no longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a4d385afb3d7d35f1a991457c6642ad')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room drops the schema, and each registered callback is told of the destructive
        // migration after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        if (getCallbacksForDrop(GFitDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacksListForDrop(GFitDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacksItemsForDrop(GFitDatabase_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (getCallbacksForCreate(GFitDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacksListForCreate(GFitDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacksItemsForCreate(GFitDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before the callbacks
        // run, so they all see the open database.
        setDatabase(GFitDatabase_Impl.this, _db);
        initializeInternal(GFitDatabase_Impl.this, _db);
        if (getCallbacksForOpen(GFitDatabase_Impl.this) != null) {
          for (int _i = 0, _size = getCallbacksListForOpen(GFitDatabase_Impl.this).size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) getCallbacksItemsForOpen(GFitDatabase_Impl.this).get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table: both columns are TEXT and not null, accessToken is at primary
        // key position 1 and dataTypes at 0, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsUserEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 1, null, 1));
        _columnsUserEntity.put("dataTypes", new TableInfo.Column("dataTypes", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        // Any difference from the table read from disk fails validation with a message showing
        // both forms.
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.garlerex.connector.module_gfit.database.room.data.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5a4d385afb3d7d35f1a991457c6642ad", "844dffe940491095c62071011c871a72");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    // The helper factory from the configuration creates the concrete SQLite helper, and the open
    // helper above receives its callbacks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread, and the rows are deleted inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs, then VACUUM runs only when no
      // outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull
  Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations exist for this schema.
    List<Migration> migrations = Arrays.asList();
    return migrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserEntityDAO is the only DAO listed, and it requires no converters.
    _typeConvertersMap.put(UserEntityDAO.class, UserEntityDAO_Impl.emptyTypeList());
    return _typeConvertersMap;
  }

  public static void initializeInternal(GFitDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  public static SupportSQLiteDatabase setDatabase(GFitDatabase_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
    return db;
  }

  // All nine callback accessors return the same mCallbacks list. Each Delegate event uses three of
  // them, for the null check, the size and the element lookups.
  public static List getCallbacksForDrop(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksListForDrop(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksItemsForDrop(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksListForCreate(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksItemsForCreate(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpen(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksListForOpen(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksItemsForOpen(GFitDatabase_Impl impl) {
    return impl.mCallbacks;
  }
}
