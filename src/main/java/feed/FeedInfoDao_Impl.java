/*
 * Each DAO method runs inside a database transaction through CoroutinesRoom.execute, which
 * suspends the caller until Room's transaction executor finishes the work. The constructor
 * prepares adapters for insert, delete by id and update by id, plus one shared statement that
 * empties the table, all bound to the same database; the insert, update and delete methods only
 * hand entities to them. The two lookups instead build a pooled query on each call, bind the id,
 * read at most one row and release the cursor and query before their transaction ends.
 */
package feed;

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

import app.feed3.FeedInfoEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of FeedInfoDao, written in the shape of the generated DAOs beside it.
 */
public final class FeedInfoDao_Impl implements FeedInfoDao {
  /**
   * The database every adapter, statement and query here runs against; its transaction calls wrap
   * each method below.
   */
  public final RoomDatabase __db;

  /**
   * Binds id, name, timezone and logo in column order; OR IGNORE means a conflicting row leaves
   * the table unchanged instead of failing the call.
   */
  public final EntityInsertionAdapter<FeedInfoEntity> __insertionAdapterOfFeedInfoEntity;

  public final EntityDeletionOrUpdateAdapter<FeedInfoEntity> __deletionAdapterOfFeedInfoEntity;

  /**
   * Slot 1 rewrites the id column and slot 5 selects the row, so an entity updates the row holding
   * its own id; with no such row nothing changes and no error is raised.
   */
  public final EntityDeletionOrUpdateAdapter<FeedInfoEntity> __updateAdapterOfFeedInfoEntity;

  /**
   * One compiled DELETE reused across calls; each use must acquire it and release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeedInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedInfoEntity = new EntityInsertionAdapter<FeedInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FeedInfoEntity` (`id`,`name`,`timezone`,`logo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FeedInfoEntity entity) {
        // The ? slots are 1-based and follow the column list given in createQuery.
        statement.bindLong(1, (long)entity.id);
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.timezone);
        statement.bindString(4, entity.logo);
      }
    };
    this.__deletionAdapterOfFeedInfoEntity = new EntityDeletionOrUpdateAdapter<FeedInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `FeedInfoEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FeedInfoEntity entity) {
        // Only the id is bound, so the entity's other fields play no part in which row is removed.
        statement.bindLong(1, (long)entity.id);
      }
    };
    this.__updateAdapterOfFeedInfoEntity = new EntityDeletionOrUpdateAdapter<FeedInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `FeedInfoEntity` SET `id` = ?,`name` = ?,`timezone` = ?,`logo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FeedInfoEntity entity) {
        statement.bindLong(1, (long)entity.id);
        statement.bindString(2, entity.name);
        statement.bindString(3, entity.timezone);
        statement.bindString(4, entity.logo);
        statement.bindLong(5, (long)entity.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from FeedInfoEntity";
      }
    };
  }

  @Override
  public Object insert(final FeedInfoEntity entity, final Continuation<? super Long> $completion) {
    // The true argument puts the callable under Room's transaction handling; the Object returned
    // is the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The new row id, or -1 when OR IGNORE skipped the row because of a conflict.
          final Long _result = __insertionAdapterOfFeedInfoEntity.insertAndReturnId(entity);
          // Without this mark endTransaction rolls the work back, so an exception thrown before it
          // leaves the table as it was.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends FeedInfoEntity> entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One id per entity in list order; the whole list commits or rolls back together.
          final List<Long> _result = __insertionAdapterOfFeedInfoEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FeedInfoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows is dropped, so an entity with no stored row passes silently.
          __updateAdapterOfFeedInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<? extends FeedInfoEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities share this one transaction: a failure on any of them undoes every update
          // in the call.
          __updateAdapterOfFeedInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final FeedInfoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the entity's id; an id not in the table simply removes nothing.
          __deletionAdapterOfFeedInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final List<? extends FeedInfoEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFeedInfoEntity.handleMultiple(entities);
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
        // statement goes back even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; running it on an empty table is not an error.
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
  public Object findById(final int id, final Continuation<? super FeedInfoEntity> $completion) {
    final String _sql = "select * from FeedInfoEntity where id like ? limit 1";
    // A pooled query with a single argument slot, taken on each call and released in the cursor's
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, (long)id);
    // Lets cancelling the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FeedInfoEntity>() {
      @Override
      @Nullable
      public FeedInfoEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name, so the order of select * does not matter; a missing
            // column throws instead of reading the wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final FeedInfoEntity _result;
            // Only the first row is read, matching limit 1; an empty result yields null.
            if (_cursor.moveToFirst()) {
              final int _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              final String _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              _result = new FeedInfoEntity(_tmpId, _tmpName, _tmpTimezone, _tmpLogo);
            } else {
              _result = null;
            }
            // Nothing was written, so marking success only ends the read normally rather than as a
            // rollback.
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
    final String _sql = "select timezone from FeedInfoEntity where id like ? limit 1";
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
            // Column 0 is the only selected column; a missing row and a NULL timezone both give
            // null, so callers cannot tell these cases apart.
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
    // Empty because every column binds as a long or a String, so no type converters are needed.
    return Collections.emptyList();
  }
}
