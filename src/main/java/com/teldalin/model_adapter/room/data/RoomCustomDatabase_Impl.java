/*
 * Builds Room's open helper for schema version 1, whose delegate creates, drops, opens and checks
 * the single rayon_general table. It also registers that table with the invalidation tracker. On
 * open, the database is stored and invalidation tracking starts before any registered callbacks
 * run. The DAO is created lazily from this database, and clearAllTables empties the table inside a
 * transaction.
 */
package com.teldalin.model_adapter.room.data;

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

import com.teldalin.model_adapter.room.dao.RoomCustomDao;
import com.teldalin.model_adapter.room.dao.RoomCustomDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape Room 2.4 generates, since Room's processor is not run. Schema v1:
 * the rayon_general table of RoomOneEntity. The identity hash is the MD5 of its CREATE statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomCustomDatabase_Impl extends RoomCustomDatabase {
  // volatile, so the double-checked lazy creation in roomCustomDao publishes a fully built DAO to
  // other threads.
  private volatile RoomCustomDao _roomCustomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to Delegate and the hash passed below must match what createAllTables
    // writes into room_master_table, because Room compares the stored hash when it opens the
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and id is the primary key; onValidateSchema expects exactly
        // these ten columns, so a change here has to be made there as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rayon_general` (`id` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `status` INTEGER NOT NULL, `url` TEXT NOT NULL, `fst_kind` TEXT NOT NULL, `title` TEXT NOT NULL, `scd_kind` TEXT NOT NULL, `cont` TEXT NOT NULL, `imageId` INTEGER NOT NULL, `watch` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that id, so creating the tables again
        // overwrites the stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6f92c66549fd0b60f220f66b26e0a9a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; registered callbacks hear of the destructive migration
        // after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `rayon_general`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before internalInitInvalidationTracker so the tracker works on the open database;
        // user onOpen callbacks run last.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected table shape built from the entity: name, type, not-null flag and primary-key
        // position, which is 1 for id and 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsRayonGeneral = new HashMap<String, TableInfo.Column>(10);
        _columnsRayonGeneral.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("fst_kind", new TableInfo.Column("fst_kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("scd_kind", new TableInfo.Column("scd_kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("cont", new TableInfo.Column("cont", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("imageId", new TableInfo.Column("imageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRayonGeneral.put("watch", new TableInfo.Column("watch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRayonGeneral = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRayonGeneral = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRayonGeneral = new TableInfo("rayon_general", _columnsRayonGeneral, _foreignKeysRayonGeneral, _indicesRayonGeneral);
        // TableInfo equality compares columns, foreign keys and indices, so an extra or retyped
        // column fails validation and the message carries both shapes.
        final TableInfo _existingRayonGeneral = TableInfo.read(_db, "rayon_general");
        if (! _infoRayonGeneral.equals(_existingRayonGeneral)) {
          return new RoomOpenHelper.ValidationResult(false, "rayon_general(com.teldalin.model_adapter.room.entity.RoomOneEntity).\n"
                  + " Expected:\n" + _infoRayonGeneral + "\n"
                  + " Found:\n" + _existingRayonGeneral);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e6f92c66549fd0b60f220f66b26e0a9a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so rayon_general is the only table observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rayon_general");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rayon_general`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back when setTransactionSuccessful was not reached, so a failing
      // DELETE leaves the rows in place.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main database file before VACUUM
      // shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomCustomDao.class, RoomCustomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RoomCustomDao roomCustomDao() {
    // The unsynchronised read covers the common case; the second check under the lock makes sure
    // racing threads create only one RoomCustomDao_Impl.
    if (_roomCustomDao != null) {
      return _roomCustomDao;
    } else {
      synchronized(this) {
        if(_roomCustomDao == null) {
          _roomCustomDao = new RoomCustomDao_Impl(this);
        }
        return _roomCustomDao;
      }
    }
  }
}
