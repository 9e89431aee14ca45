/*
 * Stores and reads SolriNoEntity rows of id, name and gps through a RoomDatabase passed to the
 * constructor. Insert, delete-by-id and update-by-id adapters, plus a shared statement that
 * deletes every row, are built once in the constructor and reused. Each write method wraps one of
 * them in a transaction through CoroutinesRoom. replaceAll chains the table-wide delete and a
 * batch insert, while observeAll and getAll run the same unfiltered select and map each row into
 * an entity by column name.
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
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import golf.entity2.SolriNoEntity;

/**
 * Room-style DAO for SolriNoEntity. Column order in every bind and read must match the column
 * list in the SQL strings, or values land in the wrong fields.
 */
public final class SolriNoDaoImpl implements SolriNoDao {
    /**
     * Backs insert, insertAll and the insert step of replaceAll; all three use INSERT OR IGNORE.
     */
    public final EntityInsertionAdapter<SolriNoEntity> __insertionAdapter;
    /**
     * Binds only the id, so a delete matches by id alone.
     */
    public final EntityDeletionOrUpdateAdapter<SolriNoEntity> __deletionAdapter;
    public final EntityDeletionOrUpdateAdapter<SolriNoEntity> __updateAdapter;
    /**
     * Holds one compiled DELETE that has no WHERE clause; each use must acquire it and then
     * release it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * All adapters, statements and transactions in this class run against this database.
     */
    public final RoomDatabase __db;

    public SolriNoDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<SolriNoEntity>(__db) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SolriNoEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.gps);
            }

            @Override
            @NonNull
            public String createQuery() {
                // With OR IGNORE, a row whose insert would break a constraint, such as a repeated
                // id, is skipped without an exception.
                return "INSERT OR IGNORE INTO `SolriNoEntity` (`id`,`name`,`gps`) VALUES (?,?,?)";
            }
        };

        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<SolriNoEntity>(__db) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SolriNoEntity entity) {
                statement.bindLong(1, entity.id);
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `SolriNoEntity` WHERE `id` = ?";
            }
        };

        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<SolriNoEntity>(__db) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SolriNoEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.name);
                statement.bindString(3, entity.gps);
                // Index 4 fills WHERE id = ?. Because index 1 also takes entity.id, an entity with
                // id 12 gives SET id = 12, name = ?, gps = ? WHERE id = 12, so the id never
                // changes and an id that is not in the table updates nothing.
                statement.bindLong(4, entity.id);
            }

            @Override
            @NonNull
            public String createQuery() {
                // With OR ABORT, a constraint violation throws, so the update transaction is never
                // marked successful.
                return "UPDATE OR ABORT `SolriNoEntity` SET `id` = ?,`name` = ?,`gps` = ? WHERE `id` = ?";
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Removes every row; only replaceAll uses it.
                return "DELETE FROM `SolriNoEntity`";
            }
        };

    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // id is an int and name and gps are Strings, all bound directly, so no converters are
        // needed.
        return Collections.emptyList();
    }

    @Override
    public Object insert(final SolriNoEntity solriNoEntity, final Continuation<? super Long> continuation) {
        // Each write runs inside a try/finally. setTransactionSuccessful is reached only when the adapter call returns
        // without throwing, and endTransaction always runs, so a failed write never skips it.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The returned id is -1 when OR IGNORE skipped the row, for example because
                    // the id already exists.
                    Long result_ = __insertionAdapter.insertAndReturnId(solriNoEntity);
                    __db.setTransactionSuccessful();
                    return result_;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SolriNoEntity solriNoEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Other fields of the entity are ignored; an unknown id deletes nothing and
                    // raises no error.
                    __deletionAdapter.handle(solriNoEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<? extends SolriNoEntity> solriNoEntitys, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The result holds one id per input entity, with -1 for each skipped row, and
                    // is empty for an empty list.
                    List<Long> result_ = __insertionAdapter.insertAndReturnIdsList(solriNoEntitys);
                    __db.setTransactionSuccessful();
                    return result_;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final SolriNoEntity solriNoEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapter.handle(solriNoEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<? extends SolriNoEntity> solriNoEntitys, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The batch runs in a single transaction, so one failing row keeps the whole
                    // batch from being committed.
                    __updateAdapter.handleMultiple(solriNoEntitys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final List<? extends SolriNoEntity> solriNoEntitys, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Only rows matching the given ids are removed; to empty the table, replaceAll
                    // uses the shared DELETE statement instead.
                    __deletionAdapter.handleMultiple(solriNoEntitys);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The delete and the inserts share one transaction, so no reader sees the table empty or half written.
     */
    @Override
    public Object replaceAll(final List<? extends SolriNoEntity> solriNoEntitys, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired before beginTransaction, so the outer finally
                // can always hand it back, even if starting the transaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The count of removed rows is ignored; an already empty table is fine.
                        _stmt.executeUpdateDelete();
                        // Row ids are discarded. Because of OR IGNORE, a list holding two entities
                        // with id 3 leaves only the first one in the table, and an empty list
                        // leaves the table empty.
                        __insertionAdapter.insert(solriNoEntitys);
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing returns the compiled statement to SharedSQLiteStatement so later
                    // replaceAll calls can reuse it.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<SolriNoEntity>> observeAll() {
        final String _sql = "select * from SolriNoEntity";
        // The query has no parameters, so the statement is acquired with zero arguments and
        // nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow runs call() again each time the SolriNoEntity table changes, including after
        // replaceAll, and emits the full list every time.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"SolriNoEntity"}, new Callable<List<SolriNoEntity>>() {
            @Override
            @NonNull
            public List<SolriNoEntity> call() throws Exception {
                __db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
                        // The list is sized to the row count, so an empty table yields an empty
                        // list, never null.
                        List<SolriNoEntity> _result = new ArrayList<SolriNoEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            SolriNoEntity _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final String name = _cursor.getString(_cursorIndexOfName);
                            final String gps = _cursor.getString(_cursorIndexOfGps);
                            // The constructor arguments follow the id, name, gps order used by the
                            // adapters.
                            _item = new SolriNoEntity(id, name, gps);
                            _result.add(_item);
                        }
                        // setTransactionSuccessful is reached only after every row has been read, so an exception while
                        // mapping a row skips it but still runs both finally blocks.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                // The statement is freed only at finalization because every emission of the flow
                // runs it again.
                _statement.release();
            }
        });
    }

    @Override
    public Object getAll(final Continuation<? super List<SolriNoEntity>> continuation) {
        final String _sql = "select * from SolriNoEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal is passed to CoroutinesRoom.execute together with the callable.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<SolriNoEntity>>() {
            @Override
            @NonNull
            public List<SolriNoEntity> call() throws Exception {
                __db.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
                        List<SolriNoEntity> _result = new ArrayList<SolriNoEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            SolriNoEntity _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final String name = _cursor.getString(_cursorIndexOfName);
                            final String gps = _cursor.getString(_cursorIndexOfGps);
                            _item = new SolriNoEntity(id, name, gps);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // A one-shot query returns its statement to the pool right after the
                        // cursor closes, even if mapping a row throws.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
