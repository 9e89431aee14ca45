/*
 * Maps HoleDetailsEntity objects to and from the HoleDetailsEntity table through a RoomDatabase
 * passed to the constructor. The constructor builds three statement adapters, for insert, delete
 * by id and update by id, that bind an entity's fields in column order. Each write method runs one
 * adapter inside its own transaction through CoroutinesRoom. The read methods run the course or id
 * query, map cursor rows to entities by column name, and differ only in how they deliver rows: a
 * Flow that queries again on table changes, a suspending one-shot fetch, and a blocking single-row
 * lookup.
 */
package app.golf.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.annotation.NonNull;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import golf.entity2.HoleDetailsEntity;

public final class HoleDetailsDaoImpl implements HoleDetailsDao {
    /**
     * Binds all eight columns for the INSERT OR IGNORE statement; insert and insertAll both use
     * it.
     */
    public final EntityInsertionAdapter<HoleDetailsEntity> __insertionAdapter;
    /**
     * Binds only the id, so delete removes the row with a matching id whatever the entity's other
     * fields hold.
     */
    public final EntityDeletionOrUpdateAdapter<HoleDetailsEntity> __deletionAdapter;
    /**
     * Binds nine parameters: the eight SET values, then the id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<HoleDetailsEntity> __updateAdapter;

    /**
     * Every adapter and query in this class runs against this database, and every transaction
     * begins and ends on it.
     */
    public final RoomDatabase __db;

