/*
 * Sets up and checks an on-device SQLite database through Room for seven tables: users, SolriNo,
 * hole details, facilities, BrasaVio payments, aggregators and feeds. When Room asks for an open
 * helper, it wraps a delegate whose callbacks create, drop, open and validate those tables, and
 * Room drives them from its open helper. Each DAO getter builds its DAO on first use behind a lock
 * and caches it in a volatile field, so later calls return the same instance. The list of seven
 * tables recurs in several methods: table creation, dropping, validation, invalidation tracking,
 * clearing and the type-converter map. It must stay identical across all of them when a table is
 * added, renamed or removed.
 */
package com.evsara.admin.storage.common.db;

import account.UserInfoDao;
import account.UserInfoDao_Impl;

import aggregator.AggregatorInfoDao;
import aggregator.AggregatorInfoDao_Impl;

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

import app.facility.data.FacilityInfoDao;
import app.facility.data.FacilityInfoDaoImpl;

import feed.FeedInfoDao;
import feed.FeedInfoDao_Impl;

import app.brasavio.db.BrasaVioPaymentDao;
import app.brasavio.db.BrasaVioPaymentDaoImpl;

import app.golf.dao.SolriNoDao;
import app.golf.dao.SolriNoDaoImpl;
import app.golf.dao.HoleDetailsDao;
import app.golf.dao.HoleDetailsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for the abstract EvsaraDatabase; Room opens it through createOpenHelper
 * and builds DAOs through the getters below, which share its open helper and invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvsaraDatabase_Impl extends EvsaraDatabase {
  // Cached DAO, null until getUserInfoDao first runs; volatile so a thread taking the unlocked
  // fast path in the getter sees a fully built instance.
  public volatile UserInfoDao _userInfoDao;

  // Cached SolriNo DAO, filled lazily by getSolriNoDao under the same double-checked lock as the
  // other DAO fields.
  public volatile SolriNoDao _solriNoDao;

  // Cached hole-details DAO, null until getHoleDetailsDao first runs.
  public volatile HoleDetailsDao _holeDetailsDao;

  // Cached facility DAO, null until getFacilityInfoDao first runs.
  public volatile FacilityInfoDao _facilityInfoDao;

  // Cached payment DAO, null until getBrasaVioPaymentDao first runs.
  public volatile BrasaVioPaymentDao _brasaVioPaymentDao;

  // Cached aggregator DAO, null until getAggregatorInfoDao first runs.
  public volatile AggregatorInfoDao _aggregatorInfoDao;

  // Cached feed DAO, null until getFeedInfoDao first runs.
  public volatile FeedInfoDao _feedInfoDao;

  // Builds the SQLite open helper that Room uses for every connection; the delegate's callbacks
  // decide whether the file is created fresh, migrated, or rejected at open.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 16, and RoomOpenHelper gets two hashes after it. On
    // open it compares the hash stored in room_master_table against the first one, with the second
    // accepted as a legacy form, and treats a mismatch as a schema change that needs a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Creates the tables of a new database; column names, types, NOT NULL flags and key order
        // here must match what onValidateSchema expects, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `facilities` TEXT NOT NULL, `aggregators` TEXT NOT NULL, `feeds` TEXT NOT NULL, PRIMARY KEY(`email`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolriNoEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `gps` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HoleDetailsEntity` (`id` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `pinPlacement` INTEGER NOT NULL, `updatedAt` TEXT NOT NULL, `teeBoxLocation` TEXT NOT NULL, `greensLocations` TEXT NOT NULL, `pictures` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FacilityInfoEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `brasaVioLocations` TEXT NOT NULL, `brasaVioCollectedBys` TEXT NOT NULL, `brasaVioEnabled` INTEGER NOT NULL, `brasaVioEnabledForReservation` INTEGER NOT NULL, `courses` TEXT NOT NULL, `searchName` TEXT NOT NULL, `timezone` TEXT NOT NULL, `brasaVioName` TEXT NOT NULL, `color` TEXT NOT NULL, `image` TEXT NOT NULL, `getStreamKey` TEXT NOT NULL, `chatLevel` INTEGER NOT NULL, `disableYards` INTEGER NOT NULL, `aggregators` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite primary key: a payment row is unique per (facilityId, paymentId) pair, so the
        // same paymentId may appear under different facilities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrasaVioPaymentEntity` (`facilityId` INTEGER NOT NULL, `paymentId` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `locationName` TEXT NOT NULL, `collectedById` INTEGER NOT NULL, `collectedByName` TEXT NOT NULL, `createdDateTime` INTEGER NOT NULL, `note` TEXT NOT NULL, `lookupCode` TEXT NOT NULL, `status` INTEGER NOT NULL, `amount` REAL NOT NULL, `tipAmount` REAL NOT NULL, `customerFirstName` TEXT NOT NULL, `customerLastName` TEXT NOT NULL, PRIMARY KEY(`facilityId`, `paymentId`))");
        // getStreamKey is the one nullable column in this table, unlike the NOT NULL getStreamKey
        // in FacilityInfoEntity; validation at the matching entry expects the same.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AggregatorInfoEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `timezone` TEXT NOT NULL, `logo` TEXT NOT NULL, `customerSupportEmail` TEXT NOT NULL, `getStreamKey` TEXT, `chatLevel` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeedInfoEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `timezone` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table holds a single row with id 42 that stores the schema identity
        // hash; INSERT OR REPLACE keeps it at one row when the statement runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd350d74d1d96a5ce2d1cb745be3049d9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Used on destructive migration to remove every table before createAllTables rebuilds
        // them; no table declares foreign keys, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `UserInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SolriNoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HoleDetailsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FacilityInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BrasaVioPaymentEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AggregatorInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FeedInfoEntity`");
        // Reads mCallbacks once into a local so the null check and the loop see the same list; it
        // is null when no callbacks were registered with the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        // Passes the creation event to each registered RoomDatabase.Callback after the tables
        // exist, so callbacks can seed rows into them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Stores the database before starting invalidation tracking and before running user
        // callbacks, so anything a callback runs against this database already has a connection
        // and change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Nothing to prepare before migrations, as none of these tables is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Drops any leftover FTS content-sync triggers after a migration; with no FTS tables here
        // it finds none to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that the tables on disk match the expected schema. For each table it builds the
      // expected TableInfo, reads the actual one with TableInfo.read and compares them. It returns
      // at the first mismatch, naming the table and printing both sides, and Room then refuses to
      // open the database with that message.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQLite type affinity, not-null flag, primary-key position
        // (1-based, 0 meaning not in the key), default value and origin; email is position 1, the
        // sole key.
        _columnsUserInfoEntity.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("facilities", new TableInfo.Column("facilities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("aggregators", new TableInfo.Column("aggregators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("feeds", new TableInfo.Column("feeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must also have none; adding an
        // index to the entity without updating this set would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoEntity = new TableInfo("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final TableInfo _existingUserInfoEntity = TableInfo.read(_db, "UserInfoEntity");
        // TableInfo equality compares name, columns, foreign keys and indices; for example, if the
        // stored email column were nullable, the not-null flags differ and validation fails here.
        if (!_infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoEntity(com.evsara.admin.storage.account.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
        // The SolriNoEntity check follows the same pattern, with id as the only primary-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsSolriNoEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSolriNoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolriNoEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolriNoEntity.put("gps", new TableInfo.Column("gps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolriNoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolriNoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolriNoEntity = new TableInfo("SolriNoEntity", _columnsSolriNoEntity, _foreignKeysSolriNoEntity, _indicesSolriNoEntity);
        final TableInfo _existingSolriNoEntity = TableInfo.read(_db, "SolriNoEntity");
        if (!_infoSolriNoEntity.equals(_existingSolriNoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SolriNoEntity(com.evsara.admin.storage.gps.entities.SolriNoEntity).\n"
                  + " Expected:\n" + _infoSolriNoEntity + "\n"
                  + " Found:\n" + _existingSolriNoEntity);
        }
        // Eight expected columns for HoleDetailsEntity; every one is NOT NULL, with id alone in
        // the key.
        final HashMap<String, TableInfo.Column> _columnsHoleDetailsEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsHoleDetailsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("pinPlacement", new TableInfo.Column("pinPlacement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("teeBoxLocation", new TableInfo.Column("teeBoxLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("greensLocations", new TableInfo.Column("greensLocations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoleDetailsEntity.put("pictures", new TableInfo.Column("pictures", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoleDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoleDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoleDetailsEntity = new TableInfo("HoleDetailsEntity", _columnsHoleDetailsEntity, _foreignKeysHoleDetailsEntity, _indicesHoleDetailsEntity);
        final TableInfo _existingHoleDetailsEntity = TableInfo.read(_db, "HoleDetailsEntity");
        if (!_infoHoleDetailsEntity.equals(_existingHoleDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HoleDetailsEntity(com.evsara.admin.storage.gps.entities.HoleDetailsEntity).\n"
                  + " Expected:\n" + _infoHoleDetailsEntity + "\n"
                  + " Found:\n" + _existingHoleDetailsEntity);
        }
        // FacilityInfoEntity has eighteen columns; latitude and longitude are REAL, and the
        // boolean-like flags are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsFacilityInfoEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsFacilityInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("brasaVioLocations", new TableInfo.Column("brasaVioLocations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("brasaVioCollectedBys", new TableInfo.Column("brasaVioCollectedBys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("brasaVioEnabled", new TableInfo.Column("brasaVioEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("brasaVioEnabledForReservation", new TableInfo.Column("brasaVioEnabledForReservation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("courses", new TableInfo.Column("courses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("searchName", new TableInfo.Column("searchName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("brasaVioName", new TableInfo.Column("brasaVioName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("getStreamKey", new TableInfo.Column("getStreamKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("chatLevel", new TableInfo.Column("chatLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("disableYards", new TableInfo.Column("disableYards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacilityInfoEntity.put("aggregators", new TableInfo.Column("aggregators", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacilityInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacilityInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacilityInfoEntity = new TableInfo("FacilityInfoEntity", _columnsFacilityInfoEntity, _foreignKeysFacilityInfoEntity, _indicesFacilityInfoEntity);
        final TableInfo _existingFacilityInfoEntity = TableInfo.read(_db, "FacilityInfoEntity");
        if (!_infoFacilityInfoEntity.equals(_existingFacilityInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FacilityInfoEntity(com.evsara.admin.storage.facility.FacilityInfoEntity).\n"
                  + " Expected:\n" + _infoFacilityInfoEntity + "\n"
                  + " Found:\n" + _existingFacilityInfoEntity);
        }
        // Fourteen expected payment columns; facilityId and paymentId carry key positions 1 and 2,
        // which must keep the order of the PRIMARY KEY clause in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBrasaVioPaymentEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsBrasaVioPaymentEntity.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts paymentId second in the composite key; swapping the positions would no
        // longer match a table created with PRIMARY KEY(facilityId, paymentId).
        _columnsBrasaVioPaymentEntity.put("paymentId", new TableInfo.Column("paymentId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("collectedById", new TableInfo.Column("collectedById", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("collectedByName", new TableInfo.Column("collectedByName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // createdDateTime is stored as INTEGER, not TEXT, so the validation expects that affinity.
        _columnsBrasaVioPaymentEntity.put("createdDateTime", new TableInfo.Column("createdDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("lookupCode", new TableInfo.Column("lookupCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("tipAmount", new TableInfo.Column("tipAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("customerFirstName", new TableInfo.Column("customerFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrasaVioPaymentEntity.put("customerLastName", new TableInfo.Column("customerLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrasaVioPaymentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrasaVioPaymentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrasaVioPaymentEntity = new TableInfo("BrasaVioPaymentEntity", _columnsBrasaVioPaymentEntity, _foreignKeysBrasaVioPaymentEntity, _indicesBrasaVioPaymentEntity);
        final TableInfo _existingBrasaVioPaymentEntity = TableInfo.read(_db, "BrasaVioPaymentEntity");
        if (!_infoBrasaVioPaymentEntity.equals(_existingBrasaVioPaymentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BrasaVioPaymentEntity(com.evsara.admin.storage.brasavio.entities.BrasaVioPaymentEntity).\n"
                  + " Expected:\n" + _infoBrasaVioPaymentEntity + "\n"
                  + " Found:\n" + _existingBrasaVioPaymentEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAggregatorInfoEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsAggregatorInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatorInfoEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatorInfoEntity.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatorInfoEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatorInfoEntity.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatorInfoEntity.put("customerSupportEmail", new TableInfo.Column("customerSupportEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag is false here, matching the nullable getStreamKey column in the CREATE
        // statement.
        _columnsAggregatorInfoEntity.put("getStreamKey", new TableInfo.Column("getStreamKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAggregatorInfoEntity.put("chatLevel", new TableInfo.Column("chatLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAggregatorInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAggregatorInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAggregatorInfoEntity = new TableInfo("AggregatorInfoEntity", _columnsAggregatorInfoEntity, _foreignKeysAggregatorInfoEntity, _indicesAggregatorInfoEntity);
        final TableInfo _existingAggregatorInfoEntity = TableInfo.read(_db, "AggregatorInfoEntity");
        if (!_infoAggregatorInfoEntity.equals(_existingAggregatorInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AggregatorInfoEntity(com.evsara.admin.storage.aggregator.AggregatorInfoEntity).\n"
                  + " Expected:\n" + _infoAggregatorInfoEntity + "\n"
                  + " Found:\n" + _existingAggregatorInfoEntity);
        }
        // FeedInfoEntity is the last table checked; all four of its columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFeedInfoEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsFeedInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedInfoEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedInfoEntity.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedInfoEntity.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedInfoEntity = new TableInfo("FeedInfoEntity", _columnsFeedInfoEntity, _foreignKeysFeedInfoEntity, _indicesFeedInfoEntity);
        final TableInfo _existingFeedInfoEntity = TableInfo.read(_db, "FeedInfoEntity");
        if (!_infoFeedInfoEntity.equals(_existingFeedInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedInfoEntity(com.evsara.admin.storage.feed.FeedInfoEntity).\n"
                  + " Expected:\n" + _infoFeedInfoEntity + "\n"
                  + " Found:\n" + _existingFeedInfoEntity);
        }
        // Reached only when all seven tables matched, which lets the open go ahead with no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d350d74d1d96a5ce2d1cb745be3049d9", "a76e115d9c32306f14dd015aac96f75d");
    // The open helper gets the app context, the database file name and the RoomOpenHelper
    // callback, so schema creation and validation run through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the SQLite implementation used is whatever
    // the builder was set up with.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty; the tracker watches
    // exactly the seven named tables, and a table left out would not notify observers of its
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfoEntity","SolriNoEntity","HoleDetailsEntity","FacilityInfoEntity","BrasaVioPaymentEntity","AggregatorInfoEntity","FeedInfoEntity");
  }

  // Empties every table in one transaction while keeping the schema. Afterwards it checkpoints the
  // write-ahead log and, outside any transaction, vacuums the file to reclaim space.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database was built to allow main-thread
    // queries.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own transaction methods rather than the raw connection's, so the
      // invalidation tracker is involved in the transaction.
      beginTransaction();
      _db.execSQL("DELETE FROM `UserInfoEntity`");
      _db.execSQL("DELETE FROM `SolriNoEntity`");
      _db.execSQL("DELETE FROM `HoleDetailsEntity`");
      _db.execSQL("DELETE FROM `FacilityInfoEntity`");
      _db.execSQL("DELETE FROM `BrasaVioPaymentEntity`");
      _db.execSQL("DELETE FROM `AggregatorInfoEntity`");
      _db.execSQL("DELETE FROM `FeedInfoEntity`");
      // Without this mark, endTransaction rolls back and no rows are deleted.
      setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws, so the transaction always ends and the connection is not
      // left inside it.
      endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file first; the returned cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, per DAO, the type converters that must be supplied to the builder; every list is empty,
  // so none are required.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(SolriNoDao.class, Collections.emptyList());
    _typeConvertersMap.put(HoleDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(FacilityInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrasaVioPaymentDao.class, Collections.emptyList());
    _typeConvertersMap.put(AggregatorInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(FeedInfoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the returned set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so moving between schema versions relies on migrations added
  // to the builder or on destructive migration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserInfoDao getUserInfoDao() {
    // Fast path without a lock once the DAO exists; the volatile read makes this double-checked
    // locking correct.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      // Locks on the database so two threads racing on first use create only one DAO; the second
      // check inside the lock catches a DAO built while this thread waited.
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public SolriNoDao getSolriNoDao() {
    // The same double-checked lazy creation, for the SolriNo DAO.
    if (_solriNoDao != null) {
      return _solriNoDao;
    } else {
      synchronized(this) {
        if(_solriNoDao == null) {
          _solriNoDao = new SolriNoDaoImpl(this);
        }
        return _solriNoDao;
      }
    }
  }

  @Override
  public HoleDetailsDao getHoleDetailsDao() {
    // The same lazy creation, for the hole-details DAO.
    if (_holeDetailsDao != null) {
      return _holeDetailsDao;
    } else {
      synchronized(this) {
        if(_holeDetailsDao == null) {
          _holeDetailsDao = new HoleDetailsDaoImpl(this);
        }
        return _holeDetailsDao;
      }
    }
  }

  @Override
  public FacilityInfoDao getFacilityInfoDao() {
    // The same lazy creation, for the facility DAO.
    if (_facilityInfoDao != null) {
      return _facilityInfoDao;
    } else {
      synchronized(this) {
        if(_facilityInfoDao == null) {
          _facilityInfoDao = new FacilityInfoDaoImpl(this);
        }
        return _facilityInfoDao;
      }
    }
  }

  @Override
  public AggregatorInfoDao getAggregatorInfoDao() {
    // The same lazy creation, for the aggregator DAO.
    if (_aggregatorInfoDao != null) {
      return _aggregatorInfoDao;
    } else {
      synchronized(this) {
        if(_aggregatorInfoDao == null) {
          _aggregatorInfoDao = new AggregatorInfoDao_Impl(this);
        }
        return _aggregatorInfoDao;
      }
    }
  }

  @Override
  public FeedInfoDao getFeedInfoDao() {
    // The same lazy creation, for the feed DAO.
    if (_feedInfoDao != null) {
      return _feedInfoDao;
    } else {
      synchronized(this) {
        if(_feedInfoDao == null) {
          _feedInfoDao = new FeedInfoDao_Impl(this);
        }
        return _feedInfoDao;
      }
    }
  }

  @Override
  public BrasaVioPaymentDao getBrasaVioPaymentDao() {
    // The same lazy creation, for the payment DAO; every DAO shares this database instance, its
    // connection and its invalidation tracker.
    if (_brasaVioPaymentDao != null) {
      return _brasaVioPaymentDao;
    } else {
      synchronized(this) {
        if(_brasaVioPaymentDao == null) {
          _brasaVioPaymentDao = new BrasaVioPaymentDaoImpl(this);
        }
        return _brasaVioPaymentDao;
      }
    }
  }
}
