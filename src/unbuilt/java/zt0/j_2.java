/*
 * Maps a class identifier to an i_2 through its single method.
 */
package zt0;

public interface j_2 {
    @ux0.m_2
    i_2 a(@ux0.l_2 mt0.b_2 classId);
}
