/*
 * Maps FacilityInfoEntity rows to and from SQLite through Room. The constructor builds four
 * statement holders over one RoomDatabase: an insert adapter, delete and update adapters keyed on
 * id, and a shared delete-all statement. Each suspending method hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the Callable finishes and then resumes
 * it with the result. Inside the Callable, every method opens a transaction, marks it successful
 * only after its work is done, and ends it in finally, so a thrown error rolls the work back.
 */
package app.facility.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FacilityInfoDaoImpl implements FacilityInfoDao {
  /**
   * Database that every adapter and query is bound to; it also opens and closes the transaction
   * around each call.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR IGNORE over all 18 columns, shared by insert and insertAll.
   */
  public final EntityInsertionAdapter<FacilityInfoEntity> __insertionAdapterOfFacilityInfoEntity;

  /**
   * Matches rows by id only, so every other field of the passed entity is ignored; used by delete
   * and deleteAll.
   */
  public final EntityDeletionOrUpdateAdapter<FacilityInfoEntity> __deletionAdapterOfFacilityInfoEntity;

  /**
   * Rewrites all 18 columns of the row whose id matches the entity's id; used by update and
   * updateAll.
   */
  public final EntityDeletionOrUpdateAdapter<FacilityInfoEntity> __updateAdapterOfFacilityInfoEntity;

  /**
   * Single reusable statement that empties the table, acquired and released around each clearAll
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL runs here; the holders only keep the query text and the binding rules.
   */
  public FacilityInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFacilityInfoEntity = new EntityInsertionAdapter<FacilityInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness or other constraint instead of failing,
        // and the insert then reports a row id of -1.
        return "INSERT OR IGNORE INTO `FacilityInfoEntity` (`id`,`name`,`latitude`,`longitude`,`brasaVioLocations`,`brasaVioCollectedBys`,`brasaVioEnabled`,`brasaVioEnabledForReservation`,`courses`,`searchName`,`timezone`,`brasaVioName`,`color`,`image`,`getStreamKey`,`chatLevel`,`disableYards`,`aggregators`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacilityInfoEntity entity) {
        // Placeholders are numbered from 1 and must follow the column order in the query, so
        // moving one field shifts every later column.
        statement.bindLong(1, (long)entity.id);
        statement.bindString(2, entity.name);
        statement.bindDouble(3, entity.latitude);
        statement.bindDouble(4, entity.longitude);
        statement.bindString(5, entity.brasaVioLocations);
        statement.bindString(6, entity.brasaVioCollectedBys);
        // Booleans are stored as integers, 1 for true and 0 for false; for example,
        // brasaVioEnabled true and disableYards false bind 1 at position 7 and 0 at position 17.
        final int _tmp = entity.brasaVioEnabled ? 1 : 0;
        statement.bindLong(7, (long)_tmp);
        final int _tmp_1 = entity.brasaVioEnabledForReservation ? 1 : 0;
        statement.bindLong(8, (long)_tmp_1);
        statement.bindString(9, entity.courses);
        statement.bindString(10, entity.searchName);
        statement.bindString(11, entity.timezone);
        statement.bindString(12, entity.brasaVioName);
        statement.bindString(13, entity.color);
        statement.bindString(14, entity.image);
        statement.bindString(15, entity.getStreamKey);
        statement.bindLong(16, (long)entity.chatLevel);
        final int _tmp_2 = entity.disableYards ? 1 : 0;
        statement.bindLong(17, (long)_tmp_2);
        statement.bindString(18, entity.aggregators);
      }
    };
    this.__deletionAdapterOfFacilityInfoEntity = new EntityDeletionOrUpdateAdapter<FacilityInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only id is matched, so deleting an entity whose id has no row changes nothing and raises
        // no error.
        return "DELETE FROM `FacilityInfoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacilityInfoEntity entity) {
        statement.bindLong(1, (long)entity.id);
      }
    };
    this.__updateAdapterOfFacilityInfoEntity = new EntityDeletionOrUpdateAdapter<FacilityInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, which rolls back
        // the surrounding transaction. The id column is set to entity.id, and the WHERE clause
        // uses the same value, so this adapter never changes a row's id.
        return "UPDATE OR ABORT `FacilityInfoEntity` SET `id` = ?,`name` = ?,`latitude` = ?,`longitude` = ?,`brasaVioLocations` = ?,`brasaVioCollectedBys` = ?,`brasaVioEnabled` = ?,`brasaVioEnabledForReservation` = ?,`courses` = ?,`searchName` = ?,`timezone` = ?,`brasaVioName` = ?,`color` = ?,`image` = ?,`getStreamKey` = ?,`chatLevel` = ?,`disableYards` = ?,`aggregators` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FacilityInfoEntity entity) {
        // Positions 1 to 18 follow the SET list in the same order as the insert binding.
        statement.bindLong(1, (long)entity.id);
        statement.bindString(2, entity.name);
        statement.bindDouble(3, entity.latitude);
        statement.bindDouble(4, entity.longitude);
        statement.bindString(5, entity.brasaVioLocations);
        statement.bindString(6, entity.brasaVioCollectedBys);
        final int _tmp = entity.brasaVioEnabled ? 1 : 0;
        statement.bindLong(7, (long)_tmp);
        final int _tmp_1 = entity.brasaVioEnabledForReservation ? 1 : 0;
        statement.bindLong(8, (long)_tmp_1);
        statement.bindString(9, entity.courses);
        statement.bindString(10, entity.searchName);
        statement.bindString(11, entity.timezone);
        statement.bindString(12, entity.brasaVioName);
        statement.bindString(13, entity.color);
        statement.bindString(14, entity.image);
        statement.bindString(15, entity.getStreamKey);
        statement.bindLong(16, (long)entity.chatLevel);
        final int _tmp_2 = entity.disableYards ? 1 : 0;
        statement.bindLong(17, (long)_tmp_2);
        statement.bindString(18, entity.aggregators);
        // Position 19 fills the WHERE clause; if no row has this id, nothing is updated.
        statement.bindLong(19, (long)entity.id);
      }
    };
    // Same SQL as the declared clearAll query, held as a shared statement so its compiled form is
    // reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from FacilityInfoEntity";
        return _query;
      }
    };
  }

  /**
   * Removes the entity's row by id in one transaction and resumes with Unit; a missing row is not
   * an error.
   */
  @Override
  public Object delete(final FacilityInfoEntity entity, final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the change back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfFacilityInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the new row id, or -1 when OR IGNORE skipped the row.
   */
  @Override
  public Object insert(final FacilityInfoEntity entity, final Continuation<? super Long> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFacilityInfoEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Does nothing when no row has the entity's id; the affected-row count from handle is discarded.
   */
  @Override
  public Object update(final FacilityInfoEntity entity, final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFacilityInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back for reuse even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Inserts the whole list in one transaction, so a thrown error undoes the batch. The returned
   * ids follow the input order, with -1 for each ignored row, and an empty list gives an empty
   * result.
   */
  @Override
  public Object insertAll(final List<? extends FacilityInfoEntity> entities,
      final Continuation<? super List<Long>> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFacilityInfoEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the timezone of the first row matching id. It resumes with null both when no row
   * matches and when that row's timezone is NULL, so a caller cannot tell these cases apart.
   */
  @Override
  public Object getTimezoneById(final int id, final Continuation<? super String> $completion) {
    final String _sql = "select timezone from FacilityInfoEntity where id like ? limit 1";
    // Pooled query with one argument slot; it is bound here, before execute, and released inside
    // the Callable once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long)id);
    // Passed to execute so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        // The read also runs in a transaction, matching the @Transaction annotation on the
        // declared method.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            // Column 0 is timezone because the query selects only that column.
            if (_cursor.moveToFirst()) {
              if (_cursor.isNull(0)) {
                _result = null;
              } else {
                _result = _cursor.getString(0);
              }
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Cursor close and query release sit in finally, so both happen even if reading
            // throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the full entity for the first row matching id, or null when no row matches.
   */
  @Override
  public Object getById(final int id, final Continuation<? super FacilityInfoEntity> $completion) {
    final String _sql = "select * from FacilityInfoEntity where id like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, (long)id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FacilityInfoEntity>() {
      @Override
      @Nullable
      public FacilityInfoEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name, so the column order of select * does not matter; a
            // missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfBrasaVioLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "brasaVioLocations");
            final int _cursorIndexOfBrasaVioCollectedBys = CursorUtil.getColumnIndexOrThrow(_cursor, "brasaVioCollectedBys");
            final int _cursorIndexOfBrasaVioEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "brasaVioEnabled");
            final int _cursorIndexOfBrasaVioEnabledForReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "brasaVioEnabledForReservation");
            final int _cursorIndexOfCourses = CursorUtil.getColumnIndexOrThrow(_cursor, "courses");
            final int _cursorIndexOfSearchName = CursorUtil.getColumnIndexOrThrow(_cursor, "searchName");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfBrasaVioName = CursorUtil.getColumnIndexOrThrow(_cursor, "brasaVioName");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfGetStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "getStreamKey");
            final int _cursorIndexOfChatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "chatLevel");
            final int _cursorIndexOfDisableYards = CursorUtil.getColumnIndexOrThrow(_cursor, "disableYards");
            final int _cursorIndexOfAggregators = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregators");
            final FacilityInfoEntity _result;
            // Only the first row is read; an empty result leaves _result null.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpBrasaVioLocations;
              _tmpBrasaVioLocations = _cursor.getString(_cursorIndexOfBrasaVioLocations);
              final String _tmpBrasaVioCollectedBys;
              _tmpBrasaVioCollectedBys = _cursor.getString(_cursorIndexOfBrasaVioCollectedBys);
              final boolean _tmpBrasaVioEnabled;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfBrasaVioEnabled);
              // Any nonzero stored value reads back as true and only 0 gives false; the other two
              // flags follow the same rule.
              _tmpBrasaVioEnabled = _tmp != 0;
              final boolean _tmpBrasaVioEnabledForReservation;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfBrasaVioEnabledForReservation);
              _tmpBrasaVioEnabledForReservation = _tmp_1 != 0;
              final String _tmpCourses;
              _tmpCourses = _cursor.getString(_cursorIndexOfCourses);
              final String _tmpSearchName;
              _tmpSearchName = _cursor.getString(_cursorIndexOfSearchName);
              final String _tmpTimezone;
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              final String _tmpBrasaVioName;
              _tmpBrasaVioName = _cursor.getString(_cursorIndexOfBrasaVioName);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final String _tmpImage;
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
              final String _tmpGetStreamKey;
              _tmpGetStreamKey = _cursor.getString(_cursorIndexOfGetStreamKey);
              final int _tmpChatLevel;
              _tmpChatLevel = _cursor.getInt(_cursorIndexOfChatLevel);
              final boolean _tmpDisableYards;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisableYards);
              _tmpDisableYards = _tmp_2 != 0;
              final String _tmpAggregators;
              _tmpAggregators = _cursor.getString(_cursorIndexOfAggregators);
              // Constructor arguments follow the same 18-field order as the insert binding.
              _result = new FacilityInfoEntity(_tmpId,_tmpName,_tmpLatitude,_tmpLongitude,_tmpBrasaVioLocations,_tmpBrasaVioCollectedBys,_tmpBrasaVioEnabled,_tmpBrasaVioEnabledForReservation,_tmpCourses,_tmpSearchName,_tmpTimezone,_tmpBrasaVioName,_tmpColor,_tmpImage,_tmpGetStreamKey,_tmpChatLevel,_tmpDisableYards,_tmpAggregators);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates every listed entity in one transaction, so a constraint failure on any of them rolls
   * back the whole list.
   */
  @Override
  public Object updateAll(final List<? extends FacilityInfoEntity> entities,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFacilityInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes each listed entity by id in one transaction; an empty list commits with no changes.
   */
  @Override
  public Object deleteAll(final List<? extends FacilityInfoEntity> entities,
      final Continuation<? super Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFacilityInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Tells Room that no type converters are needed, since every column maps directly to an int,
   * double, boolean or String field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
