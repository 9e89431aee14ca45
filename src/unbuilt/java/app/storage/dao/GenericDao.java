package app.storage.dao;

import java.util.List;

import app.marker.d_2;

import ux0.l_2;
import ux0.m_2;

import x9.f0_2;
import x9.i2_2;
import x9.n2_2;
import x9.p_2;

import xq0.g2_2;

public interface GenericDao<T> {
    @p_2
    @m_2
    Object delete(T model, @l_2 d_2<? super g2_2> continuation);

    @p_2
    @m_2
    Object deleteAll(@l_2 List<? extends T> models,
            @l_2 d_2<? super g2_2> continuation);

    /**
     * Conflict strategy code 5 applies to single inserts; the continuation receives the new row id
     * as a Long.
     */
    @f0_2(onConflict = 5)
    @i2_2
    @m_2
    Object insert(T model, @l_2 d_2<? super Long> continuation);

    /**
     * Same conflict code as insert; the list of ids lines up with the input order.
     */
    @f0_2(onConflict = 5)
    @i2_2
    @m_2
    Object insertAll(@l_2 List<? extends T> models,
            @l_2 d_2<? super List<Long>> continuation);

    @i2_2
    @n2_2
    @m_2
    Object update(T model, @l_2 d_2<? super g2_2> continuation);

    @i2_2
    @n2_2
    @m_2
    Object updateAll(@l_2 List<? extends T> models,
            @l_2 d_2<? super g2_2> continuation);
}
