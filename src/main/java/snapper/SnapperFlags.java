/*
 * This flag is a compile-time constant false, so code guarded by it is compiled out.
 */
package snapper;

public final class SnapperFlags {
  public static final boolean DEBUG = false;
}