    public HoleDetailsDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<HoleDetailsEntity>(__db) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull HoleDetailsEntity entity) {
                // Parameter indexes start at 1 and follow the column list in createQuery, so
                // changing the order on one side without the other writes values into the wrong
                // columns.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.courseId);
                statement.bindLong(3, entity.number);
                statement.bindLong(4, entity.pinPlacement);
                statement.bindString(5, entity.updatedAt);
                statement.bindString(6, entity.teeBoxLocation);
                statement.bindString(7, entity.greensLocations);
                statement.bindString(8, entity.pictures);
            }

            @Override
            @NonNull
            public String createQuery() {
                // With OR IGNORE, a row that breaks a constraint, such as an id already in the
                // table, is skipped without an exception, and the existing row stays as it was.
                return "INSERT OR IGNORE INTO `HoleDetailsEntity` (`id`,`courseId`,`number`,`pinPlacement`,`updatedAt`,`teeBoxLocation`,`greensLocations`,`pictures`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };

        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<HoleDetailsEntity>(__db) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull HoleDetailsEntity entity) {
                statement.bindLong(1, entity.id);
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `HoleDetailsEntity` WHERE `id` = ?";
            }
        };

        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<HoleDetailsEntity>(__db) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull HoleDetailsEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.courseId);
                statement.bindLong(3, entity.number);
                statement.bindLong(4, entity.pinPlacement);
                statement.bindString(5, entity.updatedAt);
                statement.bindString(6, entity.teeBoxLocation);
                statement.bindString(7, entity.greensLocations);
                statement.bindString(8, entity.pictures);
                // Index 9 fills WHERE id = ?, and index 1 also takes entity.id. An entity with id
                // 7 therefore gives SET id = 7 ... WHERE id = 7, so an update can change every
                // column except the id. If no row has that id, nothing changes and no error is
                // raised.
                statement.bindLong(9, entity.id);
            }

            @Override
            @NonNull
            public String createQuery() {
                // With OR ABORT, a constraint violation throws, which skips
                // setTransactionSuccessful in update and updateAll so the transaction is not
                // committed.
                return "UPDATE OR ABORT `HoleDetailsEntity` SET `id` = ?,`courseId` = ?,`number` = ?,`pinPlacement` = ?,`updatedAt` = ?,`teeBoxLocation` = ?,`greensLocations` = ?,`pictures` = ? WHERE `id` = ?";
            }
        };

    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Every column is an int or a String and binds directly, so no type converters are listed.
        return Collections.emptyList();
    }

    @Override
    public Object insert(final HoleDetailsEntity holeDetailsEntity, final Continuation<? super Long> continuation) {
        // Every write follows the same try/finally shape. setTransactionSuccessful only follows a successful adapter
        // call, and endTransaction always runs, even when the write throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId gives the new row id, or -1 when OR IGNORE skipped the
                    // row, so callers cannot rely on a positive id.
                    Long result_ = __insertionAdapter.insertAndReturnId(holeDetailsEntity);
                    __db.setTransactionSuccessful();
                    return result_;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final HoleDetailsEntity holeDetailsEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Only the entity's id matters here; deleting an id that is not in the table
                    // raises no error.
                    __deletionAdapter.handle(holeDetailsEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<? extends HoleDetailsEntity> holeDetailsEntitys, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One id comes back per input entity, with -1 for each row skipped by OR
                    // IGNORE; an empty input list gives an empty result.
                    List<Long> result_ = __insertionAdapter.insertAndReturnIdsList(holeDetailsEntitys);
                    __db.setTransactionSuccessful();
                    return result_;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final HoleDetailsEntity holeDetailsEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The affected-row count from handle is dropped, so callers cannot tell
                    // whether any row matched.
                    __updateAdapter.handle(holeDetailsEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<? extends HoleDetailsEntity> holeDetailsEntitys, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All entities in the list are handled in a single call inside one try block,
                    // so an exception partway through skips setTransactionSuccessful for the whole batch.
                    __updateAdapter.handleMultiple(holeDetailsEntitys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final List<? extends HoleDetailsEntity> holeDetailsEntitys, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Only rows whose ids match the given entities are removed, not the whole
                    // table; an empty list deletes nothing.
                    __deletionAdapter.handleMultiple(holeDetailsEntitys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<HoleDetailsEntity>> observeByCourseId(final int courseId) {
        // The same query string is used by getByCourseId; its single placeholder is filled with
        // courseId bound as an integer.
        final String _sql = "select * from HoleDetailsEntity where courseId like ?";
        // acquire takes a query object from a pool, sized here for one argument, and the object
        // must be released once it is no longer needed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, courseId);
        // createFlow runs call() again whenever the HoleDetailsEntity table named here changes and
        // emits a fresh list each time. The statement is bound once here and reused on every run
        // instead of being released after the first one.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"HoleDetailsEntity"}, new Callable<List<HoleDetailsEntity>>() {
            @Override
            @NonNull
            public List<HoleDetailsEntity> call() throws Exception {
                __db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column indexes are looked up by name once, before the loop; a missing
                        // column throws here instead of yielding values from the wrong fields.
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                        int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                        int _cursorIndexOfPinPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "pinPlacement");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfTeeBoxLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "teeBoxLocation");
                        int _cursorIndexOfGreensLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "greensLocations");
                        int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
                        // The list is sized to the row count up front, so a course with no holes
                        // yields an empty list, never null.
                        List<HoleDetailsEntity> _result = new ArrayList<HoleDetailsEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            HoleDetailsEntity _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final int courseId = _cursor.getInt(_cursorIndexOfCourseId);
                            final int number = _cursor.getInt(_cursorIndexOfNumber);
                            final int pinPlacement = _cursor.getInt(_cursorIndexOfPinPlacement);
                            final String updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                            final String teeBoxLocation = _cursor.getString(_cursorIndexOfTeeBoxLocation);
                            final String greensLocations = _cursor.getString(_cursorIndexOfGreensLocations);
                            final String pictures = _cursor.getString(_cursorIndexOfPictures);
                            // The constructor arguments follow the same column order that the
                            // adapters use when binding.
                            _item = new HoleDetailsEntity(id, courseId, number, pinPlacement, updatedAt, teeBoxLocation, greensLocations, pictures);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The statement is released only when the callable is finalized, because every
            // emission of the flow reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getByCourseId(final int courseId,
            final Continuation<? super List<HoleDetailsEntity>> continuation) {
        final String _sql = "select * from HoleDetailsEntity where courseId like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, courseId);
        // The signal is passed to CoroutinesRoom.execute together with the callable.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<HoleDetailsEntity>>() {
            @Override
            @NonNull
            public List<HoleDetailsEntity> call() throws Exception {
                // The read runs inside a transaction, so setTransactionSuccessful is reached only
                // after every row has been mapped.
                __db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                        int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                        int _cursorIndexOfPinPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "pinPlacement");
                        int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                        int _cursorIndexOfTeeBoxLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "teeBoxLocation");
                        int _cursorIndexOfGreensLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "greensLocations");
                        int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
                        List<HoleDetailsEntity> _result = new ArrayList<HoleDetailsEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            HoleDetailsEntity _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final int courseId = _cursor.getInt(_cursorIndexOfCourseId);
                            final int number = _cursor.getInt(_cursorIndexOfNumber);
                            final int pinPlacement = _cursor.getInt(_cursorIndexOfPinPlacement);
                            final String updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                            final String teeBoxLocation = _cursor.getString(_cursorIndexOfTeeBoxLocation);
                            final String greensLocations = _cursor.getString(_cursorIndexOfGreensLocations);
                            final String pictures = _cursor.getString(_cursorIndexOfPictures);
                            _item = new HoleDetailsEntity(id, courseId, number, pinPlacement, updatedAt, teeBoxLocation, greensLocations, pictures);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // This query runs once, so unlike observeByCourseId it returns the
                        // statement to the pool in the same finally that closes the cursor, even
                        // if mapping a row throws.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public HoleDetailsEntity getById(final int holeId) {
        // The query runs on the calling thread and the entity is returned directly, not through a
        // continuation.
        final String _sql = "select * from HoleDetailsEntity where id like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, holeId);
        // assertNotSuspendingTransaction is called before beginTransaction, unlike the coroutine paths.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        HoleDetailsEntity _result;
        try {
            // _result starts as null and stays null when no row matches; that null is the result
            // the interface marks @Nullable.
            _result = null;
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                int _cursorIndexOfPinPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "pinPlacement");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                int _cursorIndexOfTeeBoxLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "teeBoxLocation");
                int _cursorIndexOfGreensLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "greensLocations");
                int _cursorIndexOfPictures = CursorUtil.getColumnIndexOrThrow(_cursor, "pictures");
                // Only the first row is read; any further rows the query returns are ignored.
                if (_cursor.moveToFirst()) {
                    final int id_ = _cursor.getInt(_cursorIndexOfId);
                    final int courseId_ = _cursor.getInt(_cursorIndexOfCourseId);
                    final int number = _cursor.getInt(_cursorIndexOfNumber);
                    final int pinPlacement = _cursor.getInt(_cursorIndexOfPinPlacement);
                    final String updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                    final String teeBoxLocation = _cursor.getString(_cursorIndexOfTeeBoxLocation);
                    final String greensLocations = _cursor.getString(_cursorIndexOfGreensLocations);
                    final String pictures = _cursor.getString(_cursorIndexOfPictures);
                    _result = new HoleDetailsEntity(id_, courseId_, number, pinPlacement, updatedAt, teeBoxLocation, greensLocations, pictures);
                }
                // setTransactionSuccessful runs whether or not a row was found, so an empty result is not treated as a
                // failure.
                __db.setTransactionSuccessful();
            } finally {
                // The cursor and statement are freed even if mapping throws, and the outer finally
                // still ends the transaction afterwards.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
        return _result;
    }
}
