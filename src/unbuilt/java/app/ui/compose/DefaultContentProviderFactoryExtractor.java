/*
 * Turns a packed long into an i_2 made of two ic.c_2 sides, or into null. Each side either wraps
 * an int read from the packed value or uses the shared fallback.
 */
package app.ui.compose;

import ic.i_2;

public final class DefaultContentProviderFactoryExtractor {

  /**
   * Alias for convertConstraints that returns the same result, including null.
   */
  public static final i_2 packedConstraintsExtractor(long packed) {
    return convertConstraints(packed);
  }

  /**
   * Each side is taken from the packed value when present, else {@code ic.c_2.b_2.a}.
   */
  public static final i_2 convertConstraints(long packed) {
    i_2 result;
    // When g4.b_2.v is true, no pair is built and null is returned, so callers must handle null.
    if (g4.b_2.v(packed)) {
      result = null;
    } else {
      ic.c_2 authTimeout;
      // j gates the first side and p supplies its int. For the second side, i and o play the same
      // roles.
      if (g4.b_2.j(packed)) {
        int authTimeoutValue = g4.b_2.p(packed);
        authTimeout = new ic.c_2.a_2(authTimeoutValue);
      } else {
        authTimeout = ic.c_2.b_2.a;
      }
      ic.c_2 elementalBoundaryConstraint;
      if (g4.b_2.i(packed)) {
        int boundaryValue = g4.b_2.o(packed);
        elementalBoundaryConstraint = new ic.c_2.a_2(boundaryValue);
      } else {
        elementalBoundaryConstraint = ic.c_2.b_2.a;
      }
      // Order matters: the value derived from j and p goes first, the value derived from i and o
      // goes second.
      result = new i_2(authTimeout, elementalBoundaryConstraint);
    }
    return result;
  }
}
