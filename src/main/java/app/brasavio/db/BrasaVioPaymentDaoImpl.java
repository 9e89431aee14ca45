/*
 * Stores, changes and reads payment rows in one SQLite table through Room, mapping each row of
 * fourteen columns to and from a BrasaVioPaymentEntity. The constructor builds three entity
 * adapters for insert, delete and update, plus two shared delete statements, all over the one
 * RoomDatabase. Each suspending method hands a Callable to CoroutinesRoom.execute, which runs it
 * off the caller's thread and resumes the given Continuation with the result. Every call opens a
 * transaction, does its work, marks it successful and ends it in a finally, so any exception rolls
 * the work back. Reads bind a pooled RoomSQLiteQuery, copy the Cursor into new entities column by
 * column, and release the query; the two observe methods wrap the same read in a Flow instead.
 */
package app.brasavio.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import app.payment2.BrasaVioPaymentEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for BrasaVioPaymentEntity rows, keyed by the pair (facilityId, paymentId). Every
 * write runs inside its own transaction on __db, and every method but the two observe flows
 * suspends through CoroutinesRoom.execute.
 */
public final class BrasaVioPaymentDaoImpl implements BrasaVioPaymentDao {
  /**
   * The database that every adapter and statement is bound to, and the one each call opens its
   * transaction on.
   */
  public final RoomDatabase __db;

  /**
   * Inserts one or many entities with INSERT OR IGNORE, so a row whose (facilityId, paymentId) key
   * already exists is left untouched rather than replaced.
   */
  public final EntityInsertionAdapter<BrasaVioPaymentEntity> __insertionAdapterOfBrasaVioPaymentEntity;

  /**
   * Deletes by key only; the other twelve columns of the passed entity play no part.
   */
  public final EntityDeletionOrUpdateAdapter<BrasaVioPaymentEntity> __deletionAdapterOfBrasaVioPaymentEntity;

  /**
   * Rewrites all fourteen columns of the row that matches the entity's key.
   */
  public final EntityDeletionOrUpdateAdapter<BrasaVioPaymentEntity> __updateAdapterOfBrasaVioPaymentEntity;

