/*
 * Implements AppDataBase for Room. createOpenHelper wires a RoomOpenHelper delegate that creates
 * the UserActivity table, drops it on destructive migration, checks its columns against the file
 * on open and forwards lifecycle events to registered callbacks. The open path stores the database
 * and starts the invalidation tracker, which watches only UserActivity. clearAllTables empties
 * that table and compacts the file. getUserActivityDao lazily builds one shared
 * UserActivityDao_Impl bound to this instance, and the remaining overrides report no
 * auto-migrations and give Room the DAO's converter list.
 */
package de.rennetra.dalnevia.data.db;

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

import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that the unlocked first check in getUserActivityDao sees a fully built DAO that
   * another thread published.
   */
  public volatile UserActivityDao userActivityDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // RoomOpenHelper drives this delegate with schema version 1 and the two hash strings passed
    // after it, calling createAllTables on a new file and onValidateSchema on an existing one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // title is the primary key, so no two rows share a title, and neither column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivity` (`title` TEXT NOT NULL, `JsonValue` TEXT NOT NULL, PRIMARY KEY(`title`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id is the table's primary key, so INSERT OR REPLACE keeps a single row holding
        // the current identity hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '718a376b3d92f991e6317b07c1c3b199')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The data table is dropped before callbacks run, so onDestructiveMigration observers see
        // the emptied schema.
        db.execSQL("DROP TABLE IF EXISTS `UserActivity`");
        // mCallbacks may be null when no callbacks were registered, so every callback loop checks it first.
        if (AppDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (AppDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference is stored before internalInitInvalidationTracker(db) and the callbacks run, so they already see
        // an open database.
        AppDataBase_Impl.this.mDatabase = db;
        AppDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before validation in onValidateSchema(db).
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, the type, the not-null flag, the primary-key position, the
        // default value and the creation source.
        final HashMap<String, TableInfo.Column> _columnsUserActivity = new HashMap<String, TableInfo.Column>(2);
        // Position 1 makes title the first and only key column, matching PRIMARY KEY(`title`) in
        // createAllTables, while position 0 below keeps JsonValue out of the key.
        _columnsUserActivity.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
        _columnsUserActivity.put("JsonValue", new TableInfo.Column("JsonValue", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivity = new TableInfo("UserActivity", _columnsUserActivity, _foreignKeysUserActivity, _indicesUserActivity);
        // Reads the table as it exists on disk; any difference in columns, keys or indices makes
        // the equals check fail.
        final TableInfo _existingUserActivity = TableInfo.read(db, "UserActivity");
        if (!_infoUserActivity.equals(_existingUserActivity)) {
          // The failing result carries both table descriptions, so the message shows exactly where
          // they differ.
          return new RoomOpenHelper.ValidationResult(false, "UserActivity(de.rennetra.dalnevia.progress.data.dataSource.UserActivity).\n"
                  + " Expected:\n" + _infoUserActivity + "\n"
                  + " Found:\n" + _existingUserActivity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "718a376b3d92f991e6317b07c1c3b199", "7e67e71ca5799c69c9f66f7d2538fdee");
    // The helper opens the file named by configuration.name with the callback above, so every open
    // passes through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, because deleting and vacuuming both touch the disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction; without setTransactionSuccessful,
      // endTransaction would roll it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserActivity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and forces a full WAL checkpoint so the delete reaches the
      // main file before VACUUM; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if a caller's outer transaction is still
      // open, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker reports changes for UserActivity alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserActivity");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes that its implementation reports it needs.
    _typeConvertersMap.put(UserActivityDao.class, UserActivityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty, like the spec set above, because version 1 has no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public UserActivityDao getUserActivityDao() {
    // Fast path without locking once the DAO exists.
    if (userActivityDao != null) {
      return userActivityDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two racing threads cannot each create a DAO.
        if(userActivityDao == null) {
          userActivityDao = new UserActivityDao_Impl(this);
        }
        return userActivityDao;
      }
    }
  }
}
