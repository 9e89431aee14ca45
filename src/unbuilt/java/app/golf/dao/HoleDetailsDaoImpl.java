package app.golf.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import ba.a_2;
import ba.b_2;

import ga.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l.o0_2;

import x9.a2_2;
import x9.u_2;
import x9.v_2;
import x9.x1_2;

import xq0.g2_2;

import app.marker.d_2;
import golf.entity2.HoleDetailsEntity;

/**
 * Room-style DAO for HoleDetailsEntity. The eight columns are bound and read in the same fixed
 * order everywhere; pinPlacement and number are ints, and the location, picture and timestamp
 * fields are stored as Strings.
 */
public final class HoleDetailsDaoImpl implements HoleDetailsDao {
    public final v_2<HoleDetailsEntity> __insertionAdapter;
    public final u_2<HoleDetailsEntity> __deletionAdapter;
    public final u_2<HoleDetailsEntity> __updateAdapter;

    public final x1_2 __db;

    public HoleDetailsDaoImpl(@o0_2 final x1_2 __db) {
        this.__db = __db;
        // Positions 1 to 8 follow the column list in the INSERT text. Swapping two String binds
        // would store, for example, teeBoxLocation in greensLocations without any error.
        this.__insertionAdapter = new v_2<HoleDetailsEntity>(__db) {
            @Override
            public void i(@o0_2 i_2 statement, @o0_2 HoleDetailsEntity entity) {
                statement.I2(1, entity.id);
                statement.I2(2, entity.courseId);
                statement.I2(3, entity.number);
                statement.I2(4, entity.pinPlacement);
                statement.m2(5, entity.updatedAt);
                statement.m2(6, entity.teeBoxLocation);
                statement.m2(7, entity.greensLocations);
                statement.m2(8, entity.pictures);
            }

            @Override
            @o0_2
            public String e() {
                // OR IGNORE skips a hole whose id already exists, so refreshed data for an
                // existing hole must go through update, not insert.
                return "INSERT OR IGNORE INTO `HoleDetailsEntity` (`id`,`courseId`,`number`,`pinPlacement`,`updatedAt`,`teeBoxLocation`,`greensLocations`,`pictures`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };

        this.__deletionAdapter = new u_2<HoleDetailsEntity>(__db) {
            @Override
            public void i(@o0_2 i_2 statement, @o0_2 HoleDetailsEntity entity) {
                statement.I2(1, entity.id);
            }

            @Override
            @o0_2
            public String e() {
                return "DELETE FROM `HoleDetailsEntity` WHERE `id` = ?";
            }
        };

        // Position 9 repeats id for the WHERE clause, giving nine binds for nine placeholders.
        // Dropping it would leave the WHERE parameter unbound.
        this.__updateAdapter = new u_2<HoleDetailsEntity>(__db) {
            @Override
            public void i(@o0_2 i_2 statement, @o0_2 HoleDetailsEntity entity) {
                statement.I2(1, entity.id);
                statement.I2(2, entity.courseId);
                statement.I2(3, entity.number);
                statement.I2(4, entity.pinPlacement);
                statement.m2(5, entity.updatedAt);
                statement.m2(6, entity.teeBoxLocation);
                statement.m2(7, entity.greensLocations);
                statement.m2(8, entity.pictures);
                statement.I2(9, entity.id);
            }

            @Override
            @o0_2
            public String e() {
                // OR ABORT turns a constraint conflict into an exception for this statement.
                return "UPDATE OR ABORT `HoleDetailsEntity` SET `id` = ?,`courseId` = ?,`number` = ?,`pinPlacement` = ?,`updatedAt` = ?,`teeBoxLocation` = ?,`greensLocations` = ?,`pictures` = ? WHERE `id` = ?";
            }
        };

    }

    @o0_2
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed; every field is an int or a String.
        return Collections.emptyList();
    }

    @Override
    public Object insert(final HoleDetailsEntity holeDetailsEntity, final d_2<? super Long> continuation) {
        // Every write follows the same try/finally shape. Q only follows a successful adapter
        // call, and k always runs, even when the write throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            @o0_2
            public Long call() throws Exception {
                __db.e();
                try {
                    Long result_ = __insertionAdapter.m(holeDetailsEntity);
                    __db.Q();
                    return result_;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final HoleDetailsEntity holeDetailsEntity, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapter.j(holeDetailsEntity);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<? extends HoleDetailsEntity> holeDetailsEntitys, final d_2<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            @o0_2
            public List<Long> call() throws Exception {
                __db.e();
                try {
                    // The result has one entry per input hole, in the same order as the input
                    // list.
                    List<Long> result_ = __insertionAdapter.r(holeDetailsEntitys);
                    __db.Q();
                    return result_;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final HoleDetailsEntity holeDetailsEntity, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __updateAdapter.j(holeDetailsEntity);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<? extends HoleDetailsEntity> holeDetailsEntitys, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    // All entities in the list are handled in a single call inside one try block,
                    // so an exception partway through skips Q for the whole batch.
                    __updateAdapter.k(holeDetailsEntitys);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final List<? extends HoleDetailsEntity> holeDetailsEntitys, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapter.k(holeDetailsEntitys);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    /**
     * The courseId is bound once, when the statement is built. Each re-run triggered by a table
     * change reuses the same value.
     */
    @Override
    public dv0.i_2<List<HoleDetailsEntity>> observeByCourseId(final int courseId) {
        final String _sql = "select * from HoleDetailsEntity where courseId like ?";
        final a2_2 _statement = a2_2.g(_sql, 1);
        _statement.I2(1, courseId);
        // Only HoleDetailsEntity is watched; any table whose changes should refresh this flow must
        // be listed here.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"HoleDetailsEntity"}, new Callable<List<HoleDetailsEntity>>() {
            @Override
            @o0_2
            public List<HoleDetailsEntity> call() throws Exception {
                __db.e();
                try {
                    Cursor _cursor = b_2.f(__db, _statement, false, null);
                    try {
                        // Indexes are resolved by column name so that the per-row reads below
                        // don't depend on the table's physical column order.
                        int _cursorIndexOfId = a_2.e(_cursor, "id");
                        int _cursorIndexOfCourseId = a_2.e(_cursor, "courseId");
                        int _cursorIndexOfNumber = a_2.e(_cursor, "number");
                        int _cursorIndexOfPinPlacement = a_2.e(_cursor, "pinPlacement");
                        int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
                        int _cursorIndexOfTeeBoxLocation = a_2.e(_cursor, "teeBoxLocation");
                        int _cursorIndexOfGreensLocations = a_2.e(_cursor, "greensLocations");
                        int _cursorIndexOfPictures = a_2.e(_cursor, "pictures");
                        // A course with no holes yields an empty list rather than null.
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
                        __db.Q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.k();
                }
            }

            // Releasing the statement inside call would break later re-runs of the flow, so it is
            // released only when the callable object is finalized.
            @Override
            public void finalize() {
                _statement.l();
            }
        });
    }

    /**
     * One-shot, cancellable version of observeByCourseId with identical matching.
     */
    @Override
    public Object getByCourseId(final int courseId,
            final d_2<? super List<HoleDetailsEntity>> continuation) {
        final String _sql = "select * from HoleDetailsEntity where courseId like ?";
        final a2_2 _statement = a2_2.g(_sql, 1);
        _statement.I2(1, courseId);
        final CancellationSignal cancellationSignal = ga.c_2.a_2.b();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<HoleDetailsEntity>>() {
            @Override
            @o0_2
            public List<HoleDetailsEntity> call() throws Exception {
                __db.e();
                try {
                    Cursor _cursor = b_2.f(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = a_2.e(_cursor, "id");
                        int _cursorIndexOfCourseId = a_2.e(_cursor, "courseId");
                        int _cursorIndexOfNumber = a_2.e(_cursor, "number");
                        int _cursorIndexOfPinPlacement = a_2.e(_cursor, "pinPlacement");
                        int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
                        int _cursorIndexOfTeeBoxLocation = a_2.e(_cursor, "teeBoxLocation");
                        int _cursorIndexOfGreensLocations = a_2.e(_cursor, "greensLocations");
                        int _cursorIndexOfPictures = a_2.e(_cursor, "pictures");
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
                        __db.Q();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Released right after the single read, because this statement is never
                        // reused.
                        _statement.l();
                    }
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    /**
     * Runs directly on the calling thread rather than through CoroutinesRoom, so the caller
     * chooses the thread.
     */
    @Override
    public HoleDetailsEntity getById(final int holeId) {
        final String _sql = "select * from HoleDetailsEntity where id like ?";
        final a2_2 _statement = a2_2.g(_sql, 1);
        _statement.I2(1, holeId);
        // d is called before e, unlike the coroutine paths, which call e only.
        __db.d();
        __db.e();
        HoleDetailsEntity _result;
        try {
            // It stays null when no row matches, so callers must handle a missing hole.
            _result = null;
            Cursor _cursor = b_2.f(__db, _statement, false, null);
            try {
                int _cursorIndexOfId = a_2.e(_cursor, "id");
                int _cursorIndexOfCourseId = a_2.e(_cursor, "courseId");
                int _cursorIndexOfNumber = a_2.e(_cursor, "number");
                int _cursorIndexOfPinPlacement = a_2.e(_cursor, "pinPlacement");
                int _cursorIndexOfUpdatedAt = a_2.e(_cursor, "updatedAt");
                int _cursorIndexOfTeeBoxLocation = a_2.e(_cursor, "teeBoxLocation");
                int _cursorIndexOfGreensLocations = a_2.e(_cursor, "greensLocations");
                int _cursorIndexOfPictures = a_2.e(_cursor, "pictures");
                // Only the first row is read. If LIKE matched several rows, the rest are ignored,
                // and which one comes first is not fixed by the query.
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
                // Q runs whether or not a row was found, so an empty result is not treated as a
                // failure.
                __db.Q();
            } finally {
                _cursor.close();
                _statement.l();
            }
        } finally {
            __db.k();
        }
        // Returned only after both finally blocks have run, so the cursor and statement are
        // already released.
        return _result;
    }
}
