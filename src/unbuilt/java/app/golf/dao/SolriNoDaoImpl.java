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
import golf.entity2.SolriNoEntity;

/**
 * Room-style DAO for SolriNoEntity. Column order in every bind and read must match the column
 * list in the SQL strings, or values land in the wrong fields.
 */
public final class SolriNoDaoImpl implements SolriNoDao {
    public final v_2<SolriNoEntity> __insertionAdapter;
    public final u_2<SolriNoEntity> __deletionAdapter;
    public final u_2<SolriNoEntity> __updateAdapter;
    public final x1_2 __db;

    public SolriNoDaoImpl(@o0_2 final x1_2 __db) {
        this.__db = __db;
        // The bind positions are 1-based and follow the placeholder order (id, name, gps). Adding
        // a column means updating both the bind calls and the column and placeholder lists.
        this.__insertionAdapter = new v_2<SolriNoEntity>(__db) {
            @Override
            public void i(@o0_2 i_2 statement, @o0_2 SolriNoEntity entity) {
                statement.I2(1, entity.id);
                statement.m2(2, entity.name);
                statement.m2(3, entity.gps);
            }

            @Override
            @o0_2
            public String e() {
                // OR IGNORE means a row whose id already exists is skipped silently rather than
                // failing or replacing it, so inserting a duplicate leaves the stored name and gps
                // unchanged.
                return "INSERT OR IGNORE INTO `SolriNoEntity` (`id`,`name`,`gps`) VALUES (?,?,?)";
            }
        };

        // Deletes match on id alone; the name and gps of the passed entity are ignored.
        this.__deletionAdapter = new u_2<SolriNoEntity>(__db) {
            @Override
            public void i(@o0_2 i_2 statement, @o0_2 SolriNoEntity entity) {
                statement.I2(1, entity.id);
            }

            @Override
            @o0_2
            public String e() {
                return "DELETE FROM `SolriNoEntity` WHERE `id` = ?";
            }
        };

        // id is bound twice: position 1 is the new value written by SET, and position 4 selects
        // the row in WHERE. Both come from the same field, so an update never moves a row to
        // another id.
        this.__updateAdapter = new u_2<SolriNoEntity>(__db) {
            @Override
            public void i(@o0_2 i_2 statement, @o0_2 SolriNoEntity entity) {
                statement.I2(1, entity.id);
                statement.m2(2, entity.name);
                statement.m2(3, entity.gps);
                statement.I2(4, entity.id);
            }

            @Override
            @o0_2
            public String e() {
                // OR ABORT makes a constraint violation fail this statement and surface as an
                // exception instead of being skipped.
                return "UPDATE OR ABORT `SolriNoEntity` SET `id` = ?,`name` = ?,`gps` = ? WHERE `id` = ?";
            }
        };

    }

    @o0_2
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column is a plain int or String.
        return Collections.emptyList();
    }

    @Override
    public Object insert(final SolriNoEntity solriNoEntity, final d_2<? super Long> continuation) {
        // Each write runs inside a try/finally. Q is reached only when the adapter call returns
        // without throwing, and k always runs, so a failed write never skips k.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            @o0_2
            public Long call() throws Exception {
                __db.e();
                try {
                    Long result_ = __insertionAdapter.m(solriNoEntity);
                    __db.Q();
                    return result_;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SolriNoEntity solriNoEntity, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapter.j(solriNoEntity);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<? extends SolriNoEntity> solriNoEntitys, final d_2<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            @o0_2
            public List<Long> call() throws Exception {
                __db.e();
                try {
                    // Returns one value per input entity, in input order. Entities ignored by OR
                    // IGNORE still occupy a slot in the result.
                    List<Long> result_ = __insertionAdapter.r(solriNoEntitys);
                    __db.Q();
                    return result_;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final SolriNoEntity solriNoEntity, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __updateAdapter.j(solriNoEntity);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(final List<? extends SolriNoEntity> solriNoEntitys, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __updateAdapter.k(solriNoEntitys);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final List<? extends SolriNoEntity> solriNoEntitys, final d_2<? super g2_2> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<g2_2>() {
            @Override
            @o0_2
            public g2_2 call() throws Exception {
                __db.e();
                try {
                    __deletionAdapter.k(solriNoEntitys);
                    __db.Q();
                    return g2_2.a;
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }

    /**
     * The statement is built once and reused on every re-query of the flow, so it is released in
     * finalize rather than after each run.
     */
    @Override
    public dv0.i_2<List<SolriNoEntity>> observeAll() {
        final String _sql = "select * from SolriNoEntity";
        final a2_2 _statement = a2_2.g(_sql, 0);
        // The table list must name every table the query reads; changes to any other table do not
        // re-trigger this flow.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"SolriNoEntity"}, new Callable<List<SolriNoEntity>>() {
            @Override
            @o0_2
            public List<SolriNoEntity> call() throws Exception {
                __db.e();
                try {
                    // Column indexes are looked up by name once per query, not once per row, so a
                    // reordered table schema still maps correctly.
                    Cursor _cursor = b_2.f(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = a_2.e(_cursor, "id");
                        int _cursorIndexOfName = a_2.e(_cursor, "name");
                        int _cursorIndexOfGps = a_2.e(_cursor, "gps");
                        // getCount is used only to presize the list. An empty table yields an
                        // empty list, never null.
                        List<SolriNoEntity> _result = new ArrayList<SolriNoEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            SolriNoEntity _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final String name = _cursor.getString(_cursorIndexOfName);
                            final String gps = _cursor.getString(_cursorIndexOfGps);
                            _item = new SolriNoEntity(id, name, gps);
                            _result.add(_item);
                        }
                        // Q is reached only after every row has been read, so an exception while
                        // mapping a row skips it but still runs both finally blocks.
                        __db.Q();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.k();
                }
            }

            // The statement stays alive for as long as the flow object can re-run the query.
            @Override
            public void finalize() {
                _statement.l();
            }
        });
    }

    /**
     * The cancellation signal lets the read stop if the calling coroutine is cancelled.
     */
    @Override
    public Object getAll(final d_2<? super List<SolriNoEntity>> continuation) {
        final String _sql = "select * from SolriNoEntity";
        final a2_2 _statement = a2_2.g(_sql, 0);
        final CancellationSignal cancellationSignal = ga.c_2.a_2.b();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<SolriNoEntity>>() {
            @Override
            @o0_2
            public List<SolriNoEntity> call() throws Exception {
                __db.e();
                try {
                    Cursor _cursor = b_2.f(__db, _statement, false, null);
                    try {
                        int _cursorIndexOfId = a_2.e(_cursor, "id");
                        int _cursorIndexOfName = a_2.e(_cursor, "name");
                        int _cursorIndexOfGps = a_2.e(_cursor, "gps");
                        List<SolriNoEntity> _result = new ArrayList<SolriNoEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            SolriNoEntity _item;
                            final int id = _cursor.getInt(_cursorIndexOfId);
                            final String name = _cursor.getString(_cursorIndexOfName);
                            final String gps = _cursor.getString(_cursorIndexOfGps);
                            _item = new SolriNoEntity(id, name, gps);
                            _result.add(_item);
                        }
                        __db.Q();
                        return _result;
                    } finally {
                        _cursor.close();
                        // This one-shot query never reuses the statement, so it is released here,
                        // unlike in observeAll.
                        _statement.l();
                    }
                } finally {
                    __db.k();
                }
            }
        }, continuation);
    }
}