  /**
   * Shared delete for one key pair, bound fresh on each call to deleteByFacilityAndPaymentCursor.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFacilityCursor;

  /**
   * Shared delete with no WHERE clause, which removes every row in the table.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Creates the adapters and shared statements once, so every later call reuses them rather than
   * building its SQL again.
   */
  public BrasaVioPaymentDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrasaVioPaymentEntity = new EntityInsertionAdapter<BrasaVioPaymentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The order of the column list fixes the bind indices below: index 1 is facilityId and
        // index 14 is customerLastName. With OR IGNORE, a row that clashes with a constraint is
        // skipped without an error.
        return "INSERT OR IGNORE INTO `BrasaVioPaymentEntity` (`facilityId`,`paymentId`,`locationId`,`locationName`,`collectedById`,`collectedByName`,`createdDateTime`,`note`,`lookupCode`,`status`,`amount`,`tipAmount`,`customerFirstName`,`customerLastName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BrasaVioPaymentEntity value) {
        // Each bind index must line up with the column at the same position in the INSERT list;
        // moving a column there means renumbering every bind after it.
        stmt.bindLong(1, value.facilityId);
        stmt.bindLong(2, value.paymentId);
        stmt.bindLong(3, value.locationId);
        // On Android, bindString needs a non-null value, so an entity whose string field is null
        // makes the bind throw and the transaction roll back.
        stmt.bindString(4, value.locationName);
        stmt.bindLong(5, value.collectedById);
        stmt.bindString(6, value.collectedByName);
        // createdDateTime is bound and later read as a long; the id and status fields are ints
        // that bindLong widens.
        stmt.bindLong(7, value.createdDateTime);
        stmt.bindString(8, value.note);
        stmt.bindString(9, value.lookupCode);
        stmt.bindLong(10, value.status);
        // amount and tipAmount go in as doubles and come back through getDouble, so they hold
        // binary floating-point values; for example, 0.1 is stored as the nearest double, not as
        // an exact decimal.
        stmt.bindDouble(11, value.amount);
        stmt.bindDouble(12, value.tipAmount);
        stmt.bindString(13, value.customerFirstName);
        stmt.bindString(14, value.customerLastName);
      }
    };
    this.__deletionAdapterOfBrasaVioPaymentEntity = new EntityDeletionOrUpdateAdapter<BrasaVioPaymentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the composite key is matched; a key with no row deletes nothing and raises no
        // error.
        return "DELETE FROM `BrasaVioPaymentEntity` WHERE `facilityId` = ? AND `paymentId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BrasaVioPaymentEntity value) {
        // Indices 1 and 2 fill the two WHERE placeholders in key order, facilityId first and then
        // paymentId.
        stmt.bindLong(1, value.facilityId);
        stmt.bindLong(2, value.paymentId);
      }
    };
    this.__updateAdapterOfBrasaVioPaymentEntity = new EntityDeletionOrUpdateAdapter<BrasaVioPaymentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undoes this statement. The WHERE clause
        // uses the entity's own key, so an entity with no matching row changes nothing.
        return "UPDATE OR ABORT `BrasaVioPaymentEntity` SET `facilityId` = ?,`paymentId` = ?,`locationId` = ?,`locationName` = ?,`collectedById` = ?,`collectedByName` = ?,`createdDateTime` = ?,`note` = ?,`lookupCode` = ?,`status` = ?,`amount` = ?,`tipAmount` = ?,`customerFirstName` = ?,`customerLastName` = ? WHERE `facilityId` = ? AND `paymentId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final BrasaVioPaymentEntity value) {
        // Positions 1 to 14 fill the SET list, in the same order as the insert bind.
        stmt.bindLong(1, value.facilityId);
        stmt.bindLong(2, value.paymentId);
        stmt.bindLong(3, value.locationId);
        stmt.bindString(4, value.locationName);
        stmt.bindLong(5, value.collectedById);
        stmt.bindString(6, value.collectedByName);
        stmt.bindLong(7, value.createdDateTime);
        stmt.bindString(8, value.note);
        stmt.bindString(9, value.lookupCode);
        stmt.bindLong(10, value.status);
        stmt.bindDouble(11, value.amount);
        stmt.bindDouble(12, value.tipAmount);
        stmt.bindString(13, value.customerFirstName);
        stmt.bindString(14, value.customerLastName);
        // Positions 15 and 16 pick the row to change. They carry the same key as positions 1 and
        // 2, so the key columns are rewritten with their current values and an update never moves
        // a row to a new key.
        stmt.bindLong(15, value.facilityId);
        stmt.bindLong(16, value.paymentId);
      }
    };
    this.__preparedStmtOfDeleteByFacilityCursor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The integers are compared with LIKE, which compares their text forms. Digits hold no
        // wildcard characters, so facilityId 7 matches a stored 7 but not 17 or 70.
        final String _query = "delete from BrasaVioPaymentEntity where facilityId like ? and paymentId like ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in BrasaVioPaymentEntity is removed.
        final String _query = "delete from BrasaVioPaymentEntity";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert commits, then resumes with the new row id, or with -1 when OR IGNORE
   * skipped the row because its key already exists.
   */
  @Override
  public Object insertEntity(final BrasaVioPaymentEntity entity,
      final Continuation<? super Long> p1) {
    // The true flag marks the work as transactional, so Room runs the callable on its transaction
    // dispatcher rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Begin, mark success and end must stay in this order. endTransaction in the finally
        // commits only if the success mark was reached, and it rolls back when insertAndReturnId
        // throws.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBrasaVioPaymentEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Resumes with one id per input entity in list order, with -1 for each skipped row. For example,
   * inserting keys (1,5) and (1,6) when (1,5) already exists gives [-1, the new row id of (1,6)].
   */
  @Override
  public Object insertEntities(final List<? extends BrasaVioPaymentEntity> entities,
      final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The whole list shares one transaction, so an exception partway through rolls back every
        // row inserted before it. An empty list commits an empty transaction and yields an empty
        // list.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfBrasaVioPaymentEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Resumes with Unit; the caller learns nothing about how many rows matched.
   */
  @Override
  public Object updateEntity(final BrasaVioPaymentEntity entity, final Continuation<? super Unit> p1) 
      {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE once with the entity bound; a missing key leaves the table
          // unchanged.
          __updateAdapterOfBrasaVioPaymentEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Applies the update to each entity in turn, all inside one transaction.
   */
  @Override
  public Object updateEntities(final List<? extends BrasaVioPaymentEntity> entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity. If any one aborts on a constraint, the
          // exception skips setTransactionSuccessful and every earlier update in the batch is
          // rolled back.
          __updateAdapterOfBrasaVioPaymentEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Removes the row whose key matches the entity; the entity's other fields are ignored.
   */
  @Override
  public Object deleteEntity(final BrasaVioPaymentEntity entity, final Continuation<? super Unit> p1)
      {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A key with no row is not an error; the call still commits and resumes with Unit.
          __deletionAdapterOfBrasaVioPaymentEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Removes each listed entity's row by key in one transaction; an empty list commits with no
   * change.
   */
  @Override
  public Object deleteEntities(final List<? extends BrasaVioPaymentEntity> entities,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure on any entity rolls back the deletes already done in this batch.
          __deletionAdapterOfBrasaVioPaymentEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Deletes the row for one key pair through the shared statement, without needing an entity.
   */
  @Override
  public Object deleteByFacilityAndPaymentCursor(final int facilityId, final int paymentId,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the shared statement, or a new one if the shared one is already in use,
        // so the bindings here never mix with another caller's run.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFacilityCursor.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens. For example, facilityId 3 and paymentId 12
        // fill indices 1 and 2, each widened to a long.
        _stmt.bindLong(_argIndex, facilityId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, paymentId);
        // The outer finally releases the statement even when the delete or the transaction throws.
        // Without the release, the shared statement would stay marked in use and every later call
        // would build a fresh one.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, but that count is dropped
            // and the call resumes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByFacilityCursor.release(_stmt);
        }
      }
    }, p2);
  }

  /**
   * Empties the table. Any open flow from observeByFacilityId or observeByIds then re-runs and
   * emits an empty list or null.
   */
  @Override
  public Object clearAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There are no arguments to bind, so the shared statement runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // A single statement removes all rows; on a table that is already empty it commits
            // with no change.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally for the same reason as in the key-pair delete.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, p0);
  }

  /**
   * The flow re-runs the query whenever the BrasaVioPaymentEntity table changes. It emits an empty
   * list, never null, when the facility has no rows.
   */
  @Override
  public Flow<List<BrasaVioPaymentEntity>> observeByFacilityId(final int facilityId) {
    // The argument is bound once here, outside the callable, so every re-run of the flow reuses
    // the same facilityId.
    final String _sql = "select * from BrasaVioPaymentEntity where facilityId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    // Room watches the tables named in this array: any commit that touches BrasaVioPaymentEntity
    // re-runs call and emits a new list. The true flag runs each re-query in a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BrasaVioPaymentEntity"}, new Callable<List<BrasaVioPaymentEntity>>() {
      @Override
      @NonNull
      public List<BrasaVioPaymentEntity> call() throws Exception {
        // Reading inside a transaction gives each emission one consistent view of the rows, and
        // endTransaction in the outer finally still runs if the mapping throws.
        __db.beginTransaction();
        try {
          // The false argument tells DBUtil not to copy the cursor, so rows are read straight from
          // it inside this transaction.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each index is looked up once, before the loop. getColumnIndexOrThrow throws if a
            // column is missing from the result, which surfaces as an error in the flow.
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfCollectedById = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedById");
            final int _cursorIndexOfCollectedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedByName");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfLookupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupCode");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAmount");
            final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
            final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
            // getCount presizes the list. When no rows match, the loop body never runs and the
            // list stays empty.
            final List<BrasaVioPaymentEntity> _result = new ArrayList<BrasaVioPaymentEntity>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends when it returns false.
            while (_cursor.moveToNext()) {
              final BrasaVioPaymentEntity _item;
              final int _tmpFacilityId;
              _tmpFacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
              final int _tmpPaymentId;
              _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
              final int _tmpLocationId;
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              // getString yields null for a NULL column, and that value is passed straight to the
              // entity constructor.
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final int _tmpCollectedById;
              _tmpCollectedById = _cursor.getInt(_cursorIndexOfCollectedById);
              final String _tmpCollectedByName;
              _tmpCollectedByName = _cursor.getString(_cursorIndexOfCollectedByName);
              final long _tmpCreatedDateTime;
              _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              final String _tmpLookupCode;
              _tmpLookupCode = _cursor.getString(_cursorIndexOfLookupCode);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
              final String _tmpCustomerFirstName;
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
              final String _tmpCustomerLastName;
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
              // The constructor arguments follow the same fourteen-column order used by the insert
              // and update binds.
              _item = new BrasaVioPaymentEntity(_tmpFacilityId,_tmpPaymentId,_tmpLocationId,_tmpLocationName,_tmpCollectedById,_tmpCollectedByName,_tmpCreatedDateTime,_tmpNote,_tmpLookupCode,_tmpStatus,_tmpAmount,_tmpTipAmount,_tmpCustomerFirstName,_tmpCustomerLastName);
              _result.add(_item);
            }
            // Marking success lets endTransaction commit rather than roll back; nothing in this
            // call writes, so this only closes the read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally runs first, so the cursor closes before the transaction ends.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The flow reuses the query on every emission, so it is only released when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the single row for the key pair, or null whenever no row matches. Because the flow
   * re-runs on each change to the table, a later insert of that key turns a null emission into the
   * entity.
   */
  @Override
  public Flow<BrasaVioPaymentEntity> observeByIds(final int facilityId, final int paymentId) {
    // limit 1, together with moveToFirst below, means at most one row is read even if LIKE matched
    // more.
    final String _sql = "select * from BrasaVioPaymentEntity where facilityId like ? and paymentId like ? limit 1";
    // The second argument is the placeholder count, which matches the two bindLong calls below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paymentId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BrasaVioPaymentEntity"}, new Callable<BrasaVioPaymentEntity>() {
      @Override
      @Nullable
      public BrasaVioPaymentEntity call() throws Exception {
        // Each emission reads under its own transaction, as in the list flow.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfCollectedById = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedById");
            final int _cursorIndexOfCollectedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedByName");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfLookupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupCode");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAmount");
            final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
            final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
            final BrasaVioPaymentEntity _result;
            // moveToFirst returns false on an empty cursor, which takes the null branch.
            if (_cursor.moveToFirst()) {
              final int _tmpFacilityId;
              _tmpFacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
              final int _tmpPaymentId;
              _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
              final int _tmpLocationId;
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final int _tmpCollectedById;
              _tmpCollectedById = _cursor.getInt(_cursorIndexOfCollectedById);
              final String _tmpCollectedByName;
              _tmpCollectedByName = _cursor.getString(_cursorIndexOfCollectedByName);
              final long _tmpCreatedDateTime;
              // createdDateTime is read with getLong; reading it as an int would cut off values
              // above 2147483647.
              _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              final String _tmpLookupCode;
              _tmpLookupCode = _cursor.getString(_cursorIndexOfLookupCode);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
              final String _tmpCustomerFirstName;
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
              final String _tmpCustomerLastName;
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
              _result = new BrasaVioPaymentEntity(_tmpFacilityId,_tmpPaymentId,_tmpLocationId,_tmpLocationName,_tmpCollectedById,_tmpCollectedByName,_tmpCreatedDateTime,_tmpNote,_tmpLookupCode,_tmpStatus,_tmpAmount,_tmpTipAmount,_tmpCustomerFirstName,_tmpCustomerLastName);
            } else {
              _result = null;
            }
            // Success is marked on both branches, so a missing row still ends the transaction
            // normally and emits null.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The flow reuses the query on every emission, so it is only released when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot form of observeByFacilityId: it suspends, reads once and resumes with the list, which
   * is empty when the facility has no rows.
   */
  @Override
  public Object getByFacilityId(final int facilityId,
      final Continuation<? super List<BrasaVioPaymentEntity>> p1) {
    final String _sql = "select * from BrasaVioPaymentEntity where facilityId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    // The signal is passed to CoroutinesRoom.execute along with the callable; the query object is
    // created and bound once, outside the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BrasaVioPaymentEntity>>() {
      @Override
      @NonNull
      public List<BrasaVioPaymentEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each column index is looked up once, as in the flows; the mapping below must stay in
            // step with these lookups.
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfCollectedById = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedById");
            final int _cursorIndexOfCollectedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedByName");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfLookupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupCode");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAmount");
            final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
            final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
            // An empty result still yields a non-null empty list.
            final List<BrasaVioPaymentEntity> _result = new ArrayList<BrasaVioPaymentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BrasaVioPaymentEntity _item;
              final int _tmpFacilityId;
              _tmpFacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
              final int _tmpPaymentId;
              _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
              final int _tmpLocationId;
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final int _tmpCollectedById;
              _tmpCollectedById = _cursor.getInt(_cursorIndexOfCollectedById);
              final String _tmpCollectedByName;
              _tmpCollectedByName = _cursor.getString(_cursorIndexOfCollectedByName);
              final long _tmpCreatedDateTime;
              _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              final String _tmpLookupCode;
              _tmpLookupCode = _cursor.getString(_cursorIndexOfLookupCode);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
              final String _tmpCustomerFirstName;
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
              final String _tmpCustomerLastName;
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
              _item = new BrasaVioPaymentEntity(_tmpFacilityId,_tmpPaymentId,_tmpLocationId,_tmpLocationName,_tmpCollectedById,_tmpCollectedByName,_tmpCreatedDateTime,_tmpNote,_tmpLookupCode,_tmpStatus,_tmpAmount,_tmpTipAmount,_tmpCustomerFirstName,_tmpCustomerLastName);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The order in this finally matters: the cursor closes first, and then the pooled
            // query goes back to RoomSQLiteQuery's pool. _statement must not be used after the
            // release, because the pool may hand it to another query.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Resumes with the entity for the key pair, or with null when none matches.
   */
  @Override
  public Object getByIds(final int facilityId, final int paymentId,
      final Continuation<? super BrasaVioPaymentEntity> p2) {
    // LIKE compares the text of each integer, and the result is limited to one row. For example,
    // facilityId 2 and paymentId 40 match only a row that stores exactly 2 and 40.
    final String _sql = "select * from BrasaVioPaymentEntity where facilityId like ? and paymentId like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paymentId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BrasaVioPaymentEntity>() {
      @Override
      @Nullable
      public BrasaVioPaymentEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfCollectedById = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedById");
            final int _cursorIndexOfCollectedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedByName");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfLookupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupCode");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAmount");
            final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
            final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
            final BrasaVioPaymentEntity _result;
            // With no row the result is null, and the success mark below is still reached.
            if (_cursor.moveToFirst()) {
              final int _tmpFacilityId;
              _tmpFacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
              final int _tmpPaymentId;
              _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
              final int _tmpLocationId;
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final int _tmpCollectedById;
              _tmpCollectedById = _cursor.getInt(_cursorIndexOfCollectedById);
              final String _tmpCollectedByName;
              _tmpCollectedByName = _cursor.getString(_cursorIndexOfCollectedByName);
              final long _tmpCreatedDateTime;
              _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              final String _tmpLookupCode;
              _tmpLookupCode = _cursor.getString(_cursorIndexOfLookupCode);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
              final String _tmpCustomerFirstName;
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
              final String _tmpCustomerLastName;
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
              _result = new BrasaVioPaymentEntity(_tmpFacilityId,_tmpPaymentId,_tmpLocationId,_tmpLocationName,_tmpCollectedById,_tmpCollectedByName,_tmpCreatedDateTime,_tmpNote,_tmpLookupCode,_tmpStatus,_tmpAmount,_tmpTipAmount,_tmpCustomerFirstName,_tmpCustomerLastName);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The release happens inside the callable, after the cursor that reads the query is
            // closed, and not when execute returns.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  /**
   * Resumes with every row for the facility at one location. For example, facilityId 1 and
   * locationId 4 return all payments stored with those two values, or an empty list.
   */
  @Override
  public Object getByFacilityAndLocation(final int facilityId, final int locationId,
      final Continuation<? super List<BrasaVioPaymentEntity>> p2) {
    // locationId is not part of the key, so several rows may match, and all of them are returned,
    // unlike in the limit 1 key lookups.
    final String _sql = "select * from BrasaVioPaymentEntity where facilityId like ? and locationId like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, facilityId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, locationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BrasaVioPaymentEntity>>() {
      @Override
      @NonNull
      public List<BrasaVioPaymentEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is read fully into the list before it closes, so the returned entities do
          // not depend on it.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
            final int _cursorIndexOfCollectedById = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedById");
            final int _cursorIndexOfCollectedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedByName");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfLookupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lookupCode");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAmount");
            final int _cursorIndexOfCustomerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerFirstName");
            final int _cursorIndexOfCustomerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerLastName");
            final List<BrasaVioPaymentEntity> _result = new ArrayList<BrasaVioPaymentEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BrasaVioPaymentEntity _item;
              final int _tmpFacilityId;
              _tmpFacilityId = _cursor.getInt(_cursorIndexOfFacilityId);
              final int _tmpPaymentId;
              _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
              final int _tmpLocationId;
              _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
              final String _tmpLocationName;
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
              final int _tmpCollectedById;
              _tmpCollectedById = _cursor.getInt(_cursorIndexOfCollectedById);
              final String _tmpCollectedByName;
              _tmpCollectedByName = _cursor.getString(_cursorIndexOfCollectedByName);
              final long _tmpCreatedDateTime;
              _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
              final String _tmpNote;
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
              final String _tmpLookupCode;
              _tmpLookupCode = _cursor.getString(_cursorIndexOfLookupCode);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final double _tmpAmount;
              _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
              final double _tmpTipAmount;
              _tmpTipAmount = _cursor.getDouble(_cursorIndexOfTipAmount);
              final String _tmpCustomerFirstName;
              _tmpCustomerFirstName = _cursor.getString(_cursorIndexOfCustomerFirstName);
              final String _tmpCustomerLastName;
              _tmpCustomerLastName = _cursor.getString(_cursorIndexOfCustomerLastName);
              _item = new BrasaVioPaymentEntity(_tmpFacilityId,_tmpPaymentId,_tmpLocationId,_tmpLocationName,_tmpCollectedById,_tmpCollectedByName,_tmpCreatedDateTime,_tmpNote,_tmpLookupCode,_tmpStatus,_tmpAmount,_tmpTipAmount,_tmpCustomerFirstName,_tmpCustomerLastName);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // This returns the two-argument query to the pool once the callable has run.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, p2);
  }

  /**
   * No type converters are needed, because every column maps straight to an int, long, double or
   * String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
