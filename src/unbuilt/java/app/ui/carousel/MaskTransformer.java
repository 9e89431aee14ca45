/*
 * Implements p_2.c_2: its a method passes the shape to Cap.create and returns the result. The int
 * constructor ignores its argument.
 */
package app.ui.carousel;

import yj.p_2;

public final class MaskTransformer implements p_2.c_2 {
  public MaskTransformer() {
  }

  @Override
  public final yj.e_2 a(yj.e_2 shape) {
    return Cap.create(shape);
  }

  public MaskTransformer(int i) {
  }
}
