package bc;

import gc.j_2;

import app.marker.d_2;

import ic.i_2;

import ux0.l_2;
import ux0.m_2;

/**
 * A single suspending-style call: it takes a snapshot and a continuation and returns an Object
 * result.
 */
public interface b_2 {
  @m_2
  Object a(@l_2 a_2 snapshot, @l_2 d_2<? super j_2> continuation);

  /**
   * The snapshot type. Methods b and e return a snapshot built from the given item or current
   * value.
   */
  interface a_2 {
    @l_2
    i_2 a();

    @l_2
    a_2 b(@l_2 i_2 item);

    @l_2
    gc.i_2 c();

    @m_2
    Object d(@l_2 gc.i_2 current, @l_2 d_2<? super j_2> continuation);

    @rb.a_2
    @l_2
    a_2 e(@l_2 gc.i_2 current);
  }
}
