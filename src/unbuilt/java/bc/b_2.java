/*
 * b_2.a takes an a_2 snapshot; within a_2, b and e return an a_2, so calls on it can be chained.
 */
package bc;

import gc.j_2;

import app.marker.d_2;

import ic.i_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface b_2 {
  @Nullable
  Object a(@NotNull a_2 snapshot, @NotNull d_2<? super j_2> continuation);

  interface a_2 {
    @NotNull
    i_2 a();

    @NotNull
    a_2 b(@NotNull i_2 item);

    /**
     * c, d and e use gc.i_2, a different type from the imported ic.i_2 that a and b use.
     */
    @NotNull
    gc.i_2 c();

    @Nullable
    Object d(@NotNull gc.i_2 current, @NotNull d_2<? super j_2> continuation);

    @rb.a_2
    @NotNull
    a_2 e(@NotNull gc.i_2 current);
  }
}
