/*
 * Asynchronous access to cached channel queries, each call taking a continuation: find one row by
 * id, insert one query, or delete every row.
 */
package app.chat.cache;

import contracts.l_2;
import contracts.m_2;

import x9.f0_2;
import x9.i2_2;
import x9.k_2;
import x9.t0_2;

import xq0.g2_2;

@k_2
public interface StreamChannelQueryDao {
    @m_2
    @i2_2
    @t0_2("SELECT * FROM stream_channel_query WHERE stream_channel_query.id=:id")
    Object findById(@l_2 String id, @l_2 gr0.d_2<? super StreamChannelQuery> continuation);

    @m_2
    @f0_2(onConflict = 1)
    Object insert(@l_2 StreamChannelQuery streamChannelQuery, @l_2 gr0.d_2<? super g2_2> continuation);

    @m_2
    @t0_2("DELETE FROM stream_channel_query")
    Object deleteAll(@l_2 gr0.d_2<? super g2_2> continuation);
}
