/*
 * Maps a class identifier to an InputStream through its single method.
 */
package zt0;

import java.io.InputStream;

public interface a0_2 {
    @ux0.m_2
    InputStream a(@ux0.l_2 mt0.c_2 classId);
}
