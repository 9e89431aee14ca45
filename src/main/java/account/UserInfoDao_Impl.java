/*
 * Runs UserInfoDao's SQL against Room for the table that stores the admin's details. The
 * constructor compiles one adapter for each write kind (insert, delete by email, update by email)
 * and one shared delete-all statement. Each suspend method wraps its work in a Callable and passes
 * it to CoroutinesRoom.execute, and the Callable's return value becomes the suspend result. Every
 * method opens a transaction and marks it successful only after its statement has run, then ends
 * it in finally, so a throwing statement leaves nothing committed. The read maps the cursor's
 * named columns into a UserInfoEntity, or gives null when the table is empty.
 */
package account;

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
 * Room implementation of UserInfoDao, written in the shape of the generated DAOs beside it.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Every adapter, statement and transaction below is bound to this database.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR IGNORE: inserting an entity whose email is already stored leaves the stored row
   * unchanged, so insert never overwrites an existing admin row.
   */
  public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  /**
   * Deletes by primary key. Only the entity's email is bound, so its other fields need not match
   * the stored row.
   */
  public final EntityDeletionOrUpdateAdapter<UserInfoEntity> __deletionAdapterOfUserInfoEntity;

  /**
   * Rewrites every column of the row whose email equals the entity's email. An entity with no
   * stored row changes nothing.
   */
  public final EntityDeletionOrUpdateAdapter<UserInfoEntity> __updateAdapterOfUserInfoEntity;

  /**
   * One compiled delete-all statement, reused from call to call through acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `UserInfoEntity` (`email`,`firstName`,`lastName`,`facilities`,`aggregators`,`feeds`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserInfoEntity entity) {
        // Values bind in the order of the VALUES list, 1 to 6. Every field is a non-null String,
        // so there is no bindNull branch.
        statement.bindString(1, entity.email);
        statement.bindString(2, entity.firstName);
        statement.bindString(3, entity.lastName);
        statement.bindString(4, entity.facilities);
        statement.bindString(5, entity.aggregators);
        statement.bindString(6, entity.feeds);
      }
    };
    this.__deletionAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `UserInfoEntity` WHERE `email` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserInfoEntity entity) {
        // Only the key is bound, because the WHERE clause has a single placeholder.
        statement.bindString(1, entity.email);
      }
    };
    this.__updateAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `UserInfoEntity` SET `email` = ?,`firstName` = ?,`lastName` = ?,`facilities` = ?,`aggregators` = ?,`feeds` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserInfoEntity entity) {
        statement.bindString(1, entity.email);
        statement.bindString(2, entity.firstName);
        statement.bindString(3, entity.lastName);
        statement.bindString(4, entity.facilities);
        statement.bindString(5, entity.aggregators);
        statement.bindString(6, entity.feeds);
        // Placeholder 7 is the WHERE key and gets the same email as column 1, so an update can
        // never move a row to a different email.
        statement.bindString(7, entity.email);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SQL as the @Query on UserInfoDao.deleteAll.
        return "delete from UserInfoEntity";
      }
    };
  }

  @Override
  public Object insert(final UserInfoEntity entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the new row's id, or -1 when OR IGNORE skipped the row because
          // its email already exists.
          final Long _result = __insertionAdapterOfUserInfoEntity.insertAndReturnId(entity);
          // Marking success before returning is what makes endTransaction commit. A throw from the
          // insert skips this line, and the insert rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<? extends UserInfoEntity> entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so a throw part-way through leaves none of it
          // inserted. Ids come back in list order, with -1 for each skipped duplicate email.
          final List<Long> _result = __insertionAdapterOfUserInfoEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final UserInfoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the update once and returns a count of changed rows, which is dropped
          // here. An email that is not stored therefore passes silently.
          __updateAdapterOfUserInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final List<? extends UserInfoEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update for each entity inside this one transaction, so a
          // failure on any of them rolls all of them back.
          __updateAdapterOfUserInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final UserInfoEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row whose email matches. A missing email deletes nothing and raises no
          // error.
          __deletionAdapterOfUserInfoEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * This list overload comes from GenericDao. It sits beside the no-argument deleteAll that
   * UserInfoDao declares.
   */
  @Override
  public Object deleteAll(final List<? extends UserInfoEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each listed entity is deleted by its email within the one transaction.
          __deletionAdapterOfUserInfoEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empties the table whatever it holds. Sign-out relies on this to clear the stored admin.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned to the shared slot even when begin or execute throws.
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
  public Object getUserInfo(final Continuation<? super UserInfoEntity> $completion) {
    final String _sql = "select * from UserInfoEntity limit 1";
    // A pooled query with zero arguments. It is released in the inner finally, right after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<UserInfoEntity>() {
      @Override
      @Nullable
      public UserInfoEntity call() throws Exception {
        // The read runs inside a transaction, as @Transaction on UserInfoDao.getUserInfo asks.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each index is looked up by column name, so the table's column order does not matter.
            // A column missing from the select * result throws here.
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities");
            final int _cursorIndexOfAggregators = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregators");
            final int _cursorIndexOfFeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "feeds");
            final UserInfoEntity _result;
            // LIMIT 1 yields at most one row. With an empty table, moveToFirst is false and the
            // result is null, which callers of getUserInfo must allow for.
            if (_cursor.moveToFirst()) {
              final String _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpFacilities = _cursor.getString(_cursorIndexOfFacilities);
              final String _tmpAggregators = _cursor.getString(_cursorIndexOfAggregators);
              final String _tmpFeeds = _cursor.getString(_cursorIndexOfFeeds);
              _result = new UserInfoEntity(_tmpEmail, _tmpFirstName, _tmpLastName, _tmpFacilities, _tmpAggregators, _tmpFeeds);
            } else {
              _result = null;
            }
            // Even this read-only transaction is marked successful, so endTransaction commits
            // instead of rolling back.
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
    // Every column is a plain String, so no type converter is needed.
    return Collections.emptyList();
  }
}
