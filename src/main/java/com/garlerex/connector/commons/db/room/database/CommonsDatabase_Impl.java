/*
 * Room database implementation backing two tables, EpochEntity and DailyEntity, at schema version
 * 1. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates those
 * tables and forwards create, open and destructive-migration events to registered callbacks. The
 * invalidation tracker watches the same two table names. The CREATE TABLE text, the column maps in
 * onValidateSchema and the insertion adapters' column lists must stay in step, because validation
 * compares the on-disk schema against the expected one. clearAllTables empties both tables in one
 * transaction, then checkpoints and vacuums; no auto-migrations or type converters are required.
 */
package com.garlerex.connector.commons.db.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garlerex.connector.commons.db.room.dao.DailyEntityDAO;
import com.garlerex.connector.commons.db.room.dao.DailyEntityDAO_Impl;
import com.garlerex.connector.commons.db.room.dao.EpochEntityDAO;
import com.garlerex.connector.commons.db.room.dao.EpochEntityDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class CommonsDatabase_Impl extends CommonsDatabase {

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so both maps stay empty and only the two entity tables
    // are tracked for change notifications.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "EpochEntity","DailyEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. The two hash strings passed after the delegate are the identity and
    // legacy hashes that RoomOpenHelper checks against room_master_table, and the first must match
    // the string written by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order, types and NOT NULL flags here must match the EpochEntity column map in
        // onValidateSchema, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpochEntity` (`userId` TEXT NOT NULL, `startTimestamp` INTEGER NOT NULL, `endTimestamp` INTEGER, `dataSourceType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `valueType` INTEGER NOT NULL, `doubleValue` REAL, `longValue` INTEGER, `booleanValue` INTEGER, `dateValue` INTEGER, `stringValue` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The same rule holds for DailyEntity, whose day column is NOT NULL, unlike endTimestamp
        // in EpochEntity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyEntity` (`userId` TEXT NOT NULL, `day` INTEGER NOT NULL, `dataSourceType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `valueType` INTEGER NOT NULL, `doubleValue` REAL, `longValue` INTEGER, `booleanValue` INTEGER, `dateValue` INTEGER, `stringValue` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps a single master row, so recreating the tables rewrites the stored hash
        // instead of failing on the existing key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd093793dc0e7bb8148e405fbf93025a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table remains and is rewritten by
        // the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `EpochEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyEntity`");
        // Callbacks hear of the destructive migration only after both drops, so they see the
        // tables already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each registered callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialized before any callback
        // runs, so callbacks that query or observe tables find both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration changes the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema for EpochEntity: each Column gives name, type, NOT NULL flag,
        // primary-key position, default and origin, and the capacity of 12 matches the twelve
        // columns.
        final HashMap<String, TableInfo.Column> _columnsEpochEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsEpochEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // endTimestamp is marked nullable (false), matching CREATE TABLE, whereas startTimestamp
        // above is not.
        _columnsEpochEntity.put("endTimestamp", new TableInfo.Column("endTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("dataSourceType", new TableInfo.Column("dataSourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("longValue", new TableInfo.Column("longValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("dateValue", new TableInfo.Column("dateValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpochEntity.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the sole primary-key column; every other column has 0.
        _columnsEpochEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpochEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpochEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpochEntity = new TableInfo("EpochEntity", _columnsEpochEntity, _foreignKeysEpochEntity, _indicesEpochEntity);
        // TableInfo.read builds the live table's description from the open database so that equals
        // can compare the two.
        final TableInfo _existingEpochEntity = TableInfo.read(_db, "EpochEntity");
        // The first mismatching table returns at once, so a DailyEntity problem is reported only
        // when EpochEntity matches.
        if (! _infoEpochEntity.equals(_existingEpochEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "EpochEntity(com.garlerex.connector.commons.db.room.data.EpochEntity).\n"
                  + " Expected:\n" + _infoEpochEntity + "\n"
                  + " Found:\n" + _existingEpochEntity);
        }
        // Eleven columns: DailyEntity has a single day column in place of the two timestamps.
        final HashMap<String, TableInfo.Column> _columnsDailyEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsDailyEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("dataSourceType", new TableInfo.Column("dataSourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("valueType", new TableInfo.Column("valueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("longValue", new TableInfo.Column("longValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("dateValue", new TableInfo.Column("dateValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyEntity = new TableInfo("DailyEntity", _columnsDailyEntity, _foreignKeysDailyEntity, _indicesDailyEntity);
        final TableInfo _existingDailyEntity = TableInfo.read(_db, "DailyEntity");
        if (! _infoDailyEntity.equals(_existingDailyEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DailyEntity(com.garlerex.connector.commons.db.room.data.DailyEntity).\n"
                  + " Expected:\n" + _infoDailyEntity + "\n"
                  + " Found:\n" + _existingDailyEntity);
        }
        // Both tables match, so the schema is accepted with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d093793dc0e7bb8148e405fbf93025a2", "87cd59f451e637b5b671150d32602d7b");
    // Name and callback come from the Room configuration, and the factory in that same
    // configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EpochEntity`");
      _db.execSQL("DELETE FROM `DailyEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the deletes back; the cleanup below still
      // runs.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before VACUUM; the returned
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Stays empty because no auto-migration spec classes are required.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to its implementation's converter list, and both lists are empty.
    _typeConvertersMap.put(EpochEntityDAO.class, EpochEntityDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyEntityDAO.class, DailyEntityDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
