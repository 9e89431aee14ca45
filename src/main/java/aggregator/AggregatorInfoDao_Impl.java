/*
 * Runs AggregatorInfoDao's SQL against Room for the stored aggregator rows, keyed by an integer
 * id. The constructor compiles insert, delete-by-id and update-by-id adapters plus a shared
 * delete-all statement. Each suspend method wraps its work in a Callable for
 * CoroutinesRoom.execute and hands the Callable's return value back as the suspend result. Each
 * method runs its statement inside a transaction that commits only once the statement has
 * finished, so a throw rolls the work back. findById rebuilds a whole AggregatorInfoEntity from
 * the first matching row, and getTimezone reads one column; both give null when no row matches.
 */
package aggregator;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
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

/**
 * Room implementation of AggregatorInfoDao, written in the shape of the generated DAOs beside it.
 */
public final class AggregatorInfoDao_Impl implements AggregatorInfoDao {
  /**
   * Every adapter, shared statement and transaction below runs on this database.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR IGNORE: an entity whose id is already stored is skipped, and the stored row keeps
   * its old name, color, timezone and other values.
   */
  public final EntityInsertionAdapter<AggregatorInfoEntity> __insertionAdapterOfAggregatorInfoEntity;

  /**
   * Deletes by id only. The passed entity's other fields are not compared with the stored row.
   */
  public final EntityDeletionOrUpdateAdapter<AggregatorInfoEntity> __deletionAdapterOfAggregatorInfoEntity;

  /**
   * Rewrites every column of the row whose id equals the entity's id. The id is bound both as a
   * value and as the key, so update can never change it.
   */
  public final EntityDeletionOrUpdateAdapter<AggregatorInfoEntity> __updateAdapterOfAggregatorInfoEntity;

  /**
   * A single compiled delete-all, acquired and released on each call instead of being compiled
   * each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AggregatorInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAggregatorInfoEntity = new EntityInsertionAdapter<AggregatorInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AggregatorInfoEntity` (`id`,`name`,`color`,`timezone`,`logo`,`customerSupportEmail`,`getStreamKey`,`chatLevel`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AggregatorInfoEntity entity) {
        // id and chatLevel are Ints widened to long for bindLong, since SQLite binds integers as
        // 64-bit. For example, id 7 binds as 7L.
        statement.bindLong(1, (long)entity.id);
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.color);
        statement.bindString(4, entity.timezone);
        statement.bindString(5, entity.logo);
        statement.bindString(6, entity.customerSupportEmail);
        // getStreamKey is the only nullable column. A null key binds SQL NULL instead of going to
        // bindString, which rejects null.
        if (entity.getStreamKey == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStreamKey);
        }
        statement.bindLong(8, (long)entity.chatLevel);
      }
    };
    this.__deletionAdapterOfAggregatorInfoEntity = new EntityDeletionOrUpdateAdapter<AggregatorInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `AggregatorInfoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AggregatorInfoEntity entity) {
        statement.bindLong(1, (long)entity.id);
      }
    };
    this.__updateAdapterOfAggregatorInfoEntity = new EntityDeletionOrUpdateAdapter<AggregatorInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `AggregatorInfoEntity` SET `id` = ?,`name` = ?,`color` = ?,`timezone` = ?,`logo` = ?,`customerSupportEmail` = ?,`getStreamKey` = ?,`chatLevel` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AggregatorInfoEntity entity) {
        statement.bindLong(1, (long)entity.id);
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.color);
        statement.bindString(4, entity.timezone);
        statement.bindString(5, entity.logo);
        statement.bindString(6, entity.customerSupportEmail);
        if (entity.getStreamKey == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStreamKey);
        }
        statement.bindLong(8, (long)entity.chatLevel);
        // Placeholder 9 is the WHERE key, bound to the same id as placeholder 1.
        statement.bindLong(9, (long)entity.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from AggregatorInfoEntity";
      }
    };
  }

  @Override
  public Object insert(final AggregatorInfoEntity entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the inserted row's rowid, or -1 when OR IGNORE skipped the row for an id that
          // is already stored.
          final Long _result = __insertionAdapterOfAggregatorInfoEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends AggregatorInfoEntity> entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so a throw part-way through inserts none
          // of it. Ids come back in list order, with -1 for each skipped row.
          final List<Long> _result = __insertionAdapterOfAggregatorInfoEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AggregatorInfoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns a count of changed rows, which is dropped here. Updating an id that is
          // not stored changes nothing and reports nothing.
          __updateAdapterOfAggregatorInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<? extends AggregatorInfoEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is updated by its own id within this single transaction, so one failure
          // rolls back the whole list.
          __updateAdapterOfAggregatorInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AggregatorInfoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row with the entity's id. An id that is not stored deletes nothing and
          // raises no error.
          __deletionAdapterOfAggregatorInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * This list overload comes from GenericDao and sits beside the no-argument deleteAll that
   * AggregatorInfoDao declares.
   */
  @Override
  public Object deleteAll(final List<? extends AggregatorInfoEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAggregatorInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when begin or execute throws.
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

  @Override
  public Object findById(final int id, final Continuation<? super AggregatorInfoEntity> $completion) {
    // With a bound integer, LIKE compares both sides as text. An integer's text has no % or _
    // wildcard, so id 12 matches only a row whose id reads 12, never 112.
    final String _sql = "select * from AggregatorInfoEntity where id like ? limit 1";
    // One argument slot, for the id. It is released in the inner finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, (long)id);
    // Lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<AggregatorInfoEntity>() {
      @Override
      @Nullable
      public AggregatorInfoEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Indices are looked up by column name, so the table's column order does not matter. A
            // column missing from the result throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCustomerSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerSupportEmail");
            final int _cursorIndexOfGetStreamKey = CursorUtil.getColumnIndexOrThrow(_cursor, "getStreamKey");
            final int _cursorIndexOfChatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "chatLevel");
            final AggregatorInfoEntity _result;
            // Only the first row is read, because of LIMIT 1. No match leaves the result null.
            if (_cursor.moveToFirst()) {
              final int _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final String _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              final String _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              final String _tmpCustomerSupportEmail = _cursor.getString(_cursorIndexOfCustomerSupportEmail);
              // Only the nullable key is checked with isNull first. The other columns are read
              // directly as their non-null String and Int types.
              final String _tmpGetStreamKey = _cursor.isNull(_cursorIndexOfGetStreamKey) ? null : _cursor.getString(_cursorIndexOfGetStreamKey);
              final int _tmpChatLevel = _cursor.getInt(_cursorIndexOfChatLevel);
              _result = new AggregatorInfoEntity(_tmpId, _tmpName, _tmpColor, _tmpTimezone, _tmpLogo, _tmpCustomerSupportEmail, _tmpGetStreamKey, _tmpChatLevel);
            } else {
              _result = null;
            }
            // Even the read marks its transaction successful, so endTransaction commits instead of
            // rolling back.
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

  @Override
  public Object getTimezone(final int id, final Continuation<? super String> $completion) {
    // Selects only the timezone column, which is why it is read below by index 0 rather than by
    // name.
    final String _sql = "select timezone from AggregatorInfoEntity where id like ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, (long)id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final String _result;
            // Null both when no row matches and when the stored timezone is NULL. For example, an
            // unknown id 99 gives null.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
              _result = _cursor.getString(0);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No column needs a type converter: every column is a String or an Int.
    return Collections.emptyList();
  }
}
