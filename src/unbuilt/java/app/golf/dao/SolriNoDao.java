package app.golf.dao;

import dv0.i_2;

import java.util.List;

import ux0.l_2;
import ux0.m_2;

import x9.i2_2;
import x9.k_2;
import x9.t0_2;

import app.marker.d_2;
import app.storage.dao.GenericDao;
import golf.entity2.SolriNoEntity;

@k_2
public interface SolriNoDao extends GenericDao<SolriNoEntity> {

    @t0_2("select * from SolriNoEntity")
    @i2_2
    @l_2
    i_2<List<SolriNoEntity>> observeAll();

    /**
     * One-shot suspend read of every row, with no ordering guaranteed by the query.
     */
    @t0_2("select * from SolriNoEntity")
    @i2_2
    @m_2
    Object getAll(@l_2 d_2<? super List<SolriNoEntity>> continuation);
}
