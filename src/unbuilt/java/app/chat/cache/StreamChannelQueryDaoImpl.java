/*
 * Stores StreamChannelQuery rows as four text columns, using three converters to turn filter, sort
 * and cid list into strings on write and back on read. Each operation hands a Callable and the
 * continuation to a helper. Inside the Callable, database.e() runs first, then the work and
 * database.Q(), with database.k() in a finally block. Q() is therefore reached only when the work
 * returns normally, while k() runs on every path.
 */
package app.chat.cache;

import android.database.Cursor;
import android.os.CancellationSignal;

import sqlite.i_2;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jn0.f_2;
import jn0.k_2;

import x9.a2_2;
import x9.g2_2;
import x9.v_2;
import x9.x1_2;

public final class StreamChannelQueryDaoImpl implements StreamChannelQueryDao {
    /**
     * One converter per field, each shared by the insert binding and the row reading. Filter and
     * sort are written with b and read with c and d; cids are written with a.toJson and read with
     * c.
     */
    public final f_2 cidsConverter = new f_2();
    public final x1_2 database;
    public final g2_2 deleteAllStatement;
    public final jn0.d_2 filterConverter = new jn0.d_2();
    public final v_2<StreamChannelQuery> insertionAdapter;
    public final k_2 querySortConverter = new k_2();

    /**
     * Returns an immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Both statement holders are built once from db and keep a reference to this DAO for converter
     * access.
     */
    public StreamChannelQueryDaoImpl(x1_2 db) {
        this.database = db;
        this.insertionAdapter = new v_2<StreamChannelQuery>(db) {
            @Override
            public String e() {
                // The column order id, filter, querySort, cids fixes the 1-based indices bound in
                // i below.
                return "INSERT OR REPLACE INTO `stream_channel_query` (`id`,`filter`,`querySort`,`cids`) VALUES (?,?,?,?)";
            }

            @Override
            public void i(i_2 statement, StreamChannelQuery value) {
                if (value.id == null) {
                    statement.n3(1);
                } else {
                    statement.m2(1, value.id);
                }
                String _tmp = StreamChannelQueryDaoImpl.this.filterConverter.b(value.filter);
                if (_tmp == null) {
                    statement.n3(2);
                } else {
                    statement.m2(2, _tmp);
                }
                String _tmp_1 = StreamChannelQueryDaoImpl.this.querySortConverter.b(value.querySort);
                if (_tmp_1 == null) {
                    statement.n3(3);
                } else {
                    statement.m2(3, _tmp_1);
                }
                // The cid list is turned into text by the converter's toJson before being bound at
                // index 4.
                String _tmp_2 = StreamChannelQueryDaoImpl.this.cidsConverter.a.toJson(value.cids);
                if (_tmp_2 == null) {
                    statement.n3(4);
                } else {
                    statement.m2(4, _tmp_2);
                }
            }
        };
        this.deleteAllStatement = new g2_2(db) {
            @Override
            public String e() {
                return "DELETE FROM stream_channel_query";
            }
        };
    }

    @Override
    public Object insert(final StreamChannelQuery query, gr0.d_2<? super xq0.g2_2> $completion) {
        return androidx.room.a_2.c(this.database, true, new Callable<xq0.g2_2>() {
            @Override
            public xq0.g2_2 call() throws Exception {
                StreamChannelQueryDaoImpl.this.database.e();
                try {
                    StreamChannelQueryDaoImpl.this.insertionAdapter.k(query);
                    StreamChannelQueryDaoImpl.this.database.Q();
                    return xq0.g2_2.a;
                } finally {
                    StreamChannelQueryDaoImpl.this.database.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(gr0.d_2<? super xq0.g2_2> $completion) {
        return androidx.room.a_2.c(this.database, true, new Callable<xq0.g2_2>() {
            @Override
            public xq0.g2_2 call() throws Exception {
                // The statement is taken before e() and handed back through h after k() in the
                // same finally block, so it is released on both success and failure.
                i_2 _stmt = StreamChannelQueryDaoImpl.this.deleteAllStatement.b();
                StreamChannelQueryDaoImpl.this.database.e();
                try {
                    _stmt.v0();
                    StreamChannelQueryDaoImpl.this.database.Q();
                    return xq0.g2_2.a;
                } finally {
                    StreamChannelQueryDaoImpl.this.database.k();
                    StreamChannelQueryDaoImpl.this.deleteAllStatement.h(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object findById(final String id, gr0.d_2<? super StreamChannelQuery> $completion) {
        // The query has a single argument slot. A null id goes to n3 rather than m2, matching the
        // insert binding.
        final a2_2 _statement = a2_2.g("SELECT * FROM stream_channel_query WHERE stream_channel_query.id=?", 1);
        if (id == null) {
            _statement.n3(1);
        } else {
            _statement.m2(1, id);
        }
        // A CancellationSignal is created per lookup and passed to the helper. Only this read path
        // supplies one.
        CancellationSignal _cancellationSignal = ga.c_2.a_2.b();
        return androidx.room.a_2.b(this.database, true, _cancellationSignal, new Callable<StreamChannelQuery>() {
            @Override
            public StreamChannelQuery call() throws Exception {
                StreamChannelQuery _result_1;
                StreamChannelQueryDaoImpl.this.database.e();
                try {
                    Cursor _cursor = ba.b_2.f(StreamChannelQueryDaoImpl.this.database, _statement, false, null);
                    try {
                        // Column indices are looked up by name, so reading does not depend on the
                        // column order that SELECT * returns.
                        int _cursorIndexOfId = ba.a_2.e(_cursor, "id");
                        int _cursorIndexOfFilter = ba.a_2.e(_cursor, "filter");
                        int _cursorIndexOfQuerySort = ba.a_2.e(_cursor, "querySort");
                        int _cursorIndexOfCids = ba.a_2.e(_cursor, "cids");
                        // Only the first row is read, and any others are ignored. An empty result
                        // still reaches Q() and returns null.
                        if (_cursor.moveToFirst()) {
                            String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                            String _tmp = _cursor.isNull(_cursorIndexOfFilter) ? null : _cursor.getString(_cursorIndexOfFilter);
                            // Filter and cids must convert to non-null values, or an
                            // IllegalStateException skips Q() while the finally blocks still run.
                            // A null sort converts as is and passes straight into the constructor.
                            FilterObject _tmpFilter = StreamChannelQueryDaoImpl.this.filterConverter.c(_tmp);
                            if (_tmpFilter != null) {
                                String _tmp_1 = _cursor.isNull(_cursorIndexOfQuerySort) ? null : _cursor.getString(_cursorIndexOfQuerySort);
                                QuerySorter<Channel> _tmpQuerySort = StreamChannelQueryDaoImpl.this.querySortConverter.d(_tmp_1);
                                String _tmp_2 = _cursor.isNull(_cursorIndexOfCids) ? null : _cursor.getString(_cursorIndexOfCids);
                                List<String> _tmpCids = StreamChannelQueryDaoImpl.this.cidsConverter.c(_tmp_2);
                                if (_tmpCids != null) {
                                    _result_1 = new StreamChannelQuery(_tmpId, _tmpFilter, _tmpQuerySort, _tmpCids);
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null io.getstream.chat.android.models.FilterObject, but it was null.");
                            }
                        } else {
                            _result_1 = null;
                        }
                        StreamChannelQueryDaoImpl.this.database.Q();
                        return _result_1;
                    } finally {
                        _cursor.close();
                        _statement.l();
                    }
                } finally {
                    StreamChannelQueryDaoImpl.this.database.k();
                }
            }
        }, $completion);
    }
}
