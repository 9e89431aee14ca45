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
import golf.entity2.HoleDetailsEntity;

/**
 * Queries compare the integer columns with LIKE. For an int argument with no wildcard this matches
 * equal values, but a change to = or to a String parameter changes the matching rules.
 */
@k_2
public interface HoleDetailsDao extends GenericDao<HoleDetailsEntity> {

    @t0_2("select * from HoleDetailsEntity where courseId like :courseId")
    @i2_2
    @l_2
    i_2<List<HoleDetailsEntity>> observeByCourseId(int courseId);

    /**
     * Blocking read. It returns the first matching row, or null when no hole has this id.
     */
    @t0_2("select * from HoleDetailsEntity where id like :holeId")
    @i2_2
    @m_2
    HoleDetailsEntity getById(int holeId);

    @t0_2("select * from HoleDetailsEntity where courseId like :courseId")
    @i2_2
    @m_2
    Object getByCourseId(int courseId, @l_2 d_2<? super List<HoleDetailsEntity>> continuation);
}
